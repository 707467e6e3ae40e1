package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TransformerException;

/***
 * Queries the user's distribution interest log with an InterestLogQuery.
 * <p>
 * A query of type ASYNC_JOB_ENTRY covers the AsyncJobQueue job log only;
 * any other type covers both the AsyncJobQueue job log and the Scheduler job log.
 * The result is sorted by start time.
 */

class InterestLogQueryStorage {
    private CommonServices m_cs;
    private DBConfig m_dbconf;

	protected InterestLogQueryStorage(CommonServices cs, DBConfig dbconf) {
		m_cs = cs;
		m_dbconf = dbconf;
	}

	protected static InterestLogQueryStorage getInterestLogQueryStorage(
		CommonServices cs, DBConfig dbconf) {

		return (new InterestLogQueryStorage(cs, dbconf));
	}

	/**
	 * Only ASYNC_JOB_ENTRY limits the query to the AsyncJobQueue log. Any other type also adds the
	 * Scheduler log. The merged result is sorted latest start first.
	 */
	protected InterestLogEntryVector queryLogs(InterestLogQuery ilq)
	throws TransformerException {
		InterestLogEntryVector ilev = new InterestLogEntryVector();

		if (ilq.getType() == ilq.ASYNC_JOB_ENTRY) { //1
			AsyncJobLogEntryStorage aj =
		 		AsyncJobLogEntryStorage.getAsyncJobLogEntryStorage(m_cs, m_dbconf);
			InterestLogEntryVector alev = aj.queryAsyncJobLogEntry(ilq);
			// append ignores null, so either storage returning null yields fewer entries rather
			// than an exception.
			ilev.append(alev);
		} else {
			AsyncJobLogEntryStorage aj =
				AsyncJobLogEntryStorage.getAsyncJobLogEntryStorage(m_cs, m_dbconf);
			SchedulerLogEntryStorage sls =
				SchedulerLogEntryStorage.getSchedulerLogEntryStorage(m_cs, m_dbconf);
			InterestLogEntryVector alev = aj.queryAsyncJobLogEntry(ilq);
			InterestLogEntryVector slev = sls.querySchedulerLogEntry(ilq);
			ilev.append(alev);
			ilev.append(slev);
		}
		ilev.sort();

		return(ilev);
	}


}
