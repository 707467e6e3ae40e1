/*
 * Runs an interactive console menu that builds asynchronous job commands, submits them and
 * inspects the jobs they start. The constructor takes the job factory, repository, service broker
 * and distributor connections from NewConnectionMenu. Run, state, kill and wait commands go to the
 * job factory connection, while listing goes through the service broker. The handle returned by
 * the last run is kept in m_last_async_job_handle and offered again by getHandle. The database
 * credentials gathered by setUsernamePW are stored in fields that the SQR program path reads after
 * parameterizing. control handles one menu choice per loop pass until Exit.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionParameter;
import com.garsaza.transformer.distribution.DistributionType;

import java.util.Vector;

class JobFactoryAsyncMenu extends Menu implements NoShip {
	private String m_username, m_pw;
	private InputOutput m_io;

	private SQRJobFactoryConnection m_jf;
	private RepositoryAgentConnection m_rs;
	private ServiceBrokerConnection m_sb;
	private DistributorConnection m_di;

	/**
	 * Built once in the static block. Each entry's position is the selection number that control
	 * switches on, so reordering entries means changing the cases too.
	 */
	private static Vector m_menu;
	private static String m_menu_heading = "JobFactory Async Commands Menu";
	/**
	 * Null until a run command returns a handle; getHandle offers it as a shortcut only when it is
	 * set.
	 */
	private AsyncJobHandle m_last_async_job_handle = null;
	static
	{
		m_menu = new Vector();
		m_menu.addElement( "Exit" ); // 0
		m_menu.addElement( "GetAsyncJobStateCommand" ); 					// 1
		m_menu.addElement( "KillAsyncJobCommand" ); 						// 2
		m_menu.addElement( "ListAsyncJobsCommand" ); 						// 3
		m_menu.addElement( "RunAsyncJobFactoryCommand(RunSQRProgramCommand)" ); 	// 4
		m_menu.addElement( "RunAsyncJobFactoryCommand(RunSQRSPFCommand)" ); 		// 5
		m_menu.addElement( "WaitForAsyncJobCommand" ); 						// 6
		m_menu.addElement( "RunAsyncJobFactoryCommand(RunProgramCommand)" ); 		// 7
		m_menu.addElement( "RunAsyncJobFactoryCommand(RunProgramCommand) - BrioQueryJob" ); 		// 8
	}

	JobFactoryAsyncMenu( InputOutput io ) throws TransformerException
	{
		m_jf = NewConnectionMenu.getJobFactoryConnection();
		m_rs = NewConnectionMenu.getRepositoryConnection();
		m_sb = NewConnectionMenu.getServiceBrokerConnection();
		// This cast throws ClassCastException if the multi-type server connection is not a
		// DistributorConnection.
		m_di = (DistributorConnection)
			NewConnectionMenu.getMultiTypeServerConnection();
		m_io = io;
		// Credentials start null and are filled by setUsernamePW.
		m_username = null;
		m_pw = null;
	}

	public void control()
	{
		// Any value but 0 lets the loop start; the first menu choice overwrites it.
		int selection = -100;
		while ( selection != 0 )
		{
			// Exceptions from one command are printed and the loop keeps going, so a failed
			// submission returns the user to this menu.
			try
			{
				selection = m_io.getMenuChoice( m_menu_heading, m_menu );
				switch( selection ) {
				case 0:
					return;
				case 1:doGetAsyncJobStateCommand();continue;
				case 2:doKillAsyncJobCommand();continue;
				case 3:doListAsyncJobsCommand( 0 );continue;
				case 4:doRunAsyncJobFactoryCommand1();continue;
				case 5:doRunAsyncJobFactoryCommand2();continue;
				case 6:doWaitForAsyncJobCommand();continue;
				case 7:doRunAsyncJobFactoryCommand3();continue;
				case 8:doRunAsyncJobFactoryCommandBQ();continue;
				}
			}
			catch( Exception e ) { e.printStackTrace(); }
		}
	}

	private void
	doGetAsyncJobStateCommand() throws TransformerException
	{
		AsyncJobHandle handle = getHandle();
		if ( handle != null )
		{
			GetAsyncJobStateCommand cmd = new GetAsyncJobStateCommand(handle);
			// The reply is cast to a handle and printed; a null reply only prints an error.
			AsyncJobHandle h = (AsyncJobHandle) m_jf.submit( cmd );
			if ( h != null )
				h.print();
			else
				System.out.println( "Error: handle is null" );
		}
	}

	private AsyncJobHandle
	getHandle() throws TransformerException
	{
		AsyncJobHandle handle = null;
		// Three sources are tried in order: a typed id; the last submitted job, if there is one
		// and the user agrees; or a pick from the job list, which returns null when the user exits
		// that list.
		if ( m_io.getBoolean(
			"Specify the handle id? (false=get from a list)", true ) )
			handle = new AsyncJobHandle( m_io.getString("Enter handle id") );
		else if ( (m_last_async_job_handle != null) &&
			m_io.getBoolean("Get state of last async job you submitted?", true) )
		{
		  handle = m_last_async_job_handle;
		} else {
		  handle = doListAsyncJobsCommand(1);
		}
		return handle;
	}

	private void
	doKillAsyncJobCommand() throws TransformerException
	{
		AsyncJobHandle handle = getHandle();
		if ( handle != null )
		{
			System.out.println( "KillAsyncJobCommand" );
			KillAsyncJobCommand cmd = new KillAsyncJobCommand( handle );
			m_jf.submit( cmd );
		}
	}

	// return_type 1 lets the user pick a handle from the list; otherwise all handles are printed
	private AsyncJobHandle
	doListAsyncJobsCommand( int return_type ) throws TransformerException
	{
		AsyncJobHandle handle = null;
		ListAsyncJobsCommand cmd = null;
		if ( m_io.getBoolean("List only jobs for a given user?", false) )
		{
			cmd = new ListAsyncJobsCommand( new MiniUser(
				m_io.getString("Enter user name") ) );
		}
		else
			cmd = new ListAsyncJobsCommand();
		// Listing is sent to the service broker, not to the job factory connection.
		ResultVector rv = (ResultVector) m_sb.submit( cmd );
		if ( return_type == 1 )
		{
			// Position 0 is Exit, so handle i of the result sits at menu position i + 1.
			Vector menu = new Vector();
			menu.addElement( "Exit" );
			for ( int i = 0; i < rv.size(); ++i )
			{
				handle = (AsyncJobHandle) rv.elementAt( i );
				menu.addElement( handle.getCommandName() + ":" +
					handle.getJobName() + ":" + handle.getMiniUser().getName() );
			}
			int choice = m_io.getMenuChoice( "Select an async job", menu );
			if ( choice == 0 )
				return null;
			// Removes the Exit offset: choice 3 selects rv element 2.
			handle = (AsyncJobHandle) rv.elementAt( --choice );
			return handle;
		}
		else
		{
			for ( int i = 0; i < rv.size(); ++i )
			{
				System.out.println( "======= AsyncJobHandle[" + i + "] =======" );
				handle = (AsyncJobHandle) rv.elementAt( i );
				handle.print();
			}
		}
		// Print mode always ends here with null.
		return null;
	}

	private void
	doRunAsyncJobFactoryCommand1() throws TransformerException
	{
		/* pick an SQR program from the repository */
		SQRProgram p =
			SQRJobFactoryMenu.getSQRProgram( m_io, m_rs );
		/* get the chosen version of the program */
		SQRProgramVersion ver = (SQRProgramVersion) p.getContainerVersion(
			SQRJobFactoryMenu.getVersion( p, m_io ) );
		// Parameterizing first prompts for credentials, which fill m_username and m_pw before the
		// next line passes them on.
		parameterizeSQRProgram( ver );
		AsyncJobFactoryCommand jf =
			SQRJobFactoryMenu.getRunSQRProgramCommandObject( m_rs,
				ver, m_username, m_pw, m_io );
		executeRunAsyncJobFactoryCommand( jf );
	}

	private void
	executeRunAsyncJobFactoryCommand( AsyncJobFactoryCommand jf )
		throws TransformerException
	{
		RunAsyncJobFactoryCommand rasyn = null;
		Vector menu = new Vector(2);
		menu.addElement(
			"RunAsyncJobFactoryCommand(AsyncJobFactoryCommand)" );
		menu.addElement(
			"RunAsyncJobFactoryCommand(AsyncJobFactoryCommand," +
			" int exe_mode, int recurcount, DistributionMessage, " +
			"WebsqribeServlet, Identifier)" );
		// Choice 0 uses the one-argument constructor. Any other choice gathers the execution mode,
		// recurrence count, notification, servlet and event id.
		int choice = m_io.getMenuChoice( "Choose constructor", menu );
		if ( choice == 0 )
		{
			rasyn = new RunAsyncJobFactoryCommand( jf );
		}
		else
		{
			int exe_mode = -1;
			menu = new Vector(2);
			menu.addElement( "exe_mode = SCHEDULED" );
			menu.addElement( "exe_mode = EXPLICIT" );
			// The menu position itself, 0 for SCHEDULED or 1 for EXPLICIT, is what reaches the
			// constructor as the execution mode.
			choice = m_io.getMenuChoice( "Choose execution mode", menu );
			int recurcount = m_io.getInt( "Enter recurcount" );
			System.out.println(
				"Setting up distribution message..............");
			DistributionMessage dist =
				JobFactoryAsyncMenu.getDistributionMessage( m_io );
			System.out.println( "Setting up WebGARSAZA servlet info.............." );
			WebsqribeServlet ws_servlet =
				JobFactoryAsyncMenu.getWebsqribeServlet( m_io );
			Identifier ws_event_id =
				new Identifier( m_io.getString( "Event id" ) );
			rasyn = new RunAsyncJobFactoryCommand( jf, choice, recurcount,
				dist, ws_servlet, ws_event_id );
		}
		// The returned handle is remembered so that getHandle can offer it to the state, kill and
		// wait commands.
		m_last_async_job_handle =
			(AsyncJobHandle) m_jf.submit( rasyn );
		m_last_async_job_handle.print();
	}

	static WebsqribeServlet
	getWebsqribeServlet( InputOutput io )
	{
		// Declining returns null. Otherwise the prompts follow the constructor's argument order:
		// id, name, host, port, description, root.
		if ( io.getBoolean( "Specify an non-null Websqribe servlet", true ) )
		{
			return new WebsqribeServlet(
			new Identifier( io.getString("Enter servlet id") ),
			io.getString("Name"),
			io.getString("Host"),
			io.getInt("Port"),
			io.getString("Desc"),
			io.getString("Root") );
		} else
			return null;
	}

	static DistributionMessage
	getDistributionMessage( InputOutput io )
		throws TransformerException
	{
		DistributionMessage msg = null;
		Vector menu = new Vector(3);
		menu.addElement( "No                   notification" ); //0
		menu.addElement( "E-mail               notification" ); //1
		menu.addElement( "WebGARSAZA            notification" ); //2
		menu.addElement( "E-mail and WebGARSAZA notification" ); //3
		// Choice 0 returns null with no message. Choices 1 and 3 prompt for an email address for
		// an smtp destination, and 2 and 3 add a schedulelog destination that has no address
		// prompt.
		int dtype = io.getMenuChoice( "Select notification", menu );
		if ( dtype == 0 )
			return null;

		DistributionHeader head = null;
		DistributionDestination dests[] =
			new DistributionDestination[0];
		// Each DistributionType built below receives an empty parameter array.
		DistributionParameter parms[] =
			new DistributionParameter[0];
		if ( dtype == 1 )
		{
			dests = new DistributionDestination[1];
			DistributionType dt =
				new DistributionType( "smtp", "smtp", parms );
			dests[0] = new DistributionDestination(dt);
			dests[0].getAddress().setValue(
				io.getString("Enter email address") );
		}
		else if ( dtype == 2 )
		{
			dests = new DistributionDestination[1];
			DistributionType dt =
				new DistributionType( "schedulelog",
				"schedulelog", parms );
			dests[0] = new DistributionDestination(dt);
		}
		else
		{
			parms = new DistributionParameter[0];
			dests = new DistributionDestination[2];
			DistributionType dt =
				new DistributionType( "smtp", "smtp", parms );
			dests[0] = new DistributionDestination(dt);
			dests[0].getAddress().setValue(
				io.getString("Enter email address") );
			dt = new DistributionType( "schedulelog",
				"schedulelog", parms );
			dests[1] = new DistributionDestination(dt);
		}
		// The header wraps the chosen destinations; the subject, body and attachment flag are then
		// prompted in that order.
		head = new DistributionHeader( dests );
		head.setSubject(
			io.getString("Enter subject for distribution header") );
		msg = new DistributionMessage( head );
		msg.setUserDefinedData(
			io.getString("Enter the body for the distribution message") );
		msg.setAttachmentRequested(
			io.getBoolean("Enable attachments?", false) );

		return msg;
	}

	private void
	parameterizeSQRProgram( SQRProgramVersion ver )
	{
		// Collects credentials first. ver is then edited in place, so the caller's later command
		// creation sees the new values.
		setUsernamePW();
		/* set up ASK parameters */
		String answer = null;
		InterfaceDefinition ask = ver.getAskInterfaceDefinition();
		for ( int i = 0; i < ask.size(); ++i )
		{
			Param p = null;
			p = ask.elementAt( i );
			System.out.println( "ASK: " + p.getName() + " " + p.getValue() );
			answer = m_io.getString( "Enter value: " );
			// A null answer leaves the parameter at its current value.
			if ( answer != null )
				p.setValue( answer );
		}

		InterfaceDefinition idl = ver.getIDL();
		// Input parameters from the IDL get the same treatment, and each value set is also echoed.
		for ( int i = 0; i < idl.size(); ++i )
		{
			Param p = null;
			p = idl.elementAt( i );
			System.out.println( "Input: " + p.getName() + " " + p.getValue() );
			answer = m_io.getString( "Enter value: " );
			if ( answer != null )
			{
				System.out.println( "Setting parameter value to " + answer );
				p.setValue( answer );
			}
		}

		ver.setFlags(
			m_io.getString("Enter command line flags (e.g. -printer:ht)") );
		// SPF output options are edited only when the user asks; the default answer is no.
		if ( m_io.getBoolean( "Specify SPFOutputOptions?", false) )
			SQRJobFactoryMenu.setSPFOutputOptions( m_io,
				ver.getSPFOutputOptions() );
	}

	private void
	doRunAsyncJobFactoryCommand2() throws TransformerException
	{
		System.out.println( "Getting SPF to run asychronously" );
		AsyncJobFactoryCommand spf = SQRJobFactoryMenu.getRunSQRSPFCommand( m_io, m_rs );
		executeRunAsyncJobFactoryCommand( spf );
	}

	private void
	doRunAsyncJobFactoryCommand3() throws TransformerException
	{
		System.out.println( "Getting SQR program to run asychronously" );
		AsyncJobFactoryCommand spf =
			SQRJobFactoryMenu.getRunProgramCommand( m_io, m_rs, false, false );
		executeRunAsyncJobFactoryCommand( spf );
	}

	private void
	doRunAsyncJobFactoryCommandBQ() throws TransformerException
	{
		System.out.println( "Getting BQ Job to run asychronously" );
		// Same path as option 7, except that the third argument is true, which selects the BQ job
		// variant.
		AsyncJobFactoryCommand spf =
			SQRJobFactoryMenu.getRunProgramCommand( m_io, m_rs, true, false );
		executeRunAsyncJobFactoryCommand( spf );
	}

	private void
	doWaitForAsyncJobCommand() throws TransformerException
	{
		AsyncJobHandle handle = null;
		WaitForAsyncJobCommand cmd = null;
		Vector menu = new Vector(2);
		menu.addElement( "WaitForAsyncCommand(AsyncJobHandle handle)" );
		menu.addElement(
			"WaitForAsyncCommand(AsyncJobHandle handle, long wait_msec)" );
		int choice = m_io.getMenuChoice( "Select constructor", menu );
		// Returns without prompting for a handle if the menu returns -1.
		if ( choice == -1 )
			return;
		handle = getHandle();
		if ( choice == 0 )
			cmd = new WaitForAsyncJobCommand( handle );
		else
		{
			long msec = m_io.getLong( "Enter milliseconds to wait" );
			cmd = new WaitForAsyncJobCommand( handle, msec );
		}
		System.out.println( "Waiting for job to finish" );
		// The finished message prints only once submit returns.
		AsyncHandle retval = (AsyncHandle) m_jf.submit( cmd );
		System.out.println( "Job has finished" );
		retval.print();
	}

	void setUsernamePW()
	{
		// Reset first so the password prompt runs each time. A null user name skips it; otherwise
		// it repeats until a non-null password is entered.
		m_pw = null;
		m_username = m_io.getString( "Enter database user name to connect to database:" );
		if ( m_username != null )
			while ( m_pw == null )
				m_pw = m_io.getString( "Enter database password to connect to database:" );
	}

}
