/*
 * Wraps an IEmailOptionsInfo record of email settings (recipient, cc, bcc, subject, additional
 * message and a send-file flag) behind the EmailOptions interface. The record can be filled from a
 * transformer EmailOptions, and the instance convert() builds a new transformer EmailOptions back
 * from the current values. Every string setter stores "" in place of null. The default record
 * comes from createIEmailOptionsInfo.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.EmailOptions;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IEmailOptionsInfo;
import com.prilenor.one.utils.PrintUtility;

public class EmailOptionsInfo
       extends BusinessObjectInfo
       implements EmailOptions, PublisherConst
{
  /**
   * Logger built once at class initialisation, using the Class object cached by loadClass.
   */
  private static Log log = Log.getLog(
      (EmailOptionsInfo.emailOptionsInfoClass == null
          ? EmailOptionsInfo.emailOptionsInfoClass =
                loadClass("com.prilenor.one.services.publisher.info.EmailOptionsInfo")
          : EmailOptionsInfo.emailOptionsInfoClass));
 
  public EmailOptionsInfo()
  {
    this(createIEmailOptionsInfo());
  }
  
  public EmailOptionsInfo(com.garsaza.transformer.EmailOptions emailOptions)
  {
    // A default record is created first, so a null argument yields default options; otherwise each
    // value is copied through the setters, which turn null strings into "".
    this();
    
    if (emailOptions != null)
    {
      setAdditionalMessage(emailOptions.getAdditionalMessage());
      setBcc(emailOptions.getBcc());
      setCc(emailOptions.getCc());
      setSendFile(emailOptions.getSendFile());
      setSubject(emailOptions.getSubject());
      setTo(emailOptions.getTo());
    }
  }
  
  public EmailOptionsInfo(IEmailOptionsInfo options) 
  {
    // Passes PublisherConst.NULL_UUID to BusinessObjectInfo and stores the given record as-is,
    // without replacing any nulls it may hold.
    super(PublisherConst.NULL_UUID);
    m_options = options;
  }
  
  public IEmailOptionsInfo getIEmailOptionsInfo()
  {
    return m_options;
  }

  public String getAdditionalMessage()
  {
    return getIEmailOptionsInfo().additionalMessage;
  }
  public void setAdditionalMessage(String additionalMessage)
  {
    // A null message is stored as "", so reading it back gives "" rather than null.
    getIEmailOptionsInfo().additionalMessage = additionalMessage == null ? "" : additionalMessage;
  }

  public String getBcc()
  {
    return getIEmailOptionsInfo().bcc;
  }
  public void setBcc(String bcc)
  {
    getIEmailOptionsInfo().bcc = bcc == null ? "" : bcc;
  }

  public String getCc()
  {
    return getIEmailOptionsInfo().cc;
  }
  public void setCc(String cc)
  {
    getIEmailOptionsInfo().cc = cc == null ? "" : cc;
  }

  public boolean getSendFile()
  {
    return getIEmailOptionsInfo().sendFile;
  }
  public void setSendFile(boolean sendFile)
  {
  	getIEmailOptionsInfo().sendFile = sendFile;
  }

  public String getSubject()
  {
    return getIEmailOptionsInfo().subject;
  }
  public void setSubject(String subject)
  {
    getIEmailOptionsInfo().subject = subject == null ? "" : subject;
  }

  public String getTo()
  {
    // The "to" value is kept in the record's recipient field.
    return getIEmailOptionsInfo().recipient;
  }
  public void setTo(String to)
  {
    getIEmailOptionsInfo().recipient = to == null ? "" : to;
  }

  public void print(StringBuffer writer, int indentLevel)
  {
    try
    {
      PrintUtility.addLine(writer, indentLevel, "additional message", getAdditionalMessage());
      PrintUtility.addLine(writer, indentLevel, "bcc", getBcc());
      PrintUtility.addLine(writer, indentLevel, "cc", getCc());
      PrintUtility.addLine(writer, indentLevel, "sendfile", new Boolean(getSendFile()));
      PrintUtility.addLine(writer, indentLevel, "subject", getSubject());
      PrintUtility.addLine(writer, indentLevel, "to", getTo());
    }
    catch (Throwable t)
    {
      // Any Throwable is logged and swallowed, so the buffer may hold only part of the lines.
      log.error(t);
    }
  }
  
  public com.garsaza.transformer.EmailOptions convert()
  {
  	// Copies all six values into a new transformer object; a value that arrived as null through a
  	// setter goes out as "".
  	com.garsaza.transformer.EmailOptions emailOption = 
  			new com.garsaza.transformer.EmailOptions();
  	
  	emailOption.setAdditionalMessage(getAdditionalMessage());
  	emailOption.setBcc(getBcc());
  	emailOption.setCc(getCc());
  	emailOption.setSendFile(getSendFile());
  	emailOption.setSubject(getSubject());
  	emailOption.setTo(getTo());	
  	
  	return emailOption;
  }

  public static EmailOptionsInfo convert(IEmailOptionsInfo options)
  {
  	// Wraps the given record without copying it.
  	return new EmailOptionsInfo(options);
  }
  
  public static IEmailOptionsInfo createIEmailOptionsInfo()
  {
    // Default record: every string empty and the flag false.
    return new IEmailOptionsInfo("", "", "", "", "", false);
  }
  
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError so the lookup can run inside the
	 * static logger initialiser.
	 */
	static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
	}
  //---------------------------------------------------------------------------
  // Instance Members
  //---------------------------------------------------------------------------
	private IEmailOptionsInfo		m_options;
	/**
	 * Caches the Class object that loadClass looked up for the logger.
	 */
	static Class emailOptionsInfoClass;  
  
}
