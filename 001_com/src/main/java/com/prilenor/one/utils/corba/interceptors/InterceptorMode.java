package com.prilenor.one.utils.corba.interceptors;

/**
	* Interceptor Mode class encapsulates the CORBA Interceptors "mode" for a BaseInterceptor.
	*/
public class InterceptorMode
	{
	/**
	 * Byte codes behind the three shared instances; the private constructor means no other values
	 * exist.
	 */
	private static final byte
								CLIENT_VALUE			= 0,
								SERVER_VALUE			= 1,
								CLIENT_SERVER_VALUE		= 2;

	public static final String
		CLIENT_DISPLAY_STRING			= "client",
		SERVER_DISPLAY_STRING			= "server",
		CLIENT_SERVER_DISPLAY_STRING	= "clientserver";

	/** The static instance of the <code>InterceptorMode</code> for client interceptors. */
	public static InterceptorMode CLIENT = new InterceptorMode(CLIENT_VALUE);
	/** The static instance of the <code>InterceptorMode</code> for server interceptors. */
	public static InterceptorMode SERVER = new InterceptorMode(SERVER_VALUE);
	/** The static instance of the <code>InterceptorMode</code> for both client and server interceptors. */
	public static InterceptorMode CLIENT_SERVER = new InterceptorMode(CLIENT_SERVER_VALUE);

	private byte mode;

	private InterceptorMode(byte mode) { this.mode = mode; }

	/** Get the mode value for this <code>InterceptorMode</code>. */
	public byte getMode() { return this.mode; }

	/** Factory method that gets a static instance for a given mode. */
	public static InterceptorMode findMode(byte mode)
		{
		// Unknown codes fall back to CLIENT_SERVER.
		switch (mode)
			{
			case CLIENT_VALUE:
				return CLIENT;
			case SERVER_VALUE:
				return SERVER;
			default:
				return CLIENT_SERVER;
			}
		}

	/** Factory method that gets a static instance for a given <code>String</code> mode. */
	public static InterceptorMode findMode(String mode)
		{
		// Matching is exact and case-sensitive; null, "Client" or any other text gives
		// CLIENT_SERVER.
		if (CLIENT_DISPLAY_STRING.equals(mode))
			return CLIENT;
		else if (SERVER_DISPLAY_STRING.equals(mode))
			return SERVER;
		else
			return CLIENT_SERVER;
		}

	/** Get the mode byte value for the specified <code>InterceptorMode</code>.  If the given
		<code>mode</code> is <code>null</code>, then the value for the CLIENT_SERVER mode is returned. */
	public static byte getMode(InterceptorMode mode)
		{
		return (mode != null ? mode.getMode() : CLIENT_SERVER_VALUE);
		}

	public String toString()
		{
		String str = null;
		// Always one of the three display strings, since only the three shared instances exist.
		switch (this.mode)
			{
			case CLIENT_VALUE:
				str = CLIENT_DISPLAY_STRING;
				break;
			case SERVER_VALUE:
				str = SERVER_DISPLAY_STRING;
				break;
			case CLIENT_SERVER_VALUE:
				str = CLIENT_SERVER_DISPLAY_STRING;
				break;
			}
		return str;
		}

	public boolean equals(Object obj)
		{
		if (obj == this)
			return true;
		else if (! (obj instanceof InterceptorMode))
			return false;
		else
			return equals((InterceptorMode) obj);
		}

	/**
	 * Compares byte codes, and a null argument counts as CLIENT_SERVER.
	 */
	public boolean equals(InterceptorMode mode)
		{
		return (this.mode == InterceptorMode.getMode(mode));
		}
	} // end of class InterceptorMode
