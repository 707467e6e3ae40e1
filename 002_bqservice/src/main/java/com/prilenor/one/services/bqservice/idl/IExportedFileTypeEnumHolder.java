/*
 * Holds a replaceable IExportedFileTypeEnum reference so it can act as a CORBA out or inout
 * argument. _read replaces the value with one decoded by IExportedFileTypeEnumHelper, and _write
 * sends the current value through the same helper.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * A holder-class for "IExportedFileTypeEnum".
 */
public final class IExportedFileTypeEnumHolder
	implements org.omg.CORBA.portable.Streamable {

	public com.prilenor.one.services.bqservice.idl.IExportedFileTypeEnum value;

	public IExportedFileTypeEnumHolder() {
	}

	public IExportedFileTypeEnumHolder(
		com.prilenor.one.services.bqservice.idl.IExportedFileTypeEnum initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IExportedFileTypeEnumHelper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IExportedFileTypeEnumHelper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IExportedFileTypeEnumHelper.type();
	} //end _type

} //end holder
