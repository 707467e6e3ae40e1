/*
 * Holds the shared configuration of one service agent and moves it between the configuration
 * database, the wire and a log. Subclasses supply getInstance and getFederatedName; this base
 * keeps the name, passwords, host, port, limits, home directory, log level, repository instance,
 * authentication servers and a property set. populate fills the fields from an agent query result,
 * the repository agent's row and the V8_SA_PROPS rows. store validates the fields, then inserts or
 * updates depending on whether an identifier exists, then writes the properties; it commits and
 * returns the connection to the pool only when it opened that connection itself. marshal and
 * unmarshal must keep the same field order, and the logging helpers share one lazily created Log
 * whose name comes from the agent type.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.Tag;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.garsaza.des.DES;
import com.garsaza.transformer.security.Crypt;

import java.io.File;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * @brief This is the abstract base class for SA configuration classes.
 * 
 */

abstract public class SAConfig extends Persistent {
  /**
   * Stays null until the first logging call, when getLog creates it; every helper below goes
   * through getLog rather than reading this field directly.
   */
  private Log logger = null;
  private FederatedName m_federated_name;
  private PrintWriter m_writer;
  private RepositoryInstance m_repository_instance;
  private String m_name;
  private String m_password;
  /**
   * Holds the password that the most recent setPassword replaced; it is null after construction
   * and after populate, and marshal sends it alongside the current password.
   */
  private String m_orig_password = null;
  private Host m_host;
  private int m_port;
  private int m_keep_alive;
  private int m_max_connections;
  private String m_directory;
  private String m_log_level;
  private Class m_command_class;
  private String m_description;
  private String m_sa_type;
  /**
   * Set to zero by the constructor and by populate and carried through marshal and unmarshal; no
   * method in this class changes it otherwise.
   */
  int m_counter;

  // Index into the authentication server list.
  private int m_as_index = 0;
  /**
   * Set only by the constructor and by unmarshal; populate leaves it as it was.
   */
  private Vector m_auth_servers;
  /**
   * The agent's name/value properties, kept in the V8_SA_PROPS table.
   */
  private ServiceAgentProperties m_sa_props = new ServiceAgentProperties();

  // Static strings for all service agents
  private static String TRANSFORMER_PKG = "com.garsaza.transformer.";
  /**
   * Each prefix is TRANSFORMER_PKG, then the agent class's AGENT_TYPE, then a dot, so every prefix
   * ends with a dot.
   */
  public static String NAME_SERVICE_PKG = TRANSFORMER_PKG + NmServer.AGENT_TYPE + ".";
  public static String REPOSITORY_SERVICE_PKG = TRANSFORMER_PKG + Repository.AGENT_TYPE + ".";
  public static String SERVICE_BROKER_PKG = TRANSFORMER_PKG + ServBroker.AGENT_TYPE + ".";
  public static String JOB_SERVICE_PKG = TRANSFORMER_PKG + JobFactory.AGENT_TYPE + ".";
  public static String EVENT_SERVICE_PKG = TRANSFORMER_PKG + MultiTypeServer.AGENT_TYPE + ".";

  /**
   * These names are the values kept in m_log_level; setLoggingLevel and getLog turn them into Log
   * levels through LogLevel.toLevel.
   */
  public static String ALL_LEVEL = "all";
  public static String DEBUG_LEVEL = "debug";
  public static String INFO_LEVEL = "info";
  public static String WARN_LEVEL = "warn";
  public static String ERROR_LEVEL = "error";
  public static String FATAL_LEVEL = "fatal";
  public static String INHERIT_LEVEL = "inherited";
  /**
   * getAllLogLevels returns this array itself, not a copy, so a caller that writes into it changes
   * the list for every later caller.
   */
  private static String[] allLogLevels = { SAConfig.ALL_LEVEL, SAConfig.DEBUG_LEVEL,
      SAConfig.INFO_LEVEL, SAConfig.WARN_LEVEL, SAConfig.ERROR_LEVEL, SAConfig.FATAL_LEVEL,
      SAConfig.INHERIT_LEVEL };

  /**
   * Constructor
   */
  SAConfig() {
  }

  /**
   * Constructor
   * 
   * @param id
   *          The agent id.
   * @param name
   *          The name of the agent.
   * @param password
   *          The password to startup the agent.
   * @param host
   *          The host name where the agent is located.
   * @param port
   *          The opened port used by the server agent.
   * @param keep_alive
   *          The keep alive time for client sessions.
   * @param max_connections
   *          The maximum number of concurrent connections.
   * @param directory
   *          The home directory assigned to the agent.
   * @param log_level
   *          The logging level of the agent.
   * @param repository
   *          The repository instance assigned to the agent.
   * @param description
   *          A description of the agent to aid the administrator.
   * @param command_class
   *          For the definition server, the command class.
   * @param sa_type
   *          The type string representing the service agent.
   * @param auth_servers
   *          The name servers that are used to autheticate users.
   * 
   * @exception TransformerException
   *              If there is an error creating the agent.
   */

  SAConfig(Identifier id, String name, String password, Host host, int port, int keep_alive,
      int max_connections, String directory, String log_level, RepositoryInstance repository,
      String description, Class command_class, String sa_type, Vector auth_servers)
      throws TransformerException {
    // Persistent receives the id; store later picks insert or update depending on whether
    // getIdentifier() returns null.
    super(id);
    m_name = name;
    m_password = password;
    m_host = host;
    m_port = port;
    m_keep_alive = keep_alive;
    m_max_connections = max_connections;
    m_directory = directory;
    m_log_level = log_level;
    m_command_class = command_class;
    m_repository_instance = repository;
    m_description = description;
    m_sa_type = sa_type;
    // The vector is kept by reference, so later changes to the caller's vector show up here and in
    // marshal.
    m_auth_servers = auth_servers;
    m_counter = 0;
    // A freshly built configuration has no replaced password, so the previous-password slot starts
    // out empty.
    m_orig_password = null;
    m_writer = null;
  }

  /**
   * getSAType
   * 
   * Returns the service agent type.
   * 
   */
  public String getSAType() {
    return m_sa_type;
  }

  /**
   * getInstance
   * 
   * Given a configuration object, return a service agent instance.
   * 
   */
  abstract ServiceAgentInstance getInstance();

  /**
   * getName
   * 
   * Gets the service agent name.
   * 
   * @return The service agent name.
   * 
   */
  public String getName() {
    return m_name;
  }

  private void setName(String name) {
    m_name = name;
  }

  /**
   * getPassword
   * 
   * Gets the service agent password.
   * 
   * @return The service agent password.
   * 
   */
  String getPassword() {
    return m_password;
  }

  /**
   * setPassword
   * 
   * Sets the service agent password.
   * 
   */
  public void setPassword(String password) {
    // The current value is saved before it is replaced: starting from "x", calling
    // setPassword("a") and then setPassword("b") leaves m_orig_password as "a" and m_password as
    // "b".
    m_orig_password = m_password;
    m_password = password;
  }

  /**
   * getHost
   * 
   * Gets the service agent host name.
   * 
   * @return The service agent host name.
   * 
   */
  public InetAddress getHost() {
    // Returns null when no host has been set instead of dereferencing a missing Host; otherwise
    // the address comes from Host.getHostAddress.
    if (m_host == null)
      return null;
    return m_host.getHostAddress();
  }

  /**
   * setHost
   * 
   * Sets the hostname where the service agent is running.
   * 
   */
  public void setHost(Host host) {
    m_host = host;
  }

  /**
   * getPort
   * 
   * Gets the service agent port.
   * 
   * @return The service agent port.
   * 
   */
  public int getPort() {
    return m_port;
  }

  /**
   * setPort
   * 
   * Sets the port where the service agent is running.
   * 
   */
  public void setPort(int port) {
    m_port = port;
  }

  /**
   * getKeepAlive
   * 
   * Gets the service agent keep alive time.
   * 
   * @return The service agent keep alive time.
   * 
   */
  public int getKeepAlive() {
    return m_keep_alive;
  }

  /**
   * setKeepAlive
   * 
   * Sets the keep alive time.
   * 
   */
  public void setKeepAlive(int keep_alive) {
    m_keep_alive = keep_alive;
  }

  /**
   * getRepositoryInstance
   * 
   * Gets the corresponding repository instance object.
   * 
   * @return The service agent repository instance object.
   * 
   */
  public RepositoryInstance getRepositoryInstance() {
    return m_repository_instance;
  }

  /**
   * getMaxConnections
   * 
   * Gets the service agent max connections.
   * 
   * @return The service agent max_connections.
   * 
   */
  public int getMaxConnections() {
    return m_max_connections;
  }

  /**
   * setMaxConnections
   * 
   * Sets the service agent max connections.
   * 
   */
  public void setMaxConnections(int connections) {
    m_max_connections = connections;
  }

  /**
   * getTempDirectory
   * 
   * Get the transformer temporary directory.
   * 
   * @return The temporary directory, or null if it cannot be created.
   * 
   */
  public File getTempDirectory() {
    // The path is the home directory, then the platform separator, then "tmp"; string
    // concatenation turns a null home directory into the text "null".
    File tmp_dir = new File(m_directory + File.separator + "tmp");
    if (!tmp_dir.exists()) {
      // mkdirs also creates any missing parent directories; when it returns false this method
      // returns null, so callers must check for null before using the result.
      if (!tmp_dir.mkdirs())
        return null;
    }
    return tmp_dir;
  }

  /**
   * getHomeDirectory
   * 
   * Gets the service agent home directory.
   * 
   * @return The service agent home directory.
   * 
   */
  public String getHomeDirectory() {
    return m_directory;
  }

  /**
   * setHomeDirectory
   * 
   * Sets the home directory for the agent.
   * 
   */
  public void setHomeDirectory(String directory) {
    m_directory = directory;
  }

  /**
   * getLoggingLevel
   * 
   * Gets the service agent logging level.
   * 
   * @return The service agent logging level.
   * 
   */
  public String getLoggingLevel() {
    return m_log_level;
  }

  /**
   * setLoggingLevel
   * 
   * Sets the logging level for the agent.
   * 
   * @param level
   *          the new logging level
   */
  public void setLoggingLevel(String level) {
    // The level is stored before getLog is called, so if the logger is created at this point it is
    // built with the new level and then set to it again.
    m_log_level = level;
    getLog().setLevel(LogLevel.toLevel(m_log_level));
  }

  /**
   * getAllLogLevels
   * 
   * Gets all possible log levels.
   * 
   * @return All possible log levels.
   * 
   */
  public static String[] getAllLogLevels() {
    return allLogLevels;
  }

  private Log getLog() {
    if (logger == null) {
      // The logger name is TRANSFORMER_PKG followed by getSAType(), so every configuration of the
      // same agent type shares a name; m_sa_type must be set before the first logging call.
      logger = Log.getLog(TRANSFORMER_PKG + getSAType());
      // The level is applied only when the logger is created; after that, only setLoggingLevel
      // changes it.
      logger.setLevel(LogLevel.toLevel(m_log_level));

    }
    return logger;
  }

  /**
   * Writes an exception to the log at error level.
   * 
   * @param exception
   *          the original exception thrown
   * 
   */
  void log(Throwable exception) {
    // Every exception overload forwards to the three-argument form and fills the missing message
    // or tags with null.
    log(exception, null, null);
  }

  /**
   * Writes an exception to the log at error level.
   * 
   * @param exception
   *          the original exception thrown
   * 
   * @param formatted_message
   *          the text log string
   * 
   */
  void log(Throwable exception, String formatted_message) {
    log(exception, formatted_message, null);
  }

  /**
   * Writes an exception to the log at error level.
   * 
   * @param exception
   *          the original exception thrown
   * 
   * @param tags
   *          the log tags
   * 
   */
  void log(Throwable exception, Tag[] tags) {
    log(exception, null, tags);
  }

  /**
   * Writes an exception to the log at error level.
   * 
   * @param exception
   *          the original exception thrown
   * 
   */
  void log(Throwable exception, String formatted_message, Tag[] tags) {
    // Unlike the message helpers below, this writes at error level without first checking
    // isErrorEnabled; the exception's own message is passed next to the formatted message, so
    // exception must not be null.
    getLog().error(formatted_message, exception.getMessage(), exception, tags);
  }

  /**
   * Not translated debug log.
   * 
   * @param message
   *          the string to log
   * 
   */

  void debug(String message) {
    // The enabled check comes first so that no record is built when debug output is off; every
    // helper below follows the same pattern for its own level.
    if (getLog().isDebugEnabled()) {
      getLog().debug(message);
    }
  }

  /**
   * Translated debug log.
   * 
   * @param message
   *          the string to log
   * 
   * @param id
   *          the debug key to log
   * 
   */

  void debug(String message, String id) {
    if (getLog().isDebugEnabled()) {
      // The Log call takes the key first and the message second, the reverse of this method's
      // parameter order.
      getLog().debug(id, message);
    }
  }

  /**
   * Not translated debug log.
   * 
   * @param message
   *          the string to log
   * 
   */

  void debug(String message, Tag[] tags) {
    if (getLog().isDebugEnabled()) {
      // A null key and a null throwable mark a plain message that carries only tags; the keyed
      // form below passes the key in that first slot instead.
      getLog().debug(null, message, null, tags);
    }
  }

  /**
   * Translated debug log.
   * 
   * @param message
   *          the string to log
   * 
   * @param key
   *          the debug key to log
   * 
   */

  void debug(String message, String key, Tag[] tags) {
    if (getLog().isDebugEnabled()) {
      getLog().debug(key, message, null, tags);
    }
  }

  /**
   * Not translated info log.
   * 
   * @param message
   *          the string to log
   * 
   */
  void info(String message) {
    if (getLog().isInfoEnabled()) {
      // The one-argument info call logs the message without a key.
      getLog().info(message);
    }
  }

  /**
   * Translated info log.
   * 
   * @param message
   *          the string to log
   * 
   * @param id
   *          the info key to log
   * 
   */

  void info(String message, String id) {
    if (getLog().isInfoEnabled()) {
      // As with debug, the key goes first and the message second in the Log call.
      getLog().info(id, message);
    }
  }

  /**
   * Not translated info log.
   * 
   * @param message
   *          the string to log
   * 
   */
  void info(String message, Tag[] tags) {
    if (getLog().isInfoEnabled()) {
      getLog().info(null, message, null, tags);
    }
  }

  /**
   * Translated info log.
   * 
   * @param message
   *          the string to log
   * 
   * @param key
   *          the info key to log
   * 
   */

  void info(String message, String key, Tag[] tags) {
    if (getLog().isInfoEnabled()) {
      getLog().info(key, message, null, tags);
    }
  }

  /**
   * Not translated warn log.
   * 
   * @param message
   *          the string to warn
   * 
   */

  void warn(String message) {
    if (getLog().isWarnEnabled()) {
      getLog().warn(message);
    }
  }

  /**
   * Translated warn log.
   * 
   * @param message
   *          the string to warn
   * 
   * @param id
   *          the warn key to log
   * 
   */

  void warn(String message, String id) {
    if (getLog().isWarnEnabled()) {
      // The key and message are swapped relative to the parameters, the same as the other keyed
      // helpers.
      getLog().warn(id, message);
    }
  }

  /**
   * Not translated warn log.
   * 
   * @param message
   *          the string to warn
   * 
   */

  void warn(String message, Tag[] tags) {
    if (getLog().isWarnEnabled()) {
      getLog().warn(null, message, null, tags);
    }
  }

  /**
   * Translated warn log.
   * 
   * @param message
   *          the string to warn
   * 
   * @param key
   *          the warn key to log
   * 
   */

  void warn(String message, String key, Tag[] tags) {
    if (getLog().isWarnEnabled()) {
      // The keyed and tagged forms pass null for the throwable, since these helpers log text only.
      getLog().warn(key, message, null, tags);
    }
  }

  /**
   * Not translated error log.
   * 
   * @param message
   *          the string to error
   * 
   */

  void error(String message) {
    if (getLog().isErrorEnabled()) {
      // This form is gated on isErrorEnabled, unlike log(Throwable...), which writes at error
      // level unconditionally.
      getLog().error(message);
    }
  }

  /**
   * Translated error log.
   * 
   * @param message
   *          the string to error
   * 
   * @param id
   *          the error key to log
   * 
   */
  void error(String message, String id) {
    if (getLog().isErrorEnabled()) {
      getLog().error(id, message);
    }
  }

  /**
   * Not translated error log.
   * 
   * @param message
   *          the string to error
   * 
   */
  void error(String message, Tag[] tags) {
    if (getLog().isErrorEnabled()) {
      getLog().error(null, message, null, tags);
    }
  }

  /**
   * Translated error log.
   * 
   * @param message
   *          the string to error
   * 
   * @param key
   *          the error key to log
   * 
   */

  void error(String message, String key, Tag[] tags) {
    if (getLog().isErrorEnabled()) {
      getLog().error(key, message, null, tags);
    }
  }

  /**
   * Not translated fatal log.
   * 
   * @param message
   *          the string to fatal
   * 
   */

  void fatal(String message) {
    if (getLog().isFatalEnabled()) {
      // Fatal messages are also skipped when the logger reports fatal as disabled.
      getLog().fatal(message);
    }
  }

  /**
   * Translated fatal log.
   * 
   * @param message
   *          the string to fatal
   * 
   * @param id
   *          the fatal key to log
   * 
   */

  void fatal(String message, String id) {
    if (getLog().isFatalEnabled()) {
      getLog().fatal(id, message);
    }
  }

  /**
   * Not translated fatal log.
   * 
   * @param message
   *          the string to fatal
   * 
   */

  void fatal(String message, Tag[] tags) {
    if (getLog().isFatalEnabled()) {
      getLog().fatal(null, message, null, tags);
    }
  }

  /**
   * Translated fatal log.
   * 
   * @param message
   *          the string to fatal
   * 
   * @param key
   *          the fatal key to log
   * 
   */

  void fatal(String message, String key, Tag[] tags) {
    if (getLog().isFatalEnabled()) {
      getLog().fatal(key, message, null, tags);
    }
  }

  /**
   * Not translated always log.
   * 
   * @param message
   *          the string to always
   * 
   */
  void always(String message) {
    if (getLog().isAlwaysEnabled()) {
      // Even the always level is gated on isAlwaysEnabled, so the Log level settings decide
      // whether these messages appear.
      getLog().always(message);
    }
  }

  /**
   * Translated always log.
   * 
   * @param message
   *          the string to always
   * 
   * @param id
   *          the always key to log
   * 
   */

  void always(String message, String id) {
    if (getLog().isAlwaysEnabled()) {
      getLog().always(id, message);
    }
  }

  /**
   * Not Translated always log.
   * 
   * @param message
   *          the string to always
   * 
   */

  void always(String message, Tag[] tags) {
    if (getLog().isAlwaysEnabled()) {
      getLog().always(null, message, null, tags);
    }
  }

  /**
   * Translated always log.
   * 
   * @param message
   *          the string to always
   * 
   * @param key
   *          the always key to log
   * 
   */

  void always(String message, String key, Tag[] tags) {
    if (getLog().isAlwaysEnabled()) {
      getLog().always(key, message, null, tags);
    }
  }

  /**
   * getCommandClass
   * 
   * Returns the command class specified for this definition agent.
   * 
   * @return The command class.
   * 
   */
  Class getCommandClass() {
    return m_command_class;
  }

  /**
   * getDescription
   * 
   * Get the service agent description field.
   * 
   * @return The service agent description field.
   * 
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * setDescription
   * 
   * Sets the description field for the agent.
   * 
   */
  public void setDescription(String description) {
    m_description = description;
  }

  /**
   * Marshal data to a transformer connection.
   * 
   * @param conn
   *          The transformer connection to marshal data to.
   * 
   * @exception Exception
   *              When marshalling to the transformer payload fails.
   * 
   */
  public void marshal(TRCP conn) throws Exception {
    // The parent's fields are sent first, and unmarshal reads them back in exactly this order, so
    // a new field must be added at the same position in both methods.
    super.marshal(conn);
    conn.sendString(m_name);
    // Both the current and the previous password go through the encrypted send, while every other
    // string is sent as plain text.
    conn.sendEncryptedString(m_password);
    conn.sendEncryptedString(m_orig_password);
    conn.sendTransferable(m_host);
    conn.sendinteger(m_port);
    conn.sendinteger(m_keep_alive);
    conn.sendinteger(m_max_connections);
    conn.sendString(m_directory);
    conn.sendString(m_log_level);
    conn.sendClass(m_command_class);
    conn.sendString(m_description);
    // The counter is sent between the description and the repository instance; the order is kept
    // only to match unmarshal, not constructor order.
    conn.sendinteger(m_counter);
    conn.sendTransferable(m_repository_instance);
    conn.sendString(m_sa_type);
    conn.sendVector(m_auth_servers);
    // The property set is sent last, so unmarshal replaces the one created at field initialization
    // with the received copy.
    conn.sendTransferable(m_sa_props);
  }

  /**
   * Unmarshal data from a Transformer connection into a new instance.
   * 
   * @param conn
   *          The transformer connection to unmarshal data from.
   * @param temp_dir
   *          The temporary directory to use for any file transfers.
   * 
   * @exception Exception
   *              When unmarshalling from the transformer payload fails.
   * 
   */
  public void unmarshal(TRCP conn, File temp_dir) throws Exception {
    // Reads in exactly the order marshal writes; a mismatch at any position shifts every field
    // after it.
    super.unmarshal(conn, temp_dir);
    m_name = conn.receiveString();
    m_password = conn.receiveEncryptedString();
    m_orig_password = conn.receiveEncryptedString();
    // Each transferable is cast to its expected type, so a peer that sends a different type at
    // this position causes a ClassCastException.
    m_host = (Host) conn.receiveTransferable(temp_dir);
    m_port = conn.receiveinteger();
    m_keep_alive = conn.receiveinteger();
    m_max_connections = conn.receiveinteger();
    m_directory = conn.receiveString();
    m_log_level = conn.receiveString();
    m_command_class = conn.receiveClass();
    m_description = conn.receiveString();
    m_counter = conn.receiveinteger();
    m_repository_instance = (RepositoryInstance) conn.receiveTransferable(temp_dir);
    m_sa_type = conn.receiveString();
    m_auth_servers = conn.receiveVector(temp_dir);
    // The received property set replaces the current one instead of merging into it.
    m_sa_props = (ServiceAgentProperties) conn.receiveTransferable(temp_dir);

  }

  /**
   * Print the current service agent configuration data inherited from the SAConfig class.
   * 
   * @param depth
   *          service agent configuration depth used for indenting purposes.
   * 
   */
  public void print(int depth) {
    // Passes a null Log through to the two-argument form.
    print(depth, null);
  }

  /**
   * Print the current service agent configuration data inherited from the SAConfig class.
   * 
   * @param depth
   *          service agent configuration depth used for indenting purposes.
   * @param log
   *          log file to print to
   */
  public void print(int depth, Log log) {
    // The parent's lines are printed first, then this class's fields at the same depth.
    super.print(log, depth);
    Transferable.printLine(log, depth, "Server name:", m_name);
    Transferable.printLine(log, depth, "Server description:", m_description);
    Transferable.printLine(log, depth, "Server type:", m_sa_type);
    // The password text is printed only when Transferable.printTransient() is true; otherwise only
    // whether it is null is shown.
    if (Transferable.printTransient()) {
      Transferable.printLine(log, depth, "Server password:", m_password);
    } else {
      if (m_password != null) {
        Transferable.printLine(log, depth, "Server password:  password contents are not null");
      } else {
        Transferable.printLine(log, depth, "Server password:  password contents are null");
      }
    }
    // The previous password is printed only in transient mode and is left out entirely otherwise.
    if (Transferable.printTransient()) {
      Transferable.printLine(log, depth, "Server original password:", m_orig_password);
    }
    printObject(log, depth, "Port:", new Integer(m_port));
    // The host is printed as a nested transferable, indented one level deeper than the plain
    // lines.
    Transferable.printTransferable(log, depth + 1, m_host, "m_host");
    printObject(log, depth, "Keep alive time:", new Integer(m_keep_alive));
    printObject(log, depth, "Max connections:", new Integer(m_max_connections));
    Transferable.printLine(log, depth, "Home directory:", m_directory);
    printObject(log, depth, "Command class:", m_command_class);
    Transferable.printLine(log, depth + 1, m_log_level, "m_log_level");
    Transferable.printTransferable(log, depth + 1, m_repository_instance, "m_repository_instance");
  }

  /**
   * Returns the live property object, so changes a caller makes to it are written by the next
   * store.
   */
  public ServiceAgentProperties getSAProperties() {
    return m_sa_props;
  }

  /**
   * Load the configuration from the configuration database.
   * 
   * @param services
   *          The common services.
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When populate fails.
   * 
   */
  void populate(CommonServices services, DBConnection conn, AgentConfigQueryResult result,
      Class commandClass) throws TransformerException {
    // The services argument is not used; loading goes straight to the connection-only form.
    populate(conn, result, commandClass);
  }

  /**
   * Load the configuration from the configuration database.
   * 
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When populate fails.
   * 
   */
  void populate(DBConnection conn, AgentConfigQueryResult result, Class commandClass)
      throws TransformerException {
    DBStatement stmt = null;
    DBStatement stmt1 = null;
    try {
      // The agent's own host is looked up by the host ID in the caller's result before anything
      // else is read.
      m_host = Host.get(conn, result.getHostID());

      // Get the repository instance for that service.
      stmt = conn.createStatement();
      // A second query finds the agent rows linked to this agent's repository ID, in order to
      // build the repository instance.
      AgentConfigQueryByRepID nameserver_query = new AgentConfigQueryByRepID(
          result.getRepositoryID());
      AgentConfigQueryResult nameserver_result = (AgentConfigQueryResult) nameserver_query
          .execute(stmt);
      // Zero matches and several matches are both treated as a configuration error, so exactly one
      // row must link to the repository.
      if (nameserver_result.rowCount() != 1) {
        throw new TransformerException("ErrorMessages", ErrorMessages.m_CONFIG_SA_INSTERR_REP);
      }
      // Moves onto the single row before its columns are read.
      nameserver_result.next();

      // Get the repository host object.
      Host host_obj = Host.get(conn, nameserver_result.getHostID());
      // Construct the repository instance object.
      m_repository_instance = new RepositoryInstance(nameserver_result.getAgentID(),
          nameserver_result.getName(), host_obj.getHostAddress(), nameserver_result.getPort());
      // The fields are copied only after the repository lookup succeeds; if that lookup throws,
      // the identifier, name and other fields keep their earlier values.
      setIdentifier(result.getAgentID());
      m_name = result.getName();
      m_port = result.getPort();
      m_keep_alive = result.getKeepAliveTime();
      m_max_connections = result.getMaxConnections();
      m_directory = result.getHomeDirectory();
      m_log_level = result.getLoggingLevel();
      m_command_class = commandClass;
      m_description = result.getDescription();
      m_sa_type = result.getSAType();
      m_counter = 0;

      // Take the password as stored in the SA_CONFIGURATION table.
      m_password = result.getPassword();
      // A configuration loaded from the database has no replaced password.
      m_orig_password = null;

      // The agent UUID is bound as a string parameter rather than concatenated into the SQL text.
      DBPreparedStatement props_stmt = conn.createPreparedStatement(
          "SELECT PROP_NAME, PROP_VALUE FROM V8_SA_PROPS WHERE AGENT_UUID = ?");
      try {
        props_stmt.setStringParameter(1, result.getAgentID().toString());
        // A new property set is created on each populate, so properties from an earlier load do
        // not survive.
        m_sa_props = new ServiceAgentProperties();
        ServiceAgentProperties.populate(m_sa_props, props_stmt.execute(), conn);
      } finally {
        // The prepared statement is closed even when loading the properties throws.
        props_stmt.close();
      }

    } catch (SQLException sqle) {
      // Walks the SQLException chain through getNextException and writes one message per line; two
      // chained errors "A" and "B" give "A\nB\n".
      StringBuffer error_buffer = new StringBuffer();
      SQLException error_trap = sqle;
      while (error_trap != null) {
        error_buffer.append(error_trap.getMessage() + "\n");
        error_trap = error_trap.getNextException();
      }
      // SQL failures are reported as DatabaseException; TransformerExceptions from the queries
      // propagate unchanged.
      throw new DatabaseException(error_buffer.toString());
    }
  }

  /**
   * Store data for a new instance into the configuration database.
   * 
   * @param services
   *          The common services.
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When store fails.
   * 
   */
  void store(CommonServices services, DBConnection conn) throws TransformerException {
  }

  /**
   * Store data for a new instance into the configuration database.
   * 
   * @param services
   *          The common services.
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When store fails.
   * 
   */
  void store(CommonServices services, DBConnection conn, String db_user, String db_password,
      String db_param1, String db_param2)
      throws TransformerException {
    // Records whether this call opened the connection; only then does it commit and give the
    // connection back to the pool.
    boolean generated_connection = false;
    // All field checks run before any database work, so an invalid configuration is rejected with
    // BadParameterException and nothing is written.
    if (m_name == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_NOAGENT);
    // Names may be at most 64 characters: a 64-character name passes and a 65-character name is
    // rejected.
    if (m_name.length() > 64)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_NAMELEN);
    if (m_password == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_NOPWD);
    if (m_host == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_NOHOST);
    if (m_directory == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_NOHOMEDIR);
    // The home directory is limited to 250 characters, the same limit as the description.
    if (m_directory.length() > 250)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_DIR_NAMELEN);
    if (m_log_level == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_LOGLEVELS_NULL);
    if (m_max_connections <= 0)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_CONN_LIMIT_MIN);
    if (m_keep_alive <= 0)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_KEEPALIVE_MIN);
    // Together with the next check this accepts only ports 1024 to 65535: 1023 is rejected and
    // 1024 is accepted.
    if (m_port <= 1023)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_PORT_MIN);
    if (m_port > 65535)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_PORT_MAX);
    // The description is optional, and its length is checked only when one is present.
    if (m_description != null) {
      if (m_description.length() > 250)
        throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_DESCLEN);
    }

    try {
      if (conn == null) {
        // Auto-commit is turned off so that the configuration rows and the property rows are
        // committed together.
        conn = Persistent.getDBConnection(services);
        generated_connection = true;
        conn.setAutoCommit(false);
      }
      // A null identifier means the agent was never stored, so insertSAConfig assigns a new one;
      // otherwise the existing rows are updated.
      if (getIdentifier() == null) {
        insertSAConfig(services, conn, db_user, db_password, db_param1, db_param2);
      } else {
        updateSAConfig(services, conn, db_user, db_password, db_param1, db_param2);
      }
      // Runs after the insert or update, by which point getIdentifier() is never null, because the
      // insert path has just assigned one.
      ServiceAgentProperties.store(services, conn, getIdentifier().toString(), m_sa_props);
      // A connection supplied by the caller is left uncommitted, so the caller decides when to
      // commit.
      if (generated_connection) {
        conn.commit();
      }
    } catch (SQLException sqle) {
      StringBuffer error_buffer = new StringBuffer();
      SQLException error_trap = sqle;
      while (error_trap != null) {
        error_buffer.append(error_trap.getMessage() + "\n");
        error_trap = error_trap.getNextException();
      }
      try {
        // On a SQL failure the connection is rolled back whether or not this call opened it; a
        // failing rollback adds its messages to the report instead of replacing it.
        conn.rollback();
      } catch (SQLException sqle_inner) {
        error_trap = sqle_inner;
        while (error_trap != null) {
          error_buffer.append(error_trap.getMessage() + "\n");
          error_trap = error_trap.getNextException();
        }
      }
      throw new DatabaseException(error_buffer.toString());
    } catch (TransformerException te) {
      // TransformerExceptions raised by the insert, update or property store start the message
      // buffer with their own text before any rollback messages are added.
      StringBuffer error_buffer = new StringBuffer(te.getMessage());
      SQLException error_trap;
      try {
        conn.rollback();
      } catch (SQLException sqle) {
        error_trap = sqle;
        while (error_trap != null) {
          error_buffer.append(error_trap.getMessage() + "\n");
          error_trap = error_trap.getNextException();
        }
      }
      // The error is rethrown as a plain TransformerException carrying only the combined message
      // text.
      throw new TransformerException(error_buffer.toString());
    } finally {
      if (generated_connection)
        if (conn != null) {
          // Only a connection that this call took from Persistent.getDBConnection goes back to the
          // pool.
          DBConnectionPool.put(conn);
        }
    }
  }

  /**
   * Store data for a new instance into the configuration database.
   * 
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When store fails.
   * 
   */
  void insertSAConfig(CommonServices services, DBConnection conn, String db_user, String db_password,
      String db_param1, String db_param2)
      throws TransformerException {
    AgentConfigQueryByPortHostID port_check_query = null;
    AgentConfigQueryResult port_check_result = null;
    DBStatement stmt = null;
    DBStatement stmt1 = null;
    // The identifier is assigned first because the key for the JDBC password is derived from it.
    setIdentifier(services.generateIdentifier());// set a newly generated unique id

    // Encrypt the password...
    String encrypt_data = null;
    // The database password is DES-encrypted with the key that TThread.getEncryptionPW gives for
    // this identifier; a null password is stored as null.
    if (db_password != null) {
      encrypt_data = DES.encrypt(db_password,
          TThread.getEncryptionPW(getIdentifier().toString()));
    }
    try {
      // Check that the port about to be inserted is not
      // going to be duplicated on the same host for any
      // other SA.
      stmt = conn.createStatement();
      // The new agent has no row yet, so any existing row with the same port on the same host
      // counts as a conflict.
      port_check_query = new AgentConfigQueryByPortHostID(m_port, m_host.getIdentifier());
      port_check_result = (AgentConfigQueryResult) port_check_query.execute(stmt);
      if (port_check_result.rowCount() > 0) {
        // The error message receives the port as text and the host name.
        throw new ConfigurationException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_PORT_CONFLICT,
            new String[] { "" + m_port, m_host.getHostname() });
      }

      // Insert the SA configuration into the database.

      SAConfigInsert sa_config_insert = new SAConfigInsert(getIdentifier(), m_repository_instance
          .getIdentifier(), m_name, Crypt.crypt(m_password, Crypt.salt()), m_host.getIdentifier(),
          m_port, m_keep_alive, m_max_connections, m_directory, m_log_level, m_command_class,
          m_description, m_sa_type);

      // The agent password goes into the main row through Crypt.crypt with a fresh salt, while the
      // JDBC row holds the DES-encrypted database password.
      SAConfigJDBCInsert sa_jdbc_insert = new SAConfigJDBCInsert(getIdentifier(), db_user,
          encrypt_data, db_param1, db_param2);

      // Both inserts use one statement and run in order, the main configuration row before the
      // JDBC row.
      stmt1 = conn.createStatement();
      sa_config_insert.execute(stmt1);
      sa_jdbc_insert.execute(stmt1);

      ConfigFile file = new ConfigFile();
      // The config file gets the agent name and its plain password only after both inserts
      // succeed.
      file.addServiceAgent(m_name, m_password);

    } catch (SQLException sqle) {
      StringBuffer error_buffer = new StringBuffer();
      SQLException error_trap = sqle;
      while (error_trap != null) {
        error_buffer.append(error_trap.getMessage() + "\n");
        error_trap = error_trap.getNextException();
      }
      // SQL errors are turned into TransformerException here, so store's TransformerException
      // handler rolls back and rethrows them.
      throw new TransformerException(error_buffer.toString());
    }
  }

  /**
   * Update the data for an existing instance in the configuration database.
   * 
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When store fails.
   * 
   */
  void updateSAConfig(CommonServices services, DBConnection conn, String db_user,
      String db_password, String db_param1, String db_param2)
      throws TransformerException {
    AgentConfigQueryByPortHostID port_check_query = null;
    AgentConfigQueryResult port_check_result = null;
    DBStatement stmt0 = null;
    DBStatement stmt1 = null;

    // Check that the port is not conflicting with the port
    // for any other SA on the same host.
    try {
      stmt0 = conn.createStatement();
      port_check_query = new AgentConfigQueryByPortHostID(m_port, m_host.getIdentifier());
      port_check_result = (AgentConfigQueryResult) port_check_query.execute(stmt0);
      // More than one row on this port and host is always a conflict.
      if (port_check_result.rowCount() > 1) {
        throw new ConfigurationException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_PORT_CONFLICT,
            new String[] { "" + m_port, m_host.getHostname() });
      }
      // Exactly one row is allowed only when it belongs to this agent, as when it is saved again
      // with an unchanged port.
      if (port_check_result.rowCount() == 1) {
        port_check_result.next();
        // Identifiers are compared by their string forms.
        if (!port_check_result.getAgentID().toString().equals(getIdentifier().toString())) {
          throw new ConfigurationException("ErrorMessages", ErrorMessages.m_CONFIG_SA_AGENT_PORT_CONFLICT,
              new String[] { "" + m_port, m_host.getHostname() });
        }
      }
      // Update the SA configuration in the database.
      SAConfigUpdate sa_config_update = new SAConfigUpdate(getIdentifier(), m_repository_instance
          .getIdentifier(), m_host.getIdentifier(), m_port, m_keep_alive, m_max_connections,
          m_directory, m_log_level, m_description);

      // Encode the JDBC password
      String encode_password = DES.encrypt(db_password,
          TThread.getEncryptionPW(getIdentifier().toString()));
      // The update leaves the name and the agent password unchanged; only the JDBC credentials are
      // encrypted again under this identifier's key.
      SAConfigJDBCUpdate sa_jdbc_update = new SAConfigJDBCUpdate(getIdentifier(), db_user,
          encode_password, db_param1, db_param2);

      // As in the insert, the main row is written before the JDBC row, on one statement.
      stmt1 = conn.createStatement();
      sa_config_update.execute(stmt1);
      sa_jdbc_update.execute(stmt1);

      ConfigFile file = new ConfigFile();
      // The config file is changed only for agents whose type string is "NameServer", with the
      // plain database password, the host address and the port.
      if (m_sa_type.equals("NameServer")) {

        TThread.getEncryptionPW(getIdentifier().toString());
        file.modifyNameServerData(m_name, db_user, db_password, db_param1, db_param2, m_host
            .getHostAddress(), m_port, null);
      }

    } catch (SQLException sqle) {
      StringBuffer error_buffer = new StringBuffer();
      SQLException error_trap = sqle;
      while (error_trap != null) {
        error_buffer.append(error_trap.getMessage() + "\n");
        error_trap = error_trap.getNextException();
      }
      // SQL errors become TransformerException so that store's handler performs the rollback.
      throw new TransformerException(error_buffer.toString());
    }
  }

  /**
   * Delete data for an instance from the configuration database.
   * 
   * @param services
   *          The common services.
   * @param conn
   *          The database connection.
   * 
   * @exception TransformerException
   *              When delete fails.
   * 
   */
  void delete(CommonServices services, DBConnection conn) throws TransformerException {
    // Same ownership rule as store: commit and return to the pool happen only for a connection
    // opened here.
    boolean generated_connection = false;
    DBStatement stmt = null;

    try {
      if (conn == null) {
        conn = Persistent.getDBConnection(services);
        generated_connection = true;
        conn.setAutoCommit(false);
      }

      stmt = conn.createStatement();

      // The JDBC row is deleted before the main configuration row, both through the same
      // statement.
      SAConfigJDBCDelete sa_jdbc_delete = new SAConfigJDBCDelete(getIdentifier());
      sa_jdbc_delete.execute(stmt);

      SAConfigDelete sa_config_delete = new SAConfigDelete(getIdentifier());
      sa_config_delete.execute(stmt);

      ConfigFile file = new ConfigFile();
      // The config file entry is removed only after both deletes succeed.
      file.deleteServiceAgent(m_name);

      if (generated_connection) {
        conn.commit();
        // Auto-commit is turned back on for a connection this call opened, before it returns to
        // the pool.
        conn.setAutoCommit(true);
      }

    } catch (SQLException sqle) {
      StringBuffer error_buffer = new StringBuffer();
      SQLException error_trap = sqle;
      while (error_trap != null) {
        error_buffer.append(error_trap.getMessage() + "\n");
        error_trap = error_trap.getNextException();
      }
      try {
        conn.rollback();
      } catch (SQLException sqle_inner) {
        error_trap = sqle_inner;
        while (error_trap != null) {
          error_buffer.append(error_trap.getMessage() + "\n");
          error_trap = error_trap.getNextException();
        }
      }
      throw new DatabaseException(error_buffer.toString());
    } catch (TransformerException te) {
      StringBuffer error_buffer = new StringBuffer(te.getMessage());
      SQLException error_trap;
      try {
        conn.rollback();
      } catch (SQLException sqle) {
        error_trap = sqle;
        while (error_trap != null) {
          error_buffer.append(error_trap.getMessage() + "\n");
          error_trap = error_trap.getNextException();
        }
      }
      throw new TransformerException(error_buffer.toString());
    } finally {
      // An error while returning the connection to the pool is caught and ignored, so it cannot
      // hide the result of the delete.
      try {
        if (generated_connection) {
          if (conn != null) {
            DBConnectionPool.put(conn);
          }
        }
      } catch (DBConnectionException e) {
      }
    }
  }

  /**
   * Get the federated name representing the service agent.
   * 
   * @return the federated name.
   */
  abstract FederatedName getFederatedName();

  /**
   * authenticateUser
   * 
   * Authenticates the user of the service agent.
   * 
   */
  RequestContextProxy authenticateUser(String user, String password, boolean admin_log_on,
      CommonServices services) throws TransformerException {
    RequestContextProxy contexts = null;
    // An administrator log-on is checked by a command sent to the name server instance, and this
    // path always returns null.
    if (admin_log_on) {

      AuthenticateSACommand auth_cmd = new AuthenticateSACommand(user, password);
      services.submit(auth_cmd, CommonServices.getNameServerInstance());

    } else {
      try {
        // Other users are checked by opening a session in the root domain through a client factory
        // connected to CommonServices.getGSM(); reaching the next statement means the credentials
        // were accepted.
        ClientFactory factory = ClientFactory.connect(CommonServices.getGSM());
        Client client = factory.createClient();
        client.createSession(new NamePrincipal(user), new StringCredential(password,
            StringCredential.PASSWORD), factory.getRootDomain(), null);
        // Authentication successful

        // Create the RequestContext and store the authenticated
        // context.
        contexts = new RequestContextProxy(client.getRequestContext());        
      } catch (com.prilenor.one.services.authentication.AuthenticationException authorex) {        
        // A rejected log-on is reported by rethrowing the exception object that
        // AuthenticateSACommand holds in m_login_exception.
        throw AuthenticateSACommand.m_login_exception;
      } catch (BaseException appex) {      	
        // Other platform errors are printed to standard error and rethrown as a
        // TransformerException carrying only the message.
        appex.printStackTrace();
        throw new TransformerException(appex.getMessage());
      }
    }
    return contexts;
  }

  /**
   * Close SA configuration Close the PrintWriter that is used for log output.
   */
  synchronized void close() {
    // Synchronized, and any exception from close is ignored, so calling it more than once does not
    // throw.
    try {
      if (m_writer != null) {
        m_writer.close();
      }
    } catch (Exception e) {
    }
  }

}
