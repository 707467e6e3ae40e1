/*
 * Replaces a service agent's configuration with a fresh copy fetched from the name server under
 * the same name, carrying the old password across. It has no fields of its own, so marshal,
 * unmarshal and print only pass through to the base.
 */
package com.garsaza.transformer;

import java.io.File;

// Reload the Service Agent configuration from the name server,
// keeping the current password.

class UpdateAgentConfigurationCommand extends ServiceAgentCommand implements TransformerCommand
{

    public UpdateAgentConfigurationCommand()
    {
        super();
    }

    /**
     * The no-argument form does nothing and returns null; the work needs the agent's
     * CommonServices.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
    // cs is the CommonServices associated with the Service Agent   
    public Transferable execute(CommonServices cs) throws TransformerException
    {
        SAConfig oldconfig = cs.getConfig();
        SAConfig newconfig = null;
        String oldname = cs.getConfig().getName();
        String name =  new String(oldname);

        newconfig = (SAConfig)cs.submit(new AcquireConfigurationCommand(name),
                                        CommonServices.getNameServerInstance());
    
        // The password is copied before the new configuration is installed on the agent, and the
        // old one is closed only after the swap.
        newconfig.setPassword(oldconfig.getPassword());
        cs.getServiceAgent().setSAConfig(newconfig);
        
        oldconfig.close();
        
        cs.logDebug(name + ": SA Configuration updated.");
        
        return null;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
    }

    public void unmarshal(TRCP trcp, File outofbandfile ) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
    }

    public void print(int level)
    {
        super.print(level);
    }
}
