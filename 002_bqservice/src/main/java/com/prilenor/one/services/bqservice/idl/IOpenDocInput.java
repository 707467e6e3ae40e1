package com.prilenor.one.services.bqservice.idl;

/**
 * Container for all information to define the open document request.
 */
public final class IOpenDocInput implements org.omg.CORBA.portable.IDLEntity
{
	/** The identifier of the document. */
	public java.lang.String       docUUID;

	/** Document input information. */
	public IDocInputInfo          docInput;

	/** User locales. */
	public com.prilenor.one.common.idl.IProperty[] locales;
	
	/** Parameters of the HTTP request. */
	public IHTTPRequestParams	httpRequestParams;

	/** Whether the document should use the legacy view. */
	public boolean  needLegacyView;

	/**
	 * Leaves every reference null and needLegacyView false. The helper writes every field, so set
	 * them before marshalling.
	 */
	public IOpenDocInput ()
	{
	}

	/**
	 * Arguments are stored as given, and the locales array is shared rather than copied.
	 */
	public IOpenDocInput (java.lang.String _docUUID, IDocInputInfo _docInput,
                         com.prilenor.one.common.idl.IProperty[] _locales, IHTTPRequestParams _httpRequestParams, boolean _needLegacyView)
	{
		docUUID = _docUUID;
		docInput = _docInput;
		locales = _locales;
		httpRequestParams = _httpRequestParams;
		needLegacyView = _needLegacyView;

	}

	
}
