/*
 * Server-side skeleton that turns incoming CORBA requests into calls on an ITRCPServiceOperations
 * implementation. A static initializer fills one shared map from operation names to static wrapper
 * methods, covering the resource, business service and identity operations as well as getTRCPInfo.
 * _invoke looks up the wrapper by name and calls it reflectively, passing the request stream, the
 * response handler and this servant. Each wrapper then marshals a normal or exception reply.
 * Subclasses such as the tie supply the actual operations.
 */
package com.prilenor.one.services.portal.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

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
 * Server side skeleton for the ITRCPService interface.
 */
public abstract class ITRCPServicePOA extends Servant implements InvokeHandler,
        ITRCPServiceOperations, IBusinessServiceOperations
{
    // this hash table maps method names to the static wrapper methods
    private static HashMap _ITRCPService_hashtable = new HashMap();

    /**
     * Inherited operations are registered first and getTRCPInfo last, so a repeated name would
     * keep the later entry. Exceptions are only printed, which can leave the map partly filled;
     * names that were never registered then fail with BAD_OPERATION at dispatch.
     */
    static
    {
        try
        {
            IResourcePOA._IResource_init_hash( _ITRCPService_hashtable );
            IBusinessServicePOA._IBusinessService_init_hash( _ITRCPService_hashtable );
            IIdentityPOA._IIdentity_init_hash( _ITRCPService_hashtable );
            _ITRCPService_init_hash( _ITRCPService_hashtable );
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public ITRCPService _this()
    {
        // Narrowing returns the object directly when it already implements ITRCPService, and
        // otherwise wraps its delegate in a stub.
        return ITRCPServiceHelper.narrow( _this_object() );
    }

    public ITRCPService _this( ORB orb )
    {
        return ITRCPServiceHelper.narrow( _this_object( orb ) );
    }

    /**
     * Looks up the static wrapper method for the operation name sent from the client and invokes it.
     */
    public OutputStream _invoke( String operation, InputStream in,
            ResponseHandler handler )
    {
        // The array order must match the registered parameter types: InputStream, ResponseHandler,
        // then the operations implementation. The wrappers are static, so the receiver passed to
        // invoke is ignored.
        java.lang.Object[] methodArguments = new java.lang.Object[] { in, handler, this };
        Method method = (Method) _ITRCPService_hashtable.get( operation );

        // An operation name absent from the map, including a misspelled one, is rejected here.
        if (method == null)
            throw new BAD_OPERATION();

        Object output = null;
        try
        {
            output = method.invoke( this, methodArguments );
        }
        catch (InvocationTargetException e)
        {
            // The wrapper's exception is unwrapped so a CORBA system exception reaches the ORB
            // directly rather than wrapped in a reflection exception.
            throw (RuntimeException) e.getTargetException();
        }
        catch (IllegalAccessException e)
        {
            throw new BAD_OPERATION();
        }
        return (OutputStream) output;
    }

    /**
     * The reply stream is created only after getTRCPInfo returns. A failure therefore produces
     * just an exception reply carrying the IBaseException, and any other exception propagates up
     * through _invoke.
     */
    public static OutputStream _getTRCPInfo_static( InputStream in,
            ResponseHandler handler, ITRCPServiceOperations implementation )
    {
        OutputStream out = null;
        ITRCPInfo _result = null;
        try
        {
            _result = implementation.getTRCPInfo();
            out = handler.createReply();
            ITRCPInfoHelper.write( out, _result );
        }
        catch (IBaseException e)
        {
            out = handler.createExceptionReply();
            IBaseExceptionHelper.write( out, e );
        }
        return out;
    }

    public String[] _all_interfaces( POA poa, byte[] objectId )
    {
        // The most derived repository id comes first and matches ITRCPServiceHelper.id().
        return new java.lang.String[] { "IDL:com/prilenor/one/services/portal/idl/ITRCPService:1.0",
                "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
                "IDL:com/prilenor/one/common/idl/IIdentity:1.0" };
    }

    public static void _ITRCPService_init_hash( HashMap hashMap )
    {
        // Each class is loaded once on first use and then cached in the static fields below.
        java.lang.Class[] paramTypes = new java.lang.Class[] { inputStreamClass == null ? inputStreamClass = loadClass( "org.omg.CORBA.portable.InputStream" )
                : inputStreamClass,
                responseHandlerClass == null ? responseHandlerClass = loadClass( "org.omg.CORBA.portable.ResponseHandler" )
                        : responseHandlerClass,
                operationsClass == null ? operationsClass = loadClass( "com.prilenor.one.services.portal.idl.ITRCPServiceOperations" )
                        : operationsClass };

        try
        {

            Method method = null;

            // each idl operation is mapped by name to its static wrapper method
            method = (servicePoaClass == null ? servicePoaClass = loadClass( "com.prilenor.one.services.portal.idl.ITRCPServicePOA" )
                    : servicePoaClass).getDeclaredMethod( "_getTRCPInfo_static", paramTypes );
            // The key must equal the operation name sent by the client, or _invoke cannot find the
            // wrapper.
            hashMap.put( "getTRCPInfo", method );
        }
        catch (java.lang.NoSuchMethodException e)
        {
            throw new BAD_OPERATION();
        }
    }

    /**
     * A private class loading method.
     */
    static java.lang.Class loadClass( java.lang.String className )
    {
        try
        {
            return java.lang.Class.forName( className );
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // This is an Error, so it is not caught by the static initializer's catch of Exception
            // and makes class initialization fail.
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }

    // Cached classes for the static wrapper method lookup
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class operationsClass;
    static Class servicePoaClass;
}
