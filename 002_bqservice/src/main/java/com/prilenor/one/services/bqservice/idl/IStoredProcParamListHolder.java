/*
 * Carries an IStoredProcParam array through CORBA out and inout parameters, where a Java method
 * cannot replace the caller's array directly. Its _read, _write and _type all delegate to
 * IStoredProcParamListHelper, so the wire form is a ulong count followed by each element, and the
 * type code is the helper's cached alias.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Holder class for : IStoredProcParamList
 *
 */
public final class IStoredProcParamListHolder implements org.omg.CORBA.portable.Streamable{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    public com.prilenor.one.services.bqservice.idl.IStoredProcParam[] value;

    /**
     * Default constructor
     */
    public IStoredProcParamListHolder(){
    }

    /**
     * Constructor for non-null initializer
     * @param initial Initializer
     */
    public IStoredProcParamListHolder(com.prilenor.one.services.bqservice.idl.IStoredProcParam[] initial){
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in){
        // Replaces value with a newly built array rather than filling the existing one; its length
        // is the count read from the stream.
        value = IStoredProcParamListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out){
        // value must be non-null here, because the helper reads val.length before writing any
        // element.
        IStoredProcParamListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type(){
        return IStoredProcParamListHelper.type();
    }
}
