/*
 * Server-side skeleton that turns an incoming request into a call on this servant. `_invoke` looks
 * the operation name up in one static map shared by all instances, then reflectively calls the
 * matching static method with the stream, the response handler and this servant. That method runs
 * the operation and writes either a normal reply or an `IBaseException` reply. The map is filled
 * once, when the class loads, by this class's `_ILSM_init_hash` and by the init methods of the
 * other POA classes named there, so one servant answers the operations of every interface listed
 * in `_all_interfaces`. Subclasses supply the operation bodies.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.component.event.admin.idl.IEventAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ILSMPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, ILSMOperations, IBusinessServiceOperations, IEventAdminOperations
{
  /**
   * Gets the object reference for this servant from the POA machinery and narrows it through
   * `ILSMHelper`, so callers get the typed `ILSM` view instead of a plain CORBA object.
   */
  public ILSM _this()
  {
    return ILSMHelper.narrow(_this_object());
  }

  /**
   * Same as `_this()`, but the reference is obtained through the given ORB.
   */
  public ILSM _this(org.omg.CORBA.ORB orb)
  {
    return ILSMHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream _incoming, org.omg.CORBA.portable.ResponseHandler _at)
  {
    // The element order must match the parameter types built in `_ILSM_init_hash` (input stream,
    // response handler, operations object); passing `this` as the third argument is what routes
    // the call to this servant's implementation.
    Object[] _data = {_incoming, _at, this};
    org.omg.CORBA.portable.OutputStream _out = null;

    Method _ILSM_METHOD;
    _ILSM_METHOD = (Method) _ILSM_hashtable.get(opName);

    // An operation name that no init method registered is reported to the client as
    // `BAD_OPERATION`.
    if(_ILSM_METHOD == null)
      throw new org.omg.CORBA.BAD_OPERATION();

    try
    {
      // All mapped methods are static, so `Method.invoke` ignores the receiver and uses only
      // `_data`.
      _out = (org.omg.CORBA.portable.OutputStream) _ILSM_METHOD.invoke(this, _data);
    }
    catch(InvocationTargetException _ite)
    {
      // Unwraps the reflective wrapper so the exception raised inside the operation propagates as
      // itself instead of as an `InvocationTargetException`.
      throw (RuntimeException) _ite.getTargetException();
    }
    catch(IllegalAccessException _iae)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    return _out;
  }

  /**
   * The reply is created only after the operation returns, so when it throws `IBaseException` no
   * normal reply has been started and an exception reply is written instead. Any other exception
   * escapes to `_invoke`. The getters below follow the same pattern with their own result helpers.
   */
  public static org.omg.CORBA.portable.OutputStream _acquireSessionManager_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {

    org.omg.CORBA.portable.OutputStream _out = null;
    try
    {
      IBusinessService _result = _obj.acquireSessionManager();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      IBusinessServiceHelper.write(_out, _result);
    }
    catch (IBaseException __e)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, __e);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _getLSMInfo_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    try
    {
      ILocalServiceManagerInfo result = _obj.getLSMInfo();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      ILocalServiceManagerInfoHelper.write(_out, result);
    }
    catch(IBaseException ibe)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, ibe);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _getConfigureInterface_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    try
    {
      IConfigure result = _obj.getConfigureInterface();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      IConfigureHelper.write(_out, result);
    }
    catch(IBaseException ibe)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, ibe);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _getDeployInterface_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    try
    {
      IDeploy result = _obj.getDeployInterface();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      IDeployHelper.write(_out, result);
    }
    catch(IBaseException ibe)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, ibe);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _getLocatorInterface_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    try
    {
      ILocator result = _obj.getLocatorInterface();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      ILocatorHelper.write(_out, result);
    }
    catch(IBaseException ibe)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, ibe);
    }
    return _out;
  }

  public static org.omg.CORBA.portable.OutputStream _getPropertyLocatorInterface_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, ILSMOperations _obj)
  {
    org.omg.CORBA.portable.OutputStream _out = null;

    try
    {
      IPropertyLocator result = _obj.getPropertyLocatorInterface();
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createReply();
      IPropertyLocatorHelper.write(_out, result);
    }
    catch(IBaseException ibe)
    {
      _out = (org.omg.CORBA.portable.OutputStream) _rh.createExceptionReply();
      IBaseExceptionHelper.write(_out, ibe);
    }
    return _out;
  }

  /**
   * Repository ids of every interface this servant implements, this interface first; they match
   * the interfaces whose init methods fill the dispatch map.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] {"IDL:com/prilenor/one/services/globalservicemanager/idl/ILSM:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0" };
  }

  /**
   * Shared by all instances and written only in the static initializer below; each key is an
   * operation name and each value the static `Method` that serves it.
   */
  static private java.util.HashMap _ILSM_hashtable;
  static
  {
    try
    {
      _ILSM_hashtable = new java.util.HashMap();
      IEventQueueAdminPOA._IEventQueueAdmin_init_hash(_ILSM_hashtable);
      IResourcePOA._IResource_init_hash(_ILSM_hashtable);
      IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_ILSM_hashtable);
      // Each init method puts its operations into the same map, so if two of them register the
      // same name, the one put last wins; keep this order in mind when adding interfaces.
      _ILSM_init_hash(_ILSM_hashtable);
      IBusinessServicePOA._IBusinessService_init_hash(_ILSM_hashtable);
      IIdentityPOA._IIdentity_init_hash(_ILSM_hashtable);
      IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_ILSM_hashtable);
      IEventAdminPOA._IEventAdmin_init_hash(_ILSM_hashtable);
      IEventClientAdminPOA._IEventClientAdmin_init_hash(_ILSM_hashtable);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Registers this interface's operations by looking up each `_<name>_static` method by
   * reflection, so each entry's name and signature must match a method declared above exactly.
   */
  public static void _ILSM_init_hash(java.util.HashMap _ILSM_hashtable)
  {
    // These three types must be in the same order as the `_data` array in `_invoke`. Each class is
    // resolved once and cached in the static fields below; later calls reuse the cached value.
    Class _ILSM_PARAM_TYPES[] = { (inputStreamClass == null ? (inputStreamClass = ILSMPOA.classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass), (responseHandlerClass == null ? (responseHandlerClass = ILSMPOA.classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass), (ilsmOperationsClass == null ? (ilsmOperationsClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMOperations")) : ilsmOperationsClass) };
    try
    {
      _ILSM_hashtable.put("acquireSessionManager", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_acquireSessionManager_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _ILSM_hashtable.put("getLSMInfo", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_getLSMInfo_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _ILSM_hashtable.put("getConfigureInterface", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_getConfigureInterface_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _ILSM_hashtable.put("getDeployInterface", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_getDeployInterface_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _ILSM_hashtable.put("getLocatorInterface", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_getLocatorInterface_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _ILSM_hashtable.put("getPropertyLocatorInterface", (ilsmPoaClass == null ? (ilsmPoaClass = ILSMPOA.classForName("com.prilenor.one.services.globalservicemanager.idl.ILSMPOA")) : ilsmPoaClass).getDeclaredMethod("_getPropertyLocatorInterface_static", _ILSM_PARAM_TYPES));
    }
    catch(NoSuchMethodException nsme)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  // Cached class references for the reflective lookups above.
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class ilsmOperationsClass;
  static Class ilsmPoaClass;

  /**
   * Turns a missing class into an `Error` instead of a checked exception, so the lookups above can
   * use it inside expressions without a try block.
   */
  static Class classForName(String className)
  {
    try
    {
        return Class.forName(className);
    }
    catch(ClassNotFoundException cnfe)
    {
        // class didn't exist!
        throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
}
