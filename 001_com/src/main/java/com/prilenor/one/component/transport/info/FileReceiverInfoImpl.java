/*
 * Extends the shared receiver state with what a receiving side needs: a creation timestamp, a
 * callback, and an output stream that incoming data is appended to.
 */
package com.prilenor.one.component.transport.info;

import com.prilenor.one.component.transport.FileReceiverCallback;

import java.io.FileOutputStream;
import java.io.IOException;

// -------------------------------------------------------------------------------------
/**
 *  Contains implementation for representing specific information for a specific file receiver.
 */
public class FileReceiverInfoImpl extends FileReceiverInfo
{

	public long init_time               = System.currentTimeMillis();

	public FileReceiverCallback m_receiver = null;


	public FileOutputStream m_os        = null;
	
	
	public FileReceiverInfoImpl()
	{
	}
	
	public void finalize()
	{
	}

	
	// -------------------------------------------------------------------------------------
	/**
	 *  Simple method to do an output stream write file to ensure that exceptions are 
	 *  properly handled/rethrown.
	 */
	public void addData( byte[] data, int length ) throws IOException
	{
		// With no stream set, the data is dropped silently. Otherwise only the first length bytes
		// of data are written, so a partly filled buffer can be passed in as is.
		if( null != m_os )
		{
		    m_os.write( data, 0, length  );
		}
	}
	
	
}
