/*
 * Asks a service agent to shut down, forced or graceful as chosen by one boolean. It declares
 * itself a privileged command with the agent's shutdown method ID. execute acts on the thread
 * running it, which must be a TThread. A main method gathers login details from system properties
 * or the console, connects to an agent and submits the command.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.ServiceAgentConst;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;

public class ShutdownCommand extends ServiceAgentCommand implements PrivilegedCommand
{
	private boolean  m_flag;

	ShutdownCommand()
	{
	}

	public ShutdownCommand( boolean          flag )
	{
		refresh( flag );
	}
    public void refresh( boolean          flag )
	{
		m_flag             = flag;
	}

	// PrivilegedCommand override
	public Uuid getMethodID()
	{
		// Every instance reports the same ID, whatever m_flag holds.
		return ServiceAgentConst.M_SHUTDOWN;
	}


	public Transferable execute( CommonServices services )
	{
		// A true flag calls shutdown with false as its argument, and a false flag calls
		// gracefulShutdown. Either way, the cast throws ClassCastException if the current thread
		// is not a TThread.
		if ( m_flag )
			((TThread)Thread.currentThread()).shutdown( false );
		else
			((TThread)Thread.currentThread()).gracefulShutdown();

		return( null );
	}


	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
		// The flag follows the superclass data and is read back at the same position in unmarshal.
		trcp.sendboolean( m_flag );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );
		m_flag = trcp.receiveboolean();
    }

	// print methods
	public void print( int indent )
	{
		super.print( indent );
		// The flag is printed at indent itself rather than one level deeper.
		printObject( indent, "Shutdown flag:", new Boolean( m_flag ) );
	}

	public Transferable execute() throws TransformerException
	{
		return null;
	}

	public static void main( String []    args )
	{
		if ( args.length > 0 )
		{
			System.out.println
				( "//----------------------------------------------------------------------" );
			System.out.println
				( "// Useful Properties:"                                                     );
			System.out.println
				( "//"                                                                       );
			System.out.println
				( "//     user     = User login name. Defaults to 'foo'."              );
			System.out.println
				( "//     password = User login password. Defaults to 'bar'."          );
			System.out.println
				( "//     addr     = Address of service agent. Defaults to local host."        );
			System.out.println
				( "//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println
				( "//     port     = Must be specified."                                  );
			System.out.println
				( "//     forced   = true indicates forced shutdown. Defaults to false." );
			System.out.println
				( "//----------------------------------------------------------------------" );
			return;
		}
		try
		{
			BufferedReader         r = new BufferedReader( new InputStreamReader( System.in ) );
			String                 user       = null;
			String                 password   = null;
			String                 addr;
			String                 port;
			String                 app_id;
			ServiceAgent           sa         = null;
			String                 forced;
			boolean                flag = false;

			// User and password are asked for on stdin only when the property is unset; readLine
			// gives null at end of input, and that null is passed on as is.
			user = System.getProperty( "user" );
			if ( user == null )
			{
				System.out.print( "Enter user name: ");
				user = r.readLine();
			}

			password = System.getProperty( "password" );
			if ( password == null )
			{
				System.out.print( "Enter password: ");
				password = r.readLine();
			}

			// addr defaults to this host's name, and app_id defaults to a fixed tool name instead
			// of staying null.
			addr   = System.getProperty( "addr",           InetAddress.getLocalHost().getHostName() );
			app_id = System.getProperty( "app_id",         "AdminTool"            );
			port   = System.getProperty( "port"         );
			// forced defaults to "false"; only the exact lowercase text "true" gives forced shutdown, and
			// any other value gives graceful.
			forced = System.getProperty( "forced",         "false"                );

			if ( forced.equals( "true" ) )
			{
				flag = true;
			}

			// Port is checked only after user and password are gathered, so a missing port ends
			// the run after the console prompts.
			if ( port == null )
			{
				System.err.println( "Port is required"  );
				return;
			}

			sa     = new ServiceAgent( user, password, InetAddress.getByName( addr ),
			                           Integer.parseInt( port ),  app_id, null );

			sa.submit( new ShutdownCommand( flag ) );
		}
		catch( Exception e )
		{
			System.err.println( e.getClass().getName() + " : " + e.getMessage() );
		}
	}
}
