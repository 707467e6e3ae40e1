/*
 * Sends a fixed test message to check SMTP server settings, with or without SMTP authentication,
 * and encrypts or decrypts stored passwords through the DES class with a fixed key. Both send
 * entry points feed sendMail, which builds the session properties and turns on authentication only
 * when both user and password are present. Without authentication it sends through the static
 * Transport.send. With authentication it sends through setSASLRealmAndSend, using an explicit SMTP
 * transport with a SASL realm.
 */
package com.garsaza.transformer.utils;

import com.garsaza.des.DES;
import com.sun.mail.smtp.SMTPTransport;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 *
 * <p>Title: MailUtility.java</p>
 *
 * <p>Description: This class is used for sending test mails, with or without
 * SMTP authentication. This class also has methods to encrypt and decrypt the pwd.</p>
 */

public class MailUtility
{
	/**
	 * The subject and body are shared by every send, so changing them affects all later mails.
	 */
	static String m_subject = "Test mail";
	static String m_text = "testing mail server settings";

    /**
     * Both encryptPasswrd and decryptPasswrd use this same key, so stored encrypted passwords
     * depend on it staying unchanged.
     */
    public static final String ENCRYPTION_KEY = "CHANGE_ME"; // String which is used for the key in DES encryption

	/**
	 *   Sends a test mail with SMTP authentication.
	 * @param  authUser String
	 * @param  authPassword String
	 * @param  fromAddress String
	 * @param  toAddress String
	 * @param  mailHost String
	 * @throws AddressException
	 * @throws MessagingException
	 */
	public static void sendASMTPMail(String authUser, String authPassword,String fromAddress,
										String toAddress, String mailHost)
	                                throws AddressException, MessagingException
	{
		// The argument order differs from this method's: sendMail takes from and to first, then
		// user and password.
		sendMail(fromAddress,toAddress,authUser,authPassword,mailHost);
	}

	/**
	 * Sends a test mail without authentication.
	 * @param  fromAddress String
	 * @param  toAddress String
	 * @param  mailHost String
	 * @throws AddressException
	 * @throws MessagingException
	 */
	public static void sendSMTPMail(String fromAddress,
									String toAddress,
	                                String mailHost)
                                  throws AddressException,
                                  MessagingException
	{
		sendMail(fromAddress,toAddress,null,null,mailHost);
	}


	/**
	 * This function sends a mail. The from and the to address has to be specified.
	 * If user name and pwd are specified, we need to do authentication for SMTP.
	 * @param fromAddress String
	 * @param toAddress String
	 * @param authUser String
	 * @param authPassword String
	 * @param mailHost String
	 * @throws AddressException
	 * @throws MessagingException
	 */
	private static void sendMail(String fromAddress,
	                            String toAddress,
								String authUser,
								String authPassword,
	                            String mailHost)
	                            throws AddressException,
	                            MessagingException
    {
		boolean enableAuth = true;
		PwdAuthenticator auth = null;

		// Authentication is turned off when either value is null; empty strings still count as
		// given.
		if ((authUser == null) || (authPassword == null))
			enableAuth = false;
		String saslRealm = null;
        // create some properties and get the default Session
        Properties props = new Properties();
        props.put("mail.smtp.host", mailHost);
		if (enableAuth) // if it is a authenticated SMTP
		{
			props.put("mail.smtp.auth", "true");
			// The realm comes from the mail.smtp.saslrealm system property and defaults to the
			// mail host name.
			saslRealm = System.getProperty("mail.smtp.saslrealm", mailHost);
			props.put("mail.smtp.saslrealm", saslRealm);
			auth = new PwdAuthenticator(authUser,authPassword);
		}
        // When auth is null the session has no authenticator; otherwise the session asks
        // PwdAuthenticator for credentials when it connects.
        Session session = Session.getInstance(props, auth);

        // create a message
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(fromAddress));
        // The address array holds only the single to address, which becomes the sole TO recipient.
        InternetAddress[] address = { new InternetAddress(toAddress) };
        msg.addRecipient(Message.RecipientType.TO, address[0]);
        msg.setSubject(m_subject);
        msg.setText(m_text);

        // send the message
		if(enableAuth)
			setSASLRealmAndSend(saslRealm, session, msg);
		else
			Transport.send(msg);
    }

    /**
     * Sends msg over an explicitly opened SMTP transport after setting its SASL realm. It acts
     * only when the session's "smtp" transport is an SMTPTransport, and otherwise returns without
     * sending.
     */
    public static void setSASLRealmAndSend(String realm,
                                          Session session,
                                          MimeMessage msg )
                                        throws MessagingException
    {
      Transport transport = session.getTransport( "smtp" );
      if( transport  instanceof SMTPTransport )
      {
        try
        {
          ((SMTPTransport)transport).setSASLRealm(realm);

          // saveChanges updates the message headers before sending; Transport.send does this
          // itself, but sendMessage does not.
          msg.saveChanges();
          // connect() with no arguments takes the host from the session properties and the
          // credentials through the session's authenticator.
          transport.connect();
          transport.sendMessage( msg, msg.getAllRecipients() );
        }
        finally
        {
          // Closing in finally releases the connection even when connect or sendMessage throws.
          transport.close();
        }
      }
    }

   /**
    * This function encrypts the pwd and sends back the encrypted string
    * @param pwd
    * @return the encrypted pwd
    */
   public static String encryptPasswrd(String pwd)
   {
     return DES.encrypt(pwd,ENCRYPTION_KEY); // String which is used for the key in DES encryption
   }

   /**
    * This function decrypts the pwd and sends back the decrypted string
    * @param pwd
    * @return the decrypted pwd
    */
   public static String decryptPasswrd(String pwd)
   {
     return DES.decrypt(pwd,ENCRYPTION_KEY);
   }
	/**
	 *    public static void main
	 * @param args The command line arguments.
	 * @throws AddressException.
	 * @throws MessagingException.
	 */
	public static void main(String[] args)
	                  throws AddressException,
	                  MessagingException
	{
  		// Five arguments mean an authenticated send in the order user, password, from, to, host;
  		// three mean from, to, host; any other count does nothing.
  		if(args.length == 5)
  		{
  			sendASMTPMail(args[0],args[1],args[2],args[3],args[4]);
  		}
  		else
  		if(args.length == 3)
  		{
  			sendSMTPMail(args[0],args[1],args[2]);
  		}
	}
}
