/*
 * Holds a replaceable IGDRequest3 reference so it can act as a CORBA out or inout argument. _read
 * swaps in a freshly decoded struct and _write encodes the current one, both through
 * IGDRequest3Helper.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * A holder-class for "IGDRequest3".
 */
public final class IGDRequest3Holder
	implements org.omg.CORBA.portable.Streamable {

	public com.prilenor.one.services.bqservice.idl.IGDRequest3 value;

	public IGDRequest3Holder() {
	}

	public IGDRequest3Holder(
		com.prilenor.one.services.bqservice.idl.IGDRequest3 initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IGDRequest3Helper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IGDRequest3Helper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IGDRequest3Helper.type();
	} //end _type

} //end holder
