package com.garsaza.transformer.distribution;

import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/***
 * NotificationFile holds a file of a notification together with the
 * distribution types it is sent by, and its read/write methods.
*/

public class NotificationFile extends Transferable {

	private Vector m_distributionTypes;
	private ResultInputStream m_fileInputStream = null;
	private long m_fileSize = 0L;
	private String m_filename = null;
	/**
	 * Not sent by marshal. On the receiving side it is set by createFileFromStream or
	 * setFileHandle.
	 */
	private transient File m_fileHandle = null;
	/**
	 * marshal does not send this flag, so an unmarshalled copy starts with false.
	 */
	private boolean m_isBQYLogfile = false;

	/**
	 * Constructor
	 */
	public NotificationFile() {
		if (m_distributionTypes == null) {
			m_distributionTypes = new Vector();
		}
	}
	/**
	 * Constructor
	 * @param fileInputStream Resultinputstream
	 * @param filename String Sets the file name
	 * @param distributionType String sets the distributionType
	 */

	public NotificationFile(ResultInputStream fileInputStream,
		String filename, String distributionType) {
		m_fileInputStream = fileInputStream;
		m_filename = filename;
		if (m_distributionTypes == null) {
			m_distributionTypes = new Vector();
		}
		// distributionType should be non-null. addDistributionType and marshal call toString on
		// every stored element.
		m_distributionTypes.addElement(distributionType);
	}
	/**
	 *Adds the value to the vector if not already added
	 *@param distributionType String value
	 */

	public void addDistributionType(String distributionType) {
		// The match is exact and case-sensitive, so "SMTP" and "smtp" are both kept.
		boolean found = false;
		for (int i = 0; i < m_distributionTypes.size(); i++) {
		    if (m_distributionTypes.elementAt(i).toString().equals(distributionType)) {
		    	found = true;
		    	break;
		    }
		}
		if (!found) {
			m_distributionTypes.addElement(distributionType);
		}
	}
	/**
	 * Creates the file reference from the stream. Ensures that the stream is
	 * closed.
	 */

	public void createFileFromStream() {
		// The file is taken before the stream is closed. A TransformerException is only printed.
		// If getFile fails, the handle stays null and close is not reached.
		try {
			if (m_fileInputStream != null) {
				m_fileHandle = m_fileInputStream.getFile();
				m_fileInputStream.close();
			}
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}
	/**
	 *Returns the distributiontype vector
	 *@return Vector Vector object type
	 */

	public Vector getDistributionTypes() {
		return m_distributionTypes;
	}
	/**
	 * Returns the extension
	 * @return String
	 */

	public String getExtension() {
		// Returns the text after the last dot. For example, "report.tar.gz" gives "gz" and "a.b."
		// gives "b". A name without a dot returns the whole name, and a name of only dots returns
		// null. m_filename must not be null, or the tokenizer throws NullPointerException.
		String extension = null;
		StringTokenizer strTokenizer = new StringTokenizer(m_filename, ".");
		while (strTokenizer.hasMoreTokens()) {
			extension = strTokenizer.nextToken();
		}
		return extension;
	}
	/**
	 * Returns the file handle
	 * @return File
	 */

	public File getFileHandle() {
		return m_fileHandle;
	}
	/**
	 * Returns the file name
	 * @return String
	 */

	public String getFilename() {
		return m_filename;
	}
	/**
	 * Returns the file result stream
	 * @return ResultInputStream
	 */

	public ResultInputStream getFileResultInputStream() {
		return m_fileInputStream;
	}
	/**
	 * Returns the file size
	 * @return long
	 */

	public long getFileSize() {
		return m_fileSize;
	}
	/**
	 * Returns true if email attachment
	 * @return boolean
	 */

	public boolean isEmailAttachment() {
		boolean isEmailAtmt = false;
		for (int i = 0; i < m_distributionTypes.size(); i++) {
			// The match is exact and case-sensitive against the stored type strings.
			if (m_distributionTypes.elementAt(i).equals("smtp")) {
				isEmailAtmt = true;
				break;
			}
		}
		return isEmailAtmt;
	}
	/**
	 * Returns true is file is to be sent via ftp
	 * @return boolean
	 */

	public boolean isFileToFtp() {

		boolean isFileftp = false;

		for (int i = 0; i < m_distributionTypes.size(); i++) {
			if (m_distributionTypes.elementAt(i).equals("ftp")) {
				isFileftp = true;
				break;
			}
		}
		return isFileftp;
	}
	/**
	 * Check if the file is the a BQY log file
	 * @return boolean
	 */

	public boolean isBQYLogFile() {
		return m_isBQYLogfile;
	}
	/**
	 * Sets if the file is a bqy log file
	 * @param isLog boolean
	 */

	public void setBQYLogFile(boolean isLog) {
		m_isBQYLogfile = isLog;
	}
	/**
	 * Returns true if the file is zipped.
	 * @return boolean
	 */

	public boolean isZipFile() {
		boolean iszip = false;

		// Same last-token rule as getExtension, but tolerant of a null filename and
		// case-insensitive. For example, "OUT.ZIP" counts as a zip file.
		if (m_filename != null) {
			String extension = null;
			StringTokenizer strTokenizer = new StringTokenizer(m_filename, ".");
			while (strTokenizer.hasMoreTokens()) {
				extension = strTokenizer.nextToken();
			}
			if (extension != null && extension.toLowerCase().equals("zip")) {
				iszip = true;
			}
		}
		return iszip;
	}
	/**
	 * serialize
	 * @param trcp TRCP
	 * @throws Exception
	 */

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);

		// The count goes first so unmarshal knows how many strings to read. Everything after must
		// stay in unmarshal's order.
		trcp.sendinteger(m_distributionTypes.size());
		for (int i = 0; i < m_distributionTypes.size(); i++) {
			trcp.sendString(m_distributionTypes.elementAt(i).toString());
		}
		trcp.sendTransferable(m_fileInputStream);
		trcp.sendString(m_filename);
		trcp.sendlong(m_fileSize);
	}
	/**
	 * Prints the object
	 * @param level integer detf term the indent level
	 */

	public void print(int level) {
		super.print(level);
		printLine(level, "Parameter filename:", m_filename);
		printTransferable(level + 1, m_fileInputStream, "m_fileInputStream");
		printVector(level + 1, m_distributionTypes, "m_distributionTypes");
	}
	/**
	 * Sets the file handle
	 * @param fileHandle File param value
	 */

	public final void setFileHandle(File fileHandle) {
		m_fileHandle = fileHandle;
	}
	/**
	 * Sets the file name
	 * @param filename String param values
	 */

	public void setFilename(String filename) {
		m_filename = filename;
	}
	/**
	 *Sets the file result inputstream
	 * @param fileInputStream ResultInputStream object param
	 */

	public void setFileResultInputStream(ResultInputStream fileInputStream) {
		m_fileInputStream = fileInputStream;
	}
	/**
	 * Sets the file size
	 * @param fileSize long type
	 */

	public void setFileSize(long fileSize) {
		m_fileSize = fileSize;
	}
	/**
	 * de-serialize
	 * @param trcp TRCP
	 * @param path Stores large strings by writing them as files, the path containing the files.
	 * @throws Exception
	 */

	public void unmarshal(TRCP trcp, File path) throws Exception {
		super.unmarshal(trcp, path);

		// A fresh vector replaces the current types, so earlier types are dropped. A zero or
		// negative count leaves it empty.
		m_distributionTypes = new Vector();
		int size = trcp.receiveinteger();
		for (int i = 0; i < size; i++) {
			m_distributionTypes.addElement(trcp.receiveString());
		}
		m_fileInputStream = (ResultInputStream) trcp.receiveTransferable(path);
		m_filename = trcp.receiveString();
		m_fileSize = trcp.receivelong();
	}
}
