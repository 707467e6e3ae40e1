/*
 * Plain data carrier for a request with nine public fields; IGDRequest3Helper fixes how they are
 * laid out on the wire. The no-argument constructor leaves every reference null and adaptiveState
 * at 0, and IGDRequest3Helper.read fills that blank object field by field. The full constructor
 * assigns each argument to its field, one to one.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IGDRequest3 implements org.omg.CORBA.portable.IDLEntity {

	public IOpenDocInput openDocInput = null;
	public String docInstanceUUID = null;
	public String sectionName = null;
	public String command = null;
	public int adaptiveState = 0;
	public String objectIDList = null;
	public String paramList = null;
	public String hiddenParams = null;
	public String ipAddress = null;

	public IGDRequest3() {
	} //end constructor

	public IGDRequest3(
		IOpenDocInput _openDocInput,
		String _docInstanceUUID,
		String _sectionName,
		String _command,
		int _adaptiveState,
		String _objectIDList,
		String _paramList,
		String _hiddenParams,
		String _ipAddress) {
		openDocInput = _openDocInput;
		docInstanceUUID = _docInstanceUUID;
		sectionName = _sectionName;
		command = _command;
		adaptiveState = _adaptiveState;
		objectIDList = _objectIDList;
		paramList = _paramList;
		hiddenParams = _hiddenParams;
		ipAddress = _ipAddress;
	} //end constructor

} //end base class
