/*
 * Streamable wrapper holding an IProductConfig array in value. _read replaces the array with one
 * decoded by IProductConfigListHelper, _write sends the current array after its length prefix, and
 * _type reports the IProductConfigList alias type code.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Holder class for : IProductConfigList
 */
public final class IProductConfigListHolder implements org.omg.CORBA.portable.Streamable{
	/**
	 * The held value.
	 */
	public com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] value;
	
	public IProductConfigListHolder() { }

	public IProductConfigListHolder(com.prilenor.one.services.globalservicemanager.idl.IProductConfig[] __arg){
		value = __arg;
	}

	
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IProductConfigListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IProductConfigListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IProductConfigListHelper.type();
    }
}
