/*
 * Carries a Group to a service agent, where execute rejects a missing group and otherwise returns
 * null. The group travels after the superclass data and is read back in the same order. A main
 * method doubles as a command-line demo. It logs into a service agent with settings from system
 * properties and prints the current group's name. It then submits this command with a group built
 * from group_name, fetches the current group again and prints it.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;

/**
 * Command carrying a new current group. Execution checks that a group
 * was supplied.
 */
public class SetGroupCommand    extends     ServiceAgentCommand
{
	private Group      m_group;

	/** Constructor
	 *
	 * @param  group  the new group. Must not be null.
	 */
	public SetGroupCommand( Group    group )
	{
		refresh( group );
	}

    /**
     * Leaves m_group null until unmarshal or refresh sets it, and executing the command before
     * then throws.
     */
    SetGroupCommand()
    {
    }

    /**
     * Replaces the carried group so one command object can be resubmitted; no null check is made
     * here, so a null fails only at execute.
     */
    public void refresh( Group    group )
    {
        m_group = group;
    }

	/**
	 * @param  services  provides access to the Command Execution Context.
	 *                   For details, see class SetGroupCommand.
	 * @return null
	 */
	public Transferable execute( CommonServices services )
                                                throws TransformerException
	{
		// A null group is rejected with the generic null-value message naming the parameter group,
		// whether it was passed in or received as null over the wire.
		if ( m_group == null )
		{
			throw new BadParameterException( "ErrorMessages",
			                                 ErrorMessages.m_GENERIC_NULL_VALUE,
			                                 new String [] {"group"} );
		}

		return null;
	}


	// marshalling methods
    public void marshal( TRCP trcp ) throws Exception
    {
        super.marshal( trcp );
        // Sent after the superclass data; unmarshal must read it at the same position.
        trcp.sendTransferable ( m_group );
    }

    public void unmarshal(TRCP trcp, File file) throws Exception
    {
        super.unmarshal( trcp, file );
        m_group = (Group) trcp.receiveTransferable( file );
    }

	// print methods
    public void print( int level )
    {
        super.print( level );
		Transferable.printTransferable( level + 1, m_group, "m_group" );
    }

	public Transferable execute() throws TransformerException
	{
		return null;
	}

	public static void main( String[] args )
	{
		// Any command-line argument, whatever its value, only prints the property help and exits;
		// all settings are read from system properties instead.
		if ( args.length > 0 )
		{
			System.out.println
				( "//----------------------------------------------------------------------" );
			System.out.println
				( "// Useful Properties:"                                                     );
			System.out.println
				( "//"                                                                       );
			System.out.println
				( "//     user        = User login name. Defaults to 'foo'."                         );
			System.out.println
				( "//     password    = User login password. Defaults to 'bar'."                     );
			System.out.println
				( "//     addr        = Address of service agent. Defaults to local host."       );
			System.out.println
				( "//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
			System.out.println
				( "//     port        = Must be specified."                                  );
			System.out.println
				( "//     group_id    = New group identifier. Must be specified."                    );
			System.out.println
				( "//     group_name  = New group name. Must be specified."                       );
			System.out.println
				( "//     group_owner = New group owner. Must be specified."                      );
			System.out.println
				( "//----------------------------------------------------------------------" );
			return;
		}

		try
		{
			String                 user       = "foo";
			String                 password   = "bar";
			String                 addr;
			String                 app_id;
			String                 port;
			String                 group_id;
			String                 group_name;
			String                 group_owner;

			ServiceAgent           sa         = null;

			// User and password fall back to the defaults above and addr to this host's name,
			// while the other properties stay null when unset.
			user       = System.getProperty( "user",           user       );
			password   = System.getProperty( "password",       password   );
			addr       = System.getProperty( "addr",           InetAddress.getLocalHost().
			                                                        getHostName() );
			app_id     = System.getProperty( "app_id"       );
			port       = System.getProperty( "port"         );
			group_id   = System.getProperty( "group_id"     );
			group_name = System.getProperty( "group_name"   );
			group_owner= System.getProperty( "group_owner"  );

			// port and the three group properties are all required; app_id may stay null and is
			// passed on as is.
			if ( port == null || group_id == null || group_name == null || group_owner == null )
			{
				System.out.println( "Error: required property not specified" );
				System.out.println
					( "//----------------------------------------------------------------------" );
				System.out.println
					( "// Useful Properties:"                                                     );
				System.out.println
					( "//"                                                                       );
				System.out.println
					( "//     user        = User login name. Defaults to 'foo'."                         );
				System.out.println
					( "//     password    = User login password. Defaults to 'bar'."                     );
				System.out.println
					( "//     addr        = Address of service agent. Defaults to local host."       );
				System.out.println
					( "//     app_id      = Application id (a.k.a. trusted token). Dafaults to null.");
				System.out.println
					( "//     port        = Must be specified."                                  );
				System.out.println
					( "//     group_id    = New group identifier. Must be specified."                    );
				System.out.println
					( "//     group_name  = New group name. Must be specified."                       );
				System.out.println
					( "//     group_owner = New group owner. Must be specified."                      );
				System.out.println
					( "//----------------------------------------------------------------------" );

				return;
			}

			// Integer.parseInt throws NumberFormatException for a non-numeric port, which lands in
			// the catch below and is printed as class name and message.
			sa     = new ServiceAgent( user, password,
			                           InetAddress.getByName( addr ),
			                           Integer.parseInt( port ),  app_id, null );

			// Fetching the group before and after the change lets the printed output show whether
			// the submit took effect.
			Group ci = ( Group )sa.submit( new GetCurrentGroupCommand() );

			System.out.println( "Original group information" );

			print( ci );

			Group  newci = new Group( group_name );

			sa.submit ( new SetGroupCommand( newci ) );

			ci = ( Group )sa.submit( new GetCurrentGroupCommand() );

			System.out.println( "New group information" );

			print( ci );
		}
		catch( Exception e )
		{
			// Every failure, from host lookup to a submit error, is reported on stderr as one line
			// without a stack trace, and main then returns normally.
			System.err.println( e.getClass().getName() + " : " + e.getMessage() );
		}
	}

	/**
	 * Prints only the name; a null group from the agent would throw NullPointerException, which
	 * the caller's catch reports.
	 */
	private static void print( Group group )
	{
		System.out.println( "Name:              " + group.getName() );
	}
}
