/*
 * Holds an IAppConfig reference in a public field for out and inout parameters, handing all stream
 * and TypeCode work to IAppConfigHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IAppConfigHolder implements org.omg.CORBA.portable.Streamable {

    public com.prilenor.one.services.globalservicemanager.idl.IAppConfig value;
    
    public IAppConfigHolder() { }
    
    public IAppConfigHolder(IAppConfig initial) {
	value = initial;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
	// Decoding narrows the reference, so value ends up as an IAppConfig, or as null for a nil
	// reference.
	this.value = com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
	com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.write(out,this.value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
	return com.prilenor.one.services.globalservicemanager.idl.IAppConfigHelper.type();
    }
    
}
