/*
 * Servant-side adapter between the IDL file receiver operations and FileTransportImpl. Each
 * operation converts the incoming IDL structure with TransportIdlUtility, calls the wrapped
 * implementation, and converts the result back to its IDL form. Any Throwable is handed to
 * TransportIdlUtility.convert together with the log writer. The static _create methods wrap an
 * instance in an IFileReceiverPOATie bound to the given POA, which is how FileTransportInstance
 * registers it.
 */
package com.prilenor.one.component.transport.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.transport.idl.IFileReceiverOperations;
import com.prilenor.one.component.transport.idl.IFileReceiverPOATie;
import com.prilenor.one.component.transport.idl.IFileRequestInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfo;
import com.prilenor.one.component.transport.idl.IFileTransportInfoDataHolder;
import com.prilenor.one.component.transport.impl.FileTransportImpl;
import com.prilenor.one.component.transport.utils.TransportIdlUtility;
import com.prilenor.one.services.logging.LogWriter;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IFileTransportImpl implements IFileReceiverOperations
{

	private FileTransportImpl m_transportImpl = null;


	// ---------------------------------------------------------------------------------
	/**
	    *  Creates a new factory which is based on the passed REFERENCE_POA 
	    *
	    * @param refPOA POA under which this factory must create its Reference
	    */
	public static IFileReceiverPOATie _create( POA refPOA ) throws SystemException
	{
		return _create( refPOA, new FileTransportImpl() );
	}

	// ----------------------------------------------------------------------------------
	/**
	    *  Creates a new factory which is based on the passed REFERENCE_POA 
        * @param transportImpl the implementation to use for this creation (typically a derived/instanced)
	    */
	public static IFileReceiverPOATie _create( POA refPOA, FileTransportImpl transportImpl ) throws SystemException
	{
		// If building the adapter or the tie throws, the stack trace is printed and null is
		// returned in place of a tie, so callers get null rather than an exception.
		IFileReceiverPOATie factory = null;
		try
		{
			IFileTransportImpl transport = new IFileTransportImpl( transportImpl );
			factory = new IFileReceiverPOATie( transport, refPOA );
		}
		catch( Exception ex)
		{
			ex.printStackTrace();
		}
		return factory;
	}

	// ---------------------------------------------------------------------------------
	/**
	    *  Callback used to acquire on a log writer if this object has one
	    *
	    * @return The log writer used by this object if there is one defined
	    */
	public LogWriter getLogWriter()
	{
		// Always null here, so the exception conversion in transmitFile and requestFile runs
		// without a log writer.
		return null;
	}


	public IFileTransportImpl()
	{
		this( new FileTransportImpl() );
	}

	public IFileTransportImpl( FileTransportImpl transportImpl )
	{
		m_transportImpl = transportImpl;
	}

	public int transmitFile(
		IFileTransportInfo fileTransportInfo )
		throws IBaseException
	{
        try
        {
        	// The long id returned by addFileInfo is narrowed to int to fit the IDL return type.
        	return (int) m_transportImpl.addFileInfo( TransportIdlUtility.convert( fileTransportInfo ) );
        }
        catch( Throwable ex )
        {
            TransportIdlUtility.convert( ex, getLogWriter() );
        }
        
		// Reached only when the conversion call in the catch block returns normally.
		return 0;
	}

	public IFileTransportInfoDataHolder requestFile(
		IFileRequestInfo fileRequestInfo )
		throws IBaseException
	{
        try
        {
        	return TransportIdlUtility.convertToHolder( 
        	        m_transportImpl.getFileInfo( TransportIdlUtility.convert( fileRequestInfo ) ) );
        }
        catch( Throwable ex )
        {
            TransportIdlUtility.convert( ex, getLogWriter() );
        }
        
		return null;
	}


	public String getLocation()
	{
		// Reports the configured server location. FileTransportProxy compares it with its own
		// location to choose between a path hand-over and a chunked transfer.
		return m_transportImpl.getLocation();
	}
}
