/*
 * Pairs one QueryVariableLimit with its QueryVariableLimitPreferences. Both are stored as given
 * and may be null, and with no setters they cannot be replaced after construction.
 */
package com.prilenor.one.services.bqservice.info;

public class QueryVariableLimitInfo {
	private QueryVariableLimit m_Limit = null;

	private QueryVariableLimitPreferences m_Preferences = null;

	public QueryVariableLimitInfo(QueryVariableLimit limit, QueryVariableLimitPreferences preferences) {
		m_Limit = limit;
		m_Preferences = preferences;
	}

	public QueryVariableLimit getLimit() {
		return m_Limit;
	}

	public QueryVariableLimitPreferences getPreferences() {
		return m_Preferences;
	}
}
