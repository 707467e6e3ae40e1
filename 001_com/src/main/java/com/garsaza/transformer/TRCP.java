/*
 * Carries typed values between two peers, over a socket's buffered data streams or, for a session
 * inside one process, over a pair of TRCPPipe objects. Every send method has a matching receive
 * method, and the peer must call them in the same order, since the wire carries no type tags
 * except the marker frame around headed transferables. Objects sent through sendReference are
 * numbered until the next flush, so a repeat goes out as an index that the receiver resolves from
 * incomingReferences. The first socket session starts a shared ping server and logger, and the
 * last disconnect shuts them down. Streams go out as length-prefixed blocks, optionally deflated,
 * and arrive in a temp file or a memory buffer.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ORBSocketServer;
import com.garsaza.comutil.Debug;
import com.garsaza.comutil.NodeAddr;
import com.garsaza.des.DES;
import com.garsaza.transformer.utils.OSType;
import com.garsaza.transformer.utils.PVector;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

	/**
 * This class provides for the interprocess communication between ETEImpl
 * and its clients.  Several, data types are supported.  Additional functionality
 * includes the passing of file descriptors and strings which are encrypted.
 *
 * The mechanism of passing file descriptors provides a mechanism for streaming
 * of data.  The ETEImpl can start passing a binary file right after a query
 * generates data.  Thus, ETEImpl never retains much memory in query processing.
 *
 * The delimiters are not required except for passing streams and internal
 * transferables like EtQueryResult.  The TRCP neither enforces nor verifies
 * the correspondence between send*() and receive*() method calls.
 *
 * The string passing procedures keeps track of multiple string references.
 * If an object is passed multiple times then only the first copy of the string
 * is passed between the processes.
 */
public class TRCP
{
    /**
     * Becomes true only when initServerSide answers a mode 1 request and closes the socket; after
     * that the session carries no traffic, so callers test isClosed() before using it.
     */
    private boolean m_isClosed = false;
    /**
     * The first int a client writes after connecting. initServerSide treats any value other than
     * 1, this 0 included, as an ordinary session and reads nothing more during setup.
     */
    private static final int STANDARD_MODE = 0;

    // class references resolved lazily through loadClass()
    static Class trcpClass;
    static Class stringClass;
    static Class transformerExceptionClass;

    /**
     * Resolved while the class initializes, through loadClass, which turns a missing class into
     * NoClassDefFoundError; toString uses it only as a label.
     */
    private final static String classname =  (trcpClass == null ? (trcpClass = loadClass("com.garsaza.transformer.TRCP")) : trcpClass).getName();
    private final static String  DATE_PREFIX = "nFq";
    /**
     * Set to 4096 bytes. It sizes the socket buffers, the blocks sendStream reads, the buffers
     * receiveStream passes to receiveBytes (which rejects longer blocks), and the deflate and
     * inflate buffers.
     */
    private final static int     SIZE = 1024 * 4;
	/**
	 * Written before and after the transaction id at the start of every headed transferable;
	 * readTransferableHeader throws unless both copies read back equal to it.
	 */
	private final static short    TRANSFERABLE  = (short)0xeffe;
	/**
	 * Written on both sides of the id after a headed transferable's body; readTransferableTrailer
	 * requires both copies and an id equal to the header's.
	 */
	private final static short    TRANSFERABLE_END  = (short)0xfeef;
	private final static String   GMT_FIELD = "GMT+";
    /**
     * Raw version text; the static block derives PROTOCOL_VERSION from it.
     */
    static private final String   m_protocol_version="67000.0";
    /**
     * Java charset name for ISO 8859-1, used only on OS/390 by sendBytes and receiveBytes to
     * re-encode byte blocks.
     */
    static private final String   ENCODING  = "8859_1";
    /**
     * Number of live socket-backed sessions, changed only under the class lock; pipe sessions
     * never touch it, so it decides when the shared ping server and logger are shut down.
     */
    static private int            m_instances=0;

    /**
     * One ping server shared by every instance, created on demand by getLocalPingAddr and shut
     * down by decrementInstanceCount when the count reaches zero.
     */
    static private TRCPPingServer pingserver=null;
    /**
     * One logger shared by every instance, created by getLogger and shut down together with the
     * ping server.
     */
    static private ETELogger logger = null;

    /**
     * Set for socket sessions and null for pipe sessions; the socket branches of sendTransferable
     * and receiveTransferable push and pop the transaction level on it, so they depend on it being
     * present.
     */
    private TRCPSessionInfo sessioninfo = null;

	/**
	 * Null for pipe sessions and after disconnect; disconnect and finalize test it, so the
	 * instance count drops once per socket.
	 */
	private Socket                m_sock;
    /**
     * Non-null only for in-process sessions; isInProcess reports on this field, and every receive
     * method falls back to it when istream is null.
     */
    private TRCPPipe              m_inPipe;
    /**
     * Target of every send method when ostream is null.
     */
    private TRCPPipe              m_outPipe;
    /**
     * Set only by the pipe init, where there is no socket to ask; getRemoteHost falls back to the
     * socket's peer address otherwise.
     */
    private InetAddress           m_remoteHostInetAddr;
	/**
	 * True when a socket's local and remote addresses are equal, and always true for pipe
	 * sessions.
	 */
	private boolean               m_sameIP;
    private boolean               m_isRemoteAClient;
	/**
	 * Null until setEncryptionKey is called. The sender writes a flag saying whether it holds a
	 * key, and the receiver decrypts with its own key, so both ends need the same one.
	 */
	private String                m_encryption_key;

	/**
	 * Buffered socket input, null for pipe sessions. Each primitive receive method chooses between
	 * it and m_inPipe by testing it for null.
	 */
	private DataInputStream       istream;
	/**
	 * Buffered socket output, null for pipe sessions. Data stays in its 4096-byte buffer until
	 * flush or until the buffer fills.
	 */
	private DataOutputStream      ostream;

    /**
     * Running count of bytes sent and received since the last flush, which resets it; strings add
     * their char length rather than their encoded size, so the figure is approximate.
     */
    private int                   m_index;
	private boolean               m_debug;

	// This vector is used to remember references for multiple copies of an object
	private PVector               references;
	/**
	 * Receiver side of the reference table. The i-th new object read fills holder i, which keeps
	 * indexes aligned with the sender's references table as long as both sides clear their tables
	 * at matching points.
	 */
	private PVector               incomingReferences;
	/**
	 * Next index sendReference gives to an object not yet sent; it equals the size of references
	 * until flush sets it back to 0.
	 */
	private int                   referencesSeqno;

	private boolean               rememberfiles = false; // should we delete the files which were passed?
	/**
	 * TransStream objects whose files removeRememberedFiles deletes; an entry stays until its
	 * delete succeeds.
	 */
	private Vector                rememberedfiles = new Vector();

	/**
	 * One-entry list filled by the static block with PROTOCOL_VERSION;
	 * sendExceptionUsingOldProtocol quotes entry 0.
	 */
	static String[] PROTOCOLS;
	/**
	 * Set to an empty array by the static block.
	 */
	static String[] ASYM_PROTOCOLS;

	/**
	 * Captured once when the class loads; tempFileName uses its millisecond value as a shared
	 * prefix, and the counter keeps names distinct within one run.
	 */
	private static Date            m_date=new Date();
	/**
	 * Shared counter behind getCounter, used for both transaction ids and temp file names, so
	 * neither sequence is gap-free.
	 */
	private static long            m_counter=0L;
    /**
     * SecureRandom source for generateSessionKey.
     */
    private static Random			m_random=new SecureRandom();
	/**
	 * System property echo_trcp, read once. When true, every socket connect and every disconnect
	 * prints a stack trace that names both endpoints.
	 */
	private static boolean trcp_echomode = Boolean.getBoolean("echo_trcp");
    /**
     * System property echo, read once and returned by echoMode().
     */
    private static boolean m_echoMode = Boolean.getBoolean("echo");
    /**
     * System property no_pipe_trcp; when true the client constructor always opens a real socket,
     * even if a same-process agent could serve the request.
     */
    private static boolean m_no_pipe_trcp = Boolean.getBoolean("no_pipe_trcp");

	/**
	 * Filled in by the static block below.
	 */
	static String           PROTOCOL_VERSION;

	static {
		// Cuts the text off two characters before the dot and parses the rest. For 67000.0 the dot
		// is at index 5, substring(0,3) gives 670, so PROTOCOL_VERSION becomes 670. Text without a
		// dot makes substring throw while the class initializes.
		PROTOCOL_VERSION = Integer.toString(Integer.parseInt(m_protocol_version.substring(0,m_protocol_version.indexOf(".")-2)));
		PROTOCOLS = new String[1];
		PROTOCOLS[0] = PROTOCOL_VERSION;
		ASYM_PROTOCOLS = new String[0];
	}

    static final int SUCCESS=0;
    static final int FAILURE=1;
    static final int FATAL_FAILURE=2;

    /**
     * Evaluated once when the class loads; it switches sendBytes and receiveBytes onto their
     * re-encoding path.
     */
    static boolean m_isOS390 = OSType.isOS390();

    /**
     * Number of attempts passed to ORBSocketServer.connect while a mode 1 request is answered.
     */
    private static final int GSM_RETRIES = 3;

	/**
	 * The post-increment makes the setup run only for the call that raises the count from 0. Any
	 * setup failure is printed and rethrown as IOException, which aborts the calling socket init.
	 */
	private static synchronized void incrementInstanceCount(File tmpDir) throws IOException {
        if (m_instances++ == 0) {
            try {
                getLogger(tmpDir);
                getLocalPingAddr();
            }
            catch(Exception ee) {
                System.err.println(ee);
                ee.printStackTrace();
                throw new IOException(ee.toString());
            }
        }
    }

    /**
     * The pre-decrement means only the call that brings the count to zero shuts things down. The
     * ping server and the logger each sit in their own try, so a failure with the first still lets
     * the second shut down; errors are only printed.
     */
    private static synchronized void decrementInstanceCount() {
        if (--m_instances == 0) {
            try {
                if (pingserver != null) {
                    pingserver.shutdown();
                    pingserver = null;
                }
            }
            catch(Exception ee) {
                System.err.println(ee);
                ee.printStackTrace();
            }

            try {
                if (logger != null) {
                    logger.shutdown();
                    logger = null;
                }
            }
            catch(Exception ee) {
                System.err.println(ee);
                ee.printStackTrace();
            }
        }
    }

    /**
     * Creates and starts the shared ping server on first use. If construction or start throws, the
     * error is printed and null is returned, and the next call tries again.
     */
    static synchronized NodeAddr getLocalPingAddr() {
        if (pingserver == null) {
            try {
                pingserver = new TRCPPingServer();
                pingserver.start();
            }
            catch(Exception ee) {
                System.err.println(ee);
                ee.printStackTrace();
            }
        }
        return pingserver==null ? null : pingserver.getNodeAddr();
    }

	/**
	 * Constructor for creating a client-server session to a remote host.
	 *
	 * @param	   rhost    host to connect to
	 * @param	   rport    service port on remote host to connect to
	 * @param	   tmpDir   temp directory used to store temporary files
	 * @exception IOException if socket conection could not be made
	 */
	TRCP (InetAddress rhost, int rport, File tmpDir, String method) throws IOException {
        // shortcut if using same-process TRCP
        if (SuperServerImpl.m_isSuperServer && !m_no_pipe_trcp) {
            // Asks the super server for an agent in this same process that serves the given host
            // and port; the lookup runs only when this process is the super server and pipes are
            // not disabled.
            ServiceAgentImpl agent = SuperServerImpl.lookupAgent(rhost, rport);
            if (agent != null) {
                m_inPipe = new TRCPPipe();
                m_outPipe = new TRCPPipe();
                // The agent's server-side thread gets the same two pipes, so both ends of the
                // session exchange data in memory with no socket.
                agent.startServerSideThread(m_inPipe, m_outPipe, rhost);
                init(m_inPipe,m_outPipe,tmpDir,rhost);
                // Returning here skips the socket, the handshake and the instance count, which
                // apply only to socket sessions.
                return;
            }
        }
        // no same-process shortcut available
        Socket sock = new Socket(rhost,rport);
        // Client side: init writes STANDARD_MODE as its handshake.
        init(sock,tmpDir,method,false);
	}

    /**
     * Builds the pipe end of an in-process session from pipes the caller has already created.
     */
    TRCP(TRCPPipe inPipe, TRCPPipe outPipe, File tmpDir,InetAddress rhost) {
        init(inPipe,outPipe,tmpDir,rhost);
    }

	/**
	 * Constructor for creating a server-client session.
	 *
	 * @param	   sock socket on server processed request
	 * @param      tmpDir temp directory used to store temporary files
	 * @exception IOException if socket conection could not be made
	 */
	TRCP (Socket sock, File tmpDir, String method) throws IOException {
	    // Server side: init reads the client's mode int before anything else.
	    init(sock,tmpDir,method, true);
	}

    /**
     * Order matters here: the instance count and session info come first, then the streams, and
     * then the handshake. Even when a mode 1 request closes the socket inside initServerSide,
     * control returns and the remaining fields are still set.
     */
    private void init(Socket sock, File tmpDir, String method, boolean isServer) throws IOException {
        InetAddress host = sock.getLocalAddress();
        InetAddress rhost = sock.getInetAddress();
        // A loopback connection, where both ends have one address, sets m_sameIP.
        m_sameIP = host.equals(rhost);
        // determine local and remote node adresses for reporting and ETELogger initialization
        NodeAddr local = new NodeAddr(host,sock.getLocalPort());
        NodeAddr remote = new NodeAddr(rhost,sock.getPort());
        if (trcp_echomode) {
            // display warning for trcp echoing
            try {
                // The Throwable is built only to print the current call stack, labelled as not an
                // error.
                new Throwable("TRCP connection (trcp_echomode) trace (NOT an error): \n" + "local=" + local + ", remote=" + remote).printStackTrace();
            }
            catch(Exception ee) {
                ee.printStackTrace();
            }
        }

        // This is a new connection
        if (sock != null)
            incrementInstanceCount(tmpDir);
        // Records the method name, the remote and local endpoints and the temp directory for this
        // session; transferable handling later pushes and pops transaction levels on it.
        sessioninfo = new TRCPSessionInfo(method,remote,local,tmpDir);
        // communication initialization
        m_sock = sock;
        // Both directions are buffered at 4096 bytes, so a sender must call flush before it waits
        // for a reply, or the peer may never see the request.
        istream  = new DataInputStream(new BufferedInputStream(sock.getInputStream(), SIZE));
        ostream = new DataOutputStream(new BufferedOutputStream(sock.getOutputStream(), SIZE));
        // establish connection w/ other side
        if (isServer) {
            // The server reads one int, and a value of 1 ends the session at once.
            initServerSide(istream,ostream);
        }
        else {
            // The client writes its mode and flushes, which unblocks the server's first read.
            initClientSide(ostream);
        }

        m_index = 0;
        m_encryption_key = null;
        // The debug system property is read again for each instance.
        m_debug = Boolean.getBoolean("debug");

        // Fresh tables with room for 200 entries; both start empty, so indexes on both sides begin
        // at 0.
        references = new PVector(200);
        incomingReferences = new PVector(200);
        referencesSeqno = 0;
    }

    /**
     * Reads the first int the client wrote. A value of 1 asks for the GSM reference, fetched with
     * up to GSM_RETRIES attempts and sent back, after which the streams and socket are closed and
     * the session is marked closed. Any other value reads nothing further.
     */
    private void initServerSide(DataInputStream istream, DataOutputStream ostream) throws IOException {
        int mode = istream.readInt();

        // mode 1: answer with the GSM reference and close the connection
        if (mode == 1) {
            GSMInfo gsminfo = ServerConfig.getGSMInfo();
            // Connects to the host and port taken from the server's GSM configuration and returns
            // the reference as text.
            String strGSM = ORBSocketServer.connect(gsminfo.getHost(), gsminfo.getPort(), GSM_RETRIES);
            // The reference is sent as raw bytes in the platform default encoding.
            ORBSocketServer.sendIOR(strGSM.getBytes(), ostream);
            istream.close();
            ostream.close();
            m_sock.close();
            m_isClosed = true;
        }
    }

    private void initClientSide(DataOutputStream ostream) throws IOException {
        // The server blocks in readInt until this int arrives, so it is flushed immediately rather
        // than left in the buffer.
        ostream.writeInt(STANDARD_MODE);
        ostream.flush();
    }

    public boolean isClosed() {
        return m_isClosed;
    }


    /**
     * Initializes a client-server session in the same process.
     */
    private void init(TRCPPipe inPipe, TRCPPipe outPipe,File tmpDir, InetAddress rhost) {
        // Pipe sessions count as local, so m_sameIP is always true.
        m_sameIP = true;

        if (trcp_echomode) {
            // display warning for trcp echoing
            System.out.println("TRCP connection: in-process");
        }
        // Mark as in-process TRCP connection
        sessioninfo = null;

        // communication initialization
        m_inPipe = inPipe;
        m_outPipe = outPipe;
        m_remoteHostInetAddr = rhost;
        // With both streams null, every primitive send and receive goes to the pipes.
        istream  = null;
        ostream = null;
        // no version check and no connection header write

        m_index = 0;
        // Pipe sessions start with no key, just as socket sessions do.
        m_encryption_key = null;
        m_debug = Boolean.getBoolean("debug");

        // The pipe path of flush never clears these tables, though socket-only calls such as
        // sendBytes and the compressed streams also write to ostream.
        references = new PVector(200);
        incomingReferences = new PVector(200);
        referencesSeqno = 0;
    }

	/**
	 * Null for in-process sessions.
	 */
	TRCPSessionInfo getSessionInfo() {
		return sessioninfo;
	}

    /**
     * Creates the shared logger on first call. A failing constructor is printed and leaves logger
     * null, so a later call tries again.
     */
    static synchronized ETELogger getLogger(File tmpDir) {
        if (logger == null) {
            try {
                logger = new ETELogger(tmpDir);
            }
            catch(Exception ee) {
                System.err.println(ee);
                ee.printStackTrace();
            }
        }
        return logger;
    }

	/**
	 * Disconnects a socket session that was never closed explicitly, which keeps the shared
	 * instance count in step; pipe sessions have no socket and skip this.
	 */
	protected void finalize() throws Throwable {
        if (m_sock != null)
            disconnect();
    }

	/**
	 * close the socket connection
	 */
	void disconnect() throws IOException {

        // Raise exception to catch normal disconnects.
        if (trcp_echomode && m_sock != null) {
            // The exception is thrown and caught at once, only to print a stack trace naming both
            // endpoints when echo tracing is on.
            try {
                NodeAddr local = new NodeAddr(m_sock.getLocalAddress(), m_sock.getLocalPort());
                NodeAddr remote = new NodeAddr(m_sock.getInetAddress(), m_sock.getPort());
                throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_DISCONNECT, new String[]{ local.toString(), remote.toString()  }));
            }
            catch(Exception ee) {
                ee.printStackTrace();
            }
        }

        // Decrementing only while m_sock is non-null, then nulling it, means a second disconnect,
        // or finalize after disconnect, leaves the shared count alone.
        if (m_sock != null) {
            decrementInstanceCount();
            // Close errors are swallowed, so the streams still close and the remembered files are
            // still removed.
            try { m_sock.close(); } catch (Exception e) { /* Ignore allexceptions. */ }
            m_sock = null;
        }

        // Closing and nulling the streams also stops send and receive calls on the socket path;
        // later calls would take the pipe branch.
        if (istream != null) {
            try { istream.close(); } catch (Exception e) { /* Ignore allexceptions. */ }
            istream = null;
        }
        if (ostream != null) {
            try { ostream.close(); } catch (Exception e) { /* Ignore allexceptions. */ }
            ostream = null;
        }

        // Deletes the temp files received during this session, provided remembering was enabled
        // when they arrived.
        removeRememberedFiles();
	}

    /**
     * Pipe sessions return the address given at construction; socket sessions ask the socket for
     * its peer.
     */
    InetAddress getRemoteHost() {
        if (m_remoteHostInetAddr != null)
            return m_remoteHostInetAddr;
        else
            return m_sock.getInetAddress();
    }

	/**
	 * generates a random session key of eight digits.
	 */
	static String generateSessionKey()
	{
        // Math.abs of a random long gives a run of decimal digits. While the text is shorter than
        // 8 characters, the digits of another random long are appended, and the first 8 are kept.
        // Example: 4021 then 77019 gives 402177019, cut to 40217701.
        String str = Long.toString(Math.abs(m_random.nextLong()));

        while (str.length() < 8)
            str += Long.toString(Math.abs(m_random.nextLong()));
        return str.substring(0,8);
    }

	/**
	 * Bytes counted since the last flush.
	 */
	int getTransLength()
	{
        return m_index;
    }

	/**
	 * Resets the byte count in both modes. Only a socket session flushes the stream and clears
	 * both reference tables; on pipe sessions the tables keep growing across flushes.
	 */
	void flush() throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.flush() " + m_index + " bytes.");
        m_index = 0;
        if (ostream != null) {
            ostream.flush();
            // After this, indexes restart at 0. The peer must also clear its incoming table at the
            // matching point, which it does by calling flush itself, or later indexes point at the
            // wrong holders.
            references.removeAllElements();
            incomingReferences.removeAllElements();
            referencesSeqno = 0;
        }
        else {
            // ignore - TRCPPipe does not have flush
        }
	}

	/**
	 * Writes a presence flag and, for a non-null object, a table index. An object already in
	 * references (PVector.find) gets its old index and the method returns false, so the caller
	 * writes no body. A new object takes referencesSeqno and returns true. Example: a string sent
	 * twice after a flush gives true,0,body and then true,0.
	 */
	private boolean sendReference(Object ref) throws IOException {
        boolean must_be_sent = false;
        sendboolean(ref != null);
        if (ref != null) {
            int i = references.find(ref);
            if (i >= 0) {
                // hit
                sendinteger(i);
                if (DebugLog.TRCP_DETAILS.isDebugEnabled())
                    DebugLog.TRCP_DETAILS.debug("Send reference hit for " + i);
            }
            else {
                sendinteger(referencesSeqno);
                references.addElement(ref);
                referencesSeqno++;
                must_be_sent = true;
            }
        }
        return must_be_sent;
    }

    /**
     * Mutable slot that receiveReference places in incomingReferences before the object is read,
     * so the slot's index is taken in the same order as on the sender, even though the object is
     * filled in afterwards.
     */
    private class Holder {
        private Object object;
        { object = null; }
        Object getObject()
        { return object; }
        void setObject(Object obj)
        { object = obj; }
    }

    /**
     * Mirror of sendReference. A false flag yields null. An index below the table size is a hit
     * and returns the stored holder, which is already filled. Any other index is treated as a new
     * object, and an empty holder is appended at the end whatever the index value. The caller
     * reads the body into an empty holder.
     */
    private Holder receiveReference() throws IOException, EOFException
    {
        boolean has_ref = receiveboolean();
        Holder ref = null;
        if (has_ref) {
            int index = receiveinteger();
            if (index < incomingReferences.size()) {
                if (DebugLog.TRCP_DETAILS.isDebugEnabled())
                    DebugLog.TRCP_DETAILS.debug("Receive reference hit for " + index);
                ref = (Holder)incomingReferences.elementAt(index);
            }
            else {
                if (DebugLog.TRCP_DETAILS.isDebugEnabled())
                    DebugLog.TRCP_DETAILS.debug("Receive reference miss for " + index);
                ref = new Holder();
                incomingReferences.addElement(ref);
            }

        }
        return ref;
    }

	/**
	 * Send a <code>Boolean</code> value to the remote host.
	 *
	 * @param  	val  a Boolean object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendBoolean( Boolean val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendBoolean() called " + val);
        // Wrapper types go out as a presence boolean and, when non-null, the primitive; the
        // matching receive method reads the pair in the same order, and null comes back as null.
        sendboolean(val != null);
        if (val != null) sendboolean(val.booleanValue());
	}

	/**
	 * Send a <code>boolean</code> value to the remote host.
	 *
	 * @param  	val  a boolean value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendboolean( boolean val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendboolean() called " + val);
        // Socket sessions write to the buffered stream; pipe sessions hand the value straight to
        // the pipe.
        if (ostream != null) {
            ostream.writeBoolean(val);
        }
        else {
            m_outPipe.sendboolean(val);
        }
        // One byte per boolean in the transfer count.
        m_index++;
	}

	/**
	 * Send an array of <code>byte</code> value to the remote host
	 *
	 * @param  	barray  bytes to send
	 * @param  	size    number of bytes to send
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendBytes( byte[] barray, int size) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendBytes() called " + barray + ", " + size);
		// The length goes first so receiveBytes can check it against its buffer before reading.
		// The bytes themselves always go to ostream, so this method works only on a socket
		// session.
		sendinteger(size);
        // On OS/390 the buffer is decoded with the platform charset and re-encoded as ISO 8859-1,
        // and the first size bytes of the result overwrite the caller's array before it is
        // written.
        if (m_isOS390) {
            String tmps = new String(barray);
            byte[] newbt = tmps.getBytes(ENCODING);
            System.arraycopy(newbt, 0, barray, 0, size);
        }
		ostream.write(barray, 0, size);
		// The count adds the payload size; the int prefix was already counted by sendinteger.
		m_index += size;
	}

	/**
	 * Send a <code>Character</code> value to the remote host.
	 *
	 * @param  	val  a Character object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendCharacter( Character val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendCharacter() called " + val);
        // A null Character writes only the false flag.
        sendboolean(val != null);
        if (val != null) sendcharacter(val.charValue());
	}

	/**
	 * Send a <code>character</code> value to the remote host.
	 *
	 * @param  	val  a character value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendcharacter( char val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendcharacter() called " + val);
        if (ostream != null) {
            ostream.writeChar(val);
        }
        else {
            m_outPipe.sendcharacter(val);
        }
        // A char counts as 2 bytes, the width writeChar uses.
        m_index += 2;
	}

	/**
	 * Send a <code>Class</code> value (fully classified class name) to the remote host
	 *
	 * @param  	val  
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendClass(Class val) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendClass() called " + val);
        // Only the class name travels, as a referenced string. A null class becomes a null string,
        // which receiveClass turns back into null.
        sendString(val==null ? null : val.getName());
	}

	/**
	 * Send a <code>Date</code> value to the remote host.
	 * The Date value is converted to a long value and sent.
	 *
	 * @param  	val  a Date object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendDate(Date val) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendDate() called " + val);
        sendboolean(val != null);
        // Dates travel as epoch milliseconds, 8 bytes, behind a presence flag; receiveDate
        // rebuilds them with new Date(long).
        if (val != null) sendlong(val.getTime());
	}

	/**
	 * Send a <code>Double</code> value to the remote host.
	 *
	 * @param  	val  a Double object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendDouble( Double val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendDouble() called " + val);
        sendboolean(val != null);
        if (val != null) senddouble(val.doubleValue());
	}

	/**
	 * Send a <code>double</code> value to the remote host.
	 *
	 * @param  	val  a double value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void senddouble( double val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.senddouble() called " + val);
        if (ostream != null) {
            ostream.writeDouble(val);
        }
        else {
            m_outPipe.senddouble(val);
        }
        // A double counts as 8 bytes.
        m_index += 8;
	}

	/**
	 * Send an encrypted <code>String</code> value to the remote host.
	 *
	 * @param  	str  String to be encrypted and sent over.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendEncryptedString( String str ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendEncryptedString() called");
        // The flag records whether this side holds a key, not whether str itself is null.
        // receiveEncryptedString decrypts any non-null string whenever the flag is true, using its
        // own key.
        sendboolean(m_encryption_key != null);
        if	(str == null)
            sendString(str);
        else if (m_encryption_key == null)
            sendString(str);
        else
            sendString( DES.encrypt(str,m_encryption_key) );
	}

	/**
	 * Send an <code>Exception</code> that occured on the remote host.
	 *
	 * @param  	val  Exception object to send
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendException( Exception val ) throws IOException
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug(val);
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendException() called " + val);
        // The class name and message follow only the first time this exception object is sent
        // since the last flush; a repeat writes just its index. A BaseException also sends its
        // bundle and parameter list, which receiveException reads back after it rebuilds the
        // object.
        if (sendReference(val)) {
            sendClass(val.getClass());
            sendString(val.getMessage());
            if (val instanceof BaseException)
            {
                sendString(((BaseException)val).getBundle());
                sendStringArrayList(((BaseException)val).getParameters());
            }
        }
	}

    public ArrayList receiveStringArrayList() throws IOException
    {
        // Reads a count and then that many strings. A count of 0 gives an empty list, and a
        // negative count makes the ArrayList constructor throw IllegalArgumentException.
        int size = receiveinteger();
        ArrayList list = new ArrayList(size);
        for (int j = 0; j < size; j++)
            list.add(receiveString());
        return list;
    }

    public void sendStringArrayList(ArrayList list) throws IOException 
    {
        // A null list is sent as size 0, so the receiver always gets an empty list rather than
        // null; each element is sent as its toString() text.
        int size = 0;
        if (list != null)
            size = list.size();
        sendinteger(size);
        if (size > 0) 
        {
            for (int j = 0; j < size; j++)
                sendString(list.get(j).toString());
        }
    }


	/**
	 * Send the path of a File to the remote host.
	 *
	 * @param  	filename File whose path is sent
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendFile( File filename ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendFile() called " + filename);
        // Only the path string is sent. The file content stays where it is, and receiveFile builds
        // a new File from the path.
        if (sendReference(filename))
            sendString(filename.getPath());
	}

	/**
	 * Send a <code>Float</code> value to the remote host.
	 *
	 * @param  	val  a Float object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendFloat( Float val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendFloat() called " + val);
        sendboolean(val != null);
        // A float counts as 4 bytes in sendfloat.
        if (val != null) sendfloat(val.floatValue());
	}

	/**
	 * Send a <code>float</code> value to the remote host.
	 *
	 * @param  	val  a float value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendfloat( float val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendfloat() called " + val);
        if (ostream != null) {
            ostream.writeFloat(val);
        }
        else {
            m_outPipe.sendfloat(val);
        }
        m_index += 4;
	}

	/**
	 * Sent IP address (to form java.net.URL)
	 *
	 * @param  	val  InetAddroess to be sent to specify end of URL used to open Streams
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendInetAddress( InetAddress val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendInetAddress() called " + val);
        // Sends the numeric address text, which receiveInetAddress turns back into an address with
        // InetAddress.getByName.
        if (sendReference(val)) sendString(val.getHostAddress());
	}

    public void sendURLs( java.net.URL[] urls ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendURLs() called ");
        // On the first send of this array since the last flush, the count goes out and each URL
        // follows as its string form; a repeat sends only its index.
        if (sendReference(urls)) {
            sendinteger(urls.length);
            for (int i = 0; i < urls.length; i++)
                sendString(urls[i].toString());
        }
	}

    public URL[] receiveURLs() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveURLs() called");
        // The holder is taken before the length is read, so its slot index matches the one the
        // sender gave the array.
        Holder ref = receiveReference();
        URL[] urls = null;
        if (ref != null) {
            urls = (URL[])ref.getObject();
            if (urls == null)
            {
                int length = receiveinteger();
                urls = new URL[length];
                // The array is placed in the holder before the element strings are read, and each
                // string takes its own table slot after it; new URL throws on malformed text.
                ref.setObject(urls);
                for (int i = 0; i < length; i++)
                    urls[i] = new URL(receiveString());
            }
        }
        return urls;
	}

    public void sendProperties( Properties properties ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendProperties() called ");
        // Referenced once per flush, like the other collections; a repeat writes no entries.
        if (sendReference(properties)) {
            sendinteger(properties.size());
	    
            // keys() and elements() of the same Hashtable walk the entries in the same order, so
            // the n-th key pairs with the n-th value. Keys and values that are not Strings fail
            // the casts below.
            Enumeration keys = properties.keys();
            Enumeration element = properties.elements();
            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                String el = (String)element.nextElement();
                sendString(key);
                sendString(el);
            }
        }
    }

    public Properties receiveProperties() throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveProperties() called");
        // Same reference handling as receiveURLs. The empty Properties goes into the holder before
        // any key or value is read.
        Holder ref = receiveReference();
        Properties properties = null;
        if (ref != null) {
            properties = (Properties)ref.getObject();
            if (properties == null)
            {
                int length = receiveinteger();
                properties = new Properties();
                ref.setObject(properties);
                for (int i = 0; i < length; i++) {
                    String key = receiveString();
                    String element = receiveString();
                    // Keys and values are stored with put, not setProperty, as plain strings.
                    properties.put(key,element);
                }
            }
        }
        return properties;
    }

	/**
	 * Send a <code>Short</code> value to the remote host.
	 *
	 * @param  	val  a Short object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendShort( Short val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendShort() called " + val);
        sendboolean(val != null);
        // A short counts as 2 bytes in sendshort.
        if (val != null) sendshort(val.shortValue());
	}

	/**
	 * Send a <code>short</code> value to the remote host.
	 *
	 * @param  	val  a short value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendshort( short val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendshort() called " + val);
        if (ostream != null) {
            ostream.writeShort(val);
        }
        else {
            m_outPipe.sendshort(val);
        }
        m_index += 2;
	}


	/**
	 * Send a <code>Integer</code> value to the remote host.
	 *
	 * @param  	val  a Integer object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendInteger( Integer val ) throws IOException
	    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendInteger() called " + val);
        sendboolean(val != null);
        // A null Integer writes only the false flag, so the receiver's receiveInteger returns
        // null.
        if (val != null) sendinteger(val.intValue());
	}

	/**
	 * Send a <code>int</code> value to the remote host.
	 *
	 * @param  	val  a int value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendinteger( int val ) throws IOException
	    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendinteger() called " + val);
        if (ostream != null) {
            ostream.writeInt(val);
        }
        else {
            m_outPipe.sendinteger(val);
        }
        // An int counts as 4 bytes.
        m_index += 4;
	}

	/**
	 * Send a <code>Long</code> value to the remote host.
	 *
	 * @param  	val  a Long object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendLong( Long val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendLong() called " + val);
        sendboolean(val != null);
        // A long counts as 8 bytes in sendlong.
        if (val != null) sendlong(val.longValue());
	}

	/**
	 * Send a <code>long</code> value to the remote host.
	 *
	 * @param  	val  a long value.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendlong( long val ) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendlong() called " + val);
        if (ostream != null) {
            ostream.writeLong(val);
        }
        else {
            m_outPipe.sendlong(val);
        }
        m_index += 8;
	}

	/**
	 * Send a <code>String</code> to the remote host.  This method will hande internal references
     * to Strings.
     *
	 * @param  	val  String object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendString( String val ) throws IOException
	    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendString() called " + val);
        if (ostream != null) {
            // On a socket, the text is written with writeUTF only when sendReference reports it
            // new; a repeat or a null writes just the reference. The count adds the char length
            // plus 4, not the encoded byte size.
            if (sendReference(val)) {
                ostream.writeUTF(val);
                m_index = m_index + val.length() + 4;
            }
        }
        else {
            // Pipe sessions pass the string itself, with no reference numbering.
            m_outPipe.sendString(val);
            m_index = m_index + val.length();
        }
	}

	/**
	 * Send a <code>ContainerVersion</code> object to the remote host.
	 *
     * @param  	cv ContainerVersion object to be sent.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendContainerVersion(ContainerVersion cv) throws Exception {
        // Container
        sendTransferable(cv);
        // Versionable within the container version;
        sendTransferable((Transferable)cv.getVersionable());
    }

	/**
	 * Receive a <code>ContainerVersion</code> object.
	 *
     * @param  	tmpdir temporary directory to create any necessary temporary files
     * @exception IOException if an I/O error occurs.
	 */
    public ContainerVersion receiveContainerVersion(File tmpdir) throws EOFException, IOException, Exception {
        // Container
        ContainerVersion cv = (ContainerVersion)receiveTransferable(tmpdir);
        // Versionable within the container version;
        cv.setVersionable((Versionable)receiveTransferable(tmpdir));
        // The versionable is read as a second headed transferable and attached to the container,
        // matching the two sends in sendContainerVersion.
        return cv;
    }

	/**
	 * Send a <code>Transferable</code> object to the remote host.
	 *
     * Transferables are used for passing objects between two different processes.
     *
     * @param  	val Transferable object.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendTransferable(Transferable val) throws
	Exception {
        // Each headed transferable takes a fresh id from the shared counter, cast to int, so the
        // id matches only within this one header and trailer pair.
        int tid = (int)getCounter();
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendTransferable() called " + val + ", " + tid);
        if (ostream != null) {
            // Header and trailer frame the value even when it is a repeat and only its index sits
            // between them; receiveTransferable reads the same frame in both cases.
            writeTransferableHeader(tid, val);
            if (sendReference(val)) {
                // The class name goes before the body so the receiver can build an instance by
                // reflection before calling unmarshal.
                sendString(val.getClass().getName());
                // Increment the transaction level
                sessioninfo.pushTransLevel();
                val.marshal(this);
                // Decrement the transaction level
                sessioninfo.popTransLevel();
            }
            writeTransferableTrailer(tid);
        }
        else {
            // Pipe sessions pass the object itself through the pipe, with no frame, no reference
            // numbering and no marshalling here.
            m_outPipe.sendTransferable(val);
        }
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendTransferable() finished for " + val + ", " + tid);
	}

    /**
     * Same body as sendTransferable, but with no header, trailer or transaction level; the peer
     * must read it with receiveTransferableWithoutHeader, or the framing falls out of step.
     */
    public void sendTransferableWithoutHeader(Transferable val) throws Exception 
    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendTransferableWithoutHeader() called " + val);
        if (sendReference(val)) 
        {
            sendString(val.getClass().getName());
            val.marshal(this);
        }
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendTransferableWithoutHeader() finished for " + val);
    }

    private void writeTransferableHeader(int tid,Transferable val)
	throws IOException {
        // Header layout is marker, id, marker: 2 + 4 + 2 bytes.
        sendshort(TRANSFERABLE);
        sendinteger(tid);
        sendshort(TRANSFERABLE);
    }

    /**
     * Reads eight bytes and checks only the two markers. The id is returned unchecked so
     * readTransferableTrailer can compare it with the trailer's.
     */
    int readTransferableHeader() throws IOException, EOFException, TransformerException {
        short begin = receiveshort();
        int tid = receiveinteger();
        short end = receiveshort();

        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.readTransferableHeader called " + begin + ", " + tid + ", " + end);

        if (begin!=TRANSFERABLE ||
            end!=TRANSFERABLE) {
            // The exception carries the markers read, the marker expected and the id, for the
            // error message.
            throw new TransferableHeaderException("ErrorMessages", ErrorMessages.m_TRCP_HEADER_ERROR,
                                                  new String[] {
                                                      begin + "",
                                                      end + "",
                                                      TRANSFERABLE + "",
                                                      tid + "",
                                                      TRANSFERABLE + "" });
        }

        return tid;
    }

    private void writeTransferableTrailer(int tid)
	throws IOException {
        // Trailer layout mirrors the header, with the end marker: 2 + 4 + 2 bytes.
        sendshort(TRANSFERABLE_END);
        sendinteger(tid);
        sendshort(TRANSFERABLE_END);
    }

    /**
     * Reads marker, id and marker in that order, into the locals named begin, end and tid_final.
     * It requires both markers to equal TRANSFERABLE_END and the id to equal the one from the
     * header.
     */
    private void readTransferableTrailer(int tid)
	throws IOException, EOFException, TransformerException {
        short begin = receiveshort();
        int end = receiveinteger();
        short tid_final = receiveshort();

        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.readTransferableTrailer called " + begin + ", " + end + ", " + tid_final);

        if (begin!=TRANSFERABLE_END ||
            tid_final!=TRANSFERABLE_END ||
            end!=tid) {
            throw new TransferableHeaderException("ErrorMessages", ErrorMessages.m_TRCP_TRAILER_ERROR,
                                                  new String[] {
                                                      begin + "",
                                                      end + "",
                                                      tid_final + "",
                                                      TRANSFERABLE + "",
                                                      tid + "",
                                                      TRANSFERABLE + "" });
        }
    }

	/**
     * Send an <code>Integer</code> size to the remote host.
	 *
     * @param  	x size to send
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendSize(Integer x) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendSize() called " + x);
        // Sends the plain int with no presence flag, so a null Integer throws NullPointerException
        // before anything is written.
        sendinteger(x.intValue());
    }

	/**
	 * Send a stream of data to the remote host.
     * This method is used to minimize the amount of file I/O.  The process should move
     * from a source to a destination without having to write the information to disk
     * between these two points.
     *
     * @param stream to be sent to the client
     * @exception IOException if an I/O error occurs
	 */
    public void sendStream(InputStream stream) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendStream() called " + stream);
        // A null stream writes only the false flag; receiveStream then returns null.
        sendboolean(stream != null);
        if (stream != null) {
            byte[] buf=new byte[SIZE];
            int i=0;
            int marker=0;
            // readBlock fills the whole 4096-byte buffer unless the input ends, so every block
            // before the last is full.
            while ((i=readBlock(stream, buf))!=-1) {
                // a single byte is sent as a two-byte block; the end marker -1 flags the padding
                if (i == 1) {
                    // A read of one byte can only be the tail of the data. It goes out as a 2-byte
                    // block, the data byte plus whatever was left in buf[1], because a 1-byte
                    // block is reserved for the end marker; marker -1 tells the receiver to keep
                    // only the first byte.
                    sendBytes(buf, i+1);
                    marker = -1;
                    break;
                }
                else
                    sendBytes(buf, i);
            }
            // mark end of stream
            buf[0] = (byte)marker;
            // The final 1-byte block holds the marker: 0 after ordinary blocks, -1 after a padded
            // one. Example: 4097 bytes go out as a 4096-byte block, a 2-byte block and marker -1,
            // while empty input sends only the marker 0 block.
            sendBytes(buf, 1);
            // The caller's stream is closed once it has been sent.
            stream.close();
        }
	}

	/**
	 * Send a stream of data to the remote host with compression.
     * This method is used to minimize the amount of file I/O.  The process should move
     * from a source to a destination without having to write the information to disk
     * between these two points.
     *
     * @param stream to be sent to the client
     * @exception IOException if an I/O error occurs
	 */
    public void sendCompressedStream(InputStream stream) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendCompressedStream() called " + stream);
        sendboolean(stream != null);
        if (stream != null) {
            byte[] inbuf=new byte[SIZE];
            byte[] outbuf=new byte[SIZE];
            // Each compressed chunk is written straight to ostream as an int length and bytes,
            // bypassing sendBytes and the byte count. No end marker follows; the receiver stops
            // when its Inflater reports the deflate stream finished.
            Deflater def = new Deflater();
            int i=0;
            while ((i=stream.read(inbuf))>=0) {
                def.setInput(inbuf, 0, i);
                // Drains output until the deflater asks for more input, so each chunk is at most
                // 4096 bytes, the size of outbuf and of the receiver's input buffer.
                while (!def.needsInput()) {
                    int len = def.deflate(outbuf);
                    if (len > 0) {
                        ostream.writeInt(len);
                        ostream.write(outbuf, 0, len);
                    }
                }
            }
            // finish() followed by draining until finished() writes the remaining data and the
            // stream end that receiveCompressedStream waits for.
            def.finish();
            while (!def.finished()) {
                int len = def.deflate(outbuf);
                if (len > 0) {
                    ostream.writeInt(len);
                    ostream.write(outbuf, 0, len);
                }
            }
            stream.close();
            // end() releases the deflater's native resources; the stream was already closed.
            def.end();
        }
	}

    /**
     * Allow the client access to the specified Socket's input stream.
     * This method is called from the server to offer a stream
     * to the client.  The client obtains the address with
     * {@link #receiveSocketInputStream()} and opens the stream with
     * {@link #realizeSocketInputStream(NodeAddr)}.
     *
     * @param stream the stream to be offered to the client.
     */
    public void sendSocketInputStream(InputStream stream) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendSocketInputStream() called " + stream);
        try {
            // TransSocketStream serves the stream at its own address. That address and port are
            // sent first, and the serving thread starts only afterwards; any failure is rethrown
            // as IOException carrying the original's text.
            TransSocketStream transsock = new TransSocketStream(stream);
            NodeAddr addr = transsock.getNodeAddr();
            sendInetAddress(addr.getInetAddress());
            sendinteger(addr.getPort());
            transsock.start();
        }
        catch(Exception ee) {
            throw new IOException(ee.toString());
        }
    }

    public void sendVector(Vector list) throws Exception {
        // Headed form; the peer must call receiveVector.
        sendVector(list, true);
    }

    public void sendVectorWithoutHeader(Vector list) throws Exception 
    {
        // Headerless form; the peer must call receiveVectorWithoutHeader.
        sendVector(list, false);
    }

    private void sendVector(Vector list, boolean withHeader) throws Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendVector() called " + list);
        // The Vector is referenced once per flush. Every element must be a Transferable, or the
        // cast throws partway through, after the count has been written.
        if (sendReference(list) ) {
	    sendinteger(list.size());
	    for (int i=0;i<list.size(); i++) {
                if (withHeader)
                    sendTransferable((Transferable)list.elementAt(i));
                else
                    sendTransferableWithoutHeader((Transferable)list.elementAt(i));                    
	    }
	}
    }

    public void sendArrayList(ArrayList list) throws Exception 
    {
        // Headed form; the peer must call receiveArrayList.
        sendArrayList(list, true);
    }

    public void sendArrayListWithoutHeader(ArrayList list) throws Exception 
    {
        // Headerless form; the peer must call receiveArrayListWithoutHeader.
        sendArrayList(list, false);
    }

    private void sendArrayList(ArrayList list, boolean withHeader) throws Exception 
    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendArrayList() called " + list);
        // Same layout as sendVector: reference, count, then each element, with or without a frame.
        if (sendReference(list) ) 
        {
	    sendinteger(list.size());
	    for (int i=0;i<list.size(); i++) 
                if (withHeader)
                    sendTransferable((Transferable)list.get(i));
                else
                    sendTransferableWithoutHeader((Transferable)list.get(i));                    
	    
        }
    }

	/**
	 * Send an array of ContainerVersions to the remote host.
	 *
     * @param     	list array to be sent to remote host.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendContainerVersionArray(ContainerVersion[] list) throws Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendContainerVersionArray() called " + list);
        // Elements are always sent headed, so the peer reads them with
        // receiveContainerVersionArray, which uses receiveTransferable.
        if (sendReference(list) ) {
	    sendinteger(list.length);
	    for (int i=0;i<list.length; i++) {
		sendTransferable(list[i]);
	    }
	}
    }

	/**
	 * Send an array of Transferables to the remote host.
	 *
     * @param     	list array to be sent to remote host.
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendTransferableArray(Transferable[] list) throws Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendTransferableArray() called " + list);
        // Elements are always sent headed, matching receiveTransferableArray.
        if (sendReference(list) ) {
	    sendinteger(list.length);
	    for (int i=0;i<list.length; i++) {
		sendTransferable(list[i]);
	    }
	}
    }

	/**
	 * Send an array of Strings to the remote host.
	 *
     * @param     	list Array of Strings to be sent to the remote host
	 * @exception IOException if an I/O error occurs.
	 */
    public void sendStringArray(final String[] list) throws Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendStringArray() called " + list);
        // Each element goes through sendString and takes its own reference, so a string repeated
        // inside the array is sent once.
        if (sendReference(list) ) {
	    sendinteger(list.length);
	    for (int i=0;i<list.length; i++) {
                sendString(list[i]);
	    }
	}
    }

	/**
	 * Receive a <code>Boolean</code> object.
	 *
     * @return  	Boolean boolean object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Boolean receiveBoolean() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveBoolean() called");
        // Java evaluates the flag read before the value read, the same order in which sendBoolean
        // wrote them.
        return receiveboolean()?new Boolean(receiveboolean()):null;
    }

	/**
	 * Receive a <code>boolean</code> value.
	 *
     * @return  	boolean primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public boolean receiveboolean() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveboolean() called");
        boolean b;
        m_index++;
        // Socket sessions read from the buffered stream; a closed peer makes readBoolean throw
        // EOFException.
        if (istream != null) {
            b = istream.readBoolean();
        }
        else {
            b = m_inPipe.receiveboolean();
        }
        return b;
	}


	/**
	 * Receive a <code>Character</code> object.
	 *
     * @return  	Character char object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Character receiveCharacter() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveCharacter() called");
        // A false flag returns null without reading a char.
        return receiveboolean()?new Character(receivecharacter()):null;
	}

	/**
	 * Receive a <code>char</code> value.
	 *
     * @return  	char primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public char receivecharacter() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receivecharacter() called");
        char ch;
        m_index += 2;
        if (istream != null) {
            ch = istream.readChar();
        }
        else {
            ch = m_inPipe.receivecharacter();
        }
        return ch;
	}

	/**
	 * Receive a <code>Class</code> object.
	 *
     * @return  	Class object from the specified class name.
     * @exception IOException if an I/O error occurs.
	 * @exception ClassNotFoundException the class that was sent is not available
	 */
    public Class receiveClass() throws EOFException, IOException, ClassNotFoundException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveClass() called");
        String val = receiveString();
        // The class name is resolved through TRCP's own class loader without initializing the
        // class; an unknown name throws ClassNotFoundException.
        return (val==null?null:Class.forName(val, false, TRCP.class.getClassLoader()));
	}

	/**
	 * Receive a <code>Date</code> object.
	 *
     * @return  	Date object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Date receiveDate() throws IOException, EOFException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveDate() called");
        // Rebuilds the Date from the epoch milliseconds sendDate wrote.
        return receiveboolean()?new Date(receivelong()):null;
    }

	/**
	 * Receive a <code>Double</code> object.
	 *
     * @return  	Double double object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Double receiveDouble() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveDouble() called");
        return receiveboolean()?new Double(receivedouble()):null;
	}

	/**
	 * Receive a <code>double</code> value.
	 *
     * @return  	Double double object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public double receivedouble() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receivedouble() called");
        double dbl;
        m_index += 8;
        if (istream != null) {
            dbl = istream.readDouble();
        }
        else {
            dbl = m_inPipe.receivedouble();
        }
        return dbl;
	}

	/**
	 * Receive a <code>String</code> value.
     * The String received has been encrypted.
     * This method automatically decrypts the String.
     * This string has been encrypted by DES encryption algorithm.
     * The decryption key is the session key specified by this encyrption.
	 *
     * @exception IOException if an I/O error occurs.
	 * @exception Exception
	 */
    public String receiveEncryptedString() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveEncryptedString() called");
        // The flag is read before the string, in sendEncryptedString's order; a null string is
        // returned without decryption.
        boolean crypted = receiveboolean();
        String rtn = receiveString();
        if (rtn != null)
            if	(crypted==true)
                rtn = DES.decrypt(rtn,m_encryption_key );
        return rtn;
	}

	/**
	 * Receive a <code>Exception</code>.
	 *
     * @return  	Exception object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 * @exception Exception
	 */
    public Exception receiveException() throws EOFException, IOException, Exception
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveException() called");
        // The holder is taken first so its slot matches the sender's index for this exception; a
        // repeat returns the instance built earlier.
        Holder ref = receiveReference();
        Exception rtn = null;
        if (ref != null) {
            rtn = (Exception)ref.getObject();
            if (rtn == null) 
            {
                Class	rexceptclass = receiveClass();
                String	rmessage = receiveString();
                // The named class must be an Exception subtype; otherwise ClassCastException
                // carries its name, or null when no name arrived.
                if (rexceptclass == null || !Exception.class.isAssignableFrom(rexceptclass))
                    throw new ClassCastException(rexceptclass == null ? "null" : rexceptclass.getName());

                // Requires a public constructor taking one String. getConstructor throws
                // NoSuchMethodException otherwise, and the received message becomes the
                // constructor argument.
                Constructor cons = rexceptclass.getConstructor(new Class[] {Class.forName("java.lang.String")});
                rtn = (Exception)cons.newInstance(new Object[] {rmessage});
                // Bundle and parameters are read only for a BaseException, mirroring
                // sendException; the strings read here take table slots after this exception's.
                if (rtn instanceof BaseException)
                {
                    ((BaseException)rtn).setBundle(receiveString());
                    ((BaseException)rtn).setParameters(receiveStringArrayList());
                }
                // The holder is filled only after all fields are read, so later indexes to this
                // exception return the same instance.
                ref.setObject(rtn);
            }
        }
        return rtn;
	}


	/**
	 * Receive a <code>File</code> path from the remote host.
	 *
     * @return  	File object for the received path.
     * @exception IOException if an I/O error occurs.
	 */
    public File receiveFile() throws EOFException, IOException, Exception
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveFile() called");
        Holder ref = receiveReference();
        File rtn = null;
        if (ref != null) {
            rtn = (File)ref.getObject();
            if (rtn == null) 
            {
                // Builds a File from the path text alone; no file content is transferred.
                rtn = new File(receiveString());
                ref.setObject(rtn);
            }
        }

        return rtn;
	}

	/**
	 * Receive a <code>Float</code> object.
	 *
     * @return  	Float float object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Float receiveFloat() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveFloat() called");
        // A false flag returns null without reading the float.
        return receiveboolean()?new Float(receivefloat()):null;
    }

	/**
	 * Receive a <code>float</code> value.
	 *
     * @return  	Float float object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public float receivefloat() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receivefloat() called");
        float lng;
        m_index += 4;
        if (istream != null) {
            lng = istream.readFloat();
        }
        else {
            lng = m_inPipe.receivefloat();
        }
        return lng;
	}

	/**
	 * Receive a <code>InetAddress</code>.
	 * The host address is used to construct a java.net.URL and generate an InputStream.
	 *
     * @return InetAddress host address
     * @exception IOException if an I/O error occurs.
	 * @exception Exception
	 */
    public InetAddress receiveInetAddress() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveInetAddress() called");
        Holder ref = receiveReference();
        InetAddress rtn = null;
        if (ref != null) {
            rtn = (InetAddress)ref.getObject();
            if (rtn == null) 
            {
                // getByName on the numeric text sendInetAddress wrote, which the library parses
                // without a name lookup.
                rtn = InetAddress.getByName(receiveString());
                ref.setObject(rtn);
            }
        }
        return rtn;
	    }

	/**
	 * Receive a <code>Short</code> object.
	 *
     * @return  	Short short primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Short receiveShort() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveShort() called");
        // A false flag returns null without reading the short.
        return receiveboolean()?new Short(receiveshort()):null;
	}

	/**
	 * Receive a <code>short</code> value.
	 *
     * @return  	short primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public short receiveshort() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveshort() called");
        short s;
        m_index += 2;
        if (istream != null) {
            s = istream.readShort();
        }
        else {
            s = m_inPipe.receiveshort();
        }
        return s;
	}

	/**
	 * Receive a <code>Integer</code> object.
	 *
     * @return  	Integer short primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Integer receiveInteger() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveInteger() called");
        // A false flag returns null without reading the int.
        return receiveboolean()?new Integer(receiveinteger()):null;
	}

	/**
	 * Receive a <code>int</code> value.
	 *
     * @return  	int primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public int receiveinteger() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveinteger() called");
        int i;
        m_index += 4;
        if (istream != null) {
            i = istream.readInt();
        }
        else {
            i = m_inPipe.receiveinteger();
        }
        return i;

	}

	/**
	 * Receive a <code>Long</code> object.
	 *
     * @return  	Long short primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public Long receiveLong() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveLong() called");
        // A false flag returns null without reading the long.
        return receiveboolean()?new Long(receivelong()):null;
	}

	/**
	 * Receive a <code>long</code> value.
	 *
     * @return  	long primitive object from the specified RPC stream.
     * @exception IOException if an I/O error occurs.
	 */
    public long receivelong() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receivelong() called");
        long l;
        m_index += 8;
        if (istream != null) {
            l = istream.readLong();
        }
        else {
            l = m_inPipe.receivelong();
        }
        return l;
	}

	/**
	 * Receive a <code>String</code> value.  This method manages
     * the input of Strings across the supported protocol.
     *
     * This method deals with internal references to Strings.
     *
	 * @return String string of data received from the remote host
     * @exception EOFException, IOException
     * @see TRCP
	 */
    public String receiveString() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveString() called");
        String value = null;
        // Socket path mirrors sendString: a repeat returns the string already stored in its
        // holder, a new one is read with readUTF and stored, and a false flag yields null.
        if (istream != null) {
            Holder ref = receiveReference();
            if (ref != null) {
                value = (String)ref.getObject();
                if (value == null) {
                    value = istream.readUTF();
                    m_index = m_index + value.length() + 4;
                    ref.setObject(value);
                }
            }
        }
        else {
            // Pipe sessions take the string straight from the pipe, with no reference numbering.
            value = m_inPipe.receiveString();
            m_index = m_index + value.length();
        }
        return value;
	}

	/**
	 * Receive a <code>Transferable</code> value from the remote host.
     * This method call the Transferable's unmarshal method.
     *
	 * @return  	Transferable object from the RPC stream.
     * @exception IOException if an I/O error occurs.
	 * @exception EOFException, Exception
	 */
    public Transferable receiveTransferable(File tmpdir) throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveTransferable() called ");
        String classname = null;
        Transferable trans = null;
        if (istream != null) {
            // The header comes before the reference, in sendTransferable's order, and the trailer
            // is checked after the body, or after a repeat's bare index.
            int tid = readTransferableHeader();
            Holder ref = receiveReference();
            if (ref != null) {
                trans = (Transferable)ref.getObject();
                if (trans == null) 
                {
                    // Increment the transaction level
                    sessioninfo.pushTransLevel();
                    try
                    {
                        classname = receiveString();
                        // loadTransferableClass checks that the class implements Transferable, and
                        // newInstance needs an accessible no-argument constructor.
                        trans = (Transferable)loadTransferableClass(classname).newInstance();
                        // Stored before unmarshal so an index inside the body that points back at
                        // this object resolves to the same instance rather than a fresh one.
                        ref.setObject(trans);
                        trans.unmarshal(this,tmpdir);
                    }
                    catch(ClassCastException e)
                    {
                        // Exceptions are mapped: wrong type becomes a type-mismatch
                        // TransferableHeaderException, a missing class a class-not-found
                        // TransformerException, a failed or inaccessible constructor a
                        // ClassCastException with a message, and NoSuchMethodError a
                        // method-not-found TransformerException.
                        throw new TransferableHeaderException("ErrorMessages", ErrorMessages.m_TRCP_TYPE_MISMATCH, new String[] { classname });
                    }
                    catch (ClassNotFoundException cnfe)
                    {
                        throw new TransformerException("ErrorMessages", ErrorMessages.m_CLASS_NOTFOUND, new String[] { classname });
                    }
                    catch (InstantiationException ie)
                    {
                        throw new ClassCastException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_CONSTRUCTOR, new String[] { classname }));
                    }
                    catch (IllegalAccessException iae)
                    {
                        throw new ClassCastException(CommonServices.getErrorMessageInternal(ErrorMessages.m_ILLEGAL_ACCESS));
                    }
                    catch(NoSuchMethodError errorStatus)
                    {
                        throw new TransformerException("ErrorMessages", ErrorMessages.m_METHOD_NOTFOUND, new String[] { errorStatus.getMessage() });
                    }
                    finally
                    {
                        // Decrement the transaction level when exiting regardless of reason.
                        sessioninfo.popTransLevel();
                    }
                }
            }
            readTransferableTrailer(tid);
        }
        else {
            // Pipe sessions receive the object itself, with no frame or unmarshalling.
            trans = m_inPipe.receiveTransferable();
        }
        return trans;
	}

    public Transferable receiveTransferableWithoutHeader(File tmpdir) throws EOFException, IOException, Exception 
    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveTransferableWithoutHeader() called ");
        String classname = null;
        // Same steps as receiveTransferable, with no header, no trailer and no transaction level;
        // it reads what sendTransferableWithoutHeader writes.
        Holder ref = receiveReference();
        Transferable trans = null;
        if (ref != null) {
            trans = (Transferable)ref.getObject();
            if (trans == null) 
            {
                try
                {
                    classname = receiveString();
                    trans = (Transferable)loadTransferableClass(classname).newInstance();
                    ref.setObject(trans);
                    trans.unmarshal(this,tmpdir);
                }
                catch(ClassCastException e)
                {
                    throw new TransferableHeaderException("ErrorMessages", ErrorMessages.m_TRCP_TYPE_MISMATCH, new String[] { classname });
                }
                catch (ClassNotFoundException cnfe)
                {
                    throw new TransformerException("ErrorMessages", ErrorMessages.m_CLASS_NOTFOUND, new String[] { classname });
                }
                catch (InstantiationException ie)
                {
                    throw new ClassCastException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_CONSTRUCTOR, new String[] { classname }));
                }
                catch (IllegalAccessException iae)
                {
                    throw new ClassCastException(CommonServices.getErrorMessageInternal(ErrorMessages.m_ILLEGAL_ACCESS));
                }
                catch(NoSuchMethodError errorStatus)
                {
                    throw new TransformerException("ErrorMessages", ErrorMessages.m_METHOD_NOTFOUND, new String[] { errorStatus.getMessage() });
                }
            }
        }
        return trans;
    }

	/**
	 * Receive an <code>Integer</code> size from the remote host.
	 *
     * @return  	the size received
     * @exception IOException if an I/O error occurs.
	 */
    public Integer receiveSize() throws EOFException, IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveSize() called");
        // No presence flag is read, so the result is never null.
        return new Integer(receiveinteger());
	    }

	/**
	 * Receive <code>Stream</code> object.
	 * This is especially important when receiving a large amount of data.
     * An instance of <code>TransStream</code> is returned to the caller.
     * The data is kept in a temporary file in tmpdir, or in memory when
     * tmpdir is missing or not writable.
	 *
	 * @param tmpdir Temporary directory used to process a file or stream of information
     * @return	TransStream	stream that contains the copy of the data received from the host
     * @exception IOException if an I/O error occurs.
	 * @exception Exception
	 */
    public TransStream receiveStream(File tmpdir) throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveStream() called");
        TransStream rtn=null;
        if (receiveboolean()) {
            OutputStream tmpout;
            // The temp name is fixed before choosing file or memory storage, because
            // createInputStream needs the same name to reopen the file.
            String tname = tempFileName();
            // A missing or unwritable tmpdir makes this a memory buffer instead of a file.
            tmpout = createOutputStream(tmpdir, tname);

            int l;
            byte[] buf=new byte[SIZE];
            byte[] last=new byte[SIZE];

            // a one-byte block is the end marker
            while ((l=receiveBytes(buf,buf.length))!=1) {
                // sendStream sends a 2-byte block only as its last data block: either a padded
                // single byte or exactly two bytes left over. The marker must follow at once, so
                // it is read here and the loop ends.
                if (l == 2) {
                    // a two-byte block is followed by the end marker; -1 means only its first byte is data
                    l=receiveBytes(last,buf.length);
                    // Anything other than a 1-byte block after a 2-byte block means the framing is
                    // out of step, and a TransformerException is thrown.
                    if (l!=1) throw new TransformerException("ErrorMessages", ErrorMessages.m_TRCP_RECEIVE_TERM_ERROR);
                    // Example: 4097 bytes arrive as 4096, then 2, then marker -1, so only buf[0]
                    // of the pair is written, giving 4097 in total; marker 0 keeps both bytes.
                    if (last[0] == -1) {
                        tmpout.write(buf, 0, 1);
                    }
                    else {
                        tmpout.write(buf, 0, 2);
                    }
                    break;
                }
                else {
                    // Ordinary blocks are written in full.
                    tmpout.write(buf,0,l);
                }
            }
            // Closes the file and wraps it, or wraps the bytes held in memory.
            rtn = createInputStream(tmpout, tmpdir, tname);
        }
        return rtn;
	}

	/**
	 * Receive a compressed <code>Stream</code> object.
	 * This is especially important when receiving a large amount of data.
     * An instance of <code>TransStream</code> is returned to the caller.
     * The stream is decompressed prior to storing it in the specified
     * tmpdir directory, or in memory when tmpdir is missing or not writable.
	 *
	 * @param tmpdir Temporary directory used to process a file or stream of information
     * @return	TransStream	stream that contains the copy of the data received from the host
     * @exception IOException if an I/O error occurs.
	 * @exception Exception
	 */
    public TransStream receiveCompressedStream(File tmpdir) throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveCompressedStream() called");
        TransStream rtn=null;
        if (receiveboolean()) {
            OutputStream tmpout;
            String tname = tempFileName();
            tmpout = createOutputStream(tmpdir, tname);

            byte[] buf=new byte[SIZE];
	    
            byte[] decomprbuf=new byte[SIZE];
            Inflater infl = new Inflater();
            // Reads length-prefixed chunks straight from istream, only when the inflater needs
            // input, until the deflate stream ends. Chunks fit in buf because the sender's deflate
            // buffer has the same 4096 bytes.
            while (!infl.finished()) {
                if (infl.needsInput()) {
                    // These reads bypass receiveinteger and receiveBytes, so m_index does not
                    // change.
                    int input_size = istream.readInt();
                    istream.readFully(buf, 0, input_size);
                    infl.setInput(buf, 0, input_size);
                }

                int l = infl.inflate(decomprbuf, 0, decomprbuf.length);
                if (l > 0) {
                    tmpout.write(decomprbuf,0,l);
                }
            }
            // The result is built before the inflater's native resources are released.
            rtn = createInputStream(tmpout, tmpdir, tname);
            infl.end();
        }
        return rtn;
	    }

    /**
     * Creates an OutputStream for storing information locally.
     *
     * @param tmpdir File/Directory where tname is to be stored
     * @param tname A new filname for a file or array to be returned
     * @return OutputStream
     * @exception Exception unable to create the file/directory specified
     */
    private OutputStream createOutputStream(File tmpdir, String tname) throws Exception {
        OutputStream stream = null;

        // A null, missing or unwritable directory falls back to a ByteArrayOutputStream that
        // starts at 4096 bytes; otherwise the data goes to a file named tname inside tmpdir.
        if (tmpdir != null) {
            if (!tmpdir.exists()) {
                tmpdir = null;
            }
            else if (!tmpdir.canWrite()) {
                tmpdir = null;
            }
        }

        if (tmpdir == null)
            // Create ByteArray Output Stream
            stream = new ByteArrayOutputStream(SIZE);
        else
            // Create a replication file in the output stream
            stream = new FileOutputStream(new File(tmpdir,tname));
        return stream;
    }

    /**
     * Creates a TransStream where previous information written to
     * the OutpuStream was sent over the communication channel.
     * This method will behave differently depending upon the type
     * of <code>OutputStream</code> passed into this method.
     *
     * @param out OutputStream used to store received information
     * @param tmpdir Container Directory for any new files created
     * @param tname an interal filename to be used for the returned stream
     */
    private TransStream createInputStream(OutputStream out, File tmpdir, String tname) throws Exception {
        TransStream rtn = null;

        // The choice rests on the runtime type of the stream createOutputStream returned.
        if (out instanceof FileOutputStream) {
            out.flush(); // flush the buffer
            out.close(); // close the output stream
            // The file is reopened by path, so tmpdir and tname must be the same values given to
            // createOutputStream; it is queued for deletion only when remembering is on.
            rtn=new TransStream(new File(tmpdir,tname));
            addRememberedFiles(rtn); // remember it so that it gets deleted when this object goes away
        }
        else if (out instanceof ByteArrayOutputStream) {
            // Create a ByteArrayInputStream from bufout
            ByteArrayInputStream bufin = new ByteArrayInputStream(((ByteArrayOutputStream)out).toByteArray());
            rtn = new TransStream(bufin);
        }
        else {
            // Any other stream type is rejected with an unknown-class message naming it.
            throw new Exception(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_UNKNOWN_CLASS, new String[] { (out == null ? "null" : out.getClass().getName()) }));
        }
        return rtn;
    }


	/**
	 * Enable remembering of any file streams which may be opened when
	 * executing a TRCP receive* command
     */
	public void enableRememberedFiles() {
		// Affects only streams received after this call; earlier files were not queued.
		rememberfiles = true;
	}

	/**
	 * Enable remembering of any file streams which may be opened when
	 * executing a TRCP receive* command
	 *
	 * @param source of references that must be moved
     */
	public void enableRememberedFiles(TRCP source) {
		// Change the file removal policy for fileStreams
		rememberfiles = true;

		// Moves the source's queued files into this list, last one first, and leaves the source's
		// list empty, so each file is deleted by only one TRCP.
		Vector v = source.rememberedfiles;
		// Copy all references from source to this.
		int i = v.size() - 1;
		while (v.size() > 0) {
            rememberedfiles.addElement(v.elementAt(i));
            v.removeElementAt(i);
            i--;
        }
    }

	/**
	 * Disable remembering of any files.
     */
	public void disableRememberedFiles() {
		rememberfiles = false;
	}

	/**
	 * Add a file to be completely removed when this TRCP object is finalized.
     */
	private void addRememberedFiles(TransStream stream) {
		// With remembering off, the file is not queued and disconnect leaves it on disk.
		if	(rememberfiles) {
			rememberedfiles.addElement(stream);
        }
    }

	/**
	 * Remove any files that have been encountered during the receive stream methods.
     */
	public synchronized void removeRememberedFiles() {
		// A deleted entry is removed and i is stepped back so that the entry shifted into slot i
		// is not skipped. Entries whose delete returns false stay queued for a later call, and
		// exceptions are printed.
		for (int i=0;i<rememberedfiles.size();i++) {
            try {
                if ( ((TransStream)rememberedfiles.elementAt(i)).getFile().delete() ) {
                    rememberedfiles.removeElementAt(i--);
                }
            }
            catch(Exception e) {
                System.out.println("TRCP delete failed.");
                e.printStackTrace();
            }
        }
	}

    public NodeAddr receiveSocketInputStream() throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveSocketInputStream() called");
        // Reads the address and port in the order sendSocketInputStream and
        // forwardSocketInputStream write them.
        InetAddress host = receiveInetAddress();
        int port = receiveinteger();
        return new NodeAddr(host,port);
    }

    /**
     * Passes an address received from one peer on to another without opening it, in
     * sendSocketInputStream's layout.
     */
    public void forwardSocketInputStream(NodeAddr addr) throws IOException {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.forwardSocketInputStream() called");
        InetAddress host = addr.getInetAddress();
        int port = addr.getPort();
        sendInetAddress(host);
        sendinteger(port);
    }

    /**
     * Creates an InputStream specified by the socket address passed as
     * an argument.
     *
     * This is used in the BLOB streaming protocol.
     * <CODE>
     * BufferedInputstream blob_stream = null;
     * try
     * {
     *    NodeAddr addr = inputs.receiveSocketInputStream();
     *    blob_stream = TRCP.realizeSocketInputStream(addr);
     *    BlobUtils.readBlobContents(blob_stream, writer, closeWriter);
     * }
     * finally
     * {
     *    try { blob_stream.close(); } catch (Exception ee) { }
     * }
     * </CODE>
     */
    public static InputStream realizeSocketInputStream(NodeAddr addr)  throws IOException
    {
        InetAddress host = addr.getInetAddress();
        int port = addr.getPort();
        // Opens a new connection to the offered address, outside this session. The returned stream
        // has an 8096-byte buffer, and closing it is the caller's job, as the example shows.
        Socket sock = new Socket(host,port);
        InputStream stream = sock.getInputStream();
        return new BufferedInputStream(stream, 8096);
    }

	public Vector receiveVector(File dir) throws EOFException, IOException, Exception {
        // Reads elements with frames, to match sendVector.
        return receiveVector(dir, true);
    }
    
    public Vector receiveVectorWithoutHeader(File dir) throws EOFException, IOException, Exception 
    {
        // Reads elements without frames, to match sendVectorWithoutHeader.
        return receiveVector(dir, false);        
    }

    private Vector receiveVector(File dir, boolean withHeader) throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveVector() called");
        // The holder is taken first, and the new Vector is stored in it before any element is
        // read, so slot order matches the sender.
        Holder ref = receiveReference();
        Vector list = null;
        if (ref != null) {
            list = (Vector)ref.getObject();
            if (list == null) 
            {
                list = new Vector();
                ref.setObject(list);

                int size = receiveinteger();
                for (int j = 0; j < size; j++) 
                    if (withHeader)
                        list.addElement(receiveTransferable(dir));
                    else
                        list.addElement(receiveTransferableWithoutHeader(dir));
                            
            }
        }
        return list;
	}

	public ArrayList receiveArrayList(File dir) throws EOFException, IOException, Exception 
    {
        return receiveArrayList(dir, true);
    }
    
    public ArrayList receiveArrayListWithoutHeader(File dir) throws EOFException, IOException, Exception 
    {
        return receiveArrayList(dir, false);        
    }

    /**
     * Same steps as receiveVector, building an ArrayList.
     */
    private ArrayList receiveArrayList(File dir, boolean withHeader) throws EOFException, IOException, Exception 
    {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveArrayList() called");
        Holder ref = receiveReference();
        ArrayList list = null;
        if (ref != null) {
            list = (ArrayList)ref.getObject();
            if (list == null) 
            {
                list = new ArrayList();
                ref.setObject(list);

                int size = receiveinteger();
                for (int j = 0; j < size; j++) 
                    if (withHeader)
                        list.add(receiveTransferable(dir));
                    else
                        list.add(receiveTransferableWithoutHeader(dir));
                            
            }
        }
        return list;
	}

	/**
	 * Receive an array of ContainerVersion objects from the specified RPC stream.
	 *
	 * @param           dir the directory to put any temporary files received from the remote host.
     * @return		array of ContainerVersion objects
     * @exception IOException if an I/O error occurs.
	 */
	public ContainerVersion[] receiveContainerVersionArray(File dir) throws EOFException, IOException, Exception {
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveContainerVersionArray() called");
        Holder ref = receiveReference();
        ContainerVersion[] list = null;
        if (ref != null) {
            list = (ContainerVersion[])ref.getObject();
            if (list == null) 
            {
                // The array is sized from the count and stored before its elements are read, each
                // of them headed.
                int size = receiveinteger();
                list = new ContainerVersion[size];
                ref.setObject(list);

                for (int j = 0; j < size; j++) {
                    list[j] = (ContainerVersion)receiveTransferable(dir);
                }
            }
        }
        return list;
    }

	/**
	 * Receive a list of Transferables from a remote host.
	 *
	 * @param           dir the directory to put any temporary files received from the remote host.
     * @return		array of Transferable objects
     * @exception IOException if an I/O error occurs.
	 */
	public Transferable[]	receiveTransferableArray(File dir) throws EOFException, IOException,	Exception
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveTransferableArray() called");
        Holder ref = receiveReference();
        Transferable[] list = null;
        if (ref != null) {
            list = (Transferable[])ref.getObject();
            if (list == null) 
            {
                // Same steps as receiveContainerVersionArray, with no cast on the elements.
                int size = receiveinteger();
                list = new Transferable[size];
                ref.setObject(list);

                for (int j = 0; j < size; j++) {
                    list[j] = receiveTransferable(dir);
                }
            }
        }
        return list;
	}

	/**
	 * Receive an array of Strings from the remote host.
	 *
     * @return 		array of Strings received from the remote host.
     * @exception IOException if an I/O error occurs.
	 */
    public String[]	receiveStringArray() throws EOFException, IOException,
	Exception
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveStringArray() called");
        Holder ref = receiveReference();
        String[] list = null;
        if (ref != null) {
            list = (String[])ref.getObject();
            if (list == null) 
            {
                // The array is stored before its strings are read; each string takes its own slot
                // after it.
                int size = receiveinteger();
                list = new String[size];
                ref.setObject(list);

                for (int j = 0; j < size; j++) {
                    list[j] = receiveString();
                }
            }
        }
        return list;
	}

	/**
	 * Synchronized counter shared by all instances. It skips 0 when the long wraps, so it never
	 * returns 0; sendTransferable keeps only the low 32 bits as its id.
	 */
	private static synchronized long getCounter() {
        m_counter += 1L;
        if (m_counter == 0L) m_counter += 1L;
        return m_counter;
	}

	/**
	 * Receive into the buffer a block of bytes of data from the remote host.
     * The caller passes in a buffer.
	 *
	 * @param           buf buffer in which to store the data
	 * @param           length of data to try to receive on the input steam.
     * @return		    number of bytes actually received from the input stream.
     * @exception IOException if an I/O error occurs.
	 */
    public int receiveBytes(byte[] buf,int length) throws EOFException, IOException, TransformerException
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.receiveBytes() called");
        int l;
        // A negative length, or one larger than the caller's limit, throws TransformerException
        // before anything is read; otherwise readFully reads exactly l bytes or throws
        // EOFException.
        if ((l=receiveinteger())<0 || l>length) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TRCP_RECEIVE_BYTES_ERROR);
        }
        m_index += l;
        istream.readFully(buf,0,l);
        // On OS/390 the received bytes are decoded as ISO 8859-1 and re-encoded with the platform
        // charset back into buf.
        if (m_isOS390) {
            String tmps = new String(buf, ENCODING);
            System.arraycopy(tmps.getBytes(), 0, buf, 0, length);
        }
        return l;
	}


	/**
     * Set the encryption user key to allow the {@link #receiveEncryptedString()}
     * and {@link #sendEncryptedString(String) } methods to work.
     * Once the key is set, the stream will perform DES encryption and decryption
     * on <CODE>String</CODE> values when either sending or receiving data.
	 *
	 * @param           key encryption key
     * @see    TRCP
	 */

	void setEncryptionKey(String key) {
        // Takes effect for the next encrypted send or receive; null turns encryption off for
        // sends.
        m_encryption_key=key;
	}

	/**
     * Returns the current encryption user key.
     *
	 * @return      java.lang.String Current Encryption Key
     * @see    TRCP
	 */
	String getEncryptionKey() {
        return m_encryption_key;
	}

    public void sendExceptionUsingOldProtocol(Exception val) throws IOException
	{
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendExceptionUsingOldProtocol() called");
        // Writes five zero-terminated strings straight to ostream, with no reference flags or
        // lengths, in a layout unlike the rest of this class; the last string quotes this side's
        // protocol version.
        storeString("com.garsaza.null");
        storeString((stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass).getName());
        storeString((transformerExceptionClass==null?(transformerExceptionClass=loadClass("com.garsaza.transformer.TransformerException")):transformerExceptionClass).getName());
        storeString((stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass).getName());
        storeString("TRCP version mismatch: Current version: " + PROTOCOLS[0] + " Client version: unknown");
        // flush also clears both reference tables.
        flush();
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug("TRCP.sendExceptionUsingOldProtocol() finished");
	}

    private void storeString(String string) throws IOException 
    {
        byte [] btstr = new byte[string.length()];
        // The string is converted with the platform default charset, and each byte is written on
        // its own, followed by a 0 terminator; nothing is added to m_index.
        byte [] bts = string.getBytes();
        for (int i = 0; i < bts.length; i++) {
            ostream.writeByte((int)bts[i]);
            if (DebugLog.TRCP_DETAILS.isDebugEnabled())
                DebugLog.TRCP_DETAILS.debug(Byte.toString(bts[i]) + ", " + ((char) bts[i]));
        }
        ostream.writeByte(0);
        if (DebugLog.TRCP_DETAILS.isDebugEnabled())
            DebugLog.TRCP_DETAILS.debug(Byte.toString((byte)0) + ", \\0");
    }

    public String toString() {
        Debug debug = new Debug(this, classname, null);
        // Only socket sessions have session info to show.
        if (sessioninfo != null)
            debug.append("sessioninfo=" + sessioninfo);
        return debug.toString();
    }

    public boolean isSameIP()
    { return m_sameIP; }

    /**
     * True only for in-process sessions, since only the pipe init sets m_inPipe.
     */
    public boolean isInProcess()
    { return m_inPipe != null; }

    public boolean isRemoteAClient()
    { return m_isRemoteAClient; }

    /**
     * Set by the caller after setup; no method in this class reads it except isRemoteAClient.
     */
    void setRemoteIsAClient(boolean value)
    { m_isRemoteAClient = value; }

    public static String tempFileName() {
        // Joins the class-load time in milliseconds with the next counter value and adds .sqd.
        // Example: time 1000 and counter 7 give 10007.sqd.
        return Long.toString(m_date.getTime()) + Long.toString(getCounter())+".sqd";
    }

    boolean echoMode()
    { return m_echoMode; }

    protected static File copyFileToTempDirectory(File orig_file) throws IOException {
        // the current thread must provide a temp directory
        File temp_directory = getTempDirectory();
        if (temp_directory == null)
            throw new IOException(CommonServices.getErrorMessageInternal(ErrorMessages.m_TRCP_THREAD_MISMATCH));
        // create a temp file name within the directory
        File temp_file = new File(temp_directory, tempFileName());
        // copy the file
        copyFile(orig_file, temp_file);

        return temp_file;
    }


    protected static File getTempDirectory() {
        File temp_directory = null;
        Thread currentThread = Thread.currentThread();
        // Any other kind of thread gets null.
        if (currentThread instanceof CommonServiceThread)
        {
            CommonServices service = ((CommonServiceThread)currentThread).getCommonServices();
            temp_directory = service.getConfig().getTempDirectory();
        }

        return temp_directory;
    }


    /**
     * Copies in 64 KB chunks, overwrites any existing target, and closes the input and then the
     * output in the finally block.
     */
    static void copyFile(File orig_file, File temp_file) throws IOException {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(orig_file);
            out = new FileOutputStream(temp_file);
            byte[] buf = new byte[65536];
            int i = 0;
            while ((i = in.read(buf))>=0) {
                out.write(buf,0,i);
            }
        }
        finally
        {
            if (in != null) in.close();
            if (out != null) out.close();
        }
    }

    private static int readBlock(InputStream stream, byte[] buf) throws IOException
    {
        int n = 0;
        int i;
        // Keeps reading until the buffer is full or the stream ends, so a short result means end
        // of data. It returns -1 only when nothing was read. Example: 5000 bytes and a 4096-byte
        // buffer give 4096, then 904, then -1.
        while (n < buf.length && (i = stream.read(buf, n, buf.length - n)) != -1)
            n += i;
        return n == 0 ? -1 : n;
    }

    private static Class loadTransferableClass(String name) throws ClassNotFoundException
    {
        // Loads the class through TRCP's loader without initializing it. A class that is not
        // Transferable raises ClassCastException, which the receive methods turn into a
        // type-mismatch error.
        Class cls = Class.forName(name, false, TRCP.class.getClassLoader());
        if (!Transferable.class.isAssignableFrom(cls))
            throw new ClassCastException(name);
        return cls;
    }

    static Class loadClass(String clname) 
    {
        try 
        {
            // A missing class becomes NoClassDefFoundError, an unchecked error, so static field
            // initializers such as classname can call this without a try block.
            return Class.forName(clname);
        }
        catch (ClassNotFoundException ee) 
        {
            throw new java.lang.NoClassDefFoundError(ee.getMessage());
        }
    }
}
