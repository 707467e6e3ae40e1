/*
 * Server-side skeleton for IFileReceiver: a subclass implements the three operations, and the ORB
 * calls _invoke with the operation name of each request. A static initializer fills a map from
 * operation names to the matching _..._static methods, found by reflection. _invoke looks up the
 * method and calls it with the input stream, the response handler and this servant. Each static
 * method reads its arguments and calls the operation, then writes a normal reply or, for
 * IBaseException, an exception reply. The Class fields cache the reflective class lookups so each
 * class name is loaded once.
 */
package com.prilenor.one.component.transport.idl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public abstract class IFileReceiverPOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler,
        IFileReceiverOperations {
    /**
     * Keys are the operation names transmitFile, requestFile and getLocation; the map is filled
     * once when the class loads and only read after that.
     */
    static private java.util.HashMap _IFileReceiver_hashtable = new java.util.HashMap();
    static {
        try {
            // A failure here is only printed, so the map can stay partly filled; a request for a
            // missing name then fails in _invoke with BAD_OPERATION.
            _IFileReceiver_init_hash(_IFileReceiver_hashtable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IFileReceiver _this() {
        // Returns the reference that _this_object supplies for this servant, typed as
        // IFileReceiver through narrow.
        return IFileReceiverHelper.narrow(_this_object());
    }

    public IFileReceiver _this(org.omg.CORBA.ORB orb) {
        // Same as _this(), but _this_object is given the supplied ORB.
        return IFileReceiverHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String opName,
            org.omg.CORBA.portable.InputStream _in,
            org.omg.CORBA.portable.ResponseHandler _rh) {
        // The order must match the parameter types registered in _IFileReceiver_init_hash
        // (InputStream, ResponseHandler, operations); any other order makes Method.invoke throw
        // IllegalArgumentException.
        Object[] args = new Object[3];
        args[0] = _in;
        args[1] = _rh;
        args[2] = this;
        Method callMethod = (Method) _IFileReceiver_hashtable.get(opName);
        if (callMethod == null)
            throw new org.omg.CORBA.BAD_OPERATION();
        Object resultObj = null;
        try {
            // The target methods are static, so the receiver passed to invoke is ignored; the
            // servant reaches them as the third argument.
            resultObj = callMethod.invoke(this, args);
        } catch (InvocationTargetException e) {
            // The exception thrown inside the static method is unwrapped and rethrown, so system
            // exceptions raised by an operation reach the ORB unchanged.
            Throwable target = e.getTargetException();
            throw (RuntimeException) target;
        } catch (IllegalAccessException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream) resultObj;
    }

    public static org.omg.CORBA.portable.OutputStream _transmitFile_static(
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler _rh,
            IFileReceiverOperations fileReceiver) {
        org.omg.CORBA.portable.OutputStream _output = null;
        IFileTransportInfo _arg0;
        // The argument is decoded before the call, so a malformed request fails before
        // transmitFile runs and before any reply stream exists.
        _arg0 = IFileTransportInfoHelper.read(_input);

        try {
            int _result = fileReceiver.transmitFile(_arg0);
            // createReply is called only after transmitFile returns, so an IBaseException never
            // leaves a half-built normal reply; the int goes out as an IDL long.
            _output = _rh.createReply();
            _output.write_long(_result);
        } catch (com.prilenor.one.common.idl.IBaseException ex) {
            // IBaseException is encoded into an exception reply through IBaseExceptionHelper; any
            // other exception passes out to _invoke.
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _requestFile_static(
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler _rh,
            IFileReceiverOperations fileReceiver) {
        org.omg.CORBA.portable.OutputStream _output = null;
        IFileRequestInfo _arg0;
        _arg0 = IFileRequestInfoHelper.read(_input);

        try {
            IFileTransportInfoDataHolder _result = fileReceiver
                    .requestFile(_arg0);
            _output = _rh.createReply();
            // The returned holder is encoded with IFileTransportInfoDataHolderHelper after the
            // normal reply header.
            IFileTransportInfoDataHolderHelper.write(_output, _result);
        } catch (com.prilenor.one.common.idl.IBaseException ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getLocation_static(
            org.omg.CORBA.portable.InputStream _input,
            org.omg.CORBA.portable.ResponseHandler _rh,
            IFileReceiverOperations fileReceiver) {
        org.omg.CORBA.portable.OutputStream _output = null;
        // getLocation takes no arguments and declares no user exception, so nothing is read from
        // _input and there is no exception-reply branch.
        String _result = fileReceiver.getLocation();
        _output = _rh.createReply();
        com.prilenor.one.common.idl.IStringHelper.write(_output, _result);
        return _output;
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
            byte[] objectId) {
        // Reports the single repository id this servant supports, the same string as
        // IFileReceiverHelper.id().
        return new String[] { "IDL:com/prilenor/one/component/transport/idl/IFileReceiver:1.0" };
    }

    public static void _IFileReceiver_init_hash(HashMap hashtable) {
        java.lang.reflect.Method method;
        // All three static methods share one parameter list, so this single array serves every
        // lookup below.
        Class _arg_types[] = new Class[3];
        {
            Class _cls, _cls1;
            // Each Class is loaded on first use and cached in its static field for later lookups.
            _arg_types[0] = (_cls = inputStreamClass) != null ? _cls
                    : (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream"));
            _arg_types[1] = (_cls1 = responseHandlerClass) != null ? _cls1
                    : (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler"));
            _arg_types[2] = (operationsClass != null ? operationsClass
                    : (operationsClass = loadClass("com.prilenor.one.component.transport.idl.IFileReceiverOperations")));
        }
        try {
            // getDeclaredMethod matches both name and exact parameter types, so renaming a
            // _..._static method or changing its parameters makes this throw BAD_OPERATION.
            method = (poaClass != null ? poaClass
                    : (poaClass = loadClass("com.prilenor.one.component.transport.idl.IFileReceiverPOA")))
                    .getDeclaredMethod("_transmitFile_static", _arg_types);
            hashtable.put("transmitFile", method);
        } catch (NoSuchMethodException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            method = (poaClass != null ? poaClass
                    : (poaClass = loadClass("com.prilenor.one.component.transport.idl.IFileReceiverPOA")))
                    .getDeclaredMethod("_requestFile_static", _arg_types);
            hashtable.put("requestFile", method);
        } catch (NoSuchMethodException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            method = (poaClass != null ? poaClass
                    : (poaClass = loadClass("com.prilenor.one.component.transport.idl.IFileReceiverPOA")))
                    .getDeclaredMethod("_getLocation_static", _arg_types);
            hashtable.put("getLocation", method);
        } catch (NoSuchMethodException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    static Class inputStreamClass;

    static Class responseHandlerClass;

    static Class operationsClass;

    static Class poaClass;

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an Error that the static initializer's
     * catch of Exception does not intercept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

} // class IFileReceiverPOA
