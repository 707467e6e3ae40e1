/*
 * Keeps the two credential pairs available for single sign-on, the user's login credential and a
 * separately specified one, plus three flags that choose between them. The static helpers read
 * only the flags to decide whether SSO is enabled, whether it can proceed and which pair to hand
 * out as a username and password array. Credentials are stored as NamePrincipal and
 * StringCredential objects, and the getters unwrap them to strings.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;

import java.security.Principal;

public class SSOInfo  {
	public Principal loginUsername;
	/**
	 * Typed as Object but read back through a cast to StringCredential, so any other value here
	 * makes getLoginPassword throw ClassCastException.
	 */
	public Object loginPassword;
	public Principal specifiedUsername;
	public Object specifiedPassword;

	public boolean useLoginCredential = false;
	public boolean useUserSpecCredential = false;
	public boolean allowUserSpecCredential = false;

	
	/**
	 * Positions in the array returned by getUsernamePassword.
	 */
	public final static int USERNAME_INDEX = 0;
	public final static int PASSWORD_INDEX = 1;
	
	
	public SSOInfo() {
		// Empty names and passwords with all flags false, so the getters return empty strings
		// rather than null.
		this (new NamePrincipal(""), new StringCredential("", StringCredential.PASSWORD), 
			  new NamePrincipal(""), new StringCredential("", StringCredential.PASSWORD), false, false, false);
	}

	public SSOInfo(Principal loginUsername, Object loginPassword, Principal specifiedUsername, Object specifiedPassword, boolean useLoginCredential, boolean useUserSpecCredential, boolean allowUserSpecCredential) {
		this.loginUsername			= loginUsername;
		this.loginPassword			= loginPassword;
		this.specifiedUsername		= specifiedUsername;
		this.specifiedPassword		= specifiedPassword;
		this.useLoginCredential		= useLoginCredential;
		this.useUserSpecCredential  = useUserSpecCredential;
		this.allowUserSpecCredential = allowUserSpecCredential;
	}
	
	public SSOInfo(SSOInfo other) {
		// Rebuilds each principal and credential from the other's string values instead of sharing
		// the objects; only the string contents and the flags carry over.
		this.loginUsername = new NamePrincipal(other.getLoginUsername());
		this.loginPassword = new StringCredential(other.getLoginPassword(), StringCredential.PASSWORD);
		this.specifiedUsername = new NamePrincipal(other.getSpecifiedUsername());
		this.specifiedPassword = new StringCredential(other.getSpecifiedPassword(), StringCredential.PASSWORD);
		this.useLoginCredential = other.useLoginCredential;
		this.useUserSpecCredential = other.useUserSpecCredential;
		this.allowUserSpecCredential = other.allowUserSpecCredential;
	}
	
	public String getLoginUsername() {
		return loginUsername != null ? loginUsername.getName() : null;
	}
	
	public void setLoginUsername(String username) { 
		loginUsername =  new NamePrincipal(username);
	}

	public String getLoginPassword() {
		return loginPassword != null ? ((StringCredential)loginPassword).getCredential() : null;
	}
	
	public void setLoginPassword(String password) { 
		loginPassword =  new StringCredential(password, StringCredential.PASSWORD);
	}

	public String getSpecifiedUsername() {
		return specifiedUsername != null ? specifiedUsername.getName() : null;
	}

	public void setSpecifiedUsername(String username) {
		this.specifiedUsername = new NamePrincipal(username);
	}

	public String getSpecifiedPassword() {
		return specifiedPassword != null ? ((StringCredential)specifiedPassword).getCredential() : null;
	}
	
	public void setSpecifiedPassword(String password) { 
		this.specifiedPassword = new StringCredential(password, StringCredential.PASSWORD);
	}

	public boolean useLoginCredential(){
		return useLoginCredential;
	}
	
	public void setUseLoginCredential(boolean useLoginCredential){
		this.useLoginCredential = useLoginCredential;
	}
	
	public boolean useUserSpecCredential() {
		return useUserSpecCredential;
	}

	public void setUseUserSpecCredential(boolean useUserSpecCredential) {
		this.useUserSpecCredential = useUserSpecCredential;
	}
		
	public boolean allowUserSpecCredential(){
		return allowUserSpecCredential;
	}
	
	public void setAllowUserSpecCredential(boolean allowUserSpecCredential){
		this.allowUserSpecCredential = allowUserSpecCredential;
	}
	
	public String toString() {
		StringBuffer result = new StringBuffer("\nSSO Info: ");
		result.append("\n\tUser Login Username: ").append(loginUsername.getName());
			String loginPasswordPlain = ((StringCredential)loginPassword).getCredential();			
		// passwords are masked so they never end up in logs
		result.append("\n\tUser Login Password: ").append(loginPasswordPlain == null ? "null" : "********");		
		result.append("\n\tUser Specified Username: ").append(specifiedUsername.getName());
			String specifiedPasswordPlain = ((StringCredential)specifiedPassword).getCredential();		
		result.append("\n\tUser Specified Password: ").append(specifiedPasswordPlain == null ? "null" : "********");		
		result.append("\n\tUse User Login Credential: ").append(useLoginCredential);
		result.append("\n\tUse User Specified Credential: ").append(useUserSpecCredential);
		result.append("\n\tAllow User Specified Credential: ").append(allowUserSpecCredential);
		
		return result.toString();
	}

	public static String[] getUsernamePassword(SSOInfo ssoInfo) throws BaseException {
		// Starts as two empty strings, which is what callers get when neither use flag is set.
		String loginCredentials [] = {"", ""}; 

		if (isSSOEnabledInAS(ssoInfo)) // allow Single Sign-ON at the authentication system
		{
			// Reached only when a use flag is set; for example useLoginCredential false,
			// useUserSpecCredential true and allowUserSpecCredential false passes the enabled
			// check but fails this one, so the method throws BaseException.
			if (isSSOAvailable(ssoInfo)) // user grants to use his credential for SSO
			{
				// The specified pair wins when both pairs could be used: with useLoginCredential,
				// useUserSpecCredential and allowUserSpecCredential all true, the specified
				// username and password are returned.
				if (ssoInfo.useUserSpecCredential() && ssoInfo.allowUserSpecCredential()) {
					loginCredentials[USERNAME_INDEX] = ssoInfo.getSpecifiedUsername();
					loginCredentials[PASSWORD_INDEX] = ssoInfo.getSpecifiedPassword();	
				}
				else if (ssoInfo.useLoginCredential())
				{
					loginCredentials[USERNAME_INDEX] = ssoInfo.getLoginUsername();
					loginCredentials[PASSWORD_INDEX] = ssoInfo.getLoginPassword();
				}
			}
			else
				throw new BaseException("sessionmanager", "SSONotSupported");
		}
		
		return loginCredentials;
	}

	public static boolean isSSOAvailable(SSOInfo ssoInfo) {

		// True whenever the login credential may be used, regardless of the other two flags.
		if (ssoInfo.useLoginCredential())  // Use User Login Credential at login to the SSO Repository System
		{
			return true;
		}
		else if (ssoInfo.useUserSpecCredential() && ssoInfo.allowUserSpecCredential()) // Use User Specified Credential at login to the SSO Repository System
		{
			return true;
		}
		return false;
	}
	
	public static boolean isSSOEnabledInAS(SSOInfo ssoInfo) {
		// Checks only the two use flags and ignores allowUserSpecCredential, so it can be true
		// while isSSOAvailable is false.
		if (ssoInfo.useLoginCredential() || ssoInfo.useUserSpecCredential())
		{
			return true;
		}
		return false;
	}

}
