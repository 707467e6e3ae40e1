/*
 * Server-side skeleton for IConfigure: a servant whose _invoke dispatches each request by
 * operation name through a static map from name to a reflective handler. The map is created and
 * filled once in the static initializer. Requests for names the map lacks are refused with
 * BAD_OPERATION. _this turns the servant into a typed reference through IConfigureHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IConfigurePOA
 */
public abstract class IConfigurePOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IConfigureOperations {
    private static java.util.HashMap _IConfigure_hashtable;
    static {    
        // Setup failures are printed rather than rethrown, so the class still loads. A
        // NoClassDefFoundError from loadClass is an Error and is not caught here.
        try {
            _IConfigure_hashtable = new java.util.HashMap();
            _IConfigure_init_hash(_IConfigure_hashtable);
        } /* try */
        catch (Exception e) {
            e.printStackTrace();
        } /* catch */
    } /* static */


    public IConfigure _this() {
        return IConfigureHelper.narrow(_this_object());
    } /* _this */


    public IConfigure _this(org.omg.CORBA.ORB orb) {
        return IConfigureHelper.narrow(_this_object(orb));
    } /* _this */


    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, 
														org.omg.CORBA.portable.ResponseHandler handler) {
        // Handlers take the stream, the reply handler and the servant as the operations object,
        // matching the three argument types prepared in _IConfigure_init_hash.
        Object[] methodargs = {in, handler, this};        
        
		
		// Because the map stays empty, every operation name reaches this branch and gets
		// BAD_OPERATION.
		Object methodhash = _IConfigure_hashtable.get(method);
        if (methodhash == null) 
            throw new org.omg.CORBA.BAD_OPERATION();
		

        Object result = null;
		try {
            result = ((java.lang.reflect.Method)methodhash).invoke(this, methodargs);
        } /* try */
        catch (java.lang.reflect.InvocationTargetException targetexception) {
          // Unwraps the reflection wrapper so the handler's own runtime exception, such as a CORBA
          // system exception, propagates as itself.
          throw (RuntimeException)targetexception.getTargetException();
        } /* catch */
		catch (IllegalAccessException illegalaccess) {
			throw new org.omg.CORBA.BAD_OPERATION();
		} /* catch */
        return (org.omg.CORBA.portable.OutputStream)result;
    } /* _invoke */


    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return new String[] { IConfigureHelper.id() };
    } /* _all_interfaces */

	
    public static void _IConfigure_init_hash(java.util.HashMap hashtable) {
        // IConfigure declares no operations, so nothing is registered
        Class[] argumentclasses = new Class[]{
						(class$org$omg$CORBA$portable$InputStream == null 
						? (class$org$omg$CORBA$portable$InputStream = loadClass("org.omg.CORBA.portable.InputStream")) 
						: class$org$omg$CORBA$portable$InputStream),
						(class$org$omg$CORBA$portable$ResponseHandler == null 
						? (class$org$omg$CORBA$portable$ResponseHandler = loadClass("org.omg.CORBA.portable.ResponseHandler")) 
						: class$org$omg$CORBA$portable$ResponseHandler),
						(class$com$brio$one$services$globalservicemanager$idl$IConfigureOperations == null 
						? (class$com$brio$one$services$globalservicemanager$idl$IConfigureOperations = loadClass("com.prilenor.one.services.globalservicemanager.idl.IConfigureOperations")) 
						: class$com$brio$one$services$globalservicemanager$idl$IConfigureOperations)};
    } /* _IConfigure_init_hash */
    	

	static Class class$org$omg$CORBA$portable$InputStream;
	
	static Class class$org$omg$CORBA$portable$ResponseHandler;
	
	static Class class$com$brio$one$services$globalservicemanager$idl$IConfigureOperations;

	/**
	 * Resolves a class by name for the lazily filled Class fields, and turns a missing class into
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	  
} /* IConfigurePOA */
