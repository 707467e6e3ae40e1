/*
 * Holds the settings for a new scheduled task, carries them over a TRCP stream, and turns them
 * into a saved Task. Constructors hand off to refresh overloads, which reject a null program, copy
 * the fields and check the view type last. Job cycles and actions are set separately through their
 * setters. marshal and unmarshal write and read the fields in one fixed order, so both must change
 * together. execute(CommonServices) wraps one JobDefinition in a Task, fills a missing group and
 * owner from the services, and stores it through TaskStorage.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.SQRProgramInf;
import com.garsaza.transformer.SQRProgramLink;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.VersionedProgramCollectionInf;
import com.garsaza.transformer.VersionedProgramCollectionLink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class CreateTaskCommand extends SchedulerCommand
{

	private boolean m_hold;
	
	/**
	 * Carried only through marshal and unmarshal; no constructor or refresh assigns it, so a newly
	 * built command sends its default, false.
	 */
	private boolean m_seq; 
	
	private String m_desc; 
	
	private String m_name;
	
	/**
	 * May stay null until execute, which then takes the group from CommonServices and keeps it in
	 * this field.
	 */
	private Group m_group_name;
	
	/**
	 * Never left null by a refresh overload; execute passes its identifier to the JobDefinition.
	 */
	private ControlledContainer m_program;
	
	/**
	 * marshal casts each element to String, so the vector must hold only Strings; validParms
	 * reports whether it does.
	 */
	private Vector m_ask_parms;

	private ParamVector m_input_parms;
	
	private JobActionList m_jobActions;
	
	private JobCycleList m_jobCycles;

	/**
	 * Stored only after setViewType has checked it against Task.isValidViewType.
	 */
	private int m_viewType;

	/**
	 * Nothing in this class assigns it before execute, which defaults it to the current user's
	 * identifier; it is not marshalled.
	 */
	private Uuid m_ownerId;

	/**
	 * Leaves every field unset; unmarshal then fills the command from a stream.
	 */
	public CreateTaskCommand()
	{
	}


	/**
	 * Goes through the refresh overload that takes a user and permissions, which keeps neither and
	 * forwards the rest.
	 */
	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		Permissions perms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aUser, aGroup, program, ask_parms, input_parms, perms, viewType);
	}
 	
	/**
	 * Same as the overload above, without user and permissions.
	 */
	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, ask_parms, input_parms, viewType);
	}
 	
	/**
	 * Forwards to the overload without user and permissions; aUser and perms play no part in the
	 * result.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		Permissions perms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, ask_parms, input_parms, viewType);
	}
 	
	/**
	 * Stores the group first, then rejects a null program, then copies the remaining fields and
	 * validates the view type.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		// Assigned before the null check, so a call that throws still replaces the group while the
		// other fields keep their earlier values.
		m_group_name = aGroup;

		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		// The interface type needs a cast; an implementation that is not a ControlledContainer
		// throws ClassCastException here.
		m_program = (ControlledContainer) program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_ask_parms = ask_parms;
 		m_input_parms = input_parms;
		// Must come after the m_name assignment because setViewType checks the new name: any valid
		// view type other than 3 with a null name throws m_TASK_NAME_NULL. If it throws, the
		// fields above are already changed.
		setViewType(viewType);
 	}

 	
 	
	/**
	 * Collection variant: there are no ask parameters, so m_ask_parms is not assigned.
	 */
	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		Permissions perms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aUser, aGroup, program, input_parms, perms, viewType);
	}

	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, input_parms, viewType);
	}
 	
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		Permissions perms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, input_parms, viewType);
	}
 	
	/**
	 * Same steps as the SQR overload but without ask parameters; m_ask_parms keeps whatever an
	 * earlier call stored.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		m_group_name = aGroup;

		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		// Same cast as in the SQRProgramInf overload, with the same ClassCastException for a
		// non-ControlledContainer.
		m_program = (ControlledContainer) program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_input_parms = input_parms;
		setViewType(viewType);

 	}
 	
	
	
	
	/**
	 * Link variant; SQRProgramLink is stored without a cast, since it is already usable as a
	 * ControlledContainer.
	 */
	public CreateTaskCommand
	( String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		Permissions perms,
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aUser, aGroup, program, ask_parms, input_parms, perms, viewType);
	}

	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, ask_parms, input_parms, viewType);
	}
 	
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		Permissions perms,
		int viewType 
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, ask_parms, input_parms, viewType);
	}
 	
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms,
		int viewType 
	) 
		throws TransformerException
	{
		m_group_name = aGroup;

		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_ask_parms = ask_parms;
 		m_input_parms = input_parms;
		setViewType(viewType);
	}
 	
	
	
	
	/**
	 * Link variant of the collection constructor, following the same path without a cast.
	 */
	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		VersionedProgramCollectionLink program, 
		ParamVector input_parms, 
		Permissions perms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aUser, aGroup, program, input_parms, perms, viewType);
	}

	public CreateTaskCommand
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		VersionedProgramCollectionLink program, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, input_parms, viewType);
	}
 	
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		MiniUser aUser,
		Group aGroup,
		VersionedProgramCollectionLink program, 
		ParamVector input_parms, 
		Permissions perms,
		int viewType 
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, aGroup, program, input_parms, viewType);
	}
 	
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		Group aGroup,
		VersionedProgramCollectionLink program, 
		ParamVector input_parms,
		int viewType 
	) 
		throws TransformerException
	{
		m_group_name = aGroup;

		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_input_parms = input_parms;
		setViewType(viewType);
	}
 	
	
	
	/**
	 * Stored as given, null included, and handed to the JobDefinition in execute.
	 */
	public void setJobCycles(JobCycleList jcl)
	{
		m_jobCycles = jcl;
	}

	public JobCycleList getJobCycles()
	{
		return m_jobCycles;
	}
	

	/**
	 * Only stores the list; nothing here throws the declared exception.
	 */
	public void setJobActions(JobActionList jal) throws TransformerException
	{
		m_jobActions = jal;

	}

	public JobActionList getJobActions()
	{
		return m_jobActions;
	}


	/**
	 * Two checks: the value must pass Task.isValidViewType, and m_name must be non-null unless the
	 * value is 3. m_viewType changes only when both pass.
	 */
	private void setViewType(int viewType) throws BadParameterException
	{
		if (!Task.isValidViewType(viewType))
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_VIEW_TYPE);
	
		// a task name is required for every view type except 3
		if (viewType != 3 && m_name == null)
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_TASK_NAME_NULL);

		m_viewType = viewType;
	}


	protected boolean validParamVector(ParamVector input_parms)
	{
		boolean valid = true;

		return valid;
	}

	/**
	 *	Returns false if any element of the vector is not a String.
	 */
	protected boolean validParms(Vector input_parms)
 	{
		boolean valid = true;

		// A null or empty vector counts as valid. Otherwise the loop stops at the first
		// non-String, e.g. ["a", 5] returns false after reading two elements.
		if (input_parms == null || input_parms.size() == 0)
			return true;
		
		Enumeration it = input_parms.elements();
		while (it.hasMoreElements())
		{
			Object next = it.nextElement();
			if (!(next instanceof String))
			{
				valid = false;
				break;
			}
		}
 	
		return valid;
	}

	/**
	 * Group and owner defaults are written back into the fields, so a later call on the same
	 * command reuses them instead of asking the services again.
	 */
	public Transferable execute(CommonServices commonServices) throws TransformerException
	{
		// Gets a null id, the program's identifier and both parameter lists; it becomes the single
		// entry of the vector given to Task.
		JobDefinition jobDef = new JobDefinition
		(
			null, 
			m_name, 
			m_desc, 
			m_program.getIdentifier(), 
			m_input_parms, 
			m_ask_parms
 	 	);
 	 	jobDef.setJobActions(m_jobActions);
 	 	jobDef.setJobCycles(m_jobCycles);

		JobDefinitionVector jdefv = new JobDefinitionVector();
		jdefv.addJobDefinition(jobDef);

		// set default
		if (m_group_name == null)
			m_group_name = commonServices.getGroup();
		
		// Only the current user's identifier is kept as the owner.
		if (m_ownerId == null)
			m_ownerId = commonServices.getUser().getIdentifier();

		Task task = null;
 	 	try
		{
			// Any exception from the Task constructor is printed and rethrown as a
			// TransformerException that carries only its message.
			task = new Task
 	 		(
				null, 
				jdefv, 
				m_name, 
				m_hold,
				m_desc, 
				m_ownerId,
				m_group_name,
				m_viewType
 		 	);
 		}
 	 		catch (Exception e)
		{
			e.printStackTrace();
			throw new TransformerException(e.getMessage());
		}

		// FileNotFoundException is caught before IOException because it is a subclass; the reverse
		// order would not compile. Each is logged and mapped to its own error message.
		try 
		{
			// The services' configuration must be a DBConfig, or the cast throws
			// ClassCastException before anything is saved.
			TaskStorage taskStorage = new TaskStorage((DBConfig) commonServices.getConfig());
			taskStorage.saveTask(task, commonServices);
		}
		catch(FileNotFoundException e)
		{
			commonServices.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
		}
		catch(IOException e)
		{
			commonServices.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
		}

		// The same Task object that was passed to saveTask.
		return task;
	}

	public Transferable execute()
	{
		return null;

	}

	/**
	 * Writes the superclass state, then the fields in the order unmarshal reads them; m_ownerId is
	 * not written.
	 */
	public void marshal(TRCP out)
		throws Exception
	{
		try
		{
			super.marshal(out);
			out.sendboolean(m_hold);
			out.sendboolean(m_seq);
			out.sendString(m_name);
			out.sendString(m_desc);
			out.sendTransferable(m_group_name);
			out.sendTransferable(m_program);
 	 		
			// A null ask list is sent as a null array, and a list of n Strings as an n-element
			// array. A non-String element throws ClassCastException, which the catch prints and
			// rethrows.
			String[] parms = null;
			if (m_ask_parms != null)
			{
				parms = new String[m_ask_parms.size()];
				for(int i = 0; i < m_ask_parms.size(); i++)
					parms[i] = (String) m_ask_parms.elementAt(i);
			}

 
			out.sendStringArray(parms);

			out.sendTransferable(m_input_parms);
			out.sendTransferable(m_jobCycles);
			out.sendTransferable(m_jobActions);
			out.sendinteger(m_viewType);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Reads in exactly marshal's order; the ask-parameter array arrives before the ParamVector,
	 * even though it is turned into a Vector afterward.
	 */
	public void unmarshal(TRCP in, File cacheDir)
		throws Exception
	{
		super.unmarshal(in, cacheDir);
		m_hold = in.receiveboolean();
		m_seq = in.receiveboolean();
		m_name = in.receiveString();
		m_desc = in.receiveString();
		m_group_name = (Group) in.receiveTransferable(cacheDir);
		m_program = (ControlledContainer)in.receiveTransferable(cacheDir);

		String[] parms = in.receiveStringArray();

		m_input_parms = (ParamVector)in.receiveTransferable(cacheDir);
		// A null array leaves m_ask_parms as it was instead of clearing it. An array of 2 Strings
		// becomes a Vector of those 2 in the same order.
		if (parms != null)
		{
			m_ask_parms = new Vector(parms.length);
			for(int i = 0; i < parms.length; i++)
				m_ask_parms.addElement(parms[i]); 
		}
		
		m_jobCycles = (JobCycleList) in.receiveTransferable(cacheDir);
		m_jobActions = (JobActionList) in.receiveTransferable(cacheDir);
		m_viewType = in.receiveinteger();
	}

	/**
	 * Prints name and description at the given level, group and program one level deeper. Hold,
	 * parameters and owner are not printed.
	 */
	public void print(int indent_level)
	{
		super.print(indent_level);
		Transferable.printLine(indent_level, "Task name:", m_name);
		Transferable.printLine(indent_level, "Task description:", m_desc);
		Transferable.printTransferable(indent_level+1, m_group_name, "m_group_name");
		Transferable.printTransferable(indent_level+1, m_program, "m_program");
		Transferable.printTransferable(indent_level, m_jobCycles, "m_jobCycles");
		Transferable.printTransferable(indent_level, m_jobActions, "m_jobActions");
		printObject(indent_level, "Task view type: ", new Integer(m_viewType));
	}


	/**
	 * These overloads never touch m_group_name, so on a new command it stays null and execute
	 * fills in the group from the services.
	 */
	public CreateTaskCommand
	( 	String name, 
		String desc, 
		boolean hold, 
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, program, ask_parms, input_parms, viewType);
	}


	public CreateTaskCommand
	( 	String name, 
		String desc, 
		boolean hold, 
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		int viewType 
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, program, input_parms, viewType);
	}

 
	public CreateTaskCommand
	( 	String name, 
		String desc, 
		boolean hold, 
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		refresh(name, desc, hold, program, ask_parms, input_parms, viewType);
	}
	
	public CreateTaskCommand
	( 	String name, 
		String desc, 
		boolean hold, 
		VersionedProgramCollectionLink program, 
		ParamVector input_parms, 
		int viewType 
	) 
		throws TransformerException	
	{
		refresh(name, desc, hold, program, input_parms, viewType);
	}


	/**
	 * Same steps as the group-taking SQR overload without the group; a null program throws before
	 * any field changes.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		SQRProgramInf program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = (ControlledContainer) program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_ask_parms = ask_parms;
 		m_input_parms = input_parms;
		setViewType(viewType);
 	}

 	
 	
	/**
	 * Collection form of the overload above; it leaves m_ask_parms as it was.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		VersionedProgramCollectionInf program, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = (ControlledContainer) program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_input_parms = input_parms;
		setViewType(viewType);

 	}
 	
	
	
	
	/**
	 * Link form; it stores the program without a cast and also sets the ask parameters.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		SQRProgramLink program, 
		Vector ask_parms, 
		ParamVector input_parms, 
		int viewType
	) 
		throws TransformerException
	{
		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_ask_parms = ask_parms;
 		m_input_parms = input_parms;
		setViewType(viewType);
	}
 	
	
	
	
	/**
	 * Collection-link form; like the other collection overloads it does not touch m_ask_parms.
	 */
	public void refresh
	(
		String name, 
		String desc, 
		boolean hold, 
		VersionedProgramCollectionLink program, 
		ParamVector input_parms, 
		int viewType 
	) 
		throws TransformerException
	{
		if (program == null) 
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);

		m_program = program;
		m_name = name;
		m_desc = desc; 
		m_hold = hold;
 		m_input_parms = input_parms;
		setViewType(viewType);
	}
}
