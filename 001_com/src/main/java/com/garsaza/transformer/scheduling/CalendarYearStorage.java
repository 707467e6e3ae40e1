/*
 * Loads calendar-year records. fetchCalendarYear runs the named query "sched.FetchCalendarYears"
 * through the inherited Storage fetch and passes this object as its JDBCConstructor. construct
 * turns one result row (calendar id in column 1, year in column 2) into a CalendarYear. To do that
 * it opens its own pooled connection, reads every V8_CUSTOM_PERIOD row for that calendar and year,
 * sorts the rows by TYPE into period arrays and builds the CalendarYear from them. The prepared
 * fetch operation and the last built CalendarYear are kept in fields, so one instance carries
 * state between calls.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CalendarYearStorage extends  Storage implements JDBCConstructor
{
	/**
	 * Built lazily by initFetch and then reused for every later fetch on this instance; only the
	 * bound parameter changes between calls.
	 */
	QueryPreparedDBOperation m_Fetch = null;

	private CommonServices m_cs;

	private DBConfig m_dbconfig;

	/**
	 * Overwritten by each construct call and returned from it; construct always creates a new
	 * CalendarYear, so objects returned by earlier calls are not changed.
	 */
	private CalendarYear cy;


	public CalendarYearStorage(DBConfig config)
	{
		super(config);
		m_dbconfig = config;
		// Takes the services from the current thread, so this constructor only works on a thread
		// that is a TThread; on any other thread the cast throws ClassCastException.
		m_cs = ((TThread)Thread.currentThread()).getCommonServices();
		cy = new CalendarYear();
	}

	public CalendarYearStorage(DBConfig config, CommonServices cs)
	{
		super(config);
		m_dbconfig = config;
		m_cs = cs;
		cy = new CalendarYear();
	}

	public Object construct(ResultSet rs,DBTransaction transaction) throws SQLException,TransformerException
	{
		String cal_id = rs.getString(1);
		Identifier cui = new Identifier(cal_id);
		int year = rs.getInt(2);
		DBPreparedStatement statement = null;
		DBConnection connection = null;
		ResultSet rslt = null;
		String sql = "";
		Date weekDayStart[] = null;
		Date weekDayEnd[] = null;
		Date monthStart[] = null;
		Date monthEnd[] = null;
		Date weekStart[] = null;
		Date weekEnd[] = null;
		try
		{
// The calendar id and year are written straight into the SQL text, so the statement is prepared
// fresh for each row and binds no parameters.
sql = "SELECT  TYPE, PERIOD_NUMBER, START_DATE, END_DATE"
		+ " FROM  V8_CUSTOM_PERIOD"
		+ " WHERE CALENDAR_UUID='" + cal_id + "'"
		+ " AND YEAR=" + year;

			connection = DBConnectionPool.get(m_dbconfig.getLogicalConnection());
			try
			{
				statement = connection.createPreparedStatement(sql);
				rslt =  statement.execute();

				Hashtable wkStart = new Hashtable(12, 4);
				Hashtable wkEnd = new Hashtable(12, 4);
				Hashtable wkDayStart = new Hashtable(4);
				Hashtable wkDayEnd = new Hashtable(4);
				Hashtable mnthStart = new Hashtable(52, 10);
				Hashtable mnthEnd = new Hashtable(52, 10);
				int wkDay = -1;
				int mnth = -1;
				// Each row goes into the pair of start/end tables chosen by its TYPE (0, 1 or 2),
				// keyed by its period number as a string. Rows of any other TYPE are dropped, and
				// a repeated period number keeps the dates of the last such row.
				while (rslt != null && rslt.next())
				{
					int typeVal = rslt.getInt(1);
					int nPeriodCode = rslt.getInt(2);

					if (typeVal == 0)
					{
						wkStart.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(3).getTime()));
						wkEnd.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(4).getTime()));
					}
					else if (typeVal == 1)
					{
						wkDayStart.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(3).getTime()));
						wkDayEnd.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(4).getTime()));
					}
					else if (typeVal == 2)
					{
						mnthStart.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(3).getTime()));
						mnthEnd.put(String.valueOf(nPeriodCode), new Date(rslt.getTimestamp(4).getTime()));
					}
				}
				// Each array's length is the number of distinct period numbers of one TYPE: type 0
				// rows fill weekDayStart/weekDayEnd, type 1 rows fill monthStart/monthEnd and type
				// 2 rows fill weekStart/weekEnd.
				weekDayStart = new Date[wkStart.size()];
				weekDayEnd = new Date[wkStart.size()];
				monthStart = new Date[wkDayStart.size()];
				monthEnd = new Date[wkDayStart.size()];
				weekStart = new Date[mnthStart.size()];
				weekEnd = new Date[mnthStart.size()];

				// Period numbers are taken as 1-based and must run without gaps from 1 to the
				// count. With type 0 periods 1, 2, 3 the arrays have length 3 and period 3 lands
				// at index 2, but periods 1, 2, 4 throw ArrayIndexOutOfBoundsException on 4.
				for (Enumeration k = wkStart.keys(); k.hasMoreElements(); )
				{
					String key = (String)k.nextElement();
					int nKey = Integer.parseInt(key);
					weekDayStart[nKey - 1] = (Date)wkStart.get(key);
					weekDayEnd[nKey - 1] = (Date)wkEnd.get(key);
				}
				for (Enumeration k = wkDayStart.keys(); k.hasMoreElements(); )
				{
					String key = (String)k.nextElement();
					int nKey = Integer.parseInt(key);
					monthStart[nKey - 1] = (Date)wkDayStart.get(key);
					monthEnd[nKey - 1] = (Date)wkDayEnd.get(key);
				}
				for (Enumeration k = mnthStart.keys(); k.hasMoreElements(); )
				{
					String key = (String)k.nextElement();
					int nKey = Integer.parseInt(key);
					weekStart[nKey - 1] = (Date)mnthStart.get(key);
					weekEnd[nKey - 1] = (Date)mnthEnd.get(key);
				}

				wkStart.clear();
				wkStart = null;
				wkEnd.clear();
				wkEnd = null;
				wkDayStart.clear();
				wkDayStart = null;
				wkDayEnd.clear();
				wkDayEnd = null;
				mnthStart.clear();
				mnthStart = null;
				mnthEnd.clear();
				mnthEnd = null;
				// The connection goes back to the pool as soon as the rows are read and is then
				// nulled, so the finally block returns it only when an exception skipped this
				// step.
				DBConnectionPool.put(connection);
				connection = null;
			}
			finally
			{
				if (statement != null)
					statement.close();
				if (connection != null)
				{
					DBConnectionPool.put(connection);
					connection = null;
				}
			}

			// The three array pairs reach the constructor in the order type 1, type 0, type 2; a
			// TYPE with no rows yields zero-length arrays rather than null.
			cy = new CalendarYear(year, monthStart, monthEnd,
					weekDayStart, weekDayEnd, weekStart, weekEnd);
			cy.setIdentifier(cui);
		}
		catch (BadParameterException ae)
		{
			// A BadParameterException while building is printed to standard output and becomes a
			// null result instead of an exception; SQLException and other TransformerExceptions
			// still propagate.
			System.out.println("Problem creating the CalendarYear object" + ae.getMessage());

			return null;
		}

		return cy;
	}

	public Vector fetchCalendarYear(Identifier id, CommonServices cs) throws SQLException,TransformerException
	{
		Vector cys = null;
		// A null id is rejected before any query runs.
		if(id == null){
		  m_cs.logDebug("Null Identifier passed to CalendarYearStorage.getCalendarYear");
		  throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_CY);
		}
		try{
		  String cyId = id.toString();
		  initFetch();
		  m_Fetch.setString(1,cyId);
		  cys = super.fetch(m_Fetch,this,FETCH_ALL).getResult();
		  return cys;
		}
		catch(SQLException se)
		{
		// SQL failures are logged and replaced by the invalid-calendar-year error, while
		// TransformerExceptions are logged and rethrown unchanged.
		m_cs.log(se);
		throw new TransformerException("ErrorMessages",ErrorMessages.m_INVALID_CY);
		}
		catch (TransformerException e)
		{
		m_cs.log(e);
		throw e;
		}


	}



	private boolean intToboolean(int value)
		{
			// Any nonzero value maps to true.
			if(value == 0)
				return false;
			else
				return true;
		}

		private int booleanToint(boolean value)
		{
			if(value)
				return 1;
			else
				return 0;
		}

	/**
	 * Looks up the named operation from Storage only once; later calls reuse the cached object.
	 */
	private void initFetch(){
	  if(m_Fetch == null)
		m_Fetch = (QueryPreparedDBOperation)super.getDBOperation("sched.FetchCalendarYears");
	}

}
