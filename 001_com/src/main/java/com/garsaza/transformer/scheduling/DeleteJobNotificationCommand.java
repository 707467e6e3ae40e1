/*
 * Deletes the job notifications listed in a ResultList through JobNotificationStorage. The list
 * comes from the constructor, from the setter or from unmarshal, where it travels as a single
 * transferable. A missing list fails before any storage is opened. The result of execute is always
 * null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.JobNotificationStorage;
import com.garsaza.transformer.utils.ResultList;

import java.io.File;

/**
 * Command to delete Job notifications
 */
public class DeleteJobNotificationCommand extends SchedulerCommand
{

	//list of notifications to be deleted
	private ResultList delJobNotifications = null;

	public DeleteJobNotificationCommand()
	{
	}

	public DeleteJobNotificationCommand(ResultList notificationsToBeDeleted) {
		delJobNotifications = notificationsToBeDeleted;
	}

	public void setDelJobNotifications(ResultList delJobNotifications) {
		this.delJobNotifications = delJobNotifications;
	}

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		// Only a null list is rejected here. An empty list is passed on to the storage.
		if (delJobNotifications == null)
			throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_NULL_SCHED_JOB_QUEUE);

		JobNotificationStorage pstore = new JobNotificationStorage((DBConfig)p_cs.getConfig());
		// Storage failures propagate to the caller as TransformerException, as
		// deleteJobNotifications declares.
		pstore.deleteJobNotifications(delJobNotifications);

		return null;
	}

	/**
	 * Returns null, because deleting needs the configuration from CommonServices.
	 */
	public Transferable execute() throws TransformerException
	{
		return null;
	}

	//Marshalling
	public void marshal(TRCP rcp) throws Exception
	{
		super.marshal(rcp);
		rcp.sendTransferable(delJobNotifications);
	}

	//UnMarshalling
	public void unmarshal(TRCP rcp, File cacheDir) throws Exception
	{
		super.unmarshal(rcp,cacheDir);
		delJobNotifications = (ResultList)rcp.receiveTransferable(cacheDir);
	}
} // End DeleteJobNotificationCommand.java
