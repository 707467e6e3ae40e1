/*
 * Dispatches incoming CORBA requests for the event queue interface to a servant that implements
 * IEventQueueOperations. The static block fills one shared map that links each operation name to a
 * static method found by reflection. It adds the base interface's entries first, through
 * IEventBasePOA, and then this class's own. _invoke looks up the requested name and calls the
 * matching static method with the request stream, the reply handler and this servant. Each static
 * method reads its arguments in wire order, calls the operation, then creates a normal reply and
 * writes any result, or on IBaseException creates an exception reply that carries it.
 */
package com.prilenor.one.component.event.idl;

/**
 * Abstract because it declares the operations interfaces but leaves their bodies to a subclass;
 * IEventQueuePOATie is one such subclass, and it forwards each call to a delegate object.
 */
public abstract class IEventQueuePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.component.event.idl.IEventQueueOperations, com.prilenor.one.component.event.idl.IEventBaseOperations
{

	// Constructors

	public IEventQueuePOA ()
	{
		super ();
	}
	
	//////////////////
	// 
	//  _this() methods
	//
	//////////////////

	public com.prilenor.one.component.event.idl.IEventQueue _this()
	{
		// _this_object() gives a generic object reference for this servant, and the helper narrows
		// it to the typed IEventQueue interface so callers can invoke the queue operations on it
		// directly.
		return com.prilenor.one.component.event.idl.IEventQueueHelper.narrow(_this_object());
	}

	public com.prilenor.one.component.event.idl.IEventQueue _this(org.omg.CORBA.ORB orb)
	{
		// Same as the no-argument form, but first ties this servant to the given ORB, which a
		// servant needs when it has not been bound to one yet.
		return com.prilenor.one.component.event.idl.IEventQueueHelper.narrow(_this_object(orb));
	}

	//////////////////
	// 
	// _invoke method
	//
	//////////////////

	private static java.util.HashMap _IEventQueue_hashtable;

	/**
	 * Runs once, at class load, so every instance shares one lookup map and pays the reflection
	 * cost only once. Entries added later replace earlier ones under the same key, so if both
	 * interfaces used a name, this queue's own method would win.
	 */
	static
	{
		try
		{
			_IEventQueue_hashtable = new java.util.HashMap();
			
			// The base entries must be in the map as well, because _invoke looks only in this map
			// and a base operation missing from it would be refused with BAD_OPERATION.
			IEventBasePOA._IEventBase_init_hash(_IEventQueue_hashtable);
			
			_IEventQueue_init_hash(_IEventQueue_hashtable);
		}
		catch(java.lang.Exception e)
		{
			// A failure is only printed here; the map keeps whatever entries were added before it,
			// and any name left out is later refused by _invoke.
			e.printStackTrace();
		}
	}

	/**
	 * Called by the ORB for each request on this servant. Every static method has the same three
	 * parameters (input stream, response handler, operations object), so one argument array fits
	 * them all, and the servant itself fills the operations slot because it implements that
	 * interface.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response)
	{
		// This order must match the parameter types registered in _IEventQueue_init_hash; a
		// mismatch makes Method.invoke throw IllegalArgumentException.
		Object[] args = new Object[3];
		args[0] = stream;
		args[1] = response;
		args[2] = this;

		// The key is the operation name exactly as it arrives on the wire, for example
		// "pushEvent", which maps to _pushEvent_static.
		java.lang.reflect.Method m = (java.lang.reflect.Method)_IEventQueue_hashtable.get(method);

		if(m == null)
		{
			// A name with no entry, whether unknown or never registered, is reported to the client
			// as the standard BAD_OPERATION system exception.
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		java.lang.Object out = null;

		try
		{
			// The target methods are static, so reflection ignores the first argument; passing
			// this has no effect on which method runs.
			out = m.invoke(this, args);
		}
		catch(java.lang.reflect.InvocationTargetException e)
		{
			// IBaseException is already turned into an exception reply inside each static method,
			// so what is unwrapped here is whatever else the operation or the unmarshalling threw.
			// It is cast and rethrown so the ORB sees the original exception and not the
			// reflection wrapper.
			java.lang.RuntimeException re = (java.lang.RuntimeException)e.getTargetException();

			throw re;
		}
		catch(java.lang.IllegalAccessException e)
		{
			// Access is not expected to fail because the registered methods are public, but if it
			// does the request is refused the same way as an unknown name.
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// Each static method returns the reply stream it built, and the ORB sends that stream back
		// to the client.
		return (org.omg.CORBA.portable.OutputStream)out;
	}

	/**
	 * Takes no arguments from the stream. The interval comes back from the operation and is
	 * written as an IDL long, which is 32 bits on the wire.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDispatchInterval_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//do nothing for input

			int retVal = op.getDispatchInterval();

			// The reply is created only after the call returns, so an IBaseException thrown by the
			// operation produces an exception reply and never a half-written normal reply.
			out = response.createReply();

			//then write the out param back into the stream

			out.write_long(retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			// The exception reply carries the IBaseException marshalled by its helper, so the
			// client side can read it back and rethrow it as the same type.
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads one 32-bit IDL long, passes it to the operation, and sends back an empty reply when
	 * the call succeeds.
	 */
	public static org.omg.CORBA.portable.OutputStream _setDispatchInterval_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			int n0 = stream.read_long();

			//then invoke the actual method

			op.setDispatchInterval(n0);

			// No result to write, so a successful call returns an empty normal reply.
			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * The time is written as an IDL long long, which is 64 bits, to match the Java long returned
	 * by the operation.
	 */
	public static org.omg.CORBA.portable.OutputStream _getLastDispatchTime_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//do nothing for input

			long retVal = op.getLastDispatchTime();

			out = response.createReply();

			//then write the out param back into the stream

			out.write_longlong(retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads the player first and then the mask. This order must match the order in which the
	 * caller wrote them, because the stream carries no field names.
	 */
	public static org.omg.CORBA.portable.OutputStream _connect_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			op.connect(n0, n1);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Takes only the player reference; the reply carries no data.
	 */
	public static org.omg.CORBA.portable.OutputStream _disconnect_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);

			//then invoke the actual method

			op.disconnect(n0);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Has the same wire shape as connect: a player followed by a mask, and an empty reply.
	 */
	public static org.omg.CORBA.portable.OutputStream _addEventInterests_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			op.addEventInterests(n0, n1);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads a player and then a mask, as addEventInterests does, and sends back an empty reply.
	 */
	public static org.omg.CORBA.portable.OutputStream _deleteEventInterests_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			op.deleteEventInterests(n0, n1);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Same argument order as the other interest methods: a player, then a mask.
	 */
	public static org.omg.CORBA.portable.OutputStream _resetEventInterests_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			op.resetEventInterests(n0, n1);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads one player and writes the mask returned by the operation, using the mask helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getEventInterests_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);

			//then invoke the actual method

			com.prilenor.one.component.event.idl.IEventMask retVal = op.getEventInterests(n0);

			out = response.createReply();

			//then write the out param back into the stream

			com.prilenor.one.component.event.idl.IEventMaskHelper.write(out, retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads a player and a mask and writes the result as a single IDL boolean.
	 */
	public static org.omg.CORBA.portable.OutputStream _hasEvents_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			boolean retVal = op.hasEvents(n0, n1);

			out = response.createReply();

			//then write the out param back into the stream

			out.write_boolean(retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads only a player and writes back one boolean.
	 */
	public static org.omg.CORBA.portable.OutputStream _isEmpty_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);

			//then invoke the actual method

			boolean retVal = op.isEmpty(n0);

			out = response.createReply();

			//then write the out param back into the stream

			out.write_boolean(retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads the player and then the event, so the caller must write them in that same order.
	 */
	public static org.omg.CORBA.portable.OutputStream _pushEvent_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.ICommonEvent n1;
n1 = com.prilenor.one.component.event.idl.ICommonEventHelper.read(stream);

			//then invoke the actual method

			op.pushEvent(n0, n1);

			out = response.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Reads a player and a mask, then writes the returned event with its helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _tryPullEvent_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			com.prilenor.one.component.event.idl.ICommonEvent retVal = op.tryPullEvent(n0, n1);

			out = response.createReply();

			//then write the out param back into the stream

			com.prilenor.one.component.event.idl.ICommonEventHelper.write(out, retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	/**
	 * Has the same wire shape as tryPullEvent: the arguments are a player and a mask, and the
	 * result is one event.
	 */
	public static org.omg.CORBA.portable.OutputStream _pullEvent_static(org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler response, com.prilenor.one.component.event.idl.IEventQueueOperations op)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		try
		{
			//read in all in and inout arguments first

			com.prilenor.one.component.event.idl.IEventPlayer n0;
n0 = com.prilenor.one.component.event.idl.IEventPlayerHelper.read(stream);
			com.prilenor.one.component.event.idl.IEventMask n1;
n1 = com.prilenor.one.component.event.idl.IEventMaskHelper.read(stream);

			//then invoke the actual method

			com.prilenor.one.component.event.idl.ICommonEvent retVal = op.pullEvent(n0, n1);

			out = response.createReply();

			//then write the out param back into the stream

			com.prilenor.one.component.event.idl.ICommonEventHelper.write(out, retVal);
		}
		catch(com.prilenor.one.common.idl.IBaseException ex0)
		{
			out = response.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, ex0);
		}
		return out;
	}


	//////////////////
	// 
	// _all_interfaces method
	//
	//////////////////

	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] key)
	{
		// The repository ids this servant supports, with the most derived interface first and then
		// its base. The ORB uses them to answer type queries such as is_a on references to this
		// servant.
		return new java.lang.String[] 
		{
			"IDL:com/prilenor/one/component/event/idl/IEventQueue:1.0",
			"IDL:com/prilenor/one/component/event/idl/IEventBase:1.0"
		};
	}

	/**
	 * These four Class fields are filled on first use by the conditional expressions in
	 * _IEventQueue_init_hash and then reused for every later lookup.
	 */
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class eventQueueOperationsClass;
	static Class eventQueuePOAClass;

	/**
	 * Builds the shared parameter signature once and then looks up each static method by name. It
	 * stores each method under the bare operation name, for example "_isEmpty_static" under
	 * "isEmpty". The first method that cannot be found throws BAD_OPERATION and stops the rest, so
	 * only the entries added before it stay in the map.
	 */
	public static void _IEventQueue_init_hash(java.util.HashMap hashtable)
	{
		java.lang.reflect.Method tmpMethod;
		java.lang.Class[] paramters = new java.lang.Class[3];

		// Each slot is loaded by name only when its cached Class is still null; after the first
		// call the cached value is used.
		paramters[0] = (inputStreamClass != null) ? inputStreamClass : (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream"));
		paramters[1] = (responseHandlerClass != null) ? responseHandlerClass : (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler"));
		paramters[2] = (eventQueueOperationsClass != null) ? eventQueueOperationsClass : (eventQueueOperationsClass = classForName("com.prilenor.one.component.event.idl.IEventQueueOperations"));

		try
		{
			// getDeclaredMethod needs the exact parameter types; a static method whose signature
			// differs from this array would not be found.
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_getDispatchInterval_static", paramters);
			hashtable.put("getDispatchInterval", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_setDispatchInterval_static", paramters);
			hashtable.put("setDispatchInterval", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_getLastDispatchTime_static", paramters);
			hashtable.put("getLastDispatchTime", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_connect_static", paramters);
			hashtable.put("connect", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_disconnect_static", paramters);
			hashtable.put("disconnect", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_addEventInterests_static", paramters);
			hashtable.put("addEventInterests", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_deleteEventInterests_static", paramters);
			hashtable.put("deleteEventInterests", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_resetEventInterests_static", paramters);
			hashtable.put("resetEventInterests", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_getEventInterests_static", paramters);
			hashtable.put("getEventInterests", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_hasEvents_static", paramters);
			hashtable.put("hasEvents", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_isEmpty_static", paramters);
			hashtable.put("isEmpty", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_pushEvent_static", paramters);
			hashtable.put("pushEvent", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_tryPullEvent_static", paramters);
			hashtable.put("tryPullEvent", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			tmpMethod = ((eventQueuePOAClass != null) ? eventQueuePOAClass : (eventQueuePOAClass = classForName("com.prilenor.one.component.event.idl.IEventQueuePOA"))).getDeclaredMethod("_pullEvent_static", paramters);
			hashtable.put("pullEvent", tmpMethod);
		}
		catch(java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the loader can be used
	 * inside expressions that cannot declare checked exceptions.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
