package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationPropertyOwner;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.PropertyLocator;
import com.prilenor.one.services.authentication.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.impl.BusinessServiceImpl;

import java.util.HashMap;

/**
 * Turns remote locator results into AuthenticationPropertyManagerProxy objects and sends dirty
 * ones back.
 */
public class PropertyLocatorProxy extends BaseManagerProxy implements PropertyLocator {
    private IPropertyLocator locator;

    public PropertyLocatorProxy(AuthenticationService authService, IPropertyLocator locator) {
        super(authService);
        this.locator = locator;
    }

    /**
     This method retruns the default property manager for the authentication service.
     The properties returned may be modified by the client. Once properties have been
     modified, they must be stored using the updatePropertyValues method.

     @return PropertyManager
     */
    public PropertyManager getDefaultPropertyManager()throws BaseException {
        try {   
            // The key stays locked through both the remote call and the decoding of values. The
            // finally block releases it on every path.
            lockEncryptionKey(); 
            return createPropertyManager(locator.getDefaultPropertyValues(getFullIRequestContext()),
                AuthenticationPropertyOwner.type,null,getEncryptionKey());
        } catch (Exception e) {
            convertCorbaException(e);
            // This return is reached only if convertCorbaException returns instead of throwing.
            return null;
        } finally {
            unlockEncryptionKey(false);
        }
    }

    /**
     This method will get the application property manager for the given user.
 
     @param userUuid user uuid
     @return generic authentication sytem properties
     */
    public PropertyManager getDefaultPropertyManager(Uuid userUuid) throws BaseException{
        // Goes through the global service manager's locator for an application-type manager of
        // this user, not through the remote locator field.
        GSMPropertyMgrInfo propertyMgrInfo = new GSMPropertyMgrInfo(PropertyManagerType.applicationtype,userUuid);  
        return getPropertyLocator().getPropertyManager(propertyMgrInfo);        
    }

    /**
     This method returns a property manager for the specified resource and context. 

     @param resourceId the resource uuid (user,group or system.
     @param contextId the context uuid (user, group).
     @return A PropertyManager representing the requested properties.
     */
    public PropertyManager getPropertyManager(final Uuid resourceId,final Uuid contextId)throws BaseException {
        try {
            // Unlike the key-locked overloads, this one uses the plain request context and passes
            // a fixed string where the encryption key goes.
            return createPropertyManager(locator.getPropertyValues(CommonIdlUtility.convert(resourceId),
                CommonIdlUtility.convert(contextId),getIRequestContext()), resourceId,contextId,
                "CONFIDENTIAL_DATA_OBSCURED");
        } catch (Exception e) {
            convertCorbaException(e);
            return null;
        }
    }

    public PropertyManager getPropertyManager(Uuid resourceId,Uuid contextId,
                         BusinessServiceImpl busService)throws BaseException{
        try {
            lockEncryptionKey();
            // The service credential and the locked key are combined into a service context for
            // the secure call. The same key decodes the result.
            String serviceCredential = busService.getBusinessServiceInfo().getServiceCredential();
            String encryptionKey = getEncryptionKey();
            IServiceRequestContext serviceContext =
                CommonIdlUtility.constructIServiceRequestContext(getFullIRequestContext(),
                serviceCredential,encryptionKey);
            return createPropertyManager(locator.secureGetPropertyValues(CommonIdlUtility.convert(resourceId),
                    CommonIdlUtility.convert(contextId),serviceContext),resourceId,contextId,encryptionKey);
        } catch (Exception e) {
            convertCorbaException(e);
            return null;
        } finally {
            unlockEncryptionKey(false);
        }
    }
 
    /**
     This method returns a property manager for an authentication system.

     @param resourceId the authentication system identifier.

     @return A PropertyManager associated with the requested authentication system .
     */
    public PropertyManager getAuthenticationSystemPropertyManager(Uuid resourceId)throws BaseException {
        try {
            return 
                createPropertyManager(locator.getAuthenticationSystemPropertyValues(CommonIdlUtility.convert(resourceId),
                getIRequestContext()),resourceId,null,"CONFIDENTIAL_DATA_OBSCURED");
        } catch (Exception e) {
            convertCorbaException(e);
            return null;
        }
    }

    /**
     This method synchronizes the properties in an AuthenticationSystemPropertyManager
     with the instance of the authentication service.

     @param properties represents the properties associated with an authentication system.
     */
    public void updatePropertyValues(PropertyManager properties)throws BaseException {
        try {
            // Only AuthenticationPropertyManagerProxy instances are accepted. Any other type fails
            // the cast and is handled by the catch.
            AuthenticationPropertyManagerProxy ppProxy = (AuthenticationPropertyManagerProxy)properties;
            // A manager with no changes causes no remote call.
            if(ppProxy.isDirty()) {
                Uuid resourceId = ppProxy.getResourceId();
                Uuid contextId = ppProxy.getContextId();
                PropertyValue[] propertyValues = ppProxy.getPropertyValues();
                HashMap map = getPropertyLocator().getPropertyDefinitionHashMap();
                lockEncryptionKey();
                locator.updatePropertyValues(CommonIdlUtility.convert(resourceId),
                    CommonIdlUtility.convert(contextId),PropertyIdlUtility.convertPropertyValues(propertyValues,
                    getEncryptionKey(),map),getFullIRequestContext());
                // The dirty flag is cleared only after the remote update returns. On failure the
                // manager stays dirty, so a later call resends it.
                ppProxy.setDirty(false);
            }
        } catch (Exception e) {
            convertCorbaException(e);
        } finally {
            unlockEncryptionKey(false);
        }
    }

    private PropertyManager createPropertyManager(IPropertyValue[] iValues,Uuid resourceId,
        Uuid contextId,String encryptionKey)throws BaseException {
        // Definitions and validators come from the local locator, and the given key decodes the
        // values.
        HashMap definitionMap = getPropertyLocator().getPropertyDefinitionHashMap();
        HashMap validatorMap = getPropertyLocator().getPropertyValidatorHashMap();
        PropertyValue[] propertyValues = PropertyIdlUtility.convertIPropertyValues(iValues, encryptionKey);
        return new AuthenticationPropertyManagerProxy(this, resourceId, contextId,propertyValues,
                definitionMap,validatorMap);
    }

    /**
     * This is fully qualified because the imported PropertyLocator interface has the same simple
     * name.
     */
    private com.prilenor.one.services.globalservicemanager.PropertyLocator getPropertyLocator() 
        throws BaseException {
        return getClient().getLocalServiceManager().getPropertyLocatorInterface();
    }
   }
