/*
 * Holds a String array for CORBA out and inout parameters of the StringList type. StringListHelper
 * sends a ulong count followed by narrow strings through write_string, unlike IStringListHolder,
 * whose elements go through IStringHelper as wide strings.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Holder class for : StringList
 * 
 */
final public class StringListHolder implements org.omg.CORBA.portable.Streamable{
    //---------------------------------------------------------------------
    // Member data
    //---------------------------------------------------------------------
    public java.lang.String[] value;

    /**
     * Default constructor
     */
    public StringListHolder(){
    }

    /**
     * Constructor for non-null initializer
     * @param initial Initializer
     */
    public StringListHolder(java.lang.String[] initial){
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in){
        // The new array's length is the count read from the stream, so a count of zero gives an
        // empty array, not null.
        value = StringListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out){
        StringListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type(){
        return StringListHelper.type();
    }
}
