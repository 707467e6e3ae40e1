/*
 * Holds the state of a scheduled task: the Task and Event it runs, the owner's identifier, hold
 * and run-always flags, priority, run counters, last-run and creation dates, distribution target
 * and execution environment. Some setters keep side information that callers read back: setHold
 * marks a hold that was lifted, setPriority keeps the requested value apart from m_priority, and
 * setTask and setEvent keep a replaced unnamed task or event. marshal and unmarshal write and read
 * the fields in one fixed order, and shallowClone builds a copy that shares the referenced
 * objects.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;
import java.util.Date;

/**
 * Persists information about a task to run on a schedule.   The ScheduledTask references
 * the Task and Event objects it runs.
 */
public class ScheduledTask extends Persistent
{
	/**
	 * Bounds checked by setPriority, inclusive at both ends: 100 and -100 are accepted, while 101
	 * and -101 throw.
	 */
	public static final int MAX_PRIORITY = 100;
	public static final int MIN_PRIORITY = -100;
	public static final int DEF_PRIORITY = 0;

	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILED = 1;
	public static final int STATUS_CANCELLED = 2;
	public static final int STATUS_COMPILE_FAILED = 3;
	public static final int STATUS_EMAIL_FAILED = 4;
	public static final int STATUS_EXPORT_FAILED = 5;
	public static final int STATUS_PRINT_FAILED = 6;
	public static final int STATUS_PROCESS_FAILED = 7;

	/**
	 * Cap and count of runs; here they are only stored, marshalled and carried over by
	 * shallowClone.
	 */
	private int m_max_times_run;
	private int m_times_run;
	
	private String m_name;
	/**
	 * Owner identity. Only the Uuid constructors, setOwnerId and unmarshal set it; the MiniUser
	 * constructors fill m_owner instead.
	 */
	private Uuid m_ownerId;
	private MiniUser m_owner;
	private Task m_task;
	private Event m_event;
	private boolean m_hold;
	private boolean m_run_always;
	private String m_description;
	private int m_status;
	private int m_output_ttl;
	private DistributionMessage m_distribution_target;
	private Date m_last_run;
	private ExecutionEnvironment m_execution_environment;
	private WebsqribeServlet m_servlet;
	private Date m_createDate;
	/**
	 * Set when setHold changes the hold from true to false, and kept until setOffHold or unmarshal
	 * changes it.
	 */
	private boolean m_off_hold;
	/**
	 * m_prioritySet and m_newPriority hold the priority requested through setPriority or
	 * setPriorityToDefault, which getPriority returns. No setter changes m_priority; only two of
	 * the constructors and unmarshal assign it.
	 */
	private boolean m_prioritySet;
	private int m_newPriority;
	private int m_priority;
	private int m_gracePeriod;
	/**
	 * Previous unnamed Task or Event, kept when setTask or setEvent replaces it, until the
	 * matching setReplaced...ToNull method or unmarshal changes it.
	 */
	private Task m_replacedTask;
	private Event m_replacedEvent;	

	public ScheduledTask()
	{
		super();		
	}
	
	/**
	 * Defaults: not on hold, run always, no last run, grace period and priority 0.
	 */
	ScheduledTask ( Identifier id, Task task, Event event, String name,
			String description, DistributionMessage distMessage,
			WebsqribeServlet servlet, MiniUser owner, int max_times_run )
	{
		super( id );
		m_task = task;
		m_event = event;
		m_name = name;
		m_hold = false;
		m_run_always = true;
		m_description = description;
		m_last_run = null;
		m_distribution_target = distMessage;
		m_servlet = servlet;
		m_owner = owner;
		m_gracePeriod = 0;
		m_priority = 0;
		m_max_times_run = max_times_run;
	}
	/**
	 * Hold and run-always come from assigned_hold and run_always; grace period and priority keep
	 * Java's default of 0.
	 */
	ScheduledTask ( Identifier id, Task task, Event event, String name,
			boolean assigned_run_always, boolean assigned_hold, boolean run_always,
			String description, DistributionMessage distMessage,
			WebsqribeServlet servlet, MiniUser owner, int max_times_run )
	{
		super( id );
		m_task = task;
		m_event = event;
		m_name = name;
		m_hold = assigned_hold;
		m_run_always = run_always;
		m_description = description;
		m_last_run = null;
		m_distribution_target = distMessage;
		m_servlet = servlet;
		m_owner = owner;
		m_max_times_run = max_times_run;
	}	
	
	ScheduledTask ( Identifier id, Task task, Event event, String name,
			String description, DistributionMessage distMessage,
			WebsqribeServlet servlet, Uuid ownerUuid, int max_times_run )
	{
		super( id );
		m_task = task;
		m_event = event;
		m_name = name;
		m_hold = false;
		m_run_always = true;
		m_description = description;
		m_last_run = null;
		m_distribution_target = distMessage;
		m_servlet = servlet;		
		m_ownerId = ownerUuid;
		m_gracePeriod = 0;
		m_priority = 0;
		m_max_times_run = max_times_run;
	}

	/**
	 * Uuid-owner form of the constructor above, with hold and run-always taken from the arguments.
	 */
	ScheduledTask ( Identifier id, Task task, Event event, String name,
			boolean assigned_run_always, boolean assigned_hold, boolean run_always,
			String description, DistributionMessage distMessage,
			WebsqribeServlet servlet, Uuid ownerUuid, int max_times_run )
	{
		super( id );
		m_task = task;
		m_event = event;
		m_name = name;
		m_hold = assigned_hold;
		m_run_always = run_always;
		m_description = description;
		m_last_run = null;
		m_distribution_target = distMessage;		
		m_servlet = servlet;		
		m_ownerId = ownerUuid;
		m_max_times_run = max_times_run;
	}

	public int getGracePeriod() 
	{
		return m_gracePeriod;
	}
	
	/**
	 * Stored as given; the parameter name gives the unit as minutes, and no range is checked.
	 */
	public void setGracePeriod( int gracePeriodInMins )
	{
		m_gracePeriod = gracePeriodInMins;
	}	
	
	public String getName()
	{
		return m_name;
	}

	public void setName( String name )
	{
		m_name = name;
	}

	public int getPriority()
	{
		// Returns the requested priority, not m_priority; a newly built task reports 0 until
		// setPriority or setPriorityToDefault is called.
		return m_newPriority;
	}

	public void setPriority( int priority ) throws BadParameterException
	{
		// Example: 50 passes and is stored with m_prioritySet true, while 150 throws
		// BadParameterException and leaves both fields unchanged.
		if (( priority > MAX_PRIORITY ) || ( priority < MIN_PRIORITY ))
			throw new BadParameterException( "ErrorMessages",
					ErrorMessages.m_ERROR_IN_PRIORITY_BOUND );
		
		m_prioritySet = true;
		m_newPriority = priority;
	}

	/**
	 * Every priority a scheduled task may have, lowest first (MIN_PRIORITY to MAX_PRIORITY). The
	 * schedule queue keeps one list per priority value.
	 */
	public static int[] getPriorityValues()
	{
		// MAX_PRIORITY - MIN_PRIORITY + 1 gives 201 slots; values[0] is -100, values[100] is 0 and
		// values[200] is 100.
		int[] values = new int[MAX_PRIORITY - MIN_PRIORITY + 1];
		for (int i = 0; i < values.length; i++)
			values[i] = MIN_PRIORITY + i;
		return values;
	}

	public void setPriorityToDefault()
	{
		m_prioritySet = true;
		m_newPriority = DEF_PRIORITY;
	}

	public MiniUser getOwner()
	{
		// Always returns a new MiniUser built from a fixed string; m_owner is not read.
		return new MiniUser( "deprecated: use getOwnerId() instead" );
	}

	public void setOwner( MiniUser owner )
	{ //	ignored; the owner is kept through setOwnerId()
	}
	
	public Uuid getOwnerId()
	{
		return m_ownerId;
	}

	public void setOwnerId( Uuid
			m_ownerId )
	{
		this.m_ownerId = m_ownerId;
	}
	
	public Task getTask()
	{
		return m_task;
	}

	public void setTask( Task task )
	{
		// Only an outgoing task whose view type is Task.UNNAMED_TASK is kept. A named task, or no
		// previous task, leaves m_replacedTask as it was.
		if ( m_task != null )
		{
			if ( m_task.getViewType() == Task.UNNAMED_TASK )
				m_replacedTask = m_task;
		}
			
		m_task = task;
	}

	public Event getEvent()
	{
		return m_event;
	}

	public void setEvent( Event event ) throws BadParameterException
	{
		if ( m_event != null ) 
		{
			// Same rule as setTask: only an unnamed outgoing event is kept in m_replacedEvent.
			if ( m_event.getViewType() == Event.UNNAMED_EVENT )
				m_replacedEvent = m_event;	
		}
		m_event = event;
	}

	public boolean getRunAlways()
	{
		return m_run_always;
	}

	public void setRunAlways( boolean run )
	{
		m_run_always = run;
	}

	public boolean getHold()
	{
		return m_hold;
	}

	public void setHold( boolean assigned_hold )
	{
		// Only a change from true to false sets m_off_hold; putting the task on hold again does
		// not clear it.
		if ( ( assigned_hold == false ) && ( m_hold == true ))
		{
			m_off_hold = true;
		}
		m_hold = assigned_hold;
	}

	/**
	 * returns true if Task was put on hold and later
	 * taken off.
	 */
	protected boolean getOffHold()
	{
		return m_off_hold;
	}

	protected void setOffHold( boolean off )
	{
		m_off_hold = off;		
	}
	
	public String getDescription()
	{
		return m_description;
	}

	public void setDescription( String description )
	{
		m_description = description;
	}

	public String getStatus()
	{
		return "Running";
	}

	void setStatus( int status )
	{
		m_status = status;
	}

	private String m_lastStatus = null;
	
	public String getLastStatus()
	{
		return m_lastStatus;
	}
	
	//	Internal method: use with CARE
	void setLastStatus( String lastStatus )
	{
		m_lastStatus = lastStatus;
	}
	
	public int getOutputLogTTL()
	{
		return m_output_ttl;
	}

	public void setOutputLogTTL( int ttl )
	{
		m_output_ttl = ttl;
	}

	public DistributionMessage getDistributionTarget()
	{
		return m_distribution_target;
	}

	public void setDistributionTarget( DistributionMessage target )
	{
		m_distribution_target = target;
	}

	public int getTimesRan()
	{
		return m_times_run;
	}
	
	public int getMaxTimesRun()
	{
		return m_max_times_run;
	}
	
	/**
	 * Sets how many times the scheduled task can be run.
	 * 
	 * @param max_times
	 */
	public void setMaxTimesRun( int max_times )
	{
		m_max_times_run = max_times;
	}
	
	public void setTimesRan( int times_run )
	{
		m_times_run = times_run;
	}

	public Date getLastRun()
	{
		return m_last_run;
	}

	public void setLastRun( Date last_run )
	{
		m_last_run = last_run;
	}

	public WebsqribeServlet getServlet()
	{
		return m_servlet;
	}

	public ExecutionEnvironment getExecutionEnvironment()
	{
		return m_execution_environment;
	}

	public void setExecutionEnvironment( ExecutionEnvironment ee )
			throws BadParameterException
	{
		m_execution_environment = ee;
	}

	protected Task getReplacedTask()
	{
		return m_replacedTask;
	}
	
	protected void setReplacedTaskToNull()
	{
		m_replacedTask = null;
	}
	
	protected Event getReplacedEvent()
	{
		return m_replacedEvent;
	}
	
	protected void setReplacedEventToNull()
	{
		m_replacedEvent = null;
	}
	
	void setUUID( Identifier uid )
	{
		setIdentifier( uid );
	}

	public Date getCreationDate()
	{
		return m_createDate;
	}

	void setCreationDate( Date date )
	{
		m_createDate = date;
	}

	//-----------Overriding marshal and unmarshal-method---------------------------//
	public void marshal( TRCP trcp ) throws Exception
	{
		// Base fields go first. unmarshal must read each value below in exactly this order and
		// type, so a field added here needs a matching read at the same position.
		super.marshal( trcp );

		trcp.sendString( m_name );
		// m_ownerId must be set before marshalling, since toString is called on it directly.
		trcp.sendString( m_ownerId.toString() );
		trcp.sendTransferable( m_task );
		trcp.sendTransferable( m_event );
		trcp.sendboolean( m_hold );
		trcp.sendboolean( m_off_hold );
		trcp.sendboolean( m_run_always );
		trcp.sendString( m_description );
		trcp.sendinteger( m_status );
		trcp.sendinteger( m_output_ttl );
		trcp.sendTransferable( m_distribution_target );
		trcp.sendDate( m_last_run );
		trcp.sendinteger( m_times_run );
		trcp.sendTransferable( m_execution_environment );
		trcp.sendTransferable( m_servlet );
		trcp.sendinteger( m_priority );
		trcp.sendinteger( m_newPriority );
		trcp.sendboolean( m_prioritySet );
		trcp.sendinteger( m_gracePeriod );
		trcp.sendinteger( m_max_times_run );
		trcp.sendDate( m_createDate );
		trcp.sendTransferable( m_replacedTask );
		trcp.sendTransferable( m_replacedEvent );
	}

	public void unmarshal( TRCP trcp, File tempPath ) throws Exception
	{
		super.unmarshal( trcp, tempPath );

		m_name 							= trcp.receiveString();
		// The owner string sent by marshal is turned back into a Uuid.
		m_ownerId = new Uuid( trcp.receiveString() );
		m_task                          = (Task) trcp.receiveTransferable(tempPath);
		m_event                         = (Event) trcp.receiveTransferable(tempPath);
		m_hold                          = trcp.receiveboolean();
		m_off_hold = trcp.receiveboolean();
		m_run_always                    = trcp.receiveboolean();
		m_description                   = trcp.receiveString();
		m_status 						= trcp.receiveinteger();
		m_output_ttl                    = trcp.receiveinteger();
		m_distribution_target           = (DistributionMessage) trcp.receiveTransferable(tempPath);
		m_last_run 						= trcp.receiveDate();
		m_times_run                     = trcp.receiveinteger();
		m_execution_environment = (ExecutionEnvironment) trcp.receiveTransferable(tempPath);
		m_servlet                       = (WebsqribeServlet) trcp.receiveTransferable(tempPath);
		m_priority                        = trcp.receiveinteger();
		m_newPriority                        = trcp.receiveinteger();
		m_prioritySet                        = trcp.receiveboolean();
		m_gracePeriod                        = trcp.receiveinteger();
		m_max_times_run					= trcp.receiveinteger();
		m_createDate					= trcp.receiveDate();
		m_replacedTask	= ( Task ) trcp.receiveTransferable( tempPath );
		m_replacedEvent	= ( Event ) trcp.receiveTransferable( tempPath ); 

	}
	
	public void print( int level )
	{
		super.print(level);
		
		Transferable.printLine(level, "Scheduled Task Name: ", m_name);
		// As in marshal, m_ownerId must be set before this call.
		Transferable.printLine(level, "Owner Uuid: ", m_ownerId.toString() );
		Transferable.printTransferable(level + 1, m_task, "Scheduled Task Task: ");
		Transferable.printTransferable(level + 1, m_event, "Scheduled Task Event: ");
		Transferable.printLine(level, "Scheduled Task Hold: ", new Boolean(m_hold).toString());
		Transferable.printLine(level, "Scheduled Task RunAlways: ", new Boolean(m_run_always).toString());
		Transferable.printLine(level, "Scheduled Task Description: ", m_description);

		printObject( level, "Scheduled Task Status: ", new Integer( m_status ));
		printObject( level, "Scheduled Task Output TTL: ", new Integer( m_output_ttl ));
		
		Transferable.printTransferable(level + 1, m_distribution_target, "Distribution Msgs: ");
		printDate( level, "Last Run: ", m_last_run );
		printObject ( level, "Times Run: ", new Integer( m_times_run ));
		Transferable.printTransferable(level + 1, m_execution_environment, "Execution Environ: ");
		Transferable.printTransferable(level + 1, m_servlet, "Servlet: ");
		
		printDate( level, "Creation  Date: ", m_createDate );		
	}

	protected ScheduledTask shallowClone()
	{
		// The clone shares Task, Event, distribution target, servlet and execution environment
		// with this object; hold, run-always, owner and maximum runs come from the getters.
		ScheduledTask st = new ScheduledTask( getIdentifier(), getTask(),
				getEvent(), getName(), true, getHold(), getRunAlways(),
				getDescription(), getDistributionTarget(), getServlet(),
				getOwnerId(), getMaxTimesRun() );
		try {
			st.setExecutionEnvironment( getExecutionEnvironment() );
			// Goes through setPriority, so the clone gets m_prioritySet true even when this task
			// never had a priority requested.
			st.setPriority( getPriority() );
		}
		catch (BadParameterException e) {}
		st.setOutputLogTTL( getOutputLogTTL() );
		st.setTimesRan( getTimesRan() );
		st.setLastRun( SimpleUtility.cloneDate( getLastRun() ));		
		st.setGracePeriod( m_gracePeriod );
		// Status, last status, the off-hold flag, m_priority and the replaced task and event are
		// not copied, so the clone keeps their defaults.
		st.setCreationDate( m_createDate );
		return st;
	}	
}
