/*
 * Persists Brio query jobs and their versions. Each version also has three side tables: job
 * actions, query database connectivity and section info, kept in step with the rows the superclass
 * storage writes. Loading first builds a plain versioned collection through the superclass, then
 * rebuilds each version with its side-table lists and a calendar, and wraps them in a new
 * BrioQueryJob. create, createVersion and modifyVersion accept a caller's DBTransaction or open
 * their own, and they commit, roll back and return it only when they opened it. delete and
 * deleteVersion always open their own. Every SQLException is logged and rethrown as a
 * DatabaseException.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.scheduling.CustomCalendarStorage;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.utils.CalendarUtil;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BrioQueryJobStorage extends VersionedProgramCollectionStorage
{
	/**
	 * Passed to Persistent.handleSQLError for every SQL failure in this class.
	 */
	private static com.prilenor.one.mgmt.logging.Log log =
	        com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "BrioQueryJobStorage");
	/**
	 * Used to build each side-table storage object, all from the same services.
	 */
	private CommonServices m_cs;

	// Constructor
	BrioQueryJobStorage(CommonServices cs) throws TransformerException
	{
		super(cs);
		m_cs = cs;
	}

	// This version of the construct does NOT return a super object.
	// /////////////////////////////////////////////////////////////

	public Object construct(ResultSet rs, DBTransaction trans) throws SQLException, TransformerException
	{
		// This base object is read only for its data; the BrioQueryJob returned at the end is a
		// different, newly built object.
		VersionedProgramCollection bqe = (VersionedProgramCollection)super.construct(rs, trans);

		CollectionVersion cvs[] = bqe.getCollectionVersions();
		// Holds one rebuilt version per stored version, in the same order, so index i here matches
		// cvs[i].
		BrioQueryJobVersion[] bqs = new BrioQueryJobVersion[cvs.length];

		for (int i = 0; i < cvs.length; i++)
		{
			// use the info from the super object to fetch JobActions,
			// QueryDBConnectivity, BrioQuerySectionInfo, Calendars.
			ProgramCollectionVersion cv = (ProgramCollectionVersion)cvs[i];

			// Side-table rows are keyed by the job identifier as text plus the version's numeric
			// ID. For example, version ID 3 of a job fetches the rows for that identifier and 3.
			String bqe_id = bqe.getIdentifier().toString();
			int cv_id = cv.getVersion().getID();

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			QueryDBConnectivityList db_conn_list = qds.fetchQueryDBConnectivity(bqe_id, cv_id);

			JobActionStorage jas = new JobActionStorage(m_cs);
			JobActionList action_list = jas.fetchJobAction(bqe_id, cv_id);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			BrioQuerySectionList section_list = bqis.fetchSections(bqe_id, cv_id);

			// fall back to the default calendar when the version has none
			CustomCalendar calendar = cv.getCustomCalendar();
			// The lookup repeats for each version without a calendar, and it needs the services'
			// config to be a DBConfig.
			if (calendar == null)
			{
				calendar = (new CustomCalendarStorage((DBConfig)(m_cs.getConfig())))
				        .getCustomCalendar(CalendarUtil.getDefaultCalendarName(), m_cs);
			}

			// The constructor takes only the connectivity, action and calendar data; exceptions,
			// modifier, section list, initial TC section and pregeneration attribute are copied by
			// the setters that follow.
			bqs[i] = new BrioQueryJobVersion(
			        cv.getContainerVersions(),
			        cv.getVersion(),
			        cv.getDateCreated(),
			        cv.getDateLastModified(),
			        cv.getExpiration(),
			        cv.getPublisherRating(),
			        cv.getProgramVersion(),
			        cv.getPrimaryOutputFileFormat(),
			        db_conn_list,
			        action_list,
			        calendar);
			bqs[i].setExceptions(cv.getExceptions());
			bqs[i].setModifiedBy(cv.getModifiedBy());
			bqs[i].setHasException(cv.getHasException());
			bqs[i].setBrioQuerySectionList(section_list);
			bqs[i].setInitialTCSection(cv.getInitialTCSection());
			bqs[i].setSectionAttributeForPregeneration(cv.getSectionAttributeForPregeneration());
		}

		// collectionVersions is null here. The rebuilt versions are attached in the loop below,
		// once the job exists for them to point back to.
		BrioQueryJob bq = new BrioQueryJob(
		        bqe.getIdentifier(),
		        bqe.getName(),
		        bqe.getDescription(),
		        bqe.getGroup(),
		        bqe.getDateCreated(),
		        bqe.getLastModifiedDate(),
		        bqe.getExpiration(),
		        bqe.getOwner(),
		        bqe.getMetaType(),
		        bqe.getParentFolder(),
		        bqe.isBrowsable(),
		        bqe.getAutoDelete(),
		        bqe.getCascadeDelete(),
		        bqe.getKeywords(),
		        null,
		        bqe.getOutputMetatype());

		// Copies state the constructor does not accept. Push-changed is set to false, so the
		// loaded job starts with no pending push change.
		bq.setInlined( bqe.getInlined() );                
                bq.setDeleted( bqe.isDeleted() );
                bq.setUserAttribute( bqe.getUserAttribute() );
                bq.setCanHaveException(bqe.getCanHaveException());
                bq.setPushed(bqe.isPushed());
                bq.setPushChanged(false);

		for (int i = 0; i < bqs.length; i++)
		{
			// Set before adding, so getCVersion-based lookups on a loaded version, as used by
			// modifyVersion and deleteVersion, reach bq and not the superclass object.
			bqs[i].setVersionable(bq);
			bq.addCollectionVersion(bqs[i]);
		}

		return bq;
	}

	// Overridden methods required by abstract base class
	// /////////////////////////////////////////////////////////////

	public BrioQueryJob modify(BrioQueryJob bqe) throws TransformerException
	{
		// Only the superclass update runs; side tables are rewritten by modifyVersion, not here.
		super.modify(bqe);
		return bqe;
	}

	public ContainerVersion modifyVersion(BrioQueryJobVersion bqev) throws TransformerException
	{
		// A null transaction makes the overload open, commit and return its own.
		return modifyVersion( (DBTransaction)null, bqev );
	}

	// Public helper methods (can be called by other Storage Objects)
	// ////////////////
	public ContainerVersion modifyVersion(DBTransaction trans, BrioQueryJobVersion bqev)
			throws TransformerException
	{
		// local_transaction records ownership. Only a transaction opened here is committed, rolled
		// back and returned; a caller's transaction is left open for the caller to finish.
		boolean local_transaction = false;
		if (trans == null)
		{
			trans = getTransaction(false);
			local_transaction = true;
		}

		try
		{
			// The identifier and version ID come from the version's owning container, so the
			// version must already be attached to its job.
			String bqe_id = bqev.getCVersion().getIdentifier().toString();
			int cv_id = bqev.getCVersion().getVersion().getID();

			JobActionStorage jas = new JobActionStorage(m_cs);
			// Actions, connectivity and sections are each updated before the superclass writes the
			// version, all on one transaction. With a local transaction, a failure at any step
			// rolls all of them back.
			jas.updateJobActions(bqe_id, cv_id, bqev.getJobActions(), trans);

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			qds.updateQueryDBConnectivityList(bqe_id, cv_id, bqev.getQueryDBConnectivity(), trans);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			bqis.updateSections(bqe_id, cv_id, bqev.getBrioQuerySectionList(), trans);

			super.modifyVersion(trans, bqev);

			if (local_transaction)
			{
				trans.commit();
			}

			return bqev;
		}
		catch (SQLException ex)
		{
			// The first SQL error is logged before rolling back. A second error during rollback is
			// only logged, and the caller always receives a DatabaseException.
			Persistent.handleSQLError(trans.getDBConnection(), ex, "modifyVersion", log);

			try
			{
				if (local_transaction)
				{
					trans.rollback();
				}
			}
			catch (SQLException ex2)
			{
				Persistent.handleSQLError(trans.getDBConnection(), ex2, "modifyVersion", log);
			}

			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_BQJOB_VERSION);
		}
		finally
		{
			if (local_transaction)
			{
				// The transaction is returned on success and failure alike, but only when it was
				// opened here.
				returnTransaction(trans);
			}
		}
	}

	public void create(BrioQueryJob bqe) throws TransformerException
	{
		// A null transaction makes the overload manage its own.
		create( (DBTransaction)null, bqe );
	}
	// Public helper methods (can be called by other Storage Objects)
	// ////////////////
	public void create(DBTransaction trans, BrioQueryJob bqe) throws TransformerException
	{
		boolean local_transaction = false;
		if (trans == null)
		{
			trans = getTransaction(false);
			local_transaction = true;
		}

		try
		{
			// The superclass create runs first. The side rows below are inserted only for the
			// version found at getVersions()[0].
			super.create(trans, bqe);

			String bqe_id = bqe.getIdentifier().toString();
			// The cast requires the first version to be a BrioQueryJobVersion.
			BrioQueryJobVersion cv = (BrioQueryJobVersion)bqe.getContainerVersion(bqe.getVersions()[0]);
			int cv_id = cv.getVersion().getID();

			JobActionStorage jas = new JobActionStorage(m_cs);
			jas.insertJobActions(bqe_id, cv_id, cv.getJobActions(), trans);

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			qds.insertQueryDBConnectivityList(bqe_id, cv_id, cv.getQueryDBConnectivity(), trans);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			bqis.insertSections(bqe_id, cv_id, cv.getBrioQuerySectionList(), trans);

			if (local_transaction)
			{
				trans.commit();
			}
		}
		catch (SQLException ex)
		{
			// Same recovery as modifyVersion, except the message reports a failure storing a
			// version.
			Persistent.handleSQLError(trans.getDBConnection(), ex, "create", log);

			try
			{
				if (local_transaction)
				{
					trans.rollback();
				}
			}
			catch (SQLException ex2)
			{
				Persistent.handleSQLError(trans.getDBConnection(), ex2, "create", log);
			}

			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_BQJOB_VERSION);
		}
		finally
		{
			if (local_transaction)
			{
				returnTransaction(trans);
			}
		}
	}

	public BrioQueryJobVersion createVersion(BrioQueryJobVersion bqev) throws TransformerException
	{
		// A null transaction makes the overload manage its own.
		return createVersion( (DBTransaction)null, bqev );
	}

	public BrioQueryJobVersion createVersion(DBTransaction trans, BrioQueryJobVersion bqev)
			throws TransformerException
	{
		boolean local_transaction = false;
		if (trans == null)
		{
			trans = getTransaction(false);
			local_transaction = true;
		}

		try
		{
			// The superclass version row is written first and the side rows after it, the reverse
			// of modifyVersion's order.
			super.createVersion(trans, bqev);

			String bqe_id = bqev.getCVersion().getIdentifier().toString();
			int cv_id = bqev.getCVersion().getVersion().getID();

			JobActionStorage jas = new JobActionStorage(m_cs);
			jas.insertJobActions(bqe_id, cv_id, bqev.getJobActions(), trans);

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			qds.insertQueryDBConnectivityList(bqe_id, cv_id, bqev.getQueryDBConnectivity(), trans);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			bqis.insertSections(bqe_id, cv_id, bqev.getBrioQuerySectionList(), trans);

			if (local_transaction)
			{
				trans.commit();
			}

			return bqev;
		}
		catch (SQLException ex)
		{
			// Logs, rolls back a local transaction, and always raises DatabaseException.
			Persistent.handleSQLError(trans.getDBConnection(), ex, "createVersion", log);

			try
			{
				if (local_transaction)
				{
					trans.rollback();
				}
			}
			catch (SQLException ex2)
			{
				Persistent.handleSQLError(trans.getDBConnection(), ex2, "createVersion", log);
			}

			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_BQJOB_VERSION);
		}
		finally
		{
			if (local_transaction)
			{
				returnTransaction(trans);
			}
		}
	}

	VersionedProgramCollection get(String guid, int version) throws TransformerException
	{
		// Exposed at package level for BrioQueryJob.populate, which casts the result to
		// BrioQueryJob.
		return super.get(guid, version);
	}

	public void deleteVersion(BrioQueryJobVersion bqev) throws TransformerException
	{
		// Checks deletability by default.
		deleteVersion(bqev, true);
	}

	public void deleteVersion(BrioQueryJobVersion bqev, boolean do_check) throws TransformerException
	{
		// A rejected check raises ObjectDeleteException before any transaction is opened.
		if (do_check)
		{
			if (!isDeletable(bqev))
			{
				throw new ObjectDeleteException("ErrorMessages", ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS);
			}
		}

		// Always opens its own transaction, so this deletion cannot join a caller's.
		DBTransaction trans = getTransaction(false);

		try
		{
			Identifier bqe_id = bqev.getCVersion().getIdentifier();
			int cv_id = bqev.getCVersion().getVersion().getID();

			// This version's side rows are removed before the superclass deletes the version row,
			// all committed together.
			JobActionStorage jas = new JobActionStorage(m_cs);
			jas.deleteJobActions(bqe_id.toString(), cv_id, trans);

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			qds.deleteQueryDBConnectivityList(bqe_id.toString(), cv_id, trans);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			bqis.deleteSections(bqe_id.toString(), cv_id, trans);

			super.deleteVersion(bqev, trans);
			trans.commit();
		}
		catch (SQLException ex)
		{
			// Rollback failures are only logged; the caller always sees DatabaseException.
			Persistent.handleSQLError(trans.getDBConnection(), ex, "deleteVersion", log);

			try
			{
				trans.rollback();
			}
			catch (SQLException ex2)
			{
				Persistent.handleSQLError(trans.getDBConnection(), ex2, "deleteVersion", log);
			}

			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_BQJOB_VERSION);
		}
		finally
		{
			returnTransaction(trans);
		}
	}

	// Public helper methods (can be called by other Storage Objects)
	// ////////////////
	void delete(BrioQueryJob bqe) throws TransformerException
	{
		// Checks deletability by default.
		delete(bqe, true);
	}

	void delete(BrioQueryJob bqe, boolean do_check) throws TransformerException
	{
		// A rejected check raises ObjectDeleteException before any transaction is opened.
		if (do_check)
		{
			if (!isDeletable(bqe))
			{
				throw new ObjectDeleteException("ErrorMessages", ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS);
			}
		}

		DBTransaction trans = getTransaction(false);

		try
		{
			Identifier bqe_id = bqe.getIdentifier();

			JobActionStorage jas = new JobActionStorage(m_cs);
			// The deleteAll calls remove side rows of every version by job identifier alone. The
			// superclass then removes the job, and one commit covers all of it.
			jas.deleteAllActions(bqe_id.toString(), trans);

			QueryDBConnectivityStorage qds = new QueryDBConnectivityStorage(m_cs);
			qds.deleteAllDBConnectivity(bqe_id.toString(), trans);

			BrioQuerySectionInfoStorage bqis = new BrioQuerySectionInfoStorage(m_cs);
			bqis.deleteAllSections(bqe_id.toString(), trans);

			super.delete(bqe, trans);

			trans.commit();
		}
		catch (SQLException ex)
		{
			Persistent.handleSQLError(trans.getDBConnection(), ex, "delete", log);

			try
			{
				trans.rollback();
			}
			catch (SQLException ex2)
			{
				Persistent.handleSQLError(trans.getDBConnection(), ex2, "delete", log);
			}

			// Thrown after the rollback attempt whether or not that rollback succeeded.
			throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_BQJOB);
		}
		finally
		{
			// Always returned here, since this method opened it.
			returnTransaction(trans);
		}
	}
}
