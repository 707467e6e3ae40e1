/*
 * Carries an SQRExecutable to the name server as a privileged command; when run there, it stores
 * the executable and then asks agents to reload their configuration. execute(CommonServices)
 * stores first, then lists the service agent instances. It submits an
 * UpdateAgentConfigurationCommand to each JobFactory instance whose address matches the
 * executable's host, and to each service broker instance. marshal writes the parent's members and
 * then the executable, and unmarshal reads them back in that same order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;

public class ChangeSQRExecutablePropertiesCommand extends NameServerCommand implements PrivilegedCommand {
    
    /**
     * The executable that is stored and returned. It is replaced whole by refresh or by unmarshal.
     */
    private SQRExecutable m_sqr_executable;
    
    ChangeSQRExecutablePropertiesCommand(){} // for unmarshal
    
    public ChangeSQRExecutablePropertiesCommand(SQRExecutable e){
        refresh(e);    
    }
    
    public void refresh(SQRExecutable e){
        m_sqr_executable = e;
    }
    
    public Uuid getMethodID(){
        return NamingServiceConst.M_changeSQRExecutableProperties;
    }
    
    public Transferable execute(CommonServices cs)throws TransformerException{
        m_sqr_executable.store(cs);
        // After the SQRExecutable is updated, ask the JobFactory agents on its host
        // and all service brokers to update their configuration.
        try{
            
            ResultVector rv = (ResultVector) (new ListServiceAgentInstancesCommand()).execute(cs);
            for(int i = 0; i < rv.size(); i++){
                ServiceAgentInstance sai = (ServiceAgentInstance)rv.elementAt(i);
                // A JobFactory instance is notified only if its address string equals the host
                // address of the executable. Every service broker is notified whatever its host.
                if(sai instanceof JobFactoryInstance &&
                   sai.getInetAddress().equals(m_sqr_executable.getHost().getHostAddress())){
		    cs.submit(new UpdateAgentConfigurationCommand(),sai);
		} else if (sai instanceof ServiceBrokerInstance) {
		    cs.submit(new UpdateAgentConfigurationCommand(), sai);
		}
            }
        }catch(ConnectionException e){
            // deliberately ignored
        }catch(TransformerException e){
            // Failures other than ConnectionException are logged and not rethrown. The store above
            // has already happened, so the executable is still returned.
            cs.log(e);
        }
        return m_sqr_executable;
    }
    
    public void marshal(TRCP trcp) throws Exception{
        super.marshal(trcp);
        trcp.sendTransferable(m_sqr_executable);
    }
    
    public void unmarshal(TRCP trcp, File f)throws Exception{
        super.unmarshal(trcp,f);
        m_sqr_executable = (SQRExecutable)trcp.receiveTransferable(f);
    }
    
    public void print(int i){
        super.print(i);
        i++;
        Transferable.printTransferable(i,m_sqr_executable,"m_sqr_executable");
    }
    
    public Transferable execute()throws TransformerException{
        return null;
    }
}
