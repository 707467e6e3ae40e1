/*
 * Carries three separate lists of IProperty entries: form parameters, URL parameters and cookies.
 * Both constructors only assign fields, and IHTTPRequestParamsHelper defines how the lists are
 * encoded.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IProperty;

public final class IHTTPRequestParams
	implements org.omg.CORBA.portable.IDLEntity {

	public IProperty formParams[] = null;
	public IProperty urlParams[] = null;
	public IProperty cookies[] = null;

	public IHTTPRequestParams() {
	} //end constructor

	public IHTTPRequestParams(
		IProperty[] _formParams,
		IProperty[] _urlParams,
		IProperty[] _cookies) {
		formParams = _formParams;
		urlParams = _urlParams;
		cookies = _cookies;
	} //end constructor

} //end base class
