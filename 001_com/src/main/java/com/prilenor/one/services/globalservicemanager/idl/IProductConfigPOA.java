/*
 * Server-side dispatcher for the product configuration interface, including the lookup operations
 * it inherits. A static table maps each operation name to a reflective Method for a static
 * handler. _invoke looks the name up and calls that handler with the request stream, the response
 * handler and this servant. Each handler unmarshals its argument, calls the matching operation on
 * the servant, and builds either a normal reply or an exception reply that carries an
 * IBaseException. A concrete subclass supplies the operation bodies.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Server-side skeleton of {@link IProductConfig}. Incoming requests are dispatched by operation name
 * to the matching static <code>_xxx_static</code> method.
 */
public abstract class IProductConfigPOA
        extends
        org.omg.PortableServer.Servant
        implements
        org.omg.CORBA.portable.InvokeHandler,
        com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations,
        IProductLocatorOperations

{
    // operation name -> static dispatch method
    private static java.util.HashMap _IProductConfig_hashtable = new java.util.HashMap();
	
    /**
     * The table is filled once when the class loads. The locator operations go in first and this
     * interface's four after them, so if a name appears in both, put keeps this interface's
     * handler.
     */
    static 
    {
        try
        {
            com.prilenor.one.services.globalservicemanager.idl.IProductLocatorPOA._IProductLocator_init_hash(_IProductConfig_hashtable);
            _IProductConfig_init_hash(_IProductConfig_hashtable);
        }
        catch (java.lang.Exception ex)
        {
            // Exceptions, including BAD_OPERATION from a missing handler, are only printed, and
            // the table keeps the entries added before the failure. The operations that were never
            // added are later answered with BAD_OPERATION by _invoke. A NoClassDefFoundError from
            // classForName is an Error rather than an Exception, so it escapes this catch and
            // class initialization fails.
            ex.printStackTrace();
        }
    }
	
    public com.prilenor.one.services.globalservicemanager.idl.IProductConfig _this() {
            // Narrows the reference returned by _this_object into an IProductConfig through
            // IProductConfigHelper.
            return com.prilenor.one.services.globalservicemanager.idl.IProductConfigHelper.narrow(_this_object());
    }
    public com.prilenor.one.services.globalservicemanager.idl.IProductConfig _this(org.omg.CORBA.ORB orb) {
            return com.prilenor.one.services.globalservicemanager.idl.IProductConfigHelper.narrow(_this_object(orb));
    }
	
    // Dispatches a request to the method registered for the operation name
    public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh) {
            // This order must match the parameter list of every static handler: input stream,
            // response handler, operations object.
            java.lang.Object[] parameters = { in, rh, this };
            java.lang.reflect.Method opMethod = (java.lang.reflect.Method)_IProductConfig_hashtable.get(opName);
            // Any name missing from the table, including one whose registration failed, is
            // answered with BAD_OPERATION.
            if (opMethod == null) throw new org.omg.CORBA.BAD_OPERATION();

            java.lang.Object opResult = null;
            try {
                // The handlers are static, so the receiver passed to invoke is ignored, and the
                // servant reaches the handler only as the third parameter.
                opResult = opMethod.invoke(this, parameters);
            } catch (java.lang.reflect.InvocationTargetException ex) {
                // Unwraps the exception raised inside the handler so that it is thrown itself
                // rather than wrapped by reflection.
                throw (java.lang.RuntimeException)ex.getTargetException();
            } catch (java.lang.IllegalAccessException ex) {
                throw new org.omg.CORBA.BAD_OPERATION();
            }
            return (org.omg.CORBA.portable.OutputStream)opResult;
    }

	
    public static org.omg.CORBA.portable.OutputStream _registerProduct_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations obj) {
            org.omg.CORBA.portable.OutputStream _out = null;
            // read arguments
            com.prilenor.one.services.globalservicemanager.idl.IProductInfo spec = com.prilenor.one.services.globalservicemanager.idl.IProductInfoHelper.read(_in);
            // The argument is read before the try, so a failure while unmarshalling is not turned
            // into an IBaseException reply and instead propagates out through _invoke.
            try {
                // method invocation
                obj.registerProduct(spec);
                // The reply is created only after the call returns normally. It carries no result
                // because the operation returns nothing.
                _out = _rh.createReply();
            } catch(com.prilenor.one.common.idl.IBaseException _exception) {
               // An IBaseException from the servant becomes an exception reply with the exception
               // marshalled into it. Any other exception propagates out of the handler.
               _out = _rh.createExceptionReply();
               com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, _exception);
            }
            return _out;
    }
    /**
     * Follows the same pattern as _registerProduct_static, but reads an IProductInfo array as one
     * sequence through IProductInfoListHelper.
     */
    public static org.omg.CORBA.portable.OutputStream _registerMultipleProducts_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations obj) {
            org.omg.CORBA.portable.OutputStream _out = null;
            // read arguments
            com.prilenor.one.services.globalservicemanager.idl.IProductInfo[] specs = com.prilenor.one.services.globalservicemanager.idl.IProductInfoListHelper.read(_in);
            try {
                // method invocation
                obj.registerMultipleProducts(specs);
                _out = _rh.createReply();
            } catch(com.prilenor.one.common.idl.IBaseException _exception) {
               _out = _rh.createExceptionReply();
               com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, _exception);
            }
            return _out;
    }
    /**
     * Reads the id through IProductIdHelper, which decodes it as an IUuid string, then deletes by
     * id.
     */
    public static org.omg.CORBA.portable.OutputStream _deleteProduct_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations obj) {
            org.omg.CORBA.portable.OutputStream _out = null;
            // read arguments
            String productId = com.prilenor.one.services.globalservicemanager.idl.IProductIdHelper.read(_in);
            try {
                // method invocation
                obj.deleteProduct(productId);
                _out = _rh.createReply();
            } catch(com.prilenor.one.common.idl.IBaseException _exception) {
               _out = _rh.createExceptionReply();
               com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, _exception);
            }
            return _out;
    }
	  
    /**
     * Reads the name through IProductNameHelper and deletes by name. Reply and exception handling
     * match the other handlers.
     */
    public static org.omg.CORBA.portable.OutputStream _deleteProductByName_static(org.omg.CORBA.portable.InputStream _in, org.omg.CORBA.portable.ResponseHandler _rh, com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations obj) {
            org.omg.CORBA.portable.OutputStream _out = null;
            // read arguments
            String productName = com.prilenor.one.services.globalservicemanager.idl.IProductNameHelper.read(_in);
            try {
                // method invocation
                obj.deleteProductByName(productName);
                _out = _rh.createReply();
            } catch(com.prilenor.one.common.idl.IBaseException _exception) {
               _out = _rh.createExceptionReply();
               com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, _exception);
            }
            return _out;
    }
	
    /**
     * IProductConfig's id comes first, followed by IProductLocator, which it extends. poa and
     * objectid are not used.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectid) {
            return new String[] {
                  "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductConfig:1.0",
                  "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductLocator:1.0"};
    }
    
    /**
     * Each key is the operation name a client sends, and each value is the handler found by its
     * name and by the exact parameter types below. Renaming a handler or changing its parameter
     * types makes getDeclaredMethod fail with BAD_OPERATION, which also stops the entries after it
     * from being registered.
     */
    public static void _IProductConfig_init_hash(java.util.HashMap _hash) {
        // The Class objects are loaded on the first call and kept in the static fields below for
        // later calls.
        final Class[] parameters = {
            inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass,
            responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass,
            operationsClass == null ? (operationsClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigOperations")) : operationsClass};
        try
        {
            Class _class = iProductConfigPOAClass == null ? (iProductConfigPOAClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOA")) : iProductConfigPOAClass;
            java.lang.reflect.Method method = _class.getDeclaredMethod("_registerProduct_static", parameters);
            _hash.put("registerProduct", method);
        }
        catch (NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            Class _class = iProductConfigPOAClass == null ? (iProductConfigPOAClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOA")) : iProductConfigPOAClass;
            java.lang.reflect.Method method = _class.getDeclaredMethod("_registerMultipleProducts_static", parameters);
            _hash.put("registerMultipleProducts", method);
        }
        catch (NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            Class _class = iProductConfigPOAClass == null ? (iProductConfigPOAClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOA")) : iProductConfigPOAClass;
            java.lang.reflect.Method method = _class.getDeclaredMethod("_deleteProduct_static", parameters);
            _hash.put("deleteProduct", method);
        }
        catch (NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try
        {
            Class _class = iProductConfigPOAClass == null ? (iProductConfigPOAClass = classForName("com.prilenor.one.services.globalservicemanager.idl.IProductConfigPOA")) : iProductConfigPOAClass;
            java.lang.reflect.Method method = _class.getDeclaredMethod("_deleteProductByName_static", parameters);
            _hash.put("deleteProductByName", method);
        }
        catch (NoSuchMethodException ex)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
    }
	
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so callers need
     * no checked exception handling.
     */
    static java.lang.Class classForName(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex)
        {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Filled on first use by _IProductConfig_init_hash. A null value means the class has not been
     * loaded yet.
     */
    static Class inputStreamClass;
    static Class responseHandlerClass;
    static Class operationsClass;
    static Class iProductConfigPOAClass;

}
