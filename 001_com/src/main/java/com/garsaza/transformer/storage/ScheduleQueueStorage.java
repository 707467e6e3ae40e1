/*
 * Reads the schedule queue for listing and paging. The listing SQL joins a base query, a filter
 * clause built from the page filter, and a fixed ordering; the filter criteria are bound as
 * parameters, and each row becomes a ScheduleQueueDTO. countItems runs the count query with the
 * same filter clause to get the total. fetchItems resets numFetch to the first item index before
 * fetching, and construct() numbers rows from it, so that reset must come first.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.ScheduleQueueDTO;
import com.garsaza.transformer.utils.FilterHelper;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

public class ScheduleQueueStorage extends FilterItemStorage
{

	/**
	 * Running row counter shared by fetchItems and construct(). For example, a first item of 20
	 * numbers the rows 21, 22 and so on. Without pagination the counter starts at -1, so rows are
	 * numbered from 0.
	 */
	private int numFetch = 0;

	public ScheduleQueueStorage(DBConfig logicalConnection)
	{
		super(logicalConnection);

		Thread thread = Thread.currentThread();

		// Only TThread is checked here, so services are not taken from a CommonServiceThread.
		if (thread instanceof TThread)
		{
			this.m_cs = ((TThread) thread).getCommonServices();
		}
		init();
	}

	protected void init()
	{
		fetchAllItemsQuery = (QueryPreparedDBOperation) super
				.getDBOperation(SQLResources.m_SCHED_FETCH_QUEUED_JOB_VIEW);
		countAllItemsQuery = (QueryPreparedDBOperation) super
				.getDBOperation(SQLResources.m_SCHED_COUNT_QUEUED_JOB_VIEW);

	}

	public Object construct(ResultSet rs, DBTransaction tx) throws SQLException,
			TransformerException
	{
		ScheduleQueueDTO task = new ScheduleQueueDTO();

		String id = rs.getString(1);

		task.setId(new Identifier(id));
		task.setPriority(rs.getInt(2));
		// Column 3 is read and discarded, and columns 5 and 6 are not read. The fire date comes
		// from column 7.
		rs.getInt(3);
		// position is the running row number, not the stored position
		task.setPosition(++numFetch);
		task.setSchedTaskUUID(rs.getString(4));
		task.setFireDate(StorageUtil.getDate(rs.getTimestamp(7)));
		task.setState(rs.getInt(8));
		task.setScheduleName(rs.getString(9));
		task.setJobName(rs.getString(10));
		task.setType(rs.getString(11));
		task.setJobPath(rs.getString(12));

		return task;

	}

	/**
	 * Retrieve schedule queue items from the database
	 */
	public Vector fetchScheduleQueue() throws SQLException,
			TransformerException
	{
		// Uses the instance pageFilter and binds its criteria, unlike the public
		// fetchItems(PageFilterDTO), which passes no criteria.
		try
		{
			// return fetched items, with any criteria bound as parameters
			return fetchItems(pageFilter,
					this.pageFilter.getFilter().getCriterias());
		}
		catch (SQLException e)
		{
			m_cs.log(e);
			// The cause is only logged; the exception thrown carries no message key.
			throw new TransformerException();
		}
		catch (TransformerException e)
		{
			m_cs.log(e);
			throw new TransformerException();
		}

	}

	public long countItems(PageFilterDTO pageFilter) throws SQLException,
			TransformerException
	{
		long count = 0;
		ResultSet rs = null;
		DBPreparedStatement dbStatement = null;
		DBConnection connection = null;

		// Count SQL is the base count query plus the filter clause, and the criteria are bound
		// from parameter 1.
		String countQuery = countAllItemsQuery.getSQL()
				+ FilterHelper.createFilterClause(pageFilter.getFilter());

		try
		{
			// The connection comes from the read-only transaction and is then handed straight back
			// to the pool.
			connection = getReadOnlyTransaction().getDBConnection();

			dbStatement = connection.createPreparedStatement(countQuery);

			applyCriteriaToStatement(1, dbStatement, pageFilter.getFilter()
					.getCriterias());

			rs = dbStatement.execute();

			if (rs.next())
			{
				count = rs.getLong(1);
			}

			// we now return connections

			DBConnectionPool.put(connection);
			// Set to null so the finally block does not return the connection again.
			connection = null;
		}
		catch (SQLException e)
		{
			m_cs.logError("Error during count job's notiifcations items");
			throw e;
		}
		finally
		{
			try
			{
				if (dbStatement != null)
				{
					dbStatement.close();
				}
				if (connection != null)
				{
					DBConnectionPool.put(connection);
					connection = null;
				}
			}
			catch (Exception ex)
			{
			}
		}

		return count;
	}

	public Vector fetchItems(PageFilterDTO pageFilter) throws SQLException,
			TransformerException
	{
		// Passes no criteria list, although the filter clause is still built from pageFilter.
		return fetchItems(pageFilter, null);
	}

	private Vector fetchItems(PageFilterDTO pageFilter, List criterias)
			throws SQLException, TransformerException
	{
		Vector items = null;
		try
		{
			// If no fetch query was configured, the method returns null.
			if (fetchAllItemsQuery != null)
			{
				int firstItem = (pageFilter != null)
						&& (pageFilter.getPagination() != null) ? pageFilter
						.getPagination().getFirstItem() : -1;
				numFetch = firstItem;

				int limit = (pageFilter != null)
						&& (pageFilter.getPagination() != null) ? pageFilter
						.getPagination().getItemsPerPage() : -1;

				// and now we apply the filter!
				String filter = (pageFilter == null) ? ""
						: FilterHelper.createFilterClause(pageFilter
								.getFilter());

				// add sorting

				items = fetchFiltered(fetchAllItemsQuery.getSQL() + filter
						+ SQLStatements.SCHED_QUEUE_ORDER, criterias, limit, firstItem);
			}
		}
		catch (SQLException e)
		{
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_RETRIEVE_JOB_QUEUE);
		}
		catch (TransformerException e)
		{
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_ERROR_RETRIEVE_JOB_QUEUE);
		}
		return items;
	}

}
