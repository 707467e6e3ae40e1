/*
 * Plain data struct pairing query variable limits with OLAP member selections. It has no behaviour
 * of its own; IVariableLimitInfoHelper marshals it field by field, queryVarLimits first and then
 * olapVarLimits.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Struct value class for : IVariableLimitInfo
 * 
 */
public final class IVariableLimitInfo
    implements org.omg.CORBA.portable.IDLEntity
{
    // Instance variables

    /**
     * public field declarations
     */
    public com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] queryVarLimits;

    /**
     * Both arrays should be set, possibly empty, before the struct is written, as each goes out as
     * a counted sequence.
     */
    public com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] olapVarLimits;

    /**
     * Default constructor
     */
    public IVariableLimitInfo(){
    }

    /** Constructor */
    public IVariableLimitInfo(com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] queryVarLimits,
        com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] olapVarLimits){
        // The arrays are stored by reference, so later changes made by the caller show through.
        this.queryVarLimits = queryVarLimits;
        this.olapVarLimits = olapVarLimits;
    } // ctor
} // class IVariableLimitInfo
