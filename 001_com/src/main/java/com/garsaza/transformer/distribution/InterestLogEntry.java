package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Log;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.Sortable;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/***
 * base class which provides the basic mechanisms
 * for storing and retrieving events associated with subscriptions (executed or
 * scheduled).
 * <br>
 * @see com.garsaza.transformer.distribution.InterestLogStorage
 */

public abstract class InterestLogEntry extends Persistent implements Log, Sortable {

	private boolean m_read;
	private boolean m_delete;
	private String m_eventUUID;
	private String m_eventName;
	private MiniUser m_user;
	private int m_event;
	private String m_error_mgs;
	private boolean m_failure;
	private String m_job_handle_uuid;

	/**
	 * Both times come from the subclass. compare() reads getStartTime() on both entries, so sorted
	 * entries must not return null here.
	 */
	abstract Date getStartTime();
	abstract Date getStopTime();

	public static final int SUBSCRIPTION_MATCH_UPDATE = 1;   // an update event will cause match
	public static final int SUBSCRIPTION_MATCH_CREATE = 2;	  // a create event will cause match


	public InterestLogEntry() {}

	/**
	 * The job handle UUID is not set by this constructor. It stays null until setJobHandleUUID is
	 * called.
	 */
	InterestLogEntry(int event, boolean read, boolean delete, MiniUser user,
		String eventName, String eventUUID, String error_mg, boolean failure) {

		m_event = event;
		m_read = read;
		m_delete = delete;
		m_user = user;
		m_eventName = eventName;
		m_eventUUID = eventUUID;
		m_error_mgs = error_mg;
		m_failure = failure;
	}
	/**
	 * Gets the error message if avaiable
	 * @return String
	 */

	public String getErrorMessage() {
		return m_error_mgs;
	}
	/**
	 * Gets the failure status
	 * @return boolean
	 */

	public boolean getFailureStatus() {
		return m_failure;
	}
	/**
	 * Gets the integer value of the event
	 * @return int
	 */

	public int getEvent() {
		return m_event;
	}

	void setEvent(int event) {
		m_event = event;
	}
	/**
	 * Gets the bool value of the read
	 * @return boolean
	 */

	public boolean getRead() {
		return m_read;
	}
	/**
	 * Sets the bool value of the read
	 * @param read boolean
	 */

	public void setRead(boolean read) {
		m_read = read;
	}
 	/**
 	 * Gets the bool value of the delete
 	 * @return boolean
 	 */

	public boolean getDelete() {
		return m_delete;
	}
	/**
	 * sets the bool value of the delete
	 * @param delete boolean
	 */

	public void setDelete(boolean delete) {
		m_delete = delete;
	}
	/**
	 * Gets the MiniUser of the entry
	 * @return MiniUser
	 */

	public MiniUser getUser() {
		return m_user;
	}

	void setUser(MiniUser user) {
		m_user = user;
	}
	/**
	 * Gets the UUID associated with the event
	 * @return String
	 */

	public String getEventUUID() {
		return m_eventUUID;
	}

	void setEventUUID(String event_uuid) {
		m_eventUUID = event_uuid;
	}
	/**
	 * Gets the name associated with the event
	 * @return String
	 */

	public String getEventName() {
		return(m_eventName);
	}

	void setEventName(String eventName) {
		m_eventName = eventName;
	}
	/**
	 * Gets the UUID associated with the Job handle. If this event
	 * is not associated with an AsyncJobQueue entry, this returns null.
	 * @return String
	 */

	public String getJobHandleUUID() {
		return(m_job_handle_uuid);
	}
	/**
	 * Sets the UUID associated with the Jobh handle. If this event is not
	 * associated with an AsyncJobQueue entry, this is null or empty String
	 * @param jobHandle String
	 */

	public void setJobHandleUUID(String jobHandle) {
		m_job_handle_uuid = jobHandle;
	}
	/**
	 * serialize
	 * @param trcp TRCP
	 * @throws Exception
	 */

	public void marshal(TRCP trcp) throws Exception {

		// unmarshal reads these values back in exactly this order, after the superclass fields.
		// Any field added, removed or reordered here must be changed there too.
		super.marshal(trcp);

		trcp.sendboolean(m_read);
		trcp.sendboolean(m_delete);
		trcp.sendString(m_eventUUID);
		trcp.sendTransferable(m_user);
		trcp.sendinteger(m_event);
		trcp.sendString(m_eventName);
		trcp.sendString(m_error_mgs);
		trcp.sendboolean(m_failure);
		trcp.sendString(m_job_handle_uuid);
	}
	/**
	 * de-serialize
	 * @param trcp TRCP
	 * @param path Stores large strings by writing them as files, the path containing the files.
	 * @throws Exception
	 */

	public void unmarshal(TRCP trcp, File path) throws Exception {

		// Reads in the same order marshal writes. The user arrives as a Transferable and is cast,
		// so any other type throws ClassCastException.
		super.unmarshal(trcp, path);

		m_read = trcp.receiveboolean();
		m_delete = trcp.receiveboolean();
		m_eventUUID = trcp.receiveString() ;
		m_user = (MiniUser) trcp.receiveTransferable(path);
		m_event = trcp.receiveinteger();
		m_eventName = trcp.receiveString();
		m_error_mgs = trcp.receiveString();
		m_failure = trcp.receiveboolean();
		m_job_handle_uuid = trcp.receiveString();
	}

	void store(CommonServices cs, DBConfig dbconf) throws TransformerException {

	}

	/**
	 * Expects the log query's column layout: 1 identifier, 4 event code, 6 flags, 8 user, 20 event
	 * name.
	 */
	void populate(CommonServices cs, ResultSet rs) throws TransformerException, SQLException {

		Identifier the_id = new Identifier(rs.getString(1));
		super.setIdentifier(the_id);
		m_event = rs.getInt(4);
		int read = rs.getInt(6);
		// Only exactly 1 counts as true. Zero, any other value, or SQL NULL (which getInt reads as
		// 0) gives false.
		if (read == 1)
			m_read = true;
		else
			m_read = false;
		read = rs.getInt(6);
		if (read == 1)
			m_delete = true;
		else
			m_delete = false;
		int iLength = rs.getInt(7);
		m_user = new MiniUser(rs.getString(8));
		m_eventName = rs.getString(20);
	}
	/**
	 * Prints the object
	 * @param level integer detf term the indent level
	 */

	public void print(int level) {
		super.print(level);
		printObject(level + 1, "Read Flag:", new Boolean(m_read));
		printObject(level + 1, "Delete Flag:", new Boolean(m_delete));
		printLine(level, "Event name:", m_eventName);
		printLine(level, "Event int:", new Integer(m_event).toString());
	}
	/**
	 *	Used to associatively sort objects that implement the Sortable interface.
	 *	@param obj Sortable object type
	 *	@return 0 for same and +1 or -1 depending on order
	 */

	public int compare(Sortable obj) {
		// Orders the latest start first: a later start returns -1. For example, start times of
		// 2000 ms and 1000 ms give -1 for the first. Comparing with > instead of subtracting keeps
		// the result right for any two long values. A non-InterestLogEntry argument throws
		// ClassCastException, and a null start time throws NullPointerException.
		InterestLogEntry entryB = (InterestLogEntry) obj;

		Date d1 = this.getStartTime();
		Date d2 = entryB.getStartTime();

		long date1 = d1.getTime();
		long date2 = d2.getTime();
		if (date1 > date2) {
			return (-1);
		} else if (date2 > date1) {
			return (1);
		} else {
			return (0);
		}
	}
}
