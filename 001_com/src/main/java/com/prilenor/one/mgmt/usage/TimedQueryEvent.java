/*
 * Usage event for a timed query. On top of UsageObject it carries the query text, a query name and
 * the number of rows the query returned, each with a getter and a setter and no rules of its own.
 */
package com.prilenor.one.mgmt.usage;

/**
 * The TimedQueryEvent usage event; info/TimedQueryEventInfo holds its data.
 */
public interface TimedQueryEvent extends UsageObject {
	public static final String FQN = TimedQueryEvent.class.getName();

	public String getQueryString();

	public void setQueryString(String queryString);

	public int getRowCount();

	public void setRowCount(int count);

	public void setQueryName(String name);

	public String getQueryName();
}
