/*
 * Runs in the background at minimum priority and submits a MatchEngine to a multi-type server
 * agent once the server reports that it has started. It tries up to five times and waits 30
 * seconds before each try. It stops at the first try where the connection and the submit both
 * succeed.
 */
package com.garsaza.transformer.subscription;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;

public class SubscriptionMatchThread extends BaseThread
{
	MultiTypeServerConfig m_config;
	CommonServices m_cs;

	private static final long m_SLEEP_TIME = 50000L;  

	public SubscriptionMatchThread (MultiTypeServerConfig config)
	{
		super("SubscriptionMatchThread");
	  	m_config = config;

	}

	public void run ()
	{
		ServiceLoggingContext.startThread(m_config,OriginatorType.EVENT_SERVICE);
	  	setPriority(Thread.MIN_PRIORITY);

		MultiTypeServerAgent mtsa = null;
		boolean bConnected = false;

		// For example, if the system never starts, the checks run after 30, 60, 90, 120 and 150
		// seconds, and then the thread ends without any message.
		for (int nX = 0; !bConnected && nX < 5; nX++)
		{
			try
			{
				// wait for things to get set up before trying to connect
				SimpleUtility.safeSleep(30000L);  // half a min

				if (Server.hasSystemStarted())
				{
					// An agent connected on an earlier try is kept, so a try that failed at submit
					// retries without connecting again.
					if (mtsa == null)
						mtsa = (MultiTypeServerAgent)((MultiTypeServerInstance)m_config.getInstance()).connect(m_config);
					if (mtsa != null)
					{
						mtsa.submit(new MatchEngine());
						System.out.println("SubscriptionMatchThread started....");
						bConnected = true;
					}
				}
				
			}
			catch (Exception e)
			{
				// Any failure is printed and the loop moves on to the next try.
				e.printStackTrace();
			} 
		}

	}


} /* end of SubscriptionMatchThread */
