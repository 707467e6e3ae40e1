/*
 * Server-side CORBA skeleton that turns an incoming request into a Java call on the servant. A
 * static table, filled once when the class loads, maps each operation name to a static handler
 * from this skeleton or an inherited interface's skeleton. _invoke looks up the name and calls
 * that handler reflectively with the request stream, the response handler and this servant. Its
 * own operation, methodHandler, reads a context, an int id and a byte array, then replies with the
 * returned bytes or with an ISearchCorbaException.
 */
package com.brinera.wsearch.indexing.service.idl;

import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA;
import com.prilenor.one.services.idl.IBusinessServiceExPOA;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.common.idl.ISearchCorbaExceptionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

public abstract class ISearchIndexingServicePOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler, ISearchIndexingServiceOperations, com.prilenor.one.services.idl.IBusinessServiceExOperations {

    /**
     * Shared by every instance; it is written only in the static initializer and afterwards only
     * read by _invoke.
     */
    private static HashMap _ISearchIndexingService_hashtable;

    static {
        try {
            _ISearchIndexingService_hashtable = new HashMap();
            // Every init_hash call writes into the same map, so if two interfaces used the same
            // operation name, the entry added later in this sequence is the one dispatched.
            IEventClientAdminPOA._IEventClientAdmin_init_hash(_ISearchIndexingService_hashtable);
            IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_ISearchIndexingService_hashtable);
            IIdentityPOA._IIdentity_init_hash(_ISearchIndexingService_hashtable);
            IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_ISearchIndexingService_hashtable);
            IResourcePOA._IResource_init_hash(_ISearchIndexingService_hashtable);
            _ISearchIndexingService_init_hash(_ISearchIndexingService_hashtable);
            IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_ISearchIndexingService_hashtable);
            IBusinessServicePOA._IBusinessService_init_hash(_ISearchIndexingService_hashtable);
        } catch (Exception e) {
            // A failure is only printed, so the table keeps the entries added before it, and any
            // missing operation later fails in _invoke with BAD_OPERATION.
            e.printStackTrace();
        }
    }

//ISearchIndexingService _this() 
    public ISearchIndexingService _this() {
        // Gets this servant's object reference from the POA and narrows it to the typed interface;
        // the ORB overload below does the same through the given ORB.
        return ISearchIndexingServiceHelper.narrow(_this_object());
    }

//ISearchIndexingService _this(org.omg.CORBA.ORB orb) 
    public ISearchIndexingService _this(org.omg.CORBA.ORB orb) {
        return ISearchIndexingServiceHelper.narrow(_this_object(orb));
    }

// Methods 
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        // The order must match the (InputStream, ResponseHandler,
        // ISearchIndexingServiceOperations) signature the handlers are registered with; this
        // servant implements that interface and serves as the target.
        Object args[] = new Object[3];
        args[0] = in;
        args[1] = rh;
        args[2] = this;
        Object result;
        // look up the static handler registered for the operation name
        Method method = (Method) _ISearchIndexingService_hashtable.get(opName);
        if (method == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        result = null;
        try {
            // The handlers are static, so the receiver given here is ignored and the servant
            // reaches the handler only through args[2].
            result = method.invoke(this, args);
        } catch (InvocationTargetException ite) {
            // Runtime exceptions, CORBA system exceptions among them, are rethrown unchanged; any
            // checked exception becomes a RuntimeException whose message is the original's printed
            // stack trace.
            if (ite.getTargetException() instanceof RuntimeException)
                throw (RuntimeException) ite.getTargetException();
            else {
                java.io.StringWriter sw = new java.io.StringWriter();
                java.io.PrintWriter pw = new java.io.PrintWriter(sw);
                ite.getTargetException().printStackTrace(pw);
                throw new RuntimeException(sw.toString());
            }
        } catch (IllegalAccessException ie) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        out = (org.omg.CORBA.portable.OutputStream) result;
        return out;
    }

    /**
     * Reads the arguments in the order the client wrote them, context, id, then byte array, since
     * the stream carries no field names.
     */
    public static OutputStream _methodHandler_static(InputStream _in, ResponseHandler _rh, ISearchIndexingServiceOperations targetObject) {
        org.omg.CORBA.portable.OutputStream _out = null;

        byte[] _result;
        com.prilenor.one.common.idl.IRequestContext param0 = null;
        int param1;
        byte[] param2 = null;

        try {
            param0 = com.prilenor.one.common.idl.IRequestContextHelper.read(_in);

            // An IDL long is 32 bits, so it fits a Java int.
            param1 = _in.read_long();

            param2 = com.brinera.wsearch.common.idl.IByteArrayHelper.read(_in);

            // Only ISearchCorbaException becomes an exception reply here; any other exception
            // leaves this method and is handled by _invoke.
            _result = targetObject.methodHandler(param0, param1, param2);

            _out = _rh.createReply();
            com.brinera.wsearch.common.idl.IByteArrayHelper.write(_out, _result);
            return _out;
        } catch (ISearchCorbaException _e) {
            _out = _rh.createExceptionReply();
            ISearchCorbaExceptionHelper.write(_out, _e);
            return _out;
        }

    }

    public String[] _all_interfaces(POA poa, byte[] obj_id) {
        // The most derived interface comes first, followed by every inherited one, so the ORB
        // knows which types a reference to this servant supports.
        String _ob_names[] = {
                "IDL:com/brinera/wsearch/indexing/service/idl/ISearchIndexingService:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0"
        };
        return _ob_names;
    }

    public static void _ISearchIndexingService_init_hash(HashMap hashtable) {
        Class[] argv = new Class[3];
        argv[0] = InputStream.class;
        argv[1] = ResponseHandler.class;
        argv[2] = ISearchIndexingServiceOperations.class;

        try {
            // The key is the operation name the ORB passes to _invoke, and getDeclaredMethod needs
            // the exact parameter types.
            hashtable.put("methodHandler", ISearchIndexingServicePOA.class.getDeclaredMethod("_methodHandler_static", argv));

        } catch (NoSuchMethodException ns) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }
} // class ISearchIndexingServicePOA
