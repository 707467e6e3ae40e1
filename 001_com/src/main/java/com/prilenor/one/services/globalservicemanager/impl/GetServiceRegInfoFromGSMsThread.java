package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMFactory;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

/**
 * This thread gets the service registration information from the other GSMs
 * running in the system.
 * 
 */
public class GetServiceRegInfoFromGSMsThread extends BaseThread
{

	private static Log log = Log.getLog(GetServiceRegInfoFromGSMsThread.class);

	private NameSpace m_nameSpace = null;

	private GlobalServiceManagerImpl m_gsm = null;

	private NetAddress[] m_gsmLocations = null;

	/**
	 * Constructor for this thread which will start up
	 * 
	 * @param gsms NetAddress of the other GSMs running in the system
	 * @param name namespace object
	 * @param gsm this GSMs instance
	 */
	public GetServiceRegInfoFromGSMsThread(NetAddress[] gsms, NameSpace name,
			GlobalServiceManagerImpl gsm)
	{
		super("GetServiceRegInfoFromGSMsThread");
		m_nameSpace = name;
		m_gsm = gsm;
		m_gsmLocations = gsms;
	}

	/*
	 * @See java.lang.Runnable
	 */
	public void run()
	{
		/* set up the service context */
		ServiceLoggingContext.startThread(GlobalServiceManagerImpl.getGSM(),
				OriginatorType.GSM);
		String logMsg = null;
		GlobalServiceManager remoteGSM = null;
		LSMContentUpdate lsmContentUpdate = null;
		// A null or empty location list means there is nothing to fetch; the final completion
		// message is not logged in this case.
		if (m_gsmLocations == null || m_gsmLocations.length == 0)
		{
			log.info("No other GSMs that are up & running in the system!");
			return;
		}

		int numRemoteGSMs = m_gsmLocations.length;

		log.info("Retrieving service registration info from "
				+ numRemoteGSMs + " other remote GSMs.");
		// A GSM that cannot be reached yields null and is skipped, and a BaseException from a
		// GSM is logged, so the remaining GSMs are still queried.
		for (int i = 0; i < numRemoteGSMs; i++)
		{
			try
			{
				if (m_gsmLocations[i] != null)
				{
					remoteGSM = connectToGSM(m_gsmLocations[i]);
					if (remoteGSM != null)
					{
						log.info("Connected to the GSM at "
								+ m_gsmLocations[i].getHostName());
						/*
						 * get the complete registration info. since the version
						 * is not supplied in the method call!
						 */
						lsmContentUpdate = remoteGSM.getGSMUpdate(0L);
						log.info("Service regInfo retrieved from "
								+ m_gsmLocations[i].getHostName());
						retrieveServiceRegInfoFromRemoteGSMs(lsmContentUpdate);
					}
				}
				else
				{
					log.error("GSM location cannot be null!");
				}
			}
			catch (BaseException be)
			{
				logMsg = "BaseException occured in "
						+ "GetServiceRegInfoFromGSMsThread:::Run!\n"
						+ be.getMessage();
				log.error(logMsg, be);
			}
		}

		log.info("Registration info retrieval done....");

	} // end run()

	/**
	 * Adds the service registration information received from a remote GSM
	 * to the namespace
	 * 
	 * @param lsmContentUpdate the update retrieved from the remote GSM
	 */
	public void retrieveServiceRegInfoFromRemoteGSMs(
			LSMContentUpdate lsmContentUpdate) throws BaseException
	{
		// Nothing to add when the remote GSM returned no update.
		if (lsmContentUpdate == null)
		{
			return;
		}

		// regInfo and each of its entries are assumed non-null; an empty array adds nothing but
		// still sets and clears the remote flag.
		ServiceRegInfo servicesInfoArr[] = lsmContentUpdate.regInfo;
		ServiceRegInfo serviceInfo = null;
		int size = servicesInfoArr.length;
		log
				.info("Number of services registered with the the other GSM is "
						+ size);
		/* set the remote GSM flag */
		m_nameSpace.setRemoteGSM();
		/* add the service info. to the hashtables */
		for (int i = 0; i < size; i++)
		{
			serviceInfo = servicesInfoArr[i];
			serviceInfo.mInfo.getFederatedName();
			String logMsg = null;
			try
			{
				// A service that fails to be added is logged and skipped, so the rest of the
				// update is still applied.
				m_nameSpace.addToNameSpace(serviceInfo, null, false);
				log.info("Service added: " + serviceInfo.mInfo.getName());
			}
			catch (BaseException ex)
			{
				logMsg = "GetServiceRegInfoFromGSMsThread: service from "
						+ "remote GSM could not be added to the namespace!\n"
						+ "Service -- " + serviceInfo.mInfo.getFederatedName().toString();
				log.error(logMsg, ex);
			}
		}
		/* remove the remote GSM flag */
		m_nameSpace.resetRemoteGSM();
	} // end retrieveServiceRegInfoFromRemoteGSMs()

	/**
	 * Returns null instead of throwing when the remote GSM cannot be reached (GSMException); other
	 * BaseExceptions reach the caller.
	 */
	private GlobalServiceManager connectToGSM(NetAddress netAddress)
			throws GSMException, BaseException
	{
		GlobalServiceManager remoteGSM = null;

		/* if one of the GSMs is not alive exception will be thrown */
		try
		{
			remoteGSM = GSMFactory.getInstance().getGSM(netAddress);
		}
		catch (GSMException ge)
		{
			log.warn("GSM at " + netAddress.getHostName()
					+ " may not be running!");
		}

		return remoteGSM;
	} // end connectToGSM

}
