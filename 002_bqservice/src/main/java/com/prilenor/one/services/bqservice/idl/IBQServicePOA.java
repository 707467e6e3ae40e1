/*
 * Dispatches incoming IBQService requests to a servant's operations and marshals the outcome back
 * to the caller. When the class loads, a static map is built that binds each operation name to a
 * static skeleton method. The map also takes in the entries for the inherited resource, identity
 * and business-service interfaces. _invoke looks up the requested name and calls that skeleton by
 * reflection with the request stream, the reply handler and this servant. Each skeleton reads the
 * in arguments in wire order, calls the matching operations method, and writes either the result
 * and out values into a normal reply or a declared user exception into an exception reply. A
 * concrete subclass supplies the operations themselves.
 */
package com.prilenor.one.services.bqservice.idl;

import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Interface definition: IBQService.
 */
public abstract class IBQServicePOA
	extends Servant
	implements InvokeHandler, IBQServiceOperations, IBusinessServiceOperations
{
	/**
	 * Maps each wire operation name to the static skeleton Method that handles it, and all
	 * instances of every subclass share it. Because the field is private, only the static
	 * initializer below fills it, and after that _invoke only reads it. Keys must match the
	 * request's operation name exactly, case included, so a lookup of "saveDocument" would miss
	 * the "SaveDocument" entry.
	 */
	static private java.util.HashMap _IBQService_hashtable = new java.util.HashMap();

	/**
	 * All four registrations write into the same map, so their order matters. When a name is
	 * registered twice, the method from the later call replaces the earlier one. An IBQService
	 * entry would therefore override a same-named resource or identity entry, and a
	 * business-service entry would override any of the three.
	 */
	static
	{
		// A single try covers all four calls. If one of them throws, for example BAD_OPERATION
		// when a skeleton method cannot be found, the calls after it never run and their
		// operations stay out of the map. Requests for those names then fail in _invoke with
		// BAD_OPERATION.
		try
		{
			IResourcePOA._IResource_init_hash(_IBQService_hashtable);
			IIdentityPOA._IIdentity_init_hash(_IBQService_hashtable);
			IBQServicePOA._IBQService_init_hash(_IBQService_hashtable);
			IBusinessServicePOA._IBusinessService_init_hash(_IBQService_hashtable);

		}
		catch (java.lang.Exception e)
		{
			// The exception is only printed to standard error and is not rethrown, so class
			// initialisation still completes with whatever entries were stored before the failure.
			e.printStackTrace();
		}
	}

	/**
	 * Returns a typed IBQService reference for this servant. _this_object() needs the servant to
	 * be tied to an ORB already, for instance while it is serving a request.
	 * IBQServiceHelper.narrow then converts the plain object reference into the IBQService type.
	 */
	public IBQService _this()
	{
		return IBQServiceHelper.narrow(
			super._this_object());
	}

	/**
	 * This variant first associates the servant with the given ORB. A servant that has not been
	 * activated yet can therefore obtain a reference through implicit activation, when the POA
	 * policies allow it.
	 */
	public IBQService _this(org.omg.CORBA.ORB orb)
	{
		return IBQServiceHelper.narrow(
			super._this_object(orb));
	}

	/**
	 * The ORB calls this entry point for each request on this servant. It finds the skeleton for
	 * op in the shared map and passes it the request stream, the reply handler and this servant as
	 * the operations object. It then returns the stream the skeleton filled. An unknown name
	 * raises BAD_OPERATION before anything is read from the stream. The skeletons that never
	 * create a reply (closeDocument, keepalive, releaseJobResult, cancelRequest) return null, and
	 * that null is handed straight back.
	 */
	public OutputStream _invoke(
		String op,
		InputStream in,
		ResponseHandler reply)
	{
		// The element order must match the argTypes used when the skeletons were registered:
		// InputStream, ResponseHandler, then IBQServiceOperations. Otherwise Method.invoke throws
		// IllegalArgumentException, which this method does not catch.
		Object[] p = {in, reply, this};

		java.lang.reflect.Method m = (java.lang.reflect.Method)IBQServicePOA._IBQService_hashtable.get(op);
		if (m == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		Object r = null;
		try
		{
			// The skeletons are static, so Method.invoke ignores the receiver given here. The
			// servant reaches the skeleton only through the third array element.
			r = m.invoke(this, p);
		}
		catch (java.lang.reflect.InvocationTargetException ex)
		{
			// Runtime exceptions from the skeleton or the servant pass through unchanged, and
			// CORBA system exceptions are runtime exceptions. The ORB therefore sees the original
			// type, for example a BAD_PARAM raised while unmarshalling.
			if(ex.getTargetException() instanceof java.lang.RuntimeException)
    				throw (java.lang.RuntimeException)ex.getTargetException();

                    // Wrap checked exceptions, keeping their full stack trace as the message
                    final java.io.StringWriter sw = new java.io.StringWriter();
                    // Each skeleton catches and writes its declared user exceptions itself, so
                    // only other throwables arrive on this path. These include Errors, which are
                    // not RuntimeExceptions and are therefore converted too. The new
                    // RuntimeException carries the trace text as its message and has no cause
                    // attached.
                    final java.io.PrintWriter pw = new java.io.PrintWriter(sw);
                    ex.getTargetException().printStackTrace(pw);
                    throw new java.lang.RuntimeException(sw.toString());
		}
		catch (java.lang.IllegalAccessException iae)
		{
			// Every registered skeleton is public, so access is not expected to fail. If it does,
			// the client gets BAD_OPERATION, the same as for an unknown operation name.
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// r is the stream the skeleton obtained from the reply handler, or null when the skeleton
		// created no reply.
		return (OutputStream)r;
	}

	/**
	 * Skeleton for isReady: it reads the request context, asks the servant, and replies with one
	 * IDL boolean. Every skeleton that has a try block handles errors in the same way. An
	 * IBQServiceException or IBaseException becomes an exception reply written by that exception's
	 * own helper, so the client stub can rebuild the same exception type.
	 */
	public static OutputStream _isReady_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		OutputStream _out = null;
		boolean _arg0 = false;

		try
		{
			// Arguments must be read in exactly the order the client stub wrote them. CDR carries
			// no field names, so a read out of order would misinterpret the bytes of every later
			// argument.
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg0 = _obj.isReady(_arg0_in);

			// createReply runs only after the servant has returned. A user exception thrown by the
			// servant therefore never leaves a half-written normal reply, and the catch blocks
			// start a fresh exception reply instead.
			_out = _rh.createReply();
			_out.write_boolean(_arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Skeleton for openDocument. It reads the context, an id with IUuidHelper and a 32-bit int,
	 * then sends back the IBQYDocInfo the servant builds, marshalled by its helper.
	 */
	public static OutputStream _openDocument_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		int _arg2_in = 0;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQYDocInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			// IDL long is 32 bits and read_long already returns a Java int, so the cast does not
			// change the value; a wire value of -1, for example, arrives as -1.
			_arg2_in = (int)_in.read_long();
			_arg0 = _obj.openDocument(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IBQYDocInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same shape as openDocument, except that the third argument is an IDocInputInfo structure
	 * instead of an int. The reply is again an IBQYDocInfo.
	 */
	public static OutputStream _openDocument2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQYDocInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			// The structure is read in one call by its helper, so its fields take up consecutive
			// positions in the stream right after the id.
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg0 = _obj.openDocument2(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IBQYDocInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Extends openDocument2 with a property list as the fourth argument, read by
	 * IPropertyListHelper as one sequence. A zero-length sequence from the client yields an empty
	 * array.
	 */
	public static OutputStream _openDocument3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg2_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg3_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQYDocInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg3_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg0 = _obj.openDocument3(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			_out = _rh.createReply();
			IBQYDocInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads five in arguments in this order: context, id, IDocInputInfo, property list,
	 * IHTTPRequestParams. The HTTP parameters come last and are read only after the property
	 * sequence has been consumed in full.
	 */
	public static OutputStream _openDocument4_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg2_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg3_in = null;
		com.prilenor.one.services.bqservice.idl.IHTTPRequestParams _arg4_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQYDocInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg3_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg4_in = (com.prilenor.one.services.bqservice.idl.IHTTPRequestParams)IHTTPRequestParamsHelper.read(_in);
			_arg0 = _obj.openDocument4(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in);

			_out = _rh.createReply();
			IBQYDocInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads the same four arguments as openDocument3 and also returns an IBQYDocInfo. The only
	 * difference is that it calls openDocumentSV, so the operation name in the request alone
	 * decides which servant method runs.
	 */
	public static OutputStream _openDocumentSV_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg2_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg3_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQYDocInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg3_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg0 = _obj.openDocumentSV(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			_out = _rh.createReply();
			IBQYDocInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads eight in arguments: context, id, IDocInputInfo, property list, a string, an
	 * IOfficeProductEnum, a second string and a second property list. The reply carries the
	 * servant's raw bytes, written by ByteContentHelper.
	 */
	public static OutputStream _exportSectionForDocSV_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg2_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg3_in = null;
		String _arg4_in = null;
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum _arg5_in = null;
		String _arg6_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg7_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg3_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			// Only position tells apart the two string reads and the two property-list reads. The
			// first string becomes the fifth parameter and the second the seventh, and the first
			// list becomes the fourth parameter and the second the eighth.
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (com.prilenor.one.services.bqservice.idl.IOfficeProductEnum)IOfficeProductEnumHelper.read(_in);
			_arg6_in = (String)IStringHelper.read(_in);
			_arg7_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg0 = _obj.exportSectionForDocSV(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in, _arg7_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * This variant does not describe the document with IDocInputInfo. After the id it reads a
	 * string and an IRequestData, followed by the product enum, a string and a property list. The
	 * reply is again a byte array written as ByteContent.
	 */
	public static OutputStream _exportSectionForDocSV2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IRequestData _arg3_in = null;
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum _arg4_in = null;
		String _arg5_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg6_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IRequestData)IRequestDataHelper.read(_in);
			_arg4_in = (com.prilenor.one.services.bqservice.idl.IOfficeProductEnum)IOfficeProductEnumHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg6_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg0 = _obj.exportSectionForDocSV2(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same argument layout as exportSectionForDocSV2, but with an IGDRequest3 in place of the
	 * IRequestData. The reply is a structured IGDResult3 instead of raw bytes; generateData3 uses
	 * the same request and result types.
	 */
	public static OutputStream _exportSectionForDocSV3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IGDRequest3 _arg3_in = null;
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum _arg4_in = null;
		String _arg5_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg6_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IGDResult3 _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IGDRequest3)IGDRequest3Helper.read(_in);
			_arg4_in = (com.prilenor.one.services.bqservice.idl.IOfficeProductEnum)IOfficeProductEnumHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg6_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg0 = _obj.exportSectionForDocSV3(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in);

			_out = _rh.createReply();
			IGDResult3Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Skeleton for closeDocument. It reads the context and the id and calls the servant, but never
	 * asks the reply handler for a stream, so it returns null and nothing is written back. Because
	 * there is no try block, the operations method cannot declare a user exception here, and any
	 * runtime exception travels up through _invoke.
	 */
	public static OutputStream _closeDocument_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
		_arg1_in = (String)IUuidHelper.read(_in);
		_obj.closeDocument(_arg0_in, _arg1_in);

		return _out;
	}

	/**
	 * Follows the closeDocument pattern: two in arguments, a servant call, and no reply stream, so
	 * _invoke receives null.
	 */
	public static OutputStream _keepalive_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
		_arg1_in = (String)IUuidHelper.read(_in);
		_obj.keepalive(_arg0_in, _arg1_in);

		return _out;
	}

	/**
	 * Same two-argument, no-reply form as closeDocument. A runtime exception thrown by the servant
	 * is not caught here.
	 */
	public static OutputStream _releaseJobResult_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
		_arg1_in = (String)IUuidHelper.read(_in);
		_obj.releaseJobResult(_arg0_in, _arg1_in);

		return _out;
	}

	/**
	 * Same two-argument, no-reply form as closeDocument and keepalive. The caller gets no data and
	 * no user exception back through a reply.
	 */
	public static OutputStream _cancelRequest_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
		_arg1_in = (String)IUuidHelper.read(_in);
		_obj.cancelRequest(_arg0_in, _arg1_in);

		return _out;
	}

	/**
	 * Reads eight in arguments: context, id, two strings, a 32-bit int, and three more strings.
	 * The servant's byte array is sent back as ByteContent.
	 */
	public static OutputStream _generateData_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		int _arg4_in = 0;
		String _arg5_in = null;
		String _arg6_in = null;
		String _arg7_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			// The int sits between the string reads, so moving this read would shift every
			// argument after it.
			_arg4_in = (int)_in.read_long();
			_arg5_in = (String)IStringHelper.read(_in);
			_arg6_in = (String)IStringHelper.read(_in);
			_arg7_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.generateData(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in, _arg7_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Takes only the context and one IRequestData structure, with no separate id argument. The
	 * reply is an IResultData structure written by its helper.
	 */
	public static OutputStream _generateData2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		com.prilenor.one.services.bqservice.idl.IRequestData _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResultData _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (com.prilenor.one.services.bqservice.idl.IRequestData)IRequestDataHelper.read(_in);
			_arg0 = _obj.generateData2(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IResultDataHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same two-argument form as generateData2, using the IGDRequest3 and IGDResult3 types.
	 */
	public static OutputStream _generateData3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		com.prilenor.one.services.bqservice.idl.IGDRequest3 _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IGDResult3 _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (com.prilenor.one.services.bqservice.idl.IGDRequest3)IGDRequest3Helper.read(_in);
			_arg0 = _obj.generateData3(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IGDResult3Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads the context, an id and one string, and replies with the IResult the servant returns,
	 * written by IResultHelper.
	 */
	public static OutputStream _getExportedFileStream_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResult _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getExportedFileStream(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IResultHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with one string written by IStringHelper, the same helper the other skeletons use to
	 * read string arguments.
	 */
	public static OutputStream _getInitialTCSection_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		String _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getInitialTCSection(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IStringHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Returns an array of ISectionAttributes, written as one sequence by
	 * ISectionAttributesListHelper. The two variants below take the same arguments and differ only
	 * in element type and list helper.
	 */
	public static OutputStream _getSectionList_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.ISectionAttributes[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getSectionList(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			ISectionAttributesListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same inputs as getSectionList, but the reply holds ISectionAttributes2 elements written by
	 * ISectionAttributesList2Helper.
	 */
	public static OutputStream _getSectionList2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.ISectionAttributes2[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getSectionList2(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			ISectionAttributesList2Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same inputs as getSectionList, but the reply holds ISectionAttributes3 elements written by
	 * ISectionAttributesList3Helper.
	 */
	public static OutputStream _getSectionList3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.ISectionAttributes3[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getSectionList3(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			ISectionAttributesList3Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Has one out parameter. The StringHolder is created empty and is not read from the request;
	 * the servant fills its value. The reply carries the byte result first and then that string,
	 * so out values follow the return value.
	 */
	public static OutputStream _generateHTML_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		org.omg.CORBA.StringHolder _arg2_in = new org.omg.CORBA.StringHolder();
		OutputStream _out = null;
		byte[] _arg0 = null;
		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.generateHTML(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
			// The holder's value stays null until the servant assigns it, and whatever it holds at
			// this point is what the client receives.
			_out.write_string(_arg2_in.value);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Three of its six parameters are out holders: the second string, the boolean and the third
	 * string. Only the context, the id and the one string in argument come from the wire, in that
	 * order, so the request carries three values even though the servant sees six parameters.
	 */
	public static OutputStream _generateHTML2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		org.omg.CORBA.StringHolder _arg2_in = new org.omg.CORBA.StringHolder();
		String _arg3_in = null;
		org.omg.CORBA.BooleanHolder _arg4_in = new org.omg.CORBA.BooleanHolder();
		org.omg.CORBA.StringHolder _arg5_in = new org.omg.CORBA.StringHolder();
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResult _arg0 = null;
		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			// _arg3_in is read directly after the id because _arg2_in is an out parameter and has
			// nothing on the wire.
			_arg3_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.generateHTML2(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in);

			_out = _rh.createReply();
			// The reply order is the return value, then the out values in parameter order: the
			// string from _arg2_in, the boolean from _arg4_in, then the string from _arg5_in. The
			// client stub reads them back in that same order. A BooleanHolder left untouched sends
			// false.
			IResultHelper.write(_out, _arg0);
			_out.write_string(_arg2_in.value);
			_out.write_boolean(_arg4_in.value);
			_out.write_string(_arg5_in.value);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads the context, an id and a string, and replies with one IStoredProcInfo structure.
	 */
	public static OutputStream _getStoredProcParams_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IStoredProcInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getStoredProcParams(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IStoredProcInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with a plain string array, written as one sequence by IStringListHelper.
	 */
	public static OutputStream _getStoredProcSections_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		String[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getStoredProcSections(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IStringListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Like getStoredProcSections, but with an extra string argument after the id; the reply type
	 * is the same string array.
	 */
	public static OutputStream _getDependQuerySections_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		String[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getDependQuerySections(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IStringListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Takes the same three arguments as getDependQuerySections but replies with ISectionAttributes
	 * records, using the list helper that getSectionList uses.
	 */
	public static OutputStream _getDependQuerySectionAttrs_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.ISectionAttributes[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getDependQuerySectionAttrs(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			ISectionAttributesListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with an array of IQueryVariableLimit. The variant below takes the same arguments and
	 * returns IQueryVariableLimit2 elements instead.
	 */
	public static OutputStream _getVariableLimits_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getVariableLimits(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IQueryVariableLimitListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same two arguments as getVariableLimits, with IQueryVariableLimit2 elements in the reply.
	 */
	public static OutputStream _getVariableLimits2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getVariableLimits2(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IQueryVariableLimitList2Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Returns the IQueryVariableLimitInfo records for the given id, as one sequence.
	 */
	public static OutputStream _getVariableLimitInfo_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getVariableLimitInfo(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IQueryVariableLimitInfoListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Adds one string argument to getVariableLimits2 and shares its reply type and its helper,
	 * IQueryVariableLimitList2Helper.
	 */
	public static OutputStream _getVariableLimits3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getVariableLimits3(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IQueryVariableLimitList2Helper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Returns one IVariableLimitInfo structure rather than an array, for the id and string read.
	 */
	public static OutputStream _getVariableLimitInfoSV_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IVariableLimitInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getVariableLimitInfoSV(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IVariableLimitInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads two strings and then a whole IQueryVariableLimit array, and replies with a single
	 * IQueryVariableLimit. The array arrives as one sequence whose length comes from the client
	 * and may be zero.
	 */
	public static OutputStream _getAvailableLimitValues_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] _arg4_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[])IQueryVariableLimitListHelper.read(_in);
			_arg0 = _obj.getAvailableLimitValues(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in);

			_out = _rh.createReply();
			IQueryVariableLimitHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Like getAvailableLimitValues, but with two more strings before the limit array, four in all.
	 * Positions alone separate them, so the third and fourth strings are new parameters.
	 */
	public static OutputStream _getAvailableLimitValues2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		String _arg5_in = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] _arg6_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg6_in = (com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[])IQueryVariableLimitListHelper.read(_in);
			_arg0 = _obj.getAvailableLimitValues2(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in);

			_out = _rh.createReply();
			IQueryVariableLimitHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with an IOLAPQueryVariableLimit array. The ForSection variant below adds one string
	 * argument and writes its reply with the same list helper.
	 */
	public static OutputStream _getOLAPVariableLimits_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getOLAPVariableLimits(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IOLAPQueryVariableLimitListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same as getOLAPVariableLimits with one string argument after the id.
	 */
	public static OutputStream _getOLAPVariableLimitsForSection_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getOLAPVariableLimitsForSection(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IOLAPQueryVariableLimitListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads four strings after the id and, unlike the relational getAvailableLimitValues, no limit
	 * array. It replies with one IOLAPQueryVariableLimit.
	 */
	public static OutputStream _getAvailableOLAPLimitValues_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		String _arg5_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getAvailableOLAPLimitValues(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in);

			_out = _rh.createReply();
			IOLAPQueryVariableLimitHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with an array of IOLAPSlicerContainer; the ForSection variant below adds one string
	 * argument.
	 */
	public static OutputStream _getOLAPVariableSlicers_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getOLAPVariableSlicers(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IOLAPSlicerContainerListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same as getOLAPVariableSlicers with one string argument after the id.
	 */
	public static OutputStream _getOLAPVariableSlicersForSection_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getOLAPVariableSlicersForSection(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			IOLAPSlicerContainerListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads, after the id, a string, an IOLAPSlicer structure and two more strings. It replies
	 * with one IOLAPSlicerContainer.
	 */
	public static OutputStream _getAvailableOLAPSlicerValues_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicer _arg3_in = null;
		String _arg4_in = null;
		String _arg5_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IOLAPSlicer)IOLAPSlicerHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getAvailableOLAPSlicerValues(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in);

			_out = _rh.createReply();
			IOLAPSlicerContainerHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads exactly the same arguments in the same order as getAvailableOLAPSlicerValues, but
	 * replies with a single string.
	 */
	public static OutputStream _getSlicerScript_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicer _arg3_in = null;
		String _arg4_in = null;
		String _arg5_in = null;
		OutputStream _out = null;
		String _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IOLAPSlicer)IOLAPSlicerHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.getSlicerScript(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in);

			_out = _rh.createReply();
			IStringHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Has no return value, yet after the servant call it still creates an empty normal reply. That
	 * reply tells the client the update finished without a user exception. This differs from
	 * closeDocument and the other skeletons that return null.
	 */
	public static OutputStream _updateOLAPVariableLimits_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] _arg3_in = null;
		OutputStream _out = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[])IOLAPQueryVariableLimitListHelper.read(_in);
			_obj.updateOLAPVariableLimits(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			// The reply is created only after the call, so when the servant throws, the client
			// receives the exception reply instead of an empty one.
			_out = _rh.createReply();
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same empty-reply pattern as updateOLAPVariableLimits, with an IOLAPSlicerContainer array as
	 * the last argument, written by the same list helper that getOLAPVariableSlicers uses.
	 */
	public static OutputStream _updateOLAPVariableSlicers_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] _arg3_in = null;
		OutputStream _out = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[])IOLAPSlicerContainerListHelper.read(_in);
			_obj.updateOLAPVariableSlicers(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			_out = _rh.createReply();
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads its payload as a ByteContent byte array after the id, and returns the servant's byte
	 * array in the same form.
	 */
	public static OutputStream _executeJavaScript_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		byte[] _arg2_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (byte[])ByteContentHelper.read(_in);
			_arg0 = _obj.executeJavaScript(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Ends with three out parameters: a BooleanHolder, a StringHolder and an
	 * IJobStatusTypeEnumHolder. They are created empty here and are not read from the request. The
	 * servant fills them, and they are written after the IResult in that order.
	 */
	public static OutputStream _executeJavaScript2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		byte[] _arg2_in = null;
		String _arg3_in = null;
		org.omg.CORBA.BooleanHolder _arg4_in = new org.omg.CORBA.BooleanHolder();
		org.omg.CORBA.StringHolder _arg5_in = new org.omg.CORBA.StringHolder();
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder _arg6_in = new com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder();
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResult _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (byte[])ByteContentHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.executeJavaScript2(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in);

			_out = _rh.createReply();
			IResultHelper.write(_out, _arg0);
			_out.write_boolean(_arg4_in.value);
			_out.write_string(_arg5_in.value);
			// The enum holder's value is null until the servant assigns one; the enum helper
			// writes whatever value it holds here.
			com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHelper.write(_out, _arg6_in.value);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads a trailing 32-bit int after the string and replies with a 32-bit int. Both travel as
	 * IDL long, so no widening or narrowing takes place.
	 */
	public static OutputStream _executeJavaScript3_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		byte[] _arg2_in = null;
		String _arg3_in = null;
		int _arg4_in = 0;
		OutputStream _out = null;
		int _arg0 = 0;
		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (byte[])ByteContentHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (int)_in.read_long();
			_arg0 = _obj.executeJavaScript3(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in);

			_out = _rh.createReply();
			_out.write_long(_arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * The largest skeleton. It reads ten in arguments in order: context, three strings, id,
	 * IDocInputInfo, property list, a second id, byte content and a string. It also has three out
	 * holders. The reply carries the IResult, then the boolean, the string list and the job status
	 * from the holders.
	 */
	public static OutputStream _runJob_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg5_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg6_in = null;
		String _arg7_in = null;
		byte[] _arg8_in = null;
		String _arg9_in = null;
		org.omg.CORBA.BooleanHolder _arg10_in = new org.omg.CORBA.BooleanHolder();
		StringListHolder _arg11_in = new StringListHolder();
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder _arg12_in = new com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder();
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResult _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			// Three strings come before any id here, whereas most skeletons read the id directly
			// after the context.
			_arg1_in = (String)IStringHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IUuidHelper.read(_in);
			_arg5_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg6_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			// A second id, read with the same helper as _arg4_in; only its position separates the
			// two.
			_arg7_in = (String)IUuidHelper.read(_in);
			_arg8_in = (byte[])ByteContentHelper.read(_in);
			_arg9_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.runJob(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in, _arg7_in, _arg8_in, _arg9_in, _arg10_in, _arg11_in, _arg12_in);

			_out = _rh.createReply();
			IResultHelper.write(_out, _arg0);
			_out.write_boolean(_arg10_in.value);
			// The string list goes out as one sequence holding whatever array the servant placed
			// in the holder.
			StringListHelper.write(_out, _arg11_in.value);
			com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHelper.write(_out, _arg12_in.value);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Same as runJob, plus one extra 32-bit int read just before the last string. That shifts the
	 * out holders to _arg11_in through _arg13_in. The reply layout is unchanged: IResult, boolean,
	 * string list, job status.
	 */
	public static OutputStream _runJob2_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		com.prilenor.one.services.bqservice.idl.IDocInputInfo _arg5_in = null;
		com.prilenor.one.common.idl.IProperty[] _arg6_in = null;
		String _arg7_in = null;
		byte[] _arg8_in = null;
		int _arg9_in = 0;
		String _arg10_in = null;
		org.omg.CORBA.BooleanHolder _arg11_in = new org.omg.CORBA.BooleanHolder();
		StringListHolder _arg12_in = new StringListHolder();
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder _arg13_in = new com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder();
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IResult _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IStringHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IUuidHelper.read(_in);
			_arg5_in = (com.prilenor.one.services.bqservice.idl.IDocInputInfo)IDocInputInfoHelper.read(_in);
			_arg6_in = (com.prilenor.one.common.idl.IProperty[])IPropertyListHelper.read(_in);
			_arg7_in = (String)IUuidHelper.read(_in);
			_arg8_in = (byte[])ByteContentHelper.read(_in);
			_arg9_in = (int)_in.read_long();
			_arg10_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.runJob2(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in, _arg7_in, _arg8_in, _arg9_in, _arg10_in, _arg11_in, _arg12_in, _arg13_in);

			_out = _rh.createReply();
			IResultHelper.write(_out, _arg0);
			_out.write_boolean(_arg11_in.value);
			StringListHelper.write(_out, _arg12_in.value);
			com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHelper.write(_out, _arg13_in.value);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Only the request context is read; the reply is one IBQServiceInfo structure.
	 */
	public static OutputStream _getServiceInfo_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IBQServiceInfo _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg0 = _obj.getServiceInfo(_arg0_in);

			_out = _rh.createReply();
			IBQServiceInfoHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads two ids and a string, calls the servant, and sends an empty normal reply on success.
	 * The operation is registered under the name with a capital S, and _invoke looks names up
	 * case-sensitively.
	 */
	public static OutputStream _SaveDocument_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		OutputStream _out = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IUuidHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_obj.SaveDocument(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			_out = _rh.createReply();
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads a boolean, an IBQLanguage value and then the id. Here the id comes last rather than
	 * right after the context. On success it sends an empty normal reply.
	 */
	public static OutputStream _convertBQYToUnicode_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		boolean _arg1_in = false;
		com.prilenor.one.services.bqservice.idl.IBQLanguage _arg2_in = null;
		String _arg3_in = null;
		OutputStream _out = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			// read_boolean already returns a Java boolean, so the cast changes nothing.
			_arg1_in = (boolean)_in.read_boolean();
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IBQLanguage)IBQLanguageHelper.read(_in);
			_arg3_in = (String)IUuidHelper.read(_in);
			_obj.convertBQYToUnicode(_arg0_in, _arg1_in, _arg2_in, _arg3_in);

			_out = _rh.createReply();
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads five strings after the id and replies with a ByteContent byte array.
	 */
	public static OutputStream _retrieveXML_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		String _arg5_in = null;
		String _arg6_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (String)IStringHelper.read(_in);
			_arg6_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.retrieveXML(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in, _arg6_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads three strings and then a byte array after the id. It returns no data, but an empty
	 * normal reply confirms the call completed.
	 */
	public static OutputStream _sendXMLData_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		byte[] _arg5_in = null;
		OutputStream _out = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg5_in = (byte[])ByteContentHelper.read(_in);
			_obj.sendXMLData(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in, _arg5_in);

			_out = _rh.createReply();
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with a byte array for the given id, written by ByteContentHelper.
	 */
	public static OutputStream _getDocPreloadEBXMLList_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		byte[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getDocPreloadEBXMLList(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			ByteContentHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Replies with an IOLAPMemberSelection array, written as one sequence by its list helper.
	 */
	public static OutputStream _getOLAPMemberSelections_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		OutputStream _out = null;
		com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] _arg0 = null;

		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg0 = _obj.getOLAPMemberSelections(_arg0_in, _arg1_in);

			_out = _rh.createReply();
			IOLAPMemberSelectionListHelper.write(_out, _arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Unlike the OLAP limit and slicer update skeletons, this one returns a boolean in its reply.
	 * It takes the array with the same list helper that getOLAPMemberSelections writes with.
	 */
	public static OutputStream _updateOLAPMemberSelections_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] _arg2_in = null;
		OutputStream _out = null;
		boolean _arg0 = false;
		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[])IOLAPMemberSelectionListHelper.read(_in);
			_arg0 = _obj.updateOLAPMemberSelections(_arg0_in, _arg1_in, _arg2_in);

			_out = _rh.createReply();
			_out.write_boolean(_arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Reads three strings after the id and replies with one boolean.
	 */
	public static OutputStream _validateDBUserForSection_static(
		InputStream _in,
		ResponseHandler _rh,
		com.prilenor.one.services.bqservice.idl.IBQServiceOperations _obj)
	{
		IRequestContext _arg0_in = null;
		String _arg1_in = null;
		String _arg2_in = null;
		String _arg3_in = null;
		String _arg4_in = null;
		OutputStream _out = null;
		boolean _arg0 = false;
		try
		{
			_arg0_in = (IRequestContext)IRequestContextHelper.read(_in);
			_arg1_in = (String)IUuidHelper.read(_in);
			_arg2_in = (String)IStringHelper.read(_in);
			_arg3_in = (String)IStringHelper.read(_in);
			_arg4_in = (String)IStringHelper.read(_in);
			_arg0 = _obj.validateDBUserForSection(_arg0_in, _arg1_in, _arg2_in, _arg3_in, _arg4_in);

			_out = _rh.createReply();
			_out.write_boolean(_arg0);
		}
		catch (com.prilenor.one.services.bqservice.idl.IBQServiceException _ex0)
		{
			_out = _rh.createExceptionReply();
			IBQServiceExceptionHelper.write(_out, _ex0);
		}
		catch (com.prilenor.one.common.idl.IBaseException _ex1)
		{
			_out = _rh.createExceptionReply();
			IBaseExceptionHelper.write(_out, _ex1);
		}
		return _out;
	}

	/**
	 * Lists the repository ids this servant supports, most derived first. The ORB uses them for
	 * type queries such as _is_a and for the type id of references created from this servant. The
	 * four ids match the four interfaces whose operations the static initializer registers.
	 */
	public String[] _all_interfaces(
		POA poa,
		byte[] objid)
	{
		return new String[] {
			"IDL:com/prilenor/one/services/bqservice/idl/IBQService:1.0",
			"IDL:com/prilenor/one/services/idl/IResource:1.0",
			"IDL:com/prilenor/one/common/idl/IIdentity:1.0",
			"IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
			};
	}

	/**
	 * Looks up each skeleton by name with the shared parameter list and stores it under the
	 * operation name the client sends. If a skeleton is missing, its NoSuchMethodException is
	 * turned into BAD_OPERATION, which skips all the registrations that follow in this method.
	 */
	public static void _IBQService_init_hash(java.util.HashMap hash)
	{
		// getDeclaredMethod matches parameter types exactly, so every skeleton must take
		// (InputStream, ResponseHandler, IBQServiceOperations) in this order. A skeleton declared
		// with a subtype or an extra parameter would not be found.
		Class[] argTypes =
			{
			InputStream.class,
 			ResponseHandler.class,
 			com.prilenor.one.services.bqservice.idl.IBQServiceOperations.class
			};

		try{
			// Each key is paired with the skeleton named by an underscore, the same name and
			// "_static"; "isReady", for example, maps to _isReady_static.
			hash.put("isReady", IBQServicePOA.class.getDeclaredMethod(
				"_isReady_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			// When this is thrown during class initialisation, the static initializer catches and
			// prints it, so no client ever receives this exception.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("openDocument", IBQServicePOA.class.getDeclaredMethod(
				"_openDocument_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("openDocument2", IBQServicePOA.class.getDeclaredMethod(
				"_openDocument2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("openDocument3", IBQServicePOA.class.getDeclaredMethod(
				"_openDocument3_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("openDocument4", IBQServicePOA.class.getDeclaredMethod(
				"_openDocument4_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("openDocumentSV", IBQServicePOA.class.getDeclaredMethod(
				"_openDocumentSV_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("exportSectionForDocSV", IBQServicePOA.class.getDeclaredMethod(
				"_exportSectionForDocSV_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("exportSectionForDocSV2", IBQServicePOA.class.getDeclaredMethod(
				"_exportSectionForDocSV2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("exportSectionForDocSV3", IBQServicePOA.class.getDeclaredMethod(
				"_exportSectionForDocSV3_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			// closeDocument, keepalive, releaseJobResult and cancelRequest are registered like the
			// operations that send replies; the map does not record which skeletons return null.
			hash.put("closeDocument", IBQServicePOA.class.getDeclaredMethod(
				"_closeDocument_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("keepalive", IBQServicePOA.class.getDeclaredMethod(
				"_keepalive_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("releaseJobResult", IBQServicePOA.class.getDeclaredMethod(
				"_releaseJobResult_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("cancelRequest", IBQServicePOA.class.getDeclaredMethod(
				"_cancelRequest_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("generateData", IBQServicePOA.class.getDeclaredMethod(
				"_generateData_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("generateData2", IBQServicePOA.class.getDeclaredMethod(
				"_generateData2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("generateData3", IBQServicePOA.class.getDeclaredMethod(
				"_generateData3_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getExportedFileStream", IBQServicePOA.class.getDeclaredMethod(
				"_getExportedFileStream_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getInitialTCSection", IBQServicePOA.class.getDeclaredMethod(
				"_getInitialTCSection_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getSectionList", IBQServicePOA.class.getDeclaredMethod(
				"_getSectionList_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getSectionList2", IBQServicePOA.class.getDeclaredMethod(
				"_getSectionList2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			hash.put("getSectionList3", IBQServicePOA.class.getDeclaredMethod(
                    "_getSectionList3_static",
                    argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			hash.put("generateHTML", IBQServicePOA.class.getDeclaredMethod(
                    "_generateHTML_static",
                    argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			// Both HTML entries point at skeletons that write out-parameter values after the
			// result, yet they are registered exactly like the others.
			hash.put("generateHTML2",
				IBQServicePOA.class.getDeclaredMethod(
						"_generateHTML2_static",
						argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getStoredProcParams", IBQServicePOA.class.getDeclaredMethod(
				"_getStoredProcParams_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getStoredProcSections", IBQServicePOA.class.getDeclaredMethod(
				"_getStoredProcSections_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getDependQuerySections", IBQServicePOA.class.getDeclaredMethod(
				"_getDependQuerySections_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getDependQuerySectionAttrs", IBQServicePOA.class.getDeclaredMethod(
				"_getDependQuerySectionAttrs_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getVariableLimits", IBQServicePOA.class.getDeclaredMethod(
				"_getVariableLimits_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getVariableLimits2", IBQServicePOA.class.getDeclaredMethod(
				"_getVariableLimits2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getVariableLimitInfo", IBQServicePOA.class.getDeclaredMethod(
				"_getVariableLimitInfo_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getVariableLimits3", IBQServicePOA.class.getDeclaredMethod(
				"_getVariableLimits3_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getVariableLimitInfoSV", IBQServicePOA.class.getDeclaredMethod(
				"_getVariableLimitInfoSV_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getAvailableLimitValues", IBQServicePOA.class.getDeclaredMethod(
				"_getAvailableLimitValues_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getAvailableLimitValues2", IBQServicePOA.class.getDeclaredMethod(
				"_getAvailableLimitValues2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getOLAPVariableLimits", IBQServicePOA.class.getDeclaredMethod(
				"_getOLAPVariableLimits_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getOLAPVariableLimitsForSection", IBQServicePOA.class.getDeclaredMethod(
				"_getOLAPVariableLimitsForSection_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getAvailableOLAPLimitValues", IBQServicePOA.class.getDeclaredMethod(
				"_getAvailableOLAPLimitValues_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getOLAPVariableSlicers", IBQServicePOA.class.getDeclaredMethod(
				"_getOLAPVariableSlicers_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getOLAPVariableSlicersForSection", IBQServicePOA.class.getDeclaredMethod(
				"_getOLAPVariableSlicersForSection_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getAvailableOLAPSlicerValues", IBQServicePOA.class.getDeclaredMethod(
				"_getAvailableOLAPSlicerValues_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getSlicerScript", IBQServicePOA.class.getDeclaredMethod(
				"_getSlicerScript_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("updateOLAPVariableLimits", IBQServicePOA.class.getDeclaredMethod(
				"_updateOLAPVariableLimits_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("updateOLAPVariableSlicers", IBQServicePOA.class.getDeclaredMethod(
				"_updateOLAPVariableSlicers_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("executeJavaScript", IBQServicePOA.class.getDeclaredMethod(
				"_executeJavaScript_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("executeJavaScript2", IBQServicePOA.class.getDeclaredMethod(
				"_executeJavaScript2_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("executeJavaScript3",
				IBQServicePOA.class.getDeclaredMethod(
						"_executeJavaScript3_static",
						argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("runJob", IBQServicePOA.class.getDeclaredMethod(
				"_runJob_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("runJob2", IBQServicePOA.class.getDeclaredMethod(
                "_runJob2_static",
                argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getServiceInfo", IBQServicePOA.class.getDeclaredMethod(
				"_getServiceInfo_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			// The key keeps the capital S of the skeleton name, so "SaveDocument" is the exact
			// name a client must send.
			hash.put("SaveDocument", IBQServicePOA.class.getDeclaredMethod(
				"_SaveDocument_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try { 
				hash.put("convertBQYToUnicode", 
								IBQServicePOA.class.getDeclaredMethod(
										"_convertBQYToUnicode_static", 
										argTypes)); 
		} catch (java.lang.NoSuchMethodException ex) { 
				throw new org.omg.CORBA.BAD_OPERATION(); 
		} 
		try{
			hash.put("retrieveXML", IBQServicePOA.class.getDeclaredMethod(
				"_retrieveXML_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("sendXMLData", IBQServicePOA.class.getDeclaredMethod(
				"_sendXMLData_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getDocPreloadEBXMLList", IBQServicePOA.class.getDeclaredMethod(
				"_getDocPreloadEBXMLList_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("getOLAPMemberSelections", IBQServicePOA.class.getDeclaredMethod(
				"_getOLAPMemberSelections_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			hash.put("updateOLAPMemberSelections", IBQServicePOA.class.getDeclaredMethod(
				"_updateOLAPMemberSelections_static",
				argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			// This is the last registration. A new operation needs a skeleton with the shared
			// signature plus an entry in this method, or _invoke rejects it with BAD_OPERATION.
			hash.put("validateDBUserForSection", IBQServicePOA.class.getDeclaredMethod(
                    "_validateDBUserForSection_static",
                    argTypes));
		}
		catch(java.lang.NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

}
