package com.prilenor.one.services.logging;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.ResourceManager;

import java.io.IOException;

/**
* LogWriter - this is a log writer interface to perform message logging.<br>
* The messages are read from a vars file. Each message in the log may contains
* 		date, time, threadname, log level. The decision to output
* this information is made during construction time.
*/
 public interface LogWriter  extends LogDecls
{
	/**
	 * Write a message to the log.
	 * 
	 * @param msgId
	 *            Message id to find in resources.
	 */
	public void writeMessage(String msgId);
	
	/**
	 * Write a message to the log.
	 * 
	 * @param level
	 *            Message level.
	 * @param msgId
	 *            Message id to find in resources.
	 */
	public void writeMessage(int level, String msgId);
	
	/**
	 * Write a message to the log.
	 * 
	 * @param level
	 *            Message level.
	 * @param msgId
	 *            Message id to find in resources.
	 * @param args
	 *            Message arguments.
	 */
	public void writeMessage(int level, String msgId, Object[] args);
	
	/**
	 * Write a throwable to the log.
	 * 
	 * @param t
	 *            The throwable.
	 */
	public void writeMessage(Throwable t);
	
	/**
	 * Format the message based on the current flag mask.
	 * 
	 * @param level
	 *            The log level of the message.
	 * @param msgId
	 *            The message id of the message.
	 * @param text
	 *            The message text.
	 * 
	 * @return The formatted message.
	 */
	public String formatMessage(int level, String msgId, String text);
	
	/**
	 * Set the level of the log.
	 * @param level Level.
	 */
	public void setMessageLevel(int level) throws InvalidArgumentException;
	
	/**
	 * Get the level of the log.
	 */
	public int getMessageLevel();
	
	/**
	* Is Logging on for level?
	*/
	public boolean isLogging(int level);

	/**
	 * Set message resource manager.
	 */
	public void setResourceManager(ResourceManager mgr)
			throws InvalidArgumentException;

	/**
	 * Get message resource manager.
	 */
	public ResourceManager getResourceManager();

	/**
	 * Set format mask.
	 */
	public void setFormatMask(int mask) throws InvalidArgumentException;
	
	/**
	 * Get format mask.
	 */
	public int getFormatMask();

	/**
	 * Get number of messages written to stream
	 */
	public long getMessageCount();

	/**
	 * Set the flush flag.
	 */
	public void setFlushWrites(boolean flush);

	/**
	 * Get the flush flag.
	 */
	public boolean getFlushWrites();

	/**
	 * Cause all messages in output buffer, if any, to be physically written to
	 * destination. Do not close the stream after the flush.
	 */
	public void flush();

	/**
	 * Close any resources associated with LogWriter. This should be called by
	 * encapsulated instances after the log write has been process completely.
	 */
	public void close() throws IOException;


}
