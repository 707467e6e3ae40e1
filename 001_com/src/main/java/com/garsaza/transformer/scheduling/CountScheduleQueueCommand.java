/*
 * Counts the entries in the schedule queue that match the inherited page filter. The count comes
 * from ScheduleQueueStorage and is returned as a decimal string in a TransString.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransString;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.ScheduleQueueStorage;

import java.sql.SQLException;

/**
 * Command to get number of scheduled jobs in the queue
 */
public class CountScheduleQueueCommand extends ListPageFIlterItemCommand
{

	public CountScheduleQueueCommand()
	{
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		ScheduleQueueStorage pstore = new ScheduleQueueStorage((DBConfig)p_cs.getConfig());
		long numItems = 0;

		try
		{
			numItems = pstore.countItems(pageFilter);
		}
		catch (SQLException se)
		{
			p_cs.log(se);
			// The SQLException is logged first and then surfaces only as a TransformerException
			// with the scheduled-queue error key.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_CANNOT_GET_SCHEDULED_QUEUE);
		}

		return new TransString(""+numItems);
	}

	/**
	 * Returns null, because counting needs the configuration from CommonServices.
	 */
	public Transferable execute() throws TransformerException
	{
		return null;
	}
} // End CountScheduleQueueCommand.java
