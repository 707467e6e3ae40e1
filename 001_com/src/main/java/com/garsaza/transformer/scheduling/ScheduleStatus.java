/*
 * Maps status codes to status strings, with both kept as strings in one HashMap from code to
 * string. Lookup by code is a direct map get, while lookup by string scans every entry. The map is
 * either passed to the constructor or rebuilt by unmarshal. One of these must run before any other
 * method, because the no-argument constructor leaves the map null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The ScheduleStatus class maps status codes to status strings
 * for Schedule & SchedTask.
 */

public class ScheduleStatus extends Transferable {
	
	HashMap m_avaiableStatus = null;
	
	public ScheduleStatus() {
	}
	
	public ScheduleStatus(HashMap aStatus) {
		m_avaiableStatus = aStatus;
	}
	
	/**
	 * retrieves the status associated with that status Code.
	 * 
	 * @param aStatusCode the int status code taking status string from
	 * 
	 * @return The status String associated with this status code
	 * */
	public String getStatusString(int aStatusCode) {
		// The code is turned into its decimal text, so 5 looks up key "5"; a key stored in another
		// form, such as "05", is not found.
		return getStatusString(String.valueOf(aStatusCode));
	}
	
	/**
	 * retrieves the status associated with that status Code.
	 * 
	 * @param aStatusCode the String status code taking status string from
	 * 
	 * @return The status String associated with this status code
	 * */
	public String getStatusString(String aStatusCode) {
		return (String) m_avaiableStatus.get(aStatusCode);
	}
	
	/**
	 * Gets a status code associated with a particular status string.
	 * 
	 * @param aStatusString the String for which status code is to be found
	 * 
	 * @return status code for the status string, or null if none matches
	 */
	public String getStatusCode(String aStatusString) {
		// Linear scan over all codes; when several codes map to the same string, which code is
		// returned depends on HashMap iteration order.
		boolean statusFound = false;
		String key = null;
		int i = 0;
		Iterator iter = m_avaiableStatus.keySet().iterator();
		while (iter.hasNext()) {
			key = (String) iter.next();
			Object obj = m_avaiableStatus.get(key);
			if (obj.equals(aStatusString)) {
				statusFound = true;
				break;
			}
		}
		
		return statusFound ? key : null;
	}
	
	/**
	 * retrieves all the status.
	 * 
	 * @return all status string values
	 * */
	public Collection getAllStatusStrings() {
		return m_avaiableStatus.values();
	}
	
	/**
	 * Saves this instance of ScheduleStatus.
	 */
	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
        // Wire format is the entry count followed by a code and its string for each entry;
        // unmarshal reads them in exactly this order.
        trcp.sendinteger(m_avaiableStatus.size());
        Set keys = m_avaiableStatus.keySet();
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
        	String key = (String) iter.next();
        	trcp.sendString(key);
        	trcp.sendString((String) m_avaiableStatus.get(key));
        }
	}

	/**
	 * Retrieves this instance of ScheduleStatus.
	 */
	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {

		super.unmarshal(trcp, tmpdir);
		int statusSize = trcp.receiveinteger();
		// A new map replaces any previous contents rather than merging with them.
		m_avaiableStatus = new HashMap();
        for (int i=0; i<statusSize; i++) {
        	String key = trcp.receiveString();
        	String statusValue = trcp.receiveString();
        	m_avaiableStatus.put(key, statusValue);
        }
	}
	
	/**
	 * Prints this instance of ScheduleStatus
	 */
	public void print(int tab) {
		super.print(tab);
		Set keys = m_avaiableStatus.keySet();
		Iterator iter = keys.iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			String val = (String) m_avaiableStatus.get(key);
			Transferable.printLine(tab, "ScheduleStatusOptions", "Status Code is "+key+"- This key has associated status string as "+val);
		}
	}
}
