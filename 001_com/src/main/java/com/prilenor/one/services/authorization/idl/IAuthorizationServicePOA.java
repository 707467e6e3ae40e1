/*
 * Server-side dispatcher for IAuthorizationService requests. A static table maps each operation
 * name to a static skeleton method. It is filled once, when the class loads, from this interface's
 * operations and from the init_hash methods of the five inherited skeletons. _invoke looks up the
 * requested name and calls the skeleton reflectively, passing the servant itself as the operations
 * target. Each skeleton reads the arguments in wire order, calls the operation, and writes either
 * a normal reply or an IBaseException reply. Subclasses such as the tie supply the operations
 * themselves.
 */
package com.prilenor.one.services.authorization.idl;

public abstract class IAuthorizationServicePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IAuthorizationServiceOperations, com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations, com.prilenor.one.services.authorization.idl.IAccessManagerOperations
{

  /**
   * This table is shared by every servant of this class and is only written during class
   * initialisation. It has to stay above the static block, because static initialisers run in
   * source order.
   */
  private static java.util.HashMap _IAuthorizationService_hashtable = new java.util.HashMap ();
  static
  {
    try {
    // When an operation name is registered by more than one of these calls, the method from the
    // last call wins. Any exception thrown while filling the table is printed and then dropped, so
    // lookups for the missing entries later fail with BAD_OPERATION.
    _IAuthorizationService_init_hash (_IAuthorizationService_hashtable);
    com.prilenor.one.services.authorization.idl.IAccessManagerPOA._IAccessManager_init_hash (_IAuthorizationService_hashtable);
    com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash (_IAuthorizationService_hashtable);
    com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash (_IAuthorizationService_hashtable);
    com.prilenor.one.services.authorization.idl.IRolePlayerManagerPOA._IRolePlayerManager_init_hash (_IAuthorizationService_hashtable);
    com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash (_IAuthorizationService_hashtable);
    } catch (Exception e) { e.printStackTrace (); }
  }

  /**
   * Narrows the object reference returned by _this_object to the typed interface. The overload
   * below does the same against a given ORB.
   */
  public IAuthorizationService _this()
  {
    return IAuthorizationServiceHelper.narrow(super._this_object());
  }

  public IAuthorizationService _this(org.omg.CORBA.ORB orb)
  {
    return IAuthorizationServiceHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler ro)
  {
    // The skeletons are static, so Method.invoke ignores its receiver and the servant travels as
    // the third argument, which becomes the "me" parameter.
    final Object[] args = new Object[] { _in, ro, this };
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.reflect.Method m = (java.lang.reflect.Method)_IAuthorizationService_hashtable.get(method);
    // An operation name that is not in the table, for example a misspelt or unsupported one, is
    // reported to the client as BAD_OPERATION.
    if( m == null )
      throw new org.omg.CORBA.BAD_OPERATION();

    try {
      out = (org.omg.CORBA.portable.OutputStream) m.invoke(this, args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      // Unwraps the exception thrown inside the skeleton so that the ORB sees it directly instead
      // of the reflection wrapper.
      throw (RuntimeException)e.getTargetException();
    } catch (IllegalAccessException e) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    return out;
  } // _invoke

  public static org.omg.CORBA.portable.OutputStream _getAuthorizationServiceInfo_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Every skeleton below follows the same pattern: read the arguments in the client's order,
    // call the operation, and then create and fill the reply. IBaseException becomes an exception
    // reply, while other exceptions propagate out of _invoke.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      // The request context is always the first value on the wire for these operations.
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      IAuthorizationServiceInfo __result = null;
      __result = me.getAuthorizationServiceInfo (context);
      // The reply is created only after the operation returns, so a failing call never leaves a
      // half-written normal reply behind.
      out = rh.createReply();
      IAuthorizationServiceInfoHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      // The exception reply carries the IBaseException encoded by its helper, so the client can
      // raise it again as the same type.
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getAuthorizationServiceInfo_static

  public static org.omg.CORBA.portable.OutputStream _getRoleLocator_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Same pattern as above, returning the role locator reference encoded by IRoleLocatorHelper.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      IRoleLocator __result = null;
      __result = me.getRoleLocator (context);
      out = rh.createReply();
      IRoleLocatorHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getRoleLocator_static

  public static org.omg.CORBA.portable.OutputStream _getRoleFactory_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Same pattern, returning the role factory reference through IRoleFactoryHelper.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      IRoleFactory __result = null;
      __result = me.getRoleFactory (context);
      out = rh.createReply();
      IRoleFactoryHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getRoleFactory_static

  public static org.omg.CORBA.portable.OutputStream _getRoleManager_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Same pattern, returning the role manager reference through IRoleManagerHelper.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      IRoleManager __result = null;
      __result = me.getRoleManager (context);
      out = rh.createReply();
      IRoleManagerHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getRoleManager_static

  public static org.omg.CORBA.portable.OutputStream _getResourceTypeManager_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Same pattern, returning the resource type manager reference through
    // IResourceTypeManagerHelper.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      IResourceTypeManager __result = null;
      __result = me.getResourceTypeManager (context);
      out = rh.createReply();
      IResourceTypeManagerHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getResourceTypeManager_static

  public static org.omg.CORBA.portable.OutputStream _getFederatedNames_static(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations me)
  {
    // Two arguments are read here. For example, a request for two uuids is decoded as the context,
    // then a length-prefixed list of two strings, and the reply is the federated name list
    // returned for them.
    org.omg.CORBA.portable.OutputStream out = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext context = com.prilenor.one.common.idl.IRequestContextHelper.read (in);
      String[] uuids = null;
      uuids = com.prilenor.one.common.idl.IUuidListHelper.read (in);
      com.prilenor.one.common.idl.IFederatedName[] __result = null;
      __result = me.getFederatedNames (context, uuids);
      out = rh.createReply();
      com.prilenor.one.common.idl.IFederatedNameListHelper.write (out, __result);
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      out = rh.createExceptionReply ();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out, ex);
    }
    return out;
  } // _getFederatedNames_static

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:com/prilenor/one/services/authorization/idl/IAuthorizationService:1.0", 
    "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0", 
    "IDL:com/prilenor/one/common/idl/IIdentity:1.0", 
    "IDL:com/prilenor/one/services/idl/IResource:1.0", 
    "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0", 
    "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns a copy of the six repository ids, with this interface first and then its base
    // interfaces, so callers cannot change the shared array.
    return (String[])__ids.clone ();
  }

  /**
   * Public and static so that skeletons of derived interfaces can merge these entries into their
   * own tables. The keys are IDL operation names and the values are the matching _X_static
   * methods.
   */
  public static void _IAuthorizationService_init_hash (java.util.HashMap intf)
  {
    // The parameter types (InputStream, ResponseHandler, IAuthorizationServiceOperations) must
    // match the skeleton signatures exactly, or getDeclaredMethod fails. Each Class is looked up
    // once and then cached in a static field.
    Class[] args = new Class[] { inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, authorizationServiceOperationsClass == null ? (authorizationServiceOperationsClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations")) : authorizationServiceOperationsClass };

    try
    {
      // The method is looked up on IAuthorizationServicePOA by name, so renaming a skeleton method
      // without updating this string turns the lookup into BAD_OPERATION during class
      // initialisation.
      intf.put("getAuthorizationServiceInfo", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getAuthorizationServiceInfo_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try
    {
      intf.put("getRoleLocator", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getRoleLocator_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try
    {
      intf.put("getRoleFactory", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getRoleFactory_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try
    {
      intf.put("getRoleManager", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getRoleManager_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try
    {
      intf.put("getResourceTypeManager", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getResourceTypeManager_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

    try
    {
      intf.put("getFederatedNames", (authorizationServicePOAClass == null ? (authorizationServicePOAClass = classForName("com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA")) : authorizationServicePOAClass).getDeclaredMethod("_getFederatedNames_static", args)); 
    } catch( NoSuchMethodException ex ) {
      throw new org.omg.CORBA.BAD_OPERATION();
    }

  } // _IAuthorizationService_init_hash

  // loads a class by name, turning a missing class into NoClassDefFoundError
  static Class classForName(String className) {
      // Class.forName here uses the loader of this class.
      try {
          return Class.forName(className);
      }
      catch (ClassNotFoundException ex) {
        throw new NoClassDefFoundError(ex.getMessage());
      }
  } // classForName

  /**
   * The cached Class fields have no initialiser on purpose. An explicit "= null" would run after
   * the static block and wipe the values cached while the table was being filled.
   */
  static Class inputStreamClass;

  static Class responseHandlerClass;

  static Class authorizationServiceOperationsClass;

  static Class authorizationServicePOAClass;

}
