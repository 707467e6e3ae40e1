/*
 * Server-side skeleton for the logger service. The ORB calls _invoke with an operation name, which
 * is looked up in a static name-to-Method table and dispatched by reflection to one of the static
 * _xxx_static methods. Each of those methods reads its arguments from the request stream in a
 * fixed order and calls the matching operation on the servant, which is passed in as this. It then
 * writes either a normal reply or an IBaseException reply. The table is filled once, when the
 * class initializes, by the init_hash methods of this interface and of the three interfaces it
 * inherits.
 */
package com.prilenor.one.services.logger.idl;

/**
 * Abstract because the operations of ILoggerServiceOperations and IBusinessServiceOperations are
 * left to a subclass. _invoke passes the servant itself as the operations object to every
 * skeleton.
 */
public abstract class ILoggerServicePOA extends org.omg.PortableServer.Servant
        implements org.omg.CORBA.portable.InvokeHandler, com.prilenor.one.services.logger.idl.ILoggerServiceOperations, com.prilenor.one.services.idl.IBusinessServiceOperations {
    /**
     * Gets the object reference through the POA machinery and hands it to
     * ILoggerServiceHelper.narrow for the typed reference. _this_object works inside a request on
     * this servant, or when the servant can be activated implicitly.
     */
    public com.prilenor.one.services.logger.idl.ILoggerService _this() {
        return ILoggerServiceHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but first associates the servant with the given ORB, so a servant not yet
     * tied to an ORB can still obtain its reference.
     */
    public com.prilenor.one.services.logger.idl.ILoggerService _this(org.omg.CORBA.ORB orb) {
        return ILoggerServiceHelper.narrow(_this_object(orb));
    }

    // Maps operation names to the static skeleton methods that handle them
    private static java.util.HashMap _ILoggerService_hashtable = new java.util.HashMap();

    static {
        // Runs once, at class load; the table field is declared above this block, so it already
        // exists here. Order matters because HashMap.put replaces an entry with the same key: for
        // any operation name registered by more than one interface, the IResource entry, added
        // last, wins.
        try {
            com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash(_ILoggerService_hashtable);
            com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash(_ILoggerService_hashtable);
            _ILoggerService_init_hash(_ILoggerService_hashtable);
            com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash(_ILoggerService_hashtable);
        } catch (java.lang.Exception _ex) {
            // Any Exception stops the remaining registrations and is only printed, including the
            // CORBA BAD_OPERATION thrown for a missing skeleton method. The class still loads, and
            // the operations left out then fail with BAD_OPERATION at dispatch. A
            // NoClassDefFoundError from classForName is not an Exception, so it escapes and class
            // initialization fails.
            _ex.printStackTrace();
        }
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh) {
        // The argument array follows the common skeleton signature (InputStream, ResponseHandler,
        // operations object), with this servant as the operations object.
        Object _argv[] = {_input, _rh, this};
        // Example: a request named "logMessage" finds the Method for _logMessage_static. A name
        // that is not in the table, including one whose registration failed, yields null and so
        // BAD_OPERATION.
        java.lang.reflect.Method _m = (java.lang.reflect.Method) _ILoggerService_hashtable.get(method);
        if (_m == null) {
            throw new org.omg.CORBA.BAD_OPERATION();
        } else {
            Object _rv = null;
            try {
                // The first argument to invoke is ignored because the registered methods are
                // static. The skeleton's return value is the reply stream.
                _rv = _m.invoke(this, _argv);
            } catch (java.lang.reflect.InvocationTargetException _iex) {
                // Unwraps what the skeleton threw, such as a CORBA system exception raised while
                // reading arguments, so the ORB sees that exception rather than the reflection
                // wrapper.
                throw (java.lang.RuntimeException) _iex.getTargetException();
            } catch (java.lang.IllegalAccessException _iaex) {
                // Raised if reflection refuses access to the skeleton method; the skeletons
                // declared in this class are public.
                throw new org.omg.CORBA.BAD_OPERATION();
            }
            return (org.omg.CORBA.portable.OutputStream) _rv;
        }
    }

    /**
     * Skeleton for getLoggerServiceInfo, which reads no arguments. The reply is created only after
     * the operation returns, so when it throws IBaseException the exception reply is the only
     * reply begun. Any other exception propagates out through _invoke.
     */
    public static org.omg.CORBA.portable.OutputStream _getLoggerServiceInfo_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            com.prilenor.one.services.logger.idl.ILoggerServiceInfo __result = null;
            __result = obj.getLoggerServiceInfo();
            _output = _rh.createReply();
            ILoggerServiceInfoHelper.write(_output, __result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _init_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // The wire order must match the client's marshalling: two UUIDs (user id, subsystem),
            // then two strings (log directory, file filter), then a short.
            String userId_in = IUuidHelper.read(_input);
            String subsystem_in = IUuidHelper.read(_input);
            String logDir_in = IStringHelper.read(_input);
            String fileFilter_in = IStringHelper.read(_input);
            short fLine_in = _input.read_short();
            boolean __result = false;
            __result = obj.init(userId_in, subsystem_in, logDir_in, fileFilter_in, fLine_in);
            _output = _rh.createReply();
            _output.write_boolean(__result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _init2_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Unlike init, a session id string comes second and the directory is read as a log
            // root: six values in all, ending with the short.
            String userId_in = IUuidHelper.read(_input);
            String sessionId_in = IStringHelper.read(_input);
            String subsystem_in = IUuidHelper.read(_input);
            String logRoot_in = IStringHelper.read(_input);
            String fileFilter_in = IStringHelper.read(_input);
            short fLine_in = _input.read_short();
            boolean __result = false;
            __result = obj.init2(userId_in, sessionId_in, subsystem_in, logRoot_in, fileFilter_in, fLine_in);
            _output = _rh.createReply();
            _output.write_boolean(__result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _logMessage_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Reads the type id first, then the message struct, which IMessageHelper decodes as
            // its type string followed by its element array.
            String typeID_in = IUuidHelper.read(_input);
            com.prilenor.one.services.logger.idl.IMessage msg_in = IMessageHelper.read(_input);
            boolean __result = false;
            __result = obj.logMessage(typeID_in, msg_in);
            _output = _rh.createReply();
            _output.write_boolean(__result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getLogFileContent_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Reads three values: instance id and user id as UUIDs, then the filter profile
            // string. The byte-array result is written through IByteArrHelper.
            String iid_in = IUuidHelper.read(_input);
            String userId_in = IUuidHelper.read(_input);
            String filterProfile_in = IStringHelper.read(_input);
            byte[] __result = null;
            __result = obj.getLogFileContent(iid_in, userId_in, filterProfile_in);
            _output = _rh.createReply();
            IByteArrHelper.write(_output, __result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getTypeIDMap_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Takes no arguments; the whole ITypeID array is written in a single reply.
            com.prilenor.one.services.logger.idl.ITypeID[] __result = null;
            __result = obj.getTypeIDMap();
            _output = _rh.createReply();
            ITypeIDArrHelper.write(_output, __result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getLogDirectories_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            com.prilenor.one.services.logger.idl.ILogDirectory __result = null;
            __result = obj.getLogDirectories();
            _output = _rh.createReply();
            ILogDirectoryHelper.write(_output, __result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _getContents_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Reads a complete ILogDirectory struct first, then two strings; the operation returns
            // an array of file contents.
            com.prilenor.one.services.logger.idl.ILogDirectory target_in = ILogDirectoryHelper.read(_input);
            String serviceName_in = IStringHelper.read(_input);
            String mask_in = IStringHelper.read(_input);
            com.prilenor.one.services.logger.idl.IFileContent[] __result = null;
            __result = obj.getContents(target_in, serviceName_in, mask_in);
            _output = _rh.createReply();
            IFileContentArrHelper.write(_output, __result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }

    public static org.omg.CORBA.portable.OutputStream _close_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.logger.idl.ILoggerServiceOperations obj) {
        org.omg.CORBA.portable.OutputStream _output = null;
        try {
            // Reads a single UUID and replies with the operation's boolean result.
            String userId_in = IUuidHelper.read(_input);

            boolean __result = false;
            __result = obj.close(userId_in);
            _output = _rh.createReply();
            _output.write_boolean(__result);
        } catch (com.prilenor.one.common.idl.IBaseException __ex) {
            _output = _rh.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, __ex);
        }
        return _output;
    }


    /**
     * Repository ids of the interfaces this servant supports, most derived first; the ORB uses
     * them, for example, to answer is_a checks. They are the same four interfaces whose operation
     * tables the static block merges.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
        return new String[]{"IDL:com/prilenor/one/services/logger/idl/ILoggerService:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0"};
    }


    /**
     * Adds the nine logger operations to the given map, each keyed by its IDL name and mapped to
     * the skeleton with the shared three-parameter signature. Because it is public static, it can
     * fill any caller's map, not only this class's table.
     */
    public static void _ILoggerService_init_hash(java.util.HashMap _map) {
        // Parameter types for getDeclaredMethod come from the cached Class fields. Each type is
        // looked up by name only when its field is still null.
        java.lang.Class[] _argc = new java.lang.Class[]{inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, loggerServiceOperationsClass == null ? (loggerServiceOperationsClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServiceOperations")) : loggerServiceOperationsClass};
        ///////////////// getLoggerServiceInfo ////////////////
        try {
            // getDeclaredMethod needs an exact parameter match. A renamed skeleton, or one with a
            // changed signature, makes it throw NoSuchMethodException, which becomes BAD_OPERATION
            // here and in each block below.
            _map.put("getLoggerServiceInfo", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_getLoggerServiceInfo_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        ///////////////// init ////////////////
        try {
            _map.put("init", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_init_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        ///////////////// init2 ////////////////
        try {
            _map.put("init2", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_init2_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        ///////////////// logMessage ////////////////
        try {
            _map.put("logMessage", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_logMessage_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        ///////////////// getLogFileContent ////////////////
        try {
            _map.put("getLogFileContent", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_getLogFileContent_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        ///////////////// getTypeIDMap ////////////////
        try {
            _map.put("getTypeIDMap", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_getTypeIDMap_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        ///////////////// getLogDirectories ////////////////
        try {
            _map.put("getLogDirectories", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_getLogDirectories_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        ///////////////// getContents ////////////////
        try {
            _map.put("getContents", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_getContents_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }

        ///////////////// close ////////////////
        try {
            _map.put("close", (loggerServicePOAClass == null ? (loggerServicePOAClass = classForName("com.prilenor.one.services.logger.idl.ILoggerServicePOA")) : loggerServicePOAClass).getDeclaredMethod("_close_static", _argc));
        } catch (java.lang.NoSuchMethodException _ex) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }

    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * inline lookups above need no handler for it.
     */
    static java.lang.Class classForName(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled Class caches: each is resolved by name the first time it is found null and
     * reused afterwards. They carry no initializer, so the values stored while the static block
     * above runs are kept.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class loggerServiceOperationsClass;
    static Class loggerServicePOAClass;

}
