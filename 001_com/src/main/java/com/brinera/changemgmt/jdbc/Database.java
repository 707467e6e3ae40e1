package com.brinera.changemgmt.jdbc;

import com.prilenor.one.mgmt.logging.Log;

public abstract class Database {
	private static final Log log = Log.getLog(Database.class);

	protected PersistenceManager pm = null;

	/**
	 * Adds the database object to the transaction.
	 * 
	 * @param pm Persistence manager associated with the transaction.
	 */
	public void joinTransaction(PersistenceManager pm) {
		// pm is assigned even when it is null. A null argument detaches this object without
		// registering or logging.
		this.pm = pm;

		if (pm != null) {
			if (log.isDebugEnabled())
				log.debug("Adding database object (" + this
					+ ") to transaction " + pm);
			pm.addDatabaseToTransaction(this);
		}
	}

	/**
	 * Only clears the reference. This object does nothing here to leave pm.
	 */
	void quitTransaction() {
		if (log.isDebugEnabled())
			log.debug("Detaching database object (" + this
				+ ") from transaction " + pm);
		this.pm = null;
	}
}
