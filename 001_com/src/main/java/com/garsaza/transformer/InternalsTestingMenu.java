/*
 * Offers a looping test menu that sends diagnostic commands to the service agent connection that
 * was current when the menu was created. The position of each text in the static list matches a
 * switch case, so index 0 exits and each other index runs one do method; adding or reordering
 * entries needs the switch changed to match. Each do method reads its inputs through InputOutput
 * and submits a command, and any exception is printed while the menu keeps running.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class InternalsTestingMenu extends Menu implements NoShip
{
    private InputOutput m_io;
    private ServiceAgentConnection m_sa;
    /**
     * Shared by all instances and filled once in the static block; its order defines the numbers
     * the user types and the texts a script must match.
     */
    static private Vector m_menu;
    static private String m_menu_heading = "Internals Testing Menu";
    static {
	m_menu = new Vector();

	m_menu.addElement("Exit");
	m_menu.addElement("Ping");
	m_menu.addElement("Data Type transfer test (all data types passed)");
	m_menu.addElement("Super user command");
	m_menu.addElement("\"Exec\" a command");
	m_menu.addElement("EmulateUserCommand");
	m_menu.addElement("UnemulateUserCommand");
	m_menu.addElement("PerfFlushCommand");
	m_menu.addElement("TestSendStrings");
	m_menu.addElement("PingJobFactoryCommand");
	m_menu.addElement("AcquireConfigurationCommand");
	m_menu.addElement("ListConnectionPoolCommand");
	m_menu.addElement("ListDBConnectionPoolCommand");
	m_menu.addElement("DiscardPerfCommand");
	m_menu.addElement("Send/receive container version");
	m_menu.addElement("ThrowableCommand (throw a java.lang.Error)");

    }

    /**
     * Throws unless another menu has already set a current service agent; the agent is captured
     * here, so later changes to it are not seen by this instance.
     */
    InternalsTestingMenu(InputOutput io) throws TransformerException
    {
	if(NewConnectionMenu.m_current_sa == null)
	{
		throw new TransformerException("Error: No connection to a Service Agent");
	}
	m_sa = NewConnectionMenu.m_current_sa;
	m_io = io;
    }

    public void control()
    {
	int dialog_user_choice = -100;

	// Choice 0 returns from inside the switch; an exception from a command is printed and the loop
	// asks again.
	while(dialog_user_choice != 0)
	{
	    try {

		dialog_user_choice = m_io.getMenuChoice(m_menu_heading, m_menu);
		switch(dialog_user_choice)
		{
		case 0:
		    return;

		case 1:
		    doPingCommand();
		    break;

		case 2:
		    doTestCommand();
		    break;

		case 3:
		    doSuperUserCommand();
		    break;
		    
		case 4:
		    doExecCommand();
		    break;
		    
		case 5:
		    doEmulateUserCommand();
		    break;
		    
		case 6:
		    doUnemulateUserCommand();
		    break;

		case 7:
		    doPerfFlushCommand();
		    break;

		case 8:
		    doTestSendStrings();
		    break;

		case 9:
		    doPingJobFactoryCommand();
		    break;

		case 10:
		    doAcquireConfigurationCommand();
		    break;
		    
		case 11:
		    doListConnectionPoolCommand();
		    break;

		case 12:
		    doListDBConnectionPoolCommand();
		    break;

		case 13:
		    doDiscardPerfCommand();
		    break;

		case 14:
		    doTestContainerVersionTransferCommand();
		    break;

		case 15:
		    doThrowableCommand();
		    break;
		}

	    } catch(Exception e) { e.printStackTrace(); }
	}
    }
    void doPingCommand() throws TransformerException
    {
	m_sa.submit(new PingServiceAgentCommand());
	System.out.println("Successfully pinged service agent");
    }
    /**
     * Prompts run in argument order, left to right, and a runscript must follow it: byte array,
     * boolean, character, double, float, integer, long, string, file name, a second integer for
     * TestTransferable, encrypted string, then file name. Double, float and long are read as ints
     * and converted through their decimal text, so 3 becomes 3.0. The character is the first char
     * of its answer.
     */
    void doTestCommand() throws TransformerException
    {
	byte[] ba = m_io.getString("Byte array").getBytes();
	TestCommand tc = new TestCommand(new Boolean(m_io.getBoolean("Boolean value", false)),
		new Character(m_io.getString("Character value").charAt(0)),
		new Double(Integer.toString(m_io.getInt("Double value"))),
		new Float(Integer.toString(m_io.getInt("Float value"))),
		new Integer(m_io.getInt("Integer value")),
		new Long(Integer.toString(m_io.getInt("Long value"))),
		m_io.getString("String value"),
		new ResultInputStream(new File(m_io.getString("ResultInputStream (specify a file name)"))),
		ba,
		new TestTransferable(new Integer(m_io.getInt("Integer value"))),
		new Integer(ba.length),
                m_io.getString("Encrypted string"),
                new File(m_io.getString("File object  (specify a file name)")));

        // The submit result replaces tc, so the printout shows the returned command rather than
        // the one sent.
        tc = (TestCommand)m_sa.submit(tc);
        tc.print();

    }

    void doSuperUserCommand() throws TransformerException
    {
    	TestSUCommand tc = new TestSUCommand(m_io.getString("String value"));
    	m_sa.submit(tc);
    	System.out.println("Successfully executed command");
    }
    void doExecCommand() throws TransformerException
    {
    	ExecCommand ec = new ExecCommand(m_io.getString("Command"));
    	m_sa.submit(ec);
    	System.out.println("Successfully executed command");
    }
    /**
     * Both emulation commands only throw; control prints the exception and shows the menu again.
     */
    void doEmulateUserCommand() throws TransformerException
    {
	throw new TransformerException("No longer implemented");
    }
    void doUnemulateUserCommand() throws TransformerException
    {
	throw new TransformerException("No longer implemented");
    }
    void doPerfFlushCommand() throws TransformerException
    {
	m_sa.submit(new PerfFlushCommand());
	System.out.println("Successfully executed command");
    }
    void doTestSendStrings() throws TransformerException
    {
	int iterations = m_io.getInt("Number of iterations:");
	String s = m_io.getString("String:");
	m_sa.submit(new TestSendStringsCommand(iterations, s));
    }
    void doPingJobFactoryCommand() throws TransformerException
    {
	// Works only when the current agent is a job factory connection; otherwise the cast fails and
	// its trace is printed.
	try {
	SQRJobFactoryConnection jf = (SQRJobFactoryConnection)m_sa;
	jf.submit(new PingJobFactoryCommand());
	System.out.println("Successfully executed command");
	} catch(ClassCastException e)
	{
	    e.printStackTrace();
	}
    }
    void doAcquireConfigurationCommand() throws TransformerException
    {
	// The name is read before the cast, so a script line is consumed even when the agent is not a
	// name server connection.
	String sa_name = m_io.getString("ServiceAgent name:");
	try {
	NameServerConnection ns_sa = (NameServerConnection)m_sa;
	SAConfig ac = (SAConfig)ns_sa.submit(new AcquireConfigurationCommand(sa_name));

	ac.print();
	} catch(ClassCastException e)
	{
	    e.printStackTrace();
	}
    }
    void doListConnectionPoolCommand() throws TransformerException
    {
	// Results are written on the server side, so only these progress messages appear locally.
	System.out.println("Writing output on server console...");

	SAConfig s = (SAConfig)m_sa.submit(new ListConnectionPoolCommand());

	System.out.println("Done writing output on server console.");
    }
    void doListDBConnectionPoolCommand() throws TransformerException
    {
	System.out.println("Writing output on server console...");

	SAConfig s = (SAConfig)m_sa.submit(new ListDBConnectionPoolCommand());

	System.out.println("Done writing output on server console.");
    }
    void doDiscardPerfCommand() throws TransformerException
    {
	m_sa.submit(new DiscardPerfCommand());
	System.out.println("Done discarding performance file.");
    }
    void doTestContainerVersionTransferCommand() throws TransformerException
    {

        String data_string = m_io.getString("Enter data string for the MyVersionable object");
        boolean return_cv = m_io.getBoolean("Return a ContainerVersion? (true = return Container Version; false = return Versionable", true);
        MyVersionable versionable = new MyVersionable(data_string);
        MyContainerVersion cv;
        // This container version is what gets sent; return_cv tells the command which kind of
        // object to return, and whatever comes back is printed.
        cv = (MyContainerVersion)versionable.getContainerVersion(null);

        TestContainerVersionTransferCommand tcv = new
            TestContainerVersionTransferCommand(cv, return_cv);

        m_sa.submit(tcv).print();
    }
    private void doThrowableCommand() throws TransformerException
    {
	// By the prompt's wording, answer 1 (true, also the default) asks for an Error and 0 for a
	// TransformerException; the class name is read after this answer.
	boolean err_or_ex = m_io.getBoolean("0 = Throw a TransformerException; 1 = Throw a java.lang.Error", true);

	ThrowableCommand tc = new ThrowableCommand(m_io.getString("Enter Throwable classname (e.g. \"java.lang.Error\")"), err_or_ex);
	m_sa.submit(tc);
    }
}
