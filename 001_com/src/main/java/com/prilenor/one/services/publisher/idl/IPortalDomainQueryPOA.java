/*
 * Serves incoming CORBA requests for the IPortalDomainQuery interface by turning each operation
 * name into a call on a concrete implementation. When the class loads, a static table is filled
 * that maps each of seventeen operation names to one static dispatch method, found by reflection.
 * The ORB calls _invoke with the operation name, the request stream and a response handler, and
 * _invoke looks the name up and calls that dispatch method with this servant as the
 * implementation. Each dispatch method reads the request context and its arguments in wire order,
 * calls the matching abstract operation a subclass supplies, and writes either a normal reply or
 * an IBaseException reply.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
* com/prilenor/one/services/publisher/idl/IPortalDomainQueryPOA.java
*/

public abstract class IPortalDomainQueryPOA extends Servant
	implements IPortalDomainQueryOperations, InvokeHandler
{
	/**
	 * Maps an operation name, as the ORB passes it to _invoke, to the reflected Method of its
	 * static dispatcher. It is filled once in the static initializer below and afterwards only
	 * read, by _invoke.
	 */
	static private java.util.HashMap _IPortalDomainQuery_hashtable;

	static {
		// A checked exception thrown while filling the table is printed and swallowed, so class
		// loading still finishes with whatever entries were added before it. An operation left
		// without an entry then fails later in _invoke with BAD_OPERATION.
		try {
			// The map must exist before _IPortalDomainQuery_init_hash runs, because that method
			// only puts entries into the map it is given.
			_IPortalDomainQuery_hashtable = new java.util.HashMap();
			_IPortalDomainQuery_init_hash(_IPortalDomainQuery_hashtable);
		} catch (java.lang.Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Gets the object reference the Servant base class yields for this servant and narrows it to
	 * the typed interface through the helper, so callers get IPortalDomainQuery rather than a
	 * plain CORBA object.
	 */
	public com.prilenor.one.services.publisher.idl.IPortalDomainQuery _this() { 
		return IPortalDomainQueryHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, except that the reference is obtained through the ORB passed
	 * in rather than the one already tied to this servant.
	 */
	public com.prilenor.one.services.publisher.idl.IPortalDomainQuery _this(org.omg.CORBA.ORB orb) { 
		return IPortalDomainQueryHelper.narrow(_this_object(orb));
	}


	//	Handle method invocations from ORB
	public org.omg.CORBA.portable.OutputStream _invoke(
		String opName,
		InputStream in,
		ResponseHandler rh)
	{
		// The argument order has to match the params array built in _IPortalDomainQuery_init_hash:
		// stream, handler, implementation. Passing this as the third argument works because a
		// concrete subclass must implement IPortalDomainQueryOperations.
		Object[] args = new Object[3];
		args[0] = in;
		args[1] = rh;
		args[2] = this;

		// Look up the static dispatch method registered for this operation
		java.lang.reflect.Method mthd = 
			(java.lang.reflect.Method)_IPortalDomainQuery_hashtable.get(opName);
		// Any name missing from the table, whether unknown or not registered during class loading,
		// becomes a CORBA BAD_OPERATION system exception, which the ORB reports to the caller.
		if (mthd == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		// The dispatch methods are static, so the this receiver given to invoke is ignored by
		// reflection, and only args reaches the call.
		org.omg.CORBA.portable.OutputStream out = null;
		try {
			// Invoke method
			out = (org.omg.CORBA.portable.OutputStream)mthd.invoke(this, args);
		} catch (java.lang.reflect.InvocationTargetException ite) {
			// Reflection wraps whatever the dispatcher threw, so the cause is unwrapped and
			// rethrown. CORBA system exceptions extend RuntimeException, so they reach the ORB
			// unchanged.
			throw (java.lang.RuntimeException)ite.getTargetException();
		} catch (java.lang.IllegalAccessException iae) {
			// An access failure on the reflected method is reported to the caller the same way as
			// an unknown operation.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		// The stream returned is the one the dispatcher got from the response handler, already
		// holding either the result or a user exception.
		return out;
	}

	/**
	 * Dispatches getPortalProperties. The only input is the request context, and the single
	 * IPortalPropertiesInfo result is written with its helper. Reads must follow the order the
	 * client wrote its arguments in, or later values would be decoded from the wrong bytes.
	 */
	public static org.omg.CORBA.portable.OutputStream _getPortalProperties_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		// Set to null first so the variable exists before the try block. It gets its value from
		// the first read inside that block.
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo _result;

		// Only IBaseException is turned into an exception reply here. Any other exception,
		// including one from the implementation, goes up to _invoke.
		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Perform the request
			_result = _impl.getPortalProperties(ctx);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IPortalPropertiesInfoHelper.write(_out,_result);
			// createReply is called only after the implementation returns, so a failed call never
			// leaves a half-written normal reply.
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			// The exception is marshalled into the exception reply through its helper, which lets
			// the client side rebuild it as a user exception rather than a system exception.
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getLimitedPortalProperties. It returns the same IPortalPropertiesInfo type as
	 * getPortalProperties, but it also reads an IPrefetchAdvice after the context and passes it to
	 * the implementation.
	 */
	public static org.omg.CORBA.portable.OutputStream _getLimitedPortalProperties_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IPortalPropertiesInfo _result;

		// The context is read first and the prefetch advice second. Reversing the two reads would
		// decode each from the other's bytes.
		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getLimitedPortalProperties(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IPortalPropertiesInfoHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getSQREngines. It reads the context and prefetch advice, and the returned
	 * ISQREngineInfo array is written through the array helper. Its length and elements are
	 * marshalled by that helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSQREngines_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.ISQREngineInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getSQREngines(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.ISQREngineInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getSQRSubservices with the same context then prefetch advice layout, replying
	 * with an ISQRSubserviceInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSQRSubservices_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.ISQRSubserviceInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getSQRSubservices(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.ISQRSubserviceInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getDataSources. It reads the context then the prefetch advice, and replies with
	 * an IDataSourceInfo array through its array helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDataSources_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IDataSourceInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getDataSources(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IDataSourceInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getDatabaseServers. The input is the context then the prefetch advice, and the
	 * reply is an IDatabaseServerInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDatabaseServers_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IDatabaseServerInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getDatabaseServers(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IDatabaseServerInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getObjectTypes. It reads the context then the prefetch advice, and writes an
	 * IObjectTypeInfo array. getObjectTypeFromMimeType returns a single element of this same type.
	 */
	public static org.omg.CORBA.portable.OutputStream _getObjectTypes_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IObjectTypeInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getObjectTypes(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IObjectTypeInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getPlatforms. It reads the context then the prefetch advice, and replies with an
	 * IPlatformInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getPlatforms_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IPlatformInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getPlatforms(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IPlatformInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getHosts. It reads the context then the prefetch advice, and replies with an
	 * IHostInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getHosts_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IHostInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getHosts(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IHostInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getPublisherRatings. It reads the context then the prefetch advice, and replies
	 * with an IPublisherRatingInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getPublisherRatings_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IPublisherRatingInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getPublisherRatings(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IPublisherRatingInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getBuiltinFunctions. It reads the context then the prefetch advice, and replies
	 * with an IFunctionDescriptorInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getBuiltinFunctions_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getBuiltinFunctions(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IFunctionDescriptorInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getObjectTypesFromExtension, one of the two operations here that take no prefetch
	 * advice. After the context it reads one string, and it writes the String array result through
	 * IUuidArrayHelper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getObjectTypesFromExtension_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		String _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			String _ext = IStringHelper.read(_in);

			// Perform the request
			_result = _impl.getObjectTypesFromExtension(ctx,_ext);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			IUuidArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getObjectTypeFromMimeType. It is one of only two operations here with more than
	 * one argument after the context, and it returns a single IObjectTypeInfo rather than an
	 * array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getObjectTypeFromMimeType_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IObjectTypeInfo _result;

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);
			// The mime type string comes after the prefetch advice on the wire, matching the
			// parameter order of the implementation call below.
			String _mimetype = IStringHelper.read(_in);

			// Perform the request
			_result = _impl.getObjectTypeFromMimeType(ctx,_prefetch_advice,_mimetype);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IObjectTypeInfoHelper.write(_out,_result);
			// The single result goes through IObjectTypeInfoHelper, not the array helper used by
			// getObjectTypes.
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getProducts. It reads the context then the prefetch advice, and replies with an
	 * IProductInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getProducts_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IProductInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getProducts(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IProductInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getPrinterResources. It reads the context then the prefetch advice, and replies
	 * with an IPrinterPhysicalResourceInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getPrinterResources_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getPrinterResources(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IPrinterPhysicalResourceInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getOutputDirResources. This is the only operation here that reads a number: a
	 * type id after the prefetch advice.
	 */
	public static org.omg.CORBA.portable.OutputStream _getOutputDirResources_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);
			// An IDL long is 32 bits and maps to a Java int, so read_long consumes four bytes of
			// the stream and returns an int. Reading it before the advice would shift every later
			// read.
			int _objTypeId = _in.read_long();

			// Perform the request
			_result = _impl.getOutputDirResources(ctx,_prefetch_advice,_objTypeId);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IOutputDirPhysicalResourceInfoArrayHelper.write(_out,_result);
			// The reply is an IOutputDirPhysicalResourceInfo array written by its array helper.
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	/**
	 * Dispatches getDatabases. It reads the context then the prefetch advice, and replies with an
	 * IDatabaseInfo array.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDatabases_static( org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh,com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations _impl)
	{
		IRequestContext ctx = null;
		com.prilenor.one.services.publisher.idl.IDatabaseInfo _result[];

		try {
			// Read Request context
			ctx = IRequestContextHelper.read(_in);

			// Read input parameters
			IPrefetchAdvice _prefetch_advice = IPrefetchAdviceHelper.read(_in);

			// Perform the request
			_result = _impl.getDatabases(ctx,_prefetch_advice);

			// Create a reply
			org.omg.CORBA.portable.OutputStream _out = rh.createReply();

			// write the return value
			com.prilenor.one.services.publisher.idl.IDatabaseInfoArrayHelper.write(_out,_result);
			return _out;
		} catch (com.prilenor.one.common.idl.IBaseException _exception) { 
			// A user exception
			org.omg.CORBA.portable.OutputStream _out = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out,_exception);
			return _out;
		}
	}

	// Type-specific CORBA::Object operations
	private static String[] __ids = {
		"IDL:com/prilenor/one/services/publisher/idl/IPortalDomainQuery:1.0"
		};

	/**
	 * Returns a copy of the single repository id, so a caller that changes the returned array
	 * cannot alter the shared static one. The POA and object id are not used.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		// The clone is cast back to String[] because clone is declared to return Object in the
		// language's array type.
		return (String[])__ids.clone();
	}

	/**
	 * These four Class references are filled lazily by _IPortalDomainQuery_init_hash and kept for
	 * the life of the class. A null value only means a class has not been loaded yet.
	 */
	static java.lang.Class inputStreamClass;
	static java.lang.Class responseHandlerClass;
	static java.lang.Class operationsClass;
	static java.lang.Class poaClass;

	/**
	 * Registers each operation by looking up its static dispatcher on this class with the exact
	 * parameter types (InputStream, ResponseHandler, IPortalDomainQueryOperations). A renamed
	 * dispatcher or a changed signature makes getDeclaredMethod throw, which becomes BAD_OPERATION
	 * and stops the remaining registrations in this call.
	 */
	public static void _IPortalDomainQuery_init_hash(java.util.HashMap _methodMapTable) {

		// One params array serves every lookup below, because all dispatchers share the same
		// three-parameter signature. Its order must match the args array built in _invoke.
		Class[] params = new Class[3];

		// Store the parameter input stream class in an instance of Class
		if (inputStreamClass == null)
			inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream");
		// Each slot is filled only after its class is loaded. Without the slot, getDeclaredMethod
		// would search for a signature containing null.
		params[0] = inputStreamClass;

		// Store the parameter response handler class in an instance of Class
		if (responseHandlerClass == null)
			responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler");
		params[1] = responseHandlerClass;

		// Store the parameter impl class in an instance of Class
		if (operationsClass == null)
			operationsClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryOperations");
		params[2] = operationsClass;

   		// Store the java.lang.reflect.Method instance in a method map table
		try {
			// The class is loaded on the first registration and reused for the rest, since the
			// null check is repeated in each block.
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			// The key must equal the operation name the ORB delivers, and the value is the Method
			// that _invoke later calls through reflection.
			_methodMapTable.put(
				"getPortalProperties",
				poaClass.getDeclaredMethod(
					"_getPortalProperties_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			// Raised from inside the static initializer, this unchecked exception is caught there
			// as an Exception, so later entries are never added.
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			// The same lookup pattern repeats for each operation. To add an operation, add a
			// dispatcher with the shared signature plus a block here, or _invoke will reject its
			// name.
			_methodMapTable.put(
				"getLimitedPortalProperties",
				poaClass.getDeclaredMethod(
					"_getLimitedPortalProperties_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getSQREngines",
				poaClass.getDeclaredMethod(
					"_getSQREngines_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getSQRSubservices",
				poaClass.getDeclaredMethod(
					"_getSQRSubservices_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getDataSources",
				poaClass.getDeclaredMethod(
					"_getDataSources_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getDatabaseServers",
				poaClass.getDeclaredMethod(
					"_getDatabaseServers_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getObjectTypes",
				poaClass.getDeclaredMethod(
					"_getObjectTypes_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getPlatforms",
				poaClass.getDeclaredMethod(
					"_getPlatforms_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getHosts",
				poaClass.getDeclaredMethod(
					"_getHosts_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getPublisherRatings",
				poaClass.getDeclaredMethod(
					"_getPublisherRatings_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getBuiltinFunctions",
				poaClass.getDeclaredMethod(
					"_getBuiltinFunctions_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			// The table key and the dispatcher name differ only by the _static suffix and the
			// leading underscore, which the lookup by name depends on.
			_methodMapTable.put(
				"getObjectTypesFromExtension",
				poaClass.getDeclaredMethod(
					"_getObjectTypesFromExtension_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getObjectTypeFromMimeType",
				poaClass.getDeclaredMethod(
					"_getObjectTypeFromMimeType_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getProducts",
				poaClass.getDeclaredMethod(
					"_getProducts_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getPrinterResources",
				poaClass.getDeclaredMethod(
					"_getPrinterResources_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			// Although getOutputDirResources takes an extra int on the wire, its dispatcher still
			// has the shared signature, because the int is read from the stream inside it.
			_methodMapTable.put(
				"getOutputDirResources",
				poaClass.getDeclaredMethod(
					"_getOutputDirResources_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			if (poaClass == null)
				poaClass = loadClass("com.prilenor.one.services.publisher.idl.IPortalDomainQueryPOA");
			_methodMapTable.put(
				"getDatabases",
				poaClass.getDeclaredMethod(
					"_getDatabases_static",params));
		} catch (java.lang.NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Loads a class by name with Class.forName, which uses the class loader of this class.
	 */
	static Class loadClass(String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// A missing class is rethrown as NoClassDefFoundError, an Error. The static
			// initializer catches only Exception, so this one escapes it and class initialization
			// fails.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	}
}
