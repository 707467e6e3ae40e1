/*
 * Server-side skeleton for the license manager. The ORB hands each incoming request to _invoke by
 * operation name. _invoke looks up a reflected static dispatcher in a class-wide table that is
 * filled once when the class loads. Each dispatcher receives the request stream, the response
 * handler and the servant, typed as its operations interface. It calls the matching method and
 * writes either the result or an IBaseException into the reply stream it returns. Concrete
 * servants subclass this class and implement the three operations; every instance shares the table
 * and the cached Class objects.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public abstract class ILicenseManagerPOA extends org.omg.PortableServer.Servant
   implements ILicenseManagerOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Keys are operation names exactly as they arrive in _invoke, and values are the reflected
   * _..._static dispatchers. The table is written only during class initialisation and only read
   * afterwards.
   */
  private static java.util.HashMap _ILicenseManager_hashtable = new java.util.HashMap();
  static
  {
    // Exceptions raised while building the table are printed and swallowed, so an operation whose
    // lookup failed has no entry and _invoke answers it with BAD_OPERATION. NoClassDefFoundError
    // from classForName is an Error rather than an Exception, so it escapes this catch and class
    // initialisation fails.
    try {
      _ILicenseManager_init_hash(_ILicenseManager_hashtable);
    } catch(Exception e) {e.printStackTrace(); }
  }

  /**
   * _this_object returns a reference for this servant, and narrow converts it to the typed
   * ILicenseManager interface.
   */
  public com.prilenor.one.services.globalservicemanager.idl.ILicenseManager _this() 
  {
    return ILicenseManagerHelper.narrow(
    super._this_object());
  }

  /**
   * Same as _this() but obtains the reference through the given ORB.
   */
  public com.prilenor.one.services.globalservicemanager.idl.ILicenseManager _this(org.omg.CORBA.ORB orb) 
  {
    return ILicenseManagerHelper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method,
     org.omg.CORBA.portable.InputStream _input,
     org.omg.CORBA.portable.ResponseHandler handler)
  {
    // The order matches the dispatcher signature (InputStream, ResponseHandler, operations
    // object). Passing this as the third argument makes the dispatcher call back into this
    // servant's own implementation.
    Object[] parameters = new Object[]{_input, handler, this};
    java.lang.reflect.Method mtd  =
     (java.lang.reflect.Method)_ILicenseManager_hashtable.get(method);
    // Unknown operation names, including any whose registration failed, are rejected before any
    // argument is read from the stream.
    if(mtd == null)  throw new org.omg.CORBA.BAD_OPERATION();
    Object output = null;
    try {
      // The dispatchers are static, so reflection ignores the receiver argument and the servant
      // reaches them only through parameters.
      output = mtd.invoke(this, parameters);
    } catch(java.lang.reflect.InvocationTargetException wrapper) {
      // Unwraps what the dispatcher threw so it surfaces as itself rather than as a reflection
      // wrapper. IBaseException never arrives here, because the dispatchers turn it into an
      // exception reply.
      throw (RuntimeException) wrapper.getTargetException();
    } catch(IllegalAccessException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    // The dispatcher's return value is the reply stream the ORB sends back to the caller.
    return (org.omg.CORBA.portable.OutputStream)output;
  }

  public static org.omg.CORBA.portable.OutputStream _isLicensePerpetual_static(
    org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerOperations _obj) {
    // A placeholder only: when the call fails, the exception branch returns before this value is
    // ever written.
    boolean _return = false;
    Object _exception = null;
    try {
      _return = _obj.isLicensePerpetual();
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    // A user exception and a normal result exclude each other in the reply. The exception branch
    // writes only the IBaseException and returns, so nothing is marshalled after it.
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,
       (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    // Encoded as a CORBA boolean, the wire counterpart of the Java result.
    _output.write_boolean(_return);
    return _output;
  }

  public static org.omg.CORBA.portable.OutputStream _getDaysToExpiration_static(
    org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerOperations _obj) {
    short _return = (short)0;
    Object _exception = null;
    try {
      _return = _obj.getDaysToExpiration();
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,
       (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    // The result travels as a CORBA short, so it is limited to the signed 16-bit range of the Java
    // short the operation returns.
    _output.write_short(_return);
    return _output;
  }

  public static org.omg.CORBA.portable.OutputStream _getExpirationTime_static(
    org.omg.CORBA.portable.InputStream _input,
    org.omg.CORBA.portable.ResponseHandler handler,
    com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerOperations _obj) {
    long _return = 0L;
    Object _exception = null;
    try {
      _return = _obj.getExpirationTime();
    } catch(com.prilenor.one.common.idl.IBaseException _x) {
      _exception = _x;
    }
    org.omg.CORBA.portable.OutputStream _output;
    if(_exception == null) {
      _output = handler.createReply();
    } else {
      _output = handler.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,
       (com.prilenor.one.common.idl.IBaseException)_exception);
      return _output;
    }
    // longlong is the CORBA 64-bit integer, so the Java long result is carried without truncation.
    _output.write_longlong(_return);
    return _output;
  }

  public String[] _all_interfaces(
   org.omg.PortableServer.POA poa, byte[] objectId
  ) 
  {
    // The only repository id this servant reports as supported; type queries against its reference
    // are compared with this string.
    return new String[] { "IDL:com/prilenor/one/services/globalservicemanager/"
                  + "idl/ILicenseManager:1.0"};
  }

  // Maps each operation name to the static method that dispatches it.
  public static void _ILicenseManager_init_hash(java.util.HashMap hashtable) {
    // Every dispatcher shares this three-parameter signature, and getDeclaredMethod needs it to
    // find them. The Class objects are resolved once and cached in the static fields below.
    Class[] arguments = new Class[]{
      (inputStreamClass == null)
      ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream"))
      : inputStreamClass,
      (responseHandlerClass == null)
      ? (responseHandlerClass =
      	classForName("org.omg.CORBA.portable.ResponseHandler"))
      : responseHandlerClass,
      (operationsClass == null)
      ? (operationsClass =
      	classForName("com.prilenor.one.services.globalservicemanager.idl."
                        + "ILicenseManagerOperations"))
      : operationsClass};
    // Registrations run in turn. A missing dispatcher throws BAD_OPERATION, which stops the
    // remaining registrations and is then swallowed by the static initialiser.
    try {
      hashtable.put("isLicensePerpetual",
	((poaClass == null)
	? (poaClass = classForName(
		"com.prilenor.one.services.globalservicemanager.idl."
                + "ILicenseManagerPOA"))
	: poaClass)
	.getDeclaredMethod("_isLicensePerpetual_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      hashtable.put("getDaysToExpiration",
	((poaClass == null)
	? (poaClass = classForName(
		"com.prilenor.one.services.globalservicemanager.idl."
                + "ILicenseManagerPOA"))
	: poaClass)
	.getDeclaredMethod("_getDaysToExpiration_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try {
      hashtable.put("getExpirationTime",
	((poaClass == null)
	? (poaClass = classForName(
		"com.prilenor.one.services.globalservicemanager.idl."
                + "ILicenseManagerPOA"))
	: poaClass)
	.getDeclaredMethod("_getExpirationTime_static", arguments));
    } catch(NoSuchMethodException wrapper) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Lazily filled caches of resolved classes, shared by all lookups in this class and null until
   * _ILicenseManager_init_hash first needs them.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the ternary chains
   * above need no try block. The Error then propagates out of class initialisation.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException x) {
      throw new NoClassDefFoundError(x.getMessage());
    }
  }
}
