package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationSystemCapabilities;
import com.prilenor.one.services.authentication.NativeAuthenticationSystemModel;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.proxy.ModelObjectProxy;
import com.prilenor.one.utils.PrintUtility;

import java.util.HashMap;

/**
 Client-side model of a native authentication system. It cannot be updated or deleted.
 */
public class NativeAuthenticationSystemModelProxy extends ModelObjectProxy implements NativeAuthenticationSystemModel {
    private static Log log = Log.getLog(NativeAuthenticationSystemModelProxy.class);
    private BaseAuthenticationSystemManager manager;
    private AuthenticationSystemCapabilitiesProxy capabilities = null;
    private TrustedPasswordDelegate trustedPassdelegate = null;
    private com.prilenor.one.services.authentication.proxy.AuthenticationSystemPropertiesDelegate delegate = null;
    private PropertyManager propertyManager = null;

    public NativeAuthenticationSystemModelProxy(BaseAuthenticationSystemManager manager) {
        // No server-side object is passed. The info is built locally below and marked
        // non-external.
        super(null);
        this.manager = manager;
        AuthenticationSystemInfo info = new AuthenticationSystemInfo();
        info.setExternal(false);
        initialize(info);
    }
 
    /**
     This method indicates whether or not the authentication system is a system authentication system.

     @return always false for this model.
     */
    public boolean isSystem() {
        return false;
    }
 
    /**
     This method indicates whether or not the authentication system is the default system.

     @return true if this is the default system; false otherwise.
     */
    public boolean isDefault() {
        // isDefault, setDefault and the scheme accessors work only on the locally held info
        // object.
        return (getAuthenticationSystem().isDefault());
    }


    /**
     This method allows the client applicaton to set the default system.

     @param isDefault asserts whether the authentication system is to be set as the default system or not.
     */
    public void setDefault(boolean isDefault) {
        getAuthenticationSystem().setDefault(isDefault);
    }
 
    /**
     This method gets the authentication scheme.

     @return The authentication scheme type of this authentication system.
     */
    public int getAuthenticationScheme() {
        return (getAuthenticationSystem().getAuthenticationScheme());
    }

    /**
     This method sets the authentication scheme.
     */
    public void setAuthenticationScheme(int authenticationScheme) throws BaseException {
        getAuthenticationSystem().setAuthenticationScheme(authenticationScheme);
        setDirty(true);
    }
 
    /**
     This method provides a class specifying the capabilities of the authentication system.

     @return the capabilities associated with this authentication system.
     */
    public AuthenticationSystemCapabilities getCapabilities() throws BaseException {
        // Created on first use and cached. It wraps the info object held by this proxy.
        if(capabilities == null) {
            capabilities = new AuthenticationSystemCapabilitiesProxy(getAuthenticationSystem());
        }
        return capabilities;
    }
    /**
     This method indicates whether user account credentials are used to access the external authentication system.
 
     @return <code>true</code> if user account credentials are used to access the external authentication system; <code>false</code> otherwise.
     */
    public boolean useUserLoginCredential() throws BaseException { 
        // Credential flags live in the generic property manager, not in the info object.
        return (getDelegate().useUserLoginCredential());
    }

    /**
     This method specifies that in order for a user to be authenticated to the external authentication system,
     the user's login credential is needed.
 
     @param useUserLoginCredential boolean <code>true</code> to use the user's credential; <code>false</code> otherwise.
     */
    public void setUserLoginCredential(boolean useUserLoginCredential) throws BaseException{
        getDelegate().setUserLoginCredential(useUserLoginCredential);
    }

    /**
     This method indicates whether or not the user has specified a password to access the external authentication system.

     @return <code>true</code> if the user-specified password is used to access the external authentication system;
     <code>false</code> otherwise.
     */
    public boolean useUserSpecCredential() throws BaseException{
        return (getDelegate().useUserSpecCredential());
    }
    /**
     This method indicates that the user has specified a password to access the external authentication system.

     @param useUserSpecifiedCredential  boolean <code>true</code> to indicate that the user-specified password to access the external system;
                                        <code>false</code> otherwise.
     */

    public void setUserSpecCredential(boolean useUserSpecifiedCredential)throws BaseException {
        getDelegate().setUserSpecCredential(useUserSpecifiedCredential);
    }

    /**
     This method returns all of the trusted passwords associated with an authentication system.

     @return the trusted passwords.
     */
    public String[] getTrustedPasswordIdentifiers()throws BaseException {
        return (getTrustedPasswordDelegate().getTrustedPasswordIdentifiers());
    }
 
 
    /**
     This method removes the trusted password whose identifier matches the
     input.

     @param trustedPasswordsId the identifier assigned to this trusted password.
     */
    public String removeTrustedPassword(int trustedPasswordsId)throws BaseException {
        return(getTrustedPasswordDelegate().removeTrustedPassword(trustedPasswordsId));
    }

    /**
     This method changes the value of the trusted password whose identifier matches
     the input.

     @param trustedPasswordsId the identifier assigned to this trusted password.
     @param newValue the new value to assign to the trusted password.
     */

    public String changeTrustedPassword(int trustedPasswordsId,String newValue)throws BaseException {
        return(getTrustedPasswordDelegate().changeTrustedPassword(trustedPasswordsId,newValue));
    } 

    public void addTrustedPassword(String identifier, String password)throws BaseException {
        getTrustedPasswordDelegate().addTrustedPassword(identifier,password);
    }

    /**
     This method get the generic properties for the authentication service.

     @return generic authentication sytem properties
     @throws BaseException if an error occurs.
     */
    public PropertyManager getGenericProperties() throws BaseException {
        // Fetched once with a null argument and cached. Later calls return the same manager
        // instance.
        if(propertyManager == null) {
            propertyManager = manager.getPropertyManager(null);
        }
        return propertyManager;
    }

    public boolean hasGenericProperties() {
        // This is false until getGenericProperties has been called. The cast assumes the manager
        // is a PropertyManagerProxy.
        return(propertyManager != null && ((PropertyManagerProxy)propertyManager).isDirty());
    }

    /**
     * A native system has fixed answers here: not CSS, no security agent, and null rather than an
     * empty array for header names.
     */
    public boolean isCSS() throws BaseException {
        return false;
    }

    public boolean supportsSecurityAgent() throws BaseException {
        return false;
    }

    public boolean isSecurityAgentProtected() throws BaseException {
        return false;
    }

    public String[] getHeaderNamesFromSecurityAgent() throws BaseException {
        return null;
    }

    protected HashMap getPropertyDefinitions() throws BaseException {
        return manager.getPropertyDefinitions();
    }

    private TrustedPasswordDelegate getTrustedPasswordDelegate() throws BaseException {
        // Created on first use. This also fetches and caches the generic properties.
        if(trustedPassdelegate == null) {
            trustedPassdelegate = new TrustedPasswordDelegate(getGenericProperties(), getPropertyDefinitions());
        }
        return trustedPassdelegate;
    }

     private AuthenticationSystemPropertiesDelegate getDelegate() throws BaseException {
        if(delegate == null) {
            // Uses the base properties delegate, so the external-driver settings are not exposed
            // for this model.
            delegate =  new AuthenticationSystemPropertiesDelegate(getGenericProperties(), getPropertyDefinitions());
        }
        return delegate;
    }

    /**
     Not supported for this model; always throws NotImplementedException.
     */
    public void update()throws BaseException {
        throw new NotImplementedException();
    }

    /**
     Not supported for this model; always throws NotImplementedException.
     */
    public void delete()throws BaseException {
        throw new NotImplementedException();
    }

    public AuthenticationSystemInfo getAuthenticationSystem() {
        // The cast holds because the constructor always initializes with an
        // AuthenticationSystemInfo.
        return (AuthenticationSystemInfo)getInfo();
    }

    protected BaseAuthenticationSystemManager getManager() {
        return manager;
    }

    public String toString() {
       StringBuffer out = new StringBuffer(super.toString());
       print(out,1);
       return out.toString();
    }

    /**
     * Printing creates both delegates, and with them the generic properties, if they do not exist
     * yet.
     */
    public void print(StringBuffer out, int indent) {
        PrintUtility.addLabel(out, indent, "----- " + getClass().getName() + " -----");

        try {
            // Add the trustedpassworddelegate
            getTrustedPasswordDelegate().print(out, indent);

        // Add the properties delegate
        getDelegate().print(out, indent);
        } catch (BaseException e) {
            // If a delegate throws, the error is logged and the rest of the listing is skipped.
            log.error(e);
        }
    }

}
