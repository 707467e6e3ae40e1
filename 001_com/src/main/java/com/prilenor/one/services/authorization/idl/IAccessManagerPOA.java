/*
 * Server-side dispatcher that turns incoming CORBA requests for the access manager interface into
 * calls on an IAccessManagerOperations implementation. When the class loads, a map is filled from
 * each operation name to a reflective handle on a matching static handler method. _invoke looks up
 * the requested name, calls that handler with the request stream, the response handler and this
 * servant, and returns the reply stream it produces. Each handler reads its arguments in a fixed
 * order, calls the operation, and writes either a normal reply with any result or an exception
 * reply carrying an IBaseException.
 */
package com.prilenor.one.services.authorization.idl;

/*
  Acess Manager Interface for the Services Module.
  This Interface manipulates access on the objects
  that are accessible to Requesters.
*/
public abstract class IAccessManagerPOA extends org.omg.PortableServer.Servant
 implements com.prilenor.one.services.authorization.idl.IAccessManagerOperations, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Declared above the static block because static initializers run in textual order; placed below
   * it, the map would still be null when the block fills it.
   */
  private static java.util.HashMap _IAccessManager_hashtable = new java.util.HashMap ();
  static
  {
    // Any Exception from filling the table is printed and not rethrown, so the class still loads;
    // operations without an entry then reach the BAD_OPERATION branch in _invoke.
    try { _IAccessManager_init_hash (_IAccessManager_hashtable); } catch (Exception e) {e.printStackTrace();}
  }

  /**
   * These four fields have no initializer, so the classes cached while the static block runs are
   * not reset afterwards; a null value means the class has not been loaded yet.
   */
  static Class inputStreamClass;
  static Class responseHandlerClass;
  static Class operationsClass;
  static Class poaClass;

  /**
   * Both versions narrow the reference that the servant base class supplies into the typed
   * interface; the second passes the given ORB to that lookup.
   */
  public com.prilenor.one.services.authorization.idl.IAccessManager _this() 
  {
    return com.prilenor.one.services.authorization.idl.IAccessManagerHelper.narrow(_this_object());
  }

  public com.prilenor.one.services.authorization.idl.IAccessManager _this(org.omg.CORBA.ORB orb) 
  {
    return com.prilenor.one.services.authorization.idl.IAccessManagerHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke ( String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
  {
    // The order must match the handler signatures (stream, response handler, operations); passing
    // this as the operations object means the tie subclass forwards each call to its delegate.
    Object[] _invoke_args = new Object[]{in, rh, this};
    // The key is the operation name exactly as the client sent it, so "getRoleMask" selects
    // _getRoleMask_static.
    java.lang.reflect.Method meth = (java.lang.reflect.Method) _IAccessManager_hashtable.get(method);
    // Names that are not in the table are refused with a CORBA system exception instead of a null
    // dereference.
    if (meth == null)
      throw new org.omg.CORBA.BAD_OPERATION();
    Object returnVal = null;
    try
    {
      // The handlers are static, so reflection ignores the receiver argument and the servant
      // reaches the handler only through the third element of the argument array.
      returnVal = meth.invoke (this, _invoke_args );
    }
    catch (java.lang.reflect.InvocationTargetException ex)
    {
      // The exception thrown inside the handler is unwrapped from the reflection wrapper and
      // rethrown, so a system exception raised while reading the stream reaches the ORB itself.
      throw (RuntimeException) ex.getTargetException();
    }
    catch (java.lang.IllegalAccessException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    // The handler has already filled the reply stream, so it is only cast and handed back to the
    // ORB.
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }

  /**
   * Reads the request context and then the role mask uuid, in the order the client writes them,
   * and returns the role mask info as the reply body. Only IBaseException becomes an exception
   * reply; any other exception propagates out through _invoke.
   */
  public static org.omg.CORBA.portable.OutputStream _getRoleMask_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      String _rmUuid = com.prilenor.one.services.authorization.idl.IUuidHelper.read (in);
      com.prilenor.one.services.authorization.idl.IRoleMaskInfo returnValue = _operations.getRoleMask (_rc, _rmUuid);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.write (out, returnValue);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      // The exception reply must be created before the exception is written, so the client reads
      // it as a user exception and not as a result.
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Reads the context and uuid, then sends an empty normal reply because the delete operation has
   * no result.
   */
  public static org.omg.CORBA.portable.OutputStream _deleteRoleMask_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      String _rmUuid = com.prilenor.one.services.authorization.idl.IUuidHelper.read (in);
      _operations.deleteRoleMask (_rc, _rmUuid);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * The role mask info struct follows the context in the request and is read whole before the
   * operation is called, so the reply is empty on success.
   */
  public static org.omg.CORBA.portable.OutputStream _setRoleMask_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      com.prilenor.one.services.authorization.idl.IRoleMaskInfo _roleMaskInfo = com.prilenor.one.services.authorization.idl.IRoleMaskInfoHelper.read (in);
      _operations.setRoleMask (_rc, _roleMaskInfo);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Reads an array of uuids and returns the operation's byte array unchanged as the reply body.
   */
  public static org.omg.CORBA.portable.OutputStream _getPermMaskRoles_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      String _vmUuid[] = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (in);
      byte _byteStream[] = _operations.getPermMaskRoles (_rc, _vmUuid);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IByteStreamHelper.write (out, _byteStream);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Reads a uuid list and replies with one permission array; the number of entries is whatever the
   * operation returns.
   */
  public static org.omg.CORBA.portable.OutputStream _getPermissions_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      String _objUuid[] = com.prilenor.one.services.authorization.idl.IUuidListHelper.read (in);
      com.prilenor.one.services.authorization.idl.IObjectPermission __result[] = null;
      __result = _operations.getPermissions (_rc, _objUuid);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IObjectPermissionListHelper.write (out,__result);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Only the request context is read, so the client must not send further arguments for this
   * operation.
   */
  public static org.omg.CORBA.portable.OutputStream _getAllTypePermissions_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      com.prilenor.one.services.authorization.idl.IObjectPermission __result[] = null;
      __result = _operations.getAllTypePermissions (_rc);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IObjectPermissionListHelper.write (out,__result);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Reads a full permission list from the request and replies with no body once the change call
   * returns.
   */
  public static org.omg.CORBA.portable.OutputStream _changePermissions_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      com.prilenor.one.services.authorization.idl.IObjectPermission objPermList[] = com.prilenor.one.services.authorization.idl.IObjectPermissionListHelper.read (in);
      _operations.changePermissions (_rc, objPermList);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Reads one accessor uuid and writes the returned accessor info array using the list helper,
   * which prefixes it with its length.
   */
  public static org.omg.CORBA.portable.OutputStream _getAdminResourcesAccess_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      String _accessorUuid = com.prilenor.one.services.authorization.idl.IUuidHelper.read (in);
      com.prilenor.one.services.authorization.idl.IAccessorInfo __result[] = null;
      __result = _operations.getAdminResourcesAccess (_rc, _accessorUuid);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IAccessorInfoListHelper.write (out,__result);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * Takes only the request context and replies with the operation's byte array.
   */
  public static org.omg.CORBA.portable.OutputStream _getSystemRolesParents_static (org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh, com.prilenor.one.services.authorization.idl.IAccessManagerOperations _operations)
  {
    Object returnVal = null;
    try
    {
      com.prilenor.one.common.idl.IRequestContext _rc = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (in);
      byte __result[] = null;
      __result = _operations.getSystemRolesParents (_rc);
      org.omg.CORBA.portable.OutputStream out = rh.createReply();
      com.prilenor.one.services.authorization.idl.IByteStreamHelper.write (out,__result);
      returnVal = out;
    }
    catch (com.prilenor.one.common.idl.IBaseException ex)
    {
      org.omg.CORBA.portable.OutputStream out = rh.createExceptionReply();
      com.prilenor.one.common.idl.IBaseExceptionHelper.write (out,ex);
      returnVal = out;
    }
    return (org.omg.CORBA.portable.OutputStream) returnVal;
  }


  /**
   * The same single repository id is returned whatever POA or object id is passed.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] {"IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0"};
  }

  /**
   * Builds the dispatch table by looking up one static handler for each of the nine operation
   * names. A handler whose parameter types differ from the shared array is not found, and its
   * lookup ends in BAD_OPERATION.
   */
  public static void _IAccessManager_init_hash (java.util.HashMap table)
  {
    // The parameter type array is shared by all nine lookups, and each class is loaded only if its
    // cache field is still null.
    Class oarray[] = new Class[] {inputStreamClass == null ? (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : inputStreamClass, responseHandlerClass == null ? (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, operationsClass == null ? (operationsClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerOperations")) : operationsClass };
    try
    {
      // A failed lookup throws before put runs, so the entries added before it stay in the table
      // and later ones are never added.
      table.put("getRoleMask", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getRoleMask_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("deleteRoleMask", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_deleteRoleMask_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("setRoleMask", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_setRoleMask_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("getPermMaskRoles", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getPermMaskRoles_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("getPermissions", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getPermissions_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("getAllTypePermissions", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getAllTypePermissions_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("changePermissions", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_changePermissions_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("getAdminResourcesAccess", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getAdminResourcesAccess_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      table.put("getSystemRolesParents", (poaClass == null ? (poaClass = loadClass("com.prilenor.one.services.authorization.idl.IAccessManagerPOA")) : poaClass).getDeclaredMethod ("_getSystemRolesParents_static", oarray));
    }
    catch (NoSuchMethodException ex)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error and not
   * an Exception, so it escapes the catch in the static block and class initialization fails.
   */
  static Class loadClass(String className) {      
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // class IAccessManagerPOA
