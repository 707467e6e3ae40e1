/*
 * Plain data struct for one request to the bridge. IAnalyticBridgeRequestParamHelper marshals its
 * five public fields in declaration order, and the no-argument constructor leaves the strings
 * null.
 */
package com.prilenor.one.services.analyticbridge.idl;

final public class IAnalyticBridgeRequestParam
	implements org.omg.CORBA.portable.IDLEntity
{
	public java.lang.String requestPath;
	public java.lang.String requestURL;
	public boolean refreshData;
	public java.lang.String requestDocType;
	public java.lang.String requestCodePage;
	public IAnalyticBridgeRequestParam () {
	}
	public IAnalyticBridgeRequestParam (java.lang.String requestPath, java.lang.String requestURL, boolean refreshData, java.lang.String requestDocType, java.lang.String requestCodePage) {
		this.requestPath = requestPath;
		this.requestURL = requestURL;
		this.refreshData = refreshData;
		this.requestDocType = requestDocType;
		this.requestCodePage = requestCodePage;
	}
}
