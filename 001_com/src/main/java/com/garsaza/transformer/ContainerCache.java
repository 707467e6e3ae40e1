/*
 * Keeps a process-wide, two-table cache of ControlledContainer objects keyed by container
 * identifier string, plus a map from a referenced container's id to the ids of cached links
 * pointing at it. get looks in the main table, then the output table, and on a miss resolves the
 * class name from the database, builds the container reflectively, checks read access and caches
 * it through filterandAdd, which decides which table, if any, receives it. Removing a container
 * also evicts every link recorded against it, and clear swaps in fresh tables. All state is
 * static, so every caller shares the same cache.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.ObjectSerializer;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.garsaza.transformer.storage.SQLStatements;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class ContainerCache {
	// The log, represents the transformer log.
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG
			+ "ContainerCache");

	// container cache
	private static SynchronizedTimedLRUHashtable m_cache = null;
	/**
	 * Second table, sized and timed by the output-cache settings; filterandAdd places only Brio
	 * query output collections here.
	 */
	private static SynchronizedTimedLRUHashtable m_output_cache = null;

	// linkmap cache
	private static HashMap m_linkmap = null;

	// cache statistics
	private static volatile long cacheHit = 0;

	private static volatile long cacheMiss = 0;

	static {
		// Both tables are configured here and again in clear(); the settings in the two places
		// must match for a cleared cache to behave like a fresh one.
		m_cache = new SynchronizedTimedLRUHashtable();
		m_cache.setResetable(true);
		m_cache.setEnabled(true);
		m_cache.setExpirationTTL(com.prilenor.one.utils.Performance.CONTAINER_CACHE_TTL);
		m_cache.setMaxSize(com.prilenor.one.utils.Performance.CONTAINER_CACHE_SIZE);

		m_output_cache = new SynchronizedTimedLRUHashtable();
		m_output_cache.setResetable(true);
		m_output_cache.setEnabled(true);
		m_output_cache.setExpirationTTL(com.prilenor.one.utils.Performance.CONTAINER_OUTPUT_CACHE_TTL);
		m_output_cache.setMaxSize(com.prilenor.one.utils.Performance.CONTAINER_OUTPUT_CACHE_SIZE);

		// Maps a referenced container's id string to an ArrayList of link id strings; it is
		// touched only inside the synchronized link-map methods and clear.
		m_linkmap = new HashMap();
	}

	/**
	 * Only get moves the counters: a hit when either table already held the id, a miss when the
	 * container had to be built from the database.
	 */
	public static long getCacheHit() {
		return cacheHit;
	}

	public static long getCacheMiss() {
		return cacheMiss;
	}

	/**
	 * -1 means no particular version; the overloads chain down to the five-argument form with no
	 * class name and an unprivileged read check.
	 */
	public static ControlledContainer get(CommonServices p_service,
			String p_oid) throws TransformerException {
		return get(p_service, p_oid, -1);
	}

	public static ControlledContainer get(CommonServices p_service,
			String p_oid, int version_number) throws TransformerException {
		return get(p_service, p_oid, version_number, null);
	}

	/**
	 * @param p_service
	 * @param p_oid
	 * @throws TransformerException
	 */
	public static ControlledContainer get(CommonServices p_service,
			String p_oid, int version_number, String p_classname)
			throws TransformerException {
		return get(p_service, p_oid, version_number, p_classname, false);
	}

	/**
	 * A privileged get (PrivGetContainerCommand, PrivGetContainerBySmartCutCommand) skips the
	 * user's read checks.
	 */
	public static ControlledContainer get(CommonServices p_service,
			String p_oid, int version_number, String p_classname, boolean p_privileged)
			throws TransformerException {
		ControlledContainer l_container = null;
		// The main table is searched first, then the output table, because filterandAdd puts Brio
		// query output collections only in the latter.
		l_container = (ControlledContainer) m_cache.get(p_oid);
		if (l_container == null) {
			l_container = (ControlledContainer) m_output_cache.get(p_oid);
		}
		if (l_container == null) {
			// Built with version -1 (the current state); populate does its own read check, so only
			// the hit branch below needs a separate one.
			l_container = populate(p_service, p_oid, -1, p_classname, null, p_privileged);
			if (l_container == null)
				throw new ContainerNotFoundException("ErrorMessages",
						ErrorMessages.m_CONTAINER_NOT_FOUND, new Object[] {
								"ContainerCache", "get", p_oid });
			cacheMiss++;
			filterandAdd(p_oid, l_container);
		} else {
			// A cached object was read-checked for whoever loaded it, so each hit repeats the
			// check for the current user unless the call is privileged.
			if (!p_privileged && !l_container.canRead(p_service.getUser())) {
				throw new AuthorizationException(p_service.getErrorMessage(
						ErrorMessages.m_NO_READ_ACCESS, new Object[] {
								l_container.getClassname(), "execute" }));
			}
			cacheHit++;
		}

		// check if it is a request for a version and it
		// does not exist in the container
		if (version_number != -1 && l_container instanceof Versionable) {
			// A version request on a Versionable container is answered from the object when it
			// already carries that version; otherwise the container is rebuilt for that version
			// number, and the rebuilt object is returned without being cached.
			Version l_version = new Version();
			l_version.setVersionNumber(version_number);
			ContainerVersion l_verCont = ((Versionable) l_container)
					.getContainerVersion(l_version);
			if (l_verCont == null) {
				l_container = populate(p_service, p_oid, version_number,
						p_classname, null, p_privileged);
			}
			if (l_container == null)
				throw new ContainerNotFoundException("ErrorMessages",
						ErrorMessages.m_CONTAINER_NOT_FOUND, new Object[] {
								"ContainerCache", "get", p_oid });
		}// if version number

		// Callers receive the result of ObjectSerializer.cloneInternal rather than the cached
		// instance; if that throws, the cached instance itself is returned, so changes the caller
		// makes act on the cache entry.
		try {
			return (ControlledContainer) ObjectSerializer
					.cloneInternal(l_container);
		} catch (Exception ex) {
			// in case the cloning fails
			System.out.println("WARNING: "
					+ l_container.getClass().getName()
					+ " Object could not be cloned");
			p_service.logInfo(ex.getMessage());
			return l_container;
		}

	}

	/**
	 * Populates a single container.
	 *
	 * @param p_service
	 * @param p_oid
	 * @param p_conn
	 * @return tmp_cnt
	 * @throws TransformerException
	 */
	private static ControlledContainer populate(CommonServices p_service,
			String p_oid, int version_number, String p_classname,
			DBConnection p_conn, boolean p_privileged) throws TransformerException {

		ControlledContainer tmp_cnt = null;
		String l_classname = null;

		try {
			// get passes a null connection here, so getClassname opens and returns a connection of
			// its own when the class name must be read from the database.
			l_classname = getClassname(p_service, p_oid, p_classname, p_conn);
			if (l_classname == null || l_classname.equals("")) {
				throw new ContainerNotFoundException("ErrorMessages",
						ErrorMessages.m_CONTAINER_NOT_FOUND, new Object[] {
								"ContainerCache", "populate", p_oid });
			}

			// The stored class name must name a Persistent subclass with an accessible no-argument
			// constructor; a missing class or failed instantiation ends in the catch blocks below
			// as m_UNKNOWN_CONTAINER.
			Persistent cont = (Persistent) Class.forName(l_classname)
					.newInstance();

			// check if its a request for a version
			if (cont instanceof Versionable) {
				// Only Versionable classes receive the version number; the others always load
				// their current state.
				tmp_cnt = cont.populate(p_service, p_oid, version_number);
			} else {
				tmp_cnt = cont.populate(p_service, p_oid);
			}

			if (!p_privileged && !tmp_cnt.canRead(p_service.getUser())) {
				throw new AuthorizationException(p_service.getErrorMessage(
						ErrorMessages.m_NO_READ_ACCESS, new Object[] {
								l_classname, "execute" }));
			}
		} catch (ClassNotFoundException ex) {
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_UNKNOWN_CONTAINER);
		} catch (IllegalAccessException ex) {
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_UNKNOWN_CONTAINER);
		} catch (InstantiationException ex) {
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_UNKNOWN_CONTAINER);
		}
		return tmp_cnt;
	}

	/**
	 * add and update both go through filterandAdd, so a container the filter rejects is silently
	 * left uncached.
	 */
	public static void add(ControlledContainer p_cont) {
		if (p_cont != null)
			filterandAdd(p_cont.getIdentifier(), p_cont);
	}

	public static void remove(ControlledContainer p_cont) {
		if (p_cont != null) {
			Identifier l_id = p_cont.getIdentifier();
			// A link is also recorded under its referenced container's id, so that record is
			// dropped along with the link.
			if (ContainerType.isLink(p_cont)) {
				Identifier refId = ((Link) p_cont).getReferencedContainer()
						.getIdentifier();
				if (refId != null) {
					removeFromLinkmap(refId.toString(), l_id.toString());
				}
			}
			remove(l_id);
		}
	}

	public static void remove(Identifier p_id) {
		if (p_id != null) {
			// The id is removed from both tables because the caller need not know which one holds
			// it; links that point at this id are then evicted too.
			m_cache.remove(p_id.toString());
			m_output_cache.remove(p_id.toString());
			// remove any links that referenced it
			removeLinks(p_id.toString());
		}
	}

	/**
	 * The form that the invalidation commands call on the agent that receives them (propagate
	 * false): only this agent's cache changes. Telling the other agents is InvalidationHelper's.
	 */
	public static void remove(Identifier p_id, boolean propagate) {
		remove(p_id);
	}

	/**
	 * Runs when a referenced container leaves the cache, since a cached link carries its
	 * referenced container. Example: with links L1 and L2 recorded under R, removing R evicts L1
	 * and L2 from both tables and drops R's list.
	 */
	private static synchronized void removeLinks(String p_id) {
		ArrayList linklist = (ArrayList) m_linkmap.remove(p_id);
		if (linklist != null) {
			int size = linklist.size();
			for (int i = 0; i < size; i++) {
				String linkId = (String) linklist.get(i);
				m_cache.remove(linkId);
				m_output_cache.remove(linkId);
			}
			linklist.clear();
			linklist = null;
		}// if any links reference this id
	}

	public static void update(ControlledContainer p_cont) {
		if (p_cont != null)
			filterandAdd(p_cont.getIdentifier(), p_cont);
	}

	/**
	 * Each field is pointed at a new, identically configured table before the old one is emptied,
	 * so the field never refers to a table that is part way through being cleared.
	 */
	public static synchronized void clear() {
		if (m_cache != null) {
			SynchronizedTimedLRUHashtable l_temp = m_cache;
			SynchronizedTimedLRUHashtable l_new = new SynchronizedTimedLRUHashtable();
			l_new.setResetable(true);
			l_new.setEnabled(true);
			l_new.setExpirationTTL(com.prilenor.one.utils.Performance.CONTAINER_CACHE_TTL);
			l_new.setMaxSize(com.prilenor.one.utils.Performance.CONTAINER_CACHE_SIZE);
			m_cache = l_new;
			l_temp.clear();
			l_temp = null;
		}

		if (m_output_cache != null) {
			SynchronizedTimedLRUHashtable l_temp = m_output_cache;

			SynchronizedTimedLRUHashtable l_new = new SynchronizedTimedLRUHashtable();
			l_new.setResetable(true);
			l_new.setEnabled(true);
			l_new.setExpirationTTL(com.prilenor.one.utils.Performance.CONTAINER_OUTPUT_CACHE_TTL);
			l_new.setMaxSize(com.prilenor.one.utils.Performance.CONTAINER_OUTPUT_CACHE_SIZE);
			m_output_cache = l_new;
			l_temp.clear();

			l_temp = null;
		}

		// Clear linkmap
		if (m_linkmap != null) {
			HashMap l_temp = m_linkmap;
			m_linkmap = new HashMap();
			l_temp.clear();
			l_temp = null;
		}
	}

	/** The form that the invalidation commands call; see remove(Identifier, boolean). */
	public static void clear(boolean propagate) {
		clear();
	}

	/**
	 * Decides placement by type. Because && binds tighter than ||, the first test is
	 * (access-control id set AND DataContainer) OR folder OR any of the listed output kinds; a
	 * matching Brio query output collection goes to the output table and every other match is not
	 * cached at all. Everything else goes to the main table, and a Link is also recorded in the
	 * link map. Example: a DataContainer with no access-control id lands in the main table, while
	 * the same container with one is not cached.
	 */
	private static void filterandAdd(String p_id, ControlledContainer p_cont) {
		if ((p_cont.getAccessControlId() != null)
				&& (p_cont instanceof DataContainer)
				|| ContainerType.isFolder(p_cont)
				|| ContainerType.isOutputCollection(p_cont)
				|| ContainerType.isSQRProgramOutput(p_cont)
				|| ContainerType.isSPFFileOutputCollection(p_cont)
				|| ContainerType.isVersionedSPFFileCollection(p_cont)
				|| ContainerType.isBrioQueryOutputCollection(p_cont)) {
			if (ContainerType.isBrioQueryOutputCollection(p_cont))
				m_output_cache.put(p_id, p_cont);
			else
				return;
		} else {
			// cache the container and remember links by their referenced container
			m_cache.put(p_id, p_cont);
			if (ContainerType.isLink(p_cont)) {
				Identifier refId = ((Link) p_cont).getReferencedContainer()
						.getIdentifier();
				if (refId != null) {
					addToLinkmap(refId.toString(), p_id);
				}
			}
		}
	}

	private static void filterandAdd(Identifier p_id, ControlledContainer p_cont) {
		filterandAdd(p_id.toString(), p_cont);
	}

	private static String getClassname(CommonServices p_service, String p_oid,
			String p_classname, DBConnection p_conn) throws TransformerException {
		// A caller-supplied class name skips the lookup entirely; otherwise the class name stored
		// for this id is read from the database.
		if (!SimpleUtility.isNullOrEmpty(p_classname))
			return p_classname;
		DBConnection l_conn = p_conn;
		DBPreparedStatement l_stmt = null;
		String l_classname = null;
		ResultSet l_result = null;
		boolean l_new_connection = false;
		try {
			// The connection is returned in finally only when this method opened it; a connection
			// passed in stays with the caller.
			if (l_conn == null) {
				l_conn = Persistent.getDBConnection(p_service);
				l_new_connection = true;
			}

			l_stmt = l_conn
					.createPreparedStatement(SQLStatements.m_GET_CLASSNAME_BYUUID);
			l_stmt.setStringParameter(1, p_oid);
			l_result = l_stmt.execute();
			// When no row matches, the method yields null, which populate turns into
			// ContainerNotFoundException.
			if (l_result != null && l_result.next()) {
				l_classname = l_result.getString(1);
			}
			return l_classname;
		} catch (SQLException ex) {
			// An SQL failure is handed to handleSQLError; if that returns, the method yields null
			// just as for a missing row.
			Persistent.handleSQLError(l_conn, ex, "getClassname", log);
			l_classname = null;
		} finally {
			DBPreparedStatement.close(l_result);
			if (l_new_connection)
				Persistent.returnConnection(l_conn);
		}

		return l_classname;
	}

	private static synchronized void addToLinkmap(String refId, String id) {
		ArrayList linklist = (ArrayList) m_linkmap.get(refId);
		if (linklist == null)
			linklist = new ArrayList();

		// The same link id may be appended more than once, for instance when a link is added and
		// then updated; removeFromLinkmap drops one occurrence per call, while removeLinks
		// discards the whole list.
		linklist.add(id);
		m_linkmap.put(refId, linklist);
	}

	private static synchronized void removeFromLinkmap(String refId, String id) {
		ArrayList linklist = (ArrayList) m_linkmap.get(refId);
		if (linklist == null)
			return;

		int index = linklist.indexOf(id);
		if (index >= 0)
			linklist.remove(index);
		
		// An empty list is removed so the map holds only ids with at least one recorded link.
		if (linklist.size() == 0)
			m_linkmap.remove(refId);
	}

	/**
	 * Joins names up the parent chain, stopping where an ancestor cannot be read. Example: root
	 * "R" holding folder "a" holding "doc" yields "/R/a/doc"; if "a" is unreadable its lookup
	 * returns null and the result is "/doc". If the container itself is unreadable, the result is
	 * null.
	 */
	public static String getRelativePath(CommonServices p_service,
			String p_container_id) throws TransformerException {
		ControlledContainer l_cont = null;
		String l_path = null;
		try {
			l_cont = get(p_service, p_container_id);
		} catch (AuthorizationException ae) {
			return null;
		} catch (TransformerException ex) {
			throw ex;
		}
		l_path = l_cont.getName();
		if (l_cont.getParentFolder() != null) {
			String l_parent_path = getRelativePath(p_service, l_cont
					.getParentFolder().toString());
			if (l_parent_path != null)
				l_path = l_parent_path + "/" + l_cont.getName();
		}

		// All paths from Transformer must start with "/"
		if (!l_path.startsWith("/")) {
			l_path = "/" + l_path;
		}

		return l_path;
	}

	/**
	 * Returns the outermost container that can be reached from p_id through unbroken readable
	 * ancestors and that still has a parent, cast to Folder. Example: with root A, then B, then C,
	 * all readable, the call on A returns null because A has no parent, so B is returned; if B
	 * were unreadable, C itself would be returned. A container with no parent yields null.
	 */
	public static Folder getFirstAccessibleFolder(CommonServices p_service,
			Identifier p_id) throws TransformerException {
		ControlledContainer l_cont = null;
		Folder l_folder = null;
		try {
			l_cont = get(p_service, p_id.toString());
		} catch (AuthorizationException ae) {
			return null;
		} catch (TransformerException ex) {
			throw ex;
		}
		if (l_cont.getParentFolder() != null) {
			l_folder = getFirstAccessibleFolder(p_service, l_cont
					.getParentFolder());
			// Reached when the parent is the root or is unreadable; the cast requires this
			// container to be a Folder.
			if (l_folder == null)
				l_folder = (Folder) l_cont;
		}
		return l_folder;
	}

}// ContainerCache
