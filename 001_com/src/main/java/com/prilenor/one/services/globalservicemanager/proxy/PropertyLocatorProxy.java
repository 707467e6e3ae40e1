/*
 * Client-side implementation of PropertyLocator that forwards calls to a remote IPropertyLocator
 * and turns its IDL results into Java property objects. Property values are fetched fresh on each
 * call, either with the plain call or, when a provider is given, with a secure call carrying the
 * provider's service credential encrypted under the parent proxy's key, which stays locked for the
 * whole exchange. Property types, validators and definitions are fetched once and kept in a
 * PropertyCache obtained for the parent's client. Definitions need the type and validator maps, so
 * asking for definitions fills those caches first. Managers built here are GSMPropertyMgrProxy
 * objects, and updatePropertyValues sends their values back only while they are marked dirty.
 */
package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.idl.IPropertyDefinition;
import com.prilenor.one.component.property.idl.IPropertyValidator;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.idl.GSMPropertyManagerType;
import com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.sessionmanager.RequestContext;

import java.util.HashMap;

import org.omg.CORBA.SystemException;

public class PropertyLocatorProxy implements PropertyLocator
{
	/**
	 * Owning proxy, which supplies the encryption key and its lock, the business service proxy id,
	 * the client used to obtain the cache, and CORBA exception conversion.
	 */
	BusinessServiceProxy parent;
	/**
	 * Remote IDL object that every remote call in this class goes through.
	 */
	IPropertyLocator iPropertyLocator;

	//property cache
	PropertyCache propertyCache = null;

	public PropertyLocatorProxy(BusinessServiceProxy aParent, IPropertyLocator anIPropertyLocator)
	{
		parent = aParent;
		iPropertyLocator = anIPropertyLocator;
	}

	/**
	 * Returns an instance of PropertyManager for the specified global property
	 * manager.
	 */
	public PropertyManager getPropertyManager(GSMPropertyMgrInfo aPropertyMgrinfo)
		throws BaseException, GSMException
	{
		// With no provider the values are read through the plain unsecured call, and the created
		// manager gets a null principal.
		return getPropertyManager(null, null, aPropertyMgrinfo);
	}

	/**
	 * Returns an instance of PropertyManager for the specified service model.
	 */
	public PropertyManager getPropertyManager(BusinessServiceImpl aProvider, GSMPropertyMgrInfo aPropertyMgrinfo)
		throws BaseException
	{
		return getPropertyManager(aProvider, null, aPropertyMgrinfo);
	}

	/**
	 * Returns an instance of PropertyManager for the specified client.
	 */
	public PropertyManager getPropertyManager(Client client, GSMPropertyMgrInfo aPropertyMgrinfo)
		throws BaseException, GSMException
	{
		return getPropertyManager(null, client, aPropertyMgrinfo);
	}

	/**
	 * Returns an instance of PropertyManager for the specified authenticated principal.
	 */
	private PropertyManager getPropertyManager(BusinessServiceImpl aProvider, Client client, GSMPropertyMgrInfo aPropertyMgrinfo)
		throws BaseException, GSMException
	{
		PropertyManager propertyManager = null;
		PropertyValue[] propertyValues = null;

		try
		{
			//get properties from GSM
			propertyValues = getProperties(aProvider, aPropertyMgrinfo);
			// The manager gets the values just fetched plus the cached definition and validator
			// maps, so a first call here can also trigger the remote fetches of types, validators
			// and definitions.
			propertyManager = createPropertyManager(aPropertyMgrinfo, client, propertyValues);

		}
		catch (SystemException ex)
		{
			CommonIdlUtility.convert(ex);
		}

		return propertyManager;
	}

	/**
	*	Method to fetch properties.
	*/
	public PropertyValue[] getProperties(GSMPropertyMgrInfo propertyMgrInfo)
		throws BaseException, GSMException
	{
		return getProperties(null, propertyMgrInfo);
	}

	/**
	*	Method to fetch properties.
	*/
	public PropertyValue[] getProperties(BusinessServiceImpl aProvider, GSMPropertyMgrInfo propertyMgrInfo)
		throws BaseException, GSMException
	{
		PropertyValue[] propValues = null;
		IPropertyValue[] iPropValues = null;

		String encryptionKey = null;

		try
		{
			// The null check sits inside the try, so the GSMException thrown here is caught below
			// and handed to parent.convertCorbaException like any remote failure.
			if(propertyMgrInfo == null)
			{
				throw new GSMException("globalservicemanager", "GSM_GSMPropertyManagerInfoCannotBeNull");
			}
			IGSMPropertyManagerInfo iPropertyMgrInfo = new IGSMPropertyManagerInfo();
			// The Java manager type is mapped to the IDL enum through its integer value, and the
			// type id is sent in its string form.
			iPropertyMgrInfo.propertyType = GSMPropertyManagerType.from_int(propertyMgrInfo.mPropertyType.getType());
			iPropertyMgrInfo.propertyTypeID = propertyMgrInfo.mPropertyTypeID.toString();
			// This key is used to convert the returned values when no provider is given; the
			// provider branch replaces it with the parent's key.
			encryptionKey = "CONFIDENTIAL_DATA_OBSCURED";

			// with a provider the call is made with its encrypted service credential
			if(aProvider != null)
			{
				// The key is locked before it is read and stays locked through the remote call and
				// the value conversion, so the same key encrypts the credential and converts the
				// returned values.
				parent.lockEncryptionKey();
				encryptionKey = parent.getEncryptionKey();
				String serviceCredential = aProvider.getBusinessServiceInfo().getServiceCredential();
				IServiceRequestContext sc = getIServiceRequestContext(serviceCredential, encryptionKey);
				iPropValues = iPropertyLocator.secureGetProperties(sc, iPropertyMgrInfo);
			}
			else
			{
				iPropValues = iPropertyLocator.getProperties(iPropertyMgrInfo);
			}
			propValues = PropertyIdlUtility.convertIPropertyValues(iPropValues, encryptionKey);
		}
		catch (Exception ex)
		{
			parent.convertCorbaException(ex);
		}
		finally
		{
			// Unlocks only in the provider case, matching the lock taken only in that branch.
			if (aProvider != null)
				parent.unlockEncryptionKey(false);
		}
		return propValues;
	}

	/**
	 * Creates property manager using the parameters passed.
	 */
	private PropertyManager createPropertyManager(GSMPropertyMgrInfo infoProperty, Client aPrincipal, PropertyValue[] propertyValues)
		throws BaseException
	{
		// Both maps come from the shared cache and are fetched remotely on first use; reading the
		// definition map first also fills the type and validator caches it depends on.
		HashMap propertyDefns = getPropertyDefinitionHashMap();
		HashMap propertyValidators = getPropertyValidatorHashMap();

		// This locator is handed to the manager, and the fourth argument is passed as null.
		return new GSMPropertyMgrProxy(
				aPrincipal,
				this,
				infoProperty.mPropertyTypeID,
				null,
				propertyValues,
				propertyDefns,
				propertyValidators);
	}

	/**
	 * Returns an BusinessServiceProxy for this PropertyLocator.
	 */
	BusinessServiceProxy getBusinessServiceProxy()
	{
		return parent;
	}

	/**
	 * Returns a list of PropertyValidator.
	 */
	public PropertyValidator[] getPropertyValidators()
		throws BaseException, GSMException
	{
		// A cached array, even a zero-length one, is returned without a remote call.
		PropertyValidator[] pv = getCache().getPropertyValidators();
		if(pv == null)
		{
			try
			{
				IPropertyValidator[] ipv = iPropertyLocator.getPropertyValidators();
				if((ipv != null) && (ipv.length > 0))
				{
					pv = PropertyIdlUtility.convertIPropertyValidator(ipv, getPropertyTypeHashMap());
				}
				else
				{
					// An empty remote result is cached as a zero-length array, so a server with no
					// validators is not asked again; getPropertyDefinitions handles empty results
					// differently.
					pv = new PropertyValidator[0];
				}
				getCache().setPropertyValidators(pv);
			}
			catch (IBaseException ibe)
			{
				CommonIdlUtility.convert(ibe);
			}
			catch (SystemException se)
			{
				CommonIdlUtility.convert(se);
			}
		}
		return pv;
	}

	/**
	 * Returns a hash map of PropertyValidator.
	 */
	public HashMap getPropertyValidatorHashMap()
		throws BaseException, GSMException
	{
		HashMap map = getCache().getPropertyValidatorHashMap();
		if(map == null)
		{
			map = PropertyUtility.getPropertyValidatorHashMap(getPropertyValidators());
			getCache().setPropertyValidatorHashMap(map);
		}
		return map;
	}

	/**
	 * Returns a list of PropertyDefinition.
	 */
	public PropertyDefinition[] getPropertyDefinitions()
		throws BaseException, GSMException
	{
		// Unlike validators, a cached zero-length array counts as missing and triggers a new
		// remote fetch.
		PropertyDefinition[] pd = getCache().getPropertyDefinitions();
		if((pd == null) || (pd.length == 0))
		{
			HashMap irProperties = new HashMap();

			try
			{
				IPropertyDefinition[] ipdef = iPropertyLocator.getPropertyDefinitions();
				if((ipdef != null) && (ipdef.length > 0))
				{
					// Conversion needs both the type map and the validator map, so those are
					// resolved, and fetched if needed, before the definitions are converted.
					pd = PropertyIdlUtility.convertIPropertyDef(
							ipdef,
							getPropertyTypeHashMap(),
							getPropertyValidatorHashMap());
					// Only a non-empty result is cached; when the server returns none, pd stays as
					// read from the cache (null or empty) and the server is asked again on the
					// next call.
					getCache().setPropertyDefinitions(pd);
				}
			}
			catch (IBaseException ibe)
			{
				CommonIdlUtility.convert(ibe);
			}
			catch (SystemException se)
			{
				CommonIdlUtility.convert(se);
			}
		}
		return pd;
	}

	/**
	 * Returns a hash map of PropertyDefinition.
	 */
	public HashMap getPropertyDefinitionHashMap()
		throws BaseException, GSMException
	{
		HashMap map = getCache().getPropertyDefinitionHashMap();
		// An empty map is treated like a missing one and rebuilt from getPropertyDefinitions.
		if((map == null) || (map.size() == 0))
		{
			map = PropertyUtility.getPropertyDefinitionHashMap(getPropertyDefinitions());
			getCache().setPropertyDefinitionHashMap(map);
		}
		return map;
	}

	/**
	 * Returns a list of PropertyType.
	 */
	public PropertyType[] getPropertyTypes()
		throws BaseException
	{
		PropertyType[] pt = getCache().getPropertyTypes();
		// As with definitions, an empty cached array leads to another remote fetch.
		if((pt == null) || (pt.length == 0))
		{
			try
			{
				pt = PropertyIdlUtility.convertIPropertyType(iPropertyLocator.getPropertyType());
				getCache().setPropertyTypes(pt);
			}
			catch (IBaseException ibe)
			{
				CommonIdlUtility.convert(ibe);
			}
			catch (SystemException se)
			{
				CommonIdlUtility.convert(se);
			}
		}
		return pt;
	}

	/**
	 * Returns a hash map of PropertyType keyed by the property type identifier.
	 */
	public HashMap getPropertyTypeHashMap()
		throws BaseException, GSMException
	{
		HashMap map = getCache().getPropertyTypeHashMap();
		// An empty map is rebuilt on every call, so if the server reports no types,
		// getPropertyTypes is consulted again each time.
		if((map == null) || (map.size() == 0))
		{
			map = new HashMap();
			PropertyType[] types = getPropertyTypes();
			if(types != null)
			{
				for(int i = 0; i < types.length; i++)
				{
					PropertyType type = types[i];
					// If two types share an identifier, the later one in the array replaces the
					// earlier one in the map.
					map.put(type.getIdentifier(), type);
				}
			}
			getCache().setPropertyTypeHashMap(map);
		}
		return map;
	}

	/**
	 * Returns the instance of the PropertyCache for this class.
	 */
	private PropertyCache getCache()
	{
		// The cache is obtained for the parent's client on first use and then kept for the life of
		// this locator.
		if(propertyCache == null)
		{
			propertyCache = PropertyCache.getInstance(parent.getClient());
		}
		return propertyCache;
	}

	/**
	 * Updates the property manager values for this business service.
	 */
	public void updatePropertyValues(RequestContext aRequestContext, PropertyManager aPropertyManager)
		throws BaseException
	{
		try
		{
			// The cast assumes the manager was created by this locator; any other PropertyManager
			// implementation raises ClassCastException here.
			GSMPropertyMgrProxy propMgrProxy = (GSMPropertyMgrProxy) aPropertyManager;
			if(propMgrProxy.isDirty())
			{
				PropertyValue[] propArray = propMgrProxy.getPropertyValues();
				// The definition map and the parent's key, locked just below, are both needed to
				// convert the values for the remote call.
				HashMap defMap = getPropertyDefinitionHashMap();
				GSMPropertyMgrInfo propertyMgrInfo = new GSMPropertyMgrInfo(
						PropertyManagerType.serviceType,
						propMgrProxy.getResourceId());

				parent.lockEncryptionKey();

				iPropertyLocator.updatePropertyValues(
						CommonIdlUtility.convert(aRequestContext, getBusinessServiceProxy().getBusinessServiceProxyId()),
						GlobalServiceManagerIUtility.convert(propertyMgrInfo),
						PropertyIdlUtility.convertPropertyValues(
								propArray,
								parent.getEncryptionKey(),
								defMap));
				// The flag is cleared only after the remote update returns; if the update throws,
				// the manager stays dirty and its values can be sent again.
				propMgrProxy.setDirty(false);
			}
		}
		catch (IBaseException ibe)
		{
			CommonIdlUtility.convert(ibe);
		}
		catch (SystemException se)
		{
			CommonIdlUtility.convert(se);
		}
		finally
		{
			parent.unlockEncryptionKey(false);
		}
	}

	//---------------------------------------------------------------------------------------
	//helper methods
	protected IServiceRequestContext getIServiceRequestContext(String serviceCredential, String key)
		throws BaseException
	{
		// Builds a fresh request context, stamps it with the parent proxy id, and encrypts the
		// credential with the key the caller is holding locked.
		IServiceRequestContext sc = new IServiceRequestContext();
		RequestContext rc = new RequestContext();
		sc.rc = CommonIdlUtility.convert(rc);
		sc.rc.businessServiceProxyId = CommonIdlUtility.convert(parent.getBusinessServiceProxyId());
		sc.serviceCredential = CommonIdlUtility.encrypt(serviceCredential, key);
		return sc;
	}
}
