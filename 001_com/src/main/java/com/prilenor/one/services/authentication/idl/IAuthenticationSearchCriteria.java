package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.ISearchCriteria;

/**
 * The IAuthenticationSearchCriteria value type pairs base search criteria with
 * an authentication system.
 */
public final class IAuthenticationSearchCriteria implements
		org.omg.CORBA.portable.IDLEntity {

	// instance variables
	public ISearchCriteria baseSearchCriteria; // Base search criteria
	
	public java.lang.String authenticationSystem; // Id of the authentication system

	/**
	 * Leaves both fields null, and IAuthenticationSearchCriteriaHelper.read fills them in field
	 * order.
	 */
	public IAuthenticationSearchCriteria() {
	}

	public IAuthenticationSearchCriteria(ISearchCriteria baseSearchCriteria_,
			String authenticationSystem_) {
		baseSearchCriteria = baseSearchCriteria_;
		authenticationSystem = authenticationSystem_;
	}

} // public final class IAuthenticationSearchCriteria
