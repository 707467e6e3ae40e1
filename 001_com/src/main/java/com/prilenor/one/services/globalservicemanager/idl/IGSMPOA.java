/*
 * Server-side skeleton that turns incoming CORBA requests into calls on an IGSMOperations
 * implementation. When the class loads, one shared map from operation name to Method is filled,
 * first from the four other skeletons and then with this interface's own handlers. _invoke looks
 * up each request's operation name in that map and calls the matching static handler by
 * reflection. It passes the request stream, the reply factory and the servant itself. Each handler
 * reads its arguments, calls the operation, and writes either the result into a normal reply or an
 * IBaseException into an exception reply.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdminPOA;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

/**
 * Skeleton for IGSM servants; incoming requests are dispatched by
 * operation name through a reflective table of static handlers.
 */

 public abstract class IGSMPOA extends org.omg.PortableServer.Servant
  implements InvokeHandler, IGSMOperations, IBusinessServiceOperations, IEventQueueAdminOperations
{
  /**
   * Maps operation name to static handler Method and is shared by every instance. This class's own
   * entries are added last, so a name also registered by another skeleton ends up pointing at the
   * IGSM handler, because HashMap.put replaces the earlier value.
   */
  static private java.util.HashMap _IGSM_hashtable = null;
  /**
   * These Class objects are cached on first use by _IGSM_init_hash. The first three make up the
   * parameter list every handler must declare, and igsmPoaClass is the class searched for the
   * handlers.
   */
  static Class inputStreamClass = null;
  static Class responseHandlerClass = null;
  static Class igsmOperationsClass = null;
  static Class igsmPoaClass = null;
  
  static {
    try {
      _IGSM_hashtable = new java.util.HashMap();
      IEventQueueAdminPOA._IEventQueueAdmin_init_hash(_IGSM_hashtable);
      IResourcePOA._IResource_init_hash(_IGSM_hashtable);
      IBusinessServicePOA._IBusinessService_init_hash(_IGSM_hashtable);
      IIdentityPOA._IIdentity_init_hash(_IGSM_hashtable);
      _IGSM_init_hash(_IGSM_hashtable);
    } catch (Exception ex) {
      // An Exception here is printed and not rethrown, so the class still loads. Any operation
      // whose entry was not added is later answered with BAD_OPERATION by _invoke.
      ex.printStackTrace();
    }
  }
  
  /**
   * Narrows the servant's generic object reference to a typed IGSM reference.
   */
  public IGSM _this() 
  {
    return IGSMHelper.narrow(_this_object());
  }
  
  /**
   * Same as the no-argument form, but obtains the reference through the given ORB.
   */
  public IGSM _this(org.omg.CORBA.ORB orb) 
  {
    return IGSMHelper.narrow(_this_object(orb));
  }
  
  /**
   * The ORB calls this once per request. For example, "getGSMUpdate" finds _getGSMUpdate_static,
   * which reads a 64-bit long from _in, calls getGSMUpdate on this servant and returns the reply
   * stream it filled.
   */
  public OutputStream _invoke(String method,
                                org.omg.CORBA.portable.InputStream _in,
                                ResponseHandler handler)
  {
    // The three arguments must match, in order, the (InputStream, ResponseHandler, operations)
    // parameter list used to look up the handlers. Passing this as the third works because the
    // servant implements the operations interfaces.
    Object _args[] = new Object[3];
    _args[0] = _in;
    _args[1] = handler;
    _args[2] = this;
    
    Object _result = null;
    java.lang.reflect.Method _method = (java.lang.reflect.Method)_IGSM_hashtable.get(method); 
                  
    // Unknown names are rejected with BAD_OPERATION, and so are names whose registration failed at
    // class load.
    if (_method == null) {
      throw new BAD_OPERATION();
    }
    
    try {
      // The handlers are static, so invoke ignores its first argument. The value returned is the
      // reply stream the handler already wrote.
      _result = _method.invoke(this, _args);  
    } catch (java.lang.reflect.InvocationTargetException ite) {
      // Unwraps the exception thrown inside the handler and rethrows it, so the ORB sees the
      // operation's own failure rather than the reflection wrapper.
      throw (RuntimeException)ite.getTargetException();
    } catch (java.lang.IllegalAccessException illex) {
      // Raised when reflection may not call the handler; the client sees it the same way as an
      // unknown operation.
      throw new org.omg.CORBA.BAD_OPERATION ();
    }
    
    return (OutputStream)_result;          
  } // _invoke

  /**
   * Every handler in this class has the same shape. It reads its arguments from _in in IDL order,
   * calls the operation on _self, and writes the result into handler.createReply(). An
   * IBaseException becomes an exception reply instead of propagating, and any other exception
   * escapes to _invoke. acquireLSM takes no arguments, so _in is left unread.
   */
  public static OutputStream _acquireLSM_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    ILSM _result = null;
      
    try {
      
      _result = _self.acquireLSM();
      OutputStream _out = handler.createReply();
      ILSMHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _acquireLSM_static
    
    
  public static OutputStream _getGSMInfo_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IGlobalServiceManagerInfo _result = null;
      
    try {
      
      _result = _self.getGSMInfo();
      OutputStream _out = handler.createReply();
      IGlobalServiceManagerInfoHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getGSMInfo_static
    
    
  public static OutputStream _getGSMUpdate_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    ILSMContentUpdate _result = null;
    long lastTimestampSeen;
      
      try {
        // The previous timestamp arrives as a CORBA long long, which maps to the Java long
        // parameter.
        lastTimestampSeen = _in.read_longlong();
        
      _result = _self.getGSMUpdate(lastTimestampSeen);
      OutputStream _out = handler.createReply();
      ILSMContentUpdateHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getGSMUpdate_static

  public static OutputStream _getGlobalProperties_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IPropertyValue[] _result = null;
      
    try {
      
      _result = _self.getGlobalProperties();
      OutputStream _out = handler.createReply();
      // An array result goes through the list helper, not IPropertyValueHelper.
      IPropertyValueListHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getGlobalProperties_static
    
    
  public static OutputStream _getDeployInterface_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IDeploy _result = null;
      
    try {
      
      _result = _self.getDeployInterface();
      OutputStream _out = handler.createReply();
      IDeployHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getDeployInterface_static
    
    
  public static OutputStream _getLocatorInterface_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    ILocator _result = null;
      
    try {
      
      _result = _self.getLocatorInterface();
      OutputStream _out = handler.createReply();
      ILocatorHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getLocatorInterface_static
    
    
  public static OutputStream _getPropertyLocatorInterface_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IPropertyLocator _result = null;
      
    try {
      
      _result = _self.getPropertyLocatorInterface();
      OutputStream _out = handler.createReply();
      IPropertyLocatorHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getPropertyLocatorInterface_static

  public static OutputStream _getRLSProperties_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IPropertyValue _result = null;
    IRequestContext context;
    
    try {
      // The context must be read before the call; arguments are read in the order the IDL
      // signature declares them.
      context = IRequestContextHelper.read(_in);
      _result = _self.getRLSProperties(context);
      OutputStream _out = handler.createReply();
      IPropertyValueHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getRLSProperties_static
  
  public static OutputStream _secureGetRLSProperties_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    IPropertyValue _result = null;
    IServiceRequestContext context;
    
    try {
      // Unlike getRLSProperties, this handler reads the context as an IServiceRequestContext, so
      // the two operations expect different argument data on the wire.
      context = IServiceRequestContextHelper.read(_in);
      _result = _self.secureGetRLSProperties(context);
      OutputStream _out = handler.createReply();
      IPropertyValueHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _secureGetRLSProperties_static

  public static OutputStream _getLicenseManager_static(org.omg.CORBA.portable.InputStream _in,
                                               ResponseHandler handler,
                                               IGSMOperations _self)
  {
    ILicenseManager _result = null;
    
    try {      
      _result = _self.getLicenseManager();
      OutputStream _out = handler.createReply();
      ILicenseManagerHelper.write(_out,_result);
      return _out;
      
    } catch (IBaseException _ex0) {
      OutputStream _out = handler.createExceptionReply();
      IBaseExceptionHelper.write(_out,_ex0);
      return _out;
      
    }
      
  } // _getLicenseManager_static 
    
  /**
   * Defines POA Support ID's for this interface
   * 
   */

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    // Lists the repository IDs this servant supports, most-derived first. The other four are the
    // interfaces whose handler tables the static block merges, so this list and the map must
    // change together.
    return new String[] {"IDL:com/prilenor/one/services/globalservicemanager/idl/IGSM:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0", 
    "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0"};
  }
  
  /**
   * Adds one entry per IGSM operation, mapping the IDL operation name to its static handler. The
   * handler is found by exact method name and parameter types. If a handler is renamed or its
   * parameters change, getDeclaredMethod fails and BAD_OPERATION is thrown. The entries after it
   * are then not added, and the static block prints the error.
   */
  public static void _IGSM_init_hash(final java.util.HashMap theHashtable) {
    // Every handler must declare these parameter types in this order. Each Class is resolved once
    // and then reused from its static field.
    final Class [] _args = new Class [] {
        (inputStreamClass == null)?(inputStreamClass = classForName( "org.omg.CORBA.portable.InputStream" )):inputStreamClass,
        (responseHandlerClass == null)?(responseHandlerClass = classForName( "org.omg.CORBA.portable.ResponseHandler" )):responseHandlerClass,
        (igsmOperationsClass == null)?(igsmOperationsClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMOperations" )):igsmOperationsClass
    };
    
    try {     
      // igsmPoaClass is resolved by name on the first put, and every later put reuses the cached
      // value.
      theHashtable.put("acquireLSM", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_acquireLSM_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getGSMInfo", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getGSMInfo_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getGSMUpdate", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getGSMUpdate_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getGlobalProperties", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getGlobalProperties_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getDeployInterface", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getDeployInterface_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getLocatorInterface", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getLocatorInterface_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getPropertyLocatorInterface", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getPropertyLocatorInterface_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getRLSProperties", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getRLSProperties_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("secureGetRLSProperties", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_secureGetRLSProperties_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
    
    try {     
      theHashtable.put("getLicenseManager", (igsmPoaClass == null?(igsmPoaClass = classForName( "com.prilenor.one.services.globalservicemanager.idl.IGSMPOA" )):igsmPoaClass).getDeclaredMethod("_getLicenseManager_static", _args)); 
    } catch (java.lang.NoSuchMethodException nsmex) {
      throw new BAD_OPERATION();
    }
  }
  
  /**
   * Turns a missing class into NoClassDefFoundError. That is an Error, which the static block's
   * catch of Exception does not intercept, so it propagates out of class initialisation.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage ());
    }
  }
 
} // class IGSMPOA
