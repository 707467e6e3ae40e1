/*
 * Holds authentication settings in plain fields behind AuthenticationConfiguration: a trusted
 * password and its on/off flag, two flags on which credential is used for passthrough, a
 * synchronization interval, and a security-agent flag with its header names. Each value is set and
 * read on its own, so no call order is needed. Unset values keep their defaults of null, false or
 * zero. toString renders the settings through PrintUtility at indent 1 and masks the password.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.services.authentication.AuthenticationConfiguration;
import com.prilenor.one.utils.PrintUtility;

public class AuthenticationConfigurationInfo implements AuthenticationConfiguration{
	/**
	 * Null means no password is set; toString then prints null for it rather than the mask.
	 */
	private String trustedPassword = null;
	private boolean isTrustedPasswordEnabled = false;
    private boolean useUserLoginCredentialForPassthrough = false;
	private boolean allowUserToSpecificCredentialForPassthrough = false;
	private long synchronizationInterval = 0;
	private boolean isSecurityAgentProtected = false;
	private String[] headerNames = null;

	public void setTrustedPassword(String trustedPassword) {
        this.trustedPassword = trustedPassword;
    }

	public String getTrustedPassword() {
        return this.trustedPassword;
    }
    
    public void enableTrustedPassword(boolean enabled){
        this.isTrustedPasswordEnabled = enabled;
    }
    
    public boolean isTrustedPasswordEnabled(){
        return this.isTrustedPasswordEnabled;
    }
    
    public boolean useUserLoginCredentialForPassthrough(){
        return this.useUserLoginCredentialForPassthrough;
    }
    
    public void setUseUserLoginCredentialForPassthrough(boolean value){
        this.useUserLoginCredentialForPassthrough = value;
    }
    
    public boolean allowUserToSpecificCredentialForPassthrough(){
        return this.allowUserToSpecificCredentialForPassthrough;
    }
    
    public void setAllowUserToSpecificCredentialForPassthrough(boolean value){
        this.allowUserToSpecificCredentialForPassthrough = value;
    }

    public long getSynchronizationInterval(){
        return this.synchronizationInterval;
    }
    public void setSynchronizationInterval(long interval){
        this.synchronizationInterval = interval;
    }

    public boolean isSecurityAgentProtected(){
        return this.isSecurityAgentProtected;
    }

    public void setIsSecurityAgentProtected(boolean isSecurityAgentProtected){
        this.isSecurityAgentProtected = isSecurityAgentProtected;
    }
    public String[] getHeaderNamesFromSecurityAgent(){
        return this.headerNames;
    }
    /**
     * Stores the caller's array reference as is, so later changes to that array show through
     * getHeaderNamesFromSecurityAgent.
     */
    public void setHeaderNamesFromSecurityAgent(String[] headerNames){
        this.headerNames = headerNames;
    }
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		print( buffer, 1 );
		return buffer.toString();
	}

	/**
	 * Writes one line per setting, with booleans as TRUE or FALSE and the interval as its decimal
	 * string; any non-null password is shown as eight asterisks, and the header names are not
	 * printed.
	 */
	private void print( StringBuffer buffer, int indent ) {
		PrintUtility.addLine( buffer, indent, "trustedPassword", (this.trustedPassword == null ? null : "********") );
		PrintUtility.addLine( buffer, indent, "isTrustedPasswordEnabled",(this.isTrustedPasswordEnabled ? "TRUE" : "FALSE") );
        PrintUtility.addLine( buffer, indent, "useUserLoginCredentialForPassthrough",(this.useUserLoginCredentialForPassthrough) ? "TRUE" : "FALSE");
        PrintUtility.addLine( buffer, indent, "allowUserToSpecificCredentialForPassthrough", (this.allowUserToSpecificCredentialForPassthrough )  ? "TRUE" : "FALSE");
        PrintUtility.addLine( buffer, indent, "synchronizationInterval", String.valueOf(this.synchronizationInterval));
        PrintUtility.addLine( buffer, indent, "isSecurityAgentProtected",(this.isSecurityAgentProtected ? "TRUE" : "FALSE"));
	}
}
