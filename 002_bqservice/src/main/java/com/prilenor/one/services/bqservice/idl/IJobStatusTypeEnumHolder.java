/*
 * Holds a replaceable IJobStatusTypeEnum reference so it can act as a CORBA out or inout argument.
 * _read stores the constant decoded by IJobStatusTypeEnumHelper, and _write sends the current
 * value's ordinal through the same helper.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * A holder-class for "IJobStatusTypeEnum".
 */
public final class IJobStatusTypeEnumHolder
	implements org.omg.CORBA.portable.Streamable {

	public com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnum value;

	public IJobStatusTypeEnumHolder() {
	}

	public IJobStatusTypeEnumHolder(
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnum initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IJobStatusTypeEnumHelper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IJobStatusTypeEnumHelper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IJobStatusTypeEnumHelper.type();
	} //end _type

} //end holder
