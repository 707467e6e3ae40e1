/*
 * Client end of a TRCP connection that sends, forwards and receives Transferable objects through
 * the TRCP base class and, when ETE logging is active for the session, writes one log record per
 * step. Each send or forward flushes cached references, writes the object followed by an integer
 * 0, and flushes again; each receive reads the object followed by an integer kept in status. setup
 * gives the session its remote ping address and logs clock skew, and cleanup logs the end with
 * request id 0.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.comutil.NodeAddr;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

///////////////////////////////////////////////////////////////////////////
// TRCPClient.java - GarsaZa Transformer Remote Command Protocol
//
// This is the client side of the Transformer Remote Command Protocol.  It is
// derived from the TRCP base class.
//
///////////////////////////////////////////////////////////////////////////

class TRCPClient extends TRCP {

    //////////////////////////////////////////////////////////////////////
    // Member Variables
    //////////////////////////////////////////////////////////////////////
    private int			status = 0;
    /**
     * Set at construction and on each send or forward; receives and aborts leave it unchanged.
     */
    private long		lastAccessedTime = 0;
    //////////////////////////////////////////////////////////////////////
    // Constructor
    //////////////////////////////////////////////////////////////////////
    TRCPClient(InetAddress inetaddress, int i, java.io.File file, String warpathname) throws IOException {
        super(inetaddress, i, file, warpathname);
        lastAccessedTime = System.currentTimeMillis();
    }
    //////////////////////////////////////////////////////////////////////
    // getLastAccessedTime
    //////////////////////////////////////////////////////////////////////
    long getLastAccessedTime() {
        return this.lastAccessedTime;
    }

    /**
     * The flushes before and after keep buffers from holding references between transactions; the
     * trailing 0 follows the object in the same framing the forward path uses.
     */
    void transactionSend(Transferable trans) throws Exception {
        lastAccessedTime = System.currentTimeMillis();
        flushCachedReferences();
        startSend(trans);
        sendTransferable(trans);
        sendinteger(0);
        endSend();
        flushCachedReferences();
    }

    /**
     * Each logged send starts a fresh record with operation code 3, a new request id, the
     * command's class and a marshalling start time that endSend closes.
     */
    private void startSend(Transferable trans) {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.init();
            
            ETELogRecord logRecord = sessionInfo.getLogRecord();
            logRecord.setOperation(3);
            logRecord.setRequestID();
            
            sessionInfo.setCommandClassID(trans.getClass());
            sessionInfo.startMarshallingTime();
        }
    }

    /**
     * Logs the byte count from getTransLength and, with ETE logging, stops the timer and writes
     * the record with that length.
     */
    private void endSend() {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() )
            DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes sent.");
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.endMarshallingTime();
            sessionInfo.getLogRecord().setLength(getTransLength());       
            sessionInfo.write();
        }
    }

    /**
     * Same wire steps as transactionSend, but the log record gets operation code 5 and no request
     * id or command class.
     */
    void transactionForward(Transferable trans) throws Exception {
        lastAccessedTime = System.currentTimeMillis();
        flushCachedReferences();
        startForward(trans);
        sendTransferable(trans);
        sendinteger(0);
        endForward();
        flushCachedReferences();
    }

    private void startForward(Transferable trans) {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.init();              
            sessionInfo.getLogRecord().setOperation(5);
            sessionInfo.startMarshallingTime(); 
        }
    }

    private void endForward() {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() )
            DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes forwarded.");
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.getLogRecord().setLength(getTransLength());
            sessionInfo.endMarshallingTime();
            sessionInfo.write();
        }
    }

    /**
     * Does not touch lastAccessedTime; endReceive reads the status integer that follows the object
     * before the second flush.
     */
    Transferable transactionReceive(java.io.File downloadFolder) throws Exception, IOException, EOFException  {
        flushCachedReferences();
        startReceive();
        Transferable t = receiveTransferable(downloadFolder);
        endReceive(t);
        flushCachedReferences();
        
        return t;
    }

    /**
     * Returns the integer read after the most recently received object, or 0 before any receive.
     */
    int getStatus(){
        return status;
    }

    private void startReceive() {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.init();
            sessionInfo.getLogRecord().setOperation(4);
            sessionInfo.startMarshallingTime();
        }
    }

    private void endReceive(Transferable trans) throws IOException, EOFException  {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        // Read before logging so the status is stored even when ETE logging is off; an EOF or IO
        // failure here propagates to the caller.
        status = receiveinteger();
        
        if ( DebugLog.TRCP_COMMANDS_SUMMARY.isDebugEnabled() )
            DebugLog.TRCP_COMMANDS_SUMMARY.debug(getTransLength() + " bytes recieved.");
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.endMarshallingTime();
            // The command class is known only after the object arrives, unlike the send path,
            // which sets it at the start.
            sessionInfo.setCommandClassID(trans.getClass());
            sessionInfo.getLogRecord().setLength(getTransLength());
            sessionInfo.write();
        }
    }

    /**
     * Closes any open timing and writes the log record, then clears buffers and removes files
     * remembered by the base class.
     */
    void abort() {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.endMarshallingTime(); 
            sessionInfo.write();
        }
        flushCachedReferences();
        removeRememberedFiles();
    }

    void setup(NodeAddr addr) {
        // The remote ping address is set even when ETE logging is turned off.
        TRCPSessionInfo sessionInfo = getSessionInfo();
        if(sessionInfo != null)
            sessionInfo.setRemotePingAddr(addr);
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.init();
            ETELogRecord logRecord = sessionInfo.getLogRecord();
            logRecord.setOperation(1);
            
            // Ping the other host for clock skew.
            long skew = TRCPPingClient.ping(sessionInfo.getRemotePingAddr());
            // Each ping runs up to five UDP round trips with a two-second timeout per trip and
            // returns 0 on failure, so setup can block for several seconds when the peer does not
            // answer; the long skew is narrowed to int.
            logRecord.setSkew((int)skew);
            
            sessionInfo.write();
        }
    }

    void cleanup() {
        TRCPSessionInfo sessionInfo = getSessionInfo();
        
        if (sessionInfo != null && sessionInfo.isETELoggingActive()) {
            sessionInfo.init();
            ETELogRecord logRecord = sessionInfo.getLogRecord();
            
            //reset request id to 0 since we know we are at cleanup
            logRecord.setRequestID(0L);
            // Operation code 2 marks the record written at cleanup.
            logRecord.setOperation(2);
            sessionInfo.write();
        }
    }
    //////////////////////////////////////////////////////////////////////
    // private methods 
    //////////////////////////////////////////////////////////////////////
    private void flushCachedReferences(){
        // Any flush failure is swallowed so the transaction or abort carries on.
        try{flush();}catch(Exception ex){} //flush any buffers holding references
    }
}
