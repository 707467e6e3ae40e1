/*
 * Mutable Streamable container for a single ICollectionInfo, letting CORBA out and inout
 * parameters carry the struct. All encoding and the typecode come from ICollectionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class ICollectionInfoHolder implements org.omg.CORBA.portable.Streamable {
	public com.prilenor.one.services.publisher.idl.ICollectionInfo value;

	public ICollectionInfoHolder() {
	}

	public ICollectionInfoHolder(com.prilenor.one.services.publisher.idl.ICollectionInfo initialValue) {
		value = initialValue;
	}

	/**
	 * Each read discards the previous value and installs a new object.
	 */
	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = com.prilenor.one.services.publisher.idl.ICollectionInfoHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		com.prilenor.one.services.publisher.idl.ICollectionInfoHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return com.prilenor.one.services.publisher.idl.ICollectionInfoHelper.type();
	}
}
