/*
 * Request block that a receiver sends to ask for a file by request id. m_transferMode tells the
 * sender whether to restart, to continue with the next section, or to end the transfer and clear
 * its cache.
 */
package com.prilenor.one.component.transport.info;

import com.prilenor.one.common.Uuid;

public class FileRequestInfo
{
	public Uuid m_requestId;
	public boolean m_isLocal;
	
	// Indicates a normal request for the next section of the file.
	public final static short NORMAL_TRANSFER  = 0;
	// Indicates that the transfer of this file should be reset/restarted from the beginning.
	public final static short RESTART_TRANSFER = 1;
	// Indicates that the transfer is coming to an end and this type of request is being made so that 
	// the cache can be cleaned up.
	public final static short END_TRANSFER     = 2;
	
	public short m_transferMode = NORMAL_TRANSFER;
}
