/*
 * Deletes subjects by id through the held subject database manager, on the caller's connection.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.impl.database.SubjectDBManager;
import com.garsaza.transformer.DBConnection;

/*package private*/ class DeleteSubjectsCommand extends DeleteCommand {
	/**
	 * Set by the constructor and forwarded unchanged to deleteSubjects on each execute call.
	 */
	boolean deletePasswords;
	SubjectDBManager subjectDBManager;

	DeleteSubjectsCommand(SubjectDBManager subjectDBManager,
			boolean deletePasswords) {
		this.deletePasswords = deletePasswords;
		this.subjectDBManager = subjectDBManager;
	}

	void execute(DBConnection conn, Uuid[] idList)
			throws BaseException {
		subjectDBManager.deleteSubjects(idList, deletePasswords, conn);
	}

}
