/*
 * Server-side file transport logic, kept thin. Storing and fetching transfer data both delegate to
 * the FileTransportFactory singleton, so every instance works on the same shared state. The
 * location comes from the configured server location. IFileTransportImpl exposes this class over
 * the ORB, and FileTransportInstance creates it.
 */
package com.prilenor.one.component.transport.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.component.transport.info.FileRequestInfo;
import com.prilenor.one.component.transport.info.FileTransportInfo;
import com.prilenor.one.utils.Configuration;

public class FileTransportImpl
{
	public FileTransportImpl()
	{
	}

	// ---------------------------------------------------------------------------------
	/**
	    * Adds a collection of data to be sent to the requesting source. The transport data
	    * will be retrieved based on the requestId.
	    */
	public long addFileInfo( FileTransportInfo fileTransportInfo ) throws Exception
	{
        return FileTransportFactory.getInstance().addFileInfo( fileTransportInfo );
	}

	// ----------------------------------------------------------------------------------
	/**
	    * Given a FILE_REQUEST_INFO data block containing a request for an amount of data
	    * to be transferred, this returns the data block that has been cached for the 
	    * request ID.
	    */
	public FileTransportInfo getFileInfo( FileRequestInfo fileRequestInfo ) throws BaseException, Exception
	{
        return FileTransportFactory.getInstance().getFileInfo( fileRequestInfo );
	}

    public String getLocation()
    {
    	// Every instance running under the same configuration reports the same value, and that
    	// shared value is what lets a proxy decide that a transfer can be done by path.
    	return Configuration.getServerLocation();
    }
}
