package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.prilenor.one.services.authentication.impl.AuthenticationSystemDelegate;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;

/**
 * Externally authenticated authentication system proxy
 * 
 */
public class ExternalAuthenticationSystemProxy extends NativeAuthenticationSystemProxy implements ExternalAuthenticationSystem {
    
    /**
     * Log reference
     */
    private static Log log = Log.getLog(ExternalAuthenticationSystemProxy.class);
    
    /**
     * Built on the first call to getPropertyManager() and reused on every later call.
     */
    private ExternalDriverPropertyManager externalDriverProperties = null;
    /**
     * Created on first use by getDelegate() and reused on every later call.
     */
    private ExternalPropertiesDelegate delegate = null;
    
    /**
     * Constructor.
     * 
     * @param manager BaseAuthenticationSystemManager
     * @param info the authentication system
     */
    public ExternalAuthenticationSystemProxy(BaseAuthenticationSystemManager manager, AuthenticationSystemInfo info) {
        super(manager, info);
    }
    
    /**
     * Get the property tool for properties for the associated authentication system.
     *
     * @return    ExternalDriverPropertyManager the tool to get and set properties
     * 
     * @exception  BaseException if problem occurs retrieving the properties
     */
    public ExternalDriverPropertyManager getPropertyManager() throws BaseException {
        // Stored property values are loaded once, by this system's id under the external driver
        // context. Later calls return the cached manager.
        if (externalDriverProperties == null) {
            Uuid id = getAuthenticationSystem().getIdentifier();
            Uuid contextId = AuthenticationSystemDelegate.EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID;
            // Unlike the model proxy, this uses the manager's full definition map, not definitions
            // created from the driver.
            Property[] properties = getManager().getProperties(id, contextId);
            // The driver class name and file names are read from the delegate now and captured by
            // the manager. Later changes to them do not reach the cached instance.
            externalDriverProperties = new ExternalDriverPropertyManagerProxy(getManager(), id, contextId,
                                                                              properties, getManager().getPropertyDefinitions(),
                                                                              getExternalDriverClassName(),
                                                                              getExternalDriverFileNames());
        }
        
        return externalDriverProperties;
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
        // This is the only setter in this class that marks the proxy dirty.
        setDirty(true);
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
     * Get the class name for the external driver
     *
     * @return     String fully qualified name of the external driver class file
     * @exception  BaseException if problem occurs retrieving value
     */
    public String getExternalDriverClassName() throws BaseException {
        // This and the other driver, synchronization, owner and Security Agent accessors all read
        // and write through the lazily built delegate.
        return getDelegate().getExternalDriverClassName();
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
     * Sets whether this system is protected by a Security Agent
     * 
     * @param    protectedStatus set to true if users from this system go through a Security Agent
     * 
     * @exception  BaseException if problem occurs setting value
     */
    public void setIsSecurityAgentProtected(boolean protectedStatus) throws BaseException {
        getDelegate().setIsSecurityAgentProtected(protectedStatus);
    }
    
    /**
     * Tells the authentication system the names to look for in the Security Agent
     * subject lookup headers to retrieve subjects from this system.
     *  
     * @param headerNames header names to look for to retrieve subject names for this system
     * 
     * @exception  BaseException if problem occurs setting value
     */
    public void setHeaderNamesFromSecurityAgent(String[] headerNames) throws BaseException {
        getDelegate().setHeaderNamesFromSecurityAgent(headerNames);
    }
    
    /**
     * return the delegate
     * 
     * @return ExternalPropertiesDelegate
     * @throws BaseException
     */
    private ExternalPropertiesDelegate getDelegate() throws BaseException {
        // The delegate is built once, from this proxy's generic properties and definitions.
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
     * @param   buffer StringBuffer that we are printing to
     * @param   tab int the number of tabs to prefix the variable names
     */
    public void print(StringBuffer buffer, int tab) {
        super.print(buffer, tab);

        // Delegate errors are logged rather than thrown, so the output still contains the part
        // written by super.print().
        try {
            getDelegate().print(buffer, tab);
        } catch (BaseException e) {
            log.error(e);
        }
    }
}
