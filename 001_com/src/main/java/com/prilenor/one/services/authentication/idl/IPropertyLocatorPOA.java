/*
 * Server-side skeleton that turns incoming requests into calls on an IPropertyLocatorOperations
 * implementation. At class load, a static table maps each operation name to a static _..._static
 * method found by reflection. _invoke looks up the name and runs that method with the request
 * stream, the response handler and this servant, then returns the reply stream. Each static method
 * reads its arguments in declared order and calls the target. It then writes either a normal reply
 * with the result or an exception reply holding an IBaseException. Concrete servants supply the
 * five operations directly or through the tie subclass.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

public abstract class IPropertyLocatorPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IPropertyLocatorOperations
{

  // Operation name -> static dispatch method
  private static java.util.HashMap _IPropertyLocator_hashtable;
  /**
   * Fills the dispatch table once at class load, before any request can reach _invoke.
   */
  static
  {
    try
    {
      _IPropertyLocator_hashtable = new java.util.HashMap();
      _IPropertyLocator_init_hash(_IPropertyLocator_hashtable);
    }
    catch(Exception ex)
    {
            ex.printStackTrace();
    }
  } // static
   
  /**
   * Turns the servant's object reference from _this_object into an IPropertyLocator through the
   * helper's narrow.
   */
  public IPropertyLocator _this() 
  {
    return IPropertyLocatorHelper.narrow(_this_object());
  }

  /**
   * Same as above, but obtains the reference through the given ORB.
   */
  public IPropertyLocator _this(org.omg.CORBA.ORB orb) 
  {
    return IPropertyLocatorHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler ro)
  {
    // The order must match aargs in _IPropertyLocator_init_hash: stream, then handler, then this
    // servant as the operations target.
    java.lang.Object[] params =
    {
      (java.lang.Object)in,
      (java.lang.Object)ro,
      (java.lang.Object)this
    };
    java.lang.reflect.Method theMethod = (java.lang.reflect.Method)_IPropertyLocator_hashtable.get(method);
    // Lookup is by exact, case-sensitive name, so a request for GetPropertyValues finds no entry
    // and fails with BAD_OPERATION before any argument is read.
    if (theMethod == null)
        throw new org.omg.CORBA.BAD_OPERATION();

    org.omg.CORBA.portable.OutputStream out = null;
    
    try
    {
      // The dispatch methods are static, so Method.invoke ignores the this receiver; the servant
      // reaches the method as the third element of params.
      out = (org.omg.CORBA.portable.OutputStream)theMethod.invoke(this, params);
    }
    catch(java.lang.reflect.InvocationTargetException e)
    {
        // Unwraps the exception thrown inside the dispatch method so the ORB sees it directly;
        // IBaseException does not arrive here, because each dispatch method catches it.
        Throwable cause = e.getTargetException();
        throw (java.lang.RuntimeException) cause;
    }
    catch(java.lang.IllegalAccessException e)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return(out);
  }

  /**
   * The reply is created only after the target call returns, so a failure in the call can still
   * become an exception reply instead.
   */
  public static org.omg.CORBA.portable.OutputStream _getDefaultPropertyValues_static(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh, IPropertyLocatorOperations target) 
  {
        org.omg.CORBA.portable.OutputStream out = null;
    IPropertyValue[] __result = null;
    
    try 
    {
      com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(is);
      
      __result = target.getDefaultPropertyValues(context);

      out = rh.createReply();

      IPropertyValueListHelper.write(out,__result);
    }
    catch(com.prilenor.one.common.idl.IBaseException e)
    {
      // IBaseException becomes a user exception reply; any other exception propagates out to
      // _invoke.
      out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, e);
    }
    return(out);
  }

  public static org.omg.CORBA.portable.OutputStream _getPropertyValues_static(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh, IPropertyLocatorOperations target) 
  {
        org.omg.CORBA.portable.OutputStream out = null;
    IPropertyValue[] __result = null;
    
    try 
    {
      // Arguments must be read in declaration order (id, propertyGroupID, then context), and the
      // two ids are decoded as IUuid values.
      String id = IUuidHelper.read(is);
      String propertyGroupID = IUuidHelper.read(is);
      com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(is);
      
      __result = target.getPropertyValues(id, propertyGroupID, context);

      out = rh.createReply();

      IPropertyValueListHelper.write(out,__result);
    }
    catch(com.prilenor.one.common.idl.IBaseException e)
    {
      out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, e);
    }
    return(out);
  }

  /**
   * Same shape as _getPropertyValues_static, but the third argument is decoded as an
   * IServiceRequestContext, so its wire layout differs.
   */
  public static org.omg.CORBA.portable.OutputStream _secureGetPropertyValues_static(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh, IPropertyLocatorOperations target) 
  {
        org.omg.CORBA.portable.OutputStream out = null;
    IPropertyValue[] __result = null;
    
    try 
    {
      String id = IUuidHelper.read(is);
      String propertyGroupID = IUuidHelper.read(is);
      com.prilenor.one.common.idl.IServiceRequestContext context = IServiceRequestContextHelper.read(is);
      
      __result = target.secureGetPropertyValues(id, propertyGroupID, context);

      out = rh.createReply();

      IPropertyValueListHelper.write(out,__result);
    }
    catch(com.prilenor.one.common.idl.IBaseException e)
    {
      out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, e);
    }
    return(out);
  }

  /**
   * The operation returns nothing, so after createReply no result is written.
   */
  public static org.omg.CORBA.portable.OutputStream _updatePropertyValues_static(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh, IPropertyLocatorOperations target) 
  {
        org.omg.CORBA.portable.OutputStream out = null;
    
    try 
    {
      String id = IUuidHelper.read(is);
      String propertyGroupID = IUuidHelper.read(is);
      // On the wire, the property list sits between the two ids and the context.
      IPropertyValue propertyValues[] = IPropertyValueListHelper.read(is);
      com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(is);
      
      target.updatePropertyValues(id, propertyGroupID, propertyValues, context);

      out = rh.createReply();

    }
    catch(com.prilenor.one.common.idl.IBaseException e)
    {
      out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, e);
    }
    return(out);
  }

  /**
   * The authentication system id is decoded with IUuidHelper, like the other ids.
   */
  public static org.omg.CORBA.portable.OutputStream _getAuthenticationSystemPropertyValues_static(org.omg.CORBA.portable.InputStream is, org.omg.CORBA.portable.ResponseHandler rh, IPropertyLocatorOperations target) 
  {
        org.omg.CORBA.portable.OutputStream out = null;
    IPropertyValue[] __result = null;
    
    try 
    {
      String authenticationSystem = IUuidHelper.read(is);
      com.prilenor.one.common.idl.IRequestContext context = IRequestContextHelper.read(is);
      
      __result = target.getAuthenticationSystemPropertyValues(authenticationSystem, context);

      out = rh.createReply();

      IPropertyValueListHelper.write(out,__result);
    }
    catch(com.prilenor.one.common.idl.IBaseException e)
    {
      out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write(out, e);
    }
    return(out);
  }

  /**
   * Reports one repository ID, the same string that IPropertyLocatorHelper.id() returns.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    return new String[]{"IDL:com/prilenor/one/services/authentication/idl/IPropertyLocator:1.0"};
  }

  /**
   * Finds each static dispatch method by name and by the three-parameter signature in aargs; a
   * missing method throws BAD_OPERATION, and the table stops filling at that point.
   */
  public static void _IPropertyLocator_init_hash(java.util.HashMap h)
  {
      // Each ternary loads a Class only while its static field below is null and stores it there,
      // so later calls reuse it.
      Class aargs[] = {
      inputStreamClass == null ?
           inputStreamClass =
           loadClass("org.omg.CORBA.portable.InputStream") :
           inputStreamClass,
      responseHandlerClass == null ?
           responseHandlerClass =
           loadClass("org.omg.CORBA.portable.ResponseHandler") :
           responseHandlerClass,
      operationsClass == null ?
           operationsClass =
           loadClass("com.prilenor.one.services.authentication.idl.IPropertyLocatorOperations") :
           operationsClass};
      // The lookup runs on IPropertyLocatorPOA itself, because getDeclaredMethod ignores inherited
      // methods and the static methods are declared here.
      Class rargs = poaClass == null ?
            poaClass = loadClass("com.prilenor.one.services.authentication.idl.IPropertyLocatorPOA") : poaClass;

    try { h.put("getDefaultPropertyValues", rargs.getDeclaredMethod("_getDefaultPropertyValues_static", aargs));
    }
    catch(NoSuchMethodException ex)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    try { h.put("getPropertyValues", rargs.getDeclaredMethod("_getPropertyValues_static", aargs));
    }
    catch(NoSuchMethodException ex)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    try { h.put("secureGetPropertyValues", rargs.getDeclaredMethod("_secureGetPropertyValues_static", aargs));
    }
    catch(NoSuchMethodException ex)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    try { h.put("updatePropertyValues", rargs.getDeclaredMethod("_updatePropertyValues_static", aargs));
    }
    catch(NoSuchMethodException ex)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    try { h.put("getAuthenticationSystemPropertyValues", rargs.getDeclaredMethod("_getAuthenticationSystemPropertyValues_static", aargs));
    }
    catch(NoSuchMethodException ex)
    {
        throw new org.omg.CORBA.BAD_OPERATION();
    }

  }  // _IPropertyLocator_init_hash

  /**
   * Class caches, filled on first use by _IPropertyLocator_init_hash.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;
  
  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError, so it can be called
   * inside the aargs expressions without a checked exception.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
