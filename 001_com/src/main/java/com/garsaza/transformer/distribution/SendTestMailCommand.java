/*
 * Sends one mail from a given address to another through a given SMTP host. When both a username
 * and a password are non-empty it uses MailUtility's authenticated send; otherwise it uses the
 * plain SMTP send. Address and messaging failures become TransformerExceptions with separate
 * message keys. The fields cross the wire in a fixed order with the password encrypted, and print
 * masks it.
 */
package com.garsaza.transformer.distribution;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.MailUtility;

import java.io.File;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class SendTestMailCommand extends DistributorCommand
{
    String m_username;
    String m_password;
    String m_fromAddress;
    String m_toAddress;
    String m_smtpHost;
    boolean asmtp = false;
    
    public SendTestMailCommand()
    {
    }
    
    public SendTestMailCommand(String userName, String password, String from, String to,String smtpHost)
    {
        m_username = userName;
        m_password = password;
        m_fromAddress = from;
        m_toAddress = to;
        m_smtpHost = smtpHost;
    }
    
    /**
     * Leaves the credentials null, which makes execute take the plain SMTP branch.
     */
    public SendTestMailCommand(String from, String to,String smtpHost)
    {
        m_username = null;
        m_password = null;
        m_fromAddress = from;
        m_toAddress = to;
        m_smtpHost = smtpHost;
    }
    
    public Transferable execute() throws TransformerException
    {
        return null;
    }
    
    public Transferable execute(CommonServices svc) throws TransformerException
    {
        try{
            
            // Both values must be non-empty. A username with an empty or null password falls back
            // to plain SMTP.
            if(!SimpleUtility.isNullOrEmpty(m_username) && !SimpleUtility.isNullOrEmpty(m_password)) {
                MailUtility.sendASMTPMail(m_username, m_password, m_fromAddress, m_toAddress, m_smtpHost);
            } else {
            MailUtility.sendSMTPMail(m_fromAddress, m_toAddress, m_smtpHost);   
            }
        }
        catch(AddressException ae)
        {   
            // AddressException is a subclass of MessagingException, so it has to be caught first
            // to report an invalid address. Other messaging failures are reported as a send
            // problem.
            ae.printStackTrace();
            throw new TransformerException(
                "ErrorMessages",ErrorMessages.m_INVALID_ADDRESS);
        }
        
	    catch (MessagingException e) 
	    {
            e.printStackTrace();	
	        throw new TransformerException(
	            "ErrorMessages",ErrorMessages.m_TESTEMAILSEND_PROBLEM);
	    }
        return null;
    }
    
    public void marshal(TRCP trcp)
        throws Exception
    {
        // The order is from, to, host, username, password, which differs from the constructor's
        // order. unmarshal must read in the same order, and only the password goes through the
        // encrypted channel.
        super.marshal(trcp);
        trcp.sendString(m_fromAddress);
        trcp.sendString(m_toAddress);
        trcp.sendString(m_smtpHost);
        trcp.sendString(m_username);
        trcp.sendEncryptedString(m_password);
    }
    
    public void unmarshal(TRCP trcp, File tempDir)
        throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_fromAddress = trcp.receiveString();
        m_toAddress = trcp.receiveString();
        m_smtpHost = trcp.receiveString();
        m_username = trcp.receiveString();
        m_password = trcp.receiveEncryptedString();
    }
    
    public void print(int l)
    {
        super.print(l);
        printLine(l, "m_fromAddress", m_fromAddress);
        printLine(l, "m_toAddress", m_toAddress);
        printLine(l, "m_smtpHost", m_smtpHost);
        printLine(l, "m_username", m_username);
        // Shows asterisks for any password, and null when there is none.
        printLine(l, "m_password", m_password == null ? null : "********");
    }
}
