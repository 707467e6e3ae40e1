/*
 * Carries an exported file's short name, full name, compressed flag and file type as a plain
 * mutable CORBA struct. IExportedFileInfoHelper marshals the fields in declaration order.
 */
package com.prilenor.one.services.bqservice.idl;

/**
 * Represents an exported file information.
 */
public final class IExportedFileInfo implements org.omg.CORBA.portable.IDLEntity
{
	public String fileName;
	public String fileFullName;
	public boolean isFileCompressed;
	public IExportedFileTypeEnum exportedFileType;
	
	public IExportedFileInfo()
	{
	}
	
	public IExportedFileInfo(java.lang.String _fileName,
						java.lang.String _fileFullName,
						boolean	_isFileCompressed,
						IExportedFileTypeEnum _exportedFileType)
	{
		fileName = _fileName;
		fileFullName = _fileFullName;
		isFileCompressed = _isFileCompressed;
		exportedFileType = _exportedFileType;
	}
}
