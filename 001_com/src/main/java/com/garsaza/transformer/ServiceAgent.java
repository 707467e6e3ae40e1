/*
 * Sends commands to a remote service agent over TRCP connections and returns the decoded replies.
 * The public constructors log in with a user ID and password and keep that connection for
 * session-less sends. Session-based sends instead borrow a connection from a static cache keyed by
 * server address and port, shared by every instance, and return it afterwards. Both kinds of
 * connection first run connectCommonPhases, which swaps tokens and sets the encryption key, then
 * wait for a TransLoginResponse whose remote ping address is passed to setup. Every transfer goes
 * through the static sendCommand, which aborts the connection on any failure and turns it into a
 * TransformerException or ConnectionException.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.prilenor.one.client.proxy.SessionProxy;
import com.prilenor.one.utils.Debug;
import com.garsaza.comutil.NodeAddr;
import com.garsaza.transformer.security.SessionKey;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.Vector;

public class ServiceAgent
  implements ServiceAgentConnection
{
  /**
   * Filled by the static initializer with each TRCP.PROTOCOLS entry followed by ';', so protocols
   * A and B give "A;B;"; it is sent in every TransLogin.
   */
  private static String PROTOCOL_STRING = "";
  private NodeAddr m_server;
  private String m_cmd_class;
  /**
   * When true, disconnect returns at once and leaves the connection alone.
   */
  private boolean m_loopback;
  /**
   * Login connection opened by the credential constructors and used by every send that has no
   * Session; disconnect clears it.
   */
  private TRCPClient m_trcp_client;
  private File m_directory;
  private String m_server_session_key;
  /**
   * Shared probe sent by ensureValidConnection to test a cached connection before reuse.
   */
  private static PingServiceAgentCommand pingCommand;
  /**
   * Static, so all instances share one pool; it is created lazily by getSessionBasedConnection or
   * connect(InetAddress, int).
   */
  private static TRCPConnectionCache m_cache = null;
  private boolean mCleanedup = false;

  /**
   * Login failure propagates out of the constructor, so a constructed instance holds a connection
   * that has completed the login exchange.
   */
  public ServiceAgent(String userId, String password, InetAddress server_addr, int port, String protocol, File dir) throws TransformerException
  {
    this(server_addr, port, dir, ServiceType.CMD_CLASS);
    connect(userId, password, server_addr, port, protocol, ServiceType.CMD_CLASS);
  }

  /**
   * cmd_class must name a loadable class, otherwise the login fails with m_BAD_COMMAND_CLASS.
   */
  ServiceAgent(String userId, String password, InetAddress server_addr, int port, String protocol, File dir, String cmd_class) throws TransformerException
  {
    this(server_addr, port, dir, cmd_class);
    connect(userId, password, server_addr, port, protocol, cmd_class);
  }

  /**
   * Opens no connection; session-based sends obtain their own through the cache.
   */
  ServiceAgent(InetAddress server_addr, int port, File dir, String cmd_class) throws TransformerException
  {
    m_directory = dir;
    m_server = new NodeAddr(server_addr, port);
    m_cmd_class = cmd_class;
  }

  public Transferable submit(ServiceAgentCommand command)
    throws TransformerException
  {
    return sendCommand(command);
  }

  Transferable submit(Command command) throws TransformerException
  {
    return sendCommand(command);
  }

  Transferable sendCommand(Command command) throws TransformerException
  {
    return sendCommand(command, null);
  }

  Transferable forward(Command command) throws TransformerException
  {
    return sendCommand(command, null);
  }

  /**
   * Forward mode sends with transactionForward and afterwards hands remembered files from the
   * login connection to trcp.
   */
  Transferable forward(Request command, TRCP trcp) throws TransformerException
  {
    return sendCommand(command, trcp);
  }

  private Transferable sendCommand(Request command, TRCP trcp) throws TransformerException
  {
    return sendCommand(command, m_directory, m_trcp_client, trcp);
  }

  Transferable sendCommand(Session session, Command command) throws TransformerException
  {
    return sendCommand(session, command, null);
  }

  public Transferable submit(Session session, ServiceAgentCommand command) throws TransformerException
  {
    return sendCommand(session, command, null);
  }

  /**
   * LocalCommand runs in-process against the session's client with no network traffic; any other
   * command is wrapped in a SessionCommand and sent over a cached or newly opened connection.
   */
  private Transferable sendCommand(Session session, Command command, TRCP trcp) throws TransformerException
  {
    Transferable result = null;
    if ((command instanceof LocalCommand))
    {
      result = ((LocalCommand)command).execute(session.getClient());
    }
    else
    {
      TRCPClient trcpIn = getSessionBasedConnection(m_server);
      try
      {
        // Called before any send so that a TransformerException from the session's request context
        // reaches the caller first.
        session.getClient().getRequestContext();
      }
      catch (Exception e)
      {
        if ((e instanceof TransformerException))
          throw ((TransformerException)e);
        new TransformerException(e).setTargetException(e);
      }
      // May return a different connection than trcpIn if the borrowed one fails its ping.
      TRCPClient trcp_client = ensureValidConnection(trcpIn, session, trcp);
      // the connection goes back to the cache unless it was lost directly
      boolean cacheTRCPClient = true;
      try
      {
        SessionCommand sess_cmd = new SessionCommand(command, session);
        result = sendCommand(sess_cmd, m_directory, trcp_client, trcp);
      }
      catch (ConnectionException e)
      {
        cacheTRCPClient = e instanceof IndirectConnectionException;

        throw e;
      }
      finally
      {
        // Runs on success and on non-connection errors as well, so the connection is reused unless
        // a direct ConnectionException dropped it.
        if (cacheTRCPClient)
          putSessionBasedConnection(m_server, trcp_client);
      }

    }
    return result;
  }

  /**
   * A connection last used before the session proxy was created is pinged first. Proxy created at
   * t=100 and connection last used at t=90 leads to a ping; last used at t=120 returns it
   * untested. A ConnectionException from the ping replaces it with another cached or new
   * connection, and the loop checks that one again. session must be a SessionProxy.
   */
  private TRCPClient ensureValidConnection(TRCPClient trcp_client, Session session, TRCP trcp)
    throws TransformerException
  {
    long proxyCreateTime = ((SessionProxy)session).getProxyCreationTime();

    while (trcp_client.getLastAccessedTime() < proxyCreateTime)
      try
      {
        if (Debug.isDebugEnabled((short) 8))
          System.out.println("ServiceAgent.ensureValidConnection() - Session is newer than connection, so test connection");
        SessionCommand sess_cmd = new SessionCommand(pingCommand, session);

        sendCommand(sess_cmd, m_directory, trcp_client, trcp);
        return trcp_client;
      } catch (ConnectionException e) {
        if (Debug.isDebugEnabled((short) 8))
          System.out.println("ServiceAgent.ensureValidConnection() - Connection exception - try new trcp_client");
        trcp_client = getSessionBasedConnection(m_server);
      }

    return trcp_client;
  }

  /**
   * get removes the connection from the cache, so only one caller holds it until
   * putSessionBasedConnection returns it.
   */
  private TRCPClient getSessionBasedConnection(NodeAddr serverAddr) throws TransformerException
  {
    if (m_cache == null)
      m_cache = new TRCPConnectionCache();

    TRCPClient trcp_client = m_cache.get(serverAddr);
    if (trcp_client == null) {
      trcp_client = connect(serverAddr.getInetAddress(), serverAddr.getPort());
    }
    return trcp_client;
  }

  protected void finalize()
    throws Throwable
  {
    if (m_cache != null)
      m_cache.clean();
  }

  /**
   * Synchronized on the class; the cache's put is also synchronized.
   */
  private static synchronized void putSessionBasedConnection(NodeAddr serverAddr, TRCPClient trcp_client)
  {
    m_cache.put(serverAddr, trcp_client);
  }

  /**
   * trcp_sa null means a plain send, otherwise forward mode. The reply is received into dir. A
   * TransException reply with a non-zero status is rethrown from inside the try, so it is also
   * caught below: the connection is aborted, and a TransformerException passes through while any
   * other exception is wrapped as m_GENERAL_ERROR.
   */
  private static Transferable sendCommand(Request command, File dir, TRCPClient trcp, TRCP trcp_sa)
    throws TransformerException
  {
    Transferable res = null;
    try {
      if (trcp_sa == null)
        trcp.transactionSend((Transferable)command);
      else {
        trcp.transactionForward((Transferable)command);
        trcp.enableRememberedFiles();
      }

      res = trcp.transactionReceive(dir);
      if ((trcp.getStatus() != 0) && (res != null) && ((res instanceof TransException)))
      {
        Exception e;
        if ((e = ((TransException)res).getException()) == null) {
          // A TransException that carries no exception is reported as m_UNKNOWN_EXCEPTION.
          throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_EXCEPTION);
        }
        throw e;
      }
    } catch (EOFException ioEx) {
      // Every failure branch aborts the connection before throwing, so a broken connection is not
      // left mid-transaction.
      trcp.abort();
      throw new ConnectionException("ErrorMessages", ErrorMessages.m_UNEXPECTED_ENDOFDATA);
    }
    catch (IOException ioEx)
    {
      // Stack traces are printed only on CommonServiceThread threads.
      if ((Thread.currentThread() instanceof CommonServiceThread))
        ioEx.printStackTrace();

      trcp.abort();
      throw new ConnectionException("ErrorMessages", ErrorMessages.m_CONNECTION_LOST);
    }
    catch (TransformerException tfEx)
    {
      trcp.abort();
      throw tfEx;
    }
    catch (Exception ex)
    {
      if ((Thread.currentThread() instanceof CommonServiceThread))
        ex.printStackTrace();

      trcp.abort();
      throw new TransformerException("ErrorMessages", ErrorMessages.m_GENERAL_ERROR, new String[] { ex.getClass().toString(), ex.getMessage() });
    }
    finally
    {
      // In forward mode the remembered files pass to trcp_sa and are then disabled on trcp, on
      // success or failure alike.
      if (trcp_sa != null) {
        trcp_sa.enableRememberedFiles(trcp);
        trcp.disableRememberedFiles();
      }
    }
    return res;
  }

  public void disconnect()
    throws TransformerException
  {
    // Cached session connections are not touched by disconnect.
    if (m_loopback) return;
    try
    {
      if (m_trcp_client != null) {
        m_trcp_client.cleanup();
        m_trcp_client.disconnect();
        // Nulling the field makes a second disconnect call do nothing.
        m_trcp_client = null;
      }
    }
    catch (Throwable ioe) {
      // Any Throwable, including errors, is reduced to a TransformerException carrying only its
      // message.
      throw new TransformerException(ioe.getMessage());
    }
  }

  /**
   * Opens a session-phase connection: no protocol and no credentials are sent after the common
   * phases; the method only waits for the login response.
   */
  private TRCPClient connect(InetAddress server_addr, int port) throws TransformerException {
    if (m_cache == null)
      m_cache = new TRCPConnectionCache();

    TRCPClient trcp = null;
    try
    {
      trcp = connectCommonPhases(server_addr, port, TransLogin.PHASE1_SESSION, null, m_cmd_class);

      Transferable server_response = trcp.transactionReceive(null);
      // A null reply reports "null", and an unexpected type reports its class name, in
      // m_GENERAL_RESPONSE.
      if (server_response == null) {
        throw new ConnectionException("ErrorMessages", ErrorMessages.m_GENERAL_RESPONSE, new String[] { "null" });
      }
      if (!(server_response instanceof TransLoginResponse)) {
        if ((server_response instanceof TransException)) {
          throw ((TransException)server_response).getException();
        }

        throw new ConnectionException("ErrorMessages", ErrorMessages.m_GENERAL_RESPONSE, new String[] { server_response.getClass().getName() });
      }

      trcp.setup(((TransLoginResponse)server_response).getRmtPingAddr());
    }
    catch (ConnectionException ceEx)
    {
      throw ceEx;
    }
    catch (IOException ioEx) {
      throw new ConnectionException(ioEx.getMessage());
    }
    catch (ClassNotFoundException cnfEx)
    {
      throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_COMMAND_CLASS, new String[] { cnfEx.getMessage() });
    }
    catch (Exception e) {
      if ((Thread.currentThread() instanceof CommonServiceThread))
        e.printStackTrace();

      throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_EXCEPTION, new String[] { e.getMessage() });
    }
    return trcp;
  }

  private void connect(String uid, String pwd, InetAddress server_addr, int port, String protocol, String cmd_class) throws TransformerException
  {
    // A null password is rejected before any network traffic.
    if (pwd == null) {
      throw new AuthenticationException("ErrorMessages", ErrorMessages.m_INVALID_PASSWORD);
    }
    try
    {
      m_trcp_client = connectCommonPhases(server_addr, port, TransLogin.PHASE1, protocol, cmd_class);
      TransLogin trans_login = new TransLogin(pwd, uid);
      m_trcp_client.transactionSend(trans_login);

      Transferable server_response = m_trcp_client.transactionReceive(null);
      if (server_response == null) {
        throw new ConnectionException("ErrorMessages", ErrorMessages.m_GENERAL_RESPONSE, new String[] { "null" });
      }
      if (!(server_response instanceof TransLoginResponse)) {
        if ((server_response instanceof TransException)) {
          throw ((TransException)server_response).getException();
        }

        throw new ConnectionException("ErrorMessages", ErrorMessages.m_GENERAL_RESPONSE, new String[] { server_response.getClass().getName() });
      }

      m_trcp_client.setup(((TransLoginResponse)server_response).getRmtPingAddr());
    }
    catch (ConnectionException ceEx)
    {
      throw ceEx;
    }
    catch (IOException ioEx) {
      throw new ConnectionException(ioEx.getMessage());
    }
    catch (ClassNotFoundException cnfEx)
    {
      throw new TransformerException("ErrorMessages", ErrorMessages.m_BAD_COMMAND_CLASS, new String[] { cnfEx.getMessage() });
    }
    catch (Exception e) {
      if ((Thread.currentThread() instanceof CommonServiceThread))
        e.printStackTrace();

      throw new TransformerException("ErrorMessages", ErrorMessages.m_UNEXPECTED_EXCEPTION, new String[] { e.getMessage() });
    }
  }

  /**
   * Builds a TRCPClient with a temporary session key and sends a TransLogin carrying the phase,
   * this side's token, the protocol list, the command class, the local ping address and the
   * fastPath flag. The server's TransLogin token completes initial_skey, and the derived key
   * becomes the encryption key. A reply of any other type except TransException fails the cast,
   * and the callers wrap that as m_UNEXPECTED_EXCEPTION.
   */
  private TRCPClient connectCommonPhases(InetAddress server_addr, int port, int phase, String protocol, String cmd_class)
    throws Exception
  {
    String temp_session_key = TRCP.generateSessionKey();
    TRCPClient trcp = new TRCPClient(server_addr, port, m_directory, temp_session_key);
    SessionKey initial_skey = new SessionKey();

    // Checked against the runtime class, so a subclass that implements ServerToServer sends
    // fastPath true.
    boolean fastPath = SBClientThread.implementsInterface(getClass(), Class.forName("com.garsaza.transformer.ServerToServer"));

    trcp.transactionSend(new TransLogin(phase, initial_skey.getToken().toString(), PROTOCOL_STRING, protocol, Class.forName(cmd_class), TRCPClient.getLocalPingAddr(), fastPath));

    Transferable obj = trcp.transactionReceive(null);
    if ((obj instanceof TransException)) {
      throw ((TransException)obj).getException();
    }
    TransLogin trans_login = (TransLogin)obj;
    // The token string is parsed as a decimal BigInteger; a non-numeric token throws
    // NumberFormatException.
    initial_skey.setToken(new BigInteger(trans_login.getToken()));
    trcp.setEncryptionKey(initial_skey.getSessionKey());

    return trcp; }

  TRCPClient getConnection() {
    return m_trcp_client;
  }

  String getSessionKey() {
    return m_server_session_key;
  }

  static
  {
    for (int i = 0; i < TRCP.PROTOCOLS.length; i++) {
      PROTOCOL_STRING = PROTOCOL_STRING + TRCP.PROTOCOLS[i] + ";";
    }

    pingCommand = new PingServiceAgentCommand("pingConnection");
  }

  /**
   * Holds one entry per address and port, each with a Vector of idle connections.
   */
  class TRCPConnectionCache
  {
    private Vector m_entries;

    TRCPConnectionCache()
    {
      m_entries = new Vector();
    }

    /**
     * put appends and get removes index 0, so idle connections are reused oldest first; get
     * returns null when there is no entry or the entry is empty.
     */
    synchronized TRCPClient get(NodeAddr serverAddr)
    {
      ServiceAgent.TRCPConnectionCacheEntry entry = findCacheEntry(serverAddr);

      if ((entry != null) && (entry.m_connections.size() > 0)) {
        return (TRCPClient)entry.m_connections.remove(0);
      }
      return null;
    }

    private ServiceAgent.TRCPConnectionCacheEntry findCacheEntry(NodeAddr serverAddr)
    {
      int nEntries = m_entries.size();
      for (int i = 0; i < nEntries; i++) {
        ServiceAgent.TRCPConnectionCacheEntry entry = (ServiceAgent.TRCPConnectionCacheEntry)m_entries.elementAt(i);
        if (nodeEquals(serverAddr, entry.m_addr)) {
          return entry;
        }
      }
      return null;
    }

    /**
     * Compares InetAddress and port directly instead of relying on NodeAddr equality.
     */
    private boolean nodeEquals(NodeAddr a1, NodeAddr a2)
    {
      InetAddress i1 = a1.getInetAddress();
      InetAddress i2 = a2.getInetAddress();
      int p1 = a1.getPort();
      int p2 = a2.getPort();

      return (i1.equals(i2)) && (p1 == p2);
    }

    synchronized void put(NodeAddr serverAddr, TRCPClient trcp)
    {
      ServiceAgent.TRCPConnectionCacheEntry entry = findCacheEntry(serverAddr);
      if (entry == null) {
        entry = new ServiceAgent.TRCPConnectionCacheEntry();
        entry.m_addr = serverAddr;
        entry.m_connections = new Vector();
        m_entries.addElement(entry);
      }
      entry.m_connections.addElement(trcp);
    }

    synchronized void clean()
    {
    }
  }

  class TRCPConnectionCacheEntry
  {
    public NodeAddr m_addr;
    public Vector m_connections;
  }
}
