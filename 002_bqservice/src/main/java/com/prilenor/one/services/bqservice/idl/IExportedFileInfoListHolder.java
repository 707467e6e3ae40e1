/*
 * Wraps an IExportedFileInfo array in a mutable box so it can be passed as a CORBA out or inout
 * argument. Reading, writing and type lookup all go through IExportedFileInfoListHelper, so the
 * wire format is defined there and not here.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * A holder-class for "IExportedFileInfoList".
 */
public final class IExportedFileInfoListHolder
	implements org.omg.CORBA.portable.Streamable {

	public IExportedFileInfo value[];

	public IExportedFileInfoListHolder() {
	}

	public IExportedFileInfoListHolder(IExportedFileInfo[] initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IExportedFileInfoListHelper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IExportedFileInfoListHelper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IExportedFileInfoListHelper.type();
	} //end _type

} //end holder
