/*
 * Client-side proxy for the ServiceHelper interface. Each operation loops until it completes. When
 * the target lives in another process, the stub writes the arguments into a request, sends it,
 * reads any result and maps user exceptions by repository id. When the target is local, it obtains
 * the servant through _servant_preinvoke and calls it directly, then releases it. Argument order
 * on the wire must match the read order in _ServiceHelperPOA's dispatch methods.
 */
package com.prilenor.one.services.helper.idl;

public class __ServiceHelperStub extends org.omg.CORBA.portable.ObjectImpl 
	implements _ServiceHelper
{
	// Constructor
	public __ServiceHelperStub ()
	{
		super();
	}
	public int setAppLogContext(com.prilenor.one.services.helper.idl.IAppLogContext context)
	{
		// The loop repeats the call when the ORB asks for remarshalling, or when the local servant
		// cannot be obtained, in which case the next pass checks again whether the object is
		// local.
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					// Passing true asks for a reply, so _invoke waits and returns the reply stream
					// holding the int result.
					org.omg.CORBA.portable.OutputStream _out = _request("setAppLogContext",true);
					IAppLogContextHelper.write (_out,context);
					_in = _invoke(_out);
					int _result = _in.read_long();
					return _result;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					// setAppLogContext declares no user exception, so any application exception id
					// becomes CORBA UNKNOWN with that id attached.
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
				}	
				finally {
					// Runs on every exit, including the retry and exception paths, where _in may
					// still be null.
					_releaseReply (_in);
				}
			}
			else {
				// _opsClass lets the ORB check that the local servant implements
				// _ServiceHelperOperations before it is handed back.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setAppLogContext",_opsClass);
				// A null result means no local servant is available for direct use; the empty
				// branch sends control back to the top of the loop.
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						int _result;
						_result = _servant.setAppLogContext(context);
						return _result;
					}
					finally {
						// Releases the servant obtained by preinvoke even if the call throws.
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public void logMsg(int context, com.prilenor.one.services.helper.idl.ILogMessage message)
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					// Passing false sends the request with no response expected, so the return
					// follows at once without reading a result; the server side creates no reply
					// for this operation.
					org.omg.CORBA.portable.OutputStream _out = _request("logMsg",false);
					_out.write_long (context);
					ILogMessageHelper.write (_out,message);
					_in = _invoke(_out);
					return;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("logMsg",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						_servant.logMsg(context,message);
						return;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public boolean logMsgSync(int context, com.prilenor.one.services.helper.idl.ILogMessage message) throws com.prilenor.one.services.helper.idl.ILogException
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("logMsgSync",true);
					_out.write_long (context);
					ILogMessageHelper.write (_out,message);
					_in = _invoke(_out);
					boolean _result = _in.read_boolean();
					return _result;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					// Only the ILogException id is turned back into a typed exception read from
					// the reply; any other id becomes UNKNOWN.
					if (_id.equals (ILogExceptionHelper.id())) {
						throw ILogExceptionHelper.read (_ax.getInputStream());
					}
					else {
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
					}
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("logMsgSync",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						boolean _result;
						_result = _servant.logMsgSync(context,message);
						return _result;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public void bulkLoadLogMsgs(int context, com.prilenor.one.services.helper.idl.ILogMessage[] logRecords)
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("bulkLoadLogMsgs",false);
					_out.write_long (context);
					// The array is written as one sequence by the list helper, matching
					// ILogMessageListHelper.read on the server.
					ILogMessageListHelper.write (_out,logRecords);
					_in = _invoke(_out);
					return;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("bulkLoadLogMsgs",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						_servant.bulkLoadLogMsgs(context,logRecords);
						return;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public void shutdown(int context)
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("shutdown",false);
					_out.write_long (context);
					_in = _invoke(_out);
					return;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("shutdown",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						_servant.shutdown(context);
						return;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public int usageTrackingStart(int context, com.prilenor.one.services.helper.idl.IUsageMessage message) throws com.prilenor.one.services.helper.idl.ILogException
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("usageTrackingStart",true);
					_out.write_long (context);
					IUsageMessageHelper.write (_out,message);
					_in = _invoke(_out);
					int _result = _in.read_long();
					return _result;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					if (_id.equals (ILogExceptionHelper.id())) {
						throw ILogExceptionHelper.read (_ax.getInputStream());
					}
					else {
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
					}
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("usageTrackingStart",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						int _result;
						_result = _servant.usageTrackingStart(context,message);
						return _result;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public void usageTrackingEnd(int context, int usageId, com.prilenor.one.services.helper.idl.IUsageResultMessage message)
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("usageTrackingEnd",false);
					_out.write_long (context);
					// usageId follows context; the server reads them in this order.
					_out.write_long (usageId);
					IUsageResultMessageHelper.write (_out,message);
					_in = _invoke(_out);
					return;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("usageTrackingEnd",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						_servant.usageTrackingEnd(context,usageId,message);
						return;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	public void doZip(String filePath, String zipDirectory, boolean bDeleteAsset, boolean bCreateFolder, boolean overwrite) throws com.prilenor.one.services.helper.idl.IZipException
	{
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.InputStream _in = null;
				try {
					org.omg.CORBA.portable.OutputStream _out = _request("doZip",true);
					// Writes the two strings, then the three flags, in the order the server's
					// _doZip_static reads them.
					IStringHelper.write (_out,filePath);
					IStringHelper.write (_out,zipDirectory);
					_out.write_boolean (bDeleteAsset);
					_out.write_boolean (bCreateFolder);
					_out.write_boolean (overwrite);
					_in = _invoke(_out);
					return;
				}	catch (org.omg.CORBA.portable.RemarshalException _rx) {
				}	catch (org.omg.CORBA.portable.ApplicationException _ax) {
					String _id = _ax.getId();
					// An IZipException sent by the server is rebuilt and thrown to the caller
					// here.
					if (_id.equals (IZipExceptionHelper.id())) {
						throw IZipExceptionHelper.read (_ax.getInputStream());
					}
					else {
						throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + _id);
					}
				}	
				finally {
					_releaseReply (_in);
				}
			}
			else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("doZip",_opsClass);
				if (_so == null) {
				}
				else {
					_ServiceHelperOperations _servant = (_ServiceHelperOperations)_so.servant;
					try {
						_servant.doZip(filePath,zipDirectory,bDeleteAsset,bCreateFolder,overwrite);
						return;
					}
					finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
	}

	  // Type-specific CORBA::Object operations
	public static final String[] _interfaces = {
		"IDL:com/prilenor/one/services/helper/idl/ServiceHelper:1.0"};
	
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] _ids() { return _interfaces;}

	//Class variable initializations
	public static final Class _opsClass = (__ServiceHelperStub.classOperations == null)
		? (classOperations = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperOperations")): __ServiceHelperStub.classOperations;
	/**
	 * Declared without an initialiser, so the value assigned while _opsClass is initialised above
	 * is kept.
	 */
	static Class classOperations;
	/**
	 * A class that cannot be found turns into NoClassDefFoundError while the stub class is being
	 * initialised.
	 */
	static Class classFor(String name)
	{
		try
		{
			return Class.forName (name);
		}
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage());}
	}
}
