/*
 * A scheduler entry in the administration log: the base AdminLogEntry data plus an action code,
 * one of SCHEDULETASK_UPDATE, SCHEDULETASK_CREATE or SCHEDULETASK_DELETE, which marshal sends
 * after the base fields.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AdminLogEntry;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

public class SchedulerAdminLogEntry extends AdminLogEntry
{
	private int m_action;
	
	public static final int SCHEDULETASK_UPDATE = 3;
	public static final int SCHEDULETASK_CREATE = 4;
	public static final int SCHEDULETASK_DELETE = 5;

	public SchedulerAdminLogEntry()
	{
	}
	
	public SchedulerAdminLogEntry( Identifier id, int action, Date date, MiniUser user, java.lang.String eventId )
	{
		setIdentifier(id) ;
		m_action = action;
		setCreationDate( date );
		setUser( user );
		setEventUUID( eventId );
	}	
	
	/**
	 * Same as the constructor above, but it sets no identifier, so the entry keeps whatever the
	 * base class gives it.
	 */
	public SchedulerAdminLogEntry( int action, Date date, MiniUser user, java.lang.String eventId )
	{
		m_action = action;
		setCreationDate( date );
		setUser( user );
		setEventUUID( eventId );
	}	

	public int getAction()
	{
		return m_action;
	}

	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal( trcp );
		// Sent after the base fields; unmarshal reads it back at the same position.
		trcp.sendInteger( new Integer( m_action ));
	}

	public void unmarshal(TRCP trcp, File tempPath) throws Exception 
	{
		super.unmarshal( trcp, tempPath );
		m_action = trcp.receiveInteger();
	}
	
	void store( CommonServices cs, DBConfig config ) 
			throws TransformerException
	{
	}
	
	public void print( int level )
	{
		super.print( level );
	}
}
