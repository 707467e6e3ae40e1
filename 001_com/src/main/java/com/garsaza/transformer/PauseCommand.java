/*
 * Pauses the thread that runs it for a set number of milliseconds, as a ServiceAgentCommand sent
 * to a service agent. execute(cs) does the sleep, while the no-argument execute returns at once.
 * marshal and unmarshal carry the duration after the base command state, in the same order on both
 * sides. main builds a ServiceAgent from system properties and submits one such command.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

/**
 * Command to pauze the thread that ends up executin
 * the command
 */


class PauseCommand extends ServiceAgentCommand
{
	
	// The duration in milliseconds.	 
	private long m_duration;
	

	/**
	 * Creates a command with a zero duration.
	 */
	PauseCommand()
	{
		// m_duration keeps its default of 0, so running this command sleeps for zero milliseconds
		// unless unmarshal sets it.
		super();
	}

	/**
	 * @param d duration in millis-seconds.
	 */
	PauseCommand(long d)
	{
		super();
		m_duration = d;
	}
	
	/**
	 *@return Transferable
	 */
  public Transferable execute() throws TransformerException{ 
		// Does not pause; only execute(cs) sleeps.
		return null;
	}
	
	/**
	 *Run the command 
	 *@return Transferable
	 */
	
  public Transferable execute( CommonServices cs) throws TransformerException
	{
		try
		{
			// sleep is static and always pauses the calling thread. A negative duration raises
			// IllegalArgumentException and an interrupt raises InterruptedException; both become a
			// TransformerException that carries only the message.
			Thread.currentThread().sleep(m_duration);
		}
		catch(Exception e)
		{
			throw new TransformerException(e.getMessage());
		}
		return null;
	}
	/**
	 *marshal
	 *@param trcp
	 */
	public void marshal( TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		// Written after the base state, and unmarshal reads it back at the same position, so the
		// two orders must stay matched.
		trcp.sendlong(m_duration);
	}
	/**
	 *unmarshal
	 *@param trcp
	 *@param brokenDestFileDirName
	 */
	public void unmarshal( TRCP trcp, File brokenDestFileDirName) throws Exception
	{
		super.unmarshal(trcp, brokenDestFileDirName);
		m_duration = trcp.receivelong();
	}

	/**
	 * Sends a PauseCommand to the service agent given by system properties.
	 *
	 * @param args    any argument prints the usage
	 */
	public static void main( String[] args )
	{

		// Any argument only prints the usage.

		if( args.length > 0 )
		{
			System.out.println( "//----------------------------------------------------------------------" );
			System.out.println( "// Sends a PauseCommand to the specified server" );
			System.out.println( "//                                                                      " );
			System.out.println( "// Useful Properties:" );
			System.out.println( "//" );
			System.out.println( "//     user        = User login name. Defaults to 'foo'." );
			System.out.println( "//     password    = User login password. Defaults to 'bar'." );
			System.out.println( "//     addr        = Address of service agent. Defaults to local host." );
			System.out.println( "//     app_id      = Application id (a.k.a. trusted token). Dafaults to null." );
			System.out.println( "//     port        = Port of service agent. Must be specified." );
			System.out.println( "//     duration    = Number of milliseconds to pause. Defaults to 1000." );
			System.out.println( "//----------------------------------------------------------------------" );
			return;
		}

		try
		{
			String user = System.getProperty( "user", "foo" );
			String password = System.getProperty( "password", "bar" );

			// The local host name is looked up even when addr is set, because it is the default
			// argument; a failing lookup aborts main before addr is read.
			String hostname = InetAddress.getLocalHost().getHostName();
			String addr = System.getProperty( "addr", hostname );

			String app_id = System.getProperty( "app_id" );
			String port = System.getProperty( "port" );

			String duration = System.getProperty( "duration", "1000" );

			// port has no default, so without it only the error and the usage are printed.
			if( port == null )
			{
				System.out.println( "Error: port not specified" );

				System.out.println( "//----------------------------------------------------------------------" );
				System.out.println( "// Sends a PauseCommand to the specified server" );
				System.out.println( "//                                                                      " );
				System.out.println( "// Useful Properties:" );
				System.out.println( "//" );
				System.out.println( "//     user        = User login name. Defaults to 'foo'." );
				System.out.println( "//     password    = User login password. Defaults to 'bar'." );
				System.out.println( "//     addr        = Address of service agent. Defaults to local host." );
				System.out.println( "//     app_id      = Application id (a.k.a. trusted token). Dafaults to null." );
				System.out.println( "//     port        = Port of service agent. Must be specified." );
				System.out.println( "//     duration    = Number of milliseconds to pause. Defaults to 1000." );
				System.out.println( "//----------------------------------------------------------------------" );

				return;
			}

			InetAddress inetaddr = InetAddress.getByName( addr );

			// port must parse as an int and duration as a long; a NumberFormatException from
			// either is caught below and printed.
			ServiceAgent sa = new ServiceAgent( user, password, inetaddr, Integer.parseInt( port ), app_id, null );

			sa.submit( new PauseCommand( Long.parseLong( duration ) ) );

		}
		catch( Exception e )
		{
			// Every exception, whether from lookup, parsing or submit, is printed here rather than
			// rethrown.
			e.printStackTrace();
			System.err.println( e.getClass().getName() + " : " + e.getMessage() );
		}
	}
}
