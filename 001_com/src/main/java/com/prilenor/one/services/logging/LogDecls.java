package com.prilenor.one.services.logging;

/**
* Log Writer declarations.
 */
public interface  LogDecls
{
	/**
	* Trace level.
	*/
	public static final int	TRACE		 = 0;

	/**
	* Information level.
	*/
	public static final int	INFO		 = 1;

	/**
	* Warning level.
	*/
	public static final int	WARN		 = 2;

	/**
	 * Critical level.
	 */
	public static final int	CRIT		 = 3;

	/**
	 * Fatal level.
	 */
	public static final int	FATAL		 = 4;


	/**
	 * Always write message to log level.
	 */
	public static final int	ALWAYS		 = 5;

	/**
	 * No message tagging format.
	 */
	public static final int	NONE		 = 0;

	/**
	 * Time of day message format.
	 */
	public static final int	TOD		 	 = 1;

	/**
	 * Thread name message format.
	 */
	public static final int	THREAD		 = 2;

	/**
	 * Message level message format.
	 */
	public static final int	CRITLEVEL	 = 4;

	/**
	 * Message count message format.
	 */
	public static final int	COUNT		 = 8;

	/**
	 * UUID message format.
	 */
	public static final int	UUID		 = 16;

	/**
	 * Message id format.
	 */
	public static final int	MSGID		 = 32;

	/**
	 * All (non-zero) format specifiers.
	 */
	public static final int	ALL			 = TOD + THREAD + CRITLEVEL +
				 COUNT + UUID + MSGID;
	
	/**
	 * Initially not set are COUNT & UUID.
	 */
	public static final int INITIAL      = TOD + THREAD + CRITLEVEL + MSGID;

	/**
	 * These are property key names only. Changing the text changes the key every lookup must use.
	 */
	public static final String SERVICE_LOG_LEVEL_PROPERTY_NAME = "LOG_LEVEL";

	public static final String SERVICE_LOG_FILE_PROPERTY_NAME = "LOG_FILE";

}
