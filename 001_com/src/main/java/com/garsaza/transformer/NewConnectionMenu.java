/*
 * Console menu that opens connections to the server agents, either directly by host and port or
 * through an authenticated client session, and keeps them in static fields that other menus read.
 * control picks the connection type, gathers the details and stores the new connection both in its
 * typed field and as the current service agent. The session paths first create or join a Session
 * and then acquire a service from it. The static getters hand out the current connection when it
 * has the requested type, and otherwise fall back to the stored ServiceBroker, then to that type's
 * own field. Because all this state is static, a later connection replaces the current one for
 * every menu.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.event.EventService;
import com.prilenor.one.services.jobfactory.JobFactoryService;
import com.prilenor.one.services.naming.NamingService;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.repository.RepositoryService;

import java.io.File;
import java.net.InetAddress;
import java.util.Vector;

public class NewConnectionMenu extends Menu implements NoShip
{
  /**
   * Counts calls to control that finish without an exception after a type other than Exit is
   * chosen; numConnections reports it.
   */
  private static int m_num_connections = 0;
  private InputOutput m_io;

  private static Vector m_types;

  /**
   * Read from the system properties user and password; when set, the login and password prompts
   * are skipped for direct connections and when creating an A&A session.
   */
  static String m_username = System.getProperty("user");
  static String m_password = System.getProperty("password");
  static ServiceAgentConnection     m_sa = null;
  static RepositoryAgentConnection  m_ra = null;
  static ServiceBrokerConnection    m_sb = null;
  static SQRJobFactoryConnection    m_jf = null;
  static NameServerConnection       m_ns = null;
  static MultiTypeServerAgentConnection m_mt = null;
  static String m_sa_name = null;
  static String m_ra_name = null;
  static String m_sb_name = null;
  static String m_jf_name = null;
  static String m_ns_name = null;
  static String m_mt_name = null;
    static String m_ss_name = null;
    static String m_sr_name = null;
  static String m_current_name = null;
  /**
   * The connection made most recently; NegativeTestingMenu and the getters below read it.
   */
  static ServiceAgentConnection m_current_sa=null;

  static Session m_session;

  private static Vector m_stype_vector;
  private static Vector m_AA_Join_Create;



  static
  {
    // Entry positions are the choices control tests: 8 and 9 start the session paths and 1 to 7
    // select a direct connection type.
    m_types = new Vector();

    m_types.addElement("Exit");
    m_types.addElement("ServiceAgent");
    m_types.addElement("NameServer");
    m_types.addElement("RepositoryAgent");
    m_types.addElement("ServiceBroker");
    m_types.addElement("SQR Job Factory");
    m_types.addElement("Authentication Server");
    m_types.addElement("MultiType Server");
    m_types.addElement("A&A Session");
    m_types.addElement("A&A Session through CSS");

    // Index 0 means no classic server is acquired; 1 to 5 each name the service initializeService
    // acquires.
    m_stype_vector = new Vector();
    m_stype_vector.addElement("None. Not using Classic Servers.");
    m_stype_vector.addElement("NameServer");
    m_stype_vector.addElement("RepositoryAgent");
    m_stype_vector.addElement("ServiceBroker");
    m_stype_vector.addElement("SQR Job Factory");
    m_stype_vector.addElement("MultiType Server");

    m_AA_Join_Create = new Vector();
    m_AA_Join_Create.addElement("Exit");
    m_AA_Join_Create.addElement("Create a new AA session");
    m_AA_Join_Create.addElement("Join an existing AA session");
  }

  NewConnectionMenu(InputOutput  io)
  {
    m_io = io;
  }

  public void control()
  {
    String    host;
    int       port;
    String    appid;
    String    username;
    String    password;
    String    dirname;
    String    name;
    File      dir;
    String    menu_heading = "Connection Type";
    int       choice;

    choice = m_io.getMenuChoice(menu_heading, m_types);

    if (choice == 0) return;

    try
    {
        // The session paths take their own input, so the common prompts below are asked only for
        // direct connections.
        if (choice == 8)
        {
            AASession();
      }
        else if (choice == 9)
      {
          doCSSSession();
        }
        else
        {
            name     = m_io.getString("Server Name");
      host     = m_io.getString("Host address");
      port     = m_io.getInt("Port");
      appid    = m_io.getString("Application id");

      username  = m_username;
      if (username == null)
                username = m_io.getString("Login name");

      password = m_password;
      if (password == null)
                password = m_io.getString("Password");

      dirname  = m_io.getString("Directory");

      // A null directory name leaves dir null rather than making a File.
      dir      = null;

      if (dirname != null)
                dir = new File(dirname);

      switch (choice)
      {
        case 0:
           return;

        case 1:
                    // The new connection becomes both the typed connection and the current one, so
                    // menus built afterwards use it.
                    m_current_sa = m_sa = new ServiceAgent(username,
                         password,
                                                  InetAddress.getByName(host),
                         port,
                         appid,
                         dir);

          m_sa_name = name;
           m_current_name = name;
          break;

        case 2:
                    m_current_sa = m_ns = new NameServer(username,
                        password,
                                               InetAddress.getByName(host),
                        port,
                        appid,
                        dir);

          m_ns_name = name;
           m_current_name = name;
          break;

        case 3:
                    m_current_sa = m_ra = new RepositoryAgent(username,
                              password,
                                                    InetAddress.getByName(host),
                              port,
                              appid,
                              dir);

          m_ra_name = name;
           m_current_name = name;
          break;

        case 4:
          m_sb       = new ServiceBroker(username,
                         password,
                                          InetAddress.getByName(host),
                         port,
                         appid,
                         dir);

          m_sb_name = name;
           m_current_name = name;
          // Unlike the other cases, the ServiceBroker is stored in m_sb first and only then cast
          // to ServiceAgent to become current.
          m_current_sa = (ServiceAgent) m_sb;
          break;

        case 5:
                    m_current_sa = m_jf = new SQRJobFactory(username,
                        password,
                                                  InetAddress.getByName(host),
                        port,
                        appid,
                        dir);

          m_jf_name = name;
           m_current_name = name;
          break;

        case 6:
                    // This type is no longer offered as a connection; the exception goes to the
                    // catch below like a failed connect.
                    throw new TransformerException("ONE/AuthServer has been replaced");

        case 7:
                    m_current_sa = m_mt = new MultiTypeServerAgent(username,
                               password,
                                                     InetAddress.getByName(host),
                               port,
                               appid,
                               dir);
          m_mt_name = name;
           m_current_name = name;
          break;
            }
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();

          // Returning here skips the counter, so only attempts that did not throw are counted.
          System.out.println("Error: "+ e.getMessage());

          // abort if we can't connect.
          return;
        }

    m_num_connections++;
  }

    private void AASession() throws Exception {
        int choice = 1;

        // Choice 0 (Exit) neither creates nor joins a session.
        choice = m_io.getMenuChoice("Create/Join session",
                                   m_AA_Join_Create);

        if (choice == 1) // Create a new session
            createAASession();
        else if (choice == 2) // Join
            joinAASession();
    }

    private void joinAASession() throws Exception {
        Client client = null;
        SessionToken token;
        // The default of true reuses the token of the session stored by an earlier create or join.
        boolean choice = m_io.getBoolean("Do you want to use current Session Token?(true=1, false=0) Default: true", true);

        if (choice)
        {
            if (m_session == null)
      {
                System.out.println("Error: No session token exists. You must create a session token.");
                return;
            }

            token = m_session.getToken();
        }
        else
        {
            String session_token_string = m_io.getString("Session token");

            // Otherwise the pasted string is turned back into a token with SessionToken.decrypt.
            token = SessionToken.decrypt(session_token_string);
        }

        client = ClientFactory.createClient(token);

        initializeService(client);
    }

    private Client getClient() throws Exception
    {

        String gsm_host = m_io.getString("GSM Host");
        int gsm_port = m_io.getInt("GSM Port");

        // Connects to the GSM host and port read here and returns a new Client, which
        // createAASession then logs in.
        return ClientFactory.connect(new NetAddress(InetAddress.getByName(gsm_host), gsm_port)).createClient();
    }

    private void createAASession() throws Exception {
    Client client = getClient();


        NamePrincipal principal;
        String login = null;

        login = m_username;
        if (login == null)
            login = m_io.getString("Login name");
        principal = new NamePrincipal(login);

        String password = null;
        password = m_password;
        if (password == null)
            password = m_io.getString("Password");

        StringCredential credential = new StringCredential(password, StringCredential.PASSWORD);

        // The last argument is the session time in milliseconds: 60 * 60 * 1000 = 3,600,000, one
        // hour; no Uuid is supplied.
        client.createSession(new LoginInfo(principal, credential, (Uuid) null, 60 * 60 * 1000L));

        initializeService(client);
    }

    private void doCSSSession() throws Exception
    {
      String gsm_host = m_io.getString ("GSM Host");
    int gsm_port = m_io.getInt("GSM Port");

    Client client = ClientFactory.connect (
        new NetAddress (InetAddress.getByName (gsm_host), gsm_port)).createClient();

    createCSS_Session(client);
  }

    private void createCSS_Session(Client client) throws Exception {
        int option;
    LoginInfo info = null;

    option = m_io.getInt (
          "\n1. Using a CSS Token \n2. Using Security Agent \n3. Using Name-Password"+
          "\n EnterYour Choice:");

    // Offers 3600000 milliseconds, one hour, as the default idle time.
    long max_idle_time = m_io.getInt ("Enter maximum idle time for the Session",
      3600000);

        // Each option builds a LoginInfo from a different credential: a CSS token, a
        // security-agent login with its trusted password, or a name and password.
        switch (option) {
            case 1:
                {
                    String token = m_io.getString ("Enter a CSS Token ");

            info = new LoginInfo (token, max_idle_time);

                    break;
                }

            case 2:
                {
            String loginFromSA =  m_io.getString ( "Enter LoginFromSecurityAgent");
            String password =  m_io.getString ( "Enter TrustedPassword");

                    info = new LoginInfo (loginFromSA, password, max_idle_time);

                    break;
                }

            case 3:
                {
            String signonKey =  m_io.getString ( "Enter Login Name");
        String credentialString =  m_io.getString ( "Enter Password");

                    NamePrincipal np = new NamePrincipal( signonKey);
        StringCredential credential = new StringCredential(credentialString, StringCredential.PASSWORD);

                    info = new LoginInfo ( np, credential, max_idle_time, true);

                    break;

                }
        }

        client.createSession( info);

        initializeService(client);

  }

    /**
     * Stores the client's session for later joins and for getSession, then lets the user acquire
     * one classic-server service from it, which becomes the current connection.
     */
    private void initializeService(Client client)
            throws Exception {
        // ACQUIRE Service...
        // Set the Current Service Agent connection..

        m_session = client.getSession();

        String menu_heading = "Select connection type for Classic Servers";

        int choice = m_io.getMenuChoice(menu_heading, m_stype_vector);

    switch (choice)
    {
      case 0:
      // 6 lies past the last entry of m_stype_vector, so it is handled like 0 and nothing is
      // acquired.
      case 6:
           break;

      case 1:
                m_current_sa = m_ns = (NameServerConnection) client.acquireService(
                                      NamingService.type);
        break;

      case 2:
                m_current_sa = m_ra = (RepositoryAgentConnection) client.acquireService(
                                      RepositoryService.type);
        break;

      case 3:
                m_current_sa = m_sb = (ServiceBrokerConnection) client.acquireService(
                                      TRCPService.type);
        break;

      case 4:
                m_current_sa = m_jf = (SQRJobFactoryConnection) client.acquireService(
                                      JobFactoryService.type);
        break;

      case 5:
                // The MultiType Server entry acquires the event service type.
                m_current_sa = m_mt = (MultiTypeServerAgentConnection) client.acquireService(
                                              EventService.type);
        break;
    }

  }

  static Session getSession() throws TransformerException
  {
    // Throws until a session has been created, joined or set.
    if (m_session == null)
      throw new TransformerException("Error: No session created");

    return m_session;
  }

    public static void setSession (Session session) throws TransformerException {
        m_session = session;
    }

  static ServiceBrokerConnection getServiceBrokerConnection()
    throws TransformerException
  {
    if (m_sb == null)
      throw new TransformerException("Error: No connection to a ServiceBroker");

    return m_sb;
  }

  static NameServerConnection getNameServerConnection()
    throws TransformerException
  {
    // The cast is the type test: if the current connection is not a NameServerConnection, the
    // ClassCastException is swallowed and the fallbacks below are tried.
    if (m_current_sa != null)
    {
      try
      {
          return (NameServerConnection) m_current_sa;
      }
      catch (ClassCastException CCE)
      {
      }
    }

     // A stored ServiceBroker is preferred over m_ns; for example, with a RepositoryAgent current
     // and both m_sb and m_ns set, m_sb is returned.
     if (m_sb != null) return m_sb;
      else if (m_ns != null) return m_ns;
      else throw new TransformerException("Error: No connection to a NameServer or ServiceBroker");
    }

  public static RepositoryAgentConnection getRepositoryConnection()
    throws TransformerException
  {
    // Same order as getNameServerConnection: the current connection if it casts, then m_sb, then
    // m_ra.
    if (m_current_sa != null)
    {
      try
      {
          return (RepositoryAgentConnection) m_current_sa;
      }
      catch (ClassCastException CCE)
      {
      }
    }

      if (m_sb != null) return m_sb;
      else if (m_ra != null) return m_ra;
      else throw new TransformerException("Error: No connection to a RepositoryAgent or ServiceBroker");
    }

  static SQRJobFactoryConnection getJobFactoryConnection()
    throws TransformerException
  {
    // Same order: the current connection if it casts to SQRJobFactoryConnection, then m_sb, then
    // m_jf.
    if (m_current_sa != null)
    {
      try
      {
          return (SQRJobFactoryConnection) m_current_sa;
      }
      catch (ClassCastException CCE)
      {
      }
    }

      if (m_sb != null) return m_sb;
      else if (m_jf != null) return m_jf;
      else throw new TransformerException("Error: No connection to an SQR Job Factory or ServiceBroker");
    }

  static MultiTypeServerAgentConnection getMultiTypeServerConnection()
    throws TransformerException
  {
    // Same order: the current connection if it casts, then m_sb, then m_mt.
    if (m_current_sa != null)
    {
      try
      {
          return (MultiTypeServerAgentConnection) m_current_sa;
      }
      catch (ClassCastException CCE)
      {
      }
    }

      if (m_sb != null) return m_sb;
      if (m_mt != null) return m_mt;
      else throw new TransformerException("Error: No connection to a MultiType server or ServiceBroker");
    }

  static int numConnections()
  {
    return m_num_connections;
  }

}
