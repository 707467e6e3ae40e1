package com.garsaza.transformer;

import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.Date;

/**
* This abstract class is meant to be subclassed.  
*/
public abstract class Event extends Persistent implements Deletable 
{

    
	/**
	 * Filled lazily by getContainerType() and then reused.
	 */
	private ContainerType m_type;
	private boolean m_hold; 
	private Date m_creation_date;
	private Date m_last_modified_date;
	private String m_description;
	private Group m_group;
	private Date m_last_run_time;
	protected Date m_begindate;
	protected Date m_enddate;


	//View types. "Public Event" and "Personal Event" are kept for compatibility.
	public static final int PUBLIC_EVENT = 1;
	public static final int PERSONAL_EVENT = 2;
	public static final int UNNAMED_EVENT = 3;

	//Do not export, create when needed.
	private InstanceIdentifier m_instance_id;

	/**
	 * Stays 0 until setViewType or unmarshal assigns it, and 0 is not one of the three valid view
	 * types.
	 */
	private int m_viewType;
	private Uuid m_ownerId;

	/**
	 * Invoked when the event is fired. 
	 * This method should be coded to invoke the appropriate repository calls 
	 * to take whatever action is necessary when a given Event fires.
	 */
	public abstract void fired() throws com.garsaza.transformer.TransformerException; 

	/**
	 * Called to store an Event in the repository.
	 * 
	 * @param cs pointer to repository common services object
	 * @see CommonServices
	 */
	public abstract void store(CommonServices cs) throws com.garsaza.transformer.TransformerException;


	public abstract Date getDate();


	/**
	 * A null description is stored as a single space, as in every constructor that takes one; the
	 * group stays null here.
	 */
	public Event(Identifier id, String description, boolean hold) throws com.garsaza.transformer.TransformerException 
	{
		super(id);
		m_hold = hold;
		if (description != null)
			m_description = description ;
		else
			m_description = " ";
	}


	public Event(Identifier id, String description, Uuid ownerID, boolean hold) throws com.garsaza.transformer.TransformerException 
	{
		super(id);
		m_ownerId = ownerID;
		m_hold = hold;
		if (description != null)
			m_description = description ;
		else
			m_description = " ";
	}  

	

	public Date getBeginDate()
	{
		return m_begindate;
	}

	public void setBeginDate(Date beginDate)
	{
		m_begindate = beginDate;
	}

	public Date getEndDate()
	{
		return m_enddate;
	}

	public void setEndDate(Date enddate)
	{
		m_enddate = enddate;
	}

	public void setLastRunTime(Date lastruntime)
	{
		m_last_run_time = lastruntime;
	}

	public Date getLastRunTime()
	{
		return m_last_run_time;
	}

	/**
	 * Leaves every field at its default, so the description is null here, unlike the other
	 * constructors.
	 */
	public Event()
	{}



	/**
	 * Constructs an Event for use in the repository.
	 * 
	 * @param id              an object identifier
	 * @param pm              a permissions object
	 * @param description     the text description of the repository event
	 * @param user            contains information about the event owner,
	 *                        and possibly its creator.
	 * @param group           the Group to which the event belongs; if null, the
	 *                        group of the current thread's common services is used
	 * @param hold            indicates whether the event is being held
	 * @see Permissions
	 * @see MiniUser
	 * @see Group
	 */
	public Event(Identifier id, Permissions pm, String description, 
			MiniUser user, Group group,
			boolean hold) throws com.garsaza.transformer.TransformerException 
	{
		// The pm and user arguments are not stored.
		super(id);
		m_hold = hold;
		// Falling back to the default group casts the current thread to ThreadStateInf, so on any
		// other thread this throws ClassCastException.
		if (group !=null)
			m_group = group;
		else // use the default group
			m_group = ((ThreadStateInf)Thread.currentThread()).getCommonServices().getGroup();

		if (description != null)
			m_description = description ;
		else
			m_description = " ";
	}  //Event( )


	/**
	 * Unlike the constructor above, a null group is kept as null with no fallback.
	 */
	public Event(Identifier id, String description, 
			Uuid ownerID, Group group,
			boolean hold) throws com.garsaza.transformer.TransformerException 
	{
		super(id);
		m_ownerId = ownerID;
		m_group = group;
		m_hold = hold;
		if (description != null)
			m_description = description ;
		else
			m_description = " ";
	}  //Event( )

	/**
	 * Returns the date the event was created.
	 *  
	 * @return date a java.util.Date object indicating the date and time the event was created.
	 * @see java.util.Date
	 */
	public Date getCreationDate() 
	
	{   return m_creation_date;   }


	/**
	 * Sets the creation date.
	 * 
	 * @param date the event creation date
	 * @see java.util.Date
	 */
	public void setCreationDate(Date date) 
	{   m_creation_date = date;  }


	/**
	 * Returns whether the event's delivery is being held.
	 * 
	 * @return hold <b>True</b> if delivery is being held
	 *              <b>False</b> if it isn't.
	 */
	public boolean getHold() 
	{   return m_hold;  }



	/**
	 * Sets the hold status.
	 * 
	 * @param hold <b>True</b> if the event delivery is held, <b>False</b> if it is not
	 */
	public void setHold(boolean hold) 
	{   m_hold = hold;  }

	

	/**
	 * Returns the date the event was last modified.
	 *  
	 * @return date a java.util.Date object indicating the date and time the event was last modified
	 * @see java.util.Date
	 */
	public Date getLastModifiedDate() 
	{  return m_last_modified_date; }

	
	/**
	 * Sets the last modified date.
	 * 
	 * @param date the last modified date.
	 * @see java.util.Date
	 */
	public void setLastModifiedDate(Date date) 
	{   m_last_modified_date = date;   }

	
	/**
	 * Returns a Permissions object with every permission set to <b>False</b>.
	 *  
	 * @return a Permissions object granting nothing.
	 * @see Permissions
	 */
	public Permissions getAccessControl() 
	{   return new Permissions(false,false,false,false,false,
									false,false,false,false);  }

	
	/**
	 * Has no effect for Event.
	 * 
	 * @param p new access control object
	 * @see Permissions
	 */
	public void setAccessControl(Permissions p) 
	{  }


	
	/**
	 * Returns the description, a character string description of the 
	 * event such as "Wednesday Meeting".
	 *
	 * @return description the character string description of the event.
	 */
	public String getDescription() 
	{   return m_description;
	}

	
	/**
	 * Sets the description of the event (not the action).
	 * 
	 * @param description the description of the event.
	 */
	public void setDescription(String description) 
	{  m_description = description; 
	}

	
	/**
	 * Not valid for Event; use getOwnerId() instead.
	 * 
	 * @return a placeholder MiniUser.
	 */
	public MiniUser getOwner() 
	{ return new MiniUser("Deprecated: Use getOwnerId()"); }

	
	/**
	 * Not valid for Event.
	 * 
	 * @param user a pointer to a miniuser object.
	 * @see MiniUser
	 */
	public void setOwner(MiniUser user) 
	{  }

	
	/**
	 * Returns the Group that the event belongs.
	 * 
	 * @return group the Group with which the event belongs.
	 * @see Group
	 */
	public Group getGroup() 
	{  return m_group ;
	}

	
	/**
	 * Sets the Group with which the event belongs.
	 * 
	 * @param group the Group to which this event belongs.
	 * @see Group
	 */
	public void setGroup(Group group) 
	{  m_group = group; 
	}


	
	/**
	 * Returns <b>True</b> if user can read the event, otherwise <b>False</b>.
	 * 
	 * @param user the user whose read permission is being checked.
	 * @see User
	 */
	public boolean canRead (User user)	
	{
		// A null user is always allowed; canWrite and canDelete follow the same rule.
		if (user == null)
			return true;
			
		// If reading the superuser flag throws, the check goes on as if the user were not a
		// superuser.
		try {
			if (user.getSuperUserFlag())
				return true;
		}
		catch(com.garsaza.transformer.TransformerException te)
		{}

		// Public events, and any other value including an unset 0, use the user's permission on
		// the identifier; personal and unnamed events are readable only by their owner.
		int vType = getViewType();
		if((vType != PERSONAL_EVENT) && (vType != UNNAMED_EVENT))
			return user.canRead (getIdentifier());
		else
			return getOwnerId().equals(user.getIdentifier());
	}


	/**
	 * Returns the ContainerType for this class.
	 * 
	 * @see ContainerType
	 */
	public ContainerType getContainerType ()	
	{
		// Looked up by the runtime class name, so each subclass resolves and caches its own type.
		if(m_type == null)
			m_type = ContainerType.getContainerTypeByClassname (this.getClass().getName());

			return m_type;
	}


	/**
	 * Returns <b>True</b> if user can write to the Event, 
	 * otherwise <b>False</b>.
	 * 
	 * @param user the user whose write permission is being checked.
	 * @see User
	 */
	public boolean canWrite (User user)	
	{
		if (user == null)
			return true;
		
		//Unnamed events are writable only by superusers
		int vType = getViewType();
		// For unnamed events the answer is exactly the superuser flag; only if reading it throws
		// does the check fall through to the rules below.
		if(vType == UNNAMED_EVENT) {
			try {return user.getSuperUserFlag();} 
			                   
            catch(TransformerException te){} 
		}

		// The owner of a personal event may always write; anyone else falls back to the user's own
		// permission.
		if(vType == PERSONAL_EVENT) {
			if ( getOwnerId().equals(user.getIdentifier()))
				return true;
		}
	
		return user.canWrite (getIdentifier());
	}

	
	/**
	 * Returns <b>True</b> if the user can delete one of these Objects, 
	 * otherwise <b>False</b>.
	 * 
	 * @param user the user whose delete permission is being checked.
	 * @see User
	 */
	public boolean canDelete (User user)	
	{
		if (user == null) 
			return true;

		int vType = getViewType();
		if(vType == UNNAMED_EVENT) {
			try {return user.getSuperUserFlag();}
            catch(TransformerException te){} 
		}

		if (vType == PERSONAL_EVENT) {
			if ( getOwnerId().equals(user.getIdentifier()))
				return true;
		}
		return user.canDelete (getIdentifier());
	}



	/**
	 * Marshal - base class.
	 * 
	 * @param trcp the Marshaller
	 */
	public void marshal(TRCP trcp) throws Exception 
	{
		// The stream carries no field names, so unmarshal must read the same fields in this exact
		// order; adding a field means changing both methods together.
		super.marshal(trcp);
		trcp.sendString(m_description);
		trcp.sendDate(m_creation_date);
		trcp.sendDate(m_last_modified_date);
		trcp.sendTransferable(m_group);
		trcp.sendBoolean(new Boolean(m_hold));
		trcp.sendDate(m_last_run_time);

		trcp.sendinteger(m_viewType);
		// The owner id goes out as a string, or null when unset.
		trcp.sendString(m_ownerId == null ? null : m_ownerId.toString());

		trcp.sendDate(m_begindate);
		trcp.sendDate(m_enddate);

	}

	
	/**
	 * Unmarshal - base class.
	 * 
	 * @param trcp the Marshaller
	 */
	public void unmarshal(TRCP trcp, File dir) throws Exception 
	{
		// Reads the fields in the order marshal writes them.
		super.unmarshal(trcp, dir);
		m_description = trcp.receiveString();
		m_creation_date = trcp.receiveDate();
		m_last_modified_date = trcp.receiveDate();
		m_group = (Group) trcp.receiveTransferable(dir);
		m_hold = trcp.receiveBoolean();
		m_last_run_time = trcp.receiveDate();

		m_viewType = trcp.receiveinteger();
		// The received string is always wrapped in a new Uuid.
		m_ownerId = new Uuid(trcp.receiveString());

		m_begindate= trcp.receiveDate();
		m_enddate= trcp.receiveDate();
	}


	
	/**
	 * Print - base class.
	 * 
	 * @param depth the indentation depth. 
	 */
	public void print(int depth) 
	{
		super.print(depth);
		printLine(depth, "Event Description: ",m_description); 
		// The creation and last modified dates are printed only when printTransient() is true;
		// otherwise fixed text is printed in their place.
		if (printTransient())
			printDate(depth, "Create date: ",m_creation_date);
		else
			printLine(depth, "Create date: ", "not null");
		if (printTransient())
			printDate(depth, "Last Modified date: ",m_last_modified_date);
		else
			printLine(depth, "Last Modified date: ", "not null");
		printLine(depth, " last_run_time:", m_last_run_time+""); 

		printLine(depth, "m_ownerId: ", String.valueOf(m_ownerId)); 
		printTransferable(depth+1, m_group,"m_group: "); 
		printObject(depth, "Hold: ",new Boolean(m_hold)); 

		printObject(depth, "Event view type: ",new Integer(m_viewType)); 

		printDate(depth, "Begin date: ",m_begindate);
		printDate(depth, "End date: ",m_enddate);
	}

	/**
	 * Sets ViewType for the EventObject. 
	 * View type determines visibility.
	 * If the viewType is not one of the valid values defined above,
	 * exception is thrown.
	 * 
	 * @param viewType the view Type for the EventObject.
	 */
	public void setViewType(int viewType)throws BadParameterException {

		// Only 1, 2 or 3 are accepted; on rejection the current view type is left unchanged.
		if(!this.isValidViewType(viewType))
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_VIEW_TYPE);
		m_viewType = viewType;
	}


	/**
	 * Gets ViewType for the EventObject. 
	 * 
	 * View type determines visibility.
	 * 
	 * @return int view type
	 */
	public int getViewType() {
		return m_viewType;
	}


	/**
	 * Checks the validity of the view type.
	 *
	 * @param viewType the view type.
	 * @return <b>True</b> if the view type is valid, <b>False</b> otherwise.
	 */
	public static boolean isValidViewType(int viewType) {
		if(viewType != PUBLIC_EVENT && viewType != PERSONAL_EVENT && viewType != UNNAMED_EVENT)
			return false;
		return true;
	}

	/**
	 * Gets UserID associated with this object.
	 * This is associated with the User associated with ownership of user-owned tasks.
	 * The UserID is <b>NULL</b> if this property is not set.
	 * @return UUID of the owner.
	 */
	public Uuid getOwnerId() {
		return m_ownerId;
	}

	/**
	 * Sets UserID associated with this object.
	 * This is associated with the User associated with ownership of user-owned tasks.
	 * 
	 * @param userId the owner of the event.
	 */
	public void setOwnerId(Uuid userId) {
		m_ownerId = userId;
	}
	
    
	/**
	 * Built once and cached; it is not marshalled, so after unmarshal it is rebuilt on first use
	 * from the identifier and container type.
	 */
	protected InstanceIdentifier getInstanceIdentifier(){
		if(m_instance_id == null){
			m_instance_id = new InstanceIdentifier(getIdentifier(),
					getContainerType().getUUID(), getContainerType().getVersionUUID());
		}
		return m_instance_id;
	}

	/**
	 * Unnamed events are never registered or unregistered; registration passes the instance
	 * identifier, while unregistration passes the plain identifier.
	 */
	public static void registerWithAuthorizationService(Event event, CommonServices cs) throws com.garsaza.transformer.TransformerException {
		if(event.getViewType() != UNNAMED_EVENT)
			ConversionRoutines.registerObject(event.getInstanceIdentifier(), cs);
	}
	public static void unregisterFromAuthorizationService(Event event, CommonServices cs) throws com.garsaza.transformer.TransformerException {
		if(event.getViewType() != UNNAMED_EVENT)
				ConversionRoutines.unregisterObject(event.getIdentifier(), cs);
	}

	/**
	 * Delegates to the subclass store().
	 */
	public void storeInternal(CommonServices cs) throws com.garsaza.transformer.TransformerException {
		store(cs);
	}

} //Event
