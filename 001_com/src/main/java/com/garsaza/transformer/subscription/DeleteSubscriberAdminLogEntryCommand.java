/*
 * Carries a request to delete subscriber admin log entries. It selects either one entry by its
 * identifier, or entries by a start date, end date and user. refresh(SubscriberAdminLogEntry) sets
 * the identifier and clears the range; refresh(Date, Date, String) does the reverse, so one mode
 * is in force at a time. execute hands the whole command to
 * SubscriberAdminLogEntryStorage.deleteLogEntry.
 */
package com.garsaza.transformer.subscription;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;

import java.io.File;
import java.util.Date;

public class DeleteSubscriberAdminLogEntryCommand extends DistributorCommand implements PrivilegedCommand{
	private Date m_starttime;
	private Date m_stoptime;
	private Identifier m_loguuid;
	private String m_user;
	/**
	 * The entry given to refresh. marshal does not send it, so on the receiving side only
	 * m_loguuid identifies the entry.
	 */
	private SubscriberAdminLogEntry m_suble;
	
	public DeleteSubscriberAdminLogEntryCommand() {
		m_starttime = null;
		m_stoptime = null;
		m_loguuid = null;
		m_user = null;
	}
	
	public DeleteSubscriberAdminLogEntryCommand(Date sd,Date ed,String user) {
		m_loguuid = null;
		m_starttime = sd;
		m_stoptime = ed;
		m_user = user;	
	}

	/**
	 * sa must be non-null, since refresh reads its identifier at once.
	 */
	public DeleteSubscriberAdminLogEntryCommand(SubscriberAdminLogEntry sa){
		refresh(sa);
	}

	/**
	 * Takes the entry's identifier as m_loguuid and clears the date range and user.
	 */
	public void refresh(SubscriberAdminLogEntry sa) {
		m_suble = sa;
		m_loguuid = sa.getIdentifier();
		m_starttime = null;
		m_stoptime = null;
		m_user = null;
	}

	
	public void refresh(Date sd,Date ed,String user) {
		m_loguuid = null;
		m_starttime = sd;
		m_stoptime = ed;
		m_user = user;	
	}
	
	public Identifier getLogUUID(){
		return m_loguuid;
	}
	
	public Date getStartDate(){
		return m_starttime;
	}
	
	public Date getEndDate(){
		return m_stoptime;	
	}
	
	public String getUser(){
		return m_user;
	}

	/**
	 * Returns null; deletion needs the services passed to execute(CommonServices).
	 */
	public Transferable execute() {return null;}
	
	public void marshal(TRCP trcp) throws Exception
	{
		
	  super.marshal(trcp);
	
	  // Either the identifier or the dates and user are null, depending on which refresh ran last.
	  // unmarshal reads these four values back in this same order.
	  trcp.sendTransferable(m_loguuid);
	  trcp.sendDate(m_starttime);
	  trcp.sendDate(m_stoptime);
	  trcp.sendString(m_user); 
	  
  	}

	
	public void unmarshal(TRCP trcp, File parent) throws Exception
	{
	  super.unmarshal(trcp, parent);
	  
	  m_loguuid   = (Identifier)trcp.receiveTransferable( parent );
	  m_starttime = trcp.receiveDate();
	  m_stoptime  = trcp.receiveDate();
	  m_user      = trcp.receiveString();
	}
  

	public void print(int indent)
	{
	  super.print(indent);
	  printObject(indent + 1, "m_log_uuid: ", m_loguuid);
	  printObject(indent + 1, "m_starttime: ", m_starttime);
	  printObject(indent + 1, "m_stoptime: ", m_stoptime);
	  printObject(indent + 1, "m_user: ", m_user);
	  
	}
	
	
	public Uuid getMethodID() { return EventServiceConst.M_DeleteSubscriberAdminLogEntry; }
	
	
	 public Transferable execute( CommonServices common ) throws TransformerException{
	 	DBConfig config;
	 	// The storage needs database settings, so the configuration must be a DBConfig or the cast
	 	// throws a ClassCastException.
	 	config = (DBConfig)common.getConfig();
	 	SubscriberAdminLogEntryStorage saes = new SubscriberAdminLogEntryStorage( common, config );
	 	saes.deleteLogEntry(this);
	 	return null;	 	
	 }

}
