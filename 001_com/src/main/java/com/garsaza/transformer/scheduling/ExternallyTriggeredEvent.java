/*
 * Models an event that runs once when an external trigger supplies a date. CalculateNextRunTime
 * uses that date as the next run only when it falls within the inherited begin/end window. fired
 * clears the pending run and records the last run time. store saves the event and refreshes
 * ETEListenerThread's cache, which the listener reads when firing. The view type is fixed to
 * PUBLIC_EVENT, because the setViewType override always throws and the constructors call the
 * superclass version instead.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

public class ExternallyTriggeredEvent
extends
Event
{
	private String m_name;
	/**
	 * Null means no pending trigger; fired resets it to null.
	 */
	private Date m_triggerDate;

    /**
     * Set by CalculateNextRunTime and setNextRunTime, cleared by fired, and returned by getDate.
     */
    private Date m_next_run = null;

	public ExternallyTriggeredEvent()
	{
	    try
	    {
		// Calls the superclass version because this class's setViewType always throws.
		super.setViewType(PUBLIC_EVENT);
	    }
	    catch(BadParameterException bpe)
		/* ignore cause we know the right value is passed to setViewType */
	    {}
	}

	public ExternallyTriggeredEvent(
		Identifier  id,
		String      name,
		String      desc,
		boolean     enabled,
		Date        triggerDate,
		Permissions p,
		MiniUser    u,
		Group       g
		)
	      throws
		  TransformerException
	{
		super(
			id,
			p,
			desc,
			u,
			g,
			enabled
		);

		super.setViewType(PUBLIC_EVENT);
		this.m_name = name;
		this.m_triggerDate = triggerDate;
	}

	public ExternallyTriggeredEvent(
		Identifier  id,
		String      name,
		String      desc,
		boolean     enabled,
		Date        triggerDate,
		Uuid        userId,
		Group       g
		)
	      throws
		  TransformerException
	{
		super(
			id,
			           desc,
			userId,
			enabled
		);

		super.setViewType(PUBLIC_EVENT);
		this.m_name = name;
		this.m_triggerDate = triggerDate;
	}

	public ExternallyTriggeredEvent(
		Identifier  id,
		String      name,
		String      desc,
		boolean     enabled,
		Date        triggerDate,
		Uuid        userId
		)
	      throws
		  TransformerException
	{
		super(
			id,
			        desc,
			userId,
			enabled
		);

		super.setViewType(PUBLIC_EVENT);
		this.m_name = name;
		this.m_triggerDate = triggerDate;
	}

	public Date getTriggerDate()
	{
	    return m_triggerDate;
	}

	public String getName()
	{
		return m_name;
	}

	public void setTriggerDate(Date triggerDate)
	{
		this.m_triggerDate = triggerDate;
	}

	public void setName(String name)
	{
		this.m_name = name;
	}

	void setID(Identifier id)
	{
            super.setIdentifier(id);
	}

	public void
	marshal (
		TRCP trcp
	) throws Exception
	{
		// Writes the name, trigger date and next run after the superclass data; unmarshal reads
		// them in the same order.
		super.marshal(trcp);
		trcp.sendString (m_name);
		trcp.sendDate   (m_triggerDate);
		trcp.sendDate (m_next_run);
	}

	public void
	unmarshal (
		TRCP trcp,
		File dir
		) throws Exception
	{
		super.unmarshal(trcp, dir);
		m_name = trcp.receiveString ();
		m_triggerDate = trcp.receiveDate ();
		m_next_run = trcp.receiveDate ();
	}

	public void
	print ( int spaces )
	{
		super.print (spaces);
		printLine (spaces, "ExternallyTriggeredEvent name:",m_name);
		printLine (spaces, "ExternallyTriggeredEvent triggerDate:", m_triggerDate+"");
	}


	// The next run time is the trigger date, if it lies within the begin and end dates.
	public synchronized  Date CalculateNextRunTime() throws TransformerException
	{
	    // Yields no run if no trigger date is set, or the date lies before the begin date or after
	    // the end date. Because after() is strict, a trigger date equal to either bound still
	    // counts as in range.
	    if ( (this.m_triggerDate == null)
			|| ((m_begindate != null) && (m_begindate.after(m_triggerDate)))
			|| ((m_enddate != null) && (m_triggerDate.after(m_enddate)))
	    )
	    {
		    m_next_run = null;
		    return null;
	    }

		m_next_run = m_triggerDate;
	    return m_next_run;
	}

	public Date
	getDate()
	{
	    return m_next_run;
	}

	/**
	 * Clearing both dates makes CalculateNextRunTime return null until a new trigger date is set.
	 */
	public synchronized void
	fired ()
	throws
	  TransformerException
	{
	  // When an externally triggered event is launched
	  // the next run time is set to null
	  m_next_run = null;

	  // Set its trigger date to null
	  m_triggerDate = null;

	  // Set last run time
	  setLastRunTime (new Date());

	}

	void
	setNextRunTime ( Date d)
	{
		m_next_run = d;
	}


	/**
	 * Saves the event, then refreshes the listener cache. On an SQLException the cache is not
	 * refreshed; the error is logged and rethrown as a database TransformerException.
	 */
	public void store(  CommonServices cs )
	throws TransformerException
	{
		DBConfig dbConf = (DBConfig) cs.getConfig();
		ExternallyTriggeredEventStorage storage =
		new ExternallyTriggeredEventStorage( dbConf, cs);
		try
		{
			storage.updateExternallyTriggeredEvent ( this);
			ETEListenerThread.refreshCacheEntry (this);
		}
		catch ( SQLException sqle)
		{
			cs.log ( sqle);
			throw new TransformerException ( "ErrorMessages", ErrorMessages.m_DATABASE);
		}
	}

	/**
	 * Always throws, so the view type set in the constructors cannot be changed.
	 */
	public void setViewType(int vt) throws BadParameterException
	{
	    throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_EVT_OP);
	}

}
