/*
 * Declares the remote calls of the logger service on top of the business-service operations, and
 * each call may fail with IBaseException. init, init2, logMessage, getLogFileContent and close all
 * take an instanceUuid string. File data comes back either as raw bytes or as IFileContent
 * records.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.idl.IBusinessServiceOperations;

public interface ILoggerServiceOperations extends IBusinessServiceOperations
{
	ILoggerServiceInfo getLoggerServiceInfo() throws IBaseException;
	boolean init(String serviceTypeId, String instanceUuid, String directory, String filename, short listenPort) throws IBaseException;
	boolean init2(String serviceTypeId, String instanceUuid, String directory, String filename, String loggerProps, short keepLogFileDays) throws IBaseException;
	boolean logMessage(String instanceUuid, IMessage message) throws IBaseException;
	byte[] getLogFileContent(String instanceUuid, String filename, String directory) throws IBaseException;
	ITypeID[] getTypeIDMap() throws IBaseException;
	ILogDirectory getLogDirectories() throws IBaseException;
	/**
	 * Takes an ILogDirectory, the same type that getLogDirectories returns, together with a file
	 * pattern string and a directory pattern string.
	 */
	IFileContent[] getContents(ILogDirectory logDir, String filePattern, String dirPattern) throws IBaseException;
	boolean close(String instanceUuid) throws IBaseException;
}
