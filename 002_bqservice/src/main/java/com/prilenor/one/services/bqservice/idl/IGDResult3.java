/*
 * Plain data carrier for a result: document info, a list of exported-file descriptions, a raw byte
 * array and an isLocal flag. Both constructors only assign fields, and IGDResult3Helper defines
 * how the result is encoded.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IGDResult3 implements org.omg.CORBA.portable.IDLEntity {

	public IBQYDocInfo bqyDocInfo = null;
	public IExportedFileInfo exportedFileInfoList[] = null;
	public byte content[] = null;
	public boolean isLocal = false;

	public IGDResult3() {
	} //end constructor

	public IGDResult3(IBQYDocInfo _bqyDocInfo, IExportedFileInfo[] _exportedFileInfoList, byte[] _content, boolean _isLocal) {
		bqyDocInfo = _bqyDocInfo;
		exportedFileInfoList = _exportedFileInfoList;
		content = _content;
		isLocal = _isLocal;
	} //end constructor

} //end base class
