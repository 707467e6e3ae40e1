/*
 * Holds a replaceable IHTTPRequestParams reference so it can act as a CORBA out or inout argument.
 * _read and _write delegate to IHTTPRequestParamsHelper, and _type reports the helper's cached
 * struct type code.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IHTTPRequestParamsHolder
	implements org.omg.CORBA.portable.Streamable {

	public com.prilenor.one.services.bqservice.idl.IHTTPRequestParams value;

	public IHTTPRequestParamsHolder() {
	}

	public IHTTPRequestParamsHolder(
		com.prilenor.one.services.bqservice.idl.IHTTPRequestParams initialValue) {
		this.value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		this.value = IHTTPRequestParamsHelper.read(in);
	} //end read

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		IHTTPRequestParamsHelper.write(out, this.value);
	} //end write

	public org.omg.CORBA.TypeCode _type() {
		return IHTTPRequestParamsHelper.type();
	} //end _type

} //end holder
