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

/**
 * Skeleton for IAppLocator. Subclasses supply the two operations. Requests are dispatched by name
 * through a reflective table filled once, when the class loads.
 */
public abstract class IAppLocatorPOA extends Servant
        implements InvokeHandler, IAppLocatorOperations {
    /**
     * Maps each IDL operation name to its static marshalling method. Only the static initializer
     * writes to it.
     */
    private static HashMap _IAppLocator_hashtable;

    static {
        // Exceptions during setup are only printed, so the class still loads. Operations missing
        // from the table are then refused with BAD_OPERATION.
        try {
            _IAppLocator_hashtable = new HashMap();
            _IAppLocator_init_hash(_IAppLocator_hashtable);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public IAppLocator _this() {
        return IAppLocatorHelper.narrow(_this_object());
    }

    public IAppLocator _this(ORB orb) {
        return IAppLocatorHelper.narrow(_this_object(orb));
    }

    @SuppressWarnings("unused")
    public OutputStream _invoke(String method, InputStream _in,
                                ResponseHandler ResponseHandler) {
        Object servant = this;
        // The order must match the _static parameter lists: input stream, response handler,
        // servant.
        Object args[] = {_in, ResponseHandler, servant};
        Method jmethod = null;
        Object ret = null;

        /*
         * To get the Method object associated with the string name of the method
         */
        jmethod = (Method) _IAppLocator_hashtable.get(method);
        // Unregistered operation names are answered with BAD_OPERATION.
        if (jmethod == null)
            throw new BAD_OPERATION();
        try {
            ret = jmethod.invoke(servant, args);
        } catch (InvocationTargetException ex) {
            // The target method's own exception is rethrown unwrapped, so the ORB sees it
            // directly.
            throw (RuntimeException) ex.getTargetException();
        } catch (IllegalAccessException ex) {
            throw new BAD_OPERATION();
        }
        return (OutputStream) ret;
    }

    /**
     * No arguments are read because the operation takes none. IBaseException is sent as an
     * exception reply; other exceptions propagate to _invoke.
     */
    @SuppressWarnings("unused")
    public static OutputStream _getProductLocator_static(InputStream _in,
                                                         ResponseHandler ResponseHandler,
                                                         IAppLocatorOperations servant) {
        IProductLocator __result = null;
        try {
            __result = servant.getProductLocator();
            /*
             * Create reply stream
             */
            OutputStream _out = ResponseHandler.createReply();
            IProductLocatorHelper.write(_out, __result);
            return _out;
        } catch (IBaseException _ex0) {
            OutputStream _out = ResponseHandler.createExceptionReply();
            IBaseExceptionHelper.write(_out, _ex0);
            return _out;
        }
    }

    @SuppressWarnings("unused")
    public static OutputStream _getLaunchTemplateLocator_static(InputStream _in,
                                                                ResponseHandler ResponseHandler,
                                                                IAppLocatorOperations servant) {
        ILaunchTemplateLocator __result = null;
        try {
            __result = servant.getLaunchTemplateLocator();
            /*
             * Create reply stream
             */
            OutputStream _out = ResponseHandler.createReply();
            ILaunchTemplateLocatorHelper.write(_out, __result);
            return _out;
        } catch (IBaseException _ex0) {
            OutputStream _out = ResponseHandler.createExceptionReply();
            IBaseExceptionHelper.write(_out, _ex0);
            return _out;
        }
    }

    /**
     * Returns the IAppLocator repository id regardless of POA or object id.
     */
    public String[] _all_interfaces(POA poa, byte[] oid) {
        return new String[]{"IDL:com/prilenor/one/services/globalservicemanager/idl/IAppLocator:1.0"};
    }

    @SuppressWarnings({"DuplicateCondition", "unused", "ThrowableInstanceNeverThrown"})
    public static void _IAppLocator_init_hash(HashMap ht) {
        // These types must match the _static signatures exactly for getDeclaredMethod to find
        // them. Class objects are cached in static fields after first use.
        Class args[] = {
                (inputStreamClass == null ? (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : inputStreamClass),
                (responseHandlerClass == null ? (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass),
                (appLocatorOperationsClass == null ? (appLocatorOperationsClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations")) : appLocatorOperationsClass)};
        try {
            ht.put(
                    "getProductLocator",
                    (appLocatorPoaClass == null ? (appLocatorPoaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppLocatorPOA")) : appLocatorPoaClass).getDeclaredMethod(
                            "_getProductLocator_static", args));
        } catch (NoSuchMethodException NoSuchMethodError) {
            // A missing static method surfaces as BAD_OPERATION, which the static initializer
            // catches and prints.
            throw new BAD_OPERATION();
        }

        try {
            ht.put(
                    "getLaunchTemplateLocator",
                    (appLocatorPoaClass == null ? (appLocatorPoaClass = loadClass("com.prilenor.one.services.globalservicemanager.idl.IAppLocatorPOA")) : appLocatorPoaClass).getDeclaredMethod(
                            "_getLaunchTemplateLocator_static", args));
        } catch (NoSuchMethodException NoSuchMethodError) {
            throw new BAD_OPERATION();
        }

    }

    /**
     * A missing class becomes NoClassDefFoundError, which passes through the static initializer's
     * catch of Exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ClassNotFoundException) {
            throw new NoClassDefFoundError(ClassNotFoundException.getMessage());
        }
    }

    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class appLocatorOperationsClass;
    static Class appLocatorPoaClass;
}
