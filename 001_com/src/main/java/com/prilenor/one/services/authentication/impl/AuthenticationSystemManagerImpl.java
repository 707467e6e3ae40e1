/*
 * Provides authentication systems in two forms, both cached in the shared cache after the first
 * load. Raw info lists are permission-checked against the caller's Request and read on its
 * connection. Proxy arrays are built by an AuthenticationSystemDelegate. Lookups by id, by the
 * system flag and by the default flag scan the proxy array in order and return the first match or
 * null.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;

import java.util.ArrayList;

public class AuthenticationSystemManagerImpl extends BaseManagerImpl {
	/**
	 * Built with the one-argument delegate constructor, so this delegate has no role utility.
	 */
	private AuthenticationSystemDelegate delegate = null;

	public AuthenticationSystemManagerImpl(AuthenticationServiceImpl authenticationService) {
		super(authenticationService);
		delegate = new AuthenticationSystemDelegate(getDBManager());
	}

	/**
	 * Retrieves the <code>AuthenticationSystemInfo</code> with the given id for an authorized user, or null if
	 * there is none.
	 */
	AuthenticationSystemInfo getAuthenticationSystem(Request request, Uuid authenticationSystemId)
			throws BaseException {
		// The permission check inside getAuthenticationSystems runs before the scan, so an
		// unauthorized caller fails even when no id would match.
		ArrayList ais = getAuthenticationSystems(request);
		if (ais != null) {
			int size = ais.size();
			AuthenticationSystemInfo ai;
			for (int index = 0; index < size; index++)
				if ((ai = (AuthenticationSystemInfo) ais.get(index)).getIdentifier().equals(authenticationSystemId)) return ai;
			return null;
		} else return null;
	}

	/**
	 * Retrieves the list of existing <code>AuthenticationSystemInfo</code> objects for an authorized user,
	 * loading and caching them if they are not cached yet.
	 */

	public ArrayList getAuthenticationSystems(Request request) throws BaseException {
		// The permission is checked on every call, including calls answered from the cache.
		request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_AUTHENTICATION_INFO);

		ArrayList ais = getCache().getAuthenticationSystemInfos();

		if (ais == null) {
			// A cache miss is loaded on the request's own connection and then cached for later
			// callers.
			ais = getAuthenticationSystemDBManager().getAuthenticationSystems(request.getDBConnection());
			getCache().cacheAuthenticationSystems(ais);
		}

		return ais;
	}

	/**
	 * Unlike the Request overload, this path does no permission check.
	 */
	public AuthenticationSystem[] getAuthenticationSystems() throws BaseException {

		AuthenticationSystem[] authenticationSystems = getCache().getAuthenticationSystems();

		if (authenticationSystems == null) {
			authenticationSystems = delegate.getAuthenticationSystems();
			getCache().cacheAuthenticationSystems(authenticationSystems);
		}

		return authenticationSystems;
	}

	public AuthenticationSystem getAuthenticationSystem(Uuid authenticationSystemId) throws BaseException {
		AuthenticationSystem[] authenticationSystems = getAuthenticationSystems();
		if (authenticationSystems != null) {
			for (int i = 0; i < authenticationSystems.length; i++) {
				AuthenticationSystem authenticationSystem = authenticationSystems[i];
				if (authenticationSystem.getIdentifier().equals(authenticationSystemId)) return authenticationSystem;
			}
			return null;
		} else return null;
	}

	/**
	 * Returns the first proxy flagged isSystem.
	 */
	public AuthenticationSystem getSystemAuthenticationSystem() throws BaseException {
		AuthenticationSystem[] authenticationSystems = getAuthenticationSystems();
		if (authenticationSystems != null) {
			for (int i = 0; i < authenticationSystems.length; i++) {
				AuthenticationSystem authenticationSystem = authenticationSystems[i];
				if (authenticationSystem.isSystem()) return authenticationSystem;
			}
			return null;
		} else return null;
	}

	/**
	 * Returns the first proxy flagged isDefault, or null if none is flagged.
	 */
	public AuthenticationSystem getDefaultAuthenticationSystem() throws BaseException {
		AuthenticationSystem[] authenticationSystems = getAuthenticationSystems();
		if (authenticationSystems != null) {
			for (int i = 0; i < authenticationSystems.length; i++) {
				AuthenticationSystem authenticationSystem = authenticationSystems[i];
				if (authenticationSystem.isDefault()) return authenticationSystem;
			}
			return null;
		} else return null;
	}
}
