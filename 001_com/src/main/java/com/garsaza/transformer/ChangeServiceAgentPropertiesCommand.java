/*
 * Privileged name-server command that stores a service agent's configuration and then tells the
 * running agent with the same name to reload it. The config is marshalled after the parent's
 * members and unmarshalled in the same order. execute(CommonServices) stores first and lists the
 * agent instances only afterwards, so the agent reloads values that are already stored.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

public class ChangeServiceAgentPropertiesCommand extends NameServerCommand implements PrivilegedCommand {

    /**
     * Package-visible, so code in this package can read or replace it directly, not only through
     * refresh and unmarshal.
     */
    SAConfig m_config;
  
    ChangeServiceAgentPropertiesCommand()  //for unmarshal.
    {}

    public ChangeServiceAgentPropertiesCommand(SAConfig config) {
        m_config = config;  //use the reference passed in
    }

    public void refresh(SAConfig config) {
        m_config = config;
    }

    public Uuid getMethodID()
    {
        return NamingServiceConst.M_changeServiceAgentProperties;
    }

    public Transferable execute(CommonServices services) 
    throws TransformerException
    {
        m_config.store(services, null);


        // When the configuration changes tell the SA in question and
        // cause it to update its configuration.

        try{
            ResultVector rv = (ResultVector) (new ListServiceAgentInstancesCommand()).execute(services);
            for(int i = 0; i < rv.size(); i++) {
                ServiceAgentInstance sai = (ServiceAgentInstance)rv.elementAt(i);
                // Agents are matched by name only. The loop stops at the first match, so if two
                // instances shared a name, only the one that comes first in the list is notified.
                if (sai.getName().equals(m_config.getName())) {
                    services.submit(new UpdateAgentConfigurationCommand(),
                                    sai);
                    break;          
                }
            }
        }catch(ConnectionException e){
            // deliberately ignored
        }catch(TransformerException e){
            // Listing or submit failures other than ConnectionException are logged and not
            // rethrown. The configuration has already been stored and is still returned.
            services.log(e);
        }

        return m_config;
    }

    public void marshal(TRCP trcp)
    throws Exception   
    {
        super.marshal(trcp);  //marshal parent's members
        //now marshal all of my members
        trcp.sendTransferable(m_config);
    }  
    
    public void unmarshal(TRCP trcp,File f)     
    throws Exception
    {
        //lets unmarshal parent
        super.unmarshal(trcp,f);
        m_config = (SAConfig) trcp.receiveTransferable(f);
    }
    
    public void print(int depth){
        super.print(depth);
        depth++;
        Transferable.printTransferable(depth,m_config,"m_config");
    }
    
    public Transferable execute()
    throws TransformerException
    {
        return null;
    }

}
