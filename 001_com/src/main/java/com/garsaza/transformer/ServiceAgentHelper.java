/*
 * Starts a standalone service agent inside a server process. startServiceAgent reads the server
 * XML config, sets up logging, records the agent name, starts a helper thread and then runs
 * Server.main on the calling thread. The helper polls every 500 ms until the server reports it is
 * initialized, then calls init and run on the agent. It then ends the JVM with status 0, or -1
 * after printing any exception.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.config.impl.XMLConfigReader;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;

public class ServiceAgentHelper extends BaseThread
{
	protected ServiceAgentImpl m_agent;
	protected String[] m_args;

	public static void startServiceAgent(String agentName, ServiceAgentImpl agent, String[] args, OriginatorType originatorType)
	{
		XMLConfigReader xcr = new XMLConfigReader(SuperServerImpl.getXMLFilePath());
		ServerConfig sc = new ServerConfig(xcr);

		Server.initializeLog4j(sc, originatorType, true);
		Server.STANDALONE_SERVICEAGENT = agentName;

		// Properties are applied before the helper thread exists, so init sees them.
		agent.setProperties(args);
		ServiceAgentHelper sah = new ServiceAgentHelper(agent, args);
		// Only ServiceBrokerImpl agents increment the server's service count, and they do so
		// before the helper starts.
		if (agent instanceof ServiceBrokerImpl) {
			Server.incrementServiceCount();
		}
		sah.start();

		Thread.currentThread();
		// The helper waits on systemInitialized in any case, so correctness does not depend on
		// this yield.
		Thread.yield();
		Server.main(new String[] { SuperServerImpl.getXMLFilePath() });
	}

	public ServiceAgentHelper(ServiceAgentImpl service_agent, String[] args)
	{
		m_agent = service_agent;
		m_args = args;
		setName("Service Agent Helper");
	}

	public void run() {
		while (!Server.systemInitialized()) {
			SimpleUtility.safeSleep(500L);
		}

		System.out.println("Starting Service Agent code.");
		try
		{
			m_agent.init(null);

			m_agent.run();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println(e.getClass().getName() + " : " + e.getMessage());
			// Any exception from init or run ends the whole JVM, not just this thread.
			System.exit(-1);
		}
		System.exit(0);
	}
}
