/*
 * A persistent, transferable scheduling task that holds a job definition vector, name,
 * description, hold and sequential flags, an owner subject id, a group and a view type (public,
 * personal or unnamed). Every argument constructor assigns the fields and then calls setViewType,
 * so any task that is not unnamed must already have a name. The canRead, canWrite and canDelete
 * checks let a null user through, judge personal tasks by owner id, and otherwise ask the user's
 * own permission check on the task identifier. marshal and unmarshal must keep the same field
 * order. Static helpers register or unregister tasks with the authorization service, skipping
 * unnamed tasks.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.Deletable;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;

public class Task extends Persistent implements Deletable
{
	private Uuid m_ownerId;
    private String m_name;
    private JobDefinitionVector m_jd_vector;
    /**
     * Set to true by setHold when a held task is released; it stays true until setOffHold resets
     * it, so it records a release since the last reset.
     */
    private boolean m_off_hold;
	/**
	 * Defaults to PERSONAL_TASK so a task built by the no-argument constructor has a valid view
	 * type before unmarshal overwrites it.
	 */
	private int m_viewType = Task.PERSONAL_TASK;
	
	public static final int PUBLIC_TASK = 1;
	public static final int PERSONAL_TASK = 2;
	public static final int UNNAMED_TASK = 3;
		
	private boolean m_hold;
    private boolean m_sequential = false;
    private String m_description;
	private Group m_group;
	private InstanceIdentifier m_instance_id;
	
	/**
	 * 	Constructor added to comply with Transferable.
	*/
	public  	Task() 
	{
		// View types are not passed, they will be automatically defaulted.
		super();
	}
	
	/**
	 *	Uses the group of the calling thread.
	 */
	Task(	Identifier id, JobDefinitionVector jd_vector, 
		String name, boolean hold, String description, 
		MiniUser owner, Permissions perms, Uuid subjectId,
		int viewType)throws TransformerException
	{
		super(id);
		m_jd_vector = jd_vector;
		m_name = name;
		m_hold = hold;
		m_description = description;
		// The cast requires the calling thread to be a TThread; on any other thread this throws
		// ClassCastException.
		CommonServices cs = ((TThread)Thread.currentThread()).getCommonServices();
		m_group = cs.getGroup();
		m_ownerId = subjectId;
		// Runs last because setViewType reads m_name; a null name with a public or personal view
		// type throws BadParameterException here.
		setViewType(viewType);
	}	
	
	// Uses the given (owner's) group instead of the calling thread's group;
	// falls back to the thread's group when no group is given.
	Task(	
		Identifier id, JobDefinitionVector jd_vector, 
		String name, boolean hold, String description, 
		MiniUser owner, Group group, Permissions perms, Uuid subjectId,
		int viewType)throws TransformerException
	{
		super(id);
		m_jd_vector = jd_vector;
		m_name = name;
		m_hold = hold;
		m_description = description;
		m_group = group;
		m_ownerId = subjectId;
		
		// A null group falls back to the calling thread's group, so m_group is taken from
		// CommonServices whenever the caller gives none.
		if(m_group == null)
		{
			CommonServices cs = ((TThread) Thread.currentThread()).getCommonServices();
			m_group = cs.getGroup();
		}		
			
		setViewType(viewType);
	}

	/**
	 * Used by clone; unlike the other constructors it takes no owner or permissions and sets only
	 * the fields it is given.
	 */
	Task(Identifier taskId,JobDefinitionVector defVector,
			String name,boolean hold,String description,			
			Uuid subjectId,Group group,
			int viewType)throws TransformerException 
			{
				super(taskId);
				m_jd_vector = defVector;
				m_name=name;
				m_hold=hold;
				m_description=description;				
				m_group = group;
				m_ownerId = subjectId;		
				if(m_group == null)
				{
					CommonServices cs = ((TThread) Thread.currentThread()).getCommonServices();
					m_group = cs.getGroup();
				}
				setViewType(viewType);			
	}		

	public static boolean isValidViewType(int viewType)
	{
		if (viewType == PUBLIC_TASK || viewType == PERSONAL_TASK ||
			viewType == UNNAMED_TASK)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * 	@param viewType
	 * 	Use Task.PUBLIC_TASK, Task.PERSONAL_TASK or Task.UNNAMED_TASK
	 * 	@throws BadParameterException
	 */
	public void setViewType(int viewType)throws BadParameterException
	{
		if (!isValidViewType(viewType))
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_VIEW_TYPE);
		}
		// Only unnamed tasks may have no name; for example setViewType(PUBLIC_TASK) while m_name
		// is null throws m_TASK_NAME_NULL and leaves m_viewType unchanged.
		if ((viewType != Task.UNNAMED_TASK) && (m_name == null))
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_TASK_NAME_NULL);
		}
		m_viewType = viewType;
	}
	
	public int getViewType()
	{
		return m_viewType;
	}
	
	public JobDefinitionVector getJobDefinitionVector()
	{
		return m_jd_vector;
	}		
	
	public String getName()
	{
		return m_name;
	}
	
	public void setName(String name)throws BadParameterException
	{
		// If the task is not unnamed but name is null, throw exception.
		if((m_viewType != Task.UNNAMED_TASK) &&(name == null))
		{
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_TASK_NAME_NULL);	
		}
		m_name = name;
	}
	
	public boolean getHold()
	{
		return m_hold;
	}
	
	public void setHold(boolean hold)
	{
		// Only a true-to-false change sets m_off_hold; putting the task back on hold does not
		// clear it.
		if ( (hold == false) && (m_hold == true) )
		{
			m_off_hold = true;
		}
		m_hold = hold;
	}
	
	protected boolean getOffHold()
	{
		return m_off_hold;
	}
	
	protected void setOffHold(boolean off_hold)
	{
		m_off_hold = off_hold;
	}

	public boolean getSequential()
	{
		return (m_sequential);
	}
	
	public void setSequential(boolean sequential) 
	{
		m_sequential=sequential;
	}
	
	public String getDescription() 
	{
		return m_description;
	}
	
	public Uuid getSubjectId()
	{
		return m_ownerId;
	}
	
	public void setSubjectId(Uuid id)
	{
		m_ownerId = id;
	}
	
	
	public void setDescription(String description)
	{
		m_description = description;
	}
	
	
	/**
	 * Returns a fixed placeholder whose text points to getOwnerId; the owner is held only as
	 * m_ownerId.
	 */
	public MiniUser getOwner()
	{
		return new MiniUser("Deprecated: use getOwnerId()");
	}
	
	public void setOwner(MiniUser owner)
	{
        //DO NOT implement this, the OwnerId is set by the system.
	}
	
	public Uuid getOwnerId()
	{
		return m_ownerId;
	}
	
	public void setOwnerId(Uuid uuid)
	{
		m_ownerId = uuid;
	}
	
	public Group getGroup()
	{
		return m_group;
	}
	
	public void setGroup(Group group)
	{
		m_group = group;
	}
	
	public Permissions getPermissions()
	{
		//TODO: stub this
		return new Permissions(false, false, false, false, false, false, false, false, false);
	}
	
	public void setPermissions(Permissions p)
	{
		//TODO: stub this
	}
	
	void setUUID(Identifier id)
	{
		setIdentifier(id);
	}
	
	/**
	 * A failing superuser lookup is treated as not a superuser. Personal and unnamed tasks are
	 * readable only by the user whose identifier equals the owner id, while public tasks defer to
	 * u.canRead on the task identifier.
	 */
	public boolean canRead(User u)
	{
		// SuperUsers can always read
		
		if (u == null)
		{
			return true;
		}
		
		try 
		{
			if (u.getSuperUserFlag() == true)
				return true;
		}
		catch (TransformerException te)
		{
			//do nothing - not a su
		}
		
		int viewType = getViewType();
		if ( (viewType == Task.PERSONAL_TASK) || (viewType == Task.UNNAMED_TASK) )
		{
			if (getOwnerId().equals(u.getIdentifier()))
			{
				return true;
			}
			else
			{
				return false;
			}
		}

		if (u.canRead(getIdentifier()))
        {
		    	return true;
        }
        else
        {
        	return false;
        }
	}

	/**
	 * Unlike canRead, unnamed tasks are writable by anyone, and a non-owner of a personal task is
	 * not refused outright but falls through to u.canWrite.
	 */
	public boolean canWrite(User u)
	{
		// IS A TEST NULL USER?
	 	if (u==null)
		{
			return true;
		}

		int viewType = getViewType();
		
		if (viewType == Task.UNNAMED_TASK)
		{
			// Unnamed tasks can be modified by anyone.
			return true;
		}
		
		if (viewType == Task.PERSONAL_TASK)
		{
			if (getOwnerId().equals(u.getIdentifier()))
			{
				return true;
			}
		}
		
		if (u.canWrite(getIdentifier()))
        {
		    	return true;
        }
        else
        {
            	return false;
        }
	}
	
	/**
	 * Always denies execution, printing a console line on each call.
	 */
	public boolean canExecute(User u)
	{
		java.lang.System.out.println("In Task.canExecute() that returns false");
		return false;
	}

	
	/**
	 * Follows the same order as canWrite: null user, then unnamed, then owner of a personal task,
	 * then the user's own delete check.
	 */
	public boolean canDelete(User u)
	{
		// IS A TEST NULL USER?
		if (u==null)
		{
			return true;
		}

		int viewType = getViewType();
		
		if (viewType == Task.UNNAMED_TASK)
		{
			// Unnamed tasks can be deleted by anyone.
			return true;
		}
		
		if (viewType == Task.PERSONAL_TASK)
		{
			if (getOwnerId().equals(u.getIdentifier()))
			{
				return true;
			}
		}
		
		if (u.canDelete(getIdentifier()))
        {
		    	return true;
        }
        else
        {
            	return false;
        }
	}
	
	/**
	 * The send order here must match the receive order in unmarshal field for field. The owner id
	 * travels as a string, and m_instance_id is not sent because it is rebuilt lazily.
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_name);
		trcp.sendString(m_description);
		trcp.sendTransferable(m_jd_vector);
		trcp.sendboolean(m_hold);		
		trcp.sendboolean(m_sequential);
		trcp.sendboolean(m_off_hold);
		trcp.sendTransferable(m_group);
		trcp.sendString(m_ownerId.toString());
		trcp.sendinteger(m_viewType);
	}

	/**
	 * tempDir is passed on to the nested job definition vector and group so they can unmarshal
	 * into it.
	 */
	public void unmarshal(TRCP trcp,File tempDir) throws Exception
	{
		super.unmarshal(trcp,tempDir);
		m_name = trcp.receiveString();
		m_description = trcp.receiveString();
		m_jd_vector = (JobDefinitionVector) trcp.receiveTransferable(tempDir);
		m_hold = trcp.receiveboolean();
		m_sequential = trcp.receiveboolean();
		m_off_hold = trcp.receiveboolean();
		m_group = (Group) trcp.receiveTransferable(tempDir);
		// Rebuilds the owner id from its string form as written by marshal.
		m_ownerId = new Uuid(trcp.receiveString());
		m_viewType = trcp.receiveinteger();
	}

	public void print(int indent)
	{
		super.print(indent);
		Transferable.printLine(indent,"Task Name: ",m_name);
		Transferable.printLine(indent,"Task Description: ",m_description);
		Transferable.printLine(indent,"Subject id: ",m_ownerId.toString());
		Transferable.printTransferable(indent+1,m_jd_vector,"JobDefinitionVector: ");
		printObject(indent,"Hold: ",new Boolean(m_hold));
		printObject(indent,"Sequential: ",new Boolean(m_sequential));
		Transferable.printTransferable(indent+1,m_group,"m_group: ");
		printObject(indent,"Task view type: ",new Integer(m_viewType));
	}

	/**
	 * Copies the identifier through its string form, clones the job vector and group, copies the
	 * name and description, and shares the owner Uuid reference. Off-hold and sequential are set
	 * after construction because that constructor takes neither. If construction throws, for
	 * example for a named view type with a null name, the result is null.
	 */
	public Object clone()
	{
		Task ret = null;
		
		try
		{
		  ret = new Task(getIdentifier()==null?null:new Identifier(getIdentifier().toString()), 				  				  
                 getJobDefinitionVector()==null?null:(JobDefinitionVector)getJobDefinitionVector().clone(),
                 getName()==null?null:new String(getName()),
                 getHold(),
                 getDescription()==null?null:new String(getDescription()),
                 getOwnerId()==null?null:getOwnerId(),
                 getGroup()==null?null:(Group)getGroup().clone(),
				 getViewType());
		  ret.setOffHold(getOffHold());
		  ret.setSequential(getSequential());
		
		}
		catch (TransformerException te)
		{
            // Copy construction failed, null is returned
		}
		return ret;
	}

	/**
	 * Built on first use from the identifier and the task container type's UUIDs, then cached for
	 * later calls.
	 */
	InstanceIdentifier getInstanceIdentifier()
	{
		if ( m_instance_id == null )
		{	
		    // Built lazily from the identifier and the task container type
		    m_instance_id = new InstanceIdentifier(	getIdentifier(), 
		    										getContainerType().getUUID(),
		    										getContainerType().getVersionUUID());
		}
		return m_instance_id;
	}
	
	/**
	 *	Returns the container type of tasks.
	 */
	public ContainerType getContainerType()
	{
		return ContainerType.getTaskType();
	}
	
	///////////////////////////////
	// Static access methods
	///////////////////////////////
	
	public static void registerWithAuthorizationService(	Task new_task, 
																CommonServices cs) 
	throws TransformerException
	{
		// Unnamed tasks are never registered, which matches the unregister path that also skips
		// them.
		if ( new_task.getViewType() != Task.UNNAMED_TASK)
		{
			ConversionRoutines.registerObject( new_task.getInstanceIdentifier(),
											cs );
		}
	}

	public static void unregisterFromAuthorizationService(	Task old_task, 
																CommonServices cs) 
	throws TransformerException
	{
		// Delegates with a null external connection to the three-argument form.
		Task.unregisterFromAuthorizationService(old_task, cs, null);
	}
	
	public static void unregisterFromAuthorizationService(	Task old_task, 
																CommonServices cs,
																DBConnection external_db_cx) 
	throws TransformerException
	{
		if (old_task.getViewType() != Task.UNNAMED_TASK)
		{
			// Unregisters by the plain identifier, whereas registration uses the
			// InstanceIdentifier built from it.
			ConversionRoutines.unregisterObject( old_task.getIdentifier(),
											cs,
											external_db_cx );
		}
	}
	
	
}
