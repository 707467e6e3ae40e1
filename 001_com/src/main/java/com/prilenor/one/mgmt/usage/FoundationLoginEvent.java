/*
 * Extends UsageAccess with a subject name and authentication system, set together through
 * setAuthInfo and read separately, plus connection data. FQN holds the qualified name.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

/**
 * The FoundationLoginEvent usage event; info/FoundationLoginEventInfo holds its data.
 */
public interface FoundationLoginEvent extends UsageAccess {
	public static final String FQN = FoundationLoginEvent.class.getName();

	public Uuid getAuthenticationSystem();

	public String getSubjectName();

	public void setAuthInfo(String subjectName, Uuid authsys);

	public void setConnectionData(String connectionData);

	public String getConnectionData();
}
