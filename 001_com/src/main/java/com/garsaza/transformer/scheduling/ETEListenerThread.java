/*
 * Polls the database for externally triggered events whose trigger has completed since their last
 * run, and fires each one through a reused TriggerExternallyTriggeredEventCommand. Event objects
 * come from a static name-keyed cache. The constructor fills the cache through init, and the
 * static add, refresh and invalidate methods keep it current, for example when
 * ExternallyTriggeredEvent.store saves an event. Each cycle first inserts missing V8_ETE_TRIGGER
 * rows, then runs the trigger query, then sleeps. initDBStuff must prepare the three statements
 * before any cycle, and it runs again after any failure.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DBStatement;
import com.garsaza.transformer.PortalProperties;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class ETEListenerThread
extends
BaseThread
{
	private CommonServices m_cs;
	/**
	 * Used when the configured period is not positive: 180000 ms is 3 minutes.
	 */
	private int m_DEFAULT_POLLING_PERIOD = 180000;
	private int m_SLEEP_ON_ERROR = 600000;   // 10 min
	/**
	 * Shared by every instance and by the static methods; maps event name to
	 * ExternallyTriggeredEvent.
	 */
	private static Hashtable cache = new Hashtable ();

	//Select eventName and CompletionDate from
	// ETETRIGGER table for those records
	// whose completion date is after the last runtime of the external event,
	// which means that no instance of the external event was fired - becasue an
	// instance of external event cannot run in parallel.
	// If the last runtime is empty , it means the event is being run afresh
	String TRIG_EVTS =
	"SELECT T.NAME, T.COMPLETION_DATE,E.BEGINDATE,E.ENDDATE " +
	"FROM V8_EXTTRIGEVENT E, V8_ETE_TRIGGER T " +
	"WHERE (E.NAME = T.NAME) AND " +
	" (T.COMPLETION_DATE IS NOT NULL) AND "+
	" ((T.COMPLETION_DATE > E.LASTRUNTIME) or ( E.LASTRUNTIME IS NULL)) AND " +
	" ( (E.BEGINDATE IS NULL) OR (T.COMPLETION_DATE > E.BEGINDATE)) AND " +
	" ( (E.ENDDATE IS NULL) OR (E.ENDDATE > T.COMPLETION_DATE))"
	;

	// If somehow we get to a state where a row has been added to the
	// externaltrigger table but the row has not been added in the
	// ete_trigger table, we have to continuously check for such events and
	// add them in the ete_trigger table.
	String SYNC_ETE =
	"SELECT E.NAME FROM V8_EXTTRIGEVENT E WHERE "+
	"E.NAME NOT IN (SELECT T.NAME FROM V8_ETE_TRIGGER T)";

	/**
	 * Inserts only the name, so the new row has a null COMPLETION_DATE and TRIG_EVTS skips it
	 * until a completion date is written.
	 */
	String INSERT_TRIG =
	"INSERT INTO V8_ETE_TRIGGER (NAME) VALUES (?)";

	// prepared statements
	DBPreparedStatement m_ps = null;
	/**
	 * m_ps runs TRIG_EVTS, m_ps1 runs SYNC_ETE and m_ps2 runs INSERT_TRIG, all on m_dbcon;
	 * initDBStuff recreates them together.
	 */
	DBPreparedStatement m_ps1 = null;
	DBPreparedStatement m_ps2 = null;
	DBConnection m_dbcon = null;


	public ETEListenerThread(
		CommonServices cs
	)
	{
		m_cs = cs;
		// Loads the cache before the thread starts, so the first poll can match row names to event
		// objects.
		init (m_cs);
	}

	public void
	run()
	{
		ServiceLoggingContext.startThread ( m_cs.getConfig(), OriginatorType.EVENT_SERVICE );

		if (CoordinatorThread.debug())
		{
			System.out.println("SCHEDULER: ETEListenerThread: run()");
		}

		// The property is in minutes, for example 5 gives 5 * 60 * 1000 = 300000 ms; zero or a
		// negative value keeps the 3-minute default.
		int pollingPeriod = PortalProperties.getListenerThreadPollingPeriod();
		int sleepTime = m_DEFAULT_POLLING_PERIOD;
		if (pollingPeriod > 0)
			sleepTime = pollingPeriod * 60 * 1000;

		// A single command instance is refreshed with each row's event and date instead of being
		// recreated.
		TriggerExternallyTriggeredEventCommand triggercmd = new
		TriggerExternallyTriggeredEventCommand ();

		ResultSet rs = null;
		ExternallyTriggeredEvent ete = null;
		try
		{
			initDBStuff();
			while(true)
			{
				String eteName = null;
				Date completionDate = null;
				try
				{
					try
					{
						// Runs first so that events missing a trigger row get one. If it fails,
						// the thread logs, waits 10 minutes and reconnects, then still runs the
						// trigger query in the same cycle.
						syncExternallyTriggeredEvents();

					} catch (Exception e)
					{
						m_cs.log(e);
						SimpleUtility.safeSleep(m_SLEEP_ON_ERROR);
						initDBStuff();
					}
					if (CoordinatorThread.debug())
					{
						System.out.println(TRIG_EVTS);
					}
					// Returns events never run, or whose completion date is after the last run,
					// limited to the begin/end window.
					rs = m_ps.execute();
					while (rs != null && rs.next())
					{
						eteName = rs.getString(1);
						Timestamp ts = rs.getTimestamp(2);
						if (ts != null)
						   completionDate = StorageUtil.getDate(ts);

						// Names missing from the cache are not fired, so a new event needs
						// addCacheEntry or init before it can trigger.
						if (eteName != null)
							ete = findEntryInCache (eteName);
						if (CoordinatorThread.debug())
						{
							System.out.println(
								"SCHEDULER: ETEListenerThread: ete name "
								+ eteName
							);
						}
						if ( ete != null)
						{
							try
							{
								// A TransformerException for one event is logged and the remaining
								// rows are still processed.
								triggercmd.refresh (ete, completionDate);
								triggercmd.execute(m_cs);
							}
							catch ( TransformerException te)
							{
								m_cs.log(te);
							}
						}
					}
					DBStatement.close(rs);
				} catch (Exception e)
				{
					// Any other failure logs, waits 10 minutes and rebuilds the connection and
					// statements before the regular sleep.
					m_cs.log(e);
					SimpleUtility.safeSleep(m_SLEEP_ON_ERROR);
					initDBStuff();
				}
				SimpleUtility.safeSleep(sleepTime);
			} // while true
		} finally {
			// Runs only when a throwable escapes the loop; it closes all three statements and
			// returns the connection to the pool.
			try {
				if (m_ps != null) {
					m_ps.close();
					m_ps = null;
				}
				if (m_ps1 != null) {
					m_ps1.close();
					m_ps1 = null;
				}
				if (m_ps2 != null) {
					m_ps2.close();
					m_ps2 = null;
				}
				if (m_dbcon != null) {
					DBConnectionPool.put(m_dbcon);
					m_dbcon = null;
				}
			} catch (Exception ignore) {
				m_ps = null;
				m_ps1 = null;
				m_ps2 = null;
				m_dbcon = null;
			}
		}
	}

	/**
	 * For each name in V8_EXTTRIGEVENT without a V8_ETE_TRIGGER row, inserts one through m_ps2. An
	 * SQLException is not caught here, so run handles it.
	 */
	private void
	syncExternallyTriggeredEvents()
		throws
			SQLException
	{
		ResultSet rs = null;
		if (CoordinatorThread.debug())
		{
			System.out.println(m_ps1.getSQL());
		}
		rs = m_ps1.execute();
		while (rs != null && rs.next())
		{
			String eteName = rs.getString(1);
			m_ps2.setStringParameter(1, eteName);
			if (CoordinatorThread.debug())
			{
				System.out.println(m_ps2.getSQL());
				System.out.println(eteName);
			}
			m_ps2.executeUpdate();
		}
		DBStatement.close(rs);
	}

	private static ExternallyTriggeredEvent
	findEntryInCache ( String key)
	{
		return (ExternallyTriggeredEvent )
		cache.get ( key );
	}

	/**
	 * A null key is ignored.
	 */
	public static void
	invalidateCacheEntry (String key)
	{
		synchronized (cache)
		{
			if ( key != null)
				cache.remove(key);
		}
	}
	public static void
	invalidateCacheEntry (ExternallyTriggeredEvent value)
	{
		if ( value != null)
			invalidateCacheEntry (  value.getName() );
	}
	/**
	 * Replaces any entry with the same name, so the listener fires the newest saved state.
	 */
	public static void
	refreshCacheEntry (ExternallyTriggeredEvent value)
	{
		synchronized (cache)
		{
			if ( value != null)
				cache.put ( value.getName(), value);
		}
	}

	public static void
	addCacheEntry (ExternallyTriggeredEvent value)
	{
		synchronized (cache)
		{
			if ( value != null)
				cache.put ( value.getName(), value);
		}
	}

	/**
	 * Fetches every stored event and adds it to the cache. A fetch failure is only logged and
	 * leaves the cache unchanged. Entries are added or replaced, never removed.
	 */
	public static void
	init (CommonServices cs)
	{
		ExternallyTriggeredEventStorage storage =
		new ExternallyTriggeredEventStorage(
			(DBConfig) cs.getConfig(), cs
		);
		Vector elements  = null;
		try
		{
			elements = storage.fetchExternallyTriggeredEvents();
		}
		catch ( Exception e)
		{
			cs.log(e);
		}
		if (elements != null)
		{
			for (int i=0; i< elements.size(); i++)
				addCacheEntry ( (ExternallyTriggeredEvent ) elements.elementAt(i));
		}
	}

	/**
	 * Destroys the previous connection rather than returning it to the pool, takes a new one for
	 * the configured logical connection and prepares the three statements. Errors are only logged,
	 * so a failure surfaces in the next cycle and leads back here through run's catch.
	 */
	private void
	initDBStuff(
	)
	{
		try
		{
			if (m_dbcon != null)
				DBConnectionPool.destroy(m_dbcon);

			m_dbcon =
			DBConnectionPool.get(
				((DBConfig) m_cs.getConfig()).getLogicalConnection()
			);
			m_ps = m_dbcon.createPreparedStatement(TRIG_EVTS);
			m_ps1= m_dbcon.createPreparedStatement(SYNC_ETE);
			m_ps2= m_dbcon.createPreparedStatement(INSERT_TRIG);
		}
		catch (Exception e)
		{
			m_cs.log(e);
		}
	}
}
