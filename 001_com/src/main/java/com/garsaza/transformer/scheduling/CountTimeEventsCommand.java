/*
 * Counts the scheduled time events matching the page filter. All matching events are fetched and
 * the size of the result is returned as a decimal string.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransString;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Command to count scheduled time events
 */
public class CountTimeEventsCommand extends ListPageFIlterItemCommand {
	public CountTimeEventsCommand() {
	}
	
	public Transferable execute(CommonServices p_cs) throws TransformerException {
		CommonTimeEventStorage pstore = new CommonTimeEventStorage((DBConfig)p_cs.getConfig());
		long numItems = 0;
		Vector v = null;

		try {
			// Make sure pagination does not interfere
			if (pageFilter != null)
				pageFilter.setPagination(null);
			pstore.setPageFilter(pageFilter);			
			v = pstore.fetchEvents();
		} catch (SQLException se) {
			p_cs.log(se);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}
		// A null result from fetchEvents counts as zero.
		if (v != null)
			numItems = v.size();
		return new TransString(""+numItems);
	}

	public Transferable execute() throws TransformerException {
		return null;
	}
} // End CountTimeEventsCommand.java
