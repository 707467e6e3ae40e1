/*
 * Looks up login subjects, their stored credentials and their role IDs for the session manager,
 * always using a database connection the caller passes in. The constructor resolves the
 * authentication helpers and the system authentication system ID once, and every later call reuses
 * them without opening connections of its own.
 */
package com.prilenor.one.services.sessionmanager.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.impl.AuthenticationSystemDelegate;
import com.prilenor.one.services.authentication.impl.SubjectLocatorImpl;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.SubjectDBManager;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.garsaza.transformer.DBConnection;

public class SessionSubjectFinder extends BaseDBManager {
	private SubjectDBManager subjectDBManager;
	private Uuid systemAuthenticationSystemId;
	private RoleDBUtility roleHandler;

	public SessionSubjectFinder(DBConfigHolder configHolder) throws BaseException {
		super(configHolder);

		//getAuthenticationSystem
		AuthenticationDBManager authenticationDBManager = new AuthenticationDBManager(configHolder);
		subjectDBManager = authenticationDBManager.getSubjectDBManager();

		// Resolved once here, so getSubject always searches within this one authentication system,
		// and a change to it in the database is not seen until a new finder is built.
		systemAuthenticationSystemId = new AuthenticationSystemDelegate(authenticationDBManager).getSystemAuthenticationSystemId();
		roleHandler = new RoleDBUtility(configHolder);
	}

	public SubjectInfoMini getSubject(PrefetchAdvice adv, String name, DBConnection conn) throws BaseException {
		return this.subjectDBManager.getSubject(adv, name, systemAuthenticationSystemId, true, true, conn);
	}
	
	public boolean validatePassword(Uuid id, String credential, DBConnection conn) throws BaseException{
		// Reads the stored credential for the subject ID, then hands both values to
		// SubjectLocatorImpl.validatePassword and returns its boolean as is.
		return SubjectLocatorImpl.validatePassword(credential, subjectDBManager.getCredential(id, conn));
	}

	public Uuid[] getUserRoles(DBConnection dbc, Uuid subjectId) throws DatabaseException {
		// Wraps the single ID in a one-element array so both overloads share the same role query.
		return roleHandler.getUserRoleIds(dbc, new Uuid[] { subjectId });
	}

	public Uuid[] getUserRoles(DBConnection dbc, Uuid[] subjectList) throws DatabaseException {
		return roleHandler.getUserRoleIds(dbc, subjectList);
	}
}
