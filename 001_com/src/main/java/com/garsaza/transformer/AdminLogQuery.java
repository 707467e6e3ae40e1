/*
 * Describes a search of the administrative logs: an entry type, a date range, a list of owners and
 * a single user name. It is sent over TRCP with its fields in a fixed order, and unmarshal reads
 * them back in that same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class AdminLogQuery extends Transferable {

  	/**
   	 * The List type field is private and must be set by a setXXX() method.
   	 */
  	private int m_type;
  	private Date m_start_date;
  	private Date m_end_date;
  	private Vector m_owners;
	private String m_user;

	
	/****************************************
	 * Constants defining the type of object
	 ****************************************/
	public final static int SCHEDULER_ADMIN_ENTRY = 1;
	public final static int SUBSCRIBER_ADMIN_ENTRY= 2;
	public final static int ALL_ENTRIES= 3;

	/****************************************
	 * Constructors
	 ****************************************/
	public AdminLogQuery() {
	}
  	
	/**
	 * Leaves m_user null. The no-argument constructor leaves m_type at 0, which matches none of
	 * the type constants.
	 */
	public AdminLogQuery(int type, Date start, Date end, Vector owners) {
    	m_type = type;
    	m_start_date = start;
    	m_end_date = end;
    	m_owners = owners;
  	}
	
	/**
	 * The users accessors read and write the owners list, which is separate from the single m_user
	 * name.
	 */
	public Vector getUsers(){
		return m_owners;
	}

	public void setUsers(Vector users){
		m_owners = users;
	}

	public  int getType(){
		return m_type;
	}
	public 	void setType(int type){
		m_type = type;
	}
	public  Date getStart_Date(){
		return m_start_date;
	}
	public 	void setStart_Date(Date start){
		m_start_date = start;
	}

	public  Date getEnd_Date(){
		return m_end_date;
	}
	public 	void setEnd_Date(Date end){
		m_end_date = end;
	}
	public void setUser(String User){
		m_user= User;
	}
	public String getUser(){
		return m_user;
	}

	/**
	 * The wire order is owners, start date, end date, type, user, and unmarshal must read them in
	 * exactly this sequence.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
	    trcp.sendVector(m_owners);
		trcp.sendDate(m_start_date);
		trcp.sendDate(m_end_date);
		trcp.sendinteger(m_type);
		trcp.sendString(m_user);

	}

	public void unmarshal(TRCP trcp, File tempDir)
			throws Exception {
		super.unmarshal(trcp,tempDir);
		m_owners = trcp.receiveVector(tempDir);
		m_start_date= trcp.receiveDate();
		m_end_date= trcp.receiveDate();
		m_type= trcp.receiveinteger();
		m_user= trcp.receiveString();
		return;
	}


	/**
	 * Only the owners list is printed after the base fields.
	 */
	public void print(int level){
		super.print(level);
		printVector(level+1, m_owners, "m_owners");
	}
}
