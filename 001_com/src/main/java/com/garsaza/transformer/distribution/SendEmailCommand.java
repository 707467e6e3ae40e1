/*
 * Builds an e-mail about one repository target and hands it to the DistributionServer, sometimes
 * with the target's data attached. The constructor checks the recipients and the target array.
 * execute(svc) builds the message from the stored fields and looks up the target's mini-container
 * and path name. It then picks an attachment status from the domain properties, the user's read
 * right and the file size, and sends the message with or without a data stream. marshal and
 * unmarshal carry the six fields in one fixed order, and every instance shares the static smtp
 * DistributionType for its destinations.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.EmailAttachment;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.GetMiniContainersCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.QueryResultVector;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class SendEmailCommand extends DistributorCommand
{
    private String m_subject;
    private String m_body;
    private String[] m_recipients;
    private int m_priority;
    private Identifier[] m_targets;
    private boolean m_sendAttachment;
    
    /**
     * Status that lets the attachment go. execute starts from it and lowers it to 2 when
     * attachments are disabled, to 3 when the target can't be read or checking fails, or to 1 when
     * the file is too large.
     */
    private static int SEND_IT = 5340;
    
    private static DistributionType m_smtp = null;
    /**
     * Runs once per class load and builds the one "E-Mail" type, with a single string parameter
     * named "Subject". createDistributionMessage puts every recipient on this type.
     */
    static
    {
        DistributionParameter[] pdist =
        {
            new DistributionParameter("Subject", "E-Mail Subject", DistributionParameter.STRING, null, false)
        };
        m_smtp = new DistributionType("E-Mail", "smtp", pdist);
    }
    
    public SendEmailCommand(String subject, String body, String[] recipients,
                            int priority, Identifier[] targets, 
                            boolean sendAttachment) 
      throws BadParameterException
    {
        // Only the two refusals read the services, so the current thread must be a TThread only
        // there: the console builds the command on its own thread.
        if(recipients == null)
        {
            throw new BadParameterException("ErrorMessages",
                     ErrorMessages.m_GENERIC_NULL_VALUE, new String[] {
                     ((TThread)Thread.currentThread()).getCommonServices().getErrorMessage(
                         ErrorMessages.m_ERROR_RECIPIENT_KW) });
        }
        // Recipients can't be null here. The target array must hold exactly one entry, so a null
        // array or, for example, a length of 2 fails with the target message.
        if(recipients != null && targets != null && targets.length == 1)
        {
            m_subject = subject;
            m_body = body;
            m_recipients = recipients;
            m_priority = priority;
            m_targets = targets;
            m_sendAttachment = sendAttachment;
        }
        else
        {
            throw new BadParameterException("ErrorMessages",
                     ErrorMessages.m_GENERIC_NULL_VALUE, new String[] {
                     ((TThread)Thread.currentThread()).getCommonServices().getErrorMessage(ErrorMessages.m_ERROR_TARGET_KW) });
        }
    }
    
    /**
     * Leaves every field unset so that unmarshal can fill them.
     */
    public SendEmailCommand()
    {
    }
    
    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
    public Transferable execute(CommonServices svc) throws TransformerException
    {
        // Uses the one target that the constructor insists on.
        Identifier target = m_targets[0];
        
        DistributionMessage distMsg = createDistributionMessage();
        // The calling user's address becomes the sender, whatever the recipients are.
        distMsg.setSender(svc.getUser().getEmailAddress());
        
        //Check the Domain level properties to see if we need to send the 
        //attachment along with the link.
        DomainProperties dp = svc.getDomainProperties();
        // Without domain properties no status can be chosen, so the command stops before any
        // repository query.
        if(dp == null)
        {
            Thread.dumpStack();
            throw new TransformerException("ErrorMessages",
                                   ErrorMessages.m_DOMAIN_PROPS_FETCH_ERROR);
        }
        
        // Starts at SEND_IT and is only ever lowered by the checks below.
        int attachmentStatus = SEND_IT;
        EmailAttachment ema = null;
        // Queries the target's UUID with links and collections resolved. Only the first element of
        // the result is used.
        GetMiniContainersCommand gmc = new GetMiniContainersCommand();
        gmc.setUUID(target.toString());
        gmc.setSortOrder(3);
        gmc.setMaxVersions (-1);
        gmc.setMaxJobRuns (-1);
        gmc.setClientFilename(true);
        gmc.setResolveLinks(true);
        gmc.setResolveCollections (1);
        gmc.setGeneratedBy(true);
        MiniContainer mca = (MiniContainer)((QueryResultVector) svc.submit( gmc, 
                                 svc.getConfig().getRepositoryInstance())).elementAt(0);

        try
        {
            // The cast is inside the try, so a mini-container that is not an EmailAttachment ends
            // in the catch with status 3. The checks run in order: disabled gives 2, unreadable
            // gives 3, and a filesize of 5000 against a maximum of 4000 gives 1.
            ema = (EmailAttachment)mca;
            boolean attachEnabled = dp.areAttachmentsEnabled();
            if(!attachEnabled)
                attachmentStatus = 2;
            else
            {
                if(!mca.canRead(svc.getUser()))
                    attachmentStatus = 3;
                else
                {
                    if(ema.getEmailAttachmentFilesize() > dp.getMaxAttachmentSize())
                        attachmentStatus = 1;
                }
            }
        }
        catch(Throwable t)
        {
            // Every failure in the checks, the cast included, is printed and treated as status 3
            // instead of stopping the send.
            t.printStackTrace();
            attachmentStatus = 3;
        }
        
        // The path name, user name, servlet, target id and final status all go into
        // formDistributionSmartCut, so the message content follows the chosen status.
        ContainerPathName cpn = (ContainerPathName)((ResultVector)svc.submit(
                          new GetContainerPathNameCommand(target),
                          svc.getConfig().getRepositoryInstance())).elementAt(0);
        
        distMsg.formDistributionSmartCut(cpn, svc.getUser().getName(), null,
                            dp.getWebsqribeServlet(), target.toString(), 
                            attachmentStatus);
        
        ResultInputStream attachment = null;
        String attachName = null;
        // Both conditions are needed: the status must still be SEND_IT and the caller must have
        // asked for the attachment. Status SEND_IT also means the cast to ema succeeded.
        if(attachmentStatus == SEND_IT && m_sendAttachment)
        {
            try
            {
                GetDataCommand gdc = new GetDataCommand(ema.getEmailAttachment().toString());
                Object retVal =  svc.submit(gdc,svc.getConfig().getRepositoryInstance());
                attachment = (ResultInputStream)retVal;
                attachName = ema.getEmailAttachmentFileName();
            }
            catch(Throwable t)
            {
                // A failed fetch is printed and not rethrown, so the message is still sent below.
                t.printStackTrace();
            }
        }
        DistributionServer ds = DistributionServer.getDistributionServer(svc);
        // When no attachment was fetched, attachment and attachName are still null here and are
        // passed that way.
        ds.send(distMsg, attachment, attachName);
        return null;
    }
    
    /**
     * Makes one smtp destination per recipient; for example, {"a","b"} gives two. A null or empty
     * list gives a header with the subject only. The message is then set up from the user
     * notification file and image directory, and its subject and priority are applied.
     */
    private DistributionMessage createDistributionMessage()
    {
        DistributionHeader dh = null;
        DistributionDestination[] dest = null;
        
        boolean hasDest = m_recipients != null && m_recipients.length > 0;
        if(hasDest)
        {
            dest = new DistributionDestination[m_recipients.length];
            for( int i = 0; i < m_recipients.length; i++ )
            {
                dest[i] = new DistributionDestination(m_smtp, m_recipients[i]);
            }
            dh = new DistributionHeader(m_subject, dest);
        }
        else
        {
            dh = new DistributionHeader(m_subject);
        }
        DistributionMessage dm = new DistributionMessage(dh, m_body);
        dm.init(NotificationProperties.getUserNotificationFileName(), 
                NotificationProperties.getUserImageDir());
        dm.setSubject(m_subject);
        dm.formPriorityMessage(m_priority);
        return dm;
        
    }

    /**
     * unmarshal reads fields in this exact order: subject, body, recipients, priority, targets,
     * flag. Both methods must change together.
     */
    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_subject);
        trcp.sendString(m_body);
        trcp.sendStringArray(m_recipients);
        trcp.sendinteger(m_priority);
        trcp.sendTransferableArray(m_targets);
        trcp.sendboolean(m_sendAttachment);
    }
    
    public void unmarshal(TRCP trcp, File tempDir)
        throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_subject = trcp.receiveString();
        m_body = trcp.receiveString();
        m_recipients = trcp.receiveStringArray();
        m_priority = trcp.receiveinteger();
        // The Transferable array is copied into an Identifier array. If an element is not an
        // Identifier, System.arraycopy throws ArrayStoreException. A null array leaves m_targets
        // null.
        Transferable t[] = trcp.receiveTransferableArray(tempDir);
        m_targets = null;
        if(t != null)
        {
            m_targets = new Identifier[t.length];
            System.arraycopy(t, 0, m_targets, 0, t.length);
        }
        m_sendAttachment = trcp.receiveboolean();
    }
    
    public void print(int l)
    {
        super.print(l);
        printLine(l, "m_subject", m_subject);
        printLine(l, "m_body", m_body);
        // Reads the length and element 0, so printing needs a non-null recipient array with at
        // least one entry.
        printLine(l, "m_recipients.length", Integer.toString(m_recipients.length));
        printLine(l, "m_recipients[0]", m_recipients[0]);
        printLine(l, "m_priority", Integer.toString(m_priority));
        printArray(l + 1, m_targets, "m_targets");
        printLine(l, "m_sendAttachment", m_sendAttachment ? "true" : "false");
    }
}
