/*
 * Server-side skeleton for IIdentity: a concrete servant extends this class and implements
 * IIdentityOperations, and the ORB calls _invoke with an operation name. A static map, filled once
 * when the class loads, links each of the seven operation names to a static dispatch method. That
 * method unmarshals arguments from the request stream, calls the servant, and writes either a
 * normal reply or an IBaseException reply. Reflective lookup goes through a small cache of Class
 * objects resolved by name.
 */
package com.prilenor.one.common.idl;

/**
 * Interface definition: com.prilenor.one.common.idl.IIdentity
 */
public abstract class IIdentityPOA extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.common.idl.IIdentityOperations
{
    /**
     * Must be declared above the static block so it already exists when _IIdentity_init_hash fills
     * it. Keys are operation names and values are reflective Method objects.
     */
    static private java.util.HashMap _IIdentity_hashtable = new java.util.HashMap();

    static 
    {
        try
        {
            // A failure here is only printed, leaving the map with whatever entries were added
            // before it. Calls to the unregistered operations then end in BAD_OPERATION from
            // _invoke.
            _IIdentity_init_hash(_IIdentity_hashtable);
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a typed reference to this servant by narrowing the object reference obtained for it.
     */
    public IIdentity _this() 
    {
        return IIdentityHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but obtains the reference through the given ORB.
     */
    public IIdentity _this(org.omg.CORBA.ORB orb) 
    {
        return IIdentityHelper.narrow(_this_object(orb));
    }

    /**
     * Operation dispatcher
     */
    public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler)
    {
        // Argument order matches the dispatch methods' shared signature, and this is passed as the
        // operations object because the targets are static.
        Object[] _params = { _is, handler, this };
        java.lang.reflect.Method opMethod = (java.lang.reflect.Method)_IIdentity_hashtable.get(opName);

        if( opMethod != null )
        {
            try
            {
                // The receiver given to invoke is ignored for static methods, so the servant
                // reaches the dispatch method only through _params.
                return(org.omg.CORBA.portable.OutputStream)opMethod.invoke(this, _params);
            }
            catch( java.lang.reflect.InvocationTargetException ite )
            {
                // Unwraps the exception the dispatch method raised, so the ORB sees the original
                // runtime exception rather than the reflection wrapper.
                throw (RuntimeException)ite.getTargetException();
            }
            catch( IllegalAccessException iae )
            {
                throw new org.omg.CORBA.BAD_OPERATION();
            }
        }
        throw new org.omg.CORBA.BAD_OPERATION();
    }

    /**
     * Ignores the request stream because ping takes no arguments, and writes the Java long result
     * as an IDL long long.
     */
    public static org.omg.CORBA.portable.OutputStream _ping_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        long _arg_result;

        _arg_result = obj.ping();

        _output = handler.createReply();
        _output.write_longlong(_arg_result);
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getUuid_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        String _arg_result;

        // getUuid takes no arguments and declares no user exception, so only the normal reply path
        // exists here.
        _arg_result = obj.getUuid();

        _output = handler.createReply();
        com.prilenor.one.common.idl.IUuidHelper.write(_output, _arg_result);
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _setUuid_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        String arg_value;

        // The argument is decoded with IUuidHelper before the servant runs, and the reply stays
        // empty because setUuid returns nothing.
        arg_value = com.prilenor.one.common.idl.IUuidHelper.read(_is);

        obj.setUuid(arg_value);

        _output = handler.createReply();
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getFederatedName_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        com.prilenor.one.common.idl.IFederatedName _arg_result;

        _arg_result = obj.getFederatedName();

        _output = handler.createReply();
        com.prilenor.one.common.idl.IFederatedNameHelper.write(_output, _arg_result);
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _setFederatedName_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        com.prilenor.one.common.idl.IFederatedName arg_value;

        // Unmarshalling happens outside the try, so decoding failures propagate instead of being
        // turned into an IBaseException reply.
        arg_value = com.prilenor.one.common.idl.IFederatedNameHelper.read(_is);

        try
        {
            obj.setFederatedName(arg_value);
            _output = handler.createReply();
        }
        catch( com.prilenor.one.common.idl.IBaseException _except )
        {
            // An IBaseException from the servant becomes a user-exception reply carrying the
            // marshalled exception in place of a normal reply.
            _output = handler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_except);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getDescription_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        String _arg_result;

        try
        {
            // createReply is reached only after getDescription returns, so a thrown IBaseException
            // never leaves a half-written normal reply.
            _arg_result = obj.getDescription();

            _output = handler.createReply();
            com.prilenor.one.common.idl.IStringHelper.write(_output, _arg_result);
        }
        catch( com.prilenor.one.common.idl.IBaseException _except )
        {
            _output = handler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_except);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _setDescription_static ( org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.common.idl.IIdentityOperations obj)
    {
        org.omg.CORBA.portable.OutputStream _output = null;
        String arg_value;

        arg_value = com.prilenor.one.common.idl.IStringHelper.read(_is);

        try
        {
            obj.setDescription(arg_value);
            _output = handler.createReply();
        }
        catch( com.prilenor.one.common.idl.IBaseException _except )
        {
            _output = handler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_except);
        }
        return _output;
    }

    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
    {
        // Reports one repository id, the same string IIdentityHelper.id() returns, whatever the
        // POA or object id.
        return new String[] {"IDL:com/prilenor/one/common/idl/IIdentity:1.0"};
    }

    public static void _IIdentity_init_hash(java.util.HashMap hash)
    {
        // Every dispatch method shares this parameter signature. Each Class is looked up once and
        // then kept in the static cache fields below.
        final Class[] _IIdentity_method_args = new Class[] { 
            inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, 
            responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, 
            identityOperationsClass == null ? (identityOperationsClass = classForName("com.prilenor.one.common.idl.IIdentityOperations")) : identityOperationsClass
        };

        try
        {
            // getDeclaredMethod finds the static dispatch method by exact name and parameter
            // types. Renaming one or changing its signature makes the lookup throw BAD_OPERATION,
            // which the static block then prints and swallows.
            hash.put("ping", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_ping_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("getUuid", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_getUuid_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("setUuid", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_setUuid_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("getFederatedName", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_getFederatedName_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("setFederatedName", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_setFederatedName_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("getDescription", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_getDescription_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            hash.put("setDescription", (identityPOAClass == null ? (identityPOAClass = classForName("com.prilenor.one.common.idl.IIdentityPOA")) : identityPOAClass).getDeclaredMethod("_setDescription_static", _IIdentity_method_args ));
        } 
        catch( NoSuchMethodException ex )
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    //-----------------------------------------
    // cache for looked-up classes
    //-----------------------------------------
    static Class inputStreamClass;
    /**
     * These cache fields carry no initializer, so values assigned while the static block ran are
     * not reset afterwards; a null entry is simply resolved again.
     */
    static Class responseHandlerClass;
    static Class identityOperationsClass;
    static Class identityPOAClass;

    static Class classForName(String name) 
    {
        try 
        {
            // Class.forName(String) uses the caller's class loader, so the named classes must be
            // visible from the loader that loaded this class.
            return Class.forName(name);
        } 
        catch (ClassNotFoundException ex) 
        {
            // A class that cannot be found becomes a NoClassDefFoundError, an Error, so it escapes
            // the Exception catch in the static block and fails class initialization.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
