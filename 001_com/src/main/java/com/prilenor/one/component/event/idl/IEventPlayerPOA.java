/*
 * Dispatches incoming IEventPlayer requests. _invoke looks up the operation name in a static table
 * of reflective methods and calls the matching static handler. The handler reads the arguments,
 * calls the servant and builds the reply. The table is filled once at class load, first by
 * IEventBasePOA's initializer and then with disconnect.
 */
package com.prilenor.one.component.event.idl;

public abstract class IEventPlayerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IEventPlayerOperations, IEventBaseOperations
{
  private static java.util.HashMap _IEventPlayer_hashtable = null;
  static
	{
		// A failure here is printed and otherwise ignored, so the table keeps whatever entries
		// were added before it. The NoClassDefFoundError from classForName is an Error, so this
		// block does not catch it.
		try 
		{
			_IEventPlayer_hashtable = new java.util.HashMap ();
			IEventBasePOA._IEventBase_init_hash (_IEventPlayer_hashtable);
			_IEventPlayer_init_hash (_IEventPlayer_hashtable);
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}
	}

  public IEventPlayer _this ()
  {
    return IEventPlayerHelper.narrow (_this_object ());
  }

  public IEventPlayer _this (org.omg.CORBA.ORB orb)
  {
    return IEventPlayerHelper.narrow (_this_object (orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh)
  {
	// These are the same three arguments, in the same order, as the Class array built in
	// _IEventPlayer_init_hash.
	Object[] _params = new Object[3];
	_params[0] = _in;
	_params[1] = _rh;
	_params[2] = this;
	Object result = null;
    java.lang.reflect.Method meth = (java.lang.reflect.Method)_IEventPlayer_hashtable.get
					( method );
    if( meth == null ){
    	throw new org.omg.CORBA.BAD_OPERATION ();
    }
	try {
            // The handlers are static, so Method.invoke ignores the receiver.
            result = meth.invoke ( this, _params );
	} catch ( java.lang.reflect.InvocationTargetException ite ){
		// Rethrows the handler's own exception, so CORBA system exceptions reach the ORB
		// unchanged.
		throw ((RuntimeException)ite.getTargetException());
	} catch ( IllegalAccessException iae ){
		throw new org.omg.CORBA.BAD_OPERATION ();
	}
	return (org.omg.CORBA.portable.OutputStream)result;
	
  }
  
	public static org.omg.CORBA.portable.OutputStream _disconnect_static (org.omg.CORBA.portable.InputStream _in,
			org.omg.CORBA.portable.ResponseHandler _rh,
            IEventPlayerOperations _self)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// read args
		com.prilenor.one.component.event.idl.IEventQueue _myQueue = com.prilenor.one.component.event.idl.IEventQueueHelper.
                read (_in);
		// The argument is read before this try, so a stream failure is not turned into an
		// exception reply.
		try 
		{
			_self.disconnect (_myQueue);
			
			// The normal reply is created only after disconnect returns. An IBaseException gets an
			// exception reply, and any other exception propagates to _invoke.
			_out = _rh.createReply();
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex)
		{
			_out = _rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write (_out, _ex);
		}
		return _out;
	}

  private static String [] __ids = {
    "IDL:com/prilenor/one/component/event/idl/IEventPlayer:1.0",
    "IDL:com/prilenor/one/component/event/idl/IEventBase:1.0"};

  /**
   * Returns a copy, so callers cannot change the shared id array. The ids are listed from most to
   * least derived.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }
	
        static Class inputStreamClass = null;
        static Class responseHandlerClass = null;
        static Class operationsClass = null;
        static Class playerPoaClass = null;
	public static void _IEventPlayer_init_hash ( java.util.HashMap table )
	{
		Class[] args = new Class[3];

            args [0] = inputStreamClass == null ? (inputStreamClass = 
					classForName( "org.omg.CORBA.portable.InputStream" )):
                        inputStreamClass;
            args [1] = 		responseHandlerClass == null ? (responseHandlerClass = 
					classForName( "org.omg.CORBA.portable.ResponseHandler" )):
                        responseHandlerClass;
            args [2] = 				operationsClass==null ? (operationsClass = 
					classForName( "com.prilenor.one.component.event.idl.IEventPlayerOperations" )):
                        operationsClass;

        
		try {
			// put replaces any base entry with the same name. A missing handler becomes
			// BAD_OPERATION, which the static initializer catches and prints.
			table.put ("disconnect", (playerPoaClass==null ? (playerPoaClass = 
					classForName( "com.prilenor.one.component.event.idl.IEventPlayerPOA" )):
                        playerPoaClass).getDeclaredMethod("_disconnect_static", args));
		}catch( NoSuchMethodException e ){
		    throw new org.omg.CORBA.BAD_OPERATION ();
		}
	}
        
	static Class classForName( String className )
	{
		try{
			return Class.forName( className );
		}catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // class IEventPlayerPOA
