/*
 * Server-side skeleton for IManage. A static initializer maps each operation name to a static
 * dispatch method found by reflection. _invoke looks up the name and calls that method with the
 * request stream, the response handler and this servant. Each dispatch method reads the arguments,
 * calls the servant and builds either a normal reply or an exception reply carrying an
 * IBaseException.
 */
package com.prilenor.one.services.idl;

public abstract class IManagePOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler,
        com.prilenor.one.services.idl.IManageOperations {
    public com.prilenor.one.services.idl.IManage _this() {
        return com.prilenor.one.services.idl.IManageHelper.narrow(
                _this_object());
    }

    public com.prilenor.one.services.idl.IManage _this(org.omg.CORBA.ORB orb) {
        return com.prilenor.one.services.idl.IManageHelper.narrow(
                _this_object(orb));
    }

    /**
     * Maps each operation name to a java.lang.reflect.Method. It is filled once in the static
     * initializer and only read afterwards.
     */
    private static java.util.HashMap _IManage_hashtable;

    static {
        // Any exception while filling the map is printed and swallowed, so the class still loads.
        // A name that failed to register then gets BAD_OPERATION in _invoke.
        try {
            _IManage_hashtable = new java.util.HashMap
            ();
            com.prilenor.one.services.idl.IManagePOA._IManage_init_hash(_IManage_hashtable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
                                                       org.omg.CORBA.portable.InputStream _is,
                                                       org.omg.CORBA.portable.ResponseHandler handler) {
        // The argument order must match the static methods' parameters: InputStream,
        // ResponseHandler, IManageOperations.
        Object[] paras = {_is, handler, this};

        java.lang.reflect.Method m = (java.lang.reflect.Method) _IManage_hashtable.get(opName);
        if (m == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        Object output = null;
        try {
            // The dispatch methods are static, so reflection ignores the receiver passed here; the
            // servant travels as the third argument instead.
            output = m.invoke(this, paras);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            // Unwraps the exception raised inside the dispatch method, so a CORBA system exception
            // from the servant reaches the ORB as itself rather than wrapped.
            throw (RuntimeException) ex.getTargetException();
        } catch (java.lang.IllegalAccessException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        return (org.omg.CORBA.portable.OutputStream) output;
    }

    public static org.omg.CORBA.portable.OutputStream _checkManageStatus_static(org.omg.CORBA.portable.InputStream _is,
                                                                                org.omg.CORBA.portable.ResponseHandler handler,
                                                                                com.prilenor.one.services.idl.IManageOperations obj) {
        org.omg.CORBA.portable.OutputStream _os = null;

        // The servant is called before any reply is created, so an IBaseException can still switch
        // this to an exception reply.
        try {
            com.prilenor.one.services.idl.IManageStatus _result = obj.checkManageStatus();
            _os = handler.createReply();
            com.prilenor.one.services.idl.IManageStatusHelper.write(_os, _result);
        } catch (com.prilenor.one.common.idl.IBaseException _ex0) {
            _os = handler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_os, _ex0);
        }

        return _os;
    }

    public static org.omg.CORBA.portable.OutputStream _shutDown_static(org.omg.CORBA.portable.InputStream _is,
                                                                       org.omg.CORBA.portable.ResponseHandler handler,
                                                                       com.prilenor.one.services.idl.IManageOperations obj) {
        org.omg.CORBA.portable.OutputStream _os = null;

        try {
            // The force flag is read from the request before the servant runs; it is the only
            // argument on the stream.
            boolean force = _is.read_boolean();
            obj.shutDown(force);

            // shutDown returns void, so the normal reply carries no body.
            _os = handler.createReply();
        } catch (com.prilenor.one.common.idl.IBaseException _ex0) {
            _os = handler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_os, _ex0);
        }

        return _os;
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
                                    byte[] objectId) {
        return new String[]
                {"IDL:com/prilenor/one/services/idl/IManage:1.0"};
    }


    /**
     * Both entries share one parameter list, so the same Class array serves each getDeclaredMethod
     * lookup. A missing method raises BAD_OPERATION, which the static initializer catches.
     */
    public static void _IManage_init_hash(java.util.HashMap coll) {
        Class[] paramClass = new Class[3];
        // Each Class is resolved once and cached in the static fields below.
        paramClass[0] = (null == inputStreamClass) ? (inputStreamClass = class$("org.omg.CORBA.portable.InputStream")) : inputStreamClass;
        paramClass[1] = (null == responseHandlerClass) ? (responseHandlerClass = class$("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass;
        paramClass[2] = (null == manageOperationsClass) ? (manageOperationsClass = class$("com.prilenor.one.services.idl.IManageOperations")) : manageOperationsClass;

        try {
            java.lang.reflect.Method mtd =
                    ((null == managePOAClass) ? (managePOAClass = class$("com.prilenor.one.services.idl.IManagePOA")) : managePOAClass).getDeclaredMethod("_checkManageStatus_static", paramClass);
            coll.put("checkManageStatus", mtd);
        } catch (java.lang.NoSuchMethodException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        try {
            java.lang.reflect.Method mtd =
                    ((null == managePOAClass) ? (managePOAClass = class$("com.prilenor.one.services.idl.IManagePOA")) : managePOAClass).getDeclaredMethod("_shutDown_static", paramClass);
            coll.put("shutDown", mtd);
        } catch (java.lang.NoSuchMethodException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class manageOperationsClass;
    static Class managePOAClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which is unchecked, so the lazy
     * lookups above need no throws clause.
     */
    static Class class$(String _className) {
        try {
            return Class.forName(_className);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.
                    getMessage());
        }
    }
}
