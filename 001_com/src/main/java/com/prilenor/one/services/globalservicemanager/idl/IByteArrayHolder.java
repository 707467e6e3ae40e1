/*
 * Wraps a byte array so it can be passed as a CORBA out or inout parameter, with marshalling and
 * typecode delegated to IByteArrayHelper. value stays null until it is set or read, and writing a
 * null value fails when IByteArrayHelper.write takes its length.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class IByteArrayHolder implements org.omg.CORBA.portable.Streamable{

	public byte[] value;

	public IByteArrayHolder() {
	}

	public IByteArrayHolder(byte[] initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = IByteArrayHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IByteArrayHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IByteArrayHelper.type();
	}
}
