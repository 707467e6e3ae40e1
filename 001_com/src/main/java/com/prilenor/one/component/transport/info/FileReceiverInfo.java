/*
 * Holds per-request transfer state as public fields: the request id, progress as a section counter
 * against a section total, the file name and location, and a retrieval state.
 */
package com.prilenor.one.component.transport.info;

import com.prilenor.one.common.Uuid;

import java.io.File;

public class FileReceiverInfo
{
	public Uuid m_requestId             = Uuid.NULL_UUID;

	public short m_retrievalState       = NOT_STARTED;
	
	public long m_currentSection        = -1;
	public long m_maxSections           = 0;

	public String m_fileName            = null;
	public String m_fileLocation        = null;

	public File receivedFile;


	

	public final static short NOT_STARTED = 0;
	public final static short IN_PROGRESS = 1;
	public final static short COMPLETED   = 2;
};
