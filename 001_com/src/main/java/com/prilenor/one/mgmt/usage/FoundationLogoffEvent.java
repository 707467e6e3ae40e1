/*
 * Logoff usage access event: sets auth and connection data, reads connection data and subject
 * name.
 */
package com.prilenor.one.mgmt.usage;

public interface FoundationLogoffEvent extends UsageAccess {
	public static final String FQN = FoundationLogoffEvent.class.getName();

	public void setAuthInfo(String info);

	public void setConnectionData(String info);

	public String getConnectionData();

	public String getSubjectName();
}
