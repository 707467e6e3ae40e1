/*
 * Holds a replaceable IGDResult3 reference so it can act as a CORBA out or inout argument. _read
 * replaces the value with one decoded from the stream, and _write encodes the current value, both
 * through IGDResult3Helper.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * A holder-class for "IGDResult3".
 */
public final class IGDResult3Holder
	implements org.omg.CORBA.portable.Streamable {

	public com.prilenor.one.services.bqservice.idl.IGDResult3 value;

	public IGDResult3Holder() {
	}

	public IGDResult3Holder(
		com.prilenor.one.services.bqservice.idl.IGDResult3 initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IGDResult3Helper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IGDResult3Helper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IGDResult3Helper.type();
	} //end _type

} //end holder
