package com.garsaza.transformer.distribution;

import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/***
 * includes pertinent information the user needs to query their
 * AsyncJobQueue executed job log and/or their executed Scheduler job log.
 * <br>
 * @see com.garsaza.transformer.distribution.AsyncJobLogEntryStorage
 * @see com.garsaza.transformer.distribution.SchedulerLogEntryStorage
 * <br>
 * The read filter is 10 for not read, 11 for read and 12 for both.
 */

public class InterestLogQuery extends Transferable {

	private MiniUser m_user;
	private Date m_end_date;
	private Date m_start_date;
	private int m_qread;
	private int m_type;
	private String m_job_handle_uuid;

	/**
	 * Read filter values for qread. The default of 0 matches none of them.
	 */
	public static final int NOT_READ = 10;
	public static final int READ = 11;
	public static final int BOTH_READ_NOT_READ = 12;
	/**
	 * Entry type values. InterestLogQueryStorage treats every type other than ASYNC_JOB_ENTRY,
	 * including SCHEDULER_ENTRY and ALL_ENTRIES, as covering both logs.
	 */
	public static final int ASYNC_JOB_ENTRY = 1;
	public static final int SCHEDULER_ENTRY = 4;
	public static final int ALL_ENTRIES = 7;
	/**
	 * Constructor
	 */

	public InterestLogQuery() {

	}
	/**
	 * Constructor with the job_handle_uuid and the type
	 * @param job_handle_uuid String
	 * @param type int
	 */

	public InterestLogQuery(String job_handle_uuid, int type) {
		// This form leaves both dates and the user null and qread at 0.
		m_job_handle_uuid = job_handle_uuid;
		m_type = type;
	}
	/**
	 * Constructor with the type, start date, end date and the qread values
	 * @param type type
	 * @param start_date start date
	 * @param end_date end date
	 * @param qread int
	 */

	public InterestLogQuery(int type, Date start_date, Date end_date,
		int qread) {

		// The job handle UUID and the user stay null with this form.
		m_type = type;
		m_start_date = start_date;
		m_end_date = end_date;
		m_qread = qread;
	}
	/**
	 * Returns the type
	 * @return int
	 */

	public int getType() {
		return (m_type);
	}
	/**
	 * Sets the type to the particular value
	 * @param type int
	 */

	public void setType(int type) {
		m_type = type;
	}
	/**
	 * Gets the start date
	 * @return Date
	 */

	public Date getStart_Date() {
		return(m_start_date);
	}
	/**
	 * Sets the start date
	 * @param start_date Date
	 */

	public void setStart_Date(Date start_date) {
		m_start_date = start_date;
	}
	/**
	 * Gets the end date
	 * @return Date
	 */

	public Date getEnd_Date() {
		return(m_end_date);
	}
	/**
	 * Sets the end date
	 * @param end_date Date
	 */

	public void setEnd_Date(Date end_date) {
		m_end_date = end_date;
	}
	/**
	 * Returns the qread value
	 * @return int
	 */

	public int getqRead() {
		return(m_qread);
	}
	/**
	 *	Sets the qread value
	 */

	public void setqRead(int read) {
		m_qread = read;
	}

	public String getJobHandleUUID() {
		return(m_job_handle_uuid);
	}

	public void setJobHandleUUID(String job_handle_uuid) {
		m_job_handle_uuid = job_handle_uuid;
	}
	/**
	 * Sets the MiniUser
	 * @param user MiniUser
	 */

	protected void setUser(MiniUser user) {
		m_user = user;
	}
	/**
	 * Gets the MiniUser
	 * @return MiniUser
	 */

	protected MiniUser getUser() {
		return m_user;
	}
	/**
	 * serialize
	 * @param trcp TRCP
	 * @throws Exception
	 */

	public void marshal(TRCP trcp) throws Exception {
		// Order must match unmarshal: qread, end date, start date, type, user, job handle UUID.
		// The end date is sent before the start date.
		super.marshal(trcp);
		trcp.sendinteger(m_qread);
		trcp.sendDate(m_end_date);
		trcp.sendDate(m_start_date);
		trcp.sendinteger(m_type);
		trcp.sendTransferable(m_user);
		trcp.sendString(m_job_handle_uuid);
	}
	/**
	 * de-serialize
	 * @param trcp TRCP
	 * @param path Stores large strings by writing them as files, the path containing the files.
	 * @throws Exception
	 */

	public void unmarshal(TRCP trcp, File path) throws Exception {
		super.unmarshal(trcp, path);
		// Reads back in the marshal order. Swapping the two date reads would silently swap the
		// range ends.
		m_qread = trcp.receiveinteger();
		m_end_date = trcp.receiveDate();
		m_start_date = trcp.receiveDate() ;
		m_type = trcp.receiveinteger();
		m_user = (MiniUser) trcp.receiveTransferable(path);
		m_job_handle_uuid = trcp.receiveString();
	}
	/**
	 * Prints the object form
	 * @param level int detf term the indent level
	 */

	public void print(int level) {
		super.print(level);
		printObject(level + 1, "qread:", new Integer(m_qread));
		printObject(level + 1, "end date:", m_end_date);
		printObject(level + 1, "start date:", m_start_date);
		printObject(level + 1, "type:", new Integer(m_type));
	}
}
