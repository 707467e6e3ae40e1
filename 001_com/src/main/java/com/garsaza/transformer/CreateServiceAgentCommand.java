/*
 * Name-server command that creates the stored configuration for a new service agent and then tells
 * running service brokers to refresh their configuration. The constructor or refresh loads
 * fourteen settings, and marshal and unmarshal move them across processes in a fixed order.
 * execute picks a configuration class from the agent type string and stores it in the repository.
 * It then submits an update command to every service broker instance it can list. The JDBC
 * settings are used only when the type is EventServer.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;
import com.garsaza.transformer.utils.RandomString;

import java.io.File;

/**
 * CreateServiceAgentCommand module contains code to create the configuration of a
 * service agent of the target type; applicable to the Name Server agent.
 */
public class CreateServiceAgentCommand
        extends NameServerCommand
        implements PrivilegedCommand
{
  /**
   * Service agent name
   */
  private String m_agent_name;

  /**
   * Service agent password
   */
  private String m_password;

  /**
   * Host where service agent will run
   */
  private Host m_host;

  /**
   * Service agent type
   */
  private ServiceType m_agent_type;

  /**
   * Port number that service agent will use
   */
  private int m_port;

  /**
   * Max number of connections that it will support
   */
  private int m_max_connections;

  /**
   * Connection keep alive time
   */
  private int m_keep_alive;

  /**
   * Home directory for service agent
   */
  private String m_home_directory;

  /**
   * Description for service agent
   */
  private String m_description;

  /**
   * Logging of information for the service agent
   */
  private String m_logging;

  /**
   * JDBC username - used only by Multi Type Server
   */
  private String m_jdbc_username;

  /**
   * JDBC password - used only by Multi Type Server
   */
  private String m_jdbc_password;

  /**
   * JDBC url - used only by Multi Type Server
   */
  private String m_jdbc_url;

  /**
   * JDBC driver - used only by Multi Type Server
   */
  private String m_jdbc_driver;


  /**
   * Leaves every field null or zero until refresh or unmarshal assigns them.
   */
  CreateServiceAgentCommand()
  {
    super();
  } //no-argument constructor


  /**
   * Public command constructor.
   * @param agent_name Service agent name that should be created
   * @param password SA password
   * @param host Host that will run service agent
   * @param agent_type Agent type
   * @param port Port number for service agent
   * @param max_connections max number of connections
   * @param keep_alive connection keep-alive time
   * @param home_directory service agent home directory
   * @param description service agent description
   * @param logging specifies whether agent will log information or errors
   * @param jdbc_username JDBC username - used only by Multi Type Server
   * @param jdbc_password JDBC password - used only by Multi Type Server
   * @param jdbc_url JDBC url - used only by Multi Type Server
   * @param jdbc_driver JDBC driver - used only by Multi Type Server
  */
  public CreateServiceAgentCommand(String agent_name, String password,
                                   Host host, ServiceType agent_type,
                                   int port, int max_connections,
                                   int keep_alive, String home_directory,
                                   String description, String logging,
                                   String jdbc_username, String jdbc_password,
                                   String jdbc_url, String jdbc_driver)
  {
    // Delegates to refresh so that construction and later reuse set the fields the same way.
    refresh(agent_name, password, host, agent_type, port, max_connections,
	    keep_alive, home_directory, description, logging,
            jdbc_username, jdbc_password, jdbc_url, jdbc_driver);
  } //constructor

  /**
   * Reset the parameters in the command object.
   */
  public void refresh(String agent_name, String password, Host host, ServiceType agent_type,
                      int port, int max_connections, int keep_alive, String home_directory,
                      String description, String logging,
                      String jdbc_username, String jdbc_password,
		      String jdbc_url, String jdbc_driver)
  {
     // Values are stored as given with no checks; the agent type is only examined when execute
     // runs.
     m_agent_name = agent_name;
     m_password = password;
     m_host = host;
     m_agent_type = agent_type;
     m_port = port;
     m_max_connections = max_connections;
     m_keep_alive = keep_alive;
     m_home_directory = home_directory;
     m_description = description;
     m_logging = logging;
     m_jdbc_username = jdbc_username;
     m_jdbc_password = jdbc_password;
     m_jdbc_url = jdbc_url;
     m_jdbc_driver = jdbc_driver;
  }


  /**
   * Method Name accessor.
   * Implements the Command interface method.
   * @returns Uuid Method Name where in the naming service resource type the
   *               "Method Name" record value of this class is to be found
   * @see com.prilenor.one.services.resourcetype.NamingServiceConst
   */
  public Uuid getMethodID()
  {
    // Returns a fixed constant, the same for every instance of this command.
    return NamingServiceConst.M_CreateServiceAgent;
  } //getMethodID()

  
    //////////////////////////////////
   //			           ///
  //  Command Execution Methods   ///
 //			     ///
//////////////////////////////////  

  /**
   * Creates the configuration of the service agent and stores it in the repository,
   * then asks every running service broker to update its configuration.
  */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    // Every path that does not throw assigns this, so a normal return always carries the stored
    // configuration.
    SAConfig sac = null;
    ServiceAgentInstance sai = null;

    // Types are compared as exact, case-sensitive strings; Repository and NameServer agents are
    // refused with ConfigurationException before anything is stored.
    if (m_agent_type.getSAType().equals("Repository"))
    {
      throw new ConfigurationException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_SA_CREATE_ERROR, new Object[] {"Repository"});
    }

    if (m_agent_type.getSAType().equals("NameServer"))
    {
      throw new ConfigurationException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_SA_CREATE_ERROR, new Object[] {"NameServer"});
    }

    if (m_agent_type.getSAType().equals("ServiceBroker"))
    { // create service broker config object and store it in repository
      // The JDBC fields are not passed for a service broker; the configuration is tied to the
      // repository instance taken from cs's configuration, and the nulls are passed as-is.
      sac = new ServiceBrokerConfig(null,
                                    m_agent_name,
                                    m_password,
                                    m_host,
                                    m_port,
                                    m_keep_alive,
                                    m_max_connections,
                                    m_home_directory,
                                    m_logging,
                                    cs.getConfig().getRepositoryInstance(),
                                    m_description,
                                    null,
                                    null);
      // Stored before the broker update below, so a later failure there does not undo the stored
      // configuration.
      sac.store(cs, null);
    } // service broker instance

    else
    {
      // The SQRJobFactory configuration also leaves out the JDBC fields and passes four trailing
      // nulls instead.
      if (m_agent_type.getSAType().equals("SQRJobFactory"))
      { // create sqr job factory instance and store it in repository
        sac = new SQRJobFactoryConfig(null,
                                      m_agent_name,
                                      m_password,
                                      m_host,
                                      m_port,
                                      m_keep_alive,
                                      m_max_connections,
                                      m_home_directory,
                                      m_logging,
                                      cs.getConfig().getRepositoryInstance(),
                                      m_description,
                                      null,
                                      null,
                                      null,
                                      null);
        sac.store(cs, null);
      } // sqr job factory instance
      else
      {
        if (m_agent_type.getSAType().equals("EventServer"))
        { // create multi type server instance and store it in repository
          // EventServer is the only type that receives the JDBC user name, password, URL and
          // driver, through MultiTypeServerConfig.
          sac = new MultiTypeServerConfig(null,
                                          m_agent_name,
                                          m_password,
                                          m_host,
                                          m_port,
                                          m_keep_alive,
                                          m_max_connections,
                                          m_home_directory,
                                          m_logging,
                                          cs.getConfig().getRepositoryInstance(),
                                          m_description,
                                          m_jdbc_username,
                                          m_jdbc_password,
                                          m_jdbc_url,
                                          m_jdbc_driver,
                                          null);
          sac.store(cs, null);
        } // multi type server instance
        else
        {
          // Any other type string, for example a lower-case "servicebroker", ends here with
          // nothing stored.
          throw new TransformerException("ErrorMessages", ErrorMessages.m_SA_CREATE_TYPE, new Object[] {m_agent_type});
        }
      }
    }

    // now update all service brokers if anything is running

    try
    {
      // Lists every service agent instance; only ServiceBrokerInstance entries are sent an
      // UpdateAgentConfigurationCommand, and other kinds of agent are left alone.
      ResultVector rv = (ResultVector) (new ListServiceAgentInstancesCommand()).
                          execute(cs);
      for (int i = 0; i < rv.size(); i++)
      { // for all SAI...
        sai = (ServiceAgentInstance) rv.elementAt(i);
        if (sai instanceof ServiceBrokerInstance)
        { // if it is a SB, update its config file
          // All submits share one try block, so an exception from one broker ends the loop and
          // brokers later in the list are not reached.
          cs.submit(new UpdateAgentConfigurationCommand(), sai);
        }
      } // for all SAI...
    } // try to find service brokers
    catch (ConnectionException ce)
    { // do nothing - the SA which should be updated is not running
    }
    catch (TransformerException te)
    { // something is wrong - log it
      cs.log(te);
    }

    // Returned even when the broker update failed: a ConnectionException is ignored, and any other
    // TransformerException is only logged.
    return sac;
  }


  /**
   * Data marshalling method.  Marshalling is the process of putting a object into
   * a line stream for transport between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void marshal(com.garsaza.transformer.TRCP trcp)
    throws Exception
  {
    super.marshal(trcp);
    // Fields go out in a fixed order that unmarshal reads back exactly; adding or moving a field
    // needs the same change in both methods.
    trcp.sendString(m_agent_name);
    trcp.sendString(m_password);
    trcp.sendTransferable(m_host);
    trcp.sendTransferable(m_agent_type);
    trcp.sendinteger(m_port);
    trcp.sendinteger(m_max_connections);
    trcp.sendinteger(m_keep_alive);
    trcp.sendString(m_home_directory);
    trcp.sendString(m_description);
    trcp.sendString(m_logging);
    trcp.sendString(m_jdbc_username);
    trcp.sendString(m_jdbc_password);
    trcp.sendString(m_jdbc_url);
    trcp.sendString(m_jdbc_driver);
  } //marshal()

  
  /**
   * Data unmarshalling method.  Unmarshalling is the process of putting restoring a object from
   * a line stream sent between remote processes.  Invoked by the TRCP management routines.
   * @param trcp TRCP object
   * @see com.garsaza.transformer.TRCP
   */
  public void unmarshal(com.garsaza.transformer.TRCP trcp, File tempDir)
    throws Exception
  {
    super.unmarshal(trcp, tempDir);
    // Reads in the order marshal writes: two strings, host, type, three integers, then seven
    // strings.
    m_agent_name = trcp.receiveString();
    m_password = trcp.receiveString();
    m_host = (Host) trcp.receiveTransferable(tempDir);
    m_agent_type = (ServiceType) trcp.receiveTransferable(tempDir);
    m_port = trcp.receiveinteger();
    m_max_connections = trcp.receiveinteger();
    m_keep_alive = trcp.receiveinteger();
    m_home_directory = trcp.receiveString();
    m_description = trcp.receiveString();
    m_logging = trcp.receiveString();
    m_jdbc_username = trcp.receiveString();
    m_jdbc_password = trcp.receiveString();
    m_jdbc_url = trcp.receiveString();
    m_jdbc_driver = trcp.receiveString();
  } //unmarshal()


  /**
   * Prints the state of the object.
   */
  public void print(int depth)
  {
    super.print(depth);
    printLine(depth, "Servie agent name:", m_agent_name);
    printLine(depth, "Description:", m_description);
    // Passwords show as ******** when set and as null when not, so print never outputs their
    // values.
    printLine(depth, "SA password:", m_password != null ? "********" : null);
    printLine(depth, "JDBC user name:", m_jdbc_username);
    printLine(depth, "JDBC password:", m_jdbc_password != null ? "********" : null);
    printLine(depth, "JDBC URL:", m_jdbc_url);
    printLine(depth, "JDBC driver:", m_jdbc_driver);
    printObject(depth, "Port:", new Integer(m_port));
    printObject(depth, "Max connections:", new Integer(m_max_connections));
    printObject(depth, "Keep alive time:", new Integer(m_keep_alive));
    printLine(depth, "Home directory:", m_home_directory);
    // Host and type are printed one level deeper than the plain fields above them.
    printTransferable(depth + 1, m_host, "m_host");
    printTransferable(depth + 1, m_agent_type, "m_agent_type");
    printLine(depth + 1, "m_logging", m_logging);
  } //print()


  /**
   * A Transformer Command that is sent from the Transformer to the Repository.  This method
   * is not applicable to the Name Server
  */
  public Transferable execute()
         throws TransformerException
  {
    // Always null; only execute(CommonServices) does work for this command.
    return null;
  }

} // CreateServiceAgentCommand class
