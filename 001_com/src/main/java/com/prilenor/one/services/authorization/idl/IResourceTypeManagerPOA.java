/*
 * Server-side skeleton for IResourceTypeManager. The ORB calls _invoke with an operation name,
 * which a static map turns into a static skeleton method found by reflection. Each skeleton reads
 * the arguments from the request stream in signature order and calls the servant through
 * IResourceTypeManagerOperations. It then writes either a normal reply with the result or an
 * exception reply carrying IBaseException. The map is filled once, when the class is initialized,
 * so the skeleton method names and parameter lists must match what _IResourceTypeManager_init_hash
 * looks up.
 */
package com.prilenor.one.services.authorization.idl;

// Менеджер типов ресурсов
public abstract class IResourceTypeManagerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IResourceTypeManagerOperations
{
  /**
   * Keys are operation names as they arrive in a request; values are the Method objects of the
   * static skeletons.
   */
  private static java.util.HashMap _IResourceTypeManager_hashtable = new java.util.HashMap ();

  static
  {
    try{
      // Exceptions here are printed, not thrown. If a lookup fails, its operation and any after it
      // stay out of the map, and later calls to them end in BAD_OPERATION.
      com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA._IResourceTypeManager_init_hash (_IResourceTypeManager_hashtable);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
  }

  /**
   * Class caches used by the init routine. They have no initializer, so values set while the
   * static block runs are not reset afterwards.
   */
  static java.lang.Class inputStreamClass;
  static java.lang.Class responseHandlerClass;
  static java.lang.Class operationsClass;
  static java.lang.Class poaClass;

  public IResourceTypeManager _this ()
  {
    return IResourceTypeManagerHelper.narrow (_this_object ());
  }

  public IResourceTypeManager _this (org.omg.CORBA.ORB orb)
  {
    return IResourceTypeManagerHelper.narrow (_this_object (orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh)
  {
    // The three arguments line up with every skeleton's parameters: request stream, response
    // handler, and this servant as the operations target.
    Object argArray[] = new Object []{_is, rh, this};

    java.lang.reflect.Method m = (java.lang.reflect.Method)_IResourceTypeManager_hashtable.get(method);

    if (m == null)
        throw new org.omg.CORBA.BAD_OPERATION();

    org.omg.CORBA.portable.OutputStream out = null;
    
    try{
        out =(org.omg.CORBA.portable.OutputStream)m.invoke(this, argArray);
    }
    catch(java.lang.reflect.InvocationTargetException ite){
        // An exception thrown inside a skeleton is unwrapped, so the ORB sees the original
        // exception instead of the reflection wrapper.
        throw (java.lang.RuntimeException)ite.getTargetException();
    }
    catch(java.lang.IllegalAccessException ex){
        throw new org.omg.CORBA.BAD_OPERATION();
    }
    return out;
  } 

  // возвращает информацию о типе ресурса
   
  public static org.omg.CORBA.portable.OutputStream _getResourceTypeById_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, IResourceTypeManagerOperations target)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    com.prilenor.one.services.idl.IResourceTypeInfo $result = null;
    com.prilenor.one.common.idl.IRequestContext requestContext = null;
    String resourceTypeId = null;
    try{
        // Arguments are read in the order they appear in the operation's signature; reading them
        // in another order would misparse the request.
        requestContext = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (_is);
        resourceTypeId = com.prilenor.one.services.authorization.idl.IUuidHelper.read (_is);
        $result = target.getResourceTypeById (requestContext, resourceTypeId);
        // The reply stream is created only after the servant returns. An IBaseException thrown by
        // the servant therefore yields an exception reply instead.
        $out = rh.createReply();
        com.prilenor.one.services.authorization.idl.IResourceTypeInfoHelper.write ($out, $result);
    }catch(com.prilenor.one.common.idl.IBaseException ex){
        $out = rh.createExceptionReply();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write($out, ex);
    }
    return $out;
  } 

  // возвращает список типов ресурсов
   
  public static org.omg.CORBA.portable.OutputStream _getResourceTypeList_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler rh, IResourceTypeManagerOperations target)
  {
    org.omg.CORBA.portable.OutputStream $out = null;
    com.prilenor.one.services.idl.IResourceTypeInfo[] $result = null;
    com.prilenor.one.common.idl.IRequestContext requestContext = null;
    int resourceTypeVersion = (int)0;
    try{
        requestContext = com.prilenor.one.services.authorization.idl.IRequestContextHelper.read (_is);
        // The version arrives as an IDL long, a signed 32-bit value that matches the Java int
        // parameter.
        resourceTypeVersion = _is.read_long ();
        $result = target.getResourceTypeList (requestContext, resourceTypeVersion);
        $out = rh.createReply();
        com.prilenor.one.services.authorization.idl.IResourceTypeInfoListHelper.write ($out, $result);
    }catch(com.prilenor.one.common.idl.IBaseException ex){
        $out = rh.createExceptionReply();
        com.prilenor.one.common.idl.IBaseExceptionHelper.write($out, ex);
    }
    return $out;
  } 

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] obj_id)
  {
    return new String[] {"IDL:com/prilenor/one/services/authorization/idl/IResourceTypeManager:1.0"};
  }

  public static void _IResourceTypeManager_init_hash(java.util.HashMap map){
      // Both skeletons take the same three parameter types, so one array serves both lookups.
      java.lang.Class[] paramTypes = new java.lang.Class[3];
      paramTypes[0] =inputStreamClass == null ? inputStreamClass = com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA.lookupClass("org.omg.CORBA.portable.InputStream") : inputStreamClass;
      paramTypes[1] =responseHandlerClass == null ? responseHandlerClass = com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA.lookupClass("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass;
      paramTypes[2] =operationsClass == null ? operationsClass = com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA.lookupClass("com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations") : operationsClass;
      try{
        map.put("getResourceTypeById",(poaClass == null ? poaClass = com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA.lookupClass("com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA") : poaClass).getDeclaredMethod("_getResourceTypeById_static",paramTypes));
      }catch(NoSuchMethodException ex){
        throw new org.omg.CORBA.BAD_OPERATION();

      }
      try{
        map.put("getResourceTypeList",(poaClass == null ? poaClass = com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA.lookupClass("com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOA") : poaClass).getDeclaredMethod("_getResourceTypeList_static",paramTypes));
      }catch(NoSuchMethodException ex){
        throw new org.omg.CORBA.BAD_OPERATION();

      }
  }
 static java.lang.Class lookupClass(String clname){
    try{
        return java.lang.Class.forName(clname);
    }catch(ClassNotFoundException ex){
        // A missing class becomes NoClassDefFoundError. That is an Error, so the static block's
        // catch of Exception does not stop it.
        throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
}
} // class IResourceTypeManagerPOA
