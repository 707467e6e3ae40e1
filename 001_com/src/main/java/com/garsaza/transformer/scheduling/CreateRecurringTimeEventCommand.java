/*
 * Holds the fields of a request to create a recurring time event, sends them over TRCP, and on the
 * server builds, checks, stores and caches the event. Each constructor calls the refresh overload
 * with the same parameters, and each refresh overwrites the fields it covers. marshal and
 * unmarshal must read and write fields in the same order. execute(services) sets a default begin
 * date and checks every ScheduleTime's calendar. It then builds a RecurringTimeEvent, saves it to
 * the database, and inserts it into TimeEventCache unless it is externally triggered.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;

/**
 * A class that wraps a request to create a RecurringTimeEvent and convert 
 * that request into a RecurringTimeEvent object.
 *
 */
public class CreateRecurringTimeEventCommand extends SchedulerCommand 
	implements PrivilegedCommand
	{		
	//time ScheduleTimes associated with this RecurringTimeEvent
	private ScheduleTime[] m_time;
	/**
	 * Name and description are copied unchanged into the RecurringTimeEvent that execute builds.
	 */
	private String m_name;
	private String m_desc;
	//beginning date of this RecurringTimeEvent
	private Date m_begindate;
	//ending date of this RecurringTimeEvent
	private Date m_enddate;
	//Group in which the RTE is created
	private Group m_group;
	//whether the event is initially in the hold state
	private boolean m_hold;
	//externally triggered event that will govern the event 
	//if externally triggered
	private ExternallyTriggeredEvent m_ete;
	//view type of the event
	private int m_viewType;


	//default constructor for unmarshalling
	public CreateRecurringTimeEventCommand()
		{	
		}

	/**
	 * Constructors only delegate to refresh, so all field setting happens in one place per
	 * parameter list.
	 */
	public CreateRecurringTimeEventCommand(String name, String desc, 
		ScheduleTime[] time, boolean hold, Permissions perm,
		Date begindate, Date enddate, MiniUser user, Group group)
		{
		refresh(name, desc, time, hold, perm, begindate, enddate, user, group);
		}

	/**
	 * Calling refresh on a reused command keeps the old m_ete and m_viewType, because this
	 * overload does not assign them.
	 */
	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Permissions perm,
			Date begindate, Date enddate, MiniUser user, Group group)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_group = group;
		}

	public CreateRecurringTimeEventCommand(String name, String desc, 
		ScheduleTime[] time, boolean hold, Permissions perm,
		Date begindate, Date enddate, MiniUser user)
		{
		refresh(name, desc, time, hold, perm, begindate, enddate, user);
		}

	/**
	 * This overload sets m_group to null, so a reused command loses any group set earlier.
	 */
	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Permissions perm,
			Date begindate, Date enddate, MiniUser user)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_group = null;
		}

	public CreateRecurringTimeEventCommand(String name, String desc, 
		ScheduleTime[] time, boolean hold, Permissions perm,
		Date begindate, Date enddate, MiniUser user, Group group, String groupName)
		{
		refresh(name, desc, time, hold, perm, begindate, enddate, user, group, groupName);
		}

	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Permissions perm,
			Date begindate, Date enddate, MiniUser user, Group group, String groupName)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_group = group;
		}

	public CreateRecurringTimeEventCommand(String name, String desc, 
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate)
		{
		refresh(name, desc, time, hold, begindate, enddate);
		}
		
	/**
	 * This overload leaves m_group, m_ete and m_viewType at their previous values.
	 */
	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		}
		
	public CreateRecurringTimeEventCommand(String name, String desc, 
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
				Group group)
		{
		refresh(name, desc, time, hold, begindate, enddate, group);
		}
	
	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
				Group group)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_group = group;
		}
		
	public CreateRecurringTimeEventCommand(String name, String desc, 
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
			Group group, ExternallyTriggeredEvent ete)
		{
		refresh(name, desc, time, hold, begindate, enddate, group, ete);
		}

	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
				Group group, ExternallyTriggeredEvent ete)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_group = group;
		m_ete = ete;
		}
		
	public CreateRecurringTimeEventCommand(String name, String desc, 
		ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
		ExternallyTriggeredEvent ete)
		{
		refresh(name, desc, time, hold, begindate, enddate, ete);
		}

	/**
	 * This overload leaves m_group at its previous value, even when it sets the externally
	 * triggered event.
	 */
	public void refresh(String name, String desc,
			ScheduleTime[] time, boolean hold, Date begindate, Date enddate,
				ExternallyTriggeredEvent ete)
		{
		m_name = name;
		m_desc = desc;
		m_time = time;
		m_hold = hold;
		m_begindate = begindate;
		m_enddate = enddate;
		m_ete = ete;
		}

	public void setEndDate(Date enddate)
		{
		m_enddate = enddate;
		}
	
	/**
	 * Sets the "view type" for this RecurringTimeEvent.
	 * 
	 * @param viewType the "view type"
	 * @throws BadParameterException if the viewType is invalid
	 */
	public void setViewType(int viewType) throws BadParameterException
		{
		// The check runs before the assignment, so a rejected value leaves the previous view type
		// in place.
		if(!Event.isValidViewType(viewType))
			throw new BadParameterException("ErrorMessages", 
					ErrorMessages.m_INVALID_VIEW_TYPE);
		m_viewType = viewType;
		}
		
	/**
	 * Returns the view type for this RecurringTimeEvent.
	 * 
	 * @return the view type for this RecurringTimeEvent
	 * @see #setViewType
	 */
	public int getViewType()
		{
		return m_viewType;
		}
		
	/**
	 * The no-argument form returns null; the server work is done in execute(CommonServices).
	 */
	public Transferable execute()
		{
		return null;
		}

	/**
	 * The field order here must match unmarshal exactly. m_time must be non-null because its
	 * length is read, and the array is sent as a count followed by each element.
	 */
	public void marshal(TRCP trcp) throws Exception
		{
		super.marshal(trcp);
		trcp.sendString(m_name);
		trcp.sendString(m_desc);
		trcp.sendBoolean(new Boolean(m_hold));
		trcp.sendDate(m_begindate);
		trcp.sendDate(m_enddate);
		trcp.sendinteger(m_time.length);
		for (int i=0; i<m_time.length; i++)
			trcp.sendTransferable(m_time[i]);
		trcp.sendTransferable(m_group);
		trcp.sendTransferable(m_ete);
		trcp.sendinteger(m_viewType);
		}
	
	public void unmarshal(TRCP trcp, File tmpFolder) throws Exception
		{
		super.unmarshal(trcp, tmpFolder);
		m_name = trcp.receiveString();
		m_desc = trcp.receiveString();
		m_hold = trcp.receiveBoolean().booleanValue();
		m_begindate = trcp.receiveDate();
		m_enddate = trcp.receiveDate();
		// The count sizes the array before its elements are read. For example, a count of 2 reads
		// two ScheduleTime entries, and only then the group.
		int num = trcp.receiveinteger();
		m_time = new ScheduleTime[num];
		for (int i=0; i<num; i++)
			m_time[i] = (ScheduleTime)trcp.receiveTransferable(tmpFolder);
		m_group = (Group)trcp.receiveTransferable(tmpFolder);
		m_ete = (ExternallyTriggeredEvent)trcp.receiveTransferable(tmpFolder);
		m_viewType = trcp.receiveinteger();
		}
	
	/**
	 * Prints only name, description and hold flag after the superclass output; the dates and times
	 * are not printed.
	 */
	public void print(int level)
		{
		super.print(level);
		Transferable.printLine(level, "RecurringTimeEvent name:", m_name);
		Transferable.printLine(level, "RecurringTimeEvent desc:", m_desc);
		printObject(level, "Hold Flag:", new Boolean(m_hold));
		}

	//identify this method with an ID that the server can use for dispatching
	public Uuid getMethodID() { return EventServiceConst.M_CreateRecurringTimeEvent; }
	
	/**
	 * Creates the event on the server side. It validates every schedule time first, so a bad entry
	 * throws before anything is built or stored.
	 */
	public Transferable execute(CommonServices services) throws TransformerException
		{
		RecurringTimeEvent rte = null;

		Identifier owner = services.getUser().getIdentifier();
		
		//default the begin date to now
		Date today = new Date();
		// A missing begin date becomes the same instant later used as creation date. The command's
		// own field is changed too, so a second execute sees it already set.
		if (m_begindate == null) m_begindate = today;
		
		String cal = null;
		// An empty array skips these checks entirely. The first failing entry aborts the whole
		// request.
		for(int i=0; i<m_time.length; i++)
			{
			cal = m_time[i].getCalendarName();
			//schedule mode 3 is only allowed with the default calendar
			if((m_time[i].getScheduleMode()==3)
				&&
				(!cal.equals(CalendarUtil.getDefaultCalendarName())))
				{
				throw new BadParameterException("ErrorMessages", 
					ErrorMessages.m_CC_NOT_ALLOWED);
				}
			// The calendar name must resolve through CalendarObjectFactory, whatever the schedule
			// mode.
			if(CalendarObjectFactory.getCalendar(cal) == null)
				{
				throw new BadParameterException("ErrorMessages",
						ErrorMessages.m_CALENDAR_NOT_FOUND);
				}
			}
		
		// The owner is the calling user's identifier; m_group is not passed to the event here.
		rte = new RecurringTimeEvent(null, m_name, m_time, m_hold,
			m_desc, m_begindate, m_enddate, owner, m_ete);
		// Creation and last-modified dates share one Date, so they are equal on a new event.
		rte.setCreationDate(today);
		rte.setLastModifiedDate(today);
		rte.setViewType(m_viewType);
		
		RecurringTimeEventStorage  rte_storage = null;
		try
			{
			rte_storage = new RecurringTimeEventStorage((DBConfig)services.getConfig());
			// Create and update run in one try block. An SQLException from either is logged and
			// turned into a database TransformerException, and the cache insertion below is then
			// skipped.
			rte_storage.createRecurringTimeEvent(rte, services);
			rte_storage.updateRecurringTimeEvent(rte);
			}
		catch(SQLException e)
			{
			services.log(e);
			throw new TransformerException("ErrorMessages", 
					ErrorMessages.m_DATABASE);
			}
			
		//if the RTE is not externally triggered, insert it into the
		//in-memory time event cache
		if (rte.getExternallyTriggeredEvent() == null)
			TimeEventCache.insert(rte);
		
		// The returned object is the same instance placed in TimeEventCache when it has no
		// externally triggered event.
		return rte;
		}
	
	}
