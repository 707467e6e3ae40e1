/*
 * Serves one TRCP connection per thread: init runs the login handshake, checks the protocol, the
 * user and the command class, and leaves a ThreadState and a user context behind. The mode flags,
 * the shutdown flag and the destroyed flag are static, so they are set once at class load or by
 * any thread and seen by every TThread. The constructor only stores its collaborators and builds
 * CommonServices, and m_state stays null until init succeeds, so setState must not be called
 * earlier. Subclasses decide connection rights in verifyConnectPrivileges, and authorizeCommand
 * checks each command against the user and the configured federated name.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.security.SessionKey;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.IOException;
import java.math.BigInteger;

/**
 * The TThread class implements common logic for the threads serving
 * a TRCP connection.
 */
public abstract class TThread extends Thread implements ThreadStateInf, CommonServiceThread {

  /**
   * Static, so it is shared by all TThread instances: cleanup sets it once, and later calls on any
   * instance do nothing.
   */
  static boolean destroyed;

  /** Indicates if a TRCP user connection is closing down */
  private static boolean m_shutdown = false;

  /**
   * The m_echo_mode is a temporary flag that causes the server to
   * echo all data commands on the standard output.
   */
  private static boolean m_echo_mode = false;

  /**
   * The m_verbose_mode is a temporary flag that causes additional output.
   */
  private static boolean m_verbose_mode = false;

  /**
   * The m_output_verbose_mode is a temporary flag that causes additional output.
   */
  private static boolean m_output_verbose_mode = false;

  /**
   * The m_debug_mode is a temporary flag that causes debug output.
   */
  private static boolean m_debug_mode = false;
  /**
   * When true, verifyTRCPVersion accepts any offered protocol string without checking it.
   */
  private static boolean m_ignore_mismatch = false;
  
  static {
    try {
      // Only the exact value "true" enables it; any other value, an absent property, or a
      // SecurityException from the lookup leaves it false.
      m_ignore_mismatch = (System.getProperty("ignore_mismatch", "false")).equals("true");
    } catch (SecurityException e) {
      // ignore exception
      m_ignore_mismatch = false;
    }
  }


  /**
   * Return true if the server is to echo all data commands.
   */
  boolean echoMode() {
    return m_echo_mode;
  }

  /**
   * Return true if the server is to output addtional verbose information
   */
  boolean verbose() {
    return m_verbose_mode;
  }

  /**
   * Return true if the server is returning addtional verbose info for results
   */
  boolean outputVerbose() {
    return m_output_verbose_mode;
  }
  
  /**
   * Return true if the server is to output debugging messages.
   */
  static boolean debug() {
    return m_debug_mode;
  }

  /**
   * Returns the same static value as debug(), paired with setDebug as a getter and setter.
   */
  static boolean getDebug() {
    return m_debug_mode;
  }
 
  /**
   * The flag is static, so this changes debug output for every TThread at once.
   */
  static void setDebug(boolean enable) {
    m_debug_mode = enable;
  }


  /**
   * Resolved by name at class load and used by authorizeCommand to test whether a command object
   * implements these interfaces; if a lookup fails, the message is printed and the field stays
   * null.
   */
  private static Class m_priv_cmd = null;
  private static Class m_trans_cmd = null;
  static {
    try {
      m_priv_cmd = Class.forName("com.garsaza.transformer.PrivilegedCommand");
      m_trans_cmd = Class.forName("com.garsaza.transformer.TransformerCommand");

    } catch (ClassNotFoundException e) {
      System.out.println("TThread.static: " + e.getMessage());
    }
    // Each flag is turned on only by the exact string "true"; nothing in this block turns a flag
    // off, though setDebug can change the debug flag later.
    if((System.getProperty("echo", "false")).equals("true")) {
      m_echo_mode = true;
    }
    if((System.getProperty("verbose", "false")).equals("true")) {
      m_verbose_mode = true;
    }
    // Unlike the other flags, this one follows the logging category's debug level as read once at
    // class load, not a system property.
    if(DebugLog.TRCP_RESULT_DETAILS.isDebugEnabled()) {
      m_output_verbose_mode = true;
      
    }
    if((System.getProperty("debug", "false")).equals("true")) {
      m_debug_mode = true;
    }
  }


  /** The m_agentName variable is a name used to identify the
   * service agent.
   */
  private String m_agentName;

  /** The m_real_username variable is the name of the real user on whose
   * behalf an external service agent is operating.
   */
  private String m_real_username;

  /**
   * The m_thread_id is the uniq identifier for this thread.
   */
  private String m_thread_id;
  /**
   * The m_thread_group is the thread group to which
   * this thread belongs.
   */
  private ThreadGroup m_thread_group;

  /**
   * The m_cmd_class is the interface class to which all commands
   * must adhere.
   */
  private Class m_cmd_class;

  /**
   * The m_trcp_server is the local instance of the TRCPServer.
   */
  private TRCPServer m_trcp_server;


  /**
   * The m_context is the UserContext associated with the service session.
   */
  private UserContext m_context;

  /**
   * The m_state is the local instance of the ThreadState.
   */
  private ThreadState m_state;
  /**
   * Stopped by shutdown just before the process exits.
   */
  private ServiceAgentImpl m_service_agent;

  /**
   * The session key used to authenticate the client app.
   */
  private String m_server_session_key;
  /**
   * Built in the constructor from this thread, the name server and the agent; the config, user and
   * context lookups all go through it.
   */
  private CommonServices m_common_services;

  TThread(TRCPServer trcp_server, Class cmd_class, String identifier,
          ThreadGroup tgroup, SAConfig config,
          NameServerInstance name_server,
          ServiceAgentImpl sa) throws Exception {
    // The identifier names the Java thread and also becomes m_thread_id, which init later puts
    // into the ThreadState.
    super(tgroup, identifier);
    m_thread_group = tgroup;
    m_cmd_class = cmd_class;
    m_trcp_server = trcp_server;
    m_context = null;
    m_state = null;
    m_service_agent = sa;

    m_thread_id = identifier;
    m_common_services = new CommonServices(this, name_server, sa);

  }

  /**
   * After the thread is running again, the init method
   * performs the rest of the connection.
   */
  public void init() throws Exception {
    try {
      // check to see if we have too many of these threads running
      //
      
       if (getConfig().getMaxConnections() < numTThreads()) {
          // The comparison is strict: with a limit of 5, a count of 5 live TThreads still passes
          // and a count of 6 is refused.
          throw new ConnectionException("ErrorMessages",
                                        ErrorMessages.m_MAX_CONNECTIONS_EXCEEDED,
                                        new String[] {
                                        "" + getConfig().getMaxConnections()
                                        });
        }
       
       /** 
         *  generate a session Key
        */

      SessionKey sessionKey = new SessionKey();
      
        
      // perform phase one handshake, get token etc.
      String my_token =  sessionKey.getToken().toString();
      // The first message is read before any session key is set, and the client's token from it
      // seeds the shared SessionKey.
      TransLogin m_phase1 = (TransLogin) m_trcp_server.transactionReceive(null);
      sessionKey.setToken(new BigInteger(m_phase1.getToken()));
      
      // we got a phase one from client, now we need to send our token
      TransLogin m_phase2 = new TransLogin(TransLogin.PHASE2, my_token);
      // Our own token goes back as phase two, so both sides hold both tokens; the connection is
      // switched to the derived session key right after this send.
      m_trcp_server.transactionResponse(m_phase2, 0);
      
      // now that commincation is done, we need to set the encryption key
      // that we got back from the session key
      
      m_trcp_server.setEncryptionKey(sessionKey.getSessionKey());

      // NOW that we are transitioned, we need to get phase 3 iff phase 1
	  TransLogin m_phase3 = null;
      // Credentials come in a third message only when phase one was PHASE1, and it is read after
      // the encryption key has been set.
      if (m_phase1.getPhase() == TransLogin.PHASE1) {
        m_phase3 = (TransLogin) m_trcp_server.transactionReceive(null);
      }
      
      /* end of authentication  */
      String protocol = m_phase1.getProtocol();
      // A mismatch throws TransformerException, which the generic catch reports to the client
      // before disconnecting.
      verifyTRCPVersion(protocol);

      // A service agent login counts as already authenticated; every other peer is marked as a
      // client on the server object.
      boolean authenticated = m_phase1.getIsServiceAgent();
      String agentIDString = null;
      if (authenticated == false) {
        /** set thread to ready IFF it's a client..
        */
        m_trcp_server.setRemoteIsAClient(true);
      }
      // Stays null when phase one was not PHASE1, which gives a ThreadState with no user and skips
      // the shutdown check.
      RequestContextProxy req_context = null;

      if (m_phase1.getPhase() == TransLogin.PHASE1) {
        m_real_username = m_phase3.getUser();
        // The user name and password come from phase three, while verifyConnectPrivileges gets the
        // agent flag and the application ID from phase one.
        req_context = getConfig().authenticateUser(m_real_username,
                                                   m_phase3.getPassword(),
                                                   authenticated, m_common_services);
        agentIDString = m_phase1.getApplID();
        verifyConnectPrivileges(authenticated, agentIDString);
      
        m_context = new UserContext(req_context);
        m_common_services.initUserContext(m_context);
        // checkShutdownMode only runs when a request context exists; with none, this check is
        // skipped here.
        if (req_context != null) {
          checkShutdownMode(req_context.getUser());
        }
      }

      /** set thread status
       * setting the user
       */
      m_state = new ThreadState(getConfig().getIdentifier(),
                                m_thread_id, (req_context == null) ? null :
                                req_context.getUser(),
                                "Sleeping",
                                m_trcp_server.getRemoteHost().getHostName(),
                                agentIDString);
      // A client announcing the generic ServiceType command class gets that class in place of the
      // one given to the constructor; any other name must match the constructor's class exactly,
      // or the login fails.
      String server_class =  m_phase1.getCmdClass().getName();
      if (server_class.equals(ServiceType.CMD_CLASS)) {
        m_cmd_class = ServiceType.getCommandClassStatic();
      }
      else if (!m_cmd_class.getName().equals(server_class)) {
        throw new AuthenticationException("ErrorMessages",
                                          ErrorMessages.m_TTHREAD_INVALID_CLASS,
                                          new String[] {server_class, m_cmd_class.getName()});
      }

      // Ends the handshake by sending the client the server's local ping address.
      TransLoginResponse loginResp = new TransLoginResponse("aaa",
                                                            TRCPServer.getLocalPingAddr());
      m_trcp_server.transactionResponse(loginResp, 0);
    }
    catch (TransferableHeaderException e) {
      // Header exceptions are reported with sendExceptionUsingOldProtocol; in every branch the
      // failure is reported, the connection is dropped, and the exception is rethrown to the
      // caller of init.
      e.printStackTrace();
      m_trcp_server.sendExceptionUsingOldProtocol(e);
      m_trcp_server.disconnect();
      throw e;
    }
    catch (IOException e) {
      // Other failures go out through returnFailure as a TransException before the disconnect.
      e.printStackTrace();
      returnFailure(e);
      m_trcp_server.disconnect();
      throw e;
    }
    catch (Exception e) {
      e.printStackTrace();
      returnFailure(e);
      m_trcp_server.disconnect();
      throw e;
    }
  }
  /**
   * <p> Verify that the protocol types for the TRCPServer and the TRCPClient
   * are the same.  The offered protocol is compared to the PROTOCOL on the
   * server.</p>
   *
   * @exception TransformerException if the protocol versions don't match.
   */
  private void verifyTRCPVersion(String offered) throws TransformerException {
    // With the mismatch flag set, the method returns at once and never throws.
    if (!m_ignore_mismatch) {
      int idx;
      int last = 0;
      String accept = null;
      for (int i = 0; i < TRCP.PROTOCOLS.length; ++i) {
        last = 0;
        // offered is a list separated by ';'. Each segment is checked against each entry of
        // PROTOCOLS and then ASYM_PROTOCOLS, and the first hit returns; for "X;Y" the loop tests
        // "X" with regionMatches, moves last past the ';', and the check after the loop tests "Y"
        // with equals.
        idx = offered.indexOf(';');
        while (idx != -1) {
          // regionMatches compares the segment, of length idx - last, with the same number of
          // characters at the start of the protocol string.
          if (TRCP.PROTOCOLS[i].regionMatches(0, offered, last, idx - last)) {
            return;
          }
          last = idx+1;
          idx = offered.indexOf(';', last);
        }
        if (TRCP.PROTOCOLS[i].equals(offered.substring(last))) {
          return;
        }
      }

      if (TRCP.ASYM_PROTOCOLS != null) {
        for (int i = 0; i < TRCP.ASYM_PROTOCOLS.length; ++i) {
          last = 0;
          idx = offered.indexOf(';');
          while (idx != -1) {
            if (TRCP.ASYM_PROTOCOLS[i].regionMatches(0, offered, last, idx - last)) {
              return;
            }
            last = idx+1;
            idx = offered.indexOf(';', last);
          }
          if (TRCP.ASYM_PROTOCOLS[i].equals(offered.substring(last))) {
            return;
          }
        }
      }
      // The error reports only the first offered segment next to the server's first protocol, for
      // example "X" for an offer of "X;Y".
      accept = offered;
      idx = offered.indexOf(';');
      if (idx != -1) {
        accept = offered.substring(0, idx);
      }
      
      throw new TransformerException("ErrorMessages",
                                     ErrorMessages.m_TRCP_VERSION_MISMATCH,
                                     new String[] {
                                     TRCP.PROTOCOLS[0], accept + ""});
    }
  }

  /**
   * When TThreads are used, they are saved in a ThreadGroup.
   * This method counts the number of TThred objects in a
   * thread group.
   *
   * @return the number of TThread objects in the thread group
   */
  private int numTThreads() {
    // Counts live TThread instances directly in this thread's group; subgroups are left out
    // because enumerate is called with false.
    int group_size = 0;
    Thread group_members[] = null;

    boolean needed_size = false;
    // The loop repeats the whole count whenever an exception is thrown, and returns as soon as one
    // pass completes.
    while (needed_size == false) {
      try {
        group_size = m_thread_group.activeCount();
        // Sizing the array one past activeCount leaves room for one extra thread that appears
        // between the two calls.
        group_members = new Thread[group_size + 1];
        int enumerate_size = m_thread_group.enumerate(group_members,
                                                      false);
        int number_tthreads = 0;
        for (int x = 0; x < enumerate_size; ++x) {
          if (group_members[x] != null) {
            TThread tt = null;
            // Group members of other Thread types fail the cast and are not counted.
            try {
              tt = (TThread) group_members[x];
            } catch (ClassCastException cce) {

              // just ignore it
              tt = null;
            }
            if (tt != null) {
              if (tt.isAlive()) {
                ++number_tthreads;
              }
            }
          }
        }
        return number_tthreads;
      } catch (Exception e) {
      }
    }
    return 0;
  }

  /**
   * This abstract method is required to verify the service agent/client
   * has permissions to run on this server.
   */
  abstract void verifyConnectPrivileges(boolean is_sa, String agId)
  throws AuthenticationException;

  /**
   * Access the ThreadState.
   */
  public ThreadState threadState() {
    // Null until init has built the ThreadState.
    return m_state;
  }

  /**
   * Set the thread state.
   */
  void setState(String state) {
    m_state.setState(state);
  }

  /**
   * Gets the common services
   *
   * @return common services
   */
  public CommonServices getCommonServices() {
    return m_common_services;
  }

  /**
   * If an Exception occurs, it is returned to the client.
   */
  void returnFailure(Exception e) throws Exception {
    // Sends the failure with code 1, where init's normal login replies use 0.
    m_trcp_server.transactionResponse(new TransException(e),
                                      1);
  }

  /**
   * Get the user context associated to this session.
   */
  public UserContext getContext() {
    // Read from CommonServices rather than m_context; after a PHASE1 login, init hands it the
    // context through initUserContext.
    return m_common_services.getContext();
  }

  /**
   * Prefers the user name from the phase-three login, then the name of the user held by
   * CommonServices, and finally the agent name if that name is null.
   */
  public String getRealUserName() throws TransformerException {
    String retVal = null;

    if(m_real_username != null) {
      retVal = m_real_username;
    } else  {
      retVal = m_common_services.getUser().getName();
    }

    if (retVal == null) {
      retVal = getAgentName();
    }
    return retVal;
  }

  /**
   * Get access to the trcp server object.
   */
  TRCPServer getTRCPServer() {
    return m_trcp_server;
  }


  /**
   * Validates the session key sent from the client.
   * @exception AuthorizationException if the session key does not match
   */
  void validateSessionKey() throws Exception {
    // Reads a string from the connection and compares it with m_server_session_key; any difference
    // raises AuthorizationException.
    String session_key = m_trcp_server.receiveString();

    if (!session_key.equals(m_server_session_key)) {
      throw new AuthorizationException("ErrorMessages",
                                       ErrorMessages.m_TRCP_INVALID_SESSION);
    }
  }

  /**
   * Create the encryption key.
   * @param user_encryption_key the encryption key sent by the user.
   */
  public static String getEncryptionPW(String user_encryption_key) {
    // Always returns the first 8 characters: "abc" becomes "abc12345678" and then "abc12345",
    // while "abcdefghij" is cut to "abcdefgh". A null argument throws NullPointerException at
    // length().
    int size = user_encryption_key.length();
    // make weak passwords a little longer.
    if (size < 8) {
      user_encryption_key += "12345678";
    }
    return user_encryption_key.substring(0,8);
  }

  /**
   * Schedules a graceful shutdown of the client thread.
   */
  void gracefulShutdown() {
    // The flag is static, so it puts every TThread into shutdown mode; checkShutdownMode then
    // refuses new logins from anyone but superusers.
    TThread.m_shutdown = true;
  }

  void shutdown(boolean shutdownMode) {
    try {
      // Inside a super server, the shutdown is handed to SuperServerImpl. Otherwise the agent is
      // stopped and the JVM exits with status 0, so nothing after this call runs on that path.
      if (SuperServerImpl.m_isSuperServer) {
        getCommonServices().logInfo("Shutdown request is delegated "
                                    + "to BrioPortal Server.");
        SuperServerImpl.shutdown(shutdownMode);
      }
      else {
        if (shutdownMode) {
          getCommonServices().logInfo("Graceful shutdown...");
        } else {
          getCommonServices().logInfo("Forced shutdown...");
        }

        m_service_agent.stop(getCommonServices().getConfig());
        System.exit(0);
      }
    } catch(TransformerException exp) {
      // A TransformerException is only logged, and the method returns normally.
      getCommonServices().log(exp);
    }
  }


  /**
   * Destroy  the the local TRCPServer instance that is used to communicate with
   * the client.
   */
  synchronized void cleanup() {
    // Only the first call across all instances reaches the server's cleanup; finalize calls this
    // too.
    if (destroyed == false) {
      destroyed = true;
      m_trcp_server.cleanup();
    }
  }

  protected void finalize() throws Throwable {
    cleanup();
  }

  boolean shutdownMode() {
    return m_shutdown;
  }

  private void checkShutdownMode(User user) throws AuthenticationException,
                                                   Exception {
    boolean throw_exception = false;
    // In shutdown mode, a null user or a user without the superuser flag is refused; outside
    // shutdown mode every user passes.
    if (shutdownMode()) {
      if (user != null) {
        if (user.getSuperUserFlag()==false) {
          throw_exception = true;
        }
      }
      else {
        throw_exception = true;
      }
      if (throw_exception) {
        throw new AuthenticationException("ErrorMessages",
                                          ErrorMessages.m_TRCP_SA_SHUTDOWN);
      }
    }
  }

  void authorizeCommand(Command cmd)
  throws AuthorizationException, Exception {
    TThread.authorizeCommand(cmd, m_common_services);
  }

  /**
   * Static form that works with any CommonServices; the instance overload passes this thread's
   * own.
   */
  static void authorizeCommand(Command cmd, CommonServices css)
  throws AuthorizationException, Exception {

    UserContext context = css.getContext();

    // Do a check to see if this user has TRANSFORMER access to disallow normal service admins from
    // running TRANSFORMER commands.
    if (SBClientThread.implementsInterface(cmd.getCommandObj().getClass(), m_trans_cmd) &&
        (context != null && context.getUser() != null)) {
          // Users without the transformer flag may not run TransformerCommand implementations; the
          // check is skipped when there is no context or no user.
          if (context.getUser().getTransformerUserFlag() == false) {
            throw new AuthorizationException("ErrorMessages",
                                             ErrorMessages.m_TRCP_SA_TYPE_MISMATCH);
          }
        }
    if (SBClientThread.implementsInterface(cmd.getCommandObj().getClass(), m_priv_cmd)) {
      // PrivilegedCommand implementations must pass ConversionRoutines.canExecuteCommand for the
      // request context and this agent's federated instance identifier.
      FederatedName fedName = css.getConfig().getFederatedName();

      if(fedName == null) {
        Thread.dumpStack();
        return;
      }

      if (ConversionRoutines.canExecuteCommand(context.getRequestContext(),
                                               fedName.getInstanceIdentifier(),
                                               (PrivilegedCommand)cmd.getCommandObj()) ==
          false) {
        throw new AuthorizationException("ErrorMessages",
                                         ErrorMessages.m_TRCP_SA_METHOD_ERROR);

      }
    }
  }

  private SAConfig getConfig() {
    return m_common_services.getConfig();
  }


  /**
   * Returns name used for service agent logging purposes.
   */
  String getAgentName() {
    // Null until setAgentName is called; getRealUserName falls back to it.
    return m_agentName;
  }

  void setAgentName(String name) {
    m_agentName = name;
  }
}
