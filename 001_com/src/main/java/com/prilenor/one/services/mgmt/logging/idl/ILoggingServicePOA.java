/*
 * Server-side skeleton for the logging service. _invoke looks up the operation name in a static
 * map of reflective Method objects and calls the static handler found there. The map is filled
 * once at class load, by this class and by the POA classes of the five inherited interfaces. Each
 * handler reads its arguments, calls the subclass's implementation, and writes a normal or
 * exception reply.
 */
package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.component.transport.idl.IFileReceiverOperations;
import com.prilenor.one.component.transport.idl.IFileReceiverPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA;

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

public abstract class ILoggingServicePOA
    extends Servant implements InvokeHandler, ILoggingServiceOperations,
        ILog4jServiceOperations,
        IFileReceiverOperations

{

    /**
     * Maps operation name to handler Method; a later put with the same name replaces the earlier
     * entry.
     */
    static private HashMap _ILoggingService_hashtable = new HashMap();

    static
    {
        // Exceptions while filling are only printed, so the map may end up partly filled, and the
        // missing operations then raise BAD_OPERATION.
        try
        {
            IIdentityPOA._IIdentity_init_hash(
                _ILoggingService_hashtable);
            _ILoggingService_init_hash(_ILoggingService_hashtable);
            ILog4jServicePOA.
                _ILog4jService_init_hash(_ILoggingService_hashtable);
            IResourcePOA._IResource_init_hash(
                _ILoggingService_hashtable);
            IBusinessServicePOA.
                _IBusinessService_init_hash(_ILoggingService_hashtable);
            IFileReceiverPOA.
                _IFileReceiver_init_hash(_ILoggingService_hashtable);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public ILoggingService _this()
    {
        org.omg.CORBA.Object __o = _this_object();
        return ILoggingServiceHelper.narrow(__o);
    }

    public ILoggingService _this(ORB __orb)
    {
        org.omg.CORBA.Object __o = _this_object(__orb);
        return ILoggingServiceHelper.narrow(__o);
    }

    public OutputStream _invoke(String name, InputStream _input,
        ResponseHandler rh)
    {
        // The handlers are static, so the servant travels as the third argument and the target
        // passed to invoke is ignored.
        Object[] args = {_input, rh, this};
        Method meth = (Method)_ILoggingService_hashtable.get(name);
        if (meth == null)
        {
            // An operation name not in the map, such as a misspelled one, produces BAD_OPERATION
            // for the client.
            throw new BAD_OPERATION();
        }

        Object ret = null;
        try
        {
            ret = meth.invoke(this, args);
        }
        catch (InvocationTargetException ite)
        {
            // Unwraps the exception thrown inside the handler so the ORB sees it directly.
            throw(RuntimeException)ite.getTargetException();
        }
        catch (IllegalAccessException iae)
        {
            throw new BAD_OPERATION();
        }
        return(OutputStream)ret;
    }

    /**
     * Arguments are read in the order the client wrote them: three strings, then the from and to
     * date conditions.
     */
    public static OutputStream _getLogMessages_static(InputStream _input,
        ResponseHandler rh, ILoggingServiceOperations _self)
    {
        byte[] _result = null;

        try
        {
            String logName =
                IStringHelper.read(_input);
            java.lang.String logMessage =
                IStringHelper.read(_input);
            java.lang.String logName_ObjectName =
                IStringHelper.read(_input);
            IDateCondition fromDate =
                IDateConditionHelper.read(_input);
            IDateCondition toDate =
                IDateConditionHelper.read(_input);
            _result = _self.getLogMessages(logName, logMessage,
                logName_ObjectName, fromDate, toDate);
            // The reply is created only after the servant returns, so a thrown IBaseException
            // leads to an exception reply instead of a half-written normal one.
            OutputStream _out = rh.createReply();
            IFileByteStreamHelper.write(_out, _result);
            return _out;
        }
        catch (IBaseException ex)
        {
            // Only IBaseException becomes a user exception reply; runtime exceptions leave the
            // handler and pass up through _invoke.
            OutputStream _out = rh.createExceptionReply();
            IBaseExceptionHelper.write(_out, ex);
            return _out;
        }
    }

    public String[] _all_interfaces(POA poa, byte[] objectID)
    {
        return new String[]{
                   "IDL:com/prilenor/one/services/mgmt/logging/idl/ILoggingService:1.0",
                   "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
                   "IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0",
                   "IDL:com/prilenor/one/services/idl/IResource:1.0",
                   "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
                   "IDL:com/prilenor/one/component/transport/idl/IFileReceiver:1.0"};
    }

    public static void _ILoggingService_init_hash(HashMap h)
    {
        // Parameter types that every handler must declare, resolved on first use and cached in the
        // static fields below.
        Class[] clazz = {

                            (inputStreamClass ==
                             null) ?
                                (inputStreamClass =
                                    classForName(
                                        "org.omg.CORBA.portable.InputStream")) :
                                inputStreamClass,
                            (responseHandlerClass ==
                             null) ?
                                (responseHandlerClass =
                                    classForName(
                                        "org.omg.CORBA.portable.ResponseHandler")) :
                                responseHandlerClass,
                            (operationsClass ==
                             null) ?
                                (operationsClass =
                                    classForName(
                                        "com.prilenor.one.services.mgmt.logging.idl.ILoggingServiceOperations")) :
                                operationsClass};
        try
        {
            // Registers the handler under the IDL operation name that clients send.
            h.put("getLogMessages",
                ((poaClass ==
                  null) ?
                     (poaClass =
                          classForName(
                              "com.prilenor.one.services.mgmt.logging.idl.ILoggingServicePOA")) :
                     poaClass).getDeclaredMethod("_getLogMessages_static",
                    clazz));
        }
        catch (NoSuchMethodException nsme)
        {
            // Raised if no handler with this exact signature exists; the static initializer
            // catches and prints it.
            throw new BAD_OPERATION();
        }
    }

    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class operationsClass;
    static Class poaClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // A missing class becomes an Error, which the static initializer's catch of Exception
            // does not catch, so loading this class fails.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
