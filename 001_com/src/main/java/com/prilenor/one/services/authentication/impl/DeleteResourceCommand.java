/*
 * Deletes authorization resources for a batch of ids through the held role database utility, using
 * the connection the caller passes in.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.garsaza.transformer.DBConnection;

/*package private*/ class DeleteResourceCommand extends DeleteCommand {

	RoleDBUtility roleDBUtility;

	DeleteResourceCommand(RoleDBUtility roleDBUtility) {
		this.roleDBUtility = roleDBUtility;
	}

	void execute(DBConnection conn, Uuid[] idList) throws BaseException {
		// The utility takes the connection first and the ids second.
		roleDBUtility.deleteResource(conn, idList);
	}
}
