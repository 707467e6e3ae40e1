/*
 * Counts the scheduled jobs matching the inherited page filter by asking ScheduledJobStorage for a
 * count. The count is returned as a decimal string in a TransString.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransString;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;

/**
 * Command to count the scheduled jobs.
 */
public class CountScheduledJobsCommand extends ListScheduledJobsCommand
{

	public CountScheduledJobsCommand()
	{
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		ScheduledJobStorage scstore = new ScheduledJobStorage((DBConfig)p_cs.getConfig());
		long numItems = 0;

		try
		{
			numItems = scstore.countItems(pageFilter);
		}
		catch (SQLException se)
		{
			p_cs.log(se);
			// The SQLException is logged and then replaced by a TransformerException with the
			// invalid-runtime error key.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}


		return new TransString(""+numItems);
	}

	/**
	 * Returns null, because the storage needs the configuration from CommonServices.
	 */
	public Transferable execute() throws TransformerException
	{
		return null;
	}
} // End CountScheduledJobsCommand.java
