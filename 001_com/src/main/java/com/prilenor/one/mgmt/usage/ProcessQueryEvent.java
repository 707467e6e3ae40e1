/*
 * Adds a query name getter and setter to UsageObject. FQN holds this interface's fully qualified
 * class name.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The ProcessQueryEvent usage event; info/ProcessQueryEventInfo holds its data.
 */
public interface ProcessQueryEvent extends UsageObject {
	public static final String FQN = ProcessQueryEvent.class.getName();

	public void setQueryName(String queryName);

	public String getQueryName();
}
