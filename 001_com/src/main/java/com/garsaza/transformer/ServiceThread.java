/*
 * Runs one service agent implementation, created by reflection from a class name, on its own
 * thread. createAgentImplObject must run first: preStart, init and run each do nothing while the
 * agent is null. Exceptions from every step are printed and not rethrown.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.net.BindException;

class ServiceThread extends BaseThread
	{
	private String m_classname;
	private String m_servername;
	private ServiceAgentImpl m_server;
	
	ServiceThread(String classname, String servername)
		{	
		super(servername);
		m_classname = classname;
		m_servername = servername;
		m_server = null;
		}

	public void createAgentImplObject()
		{
		Class   objtype;
		try
			{
			// The class needs a public no-arg constructor; any failure is printed and leaves
			// m_server null.
			objtype = Class.forName(m_classname);
			try
				{
				m_server = (ServiceAgentImpl)objtype.newInstance();
				}
			catch(ClassCastException cce)
				{
				System.out.println("Could not cast "+objtype+" to ServiceAgentImpl");
				throw cce;
				}
			}
		catch (Exception e)
			{
			e.printStackTrace();
			/* nowhere to go with this */
			}			
		}
	
	public void preStart()
		{
		// Only agents that implement ServiceAgentPreStart get this extra step.
		if( (m_server != null) && (m_server instanceof ServiceAgentPreStart) )
			{
			try
				{
				((ServiceAgentPreStart) m_server).preStart();
				}
			catch (Exception e)
				{
				e.printStackTrace();	
				}
			}
		}
	
	public void init()
		{
		if(m_server != null)
			{
			try
				{
				m_server.init(m_servername);
				}
			catch (Exception e)
				{
				e.printStackTrace();
				}
			}	
		}
		
	public void run()
		{
		if(m_server != null)
			{
			// The logging context is set up with the agent's config before its run starts.
			ServiceLoggingContext.startThread(m_server.getSAConfig(), null);
		
			try
				{
				m_server.run();
				}
			catch (BindException e)
				{
				// A bind failure is reported with the port from the agent's config.
				String errmsg = "Port in use --> " + m_server.getSAConfig().getPort();
				System.out.println(errmsg);
				e.printStackTrace();
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}
			}
		}

	public ServiceAgentImpl getAgent(){ return m_server; }
	}
