/*
 * Deletes subject groups by id. The whole id array and the caller's connection go to the held
 * group database manager in a single call.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.impl.database.SubjectGroupDBManager;
import com.garsaza.transformer.DBConnection;

/*package private*/ class DeleteGroupsCommand extends DeleteCommand {
	SubjectGroupDBManager groupDBManager;

	DeleteGroupsCommand(SubjectGroupDBManager groupDBManager) {
		this.groupDBManager = groupDBManager;
	}

	void execute(DBConnection conn, Uuid[] idList) throws BaseException {
		// This method neither commits nor rolls back, so the connection is used exactly as passed.
		groupDBManager.deleteSubjectGroups(idList, conn);
	}

}
