package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

/**
* A command that removes a service agent entry from the identity service. 
*/
public class DeleteServiceAgentCommand extends NameServerCommand
    implements PrivilegedCommand
{

    /**
     * Agent configuration to remove. The no-argument constructor leaves it unset until unmarshal
     * fills it.
     */
    SAConfig m_config;

    // Required for unmarshalling
    DeleteServiceAgentCommand()
    {
    }

    /**
    *  Constructor.
    * 
    *  @param cfg -  configuration object to be deleted.
    */
    public DeleteServiceAgentCommand(SAConfig cfg)
    {
        refresh(cfg);
    }

    /**
    * refresh - Refreshes the configuration object to be deleted.
    * 
    * @param cfg -  configuration object to be deleted.
    */
    public void refresh(SAConfig cfg)
    {
        m_config = cfg;
    }

    /**
    * getMethodID() - Returns identifier of this command.
    *  
    * @return Uuid identifier of this command.
    */
    public Uuid getMethodID()
    {
        return NamingServiceConst.M_DeleteServiceAgent;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

    /**
    * execute - Executes the command.  This command calls
    * the delete() method on the passed configuration object.
    *  
    * @param services - CommonServices object which encapsulates
    * the required services (database, performance, etc) to execute
    * the optimizer commands.
    *  
    * @return null
    */
    public Transferable execute(CommonServices services)
        throws TransformerException
    {
        // Name server and repository agents can never be deleted through this command. Either type
        // is rejected with ConfigurationException before anything is removed.
        String satype = m_config.getSAType();

        if (satype.equals("NameServer"))
            throw new ConfigurationException("ErrorMessages", 
                                              ErrorMessages.m_ERROR_INVALID_DELETE, 
                                              new Object[]{"NameServer"});

        if (satype.equals("Repository"))
            throw new ConfigurationException("ErrorMessages", 
                                              ErrorMessages.m_ERROR_INVALID_DELETE, 
                                              new Object[]{"Repository"});

        // The configuration is removed before any broker is notified, so a failure in the block
        // below cannot undo the deletion.
        m_config.delete(services, null);

        // Errors while notifying brokers do not fail the command. A ConnectionException is dropped
        // silently and any other TransformerException is only logged.
        try
            {
                // Every listed ServiceBrokerInstance is sent an UpdateAgentConfigurationCommand;
                // instances of other types are skipped.
                ListServiceAgentInstancesCommand cmd = 
                       new ListServiceAgentInstancesCommand();
                ResultVector rv = (ResultVector)cmd.execute(services);

                for (int i = 0; i < rv.size(); i++)
                    {
                        ServiceAgentInstance instance = 
                               (ServiceAgentInstance)rv.elementAt(i);

                        if (instance instanceof ServiceBrokerInstance)
                            {
                                services.submit(
                                        new UpdateAgentConfigurationCommand(), 
                                                instance);
                            }
                    }
            }
        catch (ConnectionException ce)
            {
            }
        catch (TransformerException e)
            {
                services.log(e);
            }

        return null;
    }

    /**
     * Parent fields first, then the configuration; unmarshal must read them in the same order.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_config);
    }

    public void unmarshal(TRCP trcp, File obj_file) throws Exception
    {
        super.unmarshal(trcp, obj_file);
        m_config = (SAConfig)trcp.receiveTransferable(obj_file);
    }

    public void print(int lvl)
    {
        super.print(lvl);

        Transferable.printTransferable(lvl + 1, m_config, "m_config");
    }
}
