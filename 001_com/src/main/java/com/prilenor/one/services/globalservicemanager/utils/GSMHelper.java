package com.prilenor.one.services.globalservicemanager.utils;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.LSMContentUpdate;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;

/**
 * A static helper class to retrieve and dump service lists.
 */
public class GSMHelper
{
	/**
	 * Returns list of ServiceRegInfo associated with the input GSMs NetAddress.
	 * The input GSM is not necessarily the one associated with this host,
	 * but could be another GSM in a different domain.
	 *
	 * @param anInputGsmAddress	of the GSM to query
	 * @return	list of regInfo associated with the input GSM
	 */
	public static ServiceRegInfo[] getServiceList(NetAddress anInputGsmAddress)
		throws ConnectionException, BaseException, GSMException
	{
		// Get proxy object for remote GSM.
		ClientFactory gsmClientFactory = ClientFactory.connect(anInputGsmAddress);
		// A new client connection is opened on every call.
		GlobalServiceManager remoteGSM = gsmClientFactory.getGSM();
		return getServiceList(remoteGSM);
	}

	/**
	 * Returns list of ServiceRegInfo by queries input GlobalServiceManager.
	 * The input GlobalServiceManager is not necessarily the one associated with
	 * this host, but could be another GlobalServiceManager in a different domain.
	 *
	 * @param aGlobalServiceManager	The GlobalServiceManger to query.
	 * @return	list of regInfo associated with the input GlobalServiceManager
	 */
	public static ServiceRegInfo[] getServiceList(GlobalServiceManager aGlobalServiceManager)
		throws BaseException, GSMException
	{
		// Empty list is default.
		long clientRegOrdinal = 0;
		// EMPTY_LIST is returned when the update or its regInfo is null, so callers never get null
		// here.
		ServiceRegInfo[] regInfo = ServiceRegInfo.EMPTY_LIST;

		// Fetch list of ServiceRegInfo from remote GSM.
		LSMContentUpdate contentUpdate = aGlobalServiceManager.getGSMUpdate(clientRegOrdinal);
		if (contentUpdate != null)
			if (contentUpdate.regInfo != null)
				regInfo = contentUpdate.regInfo;

		return regInfo;
	}

	/**
	 * Returns list of service names from input ServiceRegInfo list.
	 *
	 * @param aServiceRegInfo	The ServiceRegInfo list (typically from GSM).
	 * @return	array of service names
	 */
	public static String[] getNameList(ServiceRegInfo[] aServiceRegInfo)
		throws BaseException
	{
		// Null or empty input returns the shared empty list rather than a new array.
		String[] names = SimpleUtility.EMPTY_STRING_LIST;

		if ((aServiceRegInfo != null) && (aServiceRegInfo.length > 0))
		{
			names = new String[aServiceRegInfo.length];
			for (int i = 0; i < aServiceRegInfo.length; i++)
			{
				// Each name joins the file hierarchy and the resource name with "/", or is the
				// resource name alone when the hierarchy equals null. For example, hierarchy "a/b"
				// and resource "svc" give "a/b/svc".
				FederatedName fedName = aServiceRegInfo[i].mInfo.getFederatedName();
				if (SimpleUtility.equals(fedName.getFileHierarchy(), null))
				{
					names[i] = fedName.getResourceName();
				}
				else
				{
					names[i] = new StringBuffer().
								append(fedName.getFileHierarchy()).append("/").
								append(fedName.getResourceName()).toString();
				}
			}
		}

		return names;
	}

	/**
	 * Returns list of service information from input ServiceRegInfo list.
	 *
	 * @param aServiceRegInfo	The ServiceRegInfo list (typically from GSM).
	 * @param aPrintPulseOpt	BusinessServiceProxy pulse indicator
	 * @param aPrintPropsOpt	service property list indicator
	 * @return	detailed service information for output
	 */
	public static String dumpServiceList(
		ServiceRegInfo[] aServiceRegInfo,
		boolean aPrintPulseOpt,
		boolean aPrintPropsOpt
	) throws BaseException
	{
		// Null or empty input returns an empty string.
		String names = "";
		if ((aServiceRegInfo != null) && (aServiceRegInfo.length > 0))
		{
			// 4000 is only the starting capacity, and the buffer grows as needed.
			StringBuffer buffer = new StringBuffer(4000);
			for (int i = 0; i < aServiceRegInfo.length; i++)
			{
				ServiceRegInfo regInfo = aServiceRegInfo[i];

				// Print service separator and count
				buffer.append("Service ").append(i+1).append("\n");

				// Print the name
				buffer.append("Service Name : ").
					append(regInfo.mInfo.getFederatedName().toString()).
					append("\n");

				// Print the resource type name
				buffer.append("Service Type : ").
					append(ReflectiveUuidCache.getSafeVariableName(
						regInfo.mInfo.getFederatedName().getResourceTypeId())).
					append("\n");

				// Print the pulse if required.
				if (aPrintPulseOpt)
				{
					// Each service's proxy is asked through isValid whether it is alive.
					buffer.append("Pulse        : ").
						append(regInfo.mBusinessServiceProxy.isValid() ? "alive" : "dead").
						append("\n");
				}

				// Print the property list if required.
				if (aPrintPropsOpt)
				{
					if ((regInfo.mProps != null) && (regInfo.mProps.length > 0))
					{
						buffer.append("Service Property List contains ").
							append(regInfo.mProps.length).append(" elements.\n");

						for (int j = 0; j < regInfo.mProps.length; j++)
						{
							// Properties are appended one after another with no separator, so
							// their layout comes from each property's toString.
							buffer.append(regInfo.mProps[j]);
						}
					}
					else
					{
						buffer.append("Service Property List is empty.\n");
					}
				}
				buffer.append("\n");
			}

			names = buffer.toString();
		}

		return names;
	}
}
