package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.Command;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
 * AsyncCommand is a Scheduler specific type (Command) which can be used to force the System to wrap an inner Command 
 * into an asynchronous executing Command so that the main Scheduler thread will not be blocked.
 * This asynchronous execution is performed by a separate thread.
 */
public class AsyncCommand extends SchedulerCommand 
{
	private Command m_cmd;

	/**
	 * Creates an empty AsyncCommand.
	 */
	public AsyncCommand() {}

	/**
	 * Creates an AsyncCommand which will execute the received 
	 * Command in a separate thread.
	 */
	public AsyncCommand(Command command) 
	{
		this.refresh(command);
	}

	/**
	 * Sets the command which will be executed by this Command.
	 */
	public void refresh(Command command) 
	{
		m_cmd = command;
	}


	// Queues the wrapped Command for the AsyncCommandWorker thread.
	public Transferable execute(CommonServices cs) throws TransformerException 
	{
		// The command is only queued here, so this returns before it runs and any result it
		// produces is discarded. The queue is static and is created by the AsyncCommandWorker
		// constructor, so a worker must exist before this is called.
		AsyncCommandWorker.addToQueue(m_cmd);
		return null;
	}

	/**
	 * Does nothing and returns null.
	 */
	public Transferable execute() throws TransformerException { return null; }

	/**
	 * @see SchedulerCommand#marshal(TRCP)
	 */
	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal(trcp);
		// unmarshal reads in this same order, base fields first and then the wrapped command. Keep
		// the two methods in step.
		trcp.sendTransferable(m_cmd);
	}

	/**
	 * @see SchedulerCommand#unmarshal(TRCP, File)
	 */
	public void unmarshal(TRCP trcp,File uploadDirectory) throws Exception 
	{
		super.unmarshal(trcp,uploadDirectory);
		m_cmd = (Command)trcp.receiveTransferable(uploadDirectory);
	}
}
