package com.prilenor.one.common.xml;

import com.prilenor.one.common.ResourceManager;
import com.garsaza.comutil.Uuid;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * Output stream that writes the header and the closing tag of an XML document.
 * <p>
 * Markup characters are written as 'virtual' characters (VIRT_LT, VIRT_GT,
 * VIRT_QUOTE), which XMLOutputStreamFilter translates back to "<", ">" and
 * '"', while real markup characters in the content get escaped by the filter.
 * Use these strings only for markup.
 */

public class XMLOutputStream extends BufferedOutputStream {

	/* Strings for virtual/special XML chars used to get them out as proper "<" etc. */
	static final byte virt_lt = (byte) 0x01;
	/**
	 * These byte values must equal the ones XMLOutputStreamFilter switches on, or markup would
	 * pass through as raw control bytes.
	 */
	static final byte virt_gt = (byte) 0x02;
	static final byte virt_quote = (byte) 0x03;
	static final String VIRT_LT = new String(new byte[] { virt_lt });
	static final String VIRT_GT = new String(new byte[] { virt_gt });
	static final String VIRT_QUOTE = new String(new byte[] { virt_quote });

	protected String m_docType;
	protected String m_dtdName;
	protected String m_comment;
	protected boolean m_headerWritten = false;
	protected static InetAddress m_inetAddr;
	protected static String NL =
		System.getProperty("line.separator", "\n"/*default value*/);
	/**
	 * Off unless the property is "true" (case ignored); Boolean parsing gives false for any other
	 * value.
	 */
	protected static boolean s_writeInternal =
		new Boolean(System.getProperty("rmapi.xml.geninternal", "false")).booleanValue();
	/**
	 * Used to name the encoding in the XML declaration: "true" selects UTF-8, any other value
	 * ISO-8859-1.
	 */
	protected static String s_encoding =
		new Boolean(System.getProperty("rmapi.encoding.utf8", "false")).booleanValue()
			? "UTF-8"
			: "ISO-8859-1";
	private boolean m_open = false;
	private String m_version;

	XMLOutputStream(OutputStream out, String theDocType, String theDTDName)
		throws java.io.IOException {
		this(out, theDocType, theDTDName, null);
	}

	XMLOutputStream(
		OutputStream out,
		String theDocType,
		String theDTDName,
		InetAddress theInetAddr)
		throws java.io.IOException {
		// Everything written, header and end tag included, passes through the filter that turns
		// virtual bytes into real markup.
		super(new XMLOutputStreamFilter(out));
		m_docType = theDocType;
		m_dtdName = theDTDName;
		// If the local host cannot be resolved, the error is only printed and m_open stays false,
		// so a later close() throws and writes no end tag.
		try {
			if (theInetAddr == null) {
				theInetAddr = InetAddress.getLocalHost();
			}
			// m_inetAddr is static, so this replaces the address used by every instance.
			m_inetAddr = theInetAddr;
			m_open = true;
		} catch (Exception e) {
			System.err.println(
				"Exception in XMLOutputStream#init: " + e.getMessage());
		}
	}
	XMLOutputStream(String file, String docType, String theDTDName)
		throws java.io.IOException {
		this(new FileOutputStream(file), docType, theDTDName);
	}

	XMLOutputStream(OutputStream out, String docType)
		throws java.io.IOException {
		this(out, docType, null);
	}

	XMLOutputStream(String file, String docType) throws java.io.IOException {
		this(file, docType, null);
	}

	public void setVersion(String version) {
		m_version = version;
	}
	public String getVersion() {
		return m_version;
	}
	/**
	 * Static field: changes the host and addr attributes of every stream whose header is written
	 * afterwards.
	 */
	public void setInetAddress(InetAddress theInetAddr) {
		m_inetAddr = theInetAddr;
	}

	/**
	 * close the output stream. This will cause the end tag for the docType to
	 * be output and then close the underlying stream.
	 */
	public synchronized void close() throws java.io.IOException {
		// m_open lets the end tag be written once; a second close throws.
		if (m_open) {
			m_open = false;
			String s = VIRT_LT + "/" + m_docType + VIRT_GT;
			write(s.getBytes());
			flush();
			super.close();
		} else {
			throw new java.io.IOException(
				"XMLOutputStream is already closed");
		}
	}

	/**
	 * Ensure stream is closed when it is garbage collected.
	 */
	protected void finalize() throws Throwable {
		close();
	}

	/**
	 * internal function to write the XML declaration, DOCTYPE and document
	 * element start tag. Does nothing once the header has been written.
	 */
	protected void writeHeader(String elemDecl) throws java.io.IOException {
		// Later calls return at once, so the header appears at most once per stream.
		if (m_headerWritten) {
			return;
		}
		StringBuffer s = new StringBuffer(512);
		// A DTD name means the document relies on an external DTD, hence standalone='no'.
		String standalone = ((m_dtdName != null) ? "no" : "yes");
		s.append(
			VIRT_LT
				+ "?xml version='1.0' encoding='"
				+ s_encoding
				+ "' standalone='"
				+ standalone
				+ "'?"
				+ VIRT_GT
				+ NL);			
		// The DOCTYPE always gets a bracketed internal subset, even when it holds nothing.
		s.append(VIRT_LT + "!DOCTYPE " + m_docType);
		if (m_dtdName != null) {
			/* ref external .dtd file */
			s.append(" SYSTEM '" + m_dtdName + "'");
		}
		s.append(" [" + NL + NL);
		if (m_comment != null) {
			s.append(
				VIRT_LT
					+ "!-- "
					+ m_comment
					+ " --"
					+ VIRT_GT
					+ NL
					+ NL);
		}
		// Only when rmapi.xml.geninternal is "true"; elemDecl becomes the content model of the
		// document element.
		if (s_writeInternal) {
			/* write element and attlist info to schema */
			s.append(
				VIRT_LT
					+ "!ELEMENT "
					+ m_docType
					+ " "
					+ elemDecl
					+ VIRT_GT
					+ NL);
			s.append(VIRT_LT + "!ATTLIST " + m_docType + NL);
			s.append("          id      ID #REQUIRED" + NL);
			s.append("          host    CDATA #REQUIRED" + NL);
			s.append("          addr    CDATA #REQUIRED" + NL);
			s.append("          version CDATA #REQUIRED" + NL);
			s.append("          date    CDATA #REQUIRED" + VIRT_GT + NL + NL);
		}
		// Closes the internal subset; the document element start tag follows directly.
		s.append("]" + VIRT_GT + NL + NL);
		s.append(getDocAttribText());
		write(s.toString().getBytes());
		flush();
		// Set only after the write and flush succeed, so a failed write leaves the header
		// unmarked.
		m_headerWritten = true;
	}

	/*
	 * Write the header with the default document element declaration.
	 */
	protected void writeHeader() throws java.io.IOException {
		// "%rmobjdecl;" is a DTD parameter entity reference used as the content model.
		writeHeader("(%rmobjdecl;)*");
	}

	/*
	 * return the start tag of the document element with its id, host, addr,
	 * version and date attributes
	 */
	protected String getDocAttribText() throws UnknownHostException {
		Uuid uuid = new Uuid();
		uuid.uuidGen();
		return VIRT_LT
				+ m_docType
				+ " id="
				+ VIRT_QUOTE
				+ uuid.toString()
				+ VIRT_QUOTE
				+ " host="
				+ VIRT_QUOTE
				+ m_inetAddr.getHostName()
				+ VIRT_QUOTE
				+ " addr="
				+ VIRT_QUOTE
				+ m_inetAddr.getHostAddress()
				+ VIRT_QUOTE
				+ " version="
				+ VIRT_QUOTE
				+ getVersion()
				+ VIRT_QUOTE
				+ " date="
				+ VIRT_QUOTE
				+ new ResourceManager("publisher",null)
					.normalizeDate(new Date())
				+ VIRT_QUOTE
				+ VIRT_GT
				+ NL;
	}
	
	public static String getEncoding(){
		return s_encoding;
	}
	/**
	 * Changes the encoding named by every stream whose header is written later.
	 */
	public static void setEncoding(String encoding){
		s_encoding = encoding;
	}
}
