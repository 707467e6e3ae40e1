/*
 * Sends a disk-space-limit notification email for the repository. execute reads
 * semicolon-separated recipients from the service agent properties through
 * ServiceAgentPropertiesHelper. It builds the subject and a host-specific body from
 * NotificationProperties and submits a SendEmailCommand to the MTS server instance found for cs.
 * It returns null whether sending works or fails.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.distribution.SendEmailCommand;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;

public class SendDiskSpaceNotifCommand extends RepositoryCommand {
    
    private String m_string;
    private int m_count;
    
    
    public SendDiskSpaceNotifCommand(){
        
    }
    
    /**
     * The no-argument form does nothing; the notification needs CommonServices for config, host
     * name and submission.
     */
    public Transferable execute() throws TransformerException {
        return null;
    }
    
    /**
     * Any failure, including a config that is not a RepositoryConfig, is caught, logged with
     * logAlways and the exception, and not rethrown.
     */
    public Transferable execute(CommonServices cs){
        try {
            //grab the list of emails to send to from service agent props
            String[] repDiskSpaceNotifList = ServiceAgentPropertiesHelper.getRepositoryDiskSpaceNotifList((RepositoryConfig) cs.getConfig());
            //send mail
            SendEmailCommand sendmail = new SendEmailCommand(
                        NotificationProperties.getDiskSpaceLimitNotifSubject(),
                        NotificationProperties.getDiskSpaceLimitNotifBody(cs.getConfig().getHost().getHostName()),
                        repDiskSpaceNotifList,
                        2,
                        null,
                        false);
            cs.submit(sendmail, 
                         ServiceAgentFinder.getMTSServerInstance(cs) );
        }
        catch(Exception e){
            cs.logAlways("error sending disk space notification");
            cs.log(e);
        }
        return null;
    }
    
    /**
     * Serialization adds no state of its own and delegates to RepositoryCommand.
     */
    public void marshal(TRCP s) throws Exception{
        super.marshal(s);
    }
    
    public void unmarshal(TRCP p, File tmpdir) throws Exception {
        super.unmarshal(p, tmpdir);
    }

}
