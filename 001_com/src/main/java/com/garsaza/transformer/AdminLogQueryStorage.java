/*
 * Runs one AdminLogQuery against both the subscriber and the scheduler administrative log stores
 * and merges their results.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.SchedulerAdminLogEntryStorage;
import com.garsaza.transformer.subscription.SubscriberAdminLogEntryStorage;

class AdminLogQueryStorage {
	private CommonServices m_cs;
	private DBConfig m_dbconf;
	
	protected AdminLogQueryStorage(CommonServices cs, DBConfig conf){
		m_cs = cs;
		m_dbconf = conf;
	}
	protected static AdminLogQueryStorage getAdminLogQueryStorage(CommonServices cs, DBConfig conf ){
		return new AdminLogQueryStorage(cs, conf);
	}

	/**
	 * Subscriber entries come first, then scheduler entries. A store that returns null adds
	 * nothing, because append ignores null. The result is never null, though it may be empty.
	 */
	protected AdminLogEntryVector queryLogs(AdminLogQuery alq)
	throws TransformerException {
		AdminLogEntryVector ve = new AdminLogEntryVector();
		SubscriberAdminLogEntryStorage salestorage = SubscriberAdminLogEntryStorage
								 .getSubscriberAdminLogEntryStorage(m_cs, m_dbconf);
		SchedulerAdminLogEntryStorage salestorage2 = SchedulerAdminLogEntryStorage
								 .getSchedulerAdminLogEntryStorage(m_cs, m_dbconf);
		ve.append(salestorage.querySubscriberAdminLog(alq));
		ve.append(salestorage2.querySchedulerAdminLog(alq));
		return ve;
	}
}
