/*
 * A single background thread takes Commands from a static queue and executes each one with the
 * CommonServices given to its constructor. The static addToQueue writes into the queue that the
 * constructor creates, so a worker must be constructed before anything is queued. Because the
 * constructor assigns both statics, building a second worker replaces the queue and the services
 * for every caller. When a command fails, the thread logs the failure, pauses, and then returns to
 * the queue.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.Command;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.Queue;

import java.io.IOException;

public class AsyncCommandWorker  extends BaseThread
{
	private static Queue m_async_commands;

	private static CommonServices m_cs;

    private int  oneMin = 60 * 1000;
	/**
	 * 5 * 60 * 1000 = 300000 ms, so the thread waits five minutes after any failure.
	 */
	private int  ErrorSleep = 5*oneMin;

    public AsyncCommandWorker(CommonServices i_cs)
    {
        super( "AsyncCommandWorker" );

		try
		{
			m_cs = i_cs;
			// A fresh queue is assigned on each construction, and any commands still held by the
			// previous queue are no longer reachable.
			m_async_commands = new Queue();
			setPriority(Thread.MIN_PRIORITY);
			// As a daemon at minimum priority, this thread does not keep the JVM alive and yields
			// to the scheduler's own threads.
			setDaemon(true);
		}
		catch (Exception e)
        {
            m_cs.log(e);
        }
    }

	//----------------------------------------------------------------------------------------------
	// add Command to worker queue
	//----------------------------------------------------------------------------------------------
	public static void addToQueue(Command cmd) throws TransformerException
	{
		try
		{
			m_async_commands.put(cmd);
		}
		catch (IOException ie)
		{
    		throw new TransformerException( "ErrorMessages",
				ErrorMessages.m_ERROR_ADDING_TO_ASNCCMD_QUEUE);
		}
	}

    //----------------------------------------------------------------------------------------------
    //  BaseThread commands...
    //----------------------------------------------------------------------------------------------
	public void run()
	{
		Command obj;
	
        // The logging context is set up once, inside the worker thread itself, before the endless
        // loop starts.
        ServiceLoggingContext.startThread(m_cs.getConfig(), OriginatorType.EVENT_SERVICE);
		while( true )
		{
			try
			{
				m_cs.logDebugScheduler("AsyncCommandWorker in run()");
				obj = (Command)m_async_commands.get();
				m_cs.logDebugScheduler("AsyncCommandWorker received the following command to be executed:" + obj.getClass().getName());
				obj.execute(m_cs);
			}
			catch (Exception e)
			{
				m_cs.log(e);
				// This pause also follows a failed execute, so one failing command delays every
				// command queued behind it by ErrorSleep.
				SimpleUtility.safeSleep( ErrorSleep );
			}
		}
	}
}
