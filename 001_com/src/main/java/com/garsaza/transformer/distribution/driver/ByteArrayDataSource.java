/*
 * Wraps an in-memory byte array, or a string encoded with the configured email charset, as a
 * read-only DataSource. Each read gets a fresh stream over the same array, and writing always
 * fails.
 */
package com.garsaza.transformer.distribution.driver;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.distribution.NotificationProperties;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.activation.DataSource;

/**
* Implements javax.activation.DataSource for byte arrays
* stored in memory.
*/
public class ByteArrayDataSource implements DataSource 
{
	private byte[] data; 
	private String type;
	/**
	 * Looked up once when the class loads, and shared by both IOException paths.
	 */
	private static String noDataMessage =    
		CommonServices.getErrorMessageInternal(ErrorMessages.m_DIST_NODATA);
	

	/* Create a datasource from a byte array */
	public ByteArrayDataSource(byte[] data, String type) 
	{
		this.data = data;
		this.type = type;
	}
	
	/* Create a datasource from a string */
	public ByteArrayDataSource(String data, String type) 
	{
		String charset = NotificationProperties.getEmailMessageCharset();
		
		try
		{
			this.data  =  data.getBytes(charset);
			// With charset UTF-8, type "text/plain" becomes "text/plain; charset=UTF-8".
			this.type  = type + "; charset=" + charset;
		}
		catch (UnsupportedEncodingException ex)
		{
			// The fallback uses the platform default encoding and leaves the type without a
			// charset, so the label never names an encoding the bytes lack.
			this.data  = data.getBytes();
			this.type  = type;
		}
	}
	
	public InputStream getInputStream() throws IOException 
	{
		// A null array can come only through the byte-array constructor.
		if (data == null)
		{
			throw new IOException(noDataMessage);
		}
		
		return new ByteArrayInputStream(data);
	}

	public OutputStream getOutputStream() throws IOException 
	{
		throw new IOException(noDataMessage);
	}

	public String getContentType() 
	{
		return type;
	}

	public String getName() 
	{
		return "bob";
	}
}
