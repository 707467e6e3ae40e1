package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;

/**
 * Base Implementation of NamedRole
 */
public class NamedRoleProxy extends RoleProxy implements NamedRole {

	public void addContainerRole(NamedRole[] roles) throws BaseException, UnauthorizedException {
		if (roles != null && roles.length > 0) {
			// Order matters: fetch first, then change the lists. updateToAdvice can replace the
			// container list with server data, which would discard a change made before it.
			checkUpdateable();
			// Containing Roles needed to be fetched before they can be updated
			updateToAdvice(PrefetchAdvice.FULL);
			setDirty(true);
			((NamedRoleInfo) m_roleInfo).addContainerRole(CommonHelper.getUuidList(roles));
		}
	}

	public void addContainerRole(NamedRole role) throws BaseException, UnauthorizedException {
		if (role != null) {
			addContainerRole(new NamedRole[] { role });
		}
	}

	public void removeContainerRole(NamedRole[] roles) throws BaseException, UnauthorizedException {
		if (roles != null && roles.length > 0) {
			checkUpdateable();
			// Containing Roles needed to be fetched before they can be updated
			updateToAdvice(PrefetchAdvice.FULL);
			setDirty(true);
			((NamedRoleInfo) m_roleInfo).removeContainerRole(CommonHelper.getUuidList(roles));
		}
	}

	public void removeContainerRole(NamedRole role) throws BaseException, UnauthorizedException {
		if (role != null) {
			removeContainerRole(new NamedRole[] { role });
		}
	}

	public void addRole(NamedRole[] roles) throws BaseException, UnauthorizedException {
		if (roles != null && roles.length > 0) {
			checkUpdateable();
			// Contained Roles needed to be fetched before they can be updated
			updateToAdvice(PrefetchAdvice.PARTIAL);
			setDirty(true);
			((NamedRoleInfo) m_roleInfo).addRole(CommonHelper.getUuidList(roles));
		}
	}

	public void addRole(NamedRole role) throws BaseException, UnauthorizedException {
		if (role != null) {
			addRole(new NamedRole[] { role });
		}
	}

	public void removeRole(NamedRole[] roles) throws BaseException, UnauthorizedException {
		if (roles != null && roles.length > 0) {
			checkUpdateable();
			// Contained Roles needed to be fetched before they can be updated
			updateToAdvice(PrefetchAdvice.PARTIAL);
			setDirty(true);
			((NamedRoleInfo) m_roleInfo).removeRole(CommonHelper.getUuidList(roles));
		}
	}

	public void removeRole(NamedRole role) throws BaseException, UnauthorizedException {
		if (role != null) {
			removeRole(new NamedRole[] { role });
		}
	}

	public Uuid[] getContainedRoleIds() throws BaseException {
		// Role data needs to be fetched before it can be retrieved
		updateToAdvice(PrefetchAdvice.FULL);
		return ((NamedRoleInfo) m_roleInfo).getContainedRoles();
	}

	public NamedRole[] getContainedRoles() throws BaseException, UnauthorizedException {
		NamedRole[] containedRoles = null;
		// The returned roles are looked up at MINIMAL advice, so they carry little data until they
		// are fetched further.
		Uuid[] roleIds = getContainedRoleIds();
		containedRoles = AuthorizationHelper.upcast(AuthorizationHelper.getRoleLocator(getClient()).getRoles(roleIds,
			PrefetchAdvice.MINIMAL), true);
		return containedRoles;
	}

	public NamedRole[] getContainerRoles() throws BaseException, UnauthorizedException {
		NamedRole[] containerRoles = null;
		// Containing Roles needed to be fetched before they can be retrieved
		updateToAdvice(PrefetchAdvice.FULL);
		Uuid[] roleIds = ((NamedRoleInfo) m_roleInfo).getContainerRoles();
		containerRoles = AuthorizationHelper.upcast(AuthorizationHelper.getRoleLocator(getClient()).getRoles(roleIds,
			PrefetchAdvice.MINIMAL), true);
		return containerRoles;
	}

	public boolean isLimitedRole() {
		return ((NamedRoleInfo) m_info).isLimitedRole();
	}

	protected NamedRoleInfo getNamedRoleInfo() {
		return (NamedRoleInfo) m_info;
	}

	public NamedRoleProxy(Client client, NamedRoleInfo roleInfo, PrefetchAdvice lookupAdvice) {
		super(client, roleInfo, lookupAdvice);
		// m_advice is set again after the superclass constructor with the same lookup advice.
		m_advice = lookupAdvice;
	}

	public NamedRoleProxy(Client client, NamedRoleInfo roleInfo) {
		// Without an explicit advice, the proxy is looked up at FULL.
		this(client, roleInfo, PrefetchAdvice.FULL);
	}

	public void update() throws BaseException {
		super.update();
	}

	public void delete() throws BaseException {
		super.delete();
	}


	/**
	 * Merges freshly fetched lists into the current info without touching lists already held. For
	 * example, held PARTIAL and required FULL: only container roles are replaced. Held FULL:
	 * nothing is copied. Held below PARTIAL and required PARTIAL: only contained roles are
	 * replaced.
	 */
	protected RoleInfo updateToAdvice(PrefetchAdvice requiredAdvice) throws BaseException {
		NamedRoleInfo namedRoleInfo = (NamedRoleInfo) m_info;
		// Get the Advice reflecting the data present with this Object
		PrefetchAdvice currentAdvice = namedRoleInfo.getAdvice();
		NamedRoleInfo newInfo = (NamedRoleInfo) super.updateToAdvice(requiredAdvice);
		// Copy role data from the new info only if the current Advice is lower than FULL
		if (newInfo != null && PrefetchAdvice.FULL.isGreater(currentAdvice)) {
			// Containing Roles Id's are always retrieved
			// as part of FULL Advice
			if (!PrefetchAdvice.FULL.isGreater(requiredAdvice)) {
				// Replace Containing Roles Id's if
				// Containing Roles are retrieved as part of update to Advice
				namedRoleInfo.setContainerRole(newInfo.getContainerRolesAsList());
			}
			// Contained Roles are retrieved as part of PARTIAL Advice
			if (PrefetchAdvice.PARTIAL.isGreater(currentAdvice)) {
				// Contained roles are replaced only when the required advice is at least PARTIAL.
				if (!PrefetchAdvice.PARTIAL.isGreater(requiredAdvice)) {
					// Replace Contained Roles List if
					// Contained Roles are retrieved as part of update to Advice
					namedRoleInfo.setRole(newInfo.getRoles());
				}
			}
		}
		return newInfo;
	}
	
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
