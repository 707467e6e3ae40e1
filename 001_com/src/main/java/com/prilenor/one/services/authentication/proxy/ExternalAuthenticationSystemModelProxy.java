package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyConst;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.info.PropertyValidatorInfo;
import com.prilenor.one.component.property.info.ScalarPropertyDefinitionInfo;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystemModel;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.prilenor.one.services.authentication.impl.AuthenticationDriverManager;
import com.prilenor.one.services.authentication.impl.AuthenticationSystemDelegate;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * External Authentication System model proxy
 * 
 */
public class ExternalAuthenticationSystemModelProxy extends NativeAuthenticationSystemModelProxy implements ExternalAuthenticationSystemModel {

    /**
     * Shared by all instances; print() uses it to report delegate failures.
     */
    private static Log log = Log.getLog(ExternalAuthenticationSystemModelProxy.class);
    
    /**
     * Built on the first call to getPropertyManager() and reused on every later call.
     */
    private ExternalDriverPropertyManager externalDriverProperties = null;
    private ExternalPropertiesDelegate delegate = null;
    /**
     * Maps each validator name to a one-element list holding its PropertyValidatorInfo. It stays
     * null until a driver property lists allowable values.
     */
    private HashMap newPropertyValidators = null;
    /**
     * Index-aligned with newProperties: entry i of both arrays comes from the same driver
     * property.
     */
    private PropertyDefinition[] newPropertyDefinitions = null;
    private Property[] newProperties = null;
    
    /**
     * Constructor.
     * 
     * @param manager BaseAuthenticationSystemManager
     */
    public ExternalAuthenticationSystemModelProxy(BaseAuthenticationSystemManager manager) {
        // Marks the underlying system as external right away, so every model built through this
        // proxy reports itself as external.
        super(manager);
        getAuthenticationSystem().setExternal(true);
    }
    
    /**
     * Get the property manager for properties the can be set for this
     * authentication system.
     *
     * @return     ExternalDriverPropertyManager
     * @exception  BaseException if the driver methods were not called or the driver cannot be loaded
     */
    public ExternalDriverPropertyManager getPropertyManager() throws BaseException {
        // The manager is built once. Later changes to the driver class name or file names do not
        // rebuild it, because the cached instance is returned.
        if (externalDriverProperties == null) {
            String driverName = getExternalDriverClassName();
            String[] driverFiles = getExternalDriverFileNames();
            // Both the driver class name and its file names must be set before this call, because
            // the driver is loaded from them to learn its properties.
            if (driverFiles == null || driverName == null) {
                throw new BaseException("authentication", "AUTHEN_ExternalAuthenticationSystemDriverMethodsNotCalled");
            }
            
            // Must run before the proxy is built, because it fills newProperties and
            // newPropertyDefinitions, which are passed in below.
            createProperties(driverName, driverFiles);
         
            // A null system id is passed because this model has no stored identity yet.
            // Definitions come from the driver, not from the manager.
            externalDriverProperties = new ExternalDriverPropertyManagerProxy(getManager(), null, 
                           AuthenticationSystemDelegate.EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID, 
                           newProperties, 
                           PropertyUtility.getPropertyDefinitionHashMap(newPropertyDefinitions), driverName, driverFiles);
        }
        
        return externalDriverProperties;
    }
    
    /**
     * return the property validators for properties that are newly defined.
     */
    public HashMap getExternalPropertyValidators() {
        // Returns null when no driver property had allowable values, or before
        // getPropertyManager() has run.
        return newPropertyValidators;
    }
    
    /**
     * return the property definitions for properties that are newly defined.
     */
    public PropertyDefinition[] getExternalPropertyDefinitions() {
        // Returns null until getPropertyManager() has run, and also when the driver reported no
        // properties.
        return newPropertyDefinitions;
    }
    
    /**
     * create properties defined by the external driver
     * 
     * @param    driverClassName fully qualified name of the external driver class file
     * @param    driverFileNames full list of file names that must be loaded to 
     *              instantiated the driver
     * @return   none
     * @exception  BaseException if driver cannot be instantiated or driver fails 
     *                            to return properties
     */
    private void createProperties(String driverClassName, String[] driverFileNames) throws BaseException {      
        // The driver is loaded with the manager's log writer. A load failure surfaces as a
        // BaseException.
        AuthenticationDriverManager driverManager = new AuthenticationDriverManager(driverClassName, driverFileNames, getManager().getLogWriter());
        AuthDriverProperty[] driverProperties = driverManager.loadDriver().getProperties();
        
        // A null or empty property list returns early. The arrays keep their previous contents,
        // which is null on the first call.
        if (driverProperties == null || driverProperties.length <= 0) {
            return;
        }
        
        // create all the property definition and corresponding property objects
        newPropertyDefinitions = new PropertyDefinition[driverProperties.length];
        newProperties = new Property[driverProperties.length];
        
        for (int i = 0; i < driverProperties.length; i++) {
            AuthDriverProperty driverProperty = driverProperties[i];
            String propertyName = AuthenticationDriverManager.getFullPropertyName(driverProperty.getName(), driverClassName);
            Uuid propertyDefinitionId = new Uuid(true);
            // A driver file flag selects the file property type; otherwise the string type is
            // used. The type is looked up in the manager's type map by its constant id and cast to
            // PropertyType.
            PropertyType propertyType = (PropertyType) getManager().getPropertyTypes().get(driverProperty.getFileFlag() ? PropertyConst.FILE_PROPERTY_TYPE_UUID : PropertyConst.STRING_PROPERTY_TYPE_UUID);
            String[] attributes = getAttributes(driverProperty.getConsistentFlag(),
                                                driverProperty.getDisplayString());
            // Runs before the definition is created, because the definition needs the validator
            // name and the validator map that this call may fill in.
            String propertyValidatorName = getPropertyValidator(propertyName, 
                                               propertyDefinitionId, 
                                               driverProperty.getAllowableValues(), 
                                               propertyType);
            ScalarPropertyDefinitionInfo definitionInfo = null;
            
            // A required driver property becomes non-nullable. Every definition is single-valued,
            // not private and ungrouped. Each one gets the shared validator map, which holds the
            // validators made so far.
            definitionInfo = new ScalarPropertyDefinitionInfo(
                                        propertyDefinitionId,           // id
                                        propertyName,                   // name
                                        driverProperty.getDescription(),// description
                                        false,                          // isMultivalued
                                        !driverProperty.getRequiredFlag(),  // isNullable
                                        false,                          // isPrivate
                                        null,                           // groupId
                                        propertyValidatorName,               // staticValidatorName,
                                        propertyType,                   // propertyType
                                        null,                           // propertyTypeId
                                        driverProperty.isConfidential(),// isConfidential
                                        newPropertyValidators);         // optional - staticValidators
            // The definition gets the consistency attribute and, when the driver gave a display
            // string, a displayName entry.
            if (attributes != null) {
                definitionInfo.setAttributes(attributes);
            }
            
            newPropertyDefinitions[i] = definitionInfo;
            
            // stuff property values, if any, into the property objects
            ScalarProperty property = (ScalarProperty) definitionInfo.getPropertyModel();
            // The driver's value is copied only when it is non-null. Otherwise the property keeps
            // the initial value of its model.
            String value = driverProperty.getValue();
            if (value != null) {
                property.setValue(value);
            }
            // Kept at the same index as its definition, so newProperties[i] always belongs to
            // newPropertyDefinitions[i].
            newProperties[i] = property;
        }
    }
    
    /**
     * return the attributes for a property definition.
     * 
     * @param    consistent boolean indicating whether the property is shared
     * @param    displayString String that is shown to users in User and Group interfaces
     * @return   String[] attributes for the property definition
     */
    private String[] getAttributes(boolean consistent, String displayString) {
        String[] attributes = null;
        // Starts at 1 for the consistency attribute, which is always present. One slot is added
        // for a display string, and one for the extra "local" entry of a non-consistent property.
        int i = 1;
        
        if (displayString != null) {
            i++;
        }
        
        if (!consistent) {
            i++;
        }
        
        // Example: consistent false with display string "Dept" gives three entries:
        // serviceSpecific, local, displayName=Dept. Consistent true with no display string gives
        // one entry: serviceIndependent.
        attributes = new String[i];
        int j = 0;
        
        // The write order below must match the count above. Adding an attribute without raising i
        // throws ArrayIndexOutOfBoundsException.
        if (consistent) {
            attributes[j++] = "serviceIndependent";
        } else {
            attributes[j++] = "serviceSpecific";
            attributes[j++] = "local";
        }
        
        if (displayString != null) {
            StringBuffer temp = new StringBuffer("displayName=").append(displayString);
            attributes[j++] = temp.toString();
        }
        
        return attributes;
    }
    
    /**
     * return the property validator name of the supplied property.
     * the validator is based on the allowableValues indicated on the 
     * property
     * 
     * @param    propertyName String name of the property
     * @param    propertyDefinitionId Uuid id of the associated property definition
     * @param    allowableValues String[] values allowable for the property
     * @param    propertyType PropertyType that the property is type
     * @return   String name of the validator, or null if there are no allowable values
     */
    private String getPropertyValidator(String propertyName, Uuid propertyDefinitionId,
                                        String[] allowableValues, PropertyType propertyType) {
        String validatorName = null;
        
        // A null or empty list creates no validator and returns null, so the definition gets no
        // static validator name.
        if (allowableValues != null && allowableValues.length > 0) {
            // we can not create a meaningful validator name because the name
            // of the property definition can be any length.
            // so we will use part of the property definition name, appended with the id
            StringBuffer temp = new StringBuffer(propertyName).append("-").append(propertyDefinitionId.toString());
            // The definition id is appended so that two properties with the same name still get
            // distinct validator names.
            validatorName = temp.toString();
            // The first characters are dropped, so the id suffix survives. Example: a
            // 130-character name becomes substring(30), which keeps the last 100 characters.
            if (validatorName.length() > 100) {
                validatorName = validatorName.substring(validatorName.length() - 100);
            }
            
            Uuid validatorId = new Uuid(true);
            PropertyValidatorInfo validator = new PropertyValidatorInfo(
                                                        validatorId,
                                                        validatorName,
                                                        allowableValues,
                                                        null,
                                                        null,
                                                        null,
                                                        propertyType);
            // The map is created lazily and then shared. It collects validators for every property
            // in the current createProperties run.
            if (newPropertyValidators == null) {
                newPropertyValidators = new HashMap();
            }
            
            // Each validator name maps to a single-element list.
            ArrayList validators = new ArrayList();
            validators.add(validator);
            
            newPropertyValidators.put(validatorName, validators);
        }
        
        return validatorName;
    }
    
    /**
     * Gets whether the users from this external authentication system automatically appear as subjects.
     *
     * @return boolean   true, if external users are automatically considered subject
     */
    public boolean areExternalUsersAutomaticallySubjects() {
        return getAuthenticationSystem().areExternalUsersAutomaticallySubjects();
    }
    
    /**
     * Sets whether external users appear as subjects automatically.
     * 
     * @param    flag boolean
     */
    public void setAreExternalUsersAutomaticallySubjects(boolean flag) {
        getAuthenticationSystem().setAreExternalUsersAutomaticallySubjects(flag);
    }
    
    /**
     * Indicates whether external groups will be used with this system.
     * 
     * @return boolean indicating whether groups associated with this
     *         system are used or not
     */
    public boolean isUsingExternalGroups() {
        return getAuthenticationSystem().isUsingExternalGroups();
    }
    
    /**
     * Sets whether this system will used external groups.
     * 
     * @param    flag boolean indicating whether or not external groups are  
     *           requested to be used with this external system
     */
    public void setUsingExternalGroups(boolean flag) {
        getAuthenticationSystem().setUsingExternalGroups(flag);
    }
    
    /**
     * Get the class name for the external driver
     *
     * @return     String fully qualified name of the external driver class file
     * @exception  BaseException if problem occurs retrieving value
     */
    public String getExternalDriverClassName() throws BaseException {
        return getDelegate().getExternalDriverClassName();
    }
    
    /**
     * Sets the external driver class name
     *  
     * @param driverName full class name of the external driver
     * @exception BaseException if problem occurs setting value
     */
    
    public void setExternalDriverClassName(String driverName) throws BaseException {
        getDelegate().setExternalDriverClassName(driverName);
    }
    
    /**
     * Set the file names that an instance of the external driver requires to 
     * be instantiated.
     *
     * @param    driverFileNames String[] list of file names
     * @return   none
     * @exception  BaseException if problem occurs setting value
     */
    public void setExternalDriverFileNames(String[] driverFileNames) throws BaseException {
        getDelegate().setExternalDriverFileNames(driverFileNames);
    }
    
    /**
     * Get the file names that an instance of the external driver requires to 
     * be instantiated.
     *
     * @return    String[] list of file names
     * @exception  BaseException if problem occurs retrieving value
     */
    public String[] getExternalDriverFileNames() throws BaseException {
        return getDelegate().getExternalDriverFileNames();
    }
    
    /**
     * Get frequency the system should be synced with external source.
     * 
     * @return int synchronization interval in minutes
     * 
     * @exception BaseException if problem occurs getting interval
     */
    
    public int getSynchronizationIntervalInMinutes() throws BaseException {
        return getDelegate().getSynchronizationIntervalInMinutes();
    }
    
    /**
     * Set the frequency that the system should be synchronized with the external source.
     * 
     * @param    interval int minutes for the synchronization interval
     * @return   none
     * @exception  BaseException if problem occurs setting value
     */
    public void setSynchronizationInterval(int interval) throws BaseException {
        getDelegate().setSynchronizationInterval(interval);
    }
    
    /**
     * Get the maximum amount of time that can be expected for the system to 
     * synchronize with the external driver.  This maximum must be confirmed 
     * by testing.
     * 
     * @return   int amount of time in minutes
     * @exception  BaseException if problem occurs getting maximum
     */
    public int getMaximumExpectedTimeToSynchronizeInMinutes() throws BaseException {
        return getDelegate().getMaximumExpectedTimeToSynchronizeInMinutes();
    }
    
    /**
     * Set the maximum amount of time that can be expected for the system to 
     * synchronize with the external driver.  This will only be set if the 
     * given amount is greater than the default set in code.
     * This value is not used by the system; it provides information to the
     * admin that the sync should finish by this time.  It should be determined
     * through testing how many items the system synchronizes in a minute.
     * 
     * @param value int amount of time in minutes
     * 
     * @exception  BaseException if problem occurs setting value
     */
    public void setMaximumExpectedTimeToSynchronize(int value) throws BaseException {
        getDelegate().setMaximumExpectedTimeToSynchronize(value);
    }
    
    /**
     * Get interval in minutes the system should wait to retry syncing with 
     * external source after encountering an sync error,
     * other than a ServerUnavailableException.
     * 
     * @return int synchronization interval in minutes
     * 
     * @exception BaseException if problem occurs getting interval
     */
    public int getSynchronizationRetryIntervalInMinutes() throws BaseException {
        return getDelegate().getSynchronizationRetryInterval();
    }
    
    /**
     * Set the interval in minutes the system should wait to retry syncing with the 
     * external source after encountering an sync error, 
     * other than a ServerUnavailableException.
     * 
     * @param interval int interval in minutes
     * @exception  BaseException if problem occurs setting value
     */
    public void setSynchronizationRetryInterval(int interval) throws BaseException {
        getDelegate().setSynchronizationRetryInterval(interval);
    }
    
    /**
     * Gets the owner of users and groups from this external source
     * @return the owner of external users and groups
     * @exception BaseException if error occurs getting owner
     */
    public Uuid getOwnerForExternalSubjectsAndGroups() throws BaseException {
        return getDelegate().getOwnerForExternalSubjectsAndGroups();
    }
    
    /**
     * Sets the owner for users and groups from this external source
     * @param    ownerId the owner of external users and groups
     * @exception BaseException if error occurs setting owner
     */
    public void setOwnerForExternalSubjectsAndGroups(Uuid ownerId) throws BaseException {
        getDelegate().setOwnerForExternalSubjectsAndGroups(ownerId);
    }
    
    /**
     * accessor for the CSS attribute.
     */
    public boolean isCSS() throws BaseException {
        return getDelegate().isCSS();
    }
    
    /**
     * If you are able to authenticate via the Security Agent to this system
     * 
     * @return boolean true if you can authenticate via the Security Agent, false if not
     * 
     * @exception  BaseException if problem occurs retrieving value
     */
    public boolean supportsSecurityAgent() throws BaseException {
        // Security Agent support is reported exactly as the CSS attribute.
        return isCSS();
    }
    
    /**
     * return the delegate
     * 
     * @return ExternalPropertiesDelegate
     * @throws BaseException
     */
    private ExternalPropertiesDelegate getDelegate() throws BaseException {
        // The delegate is built once, from this proxy's generic properties and definitions. All
        // driver, synchronization and owner settings go through it.
        if (delegate == null) {
            delegate = new ExternalPropertiesDelegate(
                getGenericProperties(), 
                getPropertyDefinitions());
        }
        
        return delegate;
    }
    
    /**
     * Used for debugging purposes to print out to string the Proxy.
     *
     * @param   buffer StringBuffer
     * @param   tab int the number of tabs to prefix variable names
     */
    public void print(StringBuffer buffer, int tab) {
        super.print(buffer, tab);

        // Delegate errors are logged rather than thrown, so the output still contains the part
        // written by super.print().
        try {
            getDelegate().print(buffer, tab);
        } catch (BaseException be) {
            log.error(be);
        }
    }
}
