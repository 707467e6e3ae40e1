/*
 * Abstract command that deletes records for a batch of ids on a connection the caller supplies.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.DBConnection;

/*package private*/ abstract class DeleteCommand {
	abstract void execute(DBConnection conn, Uuid[] idList) throws BaseException;
}
