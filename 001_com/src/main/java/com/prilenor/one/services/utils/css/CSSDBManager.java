package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.utils.MethodMaker;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * CSSDBManager  performs data manipulations required  for CSS
 * identities in the database.
 * These sections of code map a CSS identity to an Uuid and back again,
 * inserting new entries where a CSS identity is not yet stored.
 * The statements used are passed in by the caller.
 *
 */
public class CSSDBManager
	extends BaseDBManager
{
	/**
	 * Built once in the static initializer so dynamicResultQuery can call readCSSInfoListMethod by
	 * reflection. If building fails, the stack trace is printed and the field stays null.
	 */
	private static Method readCSSInfoListMethod = null;
	/**
	 * The same comparator sorts both lists and drives the merge below, so all three steps share
	 * one ordering.
	 */
	private CSSObjectComparator cssIdentityComparator = CSSObjectComparator.IDENTITY_COMPARATOR;
	private static Log log;
	/**
	 * static method calls to create the method
	 */
	static {
		MethodMaker methodMaker = new MethodMaker();
		try {
			readCSSInfoListMethod = methodMaker.createMethod(
							"readCSSInfoListMethod",
							CSSDBManager.class,
							new Class[] {
								DBConnection.class, ResultSet.class, ArrayList.class
							});
		} catch (Exception e) {
			e.printStackTrace();
		}
		log =  Log.getLog(CSSDBManager.class);
	}

	/**
	 * constructor
	 * @param config
	 */
	public CSSDBManager(DBConfigHolder config) {
		super(config);
	}

	/**
	 *  Returns the Uuid for a given CSS identity, inserting the
	 *  CSS identity if necessary.
	 *
	 * @param dbconn
	 * @param selectPS
	 * @param insertPS
	 * @param cssIdentity
	 * @return
	 * @throws BaseException
	 */
	protected Uuid getUuidForCSSIdentity(
			DBConnection dbconn,
			String selectPS,
			String insertPS,
			String cssIdentity)
		throws BaseException
	{
		// A null Uuid from the lookup means no row exists, so an entry is inserted.
		Uuid uuid = getUuidForCSSIdentity(dbconn, selectPS, cssIdentity);
		if (Uuid.isNullUuid(uuid)) {
			uuid = insertCSSEntry(dbconn, selectPS, insertPS, cssIdentity);
		}
		return uuid;
	}

	/**
	 * Returns the Uuid for a  given CSS identity.
	 *
	 * @param dbconn
	 * @param criteria
	 * @param cssIdentity
	 * @return
	 * @throws BaseException
	 */
	private Uuid getUuidForCSSIdentity(
			DBConnection dbconn,
			String criteria,
			String cssIdentity)
		throws BaseException
	{
		Uuid uuid = null;
		DBPreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// The statement takes the identity as its only parameter and returns the Uuid text in
			// column 1.
			ps = createPreparedStatement(dbconn, criteria);
			ps.setStringParameter(1, cssIdentity);
			rs = ps.execute();
			if (rs.next()) {
				uuid = Uuid.createUuid(rs.getString(1));
			}
		}
		catch (SQLException e) {
			throwDatabaseException(dbconn, e);
		}
		finally {
			close(rs);
			close(ps);
		}
		return uuid;
	}

	/**
	 * Creates a new entry address in the database.
	 *
	 * @param dbconn
	 * @param criterium
	 * @param storedProcedure
	 * @param cssIdentity
	 * @return
	 * @throws BaseException
	 */
	private Uuid insertCSSEntry(
			DBConnection dbconn,
			String criterium,
			String storedProcedure,
			String cssIdentity)
		throws BaseException
	{
		Uuid uuid = null;
		DBPreparedStatement ps = null;
		try {
			// insert the entry address
			uuid = new Uuid(true);
			// The insert takes the new Uuid as parameter 1 and the identity as parameter 2.
			ps = createPreparedStatement(dbconn, storedProcedure);
			ps.setUuidParameter(1, uuid);
			ps.setStringParameter(2, cssIdentity);
			ps.executeUpdate();
		}
		catch (SQLException e) {
			// An exception may have occurred if we tried to insert a
			// duplicate entry address. Rollback any changes.
			rollback(dbconn);
			// Now try getting again (in case another thread was succesful).
			uuid = getUuidForCSSIdentity(dbconn, criterium, cssIdentity);
			// The original SQLException is reported only when the second lookup also finds
			// nothing. Otherwise the Uuid stored by the other writer is returned.
			if (Uuid.isNullUuid(uuid)) {
				throwDatabaseException(dbconn, e);
				uuid = null;
			}
		}
		finally {
			close(ps);
		}
		return uuid;
	}

	/**
	 * Queries the database for multiple matching entries.
	 * Used for retrieving existing entries and locks in place any new entries.
	 *
	 * @param dbconn
	 * @param query
	 * @param cssIdentities
	 * @return ArrayList ArrayList of CSSObjectInfo items
	 * @throws BaseException
	 */
	protected ArrayList getUuidsForCSSIdentities(
			DBConnection dbconn,
			String[]    cssIdentities,
			String      query,
			String      selectEntry,
			String      insertEntry)
		throws BaseException
	{

		// Null or empty input returns null, not an empty list.
		if ((cssIdentities == null) || (cssIdentities.length == 0)) {
			return null;
		}

		// get entries from database
		ArrayList cssIdentityInfos = new ArrayList(cssIdentities.length);
		// Rows are appended to cssIdentityInfos by readCSSInfoListMethod, Uuid from column 1 and
		// identity from column 2.
		this.dynamicResultQuery(
			dbconn, query, null, cssIdentities, this,
			readCSSInfoListMethod, cssIdentityInfos);

		// early exit with just the database entries.
		if (cssIdentityInfos.size() == cssIdentities.length) {
			return cssIdentityInfos;
		}

		// sort cssIdentityInfos and cssIdentities - O(Nlog(N))
		cssIdentityComparator.sort(cssIdentityInfos);
		cssIdentityComparator.sort(cssIdentities);

		// create buffers, reset indices and iterate - O(N)
		ArrayList cssIdentityMissing = new ArrayList(); /* of CSSObjectInfo */
		// Two-cursor merge over the sorted lists. Example: rows [a, c] and requested [a, b, c]
		// give a match on a, an insert for b (b is before c) and a match on c; the result is [a,
		// c, b].
		int j = 0;
		int i = 0;
		int n = cssIdentityInfos.size();
		CSSObjectInfo nextCSSIdInfo = null;

		if (n != 0) {
			nextCSSIdInfo = (CSSObjectInfo) cssIdentityInfos.get(j++);
		}

		// The first identity is read before the loop, and null marks the end. A null element in
		// cssIdentities also ends the loop.
		String nextCSSIdentity = cssIdentities[i++];
		Uuid    nextUuid;
		while (nextCSSIdentity != null) {
			if (nextCSSIdInfo != null) {
				int result = cssIdentityComparator.compare(
					nextCSSIdInfo.getCSSIdentity(),
					nextCSSIdentity);
				// The database row sorts before the current request, so no requested identity
				// matches it. It is logged and skipped but stays in the result.
				if (result < 0) {
					// log and advance
					log.error("getUuidsForCSSIdentities - nextCSSObject:"
						+ nextCSSIdInfo.getCSSIdentity()
						+ " returned from database, but no corresponding cssIdentity");
					nextCSSIdInfo = (j < n) ? (CSSObjectInfo) cssIdentityInfos.get(j++) : null;
				}
				else if (result > 0) {
					// create/ reinsert and still advance
					nextUuid = insertCSSEntry(dbconn, selectEntry, insertEntry, nextCSSIdentity);
					cssIdentityMissing.add(new CSSObjectInfo(nextUuid, nextCSSIdentity));
					nextCSSIdentity = (i < cssIdentities.length) ? cssIdentities[i++] : null;
				}
				else {
					// advance both and continue
					nextCSSIdInfo = (j < n) ? (CSSObjectInfo) cssIdentityInfos.get(j++) : null;
					nextCSSIdentity = (i < cssIdentities.length) ? cssIdentities[i++] : null;
				}
			}
			else {
				// just create/ reinsert and advance
				nextUuid = insertCSSEntry(dbconn, selectEntry, insertEntry, nextCSSIdentity);
				cssIdentityMissing.add(new CSSObjectInfo(nextUuid, nextCSSIdentity));
				nextCSSIdentity = (i < cssIdentities.length) ? cssIdentities[i++] : null;
			}
		}

		// New entries go after the sorted database entries, so the returned list is not sorted as
		// a whole.
		cssIdentityInfos.addAll(cssIdentityMissing);
		return cssIdentityInfos;
	}

	/**
	 * Name and parameter types (DBConnection, ResultSet, ArrayList) must match the static
	 * initializer's lookup. A null result set or list adds nothing.
	 */
	public void readCSSInfoListMethod(
			DBConnection dbconn,
			ResultSet      rs,
			ArrayList    cssIdentityInfos
	)
		throws DatabaseException
	{
		if ((rs != null) && (cssIdentityInfos != null)) {
			try {
				for (;rs.next();) {
					Uuid uuid = Uuid.createUuid(rs.getString(1));
					String identity = rs.getString(2);
					cssIdentityInfos.add(new CSSObjectInfo(uuid, identity));
				}
			} catch (SQLException e) {
				throwDatabaseException(dbconn, e);
			}
		}
	}

	/**
	 * Returns the CSS identity for a user handle.
	 *
	 * @param dbconn
	 * @param criterium
	 * @param uuid
	 * @return
	 * @throws BaseException
	 */
	protected String getCSSIdentityForUuid(
			DBConnection dbconn,
			String criterium,
			Uuid uuid)
		throws BaseException
	{
		String result = null;
		DBPreparedStatement ps = null;
		ResultSet rs  = null;
		try {
			ps = createPreparedStatement(dbconn, criterium);
			ps.setUuidParameter(1, uuid);
			rs = ps.execute();
			if (rs.next()) {
				result = rs.getString(1);
			}
		}
		catch (SQLException e) {
			throwDatabaseException(dbconn, e);
		}
		finally {
			close(rs);
			close(ps);
		}
		return result;
	}

	/**
	 * Queries the CSS identities for multiple user handles at once.
	 *
	 * @param dbconn
	 * @param query
	 * @param uuids
	 * @return
	 * @throws BaseException
	 */
	protected ArrayList getCSSIdentitiesForUuids(
			DBConnection dbconn,
			String      query,
			Uuid[]  uuids)
		throws BaseException
	{
		// Null or empty input returns null, not an empty list.
		if ((uuids == null) || (uuids.length == 0)) {
			return null;
		}
		ArrayList cssIdentityInfos = new ArrayList(uuids.length);
		this.dynamicResultQuery(
			dbconn, query, null, uuids, this,
			readCSSInfoListMethod, cssIdentityInfos);
		return cssIdentityInfos;
	}
}
