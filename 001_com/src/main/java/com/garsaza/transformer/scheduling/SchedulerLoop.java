/*
 * Scheduler command that, when executed with common services, starts a CoordinatorThread and an
 * AsyncCommandWorker on those services and returns null without waiting for either.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class SchedulerLoop  extends SchedulerCommand
{
	@SuppressWarnings("unused")
	private long            m_SLEEP_TIME;

	/**
	 * Each call starts two new threads, so executing twice runs two of each.
	 */
	public Transferable execute(CommonServices cs) throws TransformerException 
	{
		CoordinatorThread cw = new CoordinatorThread(cs);
		cw.start();
		AsyncCommandWorker awc = new AsyncCommandWorker(cs);// cmd thread
		awc.start();
		return null;

	}

	public Transferable execute() throws TransformerException 
	{
		return null;
	}

	public void marshal(TRCP p) throws Exception
	{
		super.marshal(p);
	}

	public void unmarshal(TRCP p, File f) throws Exception
	{
		super.unmarshal(p, f);
	}

}
