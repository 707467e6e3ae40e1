/*
 * Runs an endless garbage-collection loop over the repository. Each pass queries for stale
 * containers with the current time bound to parameters one to five, deletes each one according to
 * its class name, then sleeps m_sleep minutes. Two class names go to dedicated storage gcDelete
 * calls, and every other name is instantiated by reflection, populated and deleted through its
 * container. One connection and one prepared statement are held for the whole life of the loop and
 * are released only when it exits.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

class StartGarbageCollectorCommand
		extends RepositoryCommand
	// Look for stale objects that need to be garbage collected and delete them.
	//

{
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "StartGarbageCollectorCommand");
	/**
	 * Pause between passes, in minutes; marshal and unmarshal carry it across the wire.
	 */
	private int m_sleep;
	private static String m_runMessage = "Garbage Collector is running....";
	private static String m_stopMessage = "Garbage Collector is sleeping...";

	/**
	 * The package-level constructor takes the sleep time from the performance settings, and
	 * unmarshal replaces it with the value that was sent.
	 */
	StartGarbageCollectorCommand()
											{
		m_sleep = com.prilenor.one.utils.Performance.RP_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS;
	}

	public StartGarbageCollectorCommand(int sleep)
											{
		refresh(sleep);
	}

	public void refresh(int sleep)
											{
		m_sleep = sleep;
	}

	/**
	 * Binds one timestamp to parameters 1 to 5, so every comparison in the query uses the same
	 * instant. Each row's first two columns become a GarbageCollectorDataObject. A SQLException is
	 * passed to Persistent.handleSQLError, the result set is closed either way, and the list,
	 * which may be empty, is returned.
	 */
	public ArrayList executeDBPrepStat(CommonServices cs, DBPreparedStatement prepStmt, DBConnection conn)
											throws DatabaseException, TransformerException
											{
		ResultSet rset = null;
		ArrayList container = new ArrayList();
		Timestamp currentDate = new Timestamp((new Date()).getTime());
		try
		{
			prepStmt.setTimestampParameter(1, currentDate);
			prepStmt.setTimestampParameter(2, currentDate);
			prepStmt.setTimestampParameter(3, currentDate);
			prepStmt.setTimestampParameter(4, currentDate);
			prepStmt.setTimestampParameter(5, currentDate);
			rset = prepStmt.execute();
			// A null result set yields an empty list.
			while (rset != null && rset.next())
			{
				container.add(new GarbageCollectorDataObject(rset.getString(1), rset.getString(2)));
			}
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(conn, e, "executeDBPrepStat", log);
		}
		finally
		{
			DBPreparedStatement.close(rset);
		}
		return container;
	}

	/**
	 * Does not return while the loop runs. The loop ends only when something escapes the per-pass
	 * catch, such as an exception from the debug log or the sleep; the outer catch then logs it,
	 * and the finally block releases the statement and the connection.
	 */
	public Transferable execute(CommonServices cs)
											throws TransformerException
											{
		DBConnection conn = null;
		DBPreparedStatement prepStmt = null;
		try
		{
			Thread.currentThread();
			conn = Persistent.getDBConnection(cs);
			prepStmt = conn.createPreparedStatement(SQLStatements.m_FETCH_GARBAGE_COLL_CONTAINER_ORDERED);
			// Each pass fetches, deletes and sleeps. A failure while fetching or deleting is
			// logged and the pass still goes to sleep, so the loop keeps running.
			while (true)
			{
				try
				{
					if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
					{
						DebugLog.GARBAGE_COLLECTOR.debug(m_runMessage + " " + (new Date()));
					}
					Thread.yield();
					ArrayList container = executeDBPrepStat(cs, prepStmt, conn);
					Thread.yield();
					int len = container.size();
					for (int i = 0; i < len; i++)
					{
						try
						{
							Thread.yield();
							GarbageCollectorDataObject o = (GarbageCollectorDataObject) container.get(i);
							Persistent p = null;
							ControlledContainer cc = null;
							String classname = o.getClassname();
							if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
							{
								DebugLog.GARBAGE_COLLECTOR.debug("Garbage collector attempting to delete a container of type " + o.getClassname() + " with an id " + o.getContainerID());
							}
							// These two types are removed by their storage classes' gcDelete
							// instead of populating a container; the first call passes null as its
							// first argument.
							if (classname.equals("com.garsaza.transformer.SQRProgramOutput"))
							{
								SQRProgramOutputStorage s = new SQRProgramOutputStorage(cs);
								s.gcDelete(null, new Identifier(o.getContainerID()));
							}
							else if (classname.equals("com.garsaza.transformer.VersionedSPFFileCollection"))
							{
								VersionedSPFFileCollectionStorage s = new VersionedSPFFileCollectionStorage(cs);
								s.gcDelete(new Identifier(o.getContainerID()));
							}
							else
							{
								// A checked exception from Class.forName or newInstance skips to
								// the per-pass catch, which drops the rest of this pass's list
								// until the next pass. A ClassCastException is a RuntimeException,
								// so it only skips this entry.
								p = (Persistent) Class.forName(o.getClassname()).newInstance();
								Thread.yield();
								if (p instanceof Versionable)
								{
									// Versionable types are populated with -1 as the extra
									// argument; a null result means there is nothing to delete.
									cc = p.populate(cs, o.getContainerID(), -1);	// read */
									Thread.yield();
									if (cc != null)
									{
										cc.delete(cs);
									}
								}
								else
								{
									// Other types are read by id alone and deleted with a null
									// second argument.
									cc = p.populate(cs, o.getContainerID());	// read */
									Thread.yield();
									if (cc != null)
									{
										cc.delete(cs, null);
									}
								}
								Thread.yield();
							}
							if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
							{
								DebugLog.GARBAGE_COLLECTOR.debug("Garbage collector deleted a container of type " + o.getClassname() + " with an id " + o.getContainerID());
							}
						}
						catch (TransformerException t)
						{
							// endure anything */
							cs.log(t);
						}
						catch (java.lang.RuntimeException t)
						{
							// endure anything */
							cs.log(t);
						}
					}
				}
				catch (Exception t)
				{
					// endure anything */
					cs.log(t);
				}
				if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
				{
					DebugLog.GARBAGE_COLLECTOR.debug(m_stopMessage + " " + (new Date()));
				}

				// m_sleep is in minutes; a value of 5 gives 5 * 1000 * 60 = 300000 ms.
				SimpleUtility.safeSleep(m_sleep * 1000 * 60);
			}
		}
		catch (Exception e)
		{
			// Stuff it and log it */
			cs.log(e);
		}
		finally
		{
			// A failure to close is ignored so that the connection is still returned.
			if (prepStmt != null)
			{
				try
				{
					prepStmt.close();
				}
				catch (SQLException e)
				{
				}
			}
			Persistent.returnConnection(conn);
		}
		return null;
	}

	/**
	 * Sends the base fields and then the sleep time; unmarshal reads them in the same order.
	 */
	public void marshal(TRCP s) throws Exception
											{
		super.marshal(s);
		s.sendinteger(m_sleep);
	}

	public void unmarshal(TRCP s, File tempdir) throws Exception
											{
		super.unmarshal(s, tempdir);
		m_sleep = s.receiveinteger();
	}

	public void print(int indent)
											{
		super.print(indent);
		Transferable.printLine(indent, "m_sleep:", (new Integer(m_sleep)).toString());
	}

	/**
	 * The no-argument form does no work and returns null; the collector runs in
	 * execute(CommonServices).
	 */
	public Transferable execute()
											throws TransformerException
											{
		return null;
	}

}
