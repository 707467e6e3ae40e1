/*
 * Holds a time event that runs once, at one absolute run time, together with a flag saying whether
 * it has fired and a deletion date. Every constructor fixes the view type to UNNAMED_EVENT through
 * the superclass setter, because this class's own setViewType always throws. fired() sets the flag
 * and the last run time in memory. setDeletionDate() stamps the current time plus m_ATE_TTL days.
 * store() writes the current state through AbsoluteTimeEventStorage.updateEvent, which matches the
 * row by identifier. marshal and unmarshal send these fields after the superclass data, in the
 * same order.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Permissions;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

/*
 * Represents an Absolute Time Event, which represents an event that will
 * happen at a designated point in time arrived at by absolute means, therefore
 * can only occur once.
 */

public class AbsoluteTimeEvent extends TimeEvent
{
	/************************ publicly accessible *****************************/

	//constructors
	public AbsoluteTimeEvent()
	{
		//the super version is used because this class's setViewType always throws
		try {
			// super.setViewType skips this class's override, which always throws. The catch only
			// absorbs a BadParameterException raised by the superclass setter.
			super.setViewType(UNNAMED_EVENT);
		}
		catch(BadParameterException doublecheck) {}
	}

	/**
	 * Builds a not yet fired event: the fired flag keeps its default of false and the deletion
	 * date stays null.
	 */
	AbsoluteTimeEvent(
		Identifier id,
		Date run_time,
		boolean hold,
		String desc,
		Uuid owner_id)
		throws TransformerException
    {
		super(id, desc, owner_id, hold);
        super.setViewType(UNNAMED_EVENT);
		m_time = run_time;
    }

     /**
      * Also restores the fired flag and deletion date, for an event whose state has already been
      * recorded.
      */
     protected AbsoluteTimeEvent(
     	Identifier id,
		Date run_time,
		boolean hold,
		String desc,
		Uuid owner_id,
		boolean event_occurred,
        Date date)
   		throws TransformerException

    {
		super(id, desc, owner_id, hold);
        super.setViewType(UNNAMED_EVENT);
        m_time = run_time;
        m_event_occured = event_occurred;
        m_deletion_date = date;
    }


	/**
	 * Takes permissions, an owner user and a group instead of an owner id; the superclass is
	 * called with hold as the second argument.
	 */
	AbsoluteTimeEvent(
		Identifier id,
		Date run_time,
		boolean hold,
		Permissions perms,
		String desc,
		MiniUser owner,
		Group group)
		throws TransformerException
	{
		super(
			id,
			hold,
			perms,
			desc,
			owner,
			group);
        super.setViewType(UNNAMED_EVENT);

		m_time = run_time;
	}

   protected AbsoluteTimeEvent(
   		Identifier id,
        Date run_time,
        boolean hold,
        Permissions perms,
        String desc,
        MiniUser owner,
        Group group,
        boolean event_occurred,
        Date date)
        throws TransformerException
    {
        super(
            id,
            hold,
            perms,
            desc,
            owner,
            group);
        super.setViewType(UNNAMED_EVENT);
        m_time = run_time;
        m_event_occured = event_occurred;
        m_deletion_date = date;
    }

	//with group

	AbsoluteTimeEvent(
		Identifier id,
		Date run_time,
		boolean hold,
		String desc,
		Uuid owner_id,
		Group owner_group)
		throws TransformerException
	{
		super(id, desc, owner_id, owner_group, hold);
        super.setViewType(UNNAMED_EVENT);
		m_time = run_time;
	}

   /**
    * AbsoluteTimeEventStorage.construct uses this constructor to rebuild an event from a row,
    * including its group, fired flag and deletion date.
    */
   protected AbsoluteTimeEvent(Identifier id,
                Date run_time,
                boolean hold,
                String desc,
                Uuid owner_id,
                Group owner_group,
                boolean event_occurred,
                Date date)
                throws TransformerException
    {
        super(id, desc, owner_id, owner_group, hold);
        super.setViewType(UNNAMED_EVENT);
        m_time = run_time;
        m_event_occured = event_occurred;
        m_deletion_date = date;
    }

        //public methods
	/**
	 * returns the time the absolute event is set to run.
	 * @return Date
	 */
	public Date getDate()
	{
		return m_time;
	 }

	 /**
	  * sets the time that this event will run.
	  * @param time
	  */
	public void setDate(Date time)
	{
		m_time = time;
	 }

	 /**
	  * Package-private so the storage can set the generated identifier after a successful insert;
	  * from then on, saveEvent treats the event as existing and updates it.
	  */
	 void setID(Identifier id) {
	 	super.setIdentifier(id);
	 }

     /**
      * True once fired() has run on this object, or when the value restored from storage or
      * unmarshalled was true.
      */
     public boolean getEventStatus() {
        return m_event_occured;
     }

     public Date getDeletionDate() {
       return m_deletion_date;
     }

     /**
      * Counts from the current time, not from the run time: with m_ATE_TTL of 1, a call at noon on
      * one day gives noon on the next day.
      */
     public void setDeletionDate() {
        Calendar c = Calendar.getInstance();
        //add the TTL
        c.add(Calendar.DATE, m_ATE_TTL);

        m_deletion_date = c.getTime();

     }

     protected void setEventStatus(boolean stat) {
      m_event_occured = stat;
     }

     //by default return 1 Day == 1
     protected int getATE_TTL() {
       return m_ATE_TTL;
     }

     //Event Interface Methods
     public void fired() throws TransformerException
     {
        // Only changes this object; store() or the storage's saveEvent must be called to write the
        // new status and last run time.
        setEventStatus(true);
        setLastRunTime(new Date());
     }

     /**
      * The connection argument is not used; the write goes through a new storage built from the
      * configuration held by cs.
      */
     void store(CommonServices cs, DBConnection dbc) throws TransformerException
     {
         store(cs);
     }

     public void store(CommonServices cs) throws TransformerException
     {

         // The configuration of cs must be a DBConfig or the cast throws. Only an update is
         // issued, so an event with no identifier yet has to be inserted through
         // AbsoluteTimeEventStorage.saveEvent first.
         DBConfig c = (DBConfig)cs.getConfig();
         AbsoluteTimeEventStorage st = new AbsoluteTimeEventStorage(c, cs);
         st.updateEvent(this);

     }

     //network transferable
     public void marshal(TRCP trcp) throws Exception
     {
         super.marshal(trcp);
         // The order run time, deletion date, fired flag must stay the same as in unmarshal.
         trcp.sendDate(m_time);
         trcp.sendDate(m_deletion_date);
         trcp.sendBoolean(new Boolean(m_event_occured));

     }

     public void unmarshal(TRCP trcp, File tmpdir) throws Exception
     {
         super.unmarshal(trcp, tmpdir);
         // Reads the fields in the order marshal sent them, after the superclass fields.
         m_time = trcp.receiveDate();
         m_deletion_date = trcp.receiveDate();
         m_event_occured = trcp.receiveBoolean();

     }

    public void print(int tabs)
    {
        super.print(tabs);
        printDate(tabs, "Run Time: ", m_time);
        printDate(tabs, "Deletion Date: ", m_deletion_date);
        // The flag is boxed because printObject takes an object.
        printObject(tabs, "Event Occured: ", new Boolean(m_event_occured));
    }

    //the view type of an absolute time event cannot be changed
    public void setViewType(int type) throws BadParameterException
    {
        // Always throws, so the UNNAMED_EVENT view type set by every constructor stays fixed for
        // the object's life.
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_EVT_OP);
    }
    /************************* private vars ***********************************/

    	private Date m_time;
        /**
         * Defaults to false, so a constructor given no status builds an unfired event.
         */
        private boolean m_event_occured = false;
        private Date m_deletion_date;

    /**
     * Number of days that setDeletionDate adds to the current date.
     */
    private final static int m_ATE_TTL = 1;


}
