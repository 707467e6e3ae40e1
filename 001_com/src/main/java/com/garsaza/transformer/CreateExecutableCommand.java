/*
 * Name-server command that registers an executable for a product on a host, with its command line,
 * environment variables and flags. The sender fills the fields by constructor or refresh, marshal
 * and unmarshal carry them in a fixed order, and execute with services stores a new Executable. It
 * then lists the running service agent instances and tells matching ones to update their
 * configuration. The parameterless execute returns null.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;


public class CreateExecutableCommand extends NameServerCommand implements PrivilegedCommand {

  private Host m_host;

  private Product m_product;

  private EnvironmentVariableList m_env_vars;

  private String m_exe_cmd;

  private String m_flags;

  CreateExecutableCommand() {
  }

  /**
   * The argument order here (product before host) differs from marshal, which sends host before
   * product.
   */
  public CreateExecutableCommand (Product product,
                                  Host host,
                                  String exe_cmd,
                                  EnvironmentVariableList env_vars,
                                  String flags) {
    refresh (product, host, exe_cmd, env_vars, flags);
  }

  public void refresh (Product product,
                       Host host,
                       String exe_cmd,
                       EnvironmentVariableList env_vars,
                       String flags) {
    m_host = host;
    m_product = product;
    m_exe_cmd = exe_cmd;
    m_flags = flags;
    m_env_vars = env_vars;
  }

  public Uuid getMethodID() {
    return NamingServiceConst.M_CreateExecutable;
  }

  public Transferable execute (CommonServices commonServices)
  throws TransformerException {

    // The new Executable gets an Identifier built from null and is stored with a null second
    // argument.
    Executable e = new Executable (new Identifier(null),
                                   m_product,
                                   m_host,
                                   m_exe_cmd,
                                   m_env_vars,
                                   m_flags);
    e.store (commonServices, null);


    // Each job factory whose address equals the executable's host address, and every service
    // broker regardless of host, receives an UpdateAgentConfigurationCommand.
    try {
      NameServerCommand command = new ListServiceAgentInstancesCommand();
      ResultVector serviceAgentVers
        = (ResultVector) command.execute(commonServices);
      for (int j = 0; j < serviceAgentVers.size(); j++) {
        ServiceAgentInstance agent
          = (ServiceAgentInstance) serviceAgentVers.elementAt(j);
        if (agent instanceof JobFactoryInstance
            && agent.getInetAddress().equals(m_host.getHostAddress())) {
          commonServices.submit (new UpdateAgentConfigurationCommand(), agent);
        } else if (agent instanceof ServiceBrokerInstance) {
          commonServices.submit (new UpdateAgentConfigurationCommand(), agent);
        }
      }
    } catch (ConnectionException e1) {
    } catch (TransformerException e2) {
      commonServices.log (e2);
    }
    // A ConnectionException is ignored and other TransformerExceptions are only logged, so the
    // stored executable is returned even when agents were not notified.
    return e;
  }

  public void marshal (TRCP TRCP) throws Exception {
    // Superclass state, then host, product, environment list, command and flags; unmarshal reads
    // them in this same order.
    super.marshal (TRCP);
    TRCP.sendTransferable (m_host);
    TRCP.sendTransferable (m_product);
    TRCP.sendTransferable (m_env_vars);
    TRCP.sendString (m_exe_cmd);
    TRCP.sendString (m_flags);
  }

  public void unmarshal (TRCP TRCP, File tempDir) throws Exception {
    super.unmarshal (TRCP, tempDir);
    m_host = (Host)TRCP.receiveTransferable(tempDir);
    m_product = (Product)TRCP.receiveTransferable(tempDir);
    m_env_vars = (EnvironmentVariableList)TRCP.receiveTransferable(tempDir);
    m_exe_cmd = TRCP.receiveString();
    m_flags = TRCP.receiveString();
  }

  public void print (int level) {
    super.print (level);
    printLine (level, "Executable command:", m_exe_cmd);
    printLine (level, "Executable flags:", m_flags);
    printTransferable (level+1, m_host, "m_host");
    printTransferable (level+1, m_product, "m_product");
    printTransferable (level+1, m_env_vars, "m_env_vars");
  }

  /**
   * Returns no sample object, unlike the other create commands.
   */
  public Transferable execute()
  throws TransformerException {
    return null;
  }

}
