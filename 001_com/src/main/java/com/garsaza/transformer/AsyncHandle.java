/*
 * Describes one asynchronous command run: its state, user, command name, server, working folder
 * and start time, keyed by a handle id. The running side polls threadShouldTerminate and stops
 * when killThread has set the flag. The full constructor creates a fresh UUID handle id and stamps
 * the current time. The id-only constructor builds a handle in UNKNOWN_STATE with no start time.
 * marshal and unmarshal move every field except the cached Date, in one fixed order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;
import java.util.Date;

public
class AsyncHandle extends Transferable
{
    /**
     * Holds RUNNING, NOT_RUNNING or UNKNOWN_STATE; print shows no state name for any other value.
     */
    private int		    m_current_state;
    private MiniUser	    m_user;
    private String	    m_command_name;
    /**
     * Set by killThread, read by threadShouldTerminate, and marshalled, so a kill request travels
     * with the handle.
     */
    private boolean	    m_die_when_able;
    private String	    m_handle_id;
    /**
     * Milliseconds since the epoch, or -1 when the handle was built from an id alone.
     */
    private long	    m_start_time_millis;
    private String	    m_folder_uuid;
    private Date	    m_start_date;
    private String	    m_serverName;

    public static final int RUNNING = 0;
    public static final int NOT_RUNNING = 1;
    public static final int UNKNOWN_STATE = 2;

    private static String   ENCRYPT_STRING = "ABCDEFGH";
    private static long m_counter = 0;

    AsyncHandle()
    {
	// empty constructor for unmarshalling
    }

    /**
     * Gives each handle a new UUID string as its id and takes the start time from the clock at
     * construction.
     */
    AsyncHandle(int startState, MiniUser user, String name, String serverName, 
		String folderUUID)
    {
	m_current_state = startState;
	m_user = user;
	m_command_name = name;
	m_handle_id = generateHandle();
	m_start_time_millis = System.currentTimeMillis();
	m_folder_uuid = folderUUID;
	m_serverName = serverName;
    }

    private String generateHandle()
    {
	return (new Uuid(true)).toString();
    }

    private static synchronized long getCounter()
    {
	try {
	    m_counter ++;
	} catch (Exception e) {
	    m_counter = 1;
	}
	return m_counter;
    }

    String getServerName()
    {
	return m_serverName;
    }

    /**
     * Only the id is known here; user, command name and server stay null, and the -1 start time
     * makes getStartDateTime return null.
     */
    AsyncHandle(String handleID)
    {
	// unknown cstor
	m_current_state = UNKNOWN_STATE;
	m_handle_id = handleID;
	m_start_time_millis = -1;
	m_folder_uuid = null;
    }

    /**
     * Compares handle ids only. It overloads rather than overrides Object.equals, so it is chosen
     * only when the argument's static type is AsyncHandle.
     */
    public boolean equals(AsyncHandle inputHandle)
    {
	return m_handle_id.equals(inputHandle.m_handle_id);
    }

    public String getFolderUUID()
    {
        return m_folder_uuid;
    }

    // Returns the date & time at which the target thread was started.
    // null is returned if one was never started.
    public Date getStartDateTime()
    {
	if (m_start_time_millis == -1)
	    return null;
	
	// create the date object on an as needed basis
	if (m_start_date == null) {
	    m_start_date = new Date(m_start_time_millis);
	}
	return m_start_date;
    }


    // returns true when the target thread should abort processing.
    boolean threadShouldTerminate()
    {
	return m_die_when_able;
    }

    // thread will terminate when able upon calling this routine.
    void killThread()
    {
	// Only raises the flag; the target thread stops when it next checks threadShouldTerminate.
	m_die_when_able = true;
    }


    // returns the current state of the asynchronous handle and therefore
    // the running state of the target thread.
    // RUNNING indicates that the thread is currently running
    // NOT_RUNNING indicates that the thread is *not* running
    // UNKNOWN_STATE is used when a handle object is created from a
    //	    handle identifier only.
    public int getState()
    {
	return m_current_state;
    }

    // Sets the current state of the handle.
    void setState(int state)
    {
	m_current_state = state;
    }

    // returns the name of the command object
    public String getCommandName()
    {
	return m_command_name;
    }

    // returns the user running the command object
    public MiniUser getMiniUser()
    {
	return m_user;
    }

    // returns the handle that should be used by all clients to abort command runs.
    public String getHandleID()
    {
	return m_handle_id;
    }

    
    public void marshal(TRCP p) throws Exception 
    {
	super.marshal(p);

	// Each value here must be read back in this same order in unmarshal.
	p.sendinteger(m_current_state);
	p.sendTransferable(m_user);
	p.sendString(m_command_name);
	p.sendString(m_handle_id);
	p.sendboolean(m_die_when_able);
	p.sendlong(m_start_time_millis);
	p.sendString(m_folder_uuid);
	p.sendString(m_serverName);
    }

    public void unmarshal(TRCP p, File unmarshalDir) throws Exception 
    {
	super.unmarshal(p, unmarshalDir);

	m_current_state = p.receiveinteger();
	m_user = (MiniUser)p.receiveTransferable(unmarshalDir);
	m_command_name = p.receiveString();
	m_handle_id = p.receiveString();
	m_die_when_able = p.receiveboolean();
	m_start_time_millis = p.receivelong();
	m_folder_uuid = p.receiveString();
	m_serverName = p.receiveString();
    }

    public void print(int nLevel)
    {
	super.print(nLevel);
	String curr_state = null;
	if (m_current_state == RUNNING) {
	    curr_state = "RUNNING";
	} else if (m_current_state == NOT_RUNNING) {
	    curr_state = "NOT_RUNNING";
	} else if (m_current_state == UNKNOWN_STATE) {
	    curr_state = "UNKNOWN_STATE";
        }
	printLine(nLevel, "Current State: ", curr_state); 

	// Unless printTransient() is on, a placeholder is printed in place of the folder UUID.
	if(Transferable.printTransient())
	    printLine(nLevel, "Working folder UUID: ", m_folder_uuid);
	else
	    printLine(nLevel, "Working folder UUID: ",  "identifier contents are not null");
	
	printObject(nLevel, "m_start_date: ", getStartDateTime());
	printLine(nLevel, "Command name: ", m_command_name);

	if(Transferable.printTransient())
	    printLine(nLevel, "Handle identifier: ", m_handle_id);
	else
	    printLine(nLevel, "Handle identifier: ",  "identifier contents are not null");

	printLine(nLevel, "Terminate when able: ", 
		  new Boolean(m_die_when_able).toString());
	printTransferable(nLevel + 1, m_user, "m_user");
    }
}
