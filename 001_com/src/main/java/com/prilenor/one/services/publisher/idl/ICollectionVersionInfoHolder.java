/*
 * Streamable box around one ICollectionVersionInfo so the struct can travel as a CORBA out or
 * inout parameter. Marshalling and the typecode are handled by ICollectionVersionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICollectionVersionInfoHolder implements org.omg.CORBA.portable.Streamable {
	public com.prilenor.one.services.publisher.idl.ICollectionVersionInfo value;

	public ICollectionVersionInfoHolder() {
	}

	public ICollectionVersionInfoHolder(com.prilenor.one.services.publisher.idl.ICollectionVersionInfo initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.read(i);
	}

	/**
	 * value must be non-null, because the helper reads its versionInfo field.
	 */
	public void _write(org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.prilenor.one.services.publisher.idl.ICollectionVersionInfoHelper.type();
	}
}
