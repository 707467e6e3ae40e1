/*
 * Streamable wrapper holding one IProductConfig reference in value. _read replaces value with a
 * reference decoded by IProductConfigHelper, _write sends whatever value currently holds, and
 * _type reports the interface type code.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Holder class for : IProductConfig
 */
public final class IProductConfigHolder implements org.omg.CORBA.portable.Streamable{
	/**
	 * The held value.
	 */
	public com.prilenor.one.services.globalservicemanager.idl.IProductConfig value;
	
	public IProductConfigHolder() { }

	public IProductConfigHolder(com.prilenor.one.services.globalservicemanager.idl.IProductConfig __arg){
		value = __arg;
	}

	
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IProductConfigHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IProductConfigHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IProductConfigHelper.type();
    }
}
