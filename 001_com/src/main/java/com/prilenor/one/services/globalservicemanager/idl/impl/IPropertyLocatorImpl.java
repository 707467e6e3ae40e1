package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyType;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorOperations;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.GSMPropertyLocatorImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMPropertyLocatorImpl;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * The IPropertyLocatorImpl class implements the IPropertyLocator interface 
 * operations by delegating to a property locator and converting the results
 * to and from their IDL types.
 */
public class IPropertyLocatorImpl implements IPropertyLocatorOperations 
{
	/**
	 * Holds the class used to name the logger; the initializer of log fills it in through
	 * classForName the first time it runs.
	 */
	static Class ownClass;
	private static Log log =
		    Log.getLog(ownClass==null ? (ownClass = classForName("com.prilenor.one.services.globalservicemanager.idl.impl.IPropertyLocatorImpl")): ownClass);

	/**
	 * Boolean flag to indicate if this is on the client or server side.
	 */
	boolean isClient = false; 	
	/**
	 * Every operation uses this without a null check, so it must be set before the servant
	 * receives calls.
	 */
	private GSMPropertyLocatorImpl mPropLoc = null;
	/**
	 * Used only by secureGetProperties to look up the caller's encryption key;
	 * updatePropertyValues takes its key from mPropLoc's service instead.
	 */
	private IBusinessServiceImpl mService = null;

    /**  
	 * This method creates the tie servant for a new IPropertyLocatorImpl
     * instance on the given POA.
     */
	public static IPropertyLocatorPOATie _create(POA poa,GSMPropertyLocatorImpl propLocImpl, IBusinessServiceImpl service ) throws SystemException{
		// Unlike the product locator factory, this one catches nothing, so failures while building
		// the tie propagate to the caller.
		IPropertyLocatorPOATie servant = null;
		IPropertyLocatorImpl impl = new IPropertyLocatorImpl(propLocImpl, service);
		IPropertyLocatorPOATie tieIPropertyLoc = new IPropertyLocatorPOATie(impl, poa);
		servant = tieIPropertyLoc;
		return servant;
	}
 
	/**
	 * @param propLocImpl the property locator to delegate to
	 * @param service the business service supplying encryption keys
	 */
	public IPropertyLocatorImpl(GSMPropertyLocatorImpl propLocImpl, IBusinessServiceImpl service) 
	{
		 super();
		 mPropLoc = propLocImpl;
		 mService = service;
	}
	
	/** *******************************************************************************
	 * The secureGetProperties method returns an array of IPropertyValue objects.
	 * Unlike getProperties, the values are converted using the caller's
	 * encryption key instead of being obscured.
	 ** ******************************************************************************* 
	 * @return IPropertyValue[] an array of the property settings.
	 * @param requestContext the caller's service request context
	 * @param propertyManagerInfo object which contains the property object type 
	 * 		  identifier and the property manager type.
	 **********************************************************************************/
	public IPropertyValue[] secureGetProperties(
		IServiceRequestContext requestContext,
		IGSMPropertyManagerInfo propertyManagerInfo)
	throws SystemException, IBaseException 
	{
		// Stays null if anything before the IGSMRequest constructor fails, so the finally block
		// can pass null to IRequest.complete.
		IGSMRequest request = null;
		IPropertyValue[] result = null;
		String encryptionKey = null;
		Uuid proxyId = null;
		Uuid propertyObjectTypeId = null;
		try
		{
			/* Build the property manager info */
			propertyObjectTypeId = CommonIdlUtility.convertToUuid(propertyManagerInfo.propertyTypeID);
			int propertyObjectType = propertyManagerInfo.propertyType.value();
			GSMPropertyMgrInfo mgrInfo =
				new GSMPropertyMgrInfo(
					PropertyManagerType.PropertyManagerType(propertyObjectType),
					propertyObjectTypeId);

			/* Track the request against the service */
			request = new IGSMRequest("secureGetProperties",mPropLoc.getService(), log);
			// The key belongs to the calling proxy named in the request context, not to this
			// service.
			proxyId = CommonIdlUtility.convertBusinessServiceProxyId(requestContext.rc);
			// The key is read from mService, whereas the request above is tracked against
			// mPropLoc's service.
			encryptionKey = mService.getService().getEncryptionKey(proxyId);
			// The same key converts both the request context and the returned values, so values go
			// back under the caller's own key.
			return PropertyIdlUtility.convertPropertyValues(mPropLoc.getProperties(
				CommonIdlUtility.convert(requestContext,encryptionKey),mgrInfo), encryptionKey, mPropLoc.getPropertyDefinitionHashMap());
		} catch (Throwable exception) {
			// Throwable is caught, so every failure, including Errors, goes through the converter
			// and is logged.
			GlobalServiceManagerIUtility.convert(exception, log);
		}finally
		{
			// Runs after the return above as well, so the tracked request is completed on success
			// and on failure.
			IRequest.complete(request);		
		}
		// result is never assigned; this line is reached only when the converter returns instead
		// of throwing, and then null is returned.
		return result;
	}

	/** *******************************************************************************
	 * The getProperties method returns an array of IPropertyValue objects.
	 *
	 ** ******************************************************************************* 
	 * @return IPropertyValue[] an array of the obfuscated property settings.
	 * @param propertyManagerInfo object which contains the property object type 
	 * 		  identifier and the property manager type.
	 **********************************************************************************/
	public IPropertyValue[] getProperties(IGSMPropertyManagerInfo propertyManagerInfo)
	throws SystemException, IBaseException 	{
		IGSMRequest request = null;
		IPropertyValue[] result = null;
		Uuid propertyObjectTypeId = null;
		try
		{
			// The id and type are converted before any request is tracked, so bad input fails
			// while request is still null.
			propertyObjectTypeId = CommonIdlUtility.convertToUuid(propertyManagerInfo.propertyTypeID);
			int propertyObjectType = propertyManagerInfo.propertyType.value();
			GSMPropertyMgrInfo mgrInfo =
				new GSMPropertyMgrInfo(
					PropertyManagerType.PropertyManagerType(propertyObjectType),
					propertyObjectTypeId);
			
			PropertyValue PropV[] = null;
			if(mPropLoc instanceof GSMPropertyLocatorImpl)
			{
				request = new IGSMRequest("getProperties",mPropLoc.getService(), log);
				PropV = mPropLoc.getProperties(mgrInfo);
			}
			else
			{
				request = new IGSMRequest("getProperties",((LSMPropertyLocatorImpl) mPropLoc).getService(), log);
				PropV = ((LSMPropertyLocatorImpl) mPropLoc).getProperties(mgrInfo);
			}
			// The fixed marker string is passed where secureGetProperties passes the caller's
			// encryption key.
			return PropertyIdlUtility.convertPropertyValues( PropV,"CONFIDENTIAL_DATA_OBSCURED",
																	mPropLoc.getPropertyDefinitionHashMap());
		} 
		catch (Throwable exception) 
		{
			// Any failure, including Errors, is passed to the converter; result stays null if it
			// returns.
			GlobalServiceManagerIUtility.convert(exception, log);
		}finally
		{
			// Completes the tracked request even after the return above or a failure.
			IRequest.complete(request);		
		}	
		return result;
	}	
	
	/*******************************************************************************
	 * Returns the definition of the properties of the service.
	 * @return an array of the service's property definitions
	 ********************************************************************************/
	public IPropertyDefinition[] getPropertyDefinitions()
	throws SystemException, IBaseException {
		IGSMRequest request = null;
		IPropertyDefinition[] result = null;
		try {
			if(mPropLoc instanceof GSMPropertyLocatorImpl)
			{
				request = new IGSMRequest("getPropertyDefinitions",mPropLoc.getService(), log);
			}
			else
			{
				request = new IGSMRequest("getPropertyDefinitions",((LSMPropertyLocatorImpl) mPropLoc).getService(), log);
			}
			// Call the corresponding method on the implementor.
			return  PropertyIdlUtility.convertPropertyDef(mPropLoc.getPropertyDefinitions());
		} catch (Throwable exception) {
			GlobalServiceManagerIUtility.convert(exception, log);
		}finally
		{
			IRequest.complete(request);		
		}	
		return result;
	}

	/** *******************************************************************************
	 * The getPropertyValidators method returns an array of the property
	 * validators of the service.
	 ** ******************************************************************************* 
	 * @return an array of IPropertyValidator objects
	 **********************************************************************************/
	public IPropertyValidator[] getPropertyValidators()
		throws SystemException, IBaseException 
	{
		IGSMRequest request = null;
		IPropertyValidator[] result = null;
		try {
			if(mPropLoc instanceof GSMPropertyLocatorImpl)
			{
				request = new IGSMRequest("getPropertyValidators",mPropLoc.getService(), log);
			}
			else
			{
				request = new IGSMRequest("getPropertyValidators",((LSMPropertyLocatorImpl) mPropLoc).getService(), log);
			}
			// Call the corresponding method on the implementor.
			return  PropertyIdlUtility.convertPropertyValidator(mPropLoc.getPropertyValidators());
		} catch (Throwable exception) {
			GlobalServiceManagerIUtility.convert(exception, log);
		}finally
		{
			IRequest.complete(request);		
		}	
		return result;
	}

	/** *******************************************************************************
	 * The getPropertyType method returns an array of the property types of the
	 * service.
	 ** ******************************************************************************* 
	 * @return an array of IPropertyType objects.
	 **********************************************************************************/	
	public IPropertyType[] getPropertyType()
		throws SystemException,
			   IBaseException {
		IGSMRequest request = null;
		IPropertyType[] result = null;
		try {
			// Call the corresponding method on the implementor.
			PropertyType propty[] = null;
			if(mPropLoc instanceof GSMPropertyLocatorImpl)
			{
				request = new IGSMRequest("getPropertyType",mPropLoc.getService(), log);
				propty = mPropLoc.getPropertyType();
			}
			else
			{
				request = new IGSMRequest("getPropertyType",((LSMPropertyLocatorImpl) mPropLoc).getService(), log);
				propty = ((LSMPropertyLocatorImpl) mPropLoc).getPropertyType();
			}
			return PropertyIdlUtility.convertPropertyType(propty);
		} catch (Throwable exception) {
			GlobalServiceManagerIUtility.convert(exception, log);
		}		
		finally
		{
			IRequest.complete(request);		
		}
		return result;
	}

	/**
	 * The updatePropertyValues method saves the properties in the PropertyValues array
	 * for the object type specified in the propertyType field of the
	 * property manager info object
	 *
	 * @param requestContext the caller's request context
	 * @param managerInfo the property manager info
	 * @param propertyValues The set of PropertyValues which when written replace the old
	 *							properties of the object.
	 */
	public void updatePropertyValues(IRequestContext requestContext,
			                        IGSMPropertyManagerInfo managerInfo,
									IPropertyValue[] propertyValues)									
									throws IBaseException{
		IGSMRequest request = null;
		try {
			 if(mPropLoc instanceof GSMPropertyLocatorImpl)
			    {
			 	     // This is the only operation that passes the caller's request context to the
			 	     // tracked request.
			 	     request = new IGSMRequest("updatePropertyValues",requestContext,mPropLoc.getService(), log);
				     // Incoming values are converted with the key of the caller's proxy before
				     // they are handed to the locator.
				     Uuid proxyId = CommonIdlUtility.convertBusinessServiceProxyId(requestContext);
				     String encryptionKey = mPropLoc.getService().getEncryptionKey(proxyId);
					mPropLoc.updatePropertyValues(CommonIdlUtility.convert(requestContext),
			                                 GlobalServiceManagerIUtility.convert(managerInfo),
									          PropertyIdlUtility.convertIPropertyValues(propertyValues,encryptionKey));			
			}
			else
			{
				 request = new IGSMRequest("updatePropertyValues",requestContext,((LSMPropertyLocatorImpl) mPropLoc).getService(), log);
				 Uuid proxyId = CommonIdlUtility.convertBusinessServiceProxyId(requestContext);
			     String encryptionKey = ((LSMPropertyLocatorImpl)mPropLoc).getService().getEncryptionKey(proxyId);
				 ((LSMPropertyLocatorImpl) mPropLoc).updatePropertyValues(CommonIdlUtility.convert(requestContext),
			                                 							  GlobalServiceManagerIUtility.convert(managerInfo),
						                          PropertyIdlUtility.convertIPropertyValues(propertyValues,encryptionKey));
								
			}
		} catch (Throwable exception) {
			GlobalServiceManagerIUtility.convert(exception, log);
		}finally
		{
			IRequest.complete(request);		
		}	
	}
	static Class classForName(String className)  {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }        
    }
}
