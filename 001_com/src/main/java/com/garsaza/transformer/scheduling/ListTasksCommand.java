package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.utils.CommonHelper;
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
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * This command is responsible for listing all
 * the Tasks, optionally restricted to a container.
 * @see com.garsaza.transformer.scheduling.Task
 */
public class ListTasksCommand extends SchedulerCommand
{
	/**
	 * Container whose tasks are listed; null means all tasks visible to the user.
	 */
	private Identifier m_uuid;

    /**
     * The constructor to instantiate a ListTasksCommand
     * object with no parameters.
     */
	public ListTasksCommand()
	{
		refresh();
	}

	/** reset the command. */
	public void refresh()
	{
		m_uuid = null;
	}

    /**
     * The constructor to instantiate a ListTasksCommand
     * object with ControlledContainer object as parameter.
     * @param cc ControlledContainer object
     * @see com.garsaza.transformer.ControlledContainer 
     */
	public ListTasksCommand(ControlledContainer cc)
	{
		// If cc is null, m_uuid stays null.
		refresh(cc);
	}

	/** 
	 * Restart the command.
	 * @param cc ControlledContainer object
	 * @see com.garsaza.transformer.ControlledContainer
	 */
	public void refresh(ControlledContainer cc)
	{
		// A null container leaves m_uuid at its previous value.
		if(cc != null)
			m_uuid = cc.getIdentifier();
	}

	/**
	 * This inherited method, execute(CommonServices), is responsible for
	 * the actual processing of listing.
	 * (NOTE: It should return always a ResultVector. This may contain 0 or more Task objects)
	 * @param cs CommonServices object to get the various services
	 * @see com.garsaza.transformer.CommonServices
	 * @return the list of Tasks as a ResultVector object
	 * @exception TransformerException It could be thrown incase of 
	 * errors occured when trying to list with the specified search 
	 * criteria.
	 * @see com.garsaza.transformer.TransformerException
	 * @see com.garsaza.transformer.ResultVector 
	 */
	public Transferable execute(CommonServices cs)
		throws TransformerException
	{
		Vector vec = null;
		Vector vtmp = null;

		User user = cs.getUser();
		// cs.getUser() must return a user here, because the superuser flag is read
		// unconditionally.
		boolean superuser = user.getSuperUserFlag();
		try
		{
			TaskStorage storage = new TaskStorage((DBConfig)cs.getConfig());

			// Superusers get every task. Others use the ...ButUnnamed queries with their
			// identifier.
			if(m_uuid != null)
			{
				if(superuser)
					vec = storage.fetchTasksByCCID(m_uuid);
				else
					vec = storage.fetchTasksByCCIDButUnnamed(m_uuid, user.getIdentifier());
			}
			else
			{
				if(superuser)
					vec = storage.fetchTasks();
				else
					vec = storage.fetchAllButUnnamedTasks(user.getIdentifier());
			}

			vtmp = null;
			// A null or empty storage result leaves vtmp null.
			if(vec == null || vec.size() == 0)
				vtmp = null;
			else
			{
				if(superuser)
					vtmp = vec;
				else
				{
					// Non super users only get the tasks they can access.
					vtmp = new Vector();
					// Non-superusers get only what filterUnaccessibleObjects copies into vtmp.
					ConversionRoutines.filterUnaccessibleObjects(vec, vtmp,
							CommonHelper.getUuidListFromPersistentList(vec), cs);
				}
			}
		}
		catch (FileNotFoundException fnfe)
		{
			// FileNotFoundException precedes IOException because it is the subclass; the reverse
			// order would not compile.
			cs.log(fnfe);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch (IOException ioe)
		{
			cs.log(ioe);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}

		// A ResultVector is always returned; when nothing was found, it is built from null.
		return new ResultVector(vtmp);
	}

	/**
	 * This inherited method, marshal(TRCP), is responsible for
	 * streaming data from the ListTasksCommand object.
	 * It works as well as Transferable.java in the TRCP stream.
	 * @param th TRCP object using which the data is marshalled
	 * @exception Exception It could be thrown for any failures 
	 * when sending the ListTasksCommand object to a stream through TRCP
	 * @see com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP th) throws Exception
	{
		// allow my ancestors to send themselves
		super.marshal(th);

		// Marshall this class
		// Write out my members in the order given in the class description.
		th.sendTransferable(m_uuid);
	}

	/**
	 * This inherited method, unmarshal(TRCP, File), is responsible for
	 * reading data to the ListTasksCommand object from TRCP stream 
	 * through a file.
	 * File is where a transferable writes its data if that data is 
	 * too big to fit into memory.
	 * @param th the input TRCP object using which the data is read
	 * @param temp the input File to read data to the ListTasksCommand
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
	}

	/**
	 * This inherited method, print(int), is responsible for printing 
	 * the values of ListTasksCommand object to the standard output.
	 * @param margin the indentation used when printing
	 */
	public void print(int margin)
	{
		super.print(margin);
	}

	/**
	 * Work is done only by execute(CommonServices); this overload returns null to its caller.
	 */
	public Transferable execute() throws TransformerException
	{
		// There should be no reason to call this method so let
		// whoever is calling it know about the screw-up.
		return null;
	}
}
