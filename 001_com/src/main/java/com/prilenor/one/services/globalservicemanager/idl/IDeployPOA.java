/*
 * Server-side skeleton for IDeploy. Each request reaches _invoke, which looks up the operation
 * name in a static map built once by _IDeploy_init_hash. It then calls the matching static handler
 * by reflection, passing the input stream, the reply handler and the servant itself as the
 * delegate. Each handler unmarshals its arguments in a fixed order and calls the delegate's
 * operation. It returns either a normal reply or, for IBaseException, an exception reply carrying
 * the encoded exception. Subclasses supply the four operations, either directly or through
 * IDeployPOATie.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.IBusinessServiceInfo;

/** 
 * IDeployPOA
 */
public abstract class IDeployPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler, IDeployOperations {
    /**
     * Maps each operation name, such as addService, to the Method of its static handler. It is
     * filled once during class initialization and only read afterwards.
     */
    private static java.util.HashMap _IDeploy_hashtable;
    static {    
        // Setup errors are printed and swallowed, so the class can load with a map that lacks the
        // entries after the point of failure; those names then answer BAD_OPERATION.
        try {
            _IDeploy_hashtable = new java.util.HashMap();
            _IDeploy_init_hash(_IDeploy_hashtable);
        } /* try */
        catch (Exception e) {
            e.printStackTrace();
        } /* catch */
    } /* static */


    public IDeploy _this() {
        return IDeployHelper.narrow(_this_object());
    } /* _this */


    public IDeploy _this(org.omg.CORBA.ORB orb) {
        return IDeployHelper.narrow(_this_object(orb));
    } /* _this */


    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, 
														org.omg.CORBA.portable.ResponseHandler handler) {
        // Passing this as the third argument makes the servant itself the delegate. A handler's
        // delegate call therefore lands on this object's implementation of the operation.
        Object[] methodargs = {in, handler, this};        
        
		
		// Unknown names, and names whose registration failed, are refused with BAD_OPERATION
		// before any argument is read.
		Object methodhash = _IDeploy_hashtable.get(method);
        if (methodhash == null) 
            throw new org.omg.CORBA.BAD_OPERATION();
		
		

        Object result = null;
		try {
            // The handlers are static, so invoke ignores the receiver given here and only the
            // three arguments matter.
            result = ((java.lang.reflect.Method)methodhash).invoke(this, methodargs);
        } /* try */
        catch (java.lang.reflect.InvocationTargetException targetexception) {
          // Unwraps the reflection wrapper so a CORBA system exception thrown by a handler or the
          // delegate propagates as itself.
          throw (RuntimeException)targetexception.getTargetException();
        } /* catch */
		catch (IllegalAccessException illegalaccess) {
			throw new org.omg.CORBA.BAD_OPERATION();
		} /* catch */
        return (org.omg.CORBA.portable.OutputStream)result;
    } /* _invoke */


	// =======================================================================================
	/** Static methods 
	 */
	// =======================================================================================

	public static org.omg.CORBA.portable.OutputStream _add_static
										(org.omg.CORBA.portable.InputStream in, 
										org.omg.CORBA.portable.ResponseHandler handler, 
										IDeployOperations delegate) {
		// Exceptions other than IBaseException leave this method without creating any reply.
		org.omg.CORBA.portable.OutputStream out = null;
		// Both arguments are read with the list helper, serviceRegInfoList first and then
		// depNodeInfo, matching add's parameter order.
		try {IServiceRegInfo[] serviceRegInfoList = IServiceRegInfoListHelper.read(in);			
			IServiceRegInfo[] depNodeInfo = IServiceRegInfoListHelper.read(in);			

			delegate.add(serviceRegInfoList, depNodeInfo);            
			// The reply is created only after add returns normally. A void operation has no result
			// to write into it.
			out = handler.createReply();
		} /* try */
		catch (IBaseException exception) {
			// createExceptionReply starts a user-exception reply, and the exception is then
			// marshalled into it with its helper.
			out = handler.createExceptionReply();    
			IBaseExceptionHelper.write(out,exception);        
		} /* catch */
		return out;
	}
	
	public static org.omg.CORBA.portable.OutputStream _remove_static
										(org.omg.CORBA.portable.InputStream in, 
										org.omg.CORBA.portable.ResponseHandler handler, 
										IDeployOperations delegate) {
		org.omg.CORBA.portable.OutputStream out = null;
		try {IServiceRegInfo[] serviceRegInfo = IServiceRegInfoListHelper.read(in);			
			// The second argument is read as a single IServiceRegInfo, not a list, because remove
			// takes one.
			IServiceRegInfo depNodeInfo = IServiceRegInfoHelper.read(in);			

			delegate.remove(serviceRegInfo, depNodeInfo);            
			out = handler.createReply();
		} /* try */
		catch (IBaseException exception) {
			out = handler.createExceptionReply();    
			IBaseExceptionHelper.write(out,exception);        
		} /* catch */
		return out;
	}
	
	
	public static org.omg.CORBA.portable.OutputStream _addService_static
										(org.omg.CORBA.portable.InputStream in, 
										org.omg.CORBA.portable.ResponseHandler handler, 
										IDeployOperations delegate) {

		org.omg.CORBA.portable.OutputStream out = null;
		// Seven values are read in this exact order: service, its info, the property list, parent
		// service, parent info, a string and a UUID string. Reordering here without changing the
		// sender breaks decoding.
		try {IBusinessService busService = IBusinessServiceHelper.read(in);
			IBusinessServiceInfo	busServiceInfo = 
				IBusinessServiceInfoHelper.read(in);
			IPropertyValue[] props = 
				IPropertyValueListHelper.read(in);
			IBusinessService	parentService = 
				IBusinessServiceHelper.read(in);
			IBusinessServiceInfo parentServiceInfo =
				IBusinessServiceInfoHelper.read(in);
			String serviceName =
				IStringHelper.read(in);
			String serverId =
				IUuidHelper.read(in);

			// The string read sixth is passed as addService's nodeName parameter.
			delegate.addService(busService, busServiceInfo, 
                                            props, parentService, 
                                            parentServiceInfo, 
                                            serviceName,
                                            serverId);            
			out = handler.createReply();		
		} /* try */
		catch (IBaseException exception) {
			out = handler.createExceptionReply();    
			IBaseExceptionHelper.write(out,exception);        
		} /* catch */
		return out;
	}

	
	
	
	public static org.omg.CORBA.portable.OutputStream _removeService_static
										(org.omg.CORBA.portable.InputStream in, 
										org.omg.CORBA.portable.ResponseHandler handler, 
										IDeployOperations delegate) {

		org.omg.CORBA.portable.OutputStream out = null;
		// Four values are read: the service and its info, then the parent service and its info,
		// matching removeService's parameters.
		try {IBusinessService busService = IBusinessServiceHelper.read(in);
			IBusinessServiceInfo	busServiceInfo = 
				IBusinessServiceInfoHelper.read(in);
			IBusinessService	parentService = 
				IBusinessServiceHelper.read(in);
			IBusinessServiceInfo parentServiceInfo =
				IBusinessServiceInfoHelper.read(in);
			
			delegate.removeService(busService, busServiceInfo, parentService, parentServiceInfo);            
			out = handler.createReply();		
		} /* try */
		catch (IBaseException exception) {
			out = handler.createExceptionReply();    
			IBaseExceptionHelper.write(out,exception);        
		} /* catch */
		return out;
	}

	// =======================================================================================



    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		// Reports one repository id, so this servant is presented as implementing IDeploy only.
		return new String[] { IDeployHelper.id() };
    } /* _all_interfaces */


	public static void _IDeploy_init_hash(java.util.HashMap hashtable) {
        // Every handler has the same signature, so one argument-type array serves all four
        // getDeclaredMethod lookups. Each Class is loaded once and cached in a static field.
        Class[] argumentclasses = new Class[]{
						(class$org$omg$CORBA$portable$InputStream == null 
						? (class$org$omg$CORBA$portable$InputStream = loadClass("org.omg.CORBA.portable.InputStream")) 
						: class$org$omg$CORBA$portable$InputStream),
						(class$org$omg$CORBA$portable$ResponseHandler == null 
						? (class$org$omg$CORBA$portable$ResponseHandler = loadClass("org.omg.CORBA.portable.ResponseHandler")) 
						: class$org$omg$CORBA$portable$ResponseHandler),
						(class$com$brio$one$services$globalservicemanager$idl$IDeployOperations == null 
						? (class$com$brio$one$services$globalservicemanager$idl$IDeployOperations = loadClass("com.prilenor.one.services.globalservicemanager.idl.IDeployOperations")) 
						: class$com$brio$one$services$globalservicemanager$idl$IDeployOperations)};

        // Each registration has its own try, but a missing handler throws BAD_OPERATION out of
        // this method, so the entries after it are never added.
        try {
            // The IDeployPOA Class is resolved on first use here and reused from the cached field
            // for the next three lookups.
            hashtable.put("add", 
							 (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA == null
								? (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA = loadClass("com.prilenor.one.services.globalservicemanager.idl.IDeployPOA"))
								: class$com$brio$one$services$globalservicemanager$idl$IDeployPOA).getDeclaredMethod("_add_static", argumentclasses));         
        } /* try */
        catch (NoSuchMethodException nosuch) {
            throw new org.omg.CORBA.BAD_OPERATION();
        } /* catch */            
        
        try {
            hashtable.put("remove", 
							 (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA == null ? (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA = loadClass("com.prilenor.one.services.globalservicemanager.idl.IDeployPOA")) : class$com$brio$one$services$globalservicemanager$idl$IDeployPOA).getDeclaredMethod("_remove_static", argumentclasses));         
        } /* try */
        catch (NoSuchMethodException nosuch) {
            throw new org.omg.CORBA.BAD_OPERATION();
        } /* catch */            

        try {
            hashtable.put("addService", 
							 (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA == null 
							? (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA = loadClass("com.prilenor.one.services.globalservicemanager.idl.IDeployPOA")) 
							: class$com$brio$one$services$globalservicemanager$idl$IDeployPOA).getDeclaredMethod("_addService_static", argumentclasses));         
        } /* try */
        catch (NoSuchMethodException nosuch) {
            throw new org.omg.CORBA.BAD_OPERATION();
        } /* catch */            
        
        try {
            hashtable.put("removeService", 
							 (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA == null
							? (class$com$brio$one$services$globalservicemanager$idl$IDeployPOA = loadClass("com.prilenor.one.services.globalservicemanager.idl.IDeployPOA")) 
							: class$com$brio$one$services$globalservicemanager$idl$IDeployPOA).getDeclaredMethod("_removeService_static", argumentclasses));         
        } /* try */
        catch (NoSuchMethodException nosuch) {
            throw new org.omg.CORBA.BAD_OPERATION();
        } /* catch */            

		
    } /* _IDeploy_init_hash */
    	

	static Class class$org$omg$CORBA$portable$InputStream;
	
	static Class class$org$omg$CORBA$portable$ResponseHandler;
	
	static Class class$com$brio$one$services$globalservicemanager$idl$IDeployOperations;
	
	static Class class$com$brio$one$services$globalservicemanager$idl$IDeployPOA;

	/**
	 * Class.forName's checked ClassNotFoundException becomes NoClassDefFoundError. The static
	 * initializer's catch of Exception does not intercept that Error, so class initialization
	 * fails.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	  
} /* IDeployPOA */
