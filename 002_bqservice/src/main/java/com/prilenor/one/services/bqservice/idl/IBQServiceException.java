/*
 * Carries error details back to a CORBA client as a user exception: a message with its parameters,
 * a short type, a bundle name, and a service error code and message.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IBQServiceException
		 extends org.omg.CORBA.UserException
{
	public String msg;
	public String[] params;
	public short type;
	public String bundle;
	public int BQServiceErrCode;
	public String BQServiceErrMsg;

	/**
	 * Leaves all fields at their defaults; IBQServiceExceptionHelper.read uses this constructor
	 * and then fills in each field.
	 */
	public IBQServiceException()
	{
		super(IBQServiceExceptionHelper.id());
	} // ctor

	public IBQServiceException(
		String _msg, String[] _params, short _type, String _bundle,
		int _BQServiceErrCode, String _BQServiceErrMsg
		)
	{
		super(IBQServiceExceptionHelper.id());
		msg = _msg;
		params = _params;
		type = _type;
		bundle = _bundle;
		BQServiceErrCode = _BQServiceErrCode;
		BQServiceErrMsg = _BQServiceErrMsg;
	} // ctor


	public IBQServiceException(String reason, 
		String _msg, String[] _params, short _type, String _bundle,
		int _BQServiceErrCode, String _BQServiceErrMsg
										)
	{
		// The reason is appended after the repository id, so getMessage returns both, separated by
		// a space.
		super(IBQServiceExceptionHelper.id() + " " + reason);
		msg = _msg;
		params = _params;
		type = _type;
		bundle = _bundle;
		BQServiceErrCode = _BQServiceErrCode;
		BQServiceErrMsg = _BQServiceErrMsg;
	} // ctor

} // class IBQServiceException
