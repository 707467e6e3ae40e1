package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This command is responsible for listing
 * the ScheduledTasks specified by a certain search criteria
 * (a container identifier, or vectors of events or tasks).
 * @see com.garsaza.transformer.scheduling.ScheduledTask
 */
public class ListScheduledTasksCommand extends SchedulerCommand
{
	/**
	 * Search criteria. Each refresh variant sets one criterion and clears the others, so at most
	 * one is set through the constructors. execute checks them in this order: event vectors, then
	 * task vector, then container id.
	 */
	private Identifier m_uuid;
	private AbsoluteTimeEventVector m_ate_vector;
	private RecurringTimeEventVector m_rte_vector;
	private ExternallyTriggeredEventVector m_ete_vector;
	private TaskVector m_task_vector;

    /**
     * The constructor to instantiate a ListScheduledTasksCommand
     * object with no parameters.
     */
	public ListScheduledTasksCommand()
	{
		// Starts with no criterion set. execute then lists every task for a superuser, or the
		// user's own tasks otherwise.
		refresh();
	}

	/** Reset the command. */
	public void refresh()
	{
		m_uuid = null;
		m_ate_vector = null;
		m_rte_vector = null;
		m_ete_vector = null;
		m_task_vector = null;
	}

    /**
     * The constructor to instantiate a ListScheduledTasksCommand
     * object with ControlledContainer object as parameter.
     * @param cc ControlledContainer object
     * @see com.garsaza.transformer.ControlledContainer
     */
	public ListScheduledTasksCommand(ControlledContainer cc)
	{
		refresh(cc);
	}

	/** 
	 * Restart the command.
	 * @param cc ControlledContainer object
	 * @see com.garsaza.transformer.ControlledContainer 
	 */
	public void refresh(ControlledContainer cc)
	{
		// A null container leaves m_uuid at its previous value. From the constructor, that value
		// is null.
		if(cc != null)
		{
			m_uuid = cc.getIdentifier();
		}
		m_ate_vector = null;
		m_rte_vector = null;
		m_ete_vector = null;
		m_task_vector = null;
	}

    /**
     * The constructor to instantiate a ListScheduledTasksCommand
     * object with AbsoluteTimeEventVector object as parameter.
     * @param atev AbsoluteTimeEventVector object
     * @see com.garsaza.transformer.scheduling.AbsoluteTimeEventVector
     */
	public ListScheduledTasksCommand(AbsoluteTimeEventVector atev)
	{
		refresh(atev);
	}

	/** 
	 * Restart the command.
	 * @param atev AbsoluteTimeEventVector object
	 * @see com.garsaza.transformer.scheduling.AbsoluteTimeEventVector
	 */
	public void refresh(AbsoluteTimeEventVector atev)
	{
		// Each vector refresh sets its own field and nulls all other criteria, including m_uuid.
		m_ate_vector = atev;
		m_uuid = null;
		m_rte_vector = null;
		m_ete_vector = null;
		m_task_vector = null;
	}

    /**
     * The constructor to instantiate a ListScheduledTasksCommand
     * object with RecurringTimeEventVector object as parameter.
     * @param rtev RecurringTimeEventVector object
     * @see com.garsaza.transformer.scheduling.RecurringTimeEventVector
     */
	public ListScheduledTasksCommand(RecurringTimeEventVector rtev)
	{
		refresh(rtev);
	}

	/**
	 * Restart the command
	 * @param rtev RecurringTimeEventVector object
	 * @see com.garsaza.transformer.scheduling.RecurringTimeEventVector 
	 */
	public void refresh(RecurringTimeEventVector rtev)
	{
		m_rte_vector = rtev;
		m_uuid = null;
		m_ate_vector = null;
		m_ete_vector = null;
		m_task_vector = null;
	}

	/**
	 * Restart the command.
	 * @param etev ExternallyTriggeredEventVector object
	 * @see com.garsaza.transformer.scheduling.ExternallyTriggeredEventVector
	 */
	public void refresh(ExternallyTriggeredEventVector etev)
	{
		m_ete_vector = etev;
		m_uuid = null;
		m_ate_vector = null;
		m_rte_vector = null;
		m_task_vector = null;
	}

    /**
     * The constructor to instantiate a ListScheduledTasksCommand
     * object with TaskVector object as parameter.
     * @param tv TaskVector object
     * @see com.garsaza.transformer.scheduling.TaskVector
     */
	public ListScheduledTasksCommand(TaskVector tv)
	{
		refresh(tv);
	}

	/**
	 * Restart the command.
	 * @param tv TaskVector object
	 * @see com.garsaza.transformer.scheduling.TaskVector
	 */
	public void refresh(TaskVector tv)
	{
		m_task_vector = tv;
		m_uuid = null;
		m_ate_vector = null;
		m_rte_vector = null;
		m_ete_vector = null;
	}


	/**
	 * This inherited method, execute(CommonServices), is responsible for
	 * the actual processing of the listing.
	 * (NOTE: It returns null when the storage returns no list.)
	 * @param cs CommonServices object to get various services
	 * @see com.garsaza.transformer.CommonServices
	 * @return the list of ScheduledTasks as ResultVector object
	 * @exception TransformerException It could be thrown in case of 
	 * errors occured when trying to list with the specified search 
	 * criteria.
	 * @see com.garsaza.transformer.ResultVector
	 * @see com.garsaza.transformer.TransformerException
	 */
	public Transferable execute(CommonServices cs) throws TransformerException
	{
		// Stays null unless storage returns a list, so execute can return null.
		ResultVector rvec = null;
		Vector scheduled_tasks = new Vector();
		Enumeration e;
		Vector vtmp;

		try
		{
			// The configuration must be a DBConfig; any other type fails here with a
			// ClassCastException.
			ScheduledTaskStorage sts = new ScheduledTaskStorage((DBConfig)cs.getConfig());

			//get the identifier of the user account
			User user = cs.getUser();
			// cs.getUser() must return a user here, because getIdentifier is called before any
			// branch is chosen.
			Uuid userid = user.getIdentifier();

			// For every vector criterion, each element is queried separately with the user's id.
			// Results are appended in element order, a null per-element result is skipped, and
			// duplicates across elements are kept.
			if(m_ate_vector != null)
			{
				//Fetch jobs by AbsoluteTimeEvent
				for(e = m_ate_vector.elements(); e.hasMoreElements(); )
				{
					vtmp = sts.fetchScheduledTaskByATE((AbsoluteTimeEvent)e.nextElement(), userid);
					if(vtmp != null)
					{
						for(Enumeration p = vtmp.elements(); p.hasMoreElements(); )
						{
							scheduled_tasks.addElement(p.nextElement());
						}
					}
				}
			}
			else if(m_rte_vector != null)
			{
				//Fetch jobs by RecurringTimeEvent
				for(e = m_rte_vector.elements(); e.hasMoreElements(); )
				{
					vtmp = sts.fetchScheduledTaskByRTE((RecurringTimeEvent)e.nextElement(), userid);
					if(vtmp != null)
					{
						for(Enumeration p = vtmp.elements(); p.hasMoreElements(); )
						{
							scheduled_tasks.addElement(p.nextElement());
						}
					}
				}
			}
			else if(m_ete_vector != null)
			{
				//Fetch jobs by ExternallyTriggeredEvent
				for(e = m_ete_vector.elements(); e.hasMoreElements(); )
				{
					vtmp = sts.fetchScheduledTaskByETE((ExternallyTriggeredEvent)e.nextElement(), userid);
					if(vtmp != null)
					{
						for(Enumeration p = vtmp.elements(); p.hasMoreElements(); )
						{
							scheduled_tasks.addElement(p.nextElement());
						}
					}
				}
			}
			else if(m_task_vector != null)
			{
				//Fetch jobs by Task
				for(e = m_task_vector.elements(); e.hasMoreElements(); )
				{
					vtmp = sts.fetchScheduledTaskByTask((Task)e.nextElement(), userid);
					if(vtmp != null)
					{
						for(Enumeration p = vtmp.elements(); p.hasMoreElements(); )
						{
							scheduled_tasks.addElement(p.nextElement());
						}
					}
				}
			}
			else if(m_uuid != null)
			{
				//Fetch jobs by CompositeContainer ID (folder)
				scheduled_tasks = sts.fetchScheduledTasksByCC(userid, m_uuid );
			}
			else if (user != null && user.getSuperUserFlag())
			{
				//A SuperUser can access all resources
				scheduled_tasks = sts.fetchScheduledTasks();
			}
			else
			{
				// Owner lookup takes the user id as a string.
				scheduled_tasks = sts.fetchScheduledTasksByOwner(userid.toString());
			}
		}
		catch (FileNotFoundException fnfe)
		{
			cs.log(fnfe);
			throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException ioe)
		{
			cs.log(ioe);
			throw new TransformerException("ErrorMessages", 
				ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}

		// A null storage result returns null, and an empty one returns an empty ResultVector.
		// Every element must be a ScheduledTask, or the cast fails.
		if(scheduled_tasks != null)
		{
			rvec = new ResultVector();
			for(e = scheduled_tasks.elements(); e.hasMoreElements(); )
			{
				rvec.addElement( (ScheduledTask)e.nextElement() );
			}
		}

		return rvec;
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the Command object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @param th TRCP object using which the data is marshalled
	 * @exception Exception It could be thrown for any failures 
	 * when sending the Command object to a stream through TRCP
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// Marshall this class
		// Write out my members in the order given in the class description.
		th.sendTransferable(m_uuid);
		// The send order is uuid, ATE, RTE, ETE, task vector, and unmarshal must read in that same
		// order.
		th.sendTransferable(m_ate_vector);
		th.sendTransferable(m_rte_vector);
		th.sendTransferable(m_ete_vector);
		th.sendTransferable(m_task_vector);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to ListScheduledTasksCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the ListScheduledTasksCommand
	 * object
	 * @exception Exception It could be thrown when reading the data is 
	 * failed.
	 * @see com.garsaza.transformer.TRCP
	 * @see java.io.File 
	 */
	public void unmarshal(TRCP th, File temp) throws Exception
	{
		// allow my ancestors to build themselves
		super.unmarshal(th, temp);

		// Read my members in order.
		m_uuid = (Identifier)th.receiveTransferable(temp);
		// Unmarshal does not enforce the one-criterion rule; execute applies its own precedence.
		m_ate_vector = (AbsoluteTimeEventVector)th.receiveTransferable(temp);
		m_rte_vector = (RecurringTimeEventVector)th.receiveTransferable(temp);
		m_ete_vector = (ExternallyTriggeredEventVector)th.receiveTransferable(temp);
		m_task_vector = (TaskVector)th.receiveTransferable(temp);
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListScheduledTasksCommand object to the standard output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		// Only superclass fields are printed; the criteria are not.
		super.print(margin);
	}

	/**
	 * This overload returns an empty ResultVector instead of listing anything.
	 */
	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method.
		return new ResultVector();
	}
}
