package com.prilenor.one.services.mgmt.usage;

import com.prilenor.one.common.Uuid;

/**
 * <code>UsageFilterCriteria</code> provides usage tracking information based on criteria defined by the user.
 * Currently, user can only filter by object type.
 * 
 */
public class UsageFilterCriteria {
	/**
	 * Null means no object-type filter has been set.
	 */
	private Uuid[] m_objectTypes = null;
	private boolean m_trackAllMetatypes = false;
	
	/**
	 * Sets the object type to filter usage tracking on.
	 * 
	 * @param type UUID
	 */
	public void setObjectType(Uuid type) {
		// A null type leaves the current filter unchanged; it does not clear it.
		if (type != null) {
			Uuid[] objectTypes = new Uuid[1];
			objectTypes[0] = type;
			setObjectTypes(objectTypes);
		}
	}
	
	/**
	 * Returns the object type that usage tracking is filtered on.
	 * 
	 * @return UUID
	 */
	public Uuid getObjectType() {
		// When several types are set, only the first is returned. Returns null when the array is
		// unset or empty.
		if (m_objectTypes != null && m_objectTypes.length > 0) {
			return m_objectTypes[0];
		} else {
			return null;
		}
	}
	
/**
 * Sets the object types to filter usage tracking on.
 * 
 * @param objectTypes
 */	
	public void setObjectTypes(Uuid[] objectTypes) {
		// Stored as given, without a copy, so later changes to the caller's array show through.
		m_objectTypes = objectTypes;
	}

	/**
	 * Returns the object types that usage tracking is filtered on.
	 * 
	 * @return UUID[]
	 */
	public Uuid[] getObjectTypes() {
		return m_objectTypes;
	}
	
	/**
	 * Enable usage tracking for all meta types
	 * 
	 * @param enable true to enable tracking on all meta types, false otherwise
	 */
	public void setTrackAllMetatypesEnabled(boolean enable) {
		m_trackAllMetatypes = enable;
	}
	
	/**
	 * Returns whether usage tracking is enable for all meta types.
	 * 
	 * @return boolean
	 */
	public boolean isTrackAllMetatypesEnabled() {
		return m_trackAllMetatypes;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		// Tracking all metatypes takes precedence, and the listed types are then left out of the
		// text.
		if (isTrackAllMetatypesEnabled()) {
			return "USAGE FILTER CRITERIA WITH ALL METATYPES ENABLED";
		}
		
		// Null entries are skipped. Each type is followed by a space and trim drops the last one,
		// so two types give "A B".
		for(int i = 0; m_objectTypes != null && i < m_objectTypes.length; i++) {			
			if (m_objectTypes[i] != null) {
				sb.append(m_objectTypes[i]).append(" ");
			}
		}
		return sb.toString().trim();
	}
	
}
