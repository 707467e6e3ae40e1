/*
 * Holds a String array for CORBA out and inout parameters of the IStringList type. Reading and
 * writing go through IStringListHelper, which sends a ulong count and then each element as a wide
 * string, so this differs from StringListHolder only in how each element is encoded.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Holder class for : IStringList
 * 
 */
final public class IStringListHolder implements org.omg.CORBA.portable.Streamable{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    public java.lang.String[] value;

    /**
     * Default constructor
     */
    public IStringListHolder(){
    }

    /**
     * Constructor for non-null initializer
     * @param initial Initializer
     */
    public IStringListHolder(java.lang.String[] initial){
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in){
        value = IStringListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out){
        // value must be non-null, since the helper reads its length first.
        IStringListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type(){
        return IStringListHelper.type();
    }
}
