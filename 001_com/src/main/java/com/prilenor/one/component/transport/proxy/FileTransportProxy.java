/*
 * Client-side file transport over an IFileReceiver reference. When a full path is known and the
 * receiver reports the same server location as this process, sending hands over only the path in a
 * single transmitFile call. Otherwise the stream is read in chunks of s_chunkSize bytes, and each
 * chunk is sent as a numbered section. Receiving starts with a RESTART_TRANSFER request, then
 * either copies or moves the named local file, or asks for section after section, writes them out,
 * and finishes with END_TRANSFER.
 */
package com.prilenor.one.component.transport.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.transport.FileTransport;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.component.transport.info.FileRequestInfo;
import com.prilenor.one.component.transport.info.FileTransportInfo;
import com.prilenor.one.component.transport.utils.TransportIdlUtility;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.GenericHolder;
import com.prilenor.one.utils.SimpleUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.omg.CORBA.SystemException;

public class FileTransportProxy implements FileTransport
{
	protected IFileReceiver m_transport = null;
	/**
	 * Receiver location, cached by getLocation after the first successful remote call.
	 */
	protected String        m_location  = null;



	public FileTransportProxy( IFileReceiver transport )
	{
		m_transport = transport;
	}

	public IFileReceiver getIFileTransport()
	{
		return m_transport;
	}

	public String getLocation()
	throws BaseException
	{
	    // The remote lookup happens only while no location is cached. Once a value arrives, it is
	    // reused for the life of this proxy.
	    if( m_location == null )
	    {
	        try
	        {
	            m_location = m_transport.getLocation();
	        }
	        catch( SystemException ex )
	        {
	            TransportIdlUtility.convert( ex );
	        }
	    }
	    
	    return m_location;
	}


	public static void setDefaultChunkSize( int chunkSize )
	{
	    // Static, so it changes the chunk size for every proxy. A transfer already running keeps
	    // the size it read when it started.
	    s_chunkSize = chunkSize;
	}

	
	
	// Utility for simply getting the local server location.
	public static String getLocalLocation()
	{
       	return Configuration.getServerLocation();
	}
	

	// ---------------------------------------------------------------------------------
	/**
	    *  Sends a file to the defined receiver.
	    *
	    * @param file the file to send
	    * @param requestId the uuid to associate with this operation
	    * @param deleteOnComplete true if the caller wants this file to be cleaned up on completion
	    * @return The uuid that represents this id.  
	    */
    public Uuid sendFile( File file, Uuid requestId, boolean deleteOnComplete ) throws BaseException, FileNotFoundException, IOException
    {
        FileInputStream is = new FileInputStream( file );
        try
        {
        	// Starts as TRUE and is overwritten with whether the path was handed over locally.
        	GenericHolder locHolder = new GenericHolder( Boolean.TRUE );
            // The absolute path lets a receiver on the same server take the file by path, and the
            // file length sets the section count for a remote transfer.
            Uuid id = sendFile( requestId, is, file.getName(), file.getAbsolutePath(), file.length(), deleteOnComplete, locHolder );
            // If we've sent our file remotely, delete it if that is indicated by 
            // deleteOnComplete and the file isn't being used locally.
            if( deleteOnComplete && !((Boolean)locHolder.getValue()).booleanValue() )
            {
            	file.delete();
            }
            return id;
        }
        finally
        {
            if( is != null )
            {
                // The stream is closed whichever path was taken, including after a failure.
                is.close();
            }
        }
    }



    /**
     * Sends an explicit array of data. The actual data will be sent in chunks to the receiver.
     * @param data byte array of data being sent
     * @param fileName name of the file that will be stored on the receiver
     * @param requestId id for the information being sent
     * @return request id
     * @throws BaseException
     * @throws IOException
     */
    public Uuid sendFile( 
            byte[] data, String fileName, Uuid requestId ) 
        throws BaseException, IOException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream( data );
    	// No full path is passed, so byte arrays always take the remote chunked path, and
    	// ownership is never handed over.
    	return sendFile( requestId, bais, fileName, null, data == null ? 0 : data.length, false, null );		
	}
    
    
    
    /**
     * Sends a stream remotely in chunks. The file length may be unknown ahead of time
     * (zero or negative).
     */
    public Uuid sendFile( 
        InputStream is, String fileName, Uuid requestId, long fileLength )
        throws BaseException, IOException
    {
		// Instead of using an actual length of 0, we indicate to the underlying layer
		// that the length is greater than the size of one chunk.
        if( fileLength <= 0 )
        {
            // With the default 32000-byte chunk this gives 32010, so sendRemoteFile counts 2
            // sections. The real end is then found by reading until end of stream.
            fileLength = s_chunkSize + 10;
        }
        return sendFile( requestId, is, fileName, null, fileLength, false, null );        
    }

    
    
    // ---------------------------------------------------------------------------------
    /**
     *  Given a directory name/absolute path and file name, send the file to the defined
     *  receiver. 
     */
    protected Uuid sendFile( 
        Uuid requestId, InputStream is, String fileName, String fullPath, long streamLength,
        boolean deleteOnComplete, GenericHolder remoteHolder ) 
        throws BaseException, IOException
    {
        if ( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
        {
            DebugLog.FILE_TRANSPORT.debug( 
                    "FileTransportProxy.sendFile(fileName: " + fileName + " fullPath: " + fullPath + ")" );
        }
    
        // Create an ID for our transfer.
        if( requestId == null )
        {
            // A null id gets a fresh Uuid, which is the value the caller receives back.
            requestId = new Uuid( true );
        }
        
        // A missing path forces the remote path, since only a path can be handed over.
        boolean sendFileLocally = fullPath != null;
    
        // A path can only be handed over when the receiver is at the same location; otherwise send remotely.
    	if( sendFileLocally && !SimpleUtility.equals( getLocalLocation(), getLocation() ) )
    	{
            if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
            {
            	DebugLog.FILE_TRANSPORT.debug( 
            	        "FileTransportProxy.sendFile() -- " +
            	        "sending remotely - localLocation: " + getLocalLocation() + " location: " + getLocation() );	
            }
        	sendFileLocally = false;
    	}
    	
        if( sendFileLocally )
        {
            // The stream is not read here; the receiver gets only the path and the ownership flag.
            sendLocalFile( requestId, is, fileName, fullPath, deleteOnComplete );
        }
        else
        {
            sendRemoteFile( requestId, is, fileName, streamLength );
        }
        if( remoteHolder != null )
        {
        	// Reports back whether the local hand-over was used. sendFile(File, ...) relies on
        	// this to decide whether to delete the file itself.
        	remoteHolder.setValue( sendFileLocally ? Boolean.TRUE : Boolean.FALSE );
        }
        return requestId;
    }

    
    protected void sendLocalFile( 
    		Uuid requestId, InputStream is, String fileName, 
    		String fullPath, boolean deleteOnComplete ) throws BaseException         
    {
        sendFileInfo( new FileTransportInfo( requestId, fileName, fullPath, deleteOnComplete ) );         
    }


    protected long sendFileInfo( FileTransportInfo info )
    	throws BaseException         
    {
        // Remains -1 if transmitFile throws and the conversion in the catch block returns.
        long ret = -1;        
        try
        {
            ret = m_transport.transmitFile( TransportIdlUtility.convert( info ) );
        }
        catch( IBaseException ex )
        {
            TransportIdlUtility.convert( ex );
        }
        catch( SystemException ex )
        {
            TransportIdlUtility.convert( ex );
        }
        return ret;
    }
    
    protected void sendRemoteFile( 
            Uuid requestId, InputStream is, String fileName, long streamLength ) 
    	throws BaseException, IOException         
    {            
        // Set to TRUE by readStream once the input is exhausted, and the loop below runs until
        // then.
        GenericHolder lastInValueHolder = new GenericHolder( Boolean.FALSE );

    	// One FileTransportInfo is reused for every chunk; only its data, length and section
    	// fields change between sends.
    	FileTransportInfo fti = new FileTransportInfo( requestId, fileName );
		fti.m_isLocal = false;
		fti.m_fileSize = streamLength;
    	// The chunk size is read once, so the section count and the buffer agree even if
    	// setDefaultChunkSize is called during the transfer.
    	int chunkSize = s_chunkSize;
        byte[] data = new byte[ chunkSize ];
		fti.m_maxSections = (int)( streamLength / chunkSize );		
		// Rounds up: 70000 bytes in 32000-byte chunks gives 2 full chunks plus a remainder, so 3
		// sections, while 64000 bytes gives exactly 2.
		if ( streamLength % chunkSize != 0 )
		{
			fti.m_maxSections++;
		}

		while( ! ((Boolean)lastInValueHolder.getValue()).booleanValue() )
		{
	    	int dataLength = readStream( is, data, lastInValueHolder );
	    	fti.m_dataLength = dataLength;
			fti.m_data = data;
			fti.m_currentSection++;
		    // A short read happens only when end of stream is reached, and the copy is sized to
		    // the bytes actually read.
		    if( dataLength != data.length )
		    {
		    	// Make sure that when the data length is not full, we make a copy.
		        byte[] lastData = new byte[ dataLength ];
		        System.arraycopy( data, 0, lastData, 0, dataLength );
		    	fti.m_data = lastData;
		    }
                
		    // Only the chunk that hit end of stream carries m_maxSections as its section number,
		    // and a full chunk that would reach it is held back by one. For 64000 bytes in
		    // 32000-byte chunks, the sections sent are 1, then 1, then 2 with 0 bytes, because the
		    // second full read does not yet see end of stream.
		    if( ((Boolean)lastInValueHolder.getValue()).booleanValue() )
		    {
		    	fti.m_currentSection = fti.m_maxSections;
		    }
		    else if( fti.m_currentSection == fti.m_maxSections )
		    {
		    	fti.m_currentSection--;
		    }
			sendFileInfo( fti );		
		}
    }
    
    
    public static int readStream( InputStream is, byte [] data, GenericHolder endOfStreamHolder ) 
    	throws IOException
    {
        int offset = 0;
        int count = 0;
        // The flag is cleared first, so a holder reused from an earlier read does not end the
        // caller's loop early.
        endOfStreamHolder.setValue( Boolean.FALSE );

        do
        {
            // Reads repeat until the buffer is full or read returns -1, so the result is shorter
            // than the buffer only at end of stream. A stream that ends exactly at a full buffer
            // leaves the flag FALSE, and the next call then returns 0 with the flag TRUE.
            count = is.read( data, offset, data.length - offset );

            if( count != -1)
            {
                offset += count;
            }
            else
            {
				endOfStreamHolder.setValue( Boolean.TRUE );
            }
        }
        while( offset < data.length && ! ((Boolean)endOfStreamHolder.getValue()).booleanValue() );
        
        return offset;
    }
    
	    
	// ---------------------------------------------------------------------------------
	/**
	    *  Retrieves a file from the defined receiver. The caller of this method should
	    *  faithfully clean up the associated file.  The same uuid should be passed in to
	    *  remove any possible temp files.
	    *
	    * @param requestId the uuid to associate with this operation
	    * @param fileNameToCreate the file name the local file is going to have
	    * @return The abstract path object that was received. This is the preferred way
	    *         to retrieve a file if it is going to be used locally or across a machine.
	    */
    public File requestFile( Uuid requestId, String fileNameToCreate ) 
        throws BaseException, FileNotFoundException, IOException
	{
		FileOutputStream fileOutputStream = null;
    	FileRequestInfo fri = new FileRequestInfo();
        
        fri.m_requestId = requestId;
        // Computed from the locations on this side. Whether a path is actually handed over is
        // decided by the m_isLocal of the answer below.
        fri.m_isLocal = SimpleUtility.equals( getLocalLocation(), getLocation() );
        // The first request always asks the sender to restart from the beginning.
        fri.m_transferMode = FileRequestInfo.RESTART_TRANSFER;

		File localOutputFile = null;

        if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
        {
        	DebugLog.FILE_TRANSPORT.debug( 
        	        "Requesting file " + ( fri.m_isLocal ? "locally" : "remotely" ) + 
        	        " with requestId = [" + requestId + "] into file with fileName = " + 
        	        fileNameToCreate );
        }


        FileTransportInfo transportData = requestFileInfo( fri );

        if( transportData.m_isLocal )
        {
        	localOutputFile = handleLocalFileTransfer( fri, transportData, fileNameToCreate );
        }
        else
        {		
        	localOutputFile = handleRemoteFileTransfer( fri, transportData, fileNameToCreate );
        }
		
		return localOutputFile;
	}

	
    
    // Returns the given file name, or a generated one when none is given.
    public String generateSafeFileName( Uuid requestId, String originalFileName, String fileNameToCreate )
    {
    	// Applies only when no target name is given. The original name is cut to its last path
    	// element and passed with the id to FileTransportFactory.generateFileName. A given name is
    	// returned unchanged.
    	if( SimpleUtility.equals( fileNameToCreate, null ) )
    	{
    	    String baseName = ( originalFileName == null ) ? null : new File( originalFileName ).getName();
    	    fileNameToCreate = FileTransportFactory.generateFileName( requestId, baseName );
    	}
        
        if ( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
        {
        	DebugLog.FILE_TRANSPORT.debug( 
        	        "Validating fileName: " + fileNameToCreate );
        }
        
    	return fileNameToCreate;
    }
    

    // ----------------------------------------------------------------------------------
    /**
     *  When the determination is made to transfer a file locally, this method is called.
     *  The file is copied, or moved when the receiver takes ownership of it.
     */
    public File handleLocalFileTransfer(
        FileRequestInfo requestInfo,
        FileTransportInfo transportInfo,
        String fileNameToCreate )
        throws FileNotFoundException, IOException
    {
    	// Stays null when the file named by the sender is missing or is not a regular file.
    	File toReturn = null;
    	// m_fileLocation is the sender's absolute path, set by the four-argument FileTransportInfo
    	// constructor or by initLocalTransportInfo.
    	File fileToMove = new File( transportInfo.m_fileLocation );
    	
    	
        if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
        {
        	DebugLog.FILE_TRANSPORT.debug( 
        	        "Receiving file locally : " + fileToMove.getAbsolutePath() );
        }
        
        // Only handle the file if it still exists as a regular file.
        if( fileToMove.exists() && fileToMove.isFile() )
        {
        	// Without ownership the sender keeps its file, so a copy is made under the given or
        	// generated name. With ownership the file is moved instead.
        	if ( !transportInfo.m_assumeFileOwnership )
        	{
				String safeFileName = generateSafeFileName( transportInfo.m_requestId, transportInfo.m_fileName, fileNameToCreate );

				if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
				{
					DebugLog.FILE_TRANSPORT.debug( 
							"Attempting to copy file from [" +
							fileToMove.getAbsolutePath() + "] to [" +
							safeFileName + "]" );
				}
				
				toReturn = FileTransportFactory.copyFile( fileToMove, safeFileName );
        	}
        	else
        	{
        		// If moveFile reports failure, the sender's original file is returned in its
        		// place, still at its old path.
        		toReturn = fileToMove;

				String safeFileName = generateSafeFileName( transportInfo.m_requestId, transportInfo.m_fileName, fileNameToCreate );
				
				if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
				{
					DebugLog.FILE_TRANSPORT.debug( 
							"Attempting to move file from = [" +
							fileToMove.getAbsolutePath() + "] to [" +
							safeFileName + "]" );
				}
				
				if( FileTransportFactory.moveFile( fileToMove, safeFileName ) )
				{
					toReturn = new File( safeFileName );
				}
        	}
        }
        
        return toReturn;
    }
    

    // ----------------------------------------------------------------------------------
    /**
     *  This method receives the file section by section across the ORB and writes it
     *  into the target file. If the transfer fails, the partially written file is deleted.
     */    
    public File handleRemoteFileTransfer( 
        FileRequestInfo requestInfo,
        FileTransportInfo transportInfo,
        String fileNameToCreate )
    throws BaseException, IOException
    {
        String safeFileName = generateSafeFileName( transportInfo.m_requestId, transportInfo.m_fileName, fileNameToCreate );
        
        if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
        {
        	DebugLog.FILE_TRANSPORT.debug( 
        	        "Receiving file [" + 
        	        transportInfo.m_fileName + "] remotely and storing in [" +
        	        safeFileName + "]" );
        }
        
        FileOutputStream fileOutputStream = null;
		File fileFromRemote = new File( safeFileName );
		boolean success = false;
		// Parent directories are ensured before the output stream is opened on the target path.
		SimpleUtility.ensureParentDir( fileFromRemote );
		fileOutputStream = new FileOutputStream( fileFromRemote );

		// After the RESTART request made by requestFile, every further request asks for the next
		// section.
		requestInfo.m_transferMode = FileRequestInfo.NORMAL_TRANSFER;
        try
        {
        	// The answer to that first request already carries section data, so it is written
        	// before any further request is made.
        	fileOutputStream.write( transportInfo.m_data, 0, transportInfo.m_dataLength );

			if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
			{
	        	DebugLog.FILE_TRANSPORT.debug( 
	        	        "Writing section [" +
	        	        transportInfo.m_currentSection + "] of [" +
	        	        transportInfo.m_maxSections + "] into [" +
	        	        safeFileName + "]" );
			}

			// Stops when the sender reports m_maxSections as the current section. Sections are
			// written in the order they arrive, m_dataLength bytes each.
			while( transportInfo.m_currentSection != transportInfo.m_maxSections )
			{
				transportInfo = requestFileInfo( requestInfo );
				if( DebugLog.FILE_TRANSPORT.isDebugEnabled() )
				{
			    	DebugLog.FILE_TRANSPORT.debug( 
			    	        "Writing section [" +
			    	        transportInfo.m_currentSection + "] of [" +
			    	        transportInfo.m_maxSections + "] into [" +
			    	        safeFileName + "]" );
				}
				fileOutputStream.write( transportInfo.m_data, 0, transportInfo.m_dataLength );
			}
            
			// Notify the transport that the transfer is coming to an end so that the cache can be cleaned up.
			requestInfo.m_transferMode = FileRequestInfo.END_TRANSFER;
            requestFileInfo( requestInfo );
            
            success = true;
        }
        finally
        {
            fileOutputStream.close();

            
            if ( DebugLog.FILE_TRANSPORT.isDebugEnabled()  )
            {
            	if( success )
            	{
				    DebugLog.FILE_TRANSPORT.debug( 
				            "File [" +
				            safeFileName + "] was transfered successfully." );
            	}
            	else
            	{
            		DebugLog.FILE_TRANSPORT.debug( 
            		        "File [" +
            		        safeFileName + "] encountered problems during transfer.  " +
            		        "Deleting temporary file that was created." );
            	}
            }

			// success is set only after the END_TRANSFER request returns. Any exception before
			// that, including one in the final request, therefore deletes the partly written file.
			if( !success )
			{
            	fileFromRemote.delete();
			}
        }
        
        return fileFromRemote;
    }
    
        
    protected FileTransportInfo requestFileInfo( FileRequestInfo requestInfo )    
    	throws BaseException 
    {        
        FileTransportInfo data = null;
        try
        {
        	data = 
        	    TransportIdlUtility.convert( 
        	        m_transport.requestFile( TransportIdlUtility.convert( requestInfo ) ) );
        }
        catch( IBaseException ex )
        {
        	TransportIdlUtility.convert( ex );
        }
        catch( SystemException ex )
        {
            TransportIdlUtility.convert( ex );
        }
        
        return data;
    }
    

    // Internal use
    static protected int s_chunkSize = 32000;
    
}
