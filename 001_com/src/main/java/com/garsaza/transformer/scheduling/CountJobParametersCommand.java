/*
 * Counts job parameters by fetching every row that matches the current filter and returning the
 * size of that list as a decimal string. Pagination is removed on a fresh filter object rather
 * than the caller's. Debug messages mark the start and end when debug logging is on.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TransString;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Command to count the job parameters.
 */
public class CountJobParametersCommand extends ListScheduledJobsCommand
{
	private static Log log = Log.getLog(CountJobParametersCommand.class);

	public CountJobParametersCommand()
	{
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		if (log.isDebugEnabled()) {
			log.debug(CountJobParametersCommand.class.getName() + ".execute started");
		}
		
		JobParametersStorage scstore = new JobParametersStorage((DBConfig)p_cs.getConfig(), p_cs);
		Vector parameters = null;
		long numItems = 0;

		try
		{
			// Only the filter conditions are copied into a new PageFilterDTO, and pagination is
			// set to null. The fetch therefore returns all matching rows, not one page, and the
			// command's own filter is left unchanged.
			PageFilterDTO newPageFilter = new PageFilterDTO();
			newPageFilter.setPagination(null);
			if (getPageFilter() != null) {
				newPageFilter.setFilter(getPageFilter().getFilter());
			}
			scstore.setPageFilter(newPageFilter);			
			parameters = scstore.fetchJobParameters();
		}
		catch (SQLException se)
		{
			p_cs.log(se);
			// SQL failures are logged and reported under the generic invalid-runtime error key.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}
		
		// A null result counts as zero rows.
		if (parameters != null)
			numItems = parameters.size();		

		if (log.isDebugEnabled()) {
			log.debug(CountJobParametersCommand.class.getName() + ".execute finished");
		}
		
		return new TransString(""+numItems);
		
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}
}
