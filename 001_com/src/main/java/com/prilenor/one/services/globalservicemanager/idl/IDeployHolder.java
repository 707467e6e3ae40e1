/*
 * Holds an IDeploy reference for CORBA out and inout parameters. _read, _write and _type all go
 * through IDeployHelper, and value stays null until it is set or read.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IDeployHolder
 */
public final class IDeployHolder implements org.omg.CORBA.portable.Streamable {
    public IDeploy value;
    public IDeployHolder() {
    }


    public IDeployHolder(IDeploy initialValue) {
        value = initialValue;
    }


    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IDeployHelper.read(in);
    }


    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IDeployHelper.write(out,value);
    }


    public org.omg.CORBA.TypeCode _type() {
        return IDeployHelper.type();
    }
}
