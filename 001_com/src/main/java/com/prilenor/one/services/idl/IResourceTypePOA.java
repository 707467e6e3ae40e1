/*
 * Server-side skeleton that turns incoming requests into calls on an IResourceTypeOperations
 * implementation. A static table maps each operation name to a static handler found by reflection.
 * The class initializer fills it with the identity operations first, then the six resource-type
 * ones. _invoke looks the name up, calls the handler with the request stream, the response handler
 * and this servant, and returns the reply stream the handler built. Each handler calls the target,
 * asks the ResponseHandler for a reply and writes the result with the matching helper or
 * primitive.
 */
package com.prilenor.one.services.idl;

public abstract class IResourceTypePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.idl.IResourceTypeOperations, com.prilenor.one.common.idl.IIdentityOperations
{
  /**
   * Shared by every instance; filled once during class initialization and only read afterwards by
   * _invoke.
   */
  static private final java.util.HashMap _IResourceType_hashtable = new java.util.HashMap();
  static
  {
    try
    {
        // Identity entries go in first, so a resource-type entry with the same name would replace
        // them, because HashMap.put overwrites.
        com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IResourceType_hashtable);
      IResourceTypePOA._IResourceType_init_hash(_IResourceType_hashtable);
    }
    catch (Exception e)
    {
      // A failure here is only printed and the class still loads; any operation left out of the
      // table is then rejected by _invoke with BAD_OPERATION.
      e.printStackTrace();
    }
  } 

  static public void _IResourceType_init_hash(java.util.HashMap _IResourceType_hashtable)
  {
    // Every handler has this same parameter list, and getDeclaredMethod needs it to find the
    // handler; each Class is loaded on first use and cached in the static fields below.
    java.lang.Class[] parmtypes = new java.lang.Class[]
    { 
        (inputStreamClass == null ? inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream") : inputStreamClass), 
        (responseHandlerClass == null ? responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler") : responseHandlerClass), 
        (resourceTypeOperationsClass == null ? resourceTypeOperationsClass = loadClass("com.prilenor.one.services.idl.IResourceTypeOperations") : resourceTypeOperationsClass)
    };

    try
    {
      // Maps the operation name to its static handler; a handler that cannot be found becomes
      // BAD_OPERATION, which stops the rest of the table from being filled.
      _IResourceType_hashtable.put("getInfo", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_getInfo_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _IResourceType_hashtable.put("getMethods", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_getMethods_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _IResourceType_hashtable.put("getInternalName", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_getInternalName_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _IResourceType_hashtable.put("getKind", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_getKind_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _IResourceType_hashtable.put("isAccessControlled", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_isAccessControlled_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
    try
    {
      _IResourceType_hashtable.put("getObjectPermission", 
        (resourceTypePOAClass == null ? resourceTypePOAClass = loadClass("com.prilenor.one.services.idl.IResourceTypePOA") : resourceTypePOAClass).getDeclaredMethod("_getObjectPermission_static", parmtypes));
    }
    catch (NoSuchMethodException e)
    {
      throw new org.omg.CORBA.BAD_OPERATION();
    }
  }

  //  Needed for loading the static class objects in _IResourceType_init_hash().
  static java.lang.Class inputStreamClass = null; 
  static java.lang.Class responseHandlerClass = null; 
  static java.lang.Class resourceTypeOperationsClass = null; 
  static java.lang.Class resourceTypePOAClass = null; 

  /**
   * Narrows the object reference for this servant to the IResourceType interface.
   */
  public com.prilenor.one.services.idl.IResourceType _this() 
  {
    return IResourceTypeHelper.narrow(
    super._this_object());
  }

  /**
   * Same as above, but the reference is obtained through the given ORB.
   */
  public com.prilenor.one.services.idl.IResourceType _this(org.omg.CORBA.ORB orb) 
  {
    return IResourceTypeHelper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
  {
    // The handlers are static, so this servant is passed as the third argument to act as the
    // call's target.
    Object args[] = new Object[] { _input, handler, this };
      Object method_obj = (java.lang.reflect.Method)_IResourceType_hashtable.get(method);
      // An operation name missing from the table is rejected before any reflection takes place.
      if (method_obj == null)
        throw new org.omg.CORBA.BAD_OPERATION();
      else
      {
        Object result = null;
        try
        {
          // The receiver is ignored because the handlers are static; the real target travels in
          // args.
          result = ((java.lang.reflect.Method)method_obj).invoke( this, args );
        }
        catch (java.lang.reflect.InvocationTargetException e)
        {
          // Unwraps the exception raised inside the handler or servant, so the caller sees it
          // directly rather than the reflection wrapper.
          throw (RuntimeException)e.getTargetException();
        }
        catch (java.lang.IllegalAccessException e)
        {
          // A handler that cannot be accessed is reported to the client as BAD_OPERATION.
          throw new org.omg.CORBA.BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream)result;
      }
  }

  public static org.omg.CORBA.portable.OutputStream _getInfo_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    com.prilenor.one.services.idl.IResourceTypeInfo _result = target.getInfo();
    // getInfo takes no arguments, so _input is not read; the reply is created only after the
    // target returns, so an exception from the target leaves no reply stream.
    _output = handler.createReply();;
    com.prilenor.one.services.idl.IResourceTypeInfoHelper.write (_output, _result);
    return _output;
  }


  public static org.omg.CORBA.portable.OutputStream _getMethods_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    com.prilenor.one.services.authorization.idl.IMethod[] _result = target.getMethods();
    _output = handler.createReply();;
    // Encoded with the method-list helper, the same encoding used for the methods member of
    // IResourceTypeInfo.
    com.prilenor.one.services.idl.IMethodListHelper.write (_output, _result);
    return _output;
  }


  public static org.omg.CORBA.portable.OutputStream _getInternalName_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    String _result = target.getInternalName();
    _output = handler.createReply();;
    // The name is written through the string helper rather than write_string, matching the
    // internalName member of the struct.
    com.prilenor.one.services.idl.IStringHelper.write (_output, _result);
    return _output;
  }


  public static org.omg.CORBA.portable.OutputStream _getKind_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    int _result = target.getKind();
    _output = handler.createReply();;
    // A Java int is written as a 32-bit CORBA long.
    _output.write_long (_result);
    return _output;
  }


  public static org.omg.CORBA.portable.OutputStream _isAccessControlled_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    boolean _result = target.isAccessControlled();
    _output = handler.createReply();;
    // Written as a single CORBA boolean.
    _output.write_boolean (_result);
    return _output;
  }


  public static org.omg.CORBA.portable.OutputStream _getObjectPermission_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.idl.IResourceTypeOperations target)
  {
    org.omg.CORBA.portable.OutputStream _output = null;
    // read (no params)
    
    // operation call
    com.prilenor.one.services.authorization.idl.IObjectPermission _result = target.getObjectPermission();
    _output = handler.createReply();;
    // The permission goes through its own helper, so the reply layout is whatever that helper
    // writes.
    com.prilenor.one.services.idl.IObjectPermissionHelper.write (_output, _result);
    return _output;
  }

  /**
   * Lists the repository ids this servant supports, the most derived first; poa and objectId are
   * not consulted.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[]
    {
      "IDL:com/prilenor/one/services/idl/IResourceType:1.0",
      "IDL:com/prilenor/one/common/idl/IIdentity:1.0"
    };
  } // _all_interfaces

  static java.lang.Class loadClass(String className)
  {
    try
    {
      // Uses the caller's class loader; a class that is not found becomes NoClassDefFoundError
      // carrying the original message.
      return java.lang.Class.forName(className); 
    }
    catch(java.lang.ClassNotFoundException ex)
    {
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }
  } // loadClass

} // class IResourceTypePOA
