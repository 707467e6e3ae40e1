/*
 * Adds paired accessors to UsageEvent for a login's connection data, data source, user name and
 * success flag. FQN holds this interface's fully qualified class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The DatabaseLoginEvent usage event; info/DatabaseLoginEventInfo holds its data.
 */
public interface DatabaseLoginEvent extends UsageEvent {
	public static final String FQN = DatabaseLoginEvent.class.getName();

	public String getConnectionData();

	public void setConnectionData(String conndata);

	public void setDataSource(String datasource);

	public String getDataSource();

	public void setUsername(String username);

	public String getUsername();

	public void setSuccessfulLogin(boolean success);

	public boolean isSuccessfulLogin();
}
