/*
 * Loads one stored task by its uuid for the calling user and returns it only when that user may
 * read it. The uuid is set through the constructor or refresh, carried across the wire by marshal
 * and unmarshal after the superclass fields, and used by execute(cs), which reads the task through
 * TaskStorage and turns storage failures into TransformerException codes.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GetTaskCommand extends SchedulerCommand {
    /**
     * Uuid of the task to fetch; null until it is set by the constructor, refresh or unmarshal.
     */
    private String m_uuid;

    public GetTaskCommand() {
    }

    public GetTaskCommand(String uuid) {
	refresh(uuid);
    }

    public void refresh(String uuid) {
	m_uuid = uuid;
    }

    public Transferable execute(CommonServices cs) throws DBConnectionException, TransformerException {
	Task task = null;
	User user = cs.getUser();

	try {
	    TaskStorage ts = new TaskStorage((DBConfig) cs.getConfig());
	    task = ts.getTask(m_uuid,null);	
	} catch (FileNotFoundException e) {
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
	} catch (IOException ioe) {
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_SQL_STMNT_NOT_FOUND);
	}

	// The check runs after loading, so a task the user cannot read is still fetched and then
	// refused with m_PERM_DENIED.
	if(!task.canRead(user)) {
	    throw new TransformerException("ErrorMessages",ErrorMessages.m_PERM_DENIED);
	}

	return(task);
    }

    public Transferable execute() throws TransformerException {
	return null;
    }


    public void marshal(TRCP trcp) throws java.lang.Exception {
	super.marshal(trcp);
	// Sent after the superclass fields, so unmarshal must read them back in the same order.
	trcp.sendString(m_uuid);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws java.lang.Exception {
	super.unmarshal(trcp,tmpdir);
	m_uuid = trcp.receiveString();
    }

    public void print(int level) {
	super.print(level);
	printLine(level, "Task uuid:", m_uuid);
    }
}
