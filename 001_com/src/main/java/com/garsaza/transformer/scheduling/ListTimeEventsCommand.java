/*
 * Fetches one page of time events from the database and returns them as a result vector. The
 * inherited page filter decides which page is read. The storage object is built fresh on each call
 * from the service's configuration. Database errors are logged and turned into a transformer
 * exception, so callers see only the transformer error type.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class retrieves a list of time events .
 */
public class ListTimeEventsCommand extends ListPageFIlterItemCommand 
{

	/* (non-Javadoc)
	 * @see com.garsaza.transformer.ActionCommand#execute(com.garsaza.transformer.CommonServices)
	 */
	public Transferable execute(CommonServices cs)
		throws TransformerException 
	{
		Vector			timeEvents = null;
		// The configuration is cast to DBConfig, so this command only works where the services
		// hold a database configuration.
		CommonTimeEventStorage st = new CommonTimeEventStorage((DBConfig)cs.getConfig()); 
		
		try 
		{
			// Apply the page filter before fetching, because fetchEvents reads according to it.
			st.setPageFilter(pageFilter);
			timeEvents = st.fetchEvents ( ) ; 
		} 
		catch (SQLException e) 
		{
			cs.log(e);
			// The SQL cause is only logged here; the thrown exception carries just the message
			// key.
			throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_RTE);
		}
		return new ResultVector(timeEvents);
	}

	public Transferable execute() throws TransformerException 
	{
		/* This method should never be called */
		return null;
	}

}
