/*
 * Creates roles. NamedRoleModelProxy instances serve as local drafts, and createRole sends a
 * draft's role info to the remote IRoleFactory and returns a NamedRoleProxy for it. The parent
 * service and m_interface come from RoleLocatorProxy.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.NamedRoleModel;
import com.prilenor.one.services.authorization.RoleFactory;
import com.prilenor.one.services.authorization.idl.IRoleFactory;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;

import org.omg.CORBA.SystemException;

public class RoleFactoryProxy extends RoleLocatorProxy implements RoleFactory {

	public RoleFactoryProxy(AuthorizationServiceProxy authSrvc, IRoleFactory roleFactory) {
		super(authSrvc, roleFactory);
	}

	public NamedRoleModel createNamedRoleModel() throws UnauthorizedException, BaseException {
		return new NamedRoleModelProxy(parent.getClient());
	}

	/**
	 * roleToCopy must be a NamedRoleProxy, or the cast throws ClassCastException. Its info is
	 * copied, and the new model then gives itself a fresh identifier.
	 */
	public NamedRoleModel createNamedRoleModel(NamedRole roleToCopy) throws UnauthorizedException,
			BaseException {
		return new NamedRoleModelProxy(parent.getClient(),
			new NamedRoleInfo((NamedRoleInfo) ((NamedRoleProxy) roleToCopy).getRoleInfo()));
	}

	public NamedRole createRole(NamedRoleModel roleModel) throws UnauthorizedException, BaseException,
			InvalidNameException {
		NamedRole createdRole = null;
		// Because roleModel is assigned to a NamedRole variable below, this test fails only for
		// null, which is returned unchanged.
		if (roleModel instanceof NamedRole) {
			createdRole = createRole((NamedRoleInfo) ((NamedRoleProxy) roleModel).getRoleInfo());
		} else {
			createdRole = roleModel;
		}
		return createdRole;
	}

	protected NamedRoleProxy createRole(NamedRoleInfo roleInfo) throws UnauthorizedException,
			BaseException, InvalidNameException {
		NamedRoleInfo namedRoleInfo = null;
		try {
			RoleTypeIdlUtility.convertToUuid(((IRoleFactory) m_interface).createRole(
				parent.getIRequestContext(), RoleTypeIdlUtility.convertToHolder(roleInfo)));
		} catch (IBaseException e) {
			RoleTypeIdlUtility.convert(e);
		} catch (SystemException e) {
			RoleTypeIdlUtility.convert(e);
		}

		// The returned proxy wraps a copy of the input info, keeping its identifier, and is not
		// built from any data in the remote call's result.
		namedRoleInfo = new NamedRoleInfo(roleInfo);
		NamedRoleProxy nativeReturn = new NamedRoleProxy(parent.getClient(), namedRoleInfo);
		return nativeReturn;
	}
}
