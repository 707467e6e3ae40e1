/*
 * Server-side skeleton. The ORB passes each request to _invoke, which looks up the operation name
 * in a static table of reflected methods. It then calls the matching static handler with the
 * request stream, the response handler and this servant. _getAuthenticationSystems_static
 * unmarshals the request context and calls the subclass's getAuthenticationSystems. It then
 * marshals either the list or an IBaseException into the reply. The table is filled once in the
 * static initializer, so a subclass only implements the operation.
 */
package com.prilenor.one.services.authentication.idl;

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

public abstract class IAuthenticationSystemManagerPOA extends Servant implements InvokeHandler, IAuthenticationSystemManagerOperations {

    /**
     * Maps an operation name to its static handler; getAuthenticationSystems is the only entry put
     * in.
     */
    private static HashMap _IAuthenticationSystemManager_hashtable;

    // initialization of the hashtable with static initialization block
    static {
        try {
            _IAuthenticationSystemManager_hashtable = new HashMap();
            _IAuthenticationSystemManager_init_hash( _IAuthenticationSystemManager_hashtable );
        } catch ( final Exception ex ) {
            // If filling throws an Exception, it is printed and the entry is missing, so requests
            // for that operation end in BAD_OPERATION.
            ex.printStackTrace();
        }
    }

    public IAuthenticationSystemManager _this() {
        // Gets this servant's object reference from the ORB and narrows it to the typed interface.
        return IAuthenticationSystemManagerHelper.narrow( _this_object() );
    }

    public IAuthenticationSystemManager _this( final ORB orb ) {
        return IAuthenticationSystemManagerHelper.narrow( _this_object( orb ) );
    }

    public OutputStream _invoke( final String opName, final InputStream _is, final ResponseHandler _rh ) {
        final Object[] _params = new Object[] { _is, _rh, this };
        final Method _m = (Method) _IAuthenticationSystemManager_hashtable.get( opName );
        Object _result = null;
        // An operation name with no table entry is rejected here.
        if ( _m == null ) { throw new BAD_OPERATION(); }
        try {
            // The handler is static, so the receiver argument is ignored; the servant reaches it
            // as the third parameter instead.
            _result = _m.invoke( this, _params );
        } catch ( final InvocationTargetException ex ) {
            // Unwraps the reflection wrapper so the ORB sees the handler's own exception, such as
            // a CORBA system exception.
            throw (RuntimeException) ex.getTargetException();
        } catch ( final IllegalAccessException ex ) {
            throw new BAD_OPERATION(); // this should never happen
        }

        return (OutputStream) _result;
    }

    public static OutputStream _getAuthenticationSystems_static( final InputStream _is, final ResponseHandler _rh,
            final IAuthenticationSystemManagerOperations _self ) {
        Object _result = null;

        try {
            _result = _self.getAuthenticationSystems( IRequestContextHelper.read( _is ) );
            // The reply stream is created only after the call returns, so an IBaseException thrown
            // by the call gets an exception reply instead.
            final OutputStream _output = _rh.createReply();
            IAuthenticationSystemListHelper.write( _output, (IAuthenticationSystem[]) _result );
            return _output;
        } catch ( final IBaseException ex ) {
            // IBaseException is the only user exception marshalled here; any other exception
            // propagates out of _invoke.
            final OutputStream _output = _rh.createExceptionReply();
            IBaseExceptionHelper.write( _output, ex );
            return _output;
        }
    }

    public String[] _all_interfaces( final POA poa, final byte[] objectId ) {
        return new String[] { "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationSystemManager:1.0" };
    }

    /**
     * Class objects cached by _IAuthenticationSystemManager_init_hash; each is loaded the first
     * time it is needed.
     */
    static Class inputStreamClass = null;

    static Class responseHandlerClass = null;

    static Class managerOperationsClass = null;

    static Class managerPoaClass = null;

    public static void _IAuthenticationSystemManager_init_hash( final HashMap ht ) {
        // The order must match the handler's parameters (InputStream, ResponseHandler,
        // operations). Otherwise getDeclaredMethod finds nothing and BAD_OPERATION is thrown.
        Class[] _paramTypes = { null, null, null };

        _paramTypes[0] = inputStreamClass == null ? inputStreamClass = loadClass( "org.omg.CORBA.portable.InputStream" )
                : inputStreamClass;
        _paramTypes[1] = responseHandlerClass == null ? responseHandlerClass = loadClass( "org.omg.CORBA.portable.ResponseHandler" )
                : responseHandlerClass;
        _paramTypes[2] = managerOperationsClass == null ? managerOperationsClass = loadClass( IAuthenticationSystemManagerOperations.class
                .getName() ) : managerOperationsClass;
        try {
            ( (HashMap<String, Method>) ht ).put( "getAuthenticationSystems", ( managerPoaClass == null ? managerPoaClass = loadClass( IAuthenticationSystemManagerPOA.class
                    .getName() ) : managerPoaClass ).getDeclaredMethod( "_getAuthenticationSystems_static", _paramTypes ) );
        } catch ( final NoSuchMethodException ex ) {
            throw new BAD_OPERATION();
        }

    }

    /**
     * A missing class becomes a NoClassDefFoundError, an Error that the static initializer's catch
     * does not intercept, so initializing the skeleton fails.
     */
    static Class loadClass( final String _name ) {
        try {
            return Class.forName( _name );
        } catch ( final ClassNotFoundException _ex ) {
            throw new NoClassDefFoundError( _ex.getMessage() );
        }
    }

}
