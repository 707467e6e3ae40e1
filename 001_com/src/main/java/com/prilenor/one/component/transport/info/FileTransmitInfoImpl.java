/*
 * Tracks one outgoing file transfer and mirrors its state into a FileTransportInfo that carries
 * each section. The constructor records the file, request id and section count, then syncs them to
 * the transport object. fillTransportData lazily allocates the buffer and opens the file, then
 * reads the next section through FileTransportProxy.readStream and closes the stream at end of
 * stream. After changing the request id, name or section fields, call syncTransportData so the
 * transport copy matches; resetStream reopens the file and does this itself.
 */
package com.prilenor.one.component.transport.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.transport.FileResetNotSupported;
import com.prilenor.one.component.transport.FileTransportException;
import com.prilenor.one.component.transport.proxy.FileTransportProxy;
import com.prilenor.one.utils.GenericHolder;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

// -------------------------------------------------------------------------------------
/**
 *  Contains implementation for representing specific information for a specific file transmitter.
 */
public class FileTransmitInfoImpl extends FileReceiverInfo
{
	public long init_time           = System.currentTimeMillis();
	
	public InputStream m_is         = null;
	public File m_file              = null;
	public long m_length            = 0;

	// Size of the buffer used for each transmitted section.
	public static int BUFFER_LENGTH = 100000;
	public Boolean m_isLocalTransmittal = null;

	public FileTransportInfo m_transport = null;
	private boolean m_assumeFileOwnership;
	
	
	public FileTransmitInfoImpl( Uuid requestId, File fileToTransmit, boolean deleteOnComplete )
	{
		// A null request id is replaced with a fresh Uuid so the transfer always has an id.
		if( Uuid.isNullUuid( requestId ) )
		{
			requestId = new Uuid( true );
		}
		
		m_file = fileToTransmit;
		m_requestId = requestId;
		this.m_assumeFileOwnership = deleteOnComplete;

		m_fileLocation = m_file.getAbsolutePath();
		m_fileName = m_file.getName();
		m_length = m_file.length();
		
		// The transport starts as a remote transfer; initLocalTransportInfo switches it to a
		// local, by-path transfer.
		m_transport = new FileTransportInfo();
		m_transport.m_isLocal = false;
		
		// Calculates how many sections will make up the file for remote transfers.
		m_maxSections             = (int)( m_length / BUFFER_LENGTH );		
		// This rounds up the division, so a partial last section counts. For example, 250000 bytes
		// gives 2 full sections plus a remainder, so 3 sections, while an empty file gives 0.
		if ( m_length % BUFFER_LENGTH != 0 )
		{
			m_maxSections++;
		}

		syncTransportData();
	}
	
    public void syncTransportData()
    {
        m_transport.m_requestId = m_requestId;
        m_transport.m_fileName = m_fileName;
        m_transport.m_maxSections = (int)m_maxSections;
        m_transport.m_currentSection = (int)m_currentSection;
        m_transport.m_fileSize = m_length;
    }
    
    /**
     * Only the local counter changes; call syncTransportData if the transport copy must reflect
     * completion.
     */
    public void setTransferComplete()
    {
        m_currentSection = m_maxSections;
    }
	

	public void initLocalTransportInfo()
	{
	    m_transport.m_fileLocation = m_fileLocation;
	    m_transport.m_isLocal = true;
	    m_transport.m_assumeFileOwnership = m_assumeFileOwnership;
	}
	
	public void resetStream()
	   throws FileResetNotSupported, IOException
	{
	    if( m_file != null )
	    {
	        closeStream();	        
	        m_is = new FileInputStream( m_file );
	        // fillTransportData increments the transport counter before each read, so after
	        // syncing, the first section sent is 0.
	        m_currentSection = -1;   // as a new transfer starts
	        syncTransportData();
	    }
	    else
	    {
	        throw new FileResetNotSupported( "Reset of Stream not supported" );
	    }
	}
	
	public void finalize()
	{
		closeStream();
	}
	
	private void closeStream()
	{
		SimpleUtility.close( m_is );
		m_is = null;
	}
	
	

	/**
	 * The file is deleted only when constructed with deleteOnComplete true. Setting m_file to null
	 * afterward makes resetStream throw, and makes fillTransportData throw if no stream is open.
	 */
	public void deleteFileIfOwned()
	{
		if( m_assumeFileOwnership )
		{
			SimpleUtility.deleteFile( m_file, "FileTransmitInfoImpl.deleteFileIfOwned" );	
			m_file = null;			
		}
	}


	public int fillTransportData( GenericHolder endOfStreamHolder ) 
	  throws IOException, FileTransportException
	{
		// The buffer and stream are set up only on the first call; later calls reuse both.
		if( m_transport.m_data == null )
		{
		    m_transport.m_data = createBuffer();
		    
			if( m_is == null )
			{
				if( m_file != null )
				{
				    m_is = new FileInputStream( m_file );
				}
				else
				{
				    throw new FileTransportException( 
				            "The stream to transmit is not initialized correctly." );
				}
			}
		}
		
		m_transport.m_currentSection++;
		m_transport.m_dataLength = FileTransportProxy.readStream( m_is, m_transport.m_data, endOfStreamHolder );
		
		// readStream must leave a Boolean in the holder, since a null value fails the unboxing
		// here.
		if( (Boolean)endOfStreamHolder.getValue() )
		{
			m_is.close();
		}
			
		return m_transport.m_dataLength;
	}

	// Creates a new transmit buffer of BUFFER_LENGTH bytes.
	public static byte[] createBuffer()
	{
            return new byte[ BUFFER_LENGTH ];
	}
	
	public static void returnBuffer( byte [] buffer )
	{
		// Buffers are not pooled, so nothing is kept here.
		buffer = null;
	}
	
}
