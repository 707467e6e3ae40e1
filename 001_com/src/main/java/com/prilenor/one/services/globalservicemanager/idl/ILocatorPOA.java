/*
 * Server-side skeleton for the locator. _invoke receives each request by operation name, finds the
 * matching reflected static dispatcher in a table built once at class load, and invokes it with
 * the request stream, the response handler and this servant. Each dispatcher unmarshals any
 * argument, calls the operation through the ILocatorOperations interface, and returns a reply
 * stream holding either the result or an IBaseException. Subclasses supply the operations; the
 * dispatch table and cached Class objects are static and shared by every instance.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public abstract class ILocatorPOA extends org.omg.PortableServer.Servant
                               implements ILocatorOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation names to dispatcher methods; it is populated only by the static initialiser
   * below.
   */
  private static java.util.HashMap _ILocator_hashtable = new java.util.HashMap ();
  static
  {
    try {
      _ILocator_init_hash(_ILocator_hashtable);
    } catch(Exception e) {e.printStackTrace(); }
  }

  /**
   * Obtains this servant's reference and narrows it through ILocatorHelper to the typed ILocator.
   */
  public ILocator _this()
  {
    return ILocatorHelper.narrow(super._this_object());
  }

  public ILocator _this(org.omg.CORBA.ORB orb)
  {
    return ILocatorHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input,
     org.omg.CORBA.portable.ResponseHandler handler)
  {
    // Matches the dispatcher parameter order. Supplying this as the operations object routes the
    // call to this servant's implementation, or to the delegate in a tie.
    Object[] parameters = new Object[]{_input, handler, this};
    java.lang.reflect.Method mtd  = (java.lang.reflect.Method)_ILocator_hashtable.get(method);
    // Rejects unregistered names before touching the input stream.
    if(mtd == null)  throw new org.omg.CORBA.BAD_OPERATION();
    Object output = null;
    try {
      // The receiver argument is ignored because the dispatchers are static.
      output = mtd.invoke(this, parameters);
    } catch(java.lang.reflect.InvocationTargetException wrapper) {
      // Rethrows what the dispatcher raised in its own form; IBaseException is already handled
      // inside the dispatchers and does not reach here.
      throw (RuntimeException) wrapper.getTargetException();
    } catch(IllegalAccessException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    return (org.omg.CORBA.portable.OutputStream)output;
  }

  public static org.omg.CORBA.portable.OutputStream _findServiceByID_static(org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations _obj) {
    // Stays null on the exception path, where it is never marshalled.
    com.prilenor.one.services.idl.IBusinessService _return = null;
    Object _exception = null;
    String identifier = null;
    try {
      // The argument is unmarshalled with IUuidHelper inside the try, but only IBaseException is
      // caught, so any other failure propagates out of the dispatcher instead of becoming an
      // exception reply.
      identifier = (IUuidHelper.read(_input));
      _return = _obj.findServiceByID(identifier);
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    // The exception branch writes only the IBaseException and returns early, so a failed call
    // never carries a result.
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    // The returned service reference is marshalled by IBusinessServiceHelper on the normal path
    // only.
    IBusinessServiceHelper.write(_output, _return);
    return _output;
  }

  public static org.omg.CORBA.portable.OutputStream _findService_static(org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations _obj) {
    com.prilenor.one.services.idl.IBusinessService _return = null;
    Object _exception = null;
    com.prilenor.one.services.globalservicemanager.idl.IServiceCriteria criteria = null;
    try {
      // The criteria struct is decoded before the call, and as above only an IBaseException from
      // the call becomes an exception reply.
      criteria = (com.prilenor.one.services.globalservicemanager.idl.IServiceCriteriaHelper.read(_input));
      _return = _obj.findService(criteria);
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    IBusinessServiceHelper.write(_output, _return);
    return _output;
  }

  public static org.omg.CORBA.portable.OutputStream _getDomains_static(org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations _obj) {
    com.prilenor.one.services.idl.IDomainInfo _return = null;
    Object _exception = null;
    try {
      _return = _obj.getDomains();
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    // Domain information is marshalled by IDomainInfoHelper only after a successful call.
    IDomainInfoHelper.write(_output, _return);
    return _output;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The single repository id this servant claims; type checks against its reference compare with
    // this string.
    return new String[] { "IDL:com/prilenor/one/services/globalservicemanager/idl/ILocator:1.0"};
  }

  // Maps each operation name to the static method that dispatches it.
  public static void _ILocator_init_hash(java.util.HashMap hashtable) {
    // getDeclaredMethod needs this shared three-parameter signature to locate each dispatcher. The
    // Class objects are resolved on first use and kept in the static fields below.
    Class[] arguments = new Class[]{
      (inputStreamClass == null)
      ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream"))
      : inputStreamClass,
      (responseHandlerClass == null)
      ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler"))
      : responseHandlerClass,
      (operationsClass == null)
      ? (operationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILocatorOperations"))
      : operationsClass};
    // Each operation is registered in its own try. The first NoSuchMethodException becomes
    // BAD_OPERATION, ends the method and leaves later operations unregistered.
    try {
      hashtable.put("findServiceByID",
	((poaClass == null)
	? (poaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILocatorPOA"))
	: poaClass)
	.getDeclaredMethod("_findServiceByID_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      hashtable.put("findService",
	((poaClass == null)
	? (poaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILocatorPOA"))
	: poaClass)
	.getDeclaredMethod("_findService_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      hashtable.put("getDomains",
	((poaClass == null)
	? (poaClass = classForName("com.prilenor.one.services.globalservicemanager.idl.ILocatorPOA"))
	: poaClass)
	.getDeclaredMethod("_getDomains_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Class caches shared by every lookup in this class, null until _ILocator_init_hash first fills
   * them.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;
  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, which the static
   * initialiser's Exception catch does not intercept.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
