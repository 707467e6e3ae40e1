/*
 * Carries an IConfigure reference for CORBA out and inout parameters, and reads and writes it
 * through IConfigureHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IConfigureHolder
 */
public final class IConfigureHolder implements org.omg.CORBA.portable.Streamable {
    public IConfigure value;
    public IConfigureHolder() {
    }


    public IConfigureHolder(IConfigure initialValue) {
        value = initialValue;
    }


    /**
     * Replaces value with the narrowed reference from the stream. A nil reference leaves it null.
     */
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IConfigureHelper.read(in);
    }


    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IConfigureHelper.write(out,value);
    }


    public org.omg.CORBA.TypeCode _type() {
        return IConfigureHelper.type();
    }
}
