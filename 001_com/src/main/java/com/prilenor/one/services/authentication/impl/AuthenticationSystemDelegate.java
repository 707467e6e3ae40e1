/*
 * Manages authentication systems stored in the authentication database. It loads them as proxies
 * whose class depends on whether a record is the system one, an external one or a native one, and
 * it creates, updates and deletes them in transactions. Public entry points borrow a connection
 * from the DB manager, turn off auto-commit, run private helpers that share that connection, and
 * return it in a finally block. Deletion has two phases: the authentication-database rows go
 * first, then the same subject and group ids are removed from the authorization database through
 * the role utility. Property values go through the inherited PropertyDelegate helpers, keyed by
 * resource id and context id.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystemModel;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.prilenor.one.services.authentication.NativeAuthenticationSystemModel;
import com.prilenor.one.services.authentication.impl.database.AuthenticationDBManager;
import com.prilenor.one.services.authentication.impl.database.AuthenticationSystemDBManager;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.authentication.proxy.AuthenticationSystemPropertyManagerProxy;
import com.prilenor.one.services.authentication.proxy.AuthenticationSystemProxy;
import com.prilenor.one.services.authentication.proxy.BaseAuthenticationSystemManager;
import com.prilenor.one.services.authentication.proxy.ExternalAuthenticationSystemModelProxy;
import com.prilenor.one.services.authentication.proxy.ExternalAuthenticationSystemProxy;
import com.prilenor.one.services.authentication.proxy.NativeAuthenticationSystemModelProxy;
import com.prilenor.one.services.authentication.proxy.NativeAuthenticationSystemProxy;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class AuthenticationSystemDelegate extends PropertyDelegate implements BaseAuthenticationSystemManager {

	/**
	 * Context id for external driver property values and definitions. Creation stores driver
	 * values under it, and delete removes the definitions under it for external systems.
	 */
	public static Uuid EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID = new Uuid("externalDriver");

	/**
	 * Id of the system authentication system, filled lazily by getSystemAuthenticationSystemId and
	 * never cleared in this class.
	 */
	private Uuid systemAuthenticationSystemUuid = null;
	/**
	 * Only delete uses this. It stays null with the one-argument constructor, in which case delete
	 * throws InternalException.
	 */
	private RoleDBUtility roleDBUtility = null;

	public AuthenticationSystemDelegate(AuthenticationDBManager dbManager) {
		super(dbManager);
	}

	public AuthenticationSystemDelegate(AuthenticationDBManager authenticationDBManager,
			RoleDBUtility roleDBUtility) {
		super(authenticationDBManager);
		this.roleDBUtility = roleDBUtility;
	}

	/**
	 * On the first call it scans every system and keeps the id of the one flagged isSystem. If
	 * several are flagged, the last one wins. If none is flagged, the field stays null and the
	 * scan runs again on the next call.
	 */
	public Uuid getSystemAuthenticationSystemId() throws BaseException {
		if (systemAuthenticationSystemUuid == null) {
			AuthenticationSystem[] authenticationSystems = getAuthenticationSystems();
			for (int count = 0; count < authenticationSystems.length; count++)
				if (authenticationSystems[count].isSystem())
					systemAuthenticationSystemUuid = authenticationSystems[count].getIdentifier();
		}
		return systemAuthenticationSystemUuid;
	}

	/**
	 * Passing null makes the private overload borrow, and later return, its own connection.
	 */
	public AuthenticationSystem[] getAuthenticationSystems() throws BaseException {
		return getAuthenticationSystems(null);
	}

	/**
	 * Uses the caller's connection, so inside an open transaction it also sees rows that are not
	 * yet committed. Returns the first system flagged CSS, or null.
	 */
	public AuthenticationSystem getCSSAuthenticationSystem(DBConnection dbConn) throws BaseException {
		AuthenticationSystem[] ass = getAuthenticationSystems(dbConn);
		for (int count = 0; count < ass.length; count++)
			if (ass[count].isCSS()) return ass[count];
		return null;
	}

	/**
	 * Wraps each AuthenticationSystemInfo row in a proxy. isSystem is tested first, so a system
	 * record gets the plain proxy even if it is also external. Other external records get the
	 * external proxy and all remaining records get the native proxy. Returns null when the DB
	 * manager yields no list.
	 */
	private AuthenticationSystem[] getAuthenticationSystems(DBConnection dbConn) throws BaseException {
		AuthenticationDBManager adbm = getDBManager();
		boolean connCreated = false;
		try {
			if (dbConn == null) {
				dbConn = adbm.getDBConnection();
				connCreated = true;
			}
			ArrayList ais = getAuthenticationSystemDBManager().getAuthenticationSystems(dbConn);

			if (ais != null) {
				int arraySize = ais.size();
				AuthenticationSystem aProxy[] = new AuthenticationSystem[arraySize];
				AuthenticationSystemInfo ai;
				for (int index = 0; index < arraySize; index++) {
					ai = (AuthenticationSystemInfo) ais.get(index);
					if (ai.isSystem()) aProxy[index] = new AuthenticationSystemProxy(this, ai);
					else if (ai.isExternal()) aProxy[index] = new ExternalAuthenticationSystemProxy(this, ai);
					else aProxy[index] = new NativeAuthenticationSystemProxy(this, ai);
				}
				return aProxy;
			} else return null;
		} finally {
			// Only a connection borrowed here is returned; a caller-supplied connection stays open
			// for the caller's transaction.
			if (connCreated) adbm.putDBConnection(dbConn);
		}
	}

	/**
	 * Builds a manager for generic properties, which use a null context id. With a null resource
	 * id no stored values are read and the proxy gets null properties.
	 */
	public PropertyManager getPropertyManager(Uuid resourceId) throws BaseException {

		Uuid contextId = null;
		Property[] properties = null;

		if (resourceId != null) properties = getProperties(resourceId, contextId);

		return new AuthenticationSystemPropertyManagerProxy(this, resourceId, contextId, properties,
				getPropertyDefinitions());
	}

	public void updatePropertyValues(AuthenticationSystemPropertyManagerProxy propertyManager)
			throws BaseException {
		AuthenticationDBManager adbm = getDBManager();
		DBConnection dbConn = null;
		try {
			dbConn = adbm.getDBConnection();
			// This path does not turn off auto-commit, unlike update.
			updatePropertyValues(propertyManager, dbConn);
		} finally {
			adbm.putDBConnection(dbConn);
		}
	}

	private void updatePropertyValues(AuthenticationSystemPropertyManagerProxy propertyManager,
			DBConnection dbConn) throws BaseException {
		// Hands off to the inherited PropertyDelegate method, using the resource and context ids
		// that the proxy carries.
		updatePropertyValues(propertyManager, propertyManager.getResourceId(), propertyManager.getContextId(), dbConn);
	}

	/**
	 * Persists a proxy in one transaction. External proxies also save their driver property
	 * manager; other proxies save only the record and the generic properties. Any Throwable is
	 * rolled back and rethrown through throwBaseException.
	 */
	public void update(AuthenticationSystemProxy authenticationSystem) throws BaseException {
		AuthenticationDBManager adbm = getDBManager();
		DBConnection dbConn = null;
		try {
			dbConn = adbm.getDBConnection();
			adbm.setAutoCommit(dbConn, false);

			if (authenticationSystem instanceof ExternalAuthenticationSystemProxy)
				updateExternalAuthenticationSystem((ExternalAuthenticationSystemProxy) authenticationSystem, dbConn);
			else updateAuthenticationSystem(authenticationSystem, dbConn);
		} catch (Throwable t) {
			adbm.rollback(dbConn);
			adbm.throwBaseException(dbConn, t);
		} finally {
			adbm.commit(dbConn);
			adbm.putDBConnection(dbConn);
		}
	}

	private void updateExternalAuthenticationSystem(ExternalAuthenticationSystemProxy externalAuthenticationSystem,
			DBConnection dbConn) throws BaseException {

		// The base record and generic properties are written first, then the external driver
		// property values, all on the same connection.
		updateAuthenticationSystem(externalAuthenticationSystem, dbConn);
		updatePropertyValues((AuthenticationSystemPropertyManagerProxy) externalAuthenticationSystem
				.getPropertyManager(), dbConn);
	}

	/**
	 * The record is validated and written only when the proxy is dirty. Generic properties are
	 * saved on their own dirty flag, so either part can be written without the other.
	 */
	private void updateAuthenticationSystem(AuthenticationSystemProxy authenticationSystem, DBConnection dbConn)
			throws BaseException {
		if (authenticationSystem.getDirty()) {
			AuthenticationSystemInfo as = authenticationSystem.getAuthenticationSystem();
			validateAuthenticationSystemName(as);
			BaseManagerImpl.validateDescription(as.getDescription());
			BaseManagerImpl.validateNonNullDomain(as.getDomainId());

			getAuthenticationSystemDBManager().updateAuthenticationSystem(dbConn, as);
		}
		if (authenticationSystem.isPropertiesDirty())
			updatePropertyValues((AuthenticationSystemPropertyManagerProxy) authenticationSystem.getGenericProperties(),
					dbConn);
	}

	/**
	 * The system authentication system cannot be deleted. Subject and group ids are collected in
	 * the authentication transaction and then reused for the authorization cleanup in a second
	 * transaction. The two transactions are separate, so the second can fail after the first has
	 * committed.
	 */
	public void delete(NativeAuthenticationSystemProxy authenticationSystem) throws BaseException {
		if (authenticationSystem.isSystem())
			throw new BaseException("authentication", "AUTHEN_SystemAuthenticationSystemNotDeleteable");

		if (roleDBUtility == null)
			throw new InternalException("authentication", "AUTHEN_MissingRoleDBUtility");

		AuthenticationDBManager dbManager = getDBManager();
		DBConnection dbConn = null;
		Uuid[] subjectIds = null;
		Uuid[] groupIds = null;
		Object systemSpecificObject = null;
		try {
			dbConn = dbManager.getDBConnection();
			dbManager.setAutoCommit(dbConn, false);

			Uuid authenticationSystemId = authenticationSystem.getIdentifier();
			// Decides whether property definitions are removed, and selects the boolean passed to
			// DeleteSubjectsCommand: true for native systems, false for external ones.
			boolean externalSystem = authenticationSystem instanceof ExternalAuthenticationSystemProxy;

			// The ids are read before anything is deleted, because the authorization phase below
			// needs them after these rows are gone.
			subjectIds = getSubjectUuids(authenticationSystemId, dbConn);
			DeleteCommand deleteSubjectsCmd = new DeleteSubjectsCommand(dbManager.getSubjectDBManager(),
					!externalSystem);

			getLogWriter().writeMessage(5, "deleting subjects from Authentication Database");
			deleteObjectsInBatch(dbConn, subjectIds, deleteSubjectsCmd);

			groupIds = getSubjectGroupUuids(authenticationSystemId, dbConn);
			DeleteCommand deleteGroupsCmd = new DeleteGroupsCommand(dbManager.getSubjectGroupDBManager());

			getLogWriter().writeMessage(5, "deleting groups from Authentication Database");
			deleteObjectsInBatch(dbConn, groupIds, deleteGroupsCmd);

			// Only external systems own driver property definitions, which are stored under
			// EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID.
			if (externalSystem) deletePropertyDefinitions(dbConn, authenticationSystemId,
					EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID);

			deletePropertyValues(dbConn, authenticationSystemId);

			// The system record is removed last, after the subjects, groups and properties that
			// refer to its id.
			getAuthenticationSystemDBManager().deleteAuthenticationSystem(authenticationSystemId, dbConn);

		} catch (Throwable t) {
			dbManager.rollback(dbConn);
			dbManager.throwBaseException(dbConn, t);
		} finally {
			dbManager.commit(dbConn);
			dbManager.putDBConnection(dbConn);
		}

		// One command instance serves both the subject ids and the group ids, because both are
		// removed as resources on the authorization side.
		DeleteCommand deleteSubjectResourcesCmd = new DeleteResourceCommand(roleDBUtility);
		dbConn = null;

		try {
			dbConn = roleDBUtility.getDBConnection();
			dbManager.setAutoCommit(dbConn, false);

			getLogWriter().writeMessage(5, "deleting subjects from Authorization Database");
			deleteObjectsInBatch(dbConn, subjectIds, deleteSubjectResourcesCmd);

			getLogWriter().writeMessage(5, "deleting groups from Authorization Database");
			deleteObjectsInBatch(dbConn, groupIds, deleteSubjectResourcesCmd);

		} catch (Throwable t) {
			roleDBUtility.rollback(dbConn);
			roleDBUtility.throwBaseException(dbConn, t);
		} finally {
			roleDBUtility.commit(dbConn);
			roleDBUtility.putDBConnection(dbConn);
		}
	}

	/**
	 * Splits the ids into blocks of at most Performance.AUTH_SYSTEM_DELETE_BLOCK_SIZE, runs the
	 * command on each block and commits after each one. For example, with a block size of 100 and
	 * 250 ids, it runs blocks 0 to 100, 100 to 200 and 200 to 250. A null or empty array does
	 * nothing.
	 */
	private void deleteObjectsInBatch(DBConnection dbConn, Uuid[] ids, DeleteCommand cmd)
			throws BaseException {
		int subjectTotal = ids == null ? 0 : ids.length;
		int rangeSize = 0;
		int start = 0;
		Uuid[] range = null;
		while (subjectTotal > 0) {
			rangeSize = Math.min(Performance.AUTH_SYSTEM_DELETE_BLOCK_SIZE, subjectTotal);

			// initialize the array only if we need to
			if (range == null || range.length != rangeSize) {
				range = new Uuid[rangeSize];
			}
			System.arraycopy(ids, start, range, 0, rangeSize);
			getLogWriter().writeMessage(5,
					new StringBuffer().append("Deleting objects ").append(start).append(" to ").append(
							start + rangeSize).toString());
			start += rangeSize;
			// The remaining count is recomputed from the total; in the 250-id example it goes 150,
			// 50, 0, which ends the loop.
			subjectTotal = ids.length - start;
			cmd.execute(dbConn, range);
			// Each block is committed as it finishes, so a large deletion is not held in one open
			// transaction.
			getDBManager().commit(dbConn);
		}
	}

	/**
	 * Searches with minimal prefetch, because only the identifiers of the returned infos are used.
	 */
	private Uuid[] getSubjectUuids(Uuid authenticationSystemId, DBConnection dbConn) throws BaseException {
		return getUuidArray(getDBManager().getSubjectDBManager().getSubjects(
				PrefetchAdvice.MINIMAL,
				getSearchCriteria(authenticationSystemId),
				dbConn));
	}

	private Uuid[] getSubjectGroupUuids(Uuid authenticationSystemId, DBConnection dbConn) throws BaseException {
		return getUuidArray(getDBManager().getSubjectGroupDBManager().getSubjectGroups(
				PrefetchAdvice.MINIMAL,
				getSearchCriteria(authenticationSystemId),
				dbConn));
	}

	/**
	 * Matches active and inactive members alike, so deletion reaches every subject and group of
	 * the system.
	 */
	private AuthenticationSearchCriteria getSearchCriteria(Uuid authenticationSystemId) {
		AuthenticationSearchCriteria searchCriteria = new AuthenticationSearchCriteria();
		searchCriteria.setAuthenticationSystemId(authenticationSystemId);
		searchCriteria.setActiveType(AuthenticationSearchCriteria.BOTH_ACTIVE_AND_INACTIVE);
		return searchCriteria;
	}

	/**
	 * Returns null for a null list and an empty array for an empty list; deleteObjectsInBatch
	 * treats both as nothing to do.
	 */
	private Uuid[] getUuidArray(ArrayList infos) {
		Uuid[] uuidArray = null;
		if (infos != null) {
			uuidArray = new Uuid[infos.size()];
			for (int count = 0; count < uuidArray.length; count++)
				uuidArray[count] = ((IdentityInfo) infos.get(count)).getIdentifier();
		}
		return uuidArray;
	}

	/**
	 * true gives the native model proxy and false gives the external one; both are returned as the
	 * native model interface.
	 */
	public NativeAuthenticationSystemModel getAuthenticationSystemModel(boolean nativeAuthSystem) {
		return nativeAuthSystem ? (NativeAuthenticationSystemModel) new NativeAuthenticationSystemModelProxy(this)
				: (NativeAuthenticationSystemModel) new ExternalAuthenticationSystemModelProxy(this);
	}

	/**
	 * Creates the record in one transaction, then rereads all systems on the same connection and
	 * returns the proxy whose id matches the new one. An external model flagged CSS fails with
	 * InvalidStateException when a CSS system already exists.
	 */
	public NativeAuthenticationSystem createAuthenticationSystem(NativeAuthenticationSystemModel model)
			throws BaseException {
		Uuid id;
		Object systemSpecificObject = null;
		AuthenticationDBManager adbm = getDBManager();
		DBConnection dbConn = null;
		try {
			dbConn = adbm.getDBConnection();
			adbm.setAutoCommit(dbConn, false);

			if (model instanceof ExternalAuthenticationSystemModel) {
				// The CSS check runs on the transaction's connection, so it sees systems created
				// earlier on that connection.
				if (((ExternalAuthenticationSystemModelProxy) model).isCSS()
						&& getCSSAuthenticationSystem(dbConn) != null)
					throw new InvalidStateException(
							"authentication",
							"AUTHEN_ExternalAuthenticationSystemAttemptCreateMultipleCSSSystems",
							10);

				id = createExternalAuthenticationSystem((ExternalAuthenticationSystemModelProxy) model, dbConn);

			} else id = createNativeAuthenticationSystem((NativeAuthenticationSystemModelProxy) model, dbConn);

			// Reads through the open connection, so the new, still uncommitted row is visible
			// here.
			AuthenticationSystem[] authenticationSystems = getAuthenticationSystems(dbConn);

			for (int i = 0; i < authenticationSystems.length; i++) {
				AuthenticationSystem authenticationSystem = authenticationSystems[i];
				if (authenticationSystem.getIdentifier().equals(id))
					return (NativeAuthenticationSystem) authenticationSystem;
			}
			return null;

		} catch (Throwable t) {
			adbm.rollback(dbConn);
			adbm.throwBaseException(dbConn, t);
		} finally {
			adbm.commit(dbConn);
			adbm.putDBConnection(dbConn);
		}
		return null;
	}

	/**
	 * Creates the base record first to obtain the new id. The validators, definitions and driver
	 * values are then stored, the driver values keyed by that id and
	 * EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID.
	 */
	private Uuid createExternalAuthenticationSystem(ExternalAuthenticationSystemModelProxy model,
			DBConnection dbConn) throws BaseException {
		ExternalDriverPropertyManager externalDriverPropertyManager = model.getPropertyManager();

		Uuid authenticationSystemId = createAuthenticationSystem((NativeAuthenticationSystemModelProxy) model,
				dbConn);

		// Each map value is a list, and only its first element is stored. A map with two keys
		// therefore yields two validators, however long each list is.
		HashMap propertyMap = model.getExternalPropertyValidators();
		if (propertyMap != null) {
			Collection propertyValidators = propertyMap.values();
			Iterator propertyMapIter = propertyValidators.iterator();
			PropertyValidator[] pvs = new PropertyValidator[propertyValidators.size()];
			for (int count = 0; count < pvs.length; count++)
				pvs[count] = (PropertyValidator) ((ArrayList) propertyMapIter.next()).get(0);
			createPropertyValidators(dbConn, pvs);
		}

		createPropertyDefinitions(dbConn, model.getExternalPropertyDefinitions());
		insertPropertyValues(externalDriverPropertyManager, authenticationSystemId,
				EXTERNAL_DRIVER_PROPERTIES_CONTEXT_ID, dbConn);
		return authenticationSystemId;
	}

	private Uuid createNativeAuthenticationSystem(NativeAuthenticationSystemModelProxy model,
			DBConnection dbConn) throws BaseException {
		return createAuthenticationSystem(model, dbConn);
	}

	/**
	 * A fresh Uuid is set on the info before validation, so the stored record and any generic
	 * property values share that id. Generic properties are stored with a null context id.
	 */
	private Uuid createAuthenticationSystem(NativeAuthenticationSystemModelProxy model, DBConnection dbConn)
			throws BaseException {
		Uuid id;
		AuthenticationSystemInfo as = model.getAuthenticationSystem();
		id = new Uuid(true);
		as.setIdentifier(id);
		validateAuthenticationSystemName(as);
		BaseManagerImpl.validateDescription(as.getDescription());
		// A null-Uuid domain becomes the root domain, so a new record always has the non-null
		// domain that update later validates.
		if (Uuid.isNullUuid(as.getDomainId())) as.setDomainId(Domain.ROOT_DOMAIN);

		getAuthenticationSystemDBManager().createAuthenticationSystem(dbConn, as);

		if (model.hasGenericProperties())
			insertPropertyValues(model.getGenericProperties(), id, null, dbConn);

		return id;
	}

	/**
	 * Applies the shared name rules with a limit of 250, then rejects any name containing '/'; for
	 * example "corp/ldap" fails with InvalidNameException.
	 */
	private void validateAuthenticationSystemName(AuthenticationSystemInfo as) throws BaseException {
		BaseManagerImpl.validateName(as, 250);
		if (as.getName().indexOf('/') != -1)
			throw new InvalidNameException("authentication",
					"AUTHEN_AuthenticationSystemNameWithForwardSlash",
					as.getName(),
					4);
	}

	private AuthenticationSystemDBManager getAuthenticationSystemDBManager() {
		return getDBManager().getAuthenticationSystemDBManager();
	}
}
