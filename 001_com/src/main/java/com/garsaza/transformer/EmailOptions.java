/*
 * Stores the settings for one outgoing email: the to, cc and bcc address strings, a subject, an
 * additional message and four boolean flags. Callers fill it through the setters, and marshal and
 * unmarshal carry it over a TRCP link. Both write or read the Transferable parent state first and
 * then the nine fields in one fixed order, so the two methods must always change together. print
 * dumps every field at a given indent, and clone builds an independent copy.
 */
package com.garsaza.transformer;

import java.io.File;

public class EmailOptions extends Transferable
{
	/**
	 * Any of the string fields may be null; marshal sends them as they are and clone keeps a null
	 * as null.
	 */
	private String m_to;
	private String m_cc;
	private String m_bcc;
	private String m_subject;
	/**
	 * Java starts the four flags as false, so a new instance has every option off until a setter
	 * turns it on.
	 */
	private boolean m_sendFile;
	private boolean m_sendResults;
	private String m_additionalMessage;
	private boolean m_sendCompressed;
    private boolean m_sendComputedValues;

	public
	EmailOptions()
	{
		super();
	}

	public
	void
	setTo(String to)
	{
		m_to = to;
	}


	public
	String
	getTo()
	{
		return m_to;
	}

	public
	void
	setCc(String cc)
	{
		m_cc = cc;
	}


	public
	String
	getCc()
	{
		return m_cc;
	}


	public
	void
	setBcc(String bcc)
	{
		m_bcc = bcc;
	}


	public
	String
	getBcc()
	{
		return m_bcc;
	}


	public
	void
	setSubject(String subject)
	{
		m_subject = subject;
	}


	public
	String
	getSubject()
	{
		return m_subject;
	}


	public
	void
	setSendFile(boolean sendFile)
	{
		m_sendFile = sendFile;
	}


	public
	boolean
	getSendFile()
	{
		return m_sendFile;
	}


	public
	void
	setSendResults(boolean sendResults)
	{
		m_sendResults = sendResults;
	}


	public
	boolean
	getSendResults()
	{
		return m_sendResults;
	}

	public
	void
	setAdditionalMessage(String additionalMessage)
	{
		m_additionalMessage = additionalMessage;
	}


	public
	String
	getAdditionalMessage()
	{
		return m_additionalMessage;
	}
 	public
	void
	setSendCompressed(boolean sendCompressed)
	{
		m_sendCompressed = sendCompressed;
	}

	public
	boolean
	getSendCompressed()
	{
		return m_sendCompressed;
	}

    public
	void
	setSendComputedValues(boolean sendComputedValues)
	{
		m_sendComputedValues = sendComputedValues;
	}

	public
	boolean
	getSendComputedValues()
	{
		return m_sendComputedValues;
	}

	/**
	 * The order of these sends is the wire layout: to, cc, bcc, subject, sendFile, sendResults,
	 * additionalMessage, sendCompressed, sendComputedValues. A field added on one side only, or
	 * placed out of order, shifts every later value that unmarshal reads.
	 */
	public
	void
	marshal(TRCP trcp)
		throws
		Exception
	{
		// The parent state goes first because unmarshal reads the parent state before it reads
		// these fields.
		super.marshal(trcp);
		trcp.sendString(m_to);
		trcp.sendString(m_cc);
		trcp.sendString(m_bcc);
		trcp.sendString(m_subject);
		trcp.sendboolean(m_sendFile);
		trcp.sendboolean(m_sendResults);
		trcp.sendString(m_additionalMessage);
		trcp.sendboolean(m_sendCompressed);
		trcp.sendboolean(m_sendComputedValues);

	}


	/**
	 * destdir is only passed to the parent; none of this class's own fields need it.
	 */
	public
	void
	unmarshal(TRCP trcp, File destdir)
		throws
		Exception
	{
		super.unmarshal(trcp, destdir);
		m_to = trcp.receiveString();
		m_cc = trcp.receiveString();
		m_bcc = trcp.receiveString();
		m_subject = trcp.receiveString();
		m_sendFile = trcp.receiveboolean();
		m_sendResults = trcp.receiveboolean();
		m_additionalMessage = trcp.receiveString();
		m_sendCompressed = trcp.receiveboolean();
		m_sendComputedValues = trcp.receiveboolean();

	}

	public
	void
	print(int indentLevel)
	{
		super.print(indentLevel);
		printLine(indentLevel, "To:", m_to);
		printLine(indentLevel, "Cc:", m_cc);
		printLine(indentLevel, "Bcc:", m_bcc);
		printLine(indentLevel, "Subject:", m_subject);
		// Appending "" turns each boolean into the text true or false for printLine.
		printLine(indentLevel, "Send File:", m_sendFile + "");
		printLine(indentLevel, "Send Results:", m_sendResults + "");
		printLine(indentLevel, "Additional Message:", m_additionalMessage);
		printLine(indentLevel, "Send Compressed:", m_sendCompressed + "");
	    printLine(indentLevel, "Send Computed Values:", m_sendComputedValues + "");
	}

	/**
	 * Builds the copy through the setters rather than super.clone. Each non-null string is copied
	 * with new String, so the copy shares no String objects with this one.
	 */
	public
	Object
	clone()
	{
		EmailOptions emailOptions = new EmailOptions();
		
		emailOptions.setTo(this.getTo() == null ? null : new String(this.getTo()));
		emailOptions.setCc(this.getCc() == null ? null : new String(this.getCc()));
		emailOptions.setBcc(this.getBcc() == null ? null : new String(this.getBcc()));
		emailOptions.setSubject(this.getSubject() == null ? null : new String(this.getSubject()));
		emailOptions.setSendFile(this.getSendFile());
		emailOptions.setSendResults(this.getSendResults());
		emailOptions.setAdditionalMessage(this.getAdditionalMessage() == null ? null : new String(this.getAdditionalMessage()));
		emailOptions.setSendCompressed(this.getSendCompressed());	
        emailOptions.setSendComputedValues(this.getSendComputedValues());

		return emailOptions;
	}

}
