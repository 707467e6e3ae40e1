/*
 * Server-side skeleton for the role factory: the ORB hands each incoming request to _invoke, which
 * looks up the operation name in a static map of reflected methods and calls the matching static
 * dispatcher. The map is filled once when the class loads, first with the role locator operations
 * and then with createRole. _createRole_static unmarshals the arguments, calls createRole on the
 * servant, and marshals either the returned id or an IBaseException reply. Subclasses, such as the
 * tie, supply the operations themselves.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IRequestContext;

/**
 * Manages services interface for the role factory service.
 * The role factory service allows the creation of roles.
 */

public abstract class IRoleFactoryPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, IRoleFactoryOperations, IRoleLocatorOperations
{
    /**
     * Maps operation names to static dispatcher methods; it is written only during class
     * initialization and is read afterwards by _invoke.
     */
    private static java.util.HashMap _IRoleFactory_hashtable = new java.util.HashMap();

    static
    {
        try
        {
            // Locator entries go in first, so a factory entry put under the same name would
            // replace the locator's.
            IRoleLocatorPOA._IRoleLocator_init_hash(_IRoleFactory_hashtable);
            _IRoleFactory_init_hash(_IRoleFactory_hashtable);
        }
        catch (Exception e)
        {
            // An Exception thrown while filling the map is only printed, which leaves the map
            // partial, so unregistered operations later fail in _invoke with BAD_OPERATION.
            e.printStackTrace();
        }
    }

    public IRoleFactory _this()
    {
        return IRoleFactoryHelper.narrow(_this_object());
    }

    public IRoleFactory _this(final org.omg.CORBA.ORB orb)
    {
        return IRoleFactoryHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName,
                                                       org.omg.CORBA.portable.InputStream in,
                                                       org.omg.CORBA.portable.ResponseHandler rh)
    {
        // Every dispatcher takes the stream, the response handler and the servant, in this order,
        // matching the parameter list registered in _IRoleFactory_init_hash.
        java.lang.Object[] ___params = new java.lang.Object[3];
        ___params[0] = in;
        ___params[1] = rh;
        ___params[2] = this;

        java.lang.reflect.Method method = (java.lang.reflect.Method) _IRoleFactory_hashtable.get(opName);
        if (method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        java.lang.Object ___result = null;
        try
        {
            // The dispatchers are static, so the receiver argument is ignored and the servant
            // reaches them as the third parameter.
            ___result = method.invoke(this, ___params);
        }
        catch (java.lang.reflect.InvocationTargetException ex)
        {
            // _createRole_static already turns IBaseException into an exception reply, so what
            // arrives here is unwrapped and rethrown as a RuntimeException.
            throw (RuntimeException) ex.getTargetException();
        }
        catch (java.lang.IllegalAccessException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream) ___result;
    }

    public static org.omg.CORBA.portable.OutputStream _createRole_static(
            org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh,
            IRoleFactoryOperations obj)
    {
        org.omg.CORBA.portable.OutputStream out = null;

        try
        {
            // Arguments come off the stream in createRole's parameter order, context first;
            // reading them in another order would misparse the request.
            IRequestContext iRequestContext = IRequestContextHelper.read(in);
            IRoleHolder iRole = IRoleHolderHelper.read(in);

            java.lang.String result;
            result = obj.createRole(iRequestContext, iRole);

            // The reply is created only after createRole returns, so a failure yields an exception
            // reply instead of a half-written normal one.
            out = rh.createReply();
            IUuidHelper.write(out, result);

            return out;
        }
        catch (IBaseException ex)
        {
            out = rh.createExceptionReply();
            IBaseExceptionHelper.write(out, ex);
            return out;
        }
    }

    public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objid)
    {
        // Lists the factory id first and the inherited locator id second; the first matches
        // IRoleFactoryHelper.id().
        return new java.lang.String[]
                {"IDL:com/prilenor/one/services/authorization/idl/IRoleFactory:1.0",
                 "IDL:com/prilenor/one/services/authorization/idl/IRoleLocator:1.0"};
    } // _all_interfaces()

    public static void _IRoleFactory_init_hash(java.util.HashMap hash)
    {
        // Class objects are loaded once and cached in the static fields below; the three entries
        // must match _createRole_static's parameter types exactly, or getDeclaredMethod throws.
        java.lang.Class[] _IRoleFactory_createRole_argument_list =
                new java.lang.Class[]{
                        (inputStreamClass = (inputStreamClass == null ? loadClass("org.omg.CORBA.portable.InputStream")
                                : inputStreamClass)),
                        (responseHandlerClass = (responseHandlerClass == null ? loadClass("org.omg.CORBA.portable.ResponseHandler")
                                : responseHandlerClass)),
                        (operationsClass = (operationsClass == null ? loadClass("com.prilenor.one.services.authorization.idl.IRoleFactoryOperations")
                                : operationsClass))
                };

        try
        {
            hash.put("createRole",
                     ((pOAClass = (pOAClass == null ? loadClass(
                             "com.prilenor.one.services.authorization.idl.IRoleFactoryPOA")
                             : pOAClass))
                             .getDeclaredMethod("_createRole_static",
                                                _IRoleFactory_createRole_argument_list)));
        }
        catch (java.lang.NoSuchMethodException ex)
        {
            // A missing dispatcher surfaces as BAD_OPERATION, which the static initializer catches
            // and prints.
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    static java.lang.Class inputStreamClass;
    static java.lang.Class loadClass(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // NoClassDefFoundError is an Error, so it passes through the static initializer's
            // catch of Exception and fails class initialization.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    static java.lang.Class responseHandlerClass;
    static java.lang.Class operationsClass;
    static java.lang.Class pOAClass;
} // class IRoleFactoryPOA
