/*
 * Server-side skeleton for the bridge service: a servant subclass supplies the operations. _invoke
 * dispatches each incoming request by operation name to a static method, which decodes the
 * arguments from the input stream, calls the servant and encodes the reply. The static initializer
 * fills the name-to-method table once, from this class and three base-interface skeletons, so
 * inherited operations are dispatched through the same path. Each static handler catches only
 * IBaseException and turns it into an exception reply; other exceptions propagate out of _invoke.
 */
package com.prilenor.one.services.analyticbridge.idl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

abstract public class IAnalyticBridgeServicePOA extends Servant
	implements InvokeHandler, IAnalyticBridgeServiceOperations, com.prilenor.one.services.idl.IBusinessServiceOperations
{
  /**
   * Shared by every servant of this class; maps wire operation names to reflective Method handles
   * of the static handlers.
   */
  private static HashMap _IAnalyticBridgeService_hashtable = new HashMap ();
  static
  {
    try
    {
      // Because each call uses HashMap.put, a later registration replaces an earlier one under the
      // same name.
      com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IAnalyticBridgeService_hashtable);
      _IAnalyticBridgeService_init_hash(_IAnalyticBridgeService_hashtable);
      com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IAnalyticBridgeService_hashtable);
      com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_IAnalyticBridgeService_hashtable);
    }
    catch (Exception _ex)
    {
    	// A failed registration is only printed, leaving the table partly filled; the affected
    	// operations then fail in _invoke with BAD_OPERATION.
    	_ex.printStackTrace();
    }
  }
  public IAnalyticBridgeService _this ()
  {
    return IAnalyticBridgeServiceHelper.narrow (_this_object ());
  }
  public IAnalyticBridgeService _this (ORB orb)
  {
    return IAnalyticBridgeServiceHelper.narrow (_this_object (orb));
  }
  public OutputStream _invoke (String method, InputStream _input, ResponseHandler handler)
  {
    // Every handler takes an input stream, a response handler and an operations object, so the
    // servant itself is passed as the third argument.
    Object[] args = { _input, handler, this };
    Method meth = (Method)_IAnalyticBridgeService_hashtable.get (method);
    if ( meth == null )
      throw new BAD_OPERATION ();
    Object retobj = null;
    try
    {
      // The handlers are static, so reflection ignores the receiver and this reaches them only
      // through args.
      retobj = meth.invoke (this, args);
    }
    catch (InvocationTargetException intae)
    {
      // CORBA system exceptions are RuntimeExceptions and pass through unchanged; checked
      // exceptions are flattened into a RuntimeException whose message is the stack trace text.
      if ( intae.getTargetException () instanceof RuntimeException )
        throw (RuntimeException) intae.getTargetException ();
      else
      {
        StringWriter writer = new StringWriter ();
        PrintWriter pwriter = new PrintWriter (writer);
        intae.getTargetException ().printStackTrace (pwriter);
        throw new RuntimeException (writer.toString ());
      }
    }
    catch (IllegalAccessException intae)
    {
      throw new BAD_OPERATION ();
    }
    return (OutputStream) retobj;
  }
  public static OutputStream _processRequest_static (
    InputStream input,
    ResponseHandler handler,
    IAnalyticBridgeServiceOperations obj)
  {
    OutputStream result = null;
    String _result;
    try
    {
      // Arguments are read in declaration order: the request context, then the request parameter
      // struct.
      com.prilenor.one.common.idl.IRequestContext reqCtx = IRequestContextHelper.read(input);
      IAnalyticBridgeRequestParam requestParam = IAnalyticBridgeRequestParamHelper.read(input);
      _result = obj.processRequest (reqCtx, requestParam);
      // The reply stream is created only after the call succeeds, so an IBaseException thrown by
      // processRequest produces an exception reply instead.
      result = handler.createReply ();
      IStringHelper.write (result,_result );
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      result = handler.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (result,ex);
    }
    return result;
  }
  public static OutputStream _getNextResult_static (
    InputStream input,
    ResponseHandler handler,
    IAnalyticBridgeServiceOperations obj)
  {
    OutputStream result = null;
    IResultStatusEnum _result;
    try
    {
      com.prilenor.one.common.idl.IRequestContext reqCtx = IRequestContextHelper.read(input);
      String sessionID = IStringHelper.read(input);
      // An empty holder that the servant fills as the out parameter.
      ByteArrayHolder bufferResult = new ByteArrayHolder();
      _result = obj.getNextResult (reqCtx, sessionID, bufferResult);
      result = handler.createReply ();
      // The reply carries the return status first and the out buffer second. ByteArrayHelper.write
      // reads the array's length, so the servant must set bufferResult.value.
      IResultStatusEnumHelper.write (result,_result);
      ByteArrayHelper.write(result, bufferResult.value);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      result = handler.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (result,ex);
    }
    return result;
  }
  public static OutputStream _generateWidget_static (
    InputStream input,
    ResponseHandler handler,
    IAnalyticBridgeServiceOperations obj)
  {
    OutputStream result = null;
    String requestID = IUuidHelper.read(input);
    IWidgetData widgetData = IWidgetDataHelper.read(input);
    obj.generateWidget (requestID, widgetData);
    // No reply stream is created: result stays null, and nothing the servant throws is turned into
    // an exception reply here.
    return result;
  }
  public static OutputStream _exportWidget_static(
		InputStream input,
		ResponseHandler handler,
	    IAnalyticBridgeServiceOperations obj)
  {
    OutputStream result = null;
    try
    {
      IWidgetData widgetData = IWidgetDataHelper.read(input);
      ByteArrayHolder bufferResult = new ByteArrayHolder();
      // Only the widget data comes in; the exported bytes go back through the holder, which must
      // be set before the reply is written.
      obj.exportWidget(widgetData, bufferResult);
      result = handler.createReply ();
      ByteArrayHelper.write(result, bufferResult.value);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      result = handler.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (result,ex);
    }
    return result;
  }
  public static OutputStream _getWidget_static (
    InputStream input,
    ResponseHandler handler,
    IAnalyticBridgeServiceOperations obj)
  {
    OutputStream result = null;
    try
    {
      // The widget id is decoded with the UUID helper and the document type as a plain string, in
      // that order.
      String widgetID = IUuidHelper.read(input);
      String docType = IStringHelper.read(input);
      ByteArrayHolder bufferResult = new ByteArrayHolder();
      obj.getWidget(widgetID, docType, bufferResult);
      result = handler.createReply ();
      ByteArrayHelper.write(result, bufferResult.value);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      result = handler.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (result,ex);
    }
    return result;
  }
  public static OutputStream _removeWidgets_static (
    InputStream input,
    ResponseHandler handler,
    IAnalyticBridgeServiceOperations obj)
  {
    // Like the generateWidget handler, this one returns null and writes no reply.
    OutputStream result = null;
    String requestID = IUuidHelper.read(input);
    obj.removeWidgets(requestID);
    return result;
  }
  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    // Repository ids this servant supports, most derived first; they name the same base interfaces
    // whose handlers the static initializer registers.
    return new String[] {
      IAnalyticBridgeServiceHelper.id (),
      "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
      "IDL:com/prilenor/one/services/idl/IResource:1.0",
      "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
    };
  }
  /**
   * Registers this interface's six handlers under their IDL operation names. Each handler must be
   * declared with exactly the three-parameter signature in argTypes, or getDeclaredMethod fails.
   */
  public static void _IAnalyticBridgeService_init_hash (HashMap hash)
  {
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_processRequest_static", argTypes);
        hash.put("processRequest", meth);
      }
      catch (NoSuchMethodException ex)
      {
		// This BAD_OPERATION escapes to the static initializer, which prints it. That skips every
		// registration after it, including the later base-interface calls.
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_getNextResult_static", argTypes);
        hash.put("getNextResult", meth);
      }
      catch (NoSuchMethodException ex)
      {
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_generateWidget_static", argTypes);
        hash.put("generateWidget", meth);
      }
      catch (NoSuchMethodException ex)
      {
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_exportWidget_static", argTypes);
        hash.put("exportWidget", meth);
      }
      catch (NoSuchMethodException ex)
      {
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_getWidget_static", argTypes);
        hash.put("getWidget", meth);
      }
      catch (NoSuchMethodException ex)
      {
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
    {
      Class[] argTypes = { InputStream.class, ResponseHandler.class, IAnalyticBridgeServiceOperations.class };
      try
      {
        Method meth = IAnalyticBridgeServicePOA.class.getDeclaredMethod ("_removeWidgets_static", argTypes);
        hash.put("removeWidgets", meth);
      }
      catch (NoSuchMethodException ex)
      {
		throw new org.omg.CORBA.BAD_OPERATION();
      }
    }
  }
}
