/*
 * Server-side skeleton for the search query CORBA interface. Incoming requests reach _invoke,
 * which looks up the operation name in a static map of reflective Method objects. It calls the
 * matching static handler with the input stream, the response handler and this servant. The map is
 * filled once, at class load, by this class and by the skeleton of each inherited interface, so
 * all their operations share one dispatch table. The only operation added here, methodHandler,
 * unmarshals a context, an int selector and a byte array, calls the servant, and marshals either
 * the result bytes or an ISearchCorbaException reply.
 */
package com.brinera.wsearch.query.service.idl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.common.idl.ISearchCorbaExceptionHelper;

public abstract class ISearchQueryServicePOA extends org.omg.PortableServer.Servant implements
        org.omg.CORBA.portable.InvokeHandler, ISearchQueryServiceOperations, IBusinessServiceExOperations {

    public ISearchQueryService _this() {
        return ISearchQueryServiceHelper.narrow(_this_object());
    }

    public ISearchQueryService _this(org.omg.CORBA.ORB orb) {
        return ISearchQueryServiceHelper.narrow(_this_object(orb));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method,
            org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler rh) {
        // The argument order must match the parameter types registered in the map: InputStream,
        // ResponseHandler, then the operations object. The handlers are static, so the receiver
        // passed to invoke is ignored.
        java.lang.Object[] args = { _in, rh, this };
        java.lang.reflect.Method m = (java.lang.reflect.Method) _ISearchQueryService_hashtable.get(method);
        // An operation name with no entry in the map is answered with BAD_OPERATION.
        if (m == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        java.lang.Object o = null;
        try {
            o = m.invoke(this, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // Runtime exceptions from a handler, CORBA system exceptions included, are rethrown as
            // they are. A checked exception becomes a RuntimeException whose message is its stack
            // trace text.
            if (e.getTargetException() instanceof java.lang.RuntimeException) {
                throw (java.lang.RuntimeException) e.getTargetException();
            } else {
                java.io.StringWriter sw = new java.io.StringWriter();
                java.io.PrintWriter pw = new java.io.PrintWriter(sw);
                e.getTargetException().printStackTrace(pw);
                throw new java.lang.RuntimeException(sw.toString());
            }
        } catch (java.lang.IllegalAccessException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return (org.omg.CORBA.portable.OutputStream) o;
    }

    public static org.omg.CORBA.portable.OutputStream _methodHandler_static(
            org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh,
            ISearchQueryServiceOperations _self) {
        org.omg.CORBA.portable.OutputStream out = null;
        byte[] __result = null;
        try {
            // The read order must match the order in which the client writes these values:
            // context, then an IDL long (a Java int), then the byte array.
            IRequestContext ctx = IRequestContextHelper.read(_in);
            int methodID = _in.read_long();
            byte[] xArgs = IByteArrayHelper.read(_in);
            __result = _self.methodHandler(ctx, methodID, xArgs);
            out = _rh.createReply();
            IByteArrayHelper.write(out, __result);
        } catch (ISearchCorbaException ex) {
            out = _rh.createExceptionReply();
            ISearchCorbaExceptionHelper.write(out, ex);
        }
        return out;
    }

    private static java.util.HashMap _ISearchQueryService_hashtable = new java.util.HashMap();
    static {

        // Each call adds one interface's operation names, and put replaces an entry that has the
        // same name. All the calls share one try block, so an exception stops every registration
        // after it.
        try {
            com.prilenor.one.component.event.admin.idl.IEventClientAdminPOA._IEventClientAdmin_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOA._IEventSinkAdmin_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_ISearchQueryService_hashtable);
            ISearchQueryServicePOA._ISearchQueryService_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOA._IEventSourceAdmin_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.services.idl.IBusinessServiceExPOA._IBusinessServiceEx_init_hash(_ISearchQueryService_hashtable);
            com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_ISearchQueryService_hashtable);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void _ISearchQueryService_init_hash(java.util.HashMap table) {
        java.lang.Class[] _argTypes = { org.omg.CORBA.portable.InputStream.class,
                org.omg.CORBA.portable.ResponseHandler.class, ISearchQueryServiceOperations.class };
        try {
            // The parameter types must match _methodHandler_static exactly, or getDeclaredMethod
            // fails and BAD_OPERATION is thrown.
            table.put("methodHandler", ISearchQueryServicePOA.class.getDeclaredMethod("_methodHandler_static",
                    _argTypes));
        } catch (java.lang.NoSuchMethodException ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    // Type-specific CORBA::Object operations
    private static String[] __ids = {
            "IDL:com/brinera/wsearch/query/service/idl/ISearchQueryService:1.0",
            "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
            "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
            "IDL:com/prilenor/one/common/idl/IIdentity:1.0",
            "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
            "IDL:com/prilenor/one/services/idl/IResource:1.0",
            "IDL:com/prilenor/one/services/idl/IBusinessServiceEx:1.0",
            "IDL:com/prilenor/one/services/idl/IBusinessService:1.0" };

    /**
     * Lists this interface's repository id first, then each inherited one. The clone keeps callers
     * from changing the shared array.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return (String[]) __ids.clone();
    }
}
