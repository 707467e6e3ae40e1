/*
 * Streamable holder for an ICommandToken array, letting the sequence be passed as a CORBA out or
 * inout parameter. Reading, writing and typecode lookup all go through ICommandTokenArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICommandTokenArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.ICommandToken[]value;
    public ICommandTokenArrayHolder() {
    }
    
    public ICommandTokenArrayHolder(com.prilenor.one.services.publisher.idl.ICommandToken[] initialValue) {
        value = initialValue;
    }
    
    /**
     * The array read from the stream replaces value; its length comes from the count on the wire.
     */
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.read(i);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.write(o,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return com.prilenor.one.services.publisher.idl.ICommandTokenArrayHelper.type();
    }
}
