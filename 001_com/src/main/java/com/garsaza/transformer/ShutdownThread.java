/*
 * Runs a daemon thread that watches console input for a shutdown request. Any line containing
 * shutdown, in any letter case, stops the service agent with its config and exits the process with
 * status 0.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

class ShutdownThread extends BaseThread
{

    private ServiceAgentImpl m_service_agent;
    
    ShutdownThread( ServiceAgentImpl        sa )
    {
        super( "ShutdownThread" );      

        // As a daemon, it does not keep the JVM alive once the other threads end.
        setDaemon( true );

        m_service_agent = sa;
    }

    public void run()
    {
        try
        {
			ServiceLoggingContext.startThread( m_service_agent.getSAConfig(), null );

            while ( true )
            {
                String        command = SuperServerImpl.readLine();

                // End of input ends the loop and the thread, and the agent keeps running.
                if ( command == null )
                {
                    System.out.println("warning: unexpected end-of-file reading stdin.");
                    break;
				}
                else if ( command.toLowerCase().indexOf( "shutdown" ) >= 0 )
                {
                    System.out.println("Shutdown immediate requested.");
                    
                    m_service_agent.stop( m_service_agent.getSAConfig() );
                    System.exit( 0 );
                } 
				else
				{
					System.out.println ( "Unrecognized command: " + command );
				}
            }
        } 
		catch (Exception exception)
		{
            exception.printStackTrace();
        }
	}
}
