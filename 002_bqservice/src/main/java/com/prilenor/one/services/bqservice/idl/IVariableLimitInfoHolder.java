/*
 * Wraps an IVariableLimitInfo so CORBA calls can return one through an out or inout parameter. All
 * streaming goes through IVariableLimitInfoHelper: _read builds a new struct and replaces value,
 * _write sends both member sequences in declaration order, and _type returns the helper's struct
 * type code, which is built once and cached.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Holder class for : IVariableLimitInfo
 * 
 */
final public class IVariableLimitInfoHolder implements org.omg.CORBA.portable.Streamable{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    public com.prilenor.one.services.bqservice.idl.IVariableLimitInfo value;

    /**
     * Default constructor
     */
    public IVariableLimitInfoHolder(){
    }

    /**
     * Constructor for non-null initializer
     * @param initial Initializer
     */
    public IVariableLimitInfoHolder(com.prilenor.one.services.bqservice.idl.IVariableLimitInfo initial){
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in){
        // The previous value object is dropped, not updated in place.
        value = IVariableLimitInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out){
        // A null value fails inside the helper as soon as it reads the first field.
        IVariableLimitInfoHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type(){
        return IVariableLimitInfoHelper.type();
    }
}
