/*
 * Deletes a Task after two checks: the caller must pass Task.canDelete, and no scheduled task may
 * still refer to the task. The whole Task travels through marshal and unmarshal.
 * execute(CommonServices) builds ScheduledTaskStorage and TaskStorage from the DBConfig and
 * CommonServices, and storage file errors are logged and turned into TransformerException.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 * This command will delete a fetched Task from the Task DB.
 */
public class DeleteTaskCommand extends SchedulerCommand
{
	// The Task to be deleted from the DB
	private Task m_task;

	/**
	 * No arg constructor.  Necessary for instantiation.
	 */
	public DeleteTaskCommand()
	{
	}

	/**
	 * Constructor.
	 * @param task is the Task object to be deleted
	 * @throws BadParameterException if a null object is passed in
	 */
	public DeleteTaskCommand( Task task )
		throws BadParameterException
	{
		refresh( task );
	}

	/**
	 * Refresh this command.
	 *
	 * @param task is a handle to the Task object to delete.
	 * @throws BadParameterException if a null object is passed in
	 */
	public void refresh( Task task )
		throws BadParameterException
	{
		// A null task is refused here so that execute can call canDelete on it without a check.
		if( task == null )
		{
			throw new BadParameterException( "ErrorMessages",
				ErrorMessages.m_NULL_VALUE );
		}

		m_task = task;
	}

	/**
	 *  This delete command isn't used, because the execute
	 *  command with the commonServices, does needed db updates.
	 *
	 *  @return <code>Null</code> is returned.
	 */
	public Transferable execute()
		throws TransformerException
	{
		// Returns null; the overload below is the one that reaches the database.
		return null;
	}

	/**
	 *  Execute the delete command.
	 * 
	 * @param commonServices is the common services.
	 * @return <code>Null</code> is returned.
	 * @throws TransformerException if any Transformer exception occurs 
	 * @throws AuthorizationException if the user lacks permission to delete Task
	 */
	public Transferable execute( CommonServices commonServices )
		throws TransformerException
	{
		try
		{
			// Ensure that the User is authorized to delete the task
			User user = commonServices.getUser();
			// The permission check runs before any storage object is built, so a refused user
			// causes no database access.
			if( m_task.canDelete( user ) == false )
			{
				throw new AuthorizationException( "ErrorMessages",
					ErrorMessages.m_NO_CONT_DELETE_PERM,
					new Object[] { "Task" });
			}

			// Make sure that there are no schedule entries with
			// this Task.
			DBConfig config = (DBConfig)commonServices.getConfig();
	 		ScheduledTaskStorage schTaskStorage = 
				new ScheduledTaskStorage( config,
				commonServices );

			Vector schTaskList;
			// Fetches every scheduled task that uses this task, so the delete can be blocked while
			// any remain.
			schTaskList = schTaskStorage.superFetchScheduledTaskByTask( m_task );

			// A null or empty list lets the delete proceed; a list with even one entry throws
			// m_TASK_DELETE_FAILURE and nothing is deleted, so scheduled tasks must be removed
			// first.
			if ( ( schTaskList != null ) && ( schTaskList.size() > 0 ) )
				throw new TransformerException( "ErrorMessages", 
					ErrorMessages.m_TASK_DELETE_FAILURE ); 

			( new TaskStorage( config, commonServices ) ).deleteTask( m_task );
		}
		catch( FileNotFoundException exception )
		{
			commonServices.log( exception );
			throw new TransformerException( "ErrorMessages",
				ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND );
		}
		catch( IOException exception )
		{
			commonServices.log( exception );
			throw new TransformerException( "ErrorMessages",
				ErrorMessages.m_SQL_STMNT_NOT_FOUND );
		}

		return null; 
	}

	/**
	 * Marshal output.
	 */
	public void marshal( TRCP trcp )
		throws Exception
	{
		super.marshal( trcp );

		// The whole Task is sent, not just an identifier, because execute needs it for canDelete
		// and for the scheduled task lookup.
		trcp.sendTransferable( m_task );
	}

	/**
	 * Unmarshal input.
	 */
	public void unmarshal( TRCP trcp, File attachmentDirectory )
		throws Exception
	{
		super.unmarshal( trcp, attachmentDirectory );
		m_task = (Task)trcp.receiveTransferable(attachmentDirectory);
	}

	/**
	 * Prints the stored information to that debug stream using printTransferable.
	 *
	 * @param level is the tab level of the output.
	 */
	public void print( int level )
	{
		super.print( level );

		// The task is printed one level deeper than the superclass output.
		printTransferable( level+1, m_task, "Task " );
	}
}
