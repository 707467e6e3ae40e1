/*
 * Lets a client choose which service agent a ServiceBroker uses for a given command class, by
 * editing a map held on the broker's client thread. When executed, it removes any entry keyed by
 * the service type's command class. If an agent instance was supplied, it then puts that instance
 * under the same key. With no agent it only clears the override. A main method submits pings
 * through a broker before, during and after such an override.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

public class SetServiceAgentInstanceCommand extends ServiceBrokerCommand
{
	private ServiceAgentInstance   m_service_agent;
	private ServiceType            m_service_type;

	SetServiceAgentInstanceCommand()
	{
	}

	public SetServiceAgentInstanceCommand( ServiceAgentInstance    sai,
										   					ServiceType     st )
	{
		refresh( sai, st );
	}
    
    /**
     * Replaces both values so one instance can be resent; either may be null, with the effects
     * shown in execute.
     */
    public void refresh( ServiceAgentInstance    sai,
        								ServiceType     st )
    {
		m_service_agent = sai;
        m_service_type = st;
    }

    public Transferable execute( CommonServices    services )
            									throws TransformerException
    {
		// Without a service type there is no key to act on, so the map is left untouched.
		if ( m_service_type == null ) return( null );  

		// The cast requires execution on an SBClientThread; on any other thread it throws
		// ClassCastException.
		SBClientThread    sbct = ( SBClientThread )Thread.currentThread();

		// User wants to delete all references
		sbct.m_hashtable.remove ( m_service_type.getCommandClass() );

		// A null agent here means the entry was just removed and nothing replaces it, which is how
		// a caller clears the override.
		if ( m_service_agent == null ) return( null );  
		
		// User wants to set Service Agent to user supplied value
		sbct.m_hashtable.put( m_service_type.getCommandClass(), m_service_agent );
		
		return( null );
    }

	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        // The agent goes first and then the type; unmarshal casts them back in this order, so
        // swapping either side breaks the casts.
        trcp.sendTransferable ( m_service_agent );
        trcp.sendTransferable ( m_service_type );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );
        m_service_agent = 
		        ( ServiceAgentInstance )trcp.receiveTransferable( file );
        m_service_type = ( ServiceType )trcp.receiveTransferable( file );
    }

    // print methods
	public void print( int level )
	{
		super.print( level );
		Transferable.printTransferable( level + 1, m_service_agent, "m_service_agent" );
		Transferable.printTransferable( level + 1, m_service_type, "m_service_type" );
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}

	public static void main( String []    args )
	{
		// Any argument only prints the help; all settings come from system properties.
		if ( args.length > 0 )
		{
			System.out.println( "//----------------------------------------------------------------------");
			System.out.println( "// Sends an echo command to the destination service agent through a     ");
			System.out.println( "// ServiceBroker.                                                       ");
			System.out.println( "//                                                                      ");
			System.out.println( "// Useful Properties:");
			System.out.println( "//");
			System.out.println( "//     user        = User login name. Defaults to 'foo'."                     );
			System.out.println( "//     password    = User login password. Defaults to 'bar'."                 );
			System.out.println( "//     addr        = Address of ServiceBroker. Defaults to local host."       );
			System.out.println( "//     addr2       = Address of destination service agent. Defaults to local host.");
			System.out.println( "//     port        = Port of ServiceBroker. Defaults to ServiceBroker default port.");
			System.out.println( "//     port2       = Port of destination service agent. Must be specified.");
			System.out.println( "//----------------------------------------------------------------------"    );
			
			return;
		}

		try
		{
			String                   user       = "foo";
			String                   password   = "bar";
			String                   addr       = "localhost";
			String                   addr2      = "localhost";
			String                   port       = null;
			String                   port2      = null;

			user       = System.getProperty( "user",           user        );
			password   = System.getProperty( "password",       password    );
			// Both addresses default to this host's name when unset, replacing the localhost
			// values assigned above.
			addr       = System.getProperty( "addr",           InetAddress.getLocalHost().getHostName()  );
			addr2      = System.getProperty( "addr2",          InetAddress.getLocalHost().getHostName()  );
			port       = System.getProperty( "port"         );
			port2      = System.getProperty( "port2"        );

			// Only port2 is required; without port, the broker is reached through the constructor
			// that takes no port.
			if ( port2 == null )
			{
				System.out.println( "Error: required property not specified" );
			System.out.println( "//----------------------------------------------------------------------");
			System.out.println( "// Sends an echo command to the destination service agent through a     ");
			System.out.println( "// ServiceBroker.                                                       ");
			System.out.println( "//                                                                      ");
			System.out.println( "// Useful Properties:");
			System.out.println( "//");
			System.out.println( "//     user        = User login name. Defaults to 'foo'."                     );
			System.out.println( "//     password    = User login password. Defaults to 'bar'."                 );
			System.out.println( "//     addr        = Address of ServiceBroker. Defaults to local host."       );
			System.out.println( "//     addr2       = Address of destination service agent. Defaults to local host.");
			System.out.println( "//     port        = Port of ServiceBroker. Defaults to ServiceBroker default port.");
			System.out.println( "//     port2       = Port of destination service agent. Must be specified.");
			System.out.println( "//----------------------------------------------------------------------"    );
				return;
			}

			// The three pings below run in order so their routing can be compared: first the
			// default destinations, then the override set here, then the state after
			// ResetServiceAgentInstanceCommand.
			ServiceBroker         sb = null;
			ServiceAgentInstance  sai = null;
			ServiceType           st = null;

			if ( port != null )
				sb = new ServiceBroker( user, password, InetAddress.getByName( addr ),
								Integer.parseInt( port ), null, null);
			else
				sb = new ServiceBroker( user, password, InetAddress.getByName( addr ), 
															null, null);

			// The destination is described as a repository instance at addr2 and port2, and a
			// default ServiceType supplies the command-class key that execute uses.
			sai = new RepositoryInstance( new Identifier("AAA"), "name",
									InetAddress.getByName( addr2 ),
									Integer.parseInt( port2 ) );
			st = new ServiceType();

			// Ping through ServiceBroker with default destination(s)
			sb.submit( new PingServiceAgentCommand("ping #1") );

			// Set the destination to the destination service agent
			sb.submit( new SetServiceAgentInstanceCommand( sai, st ) );

			// Ping through ServiceBroker and to destination service agent
			sb.submit( new PingServiceAgentCommand("ping #2") );

			// Reset the destination(s) to default
			sb.submit( new ResetServiceAgentInstanceCommand( st ) );

			// Ping through ServiceBroker with default destination(s) again
			sb.submit( new PingServiceAgentCommand("ping #3") );
		}
		catch( Exception ee )
		{
			// Errors print both the stack trace and a one-line summary.
			ee.printStackTrace();
			System.err.println( ee.getClass().getName() + " : " + ee.getMessage() );
		}
	}

}
