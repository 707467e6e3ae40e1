/*
 * Data struct holding email delivery options: message text, bcc, cc, subject and recipient
 * strings, plus a flag for sending the file. Fields are public and default to null or false.
 */
package com.prilenor.one.services.publisher.idl;

public final class IEmailOptionsInfo implements org.omg.CORBA.portable.IDLEntity
{        
    public String additionalMessage = null;
    public String bcc = null;
    public String cc = null;
    public String subject = null;
    public String recipient = null;
    public boolean sendFile = false;

    public IEmailOptionsInfo ()
    {
    } // ctor

    /**
     * Parameter order matches the field order and the wire order used by IEmailOptionsInfoHelper.
     */
    public IEmailOptionsInfo (String _additionalMessage,
                              String _bcc,
                              String _cc,
                              String _subject,
                              String _recipient,
                              boolean _sendFile)
    {
        additionalMessage = _additionalMessage;
        bcc = _bcc;
        cc = _cc;
        subject = _subject;
        recipient = _recipient;
        sendFile = _sendFile;
    } // ctor

} // class IEmailOptionsInfo
