/*
 * Provides a role model that is built locally and never written back: update and delete always
 * throw UnsupportedException, while checkPermission always grants. Each instance gets a new
 * identifier made of the RL- prefix and the string form of a newly built Uuid, and is marked with
 * FULL advice.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.authorization.NamedRoleModel;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;

public class NamedRoleModelProxy extends NamedRoleProxy implements NamedRoleModel {

	public static final String ROLE_UUID_PREFIX = "RL-";	

	public boolean checkPermission(Uuid perm) throws UnauthorizedException, BaseException {
		// Permission checks are bypassed for NamedRoleModel objects.
		return true;
	}

	public void update() throws BaseException {
		throw new UnsupportedException("authorization", "cannotupdateRoleModel");
	}

	public void delete() throws BaseException {
		throw new UnsupportedException("authorization", "cannotDeleteRoleModel");
	}

	private static Uuid getNewRoleId() {
		return new Uuid(ROLE_UUID_PREFIX + (new Uuid(true).toString()));
	}

	public NamedRoleModelProxy(Client client) {
		this(client, new NamedRoleInfo(new FederatedNameImpl(getNewRoleId(), Role.type, Role.version, "",
				"")));
	}

	public NamedRoleModelProxy(Client client, NamedRoleInfo roleInfo) {
		super(client, roleInfo);
		// The identifier is replaced even when roleInfo was copied from an existing role, so a
		// copy never shares its source's id.
		m_info.setIdentifier(getNewRoleId());
		((NamedRoleInfo) m_info).setAdvice(PrefetchAdvice.FULL);
	}

}
