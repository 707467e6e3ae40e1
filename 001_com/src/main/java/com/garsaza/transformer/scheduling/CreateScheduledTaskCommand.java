/*
 * Holds the parameters of a request to create a scheduled task, sends them over TRCP, and on the
 * server turns them into a stored ScheduledTask. The refresh overloads reject a null task or
 * event. execute(services) completes the execution environment from the caller's context, checks
 * task and distribution message, and applies default priority. It then saves the task, queues an
 * absolute event whose date has passed, and adds tasks that are not held to ScheduledTaskCache.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Event;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.WebsqribeServlet;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * A class that wraps a request to create a ScheduledTask and convert 
 * that request into a ScheduledTask object.
 *
 */
public class CreateScheduledTaskCommand extends SchedulerCommand 
	{
	/**
	 * Sentinel priority meaning "caller gave none"; execute replaces it with 0.
	 */
	private static final int NOT_SET = -9999;
	private String m_name;
	private String m_desc;
	private Task m_task;
	private Event m_event;
	private int m_gracePeriod;
	/**
	 * Passed to setOutputLogTTL on the created task.
	 */
	private int m_output_ttl;
	private int m_priority;
	private DistributionMessage m_dist;
	private boolean m_hold;
	private boolean m_run_always;
	private WebsqribeServlet m_servlet;
	private String m_status;
	private Uuid m_ownerId;
	/**
	 * Passed as the last argument of the ScheduledTask constructor.
	 */
	private int m_max_times_run;
	
	//execution environment the ST is to run under
	private ExecutionEnvironment m_exec_env;
	
	//default constructor for unmarshalling
	public CreateScheduledTaskCommand()
		{	
		}

	/**
	 * Throws BadParameterException through refresh when task or event is null.
	 */
	public CreateScheduledTaskCommand(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet,
					MiniUser user, ExecutionEnvironment execEnv, int max_runs)
			throws TransformerException
		{
		refresh(name, desc, task, event, output_ttl, run_always, hold, dist, servlet,
				user, execEnv, max_runs);
		}

	public void refresh(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet,
					MiniUser user, ExecutionEnvironment execEnv, int max_runs)
			throws TransformerException
		{
		m_name = name;
		m_desc = desc;
		// The null check follows the name and description assignments, so a failed refresh on a
		// reused instance still changes those two fields.
		if (event == null || task == null)
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_NULL_VALUE);
		m_task = task;
		m_event = event;
		m_output_ttl = output_ttl;
		m_run_always = run_always;
		m_hold = hold;
		m_dist = dist;
		m_servlet = servlet;
		m_exec_env = execEnv;
		m_priority = NOT_SET; //set this in execute
		m_gracePeriod = 0;
		m_max_times_run = max_runs;
		}

	public CreateScheduledTaskCommand(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet, int max_runs)
			throws TransformerException
		{
		refresh(name, desc, task, event, output_ttl, run_always, hold, dist, servlet, max_runs);
		}

	/**
	 * This overload does not touch m_priority or m_gracePeriod. A fresh instance built through it
	 * therefore has priority 0 instead of NOT_SET; execute keeps that 0, so the result is the
	 * same.
	 */
	public void refresh(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet, int max_runs)
			throws TransformerException
		{
		m_name = name;
		m_desc = desc;
		if (event == null || task == null)
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_NULL_VALUE);
		m_task = task;
		m_event = event;
		m_output_ttl = output_ttl;
		m_run_always = run_always;
		m_hold = hold;
		m_dist = dist;
		m_status = "Just Created";
		m_servlet = servlet;
		// A null environment makes execute build one from the caller's group and folder.
		m_exec_env = null;
		m_max_times_run = max_runs;
		}
		

	public CreateScheduledTaskCommand(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet,
			ExecutionEnvironment execEnv, int max_runs) throws TransformerException
		{
		refresh(name, desc, task, event, output_ttl, run_always, hold, dist, servlet,
				execEnv, max_runs);
		}

	public void refresh(String name, String desc, Task task,
			Event event, int output_ttl, boolean run_always, boolean hold, 
				DistributionMessage dist, WebsqribeServlet servlet,
			ExecutionEnvironment execEnv, int max_runs) throws TransformerException
		{
		m_name = name;
		m_desc = desc;
		if (event == null || task == null)
			throw new BadParameterException("ErrorMessages",
					ErrorMessages.m_NULL_VALUE);
		m_task = task;
		m_event = event;
		m_output_ttl = output_ttl;
		m_run_always = run_always;
		m_hold = hold;
		m_dist = dist;
		m_servlet = servlet;
		m_exec_env = execEnv;
		m_priority = NOT_SET; //set this in execute
		m_gracePeriod = 0;
		m_max_times_run = max_runs;
		}
		
	public void setGracePeriod(int gracePeriod)
		{
		m_gracePeriod = gracePeriod;	
		}
		
	/**
	 * Stores the value as given; the declared exceptions are not thrown here.
	 */
	public void setPriority(int priority) throws AuthorizationException,
		TransformerException
		{
		m_priority = priority;
		}

	public Transferable execute()
		{
		return null;
		}

	/**
	 * The order must match unmarshal; priority and grace period travel even when still at their
	 * defaults.
	 */
	public void marshal(TRCP trcp) throws Exception
		{
		super.marshal(trcp);
		trcp.sendString(m_name);
		trcp.sendString(m_desc);
		trcp.sendTransferable(m_task);
		trcp.sendTransferable(m_event);
		trcp.sendinteger(m_output_ttl);
		trcp.sendboolean(m_run_always);
		trcp.sendboolean(m_hold);
		trcp.sendTransferable(m_dist);
		trcp.sendTransferable(m_servlet);
		//send the exec env even if it is null
		trcp.sendTransferable(m_exec_env);
		trcp.sendinteger(m_priority);
		trcp.sendinteger(m_gracePeriod);
		trcp.sendinteger(m_max_times_run);
		}
	
	/**
	 * Fields come back in marshal's order; unmarshalling bypasses refresh, so its null checks do
	 * not run.
	 */
	public void unmarshal(TRCP trcp, File tmpFolder) throws Exception
		{
		super.unmarshal(trcp, tmpFolder);
		m_name = trcp.receiveString();
		m_desc = trcp.receiveString();
		m_task = (Task)trcp.receiveTransferable(tmpFolder);
		m_event = (Event)trcp.receiveTransferable(tmpFolder);
		m_output_ttl = trcp.receiveinteger();
		m_run_always = trcp.receiveboolean();
		m_hold = trcp.receiveboolean();
		m_dist = (DistributionMessage)trcp.receiveTransferable(tmpFolder);
		m_servlet = (WebsqribeServlet)trcp.receiveTransferable(tmpFolder);
		m_exec_env = (ExecutionEnvironment)trcp.receiveTransferable(tmpFolder);
		m_priority = trcp.receiveinteger();
		m_gracePeriod = trcp.receiveinteger();
		m_max_times_run = trcp.receiveinteger();
		}
	
	/**
	 * Prints nothing, not even the superclass output.
	 */
	public void print(int level) {}

	public Transferable execute (CommonServices services) throws TransformerException 
		{
		ScheduledTask st = null;
		// The environment defaults are filled before the task and distribution checks, so a
		// rejected request still leaves this command's environment changed.
		if (m_exec_env == null)
			m_exec_env = new ExecutionEnvironment(services.getGroup(), 
					services.getFolder(), null, null);

		Identifier owner = services.getUser().getIdentifier();
		
		// Any missing parts of a supplied environment come from the caller: the owner becomes the
		// subject, and the session group and folder fill the rest.
		if (m_exec_env.getSubjectId() == null)
			m_exec_env.setSubjectId(owner);
		
		if (m_exec_env.getGroup() == null)
			m_exec_env.setGroup(services.getGroup());

		if (m_exec_env.getFolder() == null)
			m_exec_env.setFolder(services.getFolder());

		//check the task 
		if (m_task == null)
			{
			// The task is checked here even though refresh rejects null, because an unmarshalled
			// command never went through refresh.
			services.logDebug(
					"Null Task passed to CreateScheduledTaskCommand");
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_BAD_ARGUMENT);
			}
		//check the dist message
		if (m_dist == null)
			{
			services.logDebug(
					"Null DistributionMessage passed to CreateScheduledTaskCommand");
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_BAD_ARGUMENT);
			}
		
		// Example: a command whose priority was never set reaches here as -9999 and is stored with
		// priority 0.
		if (m_priority == NOT_SET)
			m_priority = 0;

		st = new ScheduledTask(null, m_task, m_event, m_name, true,
				m_hold, m_run_always, m_desc, m_dist, 
					m_servlet, owner, m_max_times_run);
		st.setExecutionEnvironment(m_exec_env);
		st.setOutputLogTTL(m_output_ttl);
		st.setPriority(m_priority);
		st.setGracePeriod(m_gracePeriod);
		
	//save the ST
	try
		{
		ScheduledTaskStorage st_store = 
				new ScheduledTaskStorage((DBConfig)services.getConfig());
		// Saving comes first, so the scheduling and caching below only happen for a task that was
		// stored.
		st_store.saveScheduledTask(st);
		
		//if this is an absolute event and the date is already passed, schedule it NOW if it has not already been done
		if (m_event instanceof AbsoluteTimeEvent)
			{
			// Only absolute events are handled here, so the cast to TimeEvent is safe.
			Date target_date = ((TimeEvent)m_event).getDate();
			// For example, a target date one minute in the past gives a smaller millisecond value
			// than now, so the task is queued at once.
			if (target_date.getTime() < System.currentTimeMillis())
				{
				// no queue before the scheduler has started: the event fires when it starts
				if (!STWorkerThread.recentlyProcessed(st) && CoordinatorThread.getSTQueue() != null)
					SweepThread.putScheduledTask(st, services, CoordinatorThread.getSTQueue());
				}
			}//end absolute time event

		// Held tasks are saved but not cached.
		if (!st.getHold())
			ScheduledTaskCache.add(st);
		}
	catch(FileNotFoundException e)
		{
		services.log(e);
		throw new TransformerException("ErrorMessages",
			ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
	catch(IOException ioe)
		{
		services.log(ioe);
		throw new TransformerException("ErrorMessages",
			ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}
	
	// The returned task is the same instance saved, and cached unless held.
	return st;
		}
	}
