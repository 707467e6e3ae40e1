/*
 * Serves remote calls to the two configuration getters on the server side. The ORB hands each
 * request's operation name to _invoke, which looks up a reflective Method in a static table filled
 * once when the class loads. It then calls the matching static skeleton with the request stream,
 * the response handler and this servant. Each skeleton calls the getter a subclass implements and
 * writes either the result or a declared IBaseException into the reply stream it returns. The
 * Class fields used to build the table are filled lazily and shared by all instances.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class IAppConfigPOA extends Servant
        implements InvokeHandler, IAppConfigOperations {
    /**
     * Maps an operation name such as getProductConfig to its static skeleton; written only during
     * class initialization and read on every request.
     */
    private static HashMap _IAppConfig_hashtable;

    static {
        // An Exception here is only printed, so the class still loads, but any operation left out
        // of the table then fails in _invoke with BAD_OPERATION; an Error from loadClass is not
        // caught by this handler.
        try {
            _IAppConfig_hashtable = new HashMap();
            _IAppConfig_init_hash(_IAppConfig_hashtable);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Narrows the reference that the servant obtains for itself from its POA, so callers get a
     * typed IAppConfig instead of a plain CORBA object.
     */
    public IAppConfig _this() {
        return IAppConfigHelper.narrow(_this_object());
    }

    public IAppConfig _this(ORB orb) {
        return IAppConfigHelper.narrow(_this_object(orb));
    }

    @SuppressWarnings("unused")
    public OutputStream _invoke(String method, InputStream _in,
                                ResponseHandler ResponseHandler) {
        Object servant = this;
        // The order must match the parameter types registered in the table: request stream,
        // response handler, then this servant acting as the operations object.
        Object args[] = {_in, ResponseHandler, servant};
        Method jmethod = null;
        Object ret = null;

        /*
         * To get the Method object associated with the string name of the method
         */
        jmethod = (Method) _IAppConfig_hashtable.get(method);
        // An operation name that is not in the table, for example a misspelled name from a client,
        // is reported to the caller as BAD_OPERATION.
        if (jmethod == null)
            throw new BAD_OPERATION();
        try {
            // The skeletons are static, so the receiver passed here is ignored and only args reach
            // the method.
            ret = jmethod.invoke(servant, args);
        } catch (InvocationTargetException ex) {
            // Unwraps what the skeleton threw so the ORB sees the exception itself and not the
            // reflection wrapper; a declared IBaseException never gets here because the skeleton
            // already turns it into an exception reply.
            throw (RuntimeException) ex.getTargetException();
        } catch (IllegalAccessException ex) {
            throw new BAD_OPERATION();
        }
        // Either a normal reply or an exception reply, whichever the skeleton filled.
        return (OutputStream) ret;
    }

    /**
     * Skeleton for getProductConfig: the operation takes no arguments, so _in is never read. A
     * result is written into a normal reply, an IBaseException into an exception reply, and any
     * other exception propagates up to _invoke.
     */
    @SuppressWarnings("unused")
    public static OutputStream _getProductConfig_static(InputStream _in,
                                                        ResponseHandler ResponseHandler,
                                                        IAppConfigOperations servant) {
        IProductConfig __result = null;
        try {
            __result = servant.getProductConfig();
            /*
             * Create reply stream
             */
            OutputStream _out = ResponseHandler.createReply();
            IProductConfigHelper.write(_out, __result);
            return _out;
        } catch (IBaseException _ex0) {
            OutputStream _out = ResponseHandler.createExceptionReply();
            IBaseExceptionHelper.write(_out, _ex0);
            return _out;
        }
    }

    /**
     * Same reply pattern as the product skeleton, but marshals an ILaunchTemplateConfig.
     */
    @SuppressWarnings("unused")
    public static OutputStream _getLaunchTemplateConfig_static(InputStream _in,
                                                               ResponseHandler ResponseHandler,
                                                               IAppConfigOperations servant) {
        ILaunchTemplateConfig __result = null;
        try {
            __result = servant.getLaunchTemplateConfig();
            /*
             * Create reply stream
             */
            OutputStream _out = ResponseHandler.createReply();
            ILaunchTemplateConfigHelper.write(_out, __result);
            return _out;
        } catch (IBaseException _ex0) {
            OutputStream _out = ResponseHandler.createExceptionReply();
            IBaseExceptionHelper.write(_out, _ex0);
            return _out;
        }
    }

    /**
     * Returns the single repository id this servant implements; the ORB uses it to answer type
     * queries such as _is_a.
     */
    public String[] _all_interfaces(POA poa, byte[] oid) {
        return new String[] { "IDL:com/prilenor/one/services/globalservicemanager/idl/IAppConfig:1.0" };
    }

    /**
     * getDeclaredMethod needs exact parameter types, so args must match every skeleton signature
     * (InputStream, ResponseHandler, IAppConfigOperations); otherwise the lookup throws
     * NoSuchMethodException and this method throws BAD_OPERATION.
     */
    @SuppressWarnings({"DuplicateCondition", "unused", "ThrowableInstanceNeverThrown"})
    public static void _IAppConfig_init_hash(HashMap ht) {
        Class args[] = {
                (inputStreamClass == null ? (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : inputStreamClass),
                (responseHandlerClass == null ? (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass),
                (appConfigOperationsClass == null ? (appConfigOperationsClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppConfigOperations")) : appConfigOperationsClass)};
        try {
            ht.put(
                    "getProductConfig",
                    (appConfigPoaClass == null ? (appConfigPoaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppConfigPOA")) : appConfigPoaClass).getDeclaredMethod(
                            "_getProductConfig_static", args));
        } catch (NoSuchMethodException NoSuchMethodError) {
            throw new BAD_OPERATION();
        }

        try {
            ht.put(
                    "getLaunchTemplateConfig",
                    (appConfigPoaClass == null ? (appConfigPoaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppConfigPOA")) : appConfigPoaClass).getDeclaredMethod(
                            "_getLaunchTemplateConfig_static", args));
        } catch (NoSuchMethodException NoSuchMethodError) {
            throw new BAD_OPERATION();
        }

    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the call can sit inside the
     * field-caching expressions above.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ClassNotFoundException) {
            throw new NoClassDefFoundError(ClassNotFoundException.getMessage());
        }
    }

    /**
     * Cached Class objects, filled on first use by _IAppConfig_init_hash; the second registration
     * reuses the cached IAppConfigPOA class.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class appConfigOperationsClass;
    static Class appConfigPoaClass;
}
