/*
 * Data block passed across the transport for one request. Beyond its identity and file name, it
 * carries either a path for a local hand-over or one section of bytes together with its position,
 * the section total and the valid length.
 */
package com.prilenor.one.component.transport.info;

import com.prilenor.one.common.Uuid;

public class FileTransportInfo
{
	public Uuid m_requestId;
	public String m_fileName;
	public boolean m_isLocal;
	
	public String m_fileLocation;
	public boolean m_assumeFileOwnership;

	public long m_fileSize  = 0;
	
	public int m_currentSection = 0;
	public int m_maxSections    = 0;
	public int m_dataLength     = 0;
	public byte[] m_data        = null;

	public FileTransportInfo()
	{
	}
	
	public FileTransportInfo(Uuid requestId, String localFileName, String fullPath, boolean deleteOnComplete )
	{
		m_requestId = requestId;
		m_fileName = localFileName;
		m_fileLocation = fullPath;
		m_assumeFileOwnership = deleteOnComplete;
		// Only this constructor marks the info as local; the two-argument constructor leaves
		// m_isLocal false.
		m_isLocal = true;
	}

	public FileTransportInfo(Uuid requestId, String fileName )
	{
		m_requestId = requestId;
		m_fileName = fileName;
	}

}
