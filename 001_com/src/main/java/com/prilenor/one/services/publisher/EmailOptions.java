package com.prilenor.one.services.publisher;

/**
 * EmailOptions handles information about e-mailing reports, including recipient address, subject 
 * line, and whether an attachment is included
 */
public interface EmailOptions 
{
    /**
     * The recipient fields are single Strings; nothing here splits them into lists.
     */
    public String getAdditionalMessage();
    public String getBcc();
    public String getCc();
    public boolean getSendFile();
    public String getSubject();
    public String getTo();
    public void setAdditionalMessage( String message);
    public void setBcc( String blindCopy);
    public void setCc( String copy);
    /**
     * Controls whether the report file goes with the message as an attachment.
     */
    public void setSendFile( boolean sendFile);
    public void setSubject( String subject);
    public void setTo( String to);
}
