/*
 * Holds an IProductRegInfo reference for use as a CORBA out or inout parameter, with reading,
 * writing and typecode all delegated to IProductRegInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IProductRegInfoHolder implements org.omg.CORBA.portable.Streamable{

	public IProductRegInfo value;

	public IProductRegInfoHolder() {
	}

	public IProductRegInfoHolder(IProductRegInfo initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = IProductRegInfoHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IProductRegInfoHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IProductRegInfoHelper.type();
	}
}
