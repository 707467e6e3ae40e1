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
 * This thread registers the service registration information of this GSM's
 * services with the other remotely running GSM services
 */
public class RegisterWithRemoteGSMThread extends BaseThread {

	private static Log log = Log.getLog(RegisterWithRemoteGSMThread.class);

	private NetAddress[] m_gsmLocations = null;

	private ServiceRegInfo[] m_serviceInfo = null;

	private ServiceRegInfo m_lsm = null;

	/**
	 * Constructs the thread
	 * @param serviceInfo The service registration infor of this GSM's services
	 * @param lsm the LSM of this GSM from which the request came
	 * @param gsms NetAddress of the other remotely running GSMs
	 * @param gsm this GSM instance
	 */
	public RegisterWithRemoteGSMThread(ServiceRegInfo[] serviceInfo,
			ServiceRegInfo lsm, NetAddress[] gsms, GlobalServiceManagerImpl gsm) {
		super("RegisterWithRemoteGSMThread");
		m_serviceInfo = serviceInfo;
		m_lsm = lsm;
		m_gsmLocations = gsms;
	}

	/**
	 * Registers this GSM's services to the other remote GSMs
	 */
	public void run() {
		/* set up the service context */
		ServiceLoggingContext.startThread(
				GlobalServiceManagerImpl.getGSM(), OriginatorType.GSM);
		String logMsg = null;
		GlobalServiceManager remoteGSM = null;
		// Nothing to register when no remote GSM locations are given.
		if (m_gsmLocations == null || m_gsmLocations.length == 0) {
			log.info("No other GSMs that are installed in the system!");
			return;
		}

		int numRemoteGSMs = m_gsmLocations.length;

		try {
			// m_lsm must be non-null; it is read before any GSM is contacted.
			log
					.info("Registering services with other remote GSMs, the request came "
							+ "from the LSM of this GSM: " + m_lsm.mInfo.getName());
			// Unreachable GSMs are skipped, but a BaseException from any GSM, including from
			// addRemote, stops registration with the remaining ones.
			for (int i = 0; i < numRemoteGSMs; i++) {
				if (m_gsmLocations[i] != null) {
					remoteGSM = connectToGSM(m_gsmLocations[i]);
					if (remoteGSM != null) {
						log.info("Connected to GSM "
								+ m_gsmLocations[i].getHostName()
								+ " to register my services with it");

						// All of this GSM's services go in one call together with the requesting
						// LSM; m_serviceInfo must be non-null for the log line below.
						remoteGSM.getDeployInterface().addRemote(m_serviceInfo,
								m_lsm);
						log.info("Registered " + m_serviceInfo.length
								+ " services with the remote GSM: "
								+ remoteGSM.getName());

					}
				} else {
					log.error("GSM location is null!");
				}
			}
		} catch (BaseException be) {
			logMsg = "BaseException occured in RegisterWithRemoteGSMThread::run()!\n"
					+ be.getMessage();
			log.error(logMsg, be);
		}

	} // end run()

	/**
	 * Obtains a handlle to the remote GSM
	 * @param gsm the remote gsm to whom the service information has to be 
	 * registered to
	 * @return GlobalServiceManager remote GSM interface
	 * @throws GSMException
	 * @throws BaseException
	 */
	private GlobalServiceManager connectToGSM(NetAddress gsm)
			throws GSMException, BaseException {
		// Returns null on GSMException so the caller can skip that GSM; the caller never passes a
		// null address.
		GlobalServiceManager remoteGSM = null;
		/* if one of the GSMs is not alive exception will be thrown */
		try {
			remoteGSM = GSMFactory.getInstance().getGSM(gsm);
		} catch (GSMException ge) {
			log.warn("GSM at " + gsm.getHostName() + "  may not be running!");
		}
		return remoteGSM;
	} // end connectToGSM

} // end class RegisterWithRemoteGSMThread
