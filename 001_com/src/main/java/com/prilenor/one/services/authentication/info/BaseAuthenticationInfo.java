package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.utils.PrintUtility;

/**
 * This is the base class for the subject and subject group information
 * objects.
 * <p>
 */
public abstract class BaseAuthenticationInfo extends BusinessObjectInfo
	implements Cloneable
{
	/**
	 * A new object starts inactive, and all other fields start null.
	 */
	private boolean isActive;
	private Uuid authenticationSystem = null;
	private String providerName = null;
	private Uuid providerUuid = null;
	private String ntlmDomain = null;
	private String cssIdentity = null;

	public BaseAuthenticationInfo()
	{
		super();
	}

	public BaseAuthenticationInfo(FederatedName name)
	{
		super(name);
	}

	public BaseAuthenticationInfo(BaseAuthenticationInfo source)
	{
		// By default the superclass also copies its data deeply.
		this(source, true);
	}

	/**
	 * deepInformationCopy reaches only the superclass. The fields below are always shared with the
	 * source by reference in both modes.
	 */
	public BaseAuthenticationInfo(BaseAuthenticationInfo source, boolean deepInformationCopy)
	{
		super(source, deepInformationCopy);

		// This goes through isActive(), so a subclass that overrides it decides the copied value.
		this.isActive = source.isActive();
		this.authenticationSystem = source.authenticationSystem;
		this.providerName = source.providerName;
		this.providerUuid = source.providerUuid;
		this.ntlmDomain = source.ntlmDomain;
		this.cssIdentity = source.cssIdentity;
	}

	/**
	 * PUBLIC: Returns whether the object is logically active.
	 */
	public boolean isActive()
	{
		return (this.isActive);
	}

	/**
	 * Set whether the object is logically active.
	 */
	public void setActive(boolean active)
	{
		this.isActive = active;
	}

	/**
	 * PUBLIC: Returns the UUID of the authentication system to which the
	 * identity belongs.
	 */
	public Uuid getAuthenticationSystemId()
	{
		return (this.authenticationSystem);
	}

	/**
	 * Set the UUID of the authentication system to which the
	 * identity belongs.
	 */
	public void setAuthenticationSystemId(Uuid value)
	{
		this.authenticationSystem = value;
	}

	/**
	 * PUBLIC: Returns the name of the authentication provider.
	 */
	public String getProviderName()
	{
		return (this.providerName);
	}

	/**
	 * Set the name of the authentication provider.
	 */
	public void setProviderName(String name)
	{
		this.providerName = name;
	}

	/**
	 * PUBLIC: Returns the UUID of the authentication provider for this identity.
	 */
	public Uuid getProviderId()
	{
		return (this.providerUuid);
	}

	/**
	 * Set the providerUuid.
	 */
	public void setProviderId(Uuid id)
	{
		this.providerUuid = id;
	}

	/**
	 * PUBLIC: Returns the NTLM domain of this identity.
	 */
	public String getNTLMDomain()
	{
		return (this.ntlmDomain);
	}

	/**
	 * Set the NTLM domain name.
	 */
	public void setNTLMDomain(String value)
	{
		this.ntlmDomain = value;
	}

	/**
	 * PUBLIC: This is a special string that represents the identity of a user
	 * in the Common Security Service (CSS).
	 */
	public String getCSSIdentity()
	{
		return (this.cssIdentity);
	}

	/**
	 * Set the CSS identity of a user
	 */
	public void setCSSIdentity(String identity)
	{
		this.cssIdentity = identity;
	}

	/**
	 * Print the state of this object into the StringBuffer.
	 */
	public void print(StringBuffer sb, int depth)
	{
		// Superclass output comes first; subclasses call this before appending their own lines, so
		// base fields always precede theirs.
		super.print(sb, depth);

		PrintUtility.addLine(sb, depth, "cssIdentity", this.cssIdentity);
		PrintUtility.addLine(sb, depth, "isActive", this.isActive ? "TRUE" : "FALSE");
		PrintUtility.addLine(sb, depth, "authenticationSystemId", this.authenticationSystem);
		PrintUtility.addLine(sb, depth, "providerName", this.providerName);
		PrintUtility.addLine(sb, depth, "providerUuid", this.providerUuid);
		PrintUtility.addLine(sb, depth, "NTLMDomain", this.ntlmDomain);
	}
}
