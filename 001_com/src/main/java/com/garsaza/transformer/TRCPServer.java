package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.comutil.NodeAddr;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Server end of a transaction. It runs either over a socket or, in-process, over a pair of pipes.
 */
class TRCPServer extends TRCP
{
	
    private int status;  

    private boolean in_process;

    TRCPServer(Socket s, File remotepingdir) throws IOException
	{
		super(s, remotepingdir, ""); 
		
		// in_process records which of the two transports this instance uses.
		inProcess(false);
    }

    TRCPServer(TRCPPipe iPipe, TRCPPipe oPipe, File remotepingdir, InetAddress localhost) throws IOException
	{
		super(iPipe, oPipe, remotepingdir, localhost); 
		
		inProcess(true);
    }
	
    Transferable transactionReceive(File admindir) 		throws Exception 
    {	
		flushCachedReferences();	// flush references before receiving new trn
		startReceive();				
		Transferable t = receiveTransferable(admindir);
		// Must follow receiveTransferable, because the status integer comes after the transferable
		// on the wire. Once logging is active, t must be non-null here.
		endReceive(t);				
		flushCachedReferences();	// flush references after receiving new trn
		
		return t;
    }

    // START -----------------------------------------------------
    private void startReceive()
	{
		TRCPSessionInfo s = getSessionInfo();
		
		// start marshalling/data transfer time
		if ((s != null) && s.isETELoggingActive() )
		{
		    s.init();	// reset times and operation
		    s.getLogRecord().setOperation(4);
		    s.startMarshallingTime();
		}
    }

    // END -----------------------------------------------------
    private void endReceive(Transferable t) throws IOException,EOFException
	{
		TRCPSessionInfo s = getSessionInfo();
		
		// Set the status of this command, by first receiving from the client
		status = receiveinteger();
		
		if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
		    DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes received.");
		
		if ((s != null) && s.isETELoggingActive() )
		{
		    // End marshalling/data transfer time
		    // Set the length of the data sent for this trn and log it
		    s.endMarshallingTime();			
		    s.setCommandClassID(t.getClass());
		    s.getLogRecord().setLength(getTransLength());
		    s.write();
		}
    }

    // Transaction for sending a response back to the remote guy
    void transactionResponse(Transferable u,int status) 	throws IOException, Exception 
    {
		startResponse(u);
		// Send order, transferable then status, must match the receive order in transactionReceive
		// and endReceive.
		sendTransferable(u);
		sendinteger(status);
		endResponse();
		flushCachedReferences();	// Flush references after processing this trn
    }

    // START -----------------------------------------------------
    private void startResponse(Transferable u)
	{
		TRCPSessionInfo s = getSessionInfo();

		// start marshalling/data transfer time
		if ((s != null) && s.isETELoggingActive() )
		{
		    s.init();	// reset times and operation
		    s.getLogRecord().setOperation(7);
		    s.startMarshallingTime();
		}
    }

    // END -----------------------------------------------------
    private void endResponse()
	{
		TRCPSessionInfo s = getSessionInfo();

		if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
		    DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes sent.");
		
		if ((s != null) && s.isETELoggingActive() )
		{
		    // End marshalling/data transfer time
		    // Set the length of the data sent for this trn and log it
		    s.endMarshallingTime();			
		    s.getLogRecord().setLength(getTransLength());
		    s.write();
		}
    }

    // Transaction used for forwarding
    void transactionForward(Transferable u, int status) 	throws Exception 
    {
       
		// flushing references before and after 
		// processing of current transaction.
		flushCachedReferences();	
	
		startForward(u);
		sendTransferable(u);
		sendinteger(status);
		endForward();

		flushCachedReferences();	
		// Remembered files are removed only after the outgoing data and the status have been sent.
		removeRememberedFiles();	
	
    }

    // START -----------------------------------------------------
    private void startForward(Transferable u)
	{
		TRCPSessionInfo s = getSessionInfo();

		// start marshalling/data transfer time
		if ((s != null) && s.isETELoggingActive() )
		{
		    s.init();	// reset times and operation
		    s.getLogRecord().setOperation(5);
		    s.startMarshallingTime();
		}
    }

    // END -----------------------------------------------------
    private void endForward()
	{
		TRCPSessionInfo s = getSessionInfo();

		if (DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled())
		    DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes forwarded.");

		if ((s != null) && s.isETELoggingActive() )
		{
		    // End marshalling/data transfer time
		    // Set the length of the data sent for this trn and log it
			
		    s.endMarshallingTime();			
		    s.getLogRecord().setLength(getTransLength());
		    s.write();
		}
    }

    /**
     * Closes timing and writes the log record without setting a length, then discards cached
     * references and remembered files as a forward does.
     */
    void abort() 
    {
       
		TRCPSessionInfo s = getSessionInfo();
       if ((s != null) && s.isETELoggingActive() )
       {
           s.endMarshallingTime();			
           s.write();
       }
       flushCachedReferences();
       removeRememberedFiles();
	}

    void setup(NodeAddr remote_partner, String session)
    {
		TRCPSessionInfo s = getSessionInfo();

		// set ping address in sessioninfo
		if (s != null) 
			s.setRemotePingAddr(remote_partner);

		// log a setup etelog record for this session
		if ((s != null) && s.isETELoggingActive() )
		{
		    ETELogRecord r = s.getLogRecord();
		    s.init();
		    r.setSession(session);
		    r.setOperation(1);
		    // Depends on the ping address stored just above. The ping result is narrowed to int
		    // before it is stored as skew.
		    r.setSkew((int)TRCPPingClient.ping(s.getRemotePingAddr()));
		    s.write();
		}
    }

    void cleanup()
	{
		TRCPSessionInfo s = getSessionInfo();
		if ((s != null) && s.isETELoggingActive() )
		{
		    s.init();
		    ETELogRecord r = s.getLogRecord();
		    // Request id 0 keeps the cleanup record from carrying the last transaction's request
		    // id.
		    r.setRequestID(0);
		    r.setOperation(2);
		    s.write();
		}
    }

    private void flushCachedReferences() 
    {
		// Flush failures are ignored, so flushing never makes a transaction fail.
		try 
	    {	   
	        flush();		
    	} 
	    catch(Exception e) 
	    {
    	}
    }
	
	
    public boolean isInProcess() {
        return in_process;
    }
	
    public void inProcess(boolean in_process) {
        this.in_process = in_process;
    }
}
