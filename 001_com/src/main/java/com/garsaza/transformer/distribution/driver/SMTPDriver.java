/*
 * Sends distribution messages as e-mail through JavaMail, and registers one instance of itself
 * with DistributionServer when the class loads. Each send call takes CommonServices from the
 * current thread. It then takes SMTP authentication settings from domain properties, or else from
 * mail.smtp.* system properties, resolves the mail host and writes it into the system properties
 * used for the Session. The body is a "related" multipart holding the text or HTML body and any
 * image files, to which attachment parts are added; for HTML with an image directory, file
 * references in the body are rewritten to cid: links before sending. Mail host, sender and domain
 * properties are cached in instance fields after the first lookup, while the authenticator is
 * static and shared.
 */
package com.garsaza.transformer.distribution.driver;

import com.garsaza.des.DES;
import com.garsaza.transformer.CommonServiceThread;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.GetDomainPropertiesCommand;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionDriverImpl;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionServer;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.NotificationFile;
import com.garsaza.transformer.distribution.NotificationFileVector;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.utils.MailUtility;
import com.garsaza.transformer.utils.StringSubstituter;

import java.io.File;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * The only instance is built in the static block; per-send state such as cs is kept in fields so
 * the ASMTP helper methods can reach it.
 */
public class SMTPDriver extends DistributionDriverImpl
{
	/**
	 * Read once at class load from the "debug" system property; it gates console output and
	 * JavaMail session tracing.
	 */
	private static final boolean m_debug_mode = Boolean.getBoolean("debug");
	/**
	 * True when the JVM was started with mail.smtp.auth=true; it enables the system-property
	 * credential path when domain properties don't enable ASMTP.
	 */
	private static final boolean	m_ASMTP_VIA_SYSProp		= Boolean.getBoolean("mail.smtp.auth"); // AuthSMTP
	/**
	 * Filled by getMailServerHost; once non-null it is never looked up again.
	 */
	private String m_MailServer = null;
	private String m_senderName = null;
	private DomainProperties m_domainProperties = null;
	/**
	 * Set at the start of each send from the current CommonServiceThread; isASMTP,
	 * getASMTPUsername and getASMTPPassword read it, so they must run after it is set.
	 */
	CommonServices cs;
	/**
	 * Static, so every send shares it: the domain-property path replaces it on each call, while
	 * the system-property path builds it only while it is still null.
	 */
	private static PortalAuthenticator	m_pa;

	/**
	 * Marks a mail.smtp.password value as encrypted; main prepends it and getASMTPPasswordSYSProp
	 * strips it before decrypting with ENCRYPTION_KEY.
	 */
	private static final String ENCRYPTION_PREFIX = "9D453635FC7F1115";
	private static final String ENCRYPTION_KEY = "CHANGEME";

	/**
	 * Runs once when the class loads, so the driver becomes known to DistributionServer without
	 * any explicit setup call.
	 */
	static 
	{
		SMTPDriver driver = new SMTPDriver();
		DistributionServer.register(driver);
	}

	/**
	 * Private so only the static block creates an instance; it declares a single distribution type
	 * named smtp, which isValidDestination matches against.
	 */
	private SMTPDriver()
	{
		super();
		setName("Garsaza SMTP E-Mail Distribution Driver");
		DistributionType[] distTypes = new DistributionType[1];
		DistributionParameter[] parms = new DistributionParameter[4];

		parms[0] = new DistributionParameter("Subject", "E-Mail Subject", DistributionParameter.STRING, null, false);
		parms[1] = new DistributionParameter("emailExtensions", "Attachement Extensions", DistributionParameter.STRING, null, false);
		parms[2] = new DistributionParameter("emailZipAttachment", "Attachment as Zip", DistributionParameter.INTEGER, null, false);
		parms[3] = new DistributionParameter("emailIncludeDependents", "Include Dependents", DistributionParameter.BOOLEAN, null, false);
		distTypes[0] = new DistributionType("E-Mail", "smtp", parms);
		setDistributionTypes(distTypes);
	}

	/**
	 * Resolves the stream to its backing file via rifs.getFile() and attaches that file, so the
	 * attachment content is read from disk rather than from the stream.
	 */
	private static void addAttachment(Multipart multipart, ResultInputStream rifs, String filename, boolean isAttachment) throws MessagingException, TransformerException
	{
		File f = rifs.getFile();
		addAttachment(multipart, f, filename, isAttachment);
	}

	/**
	 * Core attachment builder that the other overloads delegate to; a null filename falls back to
	 * the file's own name, which also becomes the part's file name.
	 */
	private static void addAttachment(Multipart multipart, File f, String filename, boolean isAttachment) throws MessagingException {
	    MimeBodyPart attachmentBodyPart = new MimeBodyPart();
	    FileDataSource fds = new FileDataSource(f);
	    attachmentBodyPart.setDataHandler(new DataHandler(fds));
	    if (filename == null) {
	      filename = f.getName();
	    }
	    // Suffix test only: "logo.gif" gets image/gif and "photo.jpg" gets image/jpg; any other
	    // name gets no explicit Content-Type header here.
	    if (filename.endsWith("gif")) {
	      attachmentBodyPart.addHeader("Content-Type", "image/gif");
	    }
	    else if (filename.endsWith("jpg")) {
	      attachmentBodyPart.addHeader("Content-Type", "image/jpg");
	    }
	    // Inline disposition lets HTML bodies show images in place; updateContentIDs later gives
	    // these parts Content-IDs that match the rewritten cid: links.
	    if (!isAttachment) {
	      attachmentBodyPart.setDisposition("inline; filename=" + filename);
	    }
	    attachmentBodyPart.setFileName(filename);
	    multipart.addBodyPart(attachmentBodyPart);
	  }
  
  private static void addAttachment(Multipart multipart, File f, boolean isAttachment) throws MessagingException {
    addAttachment(multipart, f, null, isAttachment);
  }
  
  /**
   * Builds the File from a path string; addFiles uses this overload to add inline parts for the
   * image directory.
   */
  private static void addAttachment(Multipart multipart, String filename, boolean isAttachment) throws MessagingException {
    File f = new File(filename);
    addAttachment(multipart, f, null, isAttachment);
  }
  
  /**
   * Appends each file in nfv that is flagged as an e-mail attachment directly to bodyMultipart and
   * returns that same multipart, so the message stays one related multipart with the attachments
   * after the body and images.
   */
  private static MimeMultipart addAttachmentAndMimeMultipart(MimeMultipart bodyMultipart, NotificationFileVector nfv)
    throws MessagingException, TransformerException
  {
    MimeMultipart rootMultipart = null;
    rootMultipart = new MimeMultipart();
    for (int i = 0; i < nfv.size(); i++) {
      NotificationFile nfile = nfv.elementAt(i);
      if (nfile.isEmailAttachment() == true) {
        addAttachment(bodyMultipart, nfile.getFileHandle(), nfile.getFilename(), true);
      }
    }
    return bodyMultipart;
  }
  
  /**
   * Wraps the existing related multipart: the new root, with the default mixed subtype, gets the
   * attachment first and then one body part holding the original multipart, so the result has two
   * parts.
   */
  private static MimeMultipart addAttachmentAndMimeMultipart(Multipart multipart, ResultInputStream file, String fileName) throws MessagingException, TransformerException {
    MimeMultipart rootMultipart = new MimeMultipart();
    addAttachment(rootMultipart, file, fileName, true);
    MimeBodyPart body = new MimeBodyPart();
    body.setContent(multipart);
    rootMultipart.addBodyPart(body);
    return rootMultipart;
  }
  
  /**
   * Same nesting as the stream overload, but for a File that has already been resolved.
   */
  private static MimeMultipart addAttachmentAndMimeMultipart(Multipart multipart, File attachment, String fileName)
    throws MessagingException, TransformerException
  {
    MimeMultipart rootMultipart = new MimeMultipart();
    addAttachment(rootMultipart, attachment, fileName, true);
    MimeBodyPart body = new MimeBodyPart();
    body.setContent(multipart);
    rootMultipart.addBodyPart(body);
    return rootMultipart;
  }

  
  /**
   * Adds each directory entry as an inline part, skipping one named dummy in any case; for "/img"
   * holding a.gif and Dummy, only /img/a.gif is added. When list() returns null, as for a missing
   * path or a non-directory, nothing is added.
   */
  private static void addFiles(Multipart multipart, String pathname) throws MessagingException {
    
    File dir=new File(pathname);
    String[] list=dir.list();
    if(list!=null){
    for(int i=0;i<list.length;i++)
      {
        if(!list[i].equalsIgnoreCase("dummy"))
          {
            String filename = pathname + File.separator + list[i];
            addAttachment(multipart, filename, false);
          }
      }
    }
  }
  
  private void debugMessage(String s)
  {
    if (m_debug_mode)
      System.out.println(s);
  }

  /**
   * Fetches domain properties from the name server on first use and reuses them afterwards, so
   * later changes on the name server are not seen by this instance.
   */
  private DomainProperties getDomainProperties(CommonServices cs) throws TransformerException
  {
    if (m_domainProperties == null)
      m_domainProperties = ((DomainProperties)cs.submit(new GetDomainPropertiesCommand(), CommonServices.getNameServerInstance()));
    return m_domainProperties;
  }

  /**
   * Lookup order is the driver's own mailserver setting, then the domain's mail server, otherwise
   * an error; the value found is cached for all later sends.
   */
  private String getMailServerHost(CommonServices cs) throws TransformerException
  {
    if (m_MailServer == null) {
      DistributionServer ds = DistributionServer.getDistributionServer(cs);
      m_MailServer = ds.getDriverSetting(this, "mailserver");
      if (m_MailServer == null)
      {
        m_MailServer = getDomainProperties(cs).getMailServer();
        if (m_MailServer == null)
          throw new TransformerException("ErrorMessages", ErrorMessages.m_NO_MAIL_SERVER);
      }
    }
    return m_MailServer;
  }
  
//	AuthSMTP
// START - METHODS TO retrieve the domain properties
	// isASMTP
	private boolean isASMTP()
	throws TransformerException
	{
		// Reads the cs field, so a send method must have set it first.
		return getDomainProperties(cs).isASMTPEnabled();
	}
  
    // retrieve ASMTP username
	private String
	getASMTPUsername()
	throws TransformerException
	{
		return getDomainProperties(cs).getASMTPUsername();
	}
    // retrieve ASMTP password
	private String
	getASMTPPassword()
	throws TransformerException
	{
		return getDomainProperties(cs).getASMTPPassword();
	}
// END - METHODS TO retrieve the domain properties
  
  
  private String getSenderName(CommonServices cs) throws TransformerException
  {
    // Resolution order is the email_sender system property, then the domain's mail sender, then a
    // fixed default; an empty string counts as unset at each step, and the result is cached.
    if (m_senderName == null) {
      m_senderName = System.getProperty("email_sender", "");
      if ((m_senderName == null) || (m_senderName.length() == 0)) {
        m_senderName = getDomainProperties(cs).getMailSender();
        if ((m_senderName == null) || (m_senderName.length() == 0)) {
          m_senderName = "BRIOPORTAL";
        }
      }
    }
    return m_senderName;
  }

  /**
   * Static and global: whether bodies are sent as HTML depends on NotificationProperties, not on
   * the individual message.
   */
  public static boolean isHTML()
  {
    return NotificationProperties.isHTML();
  }

  /**
   * Matches on the distribution type name, so destinations meant for other drivers are skipped
   * when recipients are collected.
   */
  public boolean isValidDestination(DistributionDestination dd)
  {
    return dd.getDistributionType().getName().equals("smtp");
  }

  public void send(DistributionMessage dm)
    throws TransformerException
  {
    // Delegates with no attachment; the three-argument form then skips both closing and attaching
    // a stream.
    send(dm, null, null);
  }

	/**
	 * Variant that takes its attachments from nfv instead of a single stream; callers must pass a
	 * non-null vector, since its flag is read before anything is attached.
	 */
	public void send(DistributionMessage dm, NotificationFileVector nfv) throws TransformerException
	{
		Transport transport = null;
		Session session = null;
		
		debugMessage("Should be sending email");
		// The current thread must be a CommonServiceThread, or the cast fails; cs must be set
		// before isASMTP() below reads it.
		cs = ((CommonServiceThread)Thread.currentThread()).getCommonServices();
		
		//	logic for ASMTP
		// activate ASMTP via system property or domain properties
		boolean isASMTP = false;
		
		// Placeholder shown in debug output instead of the real password unless
		// mail.smtp.password.debug is set.
		String password = "**********";
			
		// Domain properties take precedence: when they enable ASMTP, a fresh authenticator is
		// built on every call, and isASMTP turns on the auth properties below.
		if (isASMTP())
		{
				isASMTP=true;
			
				if (m_debug_mode) // for debugging purposes
				{
					System.out.println("ASMTP Debug :ASMTP Enabled Via domain properties");
			        // mask the password
					if (Boolean.getBoolean("mail.smtp.password.debug"))
						password = getASMTPPassword(); // should only be run during testing
					System.out.println("ASMTP DEBUG: PortalAuthenticator(" + getASMTPUsername() + "," + password + ")");
				}
				
		    	m_pa = new PortalAuthenticator(this, this.getASMTPUsername(), this.getASMTPPassword());
		}	
		else 
		{		
			// System-property credentials only build the authenticator, and only once; isASMTP
			// stays false on this branch, so the SASL send path is not used and mail.smtp.auth
			// comes from the JVM's own setting.
			if(m_ASMTP_VIA_SYSProp && m_pa == null)	//	activate ASMTP via system property
			{
				if (m_debug_mode) // for debugging purposes
				{
					System.out.println("ASMTP Debug :ASMTP Enabled Via system properties");
					
			        // mask the password
					if (Boolean.getBoolean("mail.smtp.password.debug"))
						password = getASMTPPasswordSYSProp(); // should only be run during testing
					else
						password = "**********";
					
					System.out.println("ASMTP DEBUG: PortalAuthenticator(" + getASMTPUsernameSYSProp() + "," + password + ")");
				}
				
		    	m_pa = new PortalAuthenticator(this, getASMTPUsernameSYSProp(), getASMTPPasswordSYSProp());	
			}		
		}	
		
		debugMessage("Should be sending email");
		// Get system properties
		String mailServerHost = getMailServerHost(cs);
		// System.getProperties returns the live JVM-wide properties, so the host and auth entries
		// put here persist for later sends and for any other mail code in the process.
		Properties props = System.getProperties();
		props.put("mail.smtp.host", mailServerHost);

		// Example: host mailhost with no mail.smtp.saslrealm set gives realm mailhost, which is
		// then stored back into the properties.
		String realm = mailServerHost; // default to to hostname if realm not defined as system property
		if(isASMTP)
		{
			//enable authentication
			props.put("mail.smtp.auth", "true");
			
			// set the realm from the realm property
			realm = props.getProperty("mail.smtp.saslrealm",realm); // default to hostname if  mail.smtp.saslrealm property not set
			props.put("mail.smtp.saslrealm", realm); // set the property so that it can be used elsewhere
		}
		
		// Get a Session object
		Session session2 = Session.getInstance(props, m_pa);
		// The session above uses m_pa, which stays null when neither ASMTP source was ever
		// enabled; JavaMail tracing follows the debug property.
		session2.setDebug(m_debug_mode);

		try
		{
			MimeMessage msg = new MimeMessage(session2);
			// Publisher rating 2 marks the message as highest priority through the X-Priority
			// header; other ratings add no header.
			if (dm.getPublisherRating() == 2)
       msg.addHeader("X-Priority", "1 (Highest)");

			// From
			msg.setFrom(new InternetAddress(getSenderName(cs)));

			// To
			InternetAddress to[] = null;
			// Each destination of type smtp becomes a TO recipient; its address value must be a
			// String, and a malformed address raises AddressException, reported as an
			// invalid-address error.
			Enumeration e = dm.getHeader().getDestinations();
			while (e.hasMoreElements())
			{
				DistributionDestination dest = (DistributionDestination) e.nextElement();
				if (!isValidDestination(dest))
					continue;
				else
				{
					InternetAddress addr = new InternetAddress((String) dest.getAddress().getValue());
					msg.addRecipient(Message.RecipientType.TO, addr);
				}
			}
			// Subject
			String _emailMessageCharset = NotificationProperties.getEmailMessageCharset();
			// The subject is set with the configured charset only when it is present; a null
			// subject leaves the header unset.
			String subject = dm.getHeader().getSubject();
			if (subject != null) {msg.setSubject(subject, _emailMessageCharset);}

			// Set the Date
			msg.setSentDate(new Date());
			
			// A related multipart keeps the body and its inline images together so that cid:
			// references resolve within the message.
			MimeMultipart multipart = new MimeMultipart();
			multipart.setSubType("related");
			MimeBodyPart mbp1 = new MimeBodyPart();			
			// Fill the message
			if (isHTML())
				mbp1.setDataHandler(new DataHandler(new ByteArrayDataSource(dm.getBody(), "text/html")));
			else
				mbp1.setText(dm.getBody(), _emailMessageCharset);
			multipart.addBodyPart(mbp1);
			
			// Keeps a reference to the related multipart, because the attachment step may replace
			// multipart with a wrapper, and updateContentIDs must work on the inner parts.
			MimeMultipart dependentMultipart = multipart;
            // Add attachments
            if (isHTML() && (dm.getImageDir() != null))
                addFiles(multipart, dm.getImageDir());
           // Attachments go into the same related multipart here, so dependentMultipart and
           // multipart remain one object and the attachment parts also receive Content-IDs later.
           if (nfv.isEmailAttachment() == true)
            {
				multipart = addAttachmentAndMimeMultipart(multipart, nfv);
            }

            msg.setContent(multipart);
			
            //set the Date: header
            msg.saveChanges();
            
			// saveChanges above assigned the Message-ID needed here; dropping its first and last
			// characters removes the angle brackets, so <123.abc@host> becomes 123.abc@host.
			if (isHTML() && (dm.getImageDir() != null))
			{
				String messageId=msg.getMessageID().substring(1,msg.getMessageID().length()-1);
   				updateContentIDs(messageId, mbp1, dm.getBody(), dependentMultipart);
			}
            // send or authenticate and send based on
            // if isASMTP is true.
           if(isASMTP)
           {
				// Authenticated sends go through MailUtility with the realm and session; plain
				// sends use Transport.send, which takes the session from the message.
				MailUtility.setSASLRealmAndSend(realm, session2, msg);
           }
           else
           {
        	   Transport.send(msg);
           }
		}
		catch (AddressException ae)
		{
			// Both failure kinds are printed and rethrown as TransformerException, so callers see
			// only the error code and not the JavaMail cause.
			ae.printStackTrace();
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_ADDRESS );
		}
		catch (MessagingException me)
		{
			me.printStackTrace();
			throw new TransformerException("ErrorMessages", ErrorMessages.m_MESSAGING_PROBLEM);
		}
		

	}
	
	
	/**
	 * Single-attachment variant: rifs may be null, in which case no attachment is added; filename
	 * names the attachment and defaults to the file's own name.
	 */
	public void send(DistributionMessage dm, ResultInputStream rifs, String filename) throws TransformerException
	{
		Transport transport = null;
		Session session = null;
		
		cs = ((CommonServiceThread)Thread.currentThread()).getCommonServices();
		
		//	logic for ASMTP
		// activate ASMTP via system property or domain properties
		boolean isASMTP = false;
		
		String password = "**********";
		
		if (isASMTP())
		{
			isASMTP=true;
				
			if (m_debug_mode) // for debugging purposes
			{
				System.out.println("ASMTP Debug :ASMTP Enabled Via domain properties");
			        // mask the password
					if (Boolean.getBoolean("mail.smtp.password.debug"))
						password = getASMTPPassword(); // should only be run during testing
					System.out.println("ASMTP DEBUG: PortalAuthenticator(" + getASMTPUsername() + "," + 
					password + ")");
			}
				
			m_pa = new PortalAuthenticator(this, this.getASMTPUsername(), this.getASMTPPassword());
		}	
		else 
		{		
			if(m_ASMTP_VIA_SYSProp && m_pa == null)	//	activate ASMTP via system property
			{
				if (m_debug_mode) // for debugging purposes
				{
					System.out.println("ASMTP Debug :ASMTP Enabled Via system properties");
					
			        // mask the password
					if (Boolean.getBoolean("mail.smtp.password.debug"))
						password = getASMTPPasswordSYSProp(); // should only be run during testing
					else
						password = "**********";
					
					System.out.println("ASMTP DEBUG: PortalAuthenticator(" + getASMTPUsernameSYSProp() + "," + password + ")");
				}
				
				m_pa = new PortalAuthenticator(this, getASMTPUsernameSYSProp(), this.getASMTPPasswordSYSProp());	
			}		
		}	
		debugMessage("Should be sending email");
		
		// The stream is closed before the message is built; the attachment is later read from the
		// file behind rifs, not from the open stream.
		if (rifs != null)
			rifs.close();
		
		String mailServerHost = getMailServerHost(cs);
		Properties props = System.getProperties();
		props.put("mail.smtp.host", mailServerHost);

		String realm = mailServerHost; // default to to hostname if realm not defined as system property
		if(isASMTP)
		{
			//enable authentication
			props.put("mail.smtp.auth", "true");
			
			// set the realm from the realm property
			realm = props.getProperty("mail.smtp.saslrealm",realm); // default to hostname if  mail.smtp.saslrealm property not set
			props.put("mail.smtp.saslrealm", realm); // set the property so that it can be used elsewhere
		}
		// Get a Session object
		Session session2 = Session.getInstance(props, m_pa);
		session2.setDebug(m_debug_mode);

		try
		{
			MimeMessage msg = new MimeMessage(session2);
			if (dm.getPublisherRating() == 2)
				msg.addHeader("X-Priority", "1 (Highest)");

			// From
			String from = dm.getSender();
			// The message's own sender wins; the driver-wide sender lookup is used only when it is
			// null.
			if (from == null)
				from = getSenderName(cs);
			msg.setFrom(new InternetAddress(from));

			// To
			InternetAddress to[] = null;
			Enumeration e = dm.getHeader().getDestinations();
			while (e.hasMoreElements())
			{
				DistributionDestination dest = (DistributionDestination) e.nextElement();
				if (!isValidDestination(dest))
					continue;
				else
				{
					InternetAddress addr = new InternetAddress((String) dest.getAddress().getValue());
					msg.addRecipient(Message.RecipientType.TO, addr);
				}
			}
			String _emailMessageCharset = NotificationProperties.getEmailMessageCharset();
			String subject = dm.getHeader().getSubject();
			if (subject != null) {msg.setSubject(subject, _emailMessageCharset);}
			
			// Set the Date
			msg.setSentDate(new Date());

			
			MimeMultipart multipart = new MimeMultipart();		
			multipart.setSubType("related");
			MimeBodyPart mbp1 = new MimeBodyPart();
			dm.end();
			if (isHTML())
				mbp1.setDataHandler(new DataHandler(new ByteArrayDataSource(dm.getBody(), "text/html")));
			else
				mbp1.setText(dm.getBody(), _emailMessageCharset);

			multipart.addBodyPart(mbp1);

            // Add attachments
			MimeMultipart dependentMultipart = multipart;
            if (isHTML() && (dm.getImageDir() != null))
            {
              addFiles(multipart, dm.getImageDir());
            }

			// Wrapping happens after the images were added, so the result is mixed[attachment,
			// related[body, images]].
			if (rifs != null) // add attachment to the message, if input stream is passed
				multipart = addAttachmentAndMimeMultipart(multipart, rifs, filename);

			msg.setContent(multipart);
			msg.saveChanges();
			
			if (isHTML() && (dm.getImageDir() != null))
			{
				// Here dependentMultipart is the inner related multipart, so only the image parts
				// are renumbered and the attachment gets no Content-ID.
				String messageId=msg.getMessageID().substring(1,msg.getMessageID().length()-1);
   				updateContentIDs(messageId, mbp1, dm.getBody(), dependentMultipart);
			}
            // send or authenticate and send based on
            // if isASMTP is true.
           if(isASMTP)
           {
				MailUtility.setSASLRealmAndSend(realm, session2, msg);
           }
           else
           {
        	   Transport.send(msg);
           }
		}
		catch (AddressException ae)
		{
			ae.printStackTrace();
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_ADDRESS );
		}
		catch (MessagingException me)
		{
			me.printStackTrace();
			throw new TransformerException("ErrorMessages", ErrorMessages.m_MESSAGING_PROBLEM);
		}
	}
	
	
	// ASMTP get username from the system variables
	private String
	getASMTPUsernameSYSProp()
	throws TransformerException
	{
		// A missing mail.smtp.user is reported as an error instead of falling back to an anonymous
		// login.
		String username = System.getProperty("mail.smtp.user");
		
		if (username == null)
		     throw new TransformerException("ErrorMessages", 
		    		 ErrorMessages.m_ERROR_DISTRIB_DRIVER_SMTP_USER );
		
		return username;
		
	}
	// ASMTP get pwd from the system variables
	private static String
	getASMTPPasswordSYSProp()
	throws TransformerException
	{
		// A missing password raises the same SMTP-user error code as a missing user name.
		String password = System.getProperty("mail.smtp.password");

		if (password == null)
		     throw new TransformerException("ErrorMessages", 
		    		 ErrorMessages.m_ERROR_DISTRIB_DRIVER_SMTP_USER );
		
		// AuthSMTP	- check if password is encrypted and then decrypt
		if (password.startsWith(ENCRYPTION_PREFIX))
		{
			try
			{
				// strip off prefix and then decrypt
				password = DES.decrypt(password.substring(ENCRYPTION_PREFIX.length()), ENCRYPTION_KEY);
			}
			catch(IllegalArgumentException iae)
			{
				// indicate that there was a problem decrypting the password
				String[] args = new String[1];
				// The decrypt failure becomes a TransformerException that carries the stored
				// property value as its message argument.
				args[0] = password;
				throw new TransformerException("ErrorMessages", 
						ErrorMessages.m_ERROR_DISTRIB_DRIVER_SMTP_PWD_DECRYPT_ERROR, args );
			}
		}
		
		return password;
		
	}

  
  

/**
 * Supplies one fixed user name and password pair for every authentication request the session
 * makes.
 */
static class PortalAuthenticator extends Authenticator
{
	private PasswordAuthentication m_passwordAuthenticator;
	
	PortalAuthenticator(SMTPDriver smtpd, String username, String password)
	{
		super();
		m_passwordAuthenticator = new PasswordAuthentication (username, password);
	}

	public PasswordAuthentication getPasswordAuthentication()
	{
		return m_passwordAuthenticator;
	}
}    

/**
 * Rewrites the HTML body so each non-body part is referenced by Content-ID. For part index i, the
 * part's file name is substituted with cid:part{i}.{messageID} in StringSubstituter, and the part
 * gets Content-ID <part{i}.{messageID}>. For example, part 2 named logo.gif with ID 77.x@host
 * becomes cid:part2.77.x@host. Any failure is printed and ignored, leaving the message as it was
 * built.
 */
private static void updateContentIDs(String messageID, MimeBodyPart mbp1,
				     String htmlBody, MimeMultipart dependentMultipart)
  {
    try {
      StringSubstituter stringSubstituter = new StringSubstituter(htmlBody);
      for (int i = 0; i < dependentMultipart.getCount(); i++) {
        MimeBodyPart bp = (MimeBodyPart)dependentMultipart.getBodyPart(i);
        // The identity check skips the body part itself; since the body is added first, the first
        // image gets index 1.
        if (bp != mbp1) {
          String filename = bp.getFileName();
          String newSrc = new String("cid:part"+i+"."+messageID);          
          stringSubstituter.substitute(filename, newSrc);
          String contentID = new String("<part"+i+"."+messageID+">");
          bp.setHeader("Content-ID", contentID);
        }
      }
      // The resolved text replaces the body as HTML whatever its earlier type; both callers reach
      // here only when isHTML() is true.
      mbp1.setDataHandler(new DataHandler(new ByteArrayDataSource(stringSubstituter.resolve(), "text/html")));
    }
    catch (Throwable t) {
      t.printStackTrace();
    }
  }

// prints the encrypted form of a clear text password for the "mail.smtp.password" property
public static void main(String[] args)
{
	// Prints ENCRYPTION_PREFIX followed by the DES-encrypted argument, the form
	// getASMTPPasswordSYSProp detects and decrypts; with no argument it prints usage text instead.
	try
	{
		if (args.length == 0)
		{
  		System.out.println("Provides an encrypted string that can be used for setting the \"mail.smtp.password\" property");
  		System.out.println("Simply specify the clear text password on the command line and this will display the cypher text");
		}
		else
		{
			// Only args[0] is used; any further arguments are ignored.
			StringBuffer encryptedText = new StringBuffer();
			encryptedText.append(ENCRYPTION_PREFIX).append(DES.encrypt(args[0], ENCRYPTION_KEY));
			System.out.println(encryptedText);	
		}
		
	}
	catch(Throwable t)
	{
		t.printStackTrace();
	}
}

}
