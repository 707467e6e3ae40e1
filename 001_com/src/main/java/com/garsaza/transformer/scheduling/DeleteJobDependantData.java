/*
 * Asynchronous command that marks the data tied to one container UUID for garbage collection
 * through ScheduleTaskUtil. execute(CommonServices) borrows a database connection, passes SQL
 * failures along with that connection to Persistent.handleSQLError, and always returns the
 * connection in finally. marshal and unmarshal carry the UUID string after the superclass fields,
 * in matching order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.File;
import java.sql.SQLException;

public class DeleteJobDependantData extends AsyncCommand
{

	String m_containerUuid = null;

	public DeleteJobDependantData()
	{
	}

	public DeleteJobDependantData(String containerUuid)
	{
		m_containerUuid = containerUuid;
	}

	public Transferable execute(CommonServices cs) throws TransformerException
	{
		DBConnection conn = null;
		try
		{
			conn = Persistent.getDBConnection(cs);
			ScheduleTaskUtil.markJobRelatedDataForGC(cs, conn, m_containerUuid);
		}
		catch (SQLException e)
		{
			Persistent.handleSQLError(cs, conn, e, "DeleteJobDependantData");
		}
		finally
		{
			Persistent.returnConnection(conn);
		}
		return null;
	}

	/**
	 * The no-argument form does nothing, because the work needs database access through the
	 * services.
	 */
	public Transferable execute()
	{
		return null;
	}

	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_containerUuid);
	}

	public void unmarshal(TRCP trcp, File f) throws Exception
	{
		super.unmarshal(trcp, f);
		m_containerUuid = trcp.receiveString();
	}
}
