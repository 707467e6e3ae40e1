package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.ExpiredLicenseKeyException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMFactory;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.StringParser;

/**
 * <p>
 * This Class is the polling thread used by the Lsm. Initially this object is
 * instantiated with appropriate reasources and an initial timestamp.
 * </p>
 */

public class Polling extends BaseThread
{
	private static Log log = Log.getLog(Polling.class);
	/**
	 * <p>
	 * When the Polling thread was started, this is a reference
	 * to the Local ServiceManager that is running it.
	 * </p>
	 */
	private LocalServiceManagerImpl	mLSM;

	/**
	 * <p>
	 * <code>mInterval</code> is the polling interval in seconds, kept
	 * between 30 seconds and one day.
	 * </p>
	 */
	private int mInterval;

	/**
	 * <p>
	 * Time stamp used during thread polling. This will hold a value until
	 * it is retrieved from <CODE>getGSMUpdate</CODE>
	 * </p>
	 */
	private long mTimeStamp;

	/**
	 * <p>
	 * Object used to store the time interval in milliseconds until the
	 * next polling process.  It is calculated from the interval.
	 * </p>
	 */
	private int mSleepTime;

	/**
	 * <p>
	 * Namespace is the local services tree for this LSM.
	 * </p>
	 */
	private NameSpace mNameSpace;

	/**
	 * <p>
	 * Used for grabbing the proper GSM on a reconnect.
	 * </p>
	 */
	private NetAddress netAddress;

	/**
	 * <p>
	 * The GlobalServiceManager that is used to poll for relevant information.
	 * </p>
	 */
	private GlobalServiceManager	mGsm;

	/**
	 * <p>
	 * Constructor for the Polling Thread.
	 * </p>
	 *
	 * @param <code>LocalServiceManagerImpl</code> lsm The LSM running this thread.
	 * @param <code>GlobalServiceManager<code> GSM GSM the polling Thread will call
	 * @param <code>NameSpace</code> namespace A reference to the namespace where all the information is held.
	 * @param <code>NetAddress</code> polledFromNetAddress The address used to reconnect to the GSM.
	 * @param <code>Integer</code> interval the polling interval in seconds
	 */
	public Polling( LocalServiceManagerImpl lsm, GlobalServiceManager gsm, NameSpace namespace,
					NetAddress polledFromNetAddress, int interval )
	{
		// mTimeStamp starts at 0 for the first request to the GSM.
		super( "Polling" );
		mGsm = gsm;
		mTimeStamp = 0;
		mNameSpace = namespace;
		netAddress = polledFromNetAddress;

		// Making local copy of reference for the threads.
		mLSM = lsm;

		// Clamp the interval between 30 seconds and one day.
		if( interval < 30 )
			mInterval = 30;

		else
			if( interval > 86400 )
				mInterval = 86400;

			else
				mInterval = interval;

		// Translation done from the mInterval to calculating the
		// polling sleep time.
		mSleepTime = mInterval * 1000;
	}

	public void run()
	{
		// Sets up this thread's logging context before anything is logged.
		ServiceLoggingContext.startThread(mLSM, OriginatorType.LSM);

		// Sleep comes first, so the first poll runs one interval after start. Only BaseException
		// is caught here; any other exception ends the thread.
		while( true )
		{
			try
			{
				SimpleUtility.safeSleep( mSleepTime );

				// This method will return the updated services.
				getGSMUpdate(true);

			}
			catch( BaseException bex )
			{
				String errTxt = new StringBuffer()
					.append("A GSMException has been thrown!\n")
					.append(bex.getLocalizedMessage())
					.toString();

				log.error(errTxt, bex);
			}
		}
	}


	/**
	* This method will grab the GSMUpdate Object and find the
	* pertinent information to update the namespace with remote
	* services.
	*/
	public void getGSMUpdate(boolean reconnect) throws BaseException
	{
		LSMContentUpdate lsmUpdate = null;

		if( mGsm == null )
		{
			try
			{
				// Without reconnect, a missing GSM means no poll. With it, connectToGSM blocks
				// until a GSM is obtained.
				if (!reconnect)
				{
					return;
				}
				connectToGSM();
			}
			catch( InterruptedException ie )
			{
				log.error("InterruptedException occured on Polling Thread!\n", ie);
			}
		}

		try
		{
			lsmUpdate = mGsm.getGSMUpdate( mTimeStamp );
		}
		catch( ExpiredLicenseKeyException el )
		{
			log.fatal("Polling has detected an Expired System License!\n");
			// lsmUpdate stays null, so nothing from this poll is processed.
			mLSM.expiredLicenseSystemShutdown();
		}
		catch( ConnectionException  ce )
		{
			try
			{
				// After a connection failure the poll is not repeated. The next update waits for
				// the next cycle.
				if (reconnect)
				{
					connectToGSM();
				}
			}
			catch( InterruptedException ie )
			{
				log.error("InterruptedException occured on Polling Thread!\n", ie);
			}
		}

		try
		{
			if( lsmUpdate != null )
			{
				// Set the timestamp to the new GSMUpdate's
				// timestamp.
				mTimeStamp = lsmUpdate.time;
				// Content runs first, so nodes named in the content data exist with their IDs
				// before registrations are placed.
				processContentUpdate( lsmUpdate );
				processRegInfoUpdate( lsmUpdate );
			}
		}
		catch( Exception err )
		{
			// Log the messge received when the exception was caught.
			log.error("Received Exception in Polling! - " + err.getClass().getName(), err);
		}
	}


	/**
	* This method will process the ContentUpdate object that comes
   * from the polling of the Content tree of the GSM.
	*/
	private void processContentUpdate( LSMContentUpdate newUpdate ) throws BaseException
	{
		if( newUpdate.data != null )
		{
			int size = newUpdate.data.length;

			Node targetNode = null;

			for( int i = 0; i < size; i++ )
			{
				// Lookup order: by domain ID, then by full path, and only then by creating the
				// nodes.
				targetNode = mNameSpace.getIterator().findDomainID(newUpdate.data[i].mDomainID);

				if(targetNode == null)
				{
					targetNode = mNameSpace.getIterator().findDomainName(newUpdate.data[i].mDomainName);
					if(targetNode == null)
					{
						targetNode = updateNameSpace( newUpdate, i );
					}
				}

				if(targetNode == null)
				{
					throw new GSMException( "globalservicemanager", "GSM_CouldNotCreateANode" );
				}

				Content targetContent = targetNode.getNodeContext().getContent();
				// Replaces the node's content and stamps it with the update time.
				targetContent.setNewMap(newUpdate.data[i].mNameValueHash);
				targetContent.setTimeStamp( newUpdate.time );

				// Now to add the DomainID to the target Node, before I can do that I have to
				// know the domain ID!!!
				mNameSpace.getIterator().addDomainID(newUpdate.data[i].mDomainID, targetNode);
				targetNode.mDomainID = newUpdate.data[i].mDomainID;

				// Rebuilt so the node's federated name carries the new ID.
				FederatedNameImpl temp = new FederatedNameImpl(
					targetNode.mDomainID,
					Domain.type,
					Domain.default_version,
					StringParser.parseVirtualFolder(targetNode.mPathName),
					"",
					StringParser.parseResourceName(targetNode.mPathName));
				targetNode.info.setFederatedName(temp);
			}
		}
	}

	/**
	* This method will process the RegistrationInfo object to add
	* new reference information for services.
	*/
	private void processRegInfoUpdate( LSMContentUpdate newUpdate )
	{
		if( newUpdate.regInfo != null )
		{
			int size = newUpdate.regInfo.length;

			for( int i = 0; i < size; i++ )
			{
				ServiceRegInfo tempReg = newUpdate.regInfo[i];
				Uuid serviceID = tempReg.mInfo.getFederatedName().getResourceInstance();
				Service targetService = mNameSpace.getIterator().findService(serviceID);

				if( targetService == null )
				{
					// If the NameSpace does not contain the Service, then we want to
					// add the service to the appropriate Node.  We log any generated exceptions.
					try
					{
						// Added as non-local with no reference, so locality depends on the XML
						// file ID. A failure is logged per entry and does not stop the rest of the
						// loop.
						mNameSpace.addToNameSpace(
							newUpdate.regInfo[i],
							null,
							false);
					}
					catch( BaseException bex )
					{
						String errTxt = new StringBuffer()
							.append("Polling: Remote service could not be added to the namespace!\n")
							.append("Service -- ")
							.append(newUpdate.regInfo[i].mInfo.getFederatedName().toString())
							.toString();

						log.error(errTxt, bex);
					}
				}
			}
		}
	}

	private void connectToGSM() throws InterruptedException
	{
		boolean bConnected = false;
		GSMFactory factory = null;

		// Retries every 30 seconds until getGSM succeeds, and only GSMException is retried. An
		// interrupt during the sleep leaves this method and propagates to the caller.
		while( bConnected == false )
		{
			factory = GSMFactory.getInstance();
			try
			{
				mGsm = factory.getGSM(netAddress);
				// The LSM is told about the new GSM before GSMUPInitialize runs.
				mLSM.updateGSM( mGsm );
				bConnected = true;
				log.warn("GSM UP!");
				mLSM.GSMUPInitialize();
			}
			catch( GSMException ex )
			{
				log.error("Polling: A Connection to the GSM could not be established!\n", ex);

				// Thread will Sleep for 30 seconds and then try to establish
				// a connection with the GSM again.
				Thread.sleep( 30000 );
			}
		}
	}

	/**
	* This method will construct a new Node as well as add that to the existing
	* namespace.  Make sure the namespace has a node added at the end.
	*/
	private Node updateNameSpace( LSMContentUpdate updates, int i ) throws GSMException, BaseException
	{
		FederatedNameImpl 	name = null;
		String[] 	hierarchy = null;
		Node node = null;

		// Creating a federated name and setting the DomainHierarchy
		// from the update's domain name.
		name = new FederatedNameImpl();
		name.setDomainHierarchy(updates.data[i].mDomainName);

		// Recursively traversing the nodetree to find the deepest
		// existing node of the hierarchy.
		hierarchy = name.getDomainHierarchyList();
		// Finds the deepest existing node for the hierarchy, then creates the missing tail. With
		// null registration info no service is attached, and the deepest node is returned.
		node = mNameSpace.lookForNode(
			mNameSpace.getRootNode(),
			hierarchy,
			0);
		node = mNameSpace.addNodes(hierarchy, node, null);

		// Return that node back to the caller.
		return node;
	}

}
