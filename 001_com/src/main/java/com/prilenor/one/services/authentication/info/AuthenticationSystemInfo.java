package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.utils.PrintUtility;

/**
 * This class represents the information about an authentication system.
 * 
 */

public class AuthenticationSystemInfo extends BusinessObjectInfo
{
	private boolean isSystem;
	private boolean isExternal;
	private boolean isDefault;
	/**
	 * These two flags are stored as set, but their getters report them only while isExternal is
	 * true.
	 */
	private boolean areExternalUsersAutomaticallySubjects;
	private boolean useExternalGroups;
	// 1 = NAME_PASSWORD, 2 = TOKEN, 3 = NONE, 4 = OTHER
	private int authenticationScheme = 1;

	public AuthenticationSystemInfo()
	{
		super();
	}

	public AuthenticationSystemInfo(FederatedName name)
	{
		super(name);
	}

	/**
	 * PUBLIC: Returns whether this is an external authentication system.
	 */
	public boolean isExternal()
	{
		return (this.isExternal);
	}

	/**
	 * Set whether this is an external authentication system.
	 */
	public void setExternal(boolean external)
	{
		this.isExternal = external;
	}

	/**
	 * PUBLIC: Returns whether this is the system special external
	 * authentication system in WebOne.
	 */
	public boolean isSystem()
	{
		return (this.isSystem);
	}

	/**
	 * Set whether this is the system authentication system.
	 */
	public void setSystem(boolean system)
	{
		this.isSystem = system;
	}

	/**
	 * PUBLIC: Returns whether this is the default authentication system.
	 */
	public boolean isDefault()
	{
		return (this.isDefault);
	}

	/**
	 * Set whether this is the default authentication system.
	 */
	public void setDefault(boolean def)
	{
		this.isDefault = def;
	}

	/**
	 * PUBLIC: Returns whether external users can be used.
	 */
	public boolean isUsingExternalUsers()
	{
		// This has no flag of its own and always mirrors isExternal.
		return (isExternal());
	}

	/**
	 * PUBLIC: Returns whether external users are automatically subjects.
	 */
	public boolean areExternalUsersAutomaticallySubjects()
	{
		// This is false for an internal system, whatever was passed to the setter.
		return ((isExternal()) && (this.areExternalUsersAutomaticallySubjects));
	}

	public void setAreExternalUsersAutomaticallySubjects(boolean auto)
	{
		this.areExternalUsersAutomaticallySubjects = auto;
	}

	/**
	 * PUBLIC: Returns whether external users are using external groups.
	 */
	public boolean isUsingExternalGroups()
	{
		return ((isExternal()) && (this.useExternalGroups));
	}

	/**
	 * Set whether this is using external groups.
	 */
	public void setUsingExternalGroups(boolean useExternalGroups)
	{
		this.useExternalGroups = useExternalGroups;
	}

	/**
	 * PUBLIC: Returns the authentication scheme used by this authentication
	 * system.
	 */
	public int getAuthenticationScheme()
	{
		return (this.authenticationScheme);
	}

	/**
	 * Set the authentication scheme used by this authentication system.
	 */
	public void setAuthenticationScheme(int scheme)
		throws BaseException
	{
		// Only 1, 2 and 3 are stored. 4 (OTHER) is known but rejected as unsupported, and any
		// other value is invalid. On either exception the current scheme is kept.
		switch (scheme) {
		case 1:
		case 2:
		case 3:
			this.authenticationScheme = scheme;
			break;

		case 4:
			throw new UnsupportedException("authentication", "AUTHEN_AuthenticationSchemeUnsupported");

		default:
			throw new InvalidArgumentException("authentication", "AUTHEN_AuthenticationSchemeInvalid");
		}
	}

	/**
	 * Print the state of this object into the StringBuffer.
	 */
	public void print(StringBuffer sb, int depth)
	{
		String scheme = null;

		super.print(sb, depth);

		PrintUtility.addLine(sb, depth, "isSystem", this.isSystem ? "TRUE" : "FALSE");
		PrintUtility.addLine(sb, depth, "isExternal", this.isExternal ? "TRUE" : "FALSE");
		PrintUtility.addLine(sb, depth, "isDefault", this.isDefault ? "TRUE" : "FALSE");
		PrintUtility.addLine(sb, depth, "areExternalUsersAutomaticallySubjects", this.areExternalUsersAutomaticallySubjects ? "TRUE" : "FALSE");
		// These print the raw stored flags, not the getters, so an internal system can show TRUE
		// for the last two.
		PrintUtility.addLine(sb, depth, "isUsingExternalGroups", this.useExternalGroups ? "TRUE" : "FALSE");
		// The codes follow the field comment; any other value prints as unrecognized rather than
		// failing.
		switch (this.authenticationScheme) {
		case 1:
			scheme = "NAME_PASSWORD";
			break;

		case 2:
			scheme = "TOKEN";
			break;

		case 3:
			scheme = "NONE";
			break;

		case 4:
			scheme = "OTHER";
			break;

		default:
			scheme = "ERROR - UNRECOGNIZED";
			break;
		}
		PrintUtility.addLine(sb, depth, "scheme", scheme);
	}
}
