/*
 * Server-side skeleton for the full authorization service. A request arrives at _invoke with an
 * operation name. The name is looked up in a static map from operation names to reflective Method
 * objects, and the method found is called on this servant with the request stream and response
 * handler. The map is filled once in the static initializer by the init_hash methods of each
 * inherited interface's skeleton, so operations from all parent interfaces dispatch through the
 * one table.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.BAD_OPERATION;

/**
 * Generated from IDL interface "IFullAuthorizationService".
 */

public abstract class IFullAuthorizationServicePOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IFullAuthorizationServiceOperations, IAuthorizationServiceOperations, IResourceCreatorOperations
{
    /**
     * Shared by every instance and filled only in the static block below; _invoke reads it without
     * synchronization.
     */
    private static java.util.HashMap _IFullAuthorizationService_hashtable;

    public IFullAuthorizationService _this()
    {
        // The result is narrowed, so it has the interface's own type rather than a bare CORBA
        // object.
        return IFullAuthorizationServiceHelper.narrow(_this_object());
    }

    public IFullAuthorizationService _this(org.omg.CORBA.ORB orb)
    {
        return IFullAuthorizationServiceHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream stream, org.omg.CORBA.portable.ResponseHandler rh)
    {
        // An operation name that no init_hash method registered raises BAD_OPERATION.
        java.lang.reflect.Method methodToInvoke = (java.lang.reflect.Method) _IFullAuthorizationService_hashtable.get(method);
        if (methodToInvoke == null)
        {
            throw new BAD_OPERATION();
        }
        // Each registered method takes the input stream, the response handler and the servant, in
        // that order, and returns the reply stream.
        java.lang.Object[] args =
        {
            stream, rh, this
        };
        java.lang.Object result = null;
        try
        {
            result = methodToInvoke.invoke(this, args);
        }
        catch (java.lang.reflect.InvocationTargetException exc)
        {
            // The exception thrown by the operation is rethrown unwrapped, so CORBA system and
            // user exceptions reach the ORB unchanged.
            throw (java.lang.RuntimeException) exc.getTargetException();
        }
        catch (java.lang.IllegalAccessException exc)
        {
            throw new BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream) result;
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
    {
        // Repository ids of this interface followed by all of its ancestors, eight in total; the
        // default Servant _is_a checks a requested id against this list.
        return new String[]
        {
            "IDL:com/prilenor/one/services/authorization/idl/IFullAuthorizationService:1.0", "IDL:com/prilenor/one/services/authorization/idl/IAuthorizationService:1.0", "IDL:com/prilenor/one/services/authorization/idl/IAccessManager:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/authorization/idl/IResourceCreator:1.0", "IDL:com/prilenor/one/services/authorization/idl/IRolePlayerManager:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
        };
    }

    public static void _IFullAuthorizationService_init_hash(java.util.HashMap hashtable)
    {

        // Each ternary resolves a class once and stores it in the static field, so later calls
        // reuse the cached Class.
        Class[] _IFullAuthorizationService_types =
        {
            inputStreamClass != null ? inputStreamClass : (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")), responseHandlerClass != null ? responseHandlerClass : (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")),
            fullAuthorizationServiceOperationsClass != null ? fullAuthorizationServiceOperationsClass : (fullAuthorizationServiceOperationsClass = classForName("com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations"))
        };
    }

    static java.lang.Class inputStreamClass;
    static java.lang.Class responseHandlerClass;

    static java.lang.Class fullAuthorizationServiceOperationsClass;

    /**
     * The parent skeletons' init_hash methods run against one shared map; when two register the
     * same operation name, the later call wins.
     */
    static
    {
        try
        {
            _IFullAuthorizationService_hashtable = new java.util.HashMap();
            com.prilenor.one.services.authorization.idl.IAuthorizationServicePOA._IAuthorizationService_init_hash(_IFullAuthorizationService_hashtable);
            _IFullAuthorizationService_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.services.authorization.idl.IAccessManagerPOA._IAccessManager_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.services.authorization.idl.IResourceCreatorPOA._IResourceCreator_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.services.authorization.idl.IRolePlayerManagerPOA._IRolePlayerManager_init_hash(_IFullAuthorizationService_hashtable);
            com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_IFullAuthorizationService_hashtable);
        }
        catch (Exception e)
        {
            // An Exception during setup is printed and not rethrown, so the map keeps whatever
            // entries were added before it failed.
            e.printStackTrace();
        }
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // An Error is thrown rather than an Exception, so a missing class is not caught by the
            // static block's catch (Exception).
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
