/*
 * Wraps one ICategoryInfo in a mutable Streamable so it can be passed as a CORBA out or inout
 * parameter. All marshalling and the typecode come from ICategoryInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICategoryInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.ICategoryInfo value;
    public ICategoryInfoHolder() {
    }
    
    public ICategoryInfoHolder(com.prilenor.one.services.publisher.idl.ICategoryInfo initialValue) {
        value = initialValue;
    }
    
    /**
     * Replaces value with a newly read struct rather than updating the existing object.
     */
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.read(i);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.write(o,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return com.prilenor.one.services.publisher.idl.ICategoryInfoHelper.type();
    }
}
