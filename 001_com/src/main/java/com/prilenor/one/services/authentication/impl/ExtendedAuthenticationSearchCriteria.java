package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;

/**
 * Extends the AuthenticationSearchCriteria used in the public interface
 * by adding a method which allows specifying a virtual folder id in a
 * search criteria.
 */
public class ExtendedAuthenticationSearchCriteria extends AuthenticationSearchCriteria {
	/**
	 * This is used to fence in the search to a specific virtual folder.
	 */
	private Uuid virtualFolderId = null;
	
	/**
	 * Sets the virtual folder id for this search.
	 * 
	 * @param virtualFolderId the virtual folder id for this search.
	 */
	public void setVirtualFolderId(Uuid virtualFolderId) {
		// A null value, which is also the default, leaves the search without a virtual folder
		// restriction.
		this.virtualFolderId = virtualFolderId;
	}
	
	/**
	 * Gets the virtual folder id for this search.
	 * 
	 * @return the virtual folder id for this search.
	 */
	public Uuid getVirtualFolderId() {
		// Returns null unless setVirtualFolderId was called with a value.
		return virtualFolderId;
	}
}
