package com.prilenor.one.services.authentication;

/**
 * A set of methods for configuring the Authentication Service
 */
public interface AuthenticationConfiguration {
    
    /**
     * Set the trusted password
     * 
     * @param trustedPassword
     */
    public void setTrustedPassword(String trustedPassword);
    
    /**
     * Set up trusted password can be used or not
     * 
     * @param enabled
     */
    public void enableTrustedPassword(boolean enabled);
    
    /**
     * Get up trusted password can be used or not
     * 
     * @return result
     */
    public boolean isTrustedPasswordEnabled();
    
    /**
     * If enable, user login credential is for passthrough
     * 
     * @return result
     */
    public boolean useUserLoginCredentialForPassthrough();
    
    /**
     * Setter paired with useUserLoginCredentialForPassthrough().
     */
    public void setUseUserLoginCredentialForPassthrough(boolean enable);
    
    /**
     * if enable, allow request credential from client and use it for passthrough
     */
    public boolean allowUserToSpecificCredentialForPassthrough();
    
    /**
     * Setter paired with allowUserToSpecificCredentialForPassthrough(). Both use the "Specific"
     * spelling, while the IDL struct field is allowUserToSpecifyCredentialForPassthrough.
     */
    public void setAllowUserToSpecificCredentialForPassthrough(boolean enable);
    
    /**
     * Get the synchronization interval
     * 
     * @return - the synchronization interval
     */
    public long getSynchronizationInterval();
    
    /**
     * Set the synchronization interval to the specified value
     * 
     * @param interval the synchronization interval
     */
    public void setSynchronizationInterval(long interval);
    
    /**
     * Is security agent protected?
     * 
     * @return true if security agent protected
     */
    public boolean isSecurityAgentProtected();
    
    /**
     * Get Header Names from security agent
     * 
     * @return the header names from security agent
     */
    public String[] getHeaderNamesFromSecurityAgent();
}
