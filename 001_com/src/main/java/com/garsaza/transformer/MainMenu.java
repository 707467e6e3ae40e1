/*
 * MainMenu shows a numbered text menu of test-driver options and loops, reading a choice through
 * the shared InputOutput and sending each index to a handler. Most handlers build a sub-menu
 * around the same InputOutput and run its own control loop, returning here when it ends. A label's
 * position in m_menu is the number its case in control() must use, so the two lists have to be
 * edited together. Any exception from a handler is printed and the menu is shown again; only
 * choice 0 leaves the loop.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.prilenor.one.testdriver.AAMenu;
import com.prilenor.one.testdriver.ClientFactoryMenu;
import com.prilenor.one.testdriver.DebugSocketServerMenu;
import com.prilenor.one.testdriver.GSMContextMenu;
import com.prilenor.one.testdriver.LicenseConfigMenu;
import com.prilenor.one.testdriver.ServiceAccessMenu;
import com.prilenor.one.testdriver.mgmt.logging.Log4jConfigurationMenu;
import com.prilenor.one.testdriver.services.authentication.AuthenticationConfigurationManagerMenu;
import com.prilenor.one.testdriver.services.authentication.AuthenticationDriverMenu;

import java.util.Vector;

class MainMenu extends Menu implements NoShip
// ---------------------------------------------------------------------------- 
{
	/**
	 * Replaced by refresh() and handed to every sub-menu, so all of them read and write through
	 * the same console.
	 */
	private InputOutput m_io;
	/**
	 * A label's position in this Vector is the number returned by getMenuChoice and matched in
	 * control().
	 */
	private Vector      m_menu;
	private String      m_menu_heading;
	private String      m_username = null;
	private String      m_password = null;
	String				m_app_id = null;
	String				m_nsserver = null;
	int					m_nsport = 0;
	/**
	 * Static, so every MainMenu shares one list, filled once when the class loads; its positions
	 * match the cases in doServerConfigMenu.
	 */
	private static Vector m_scvector = new Vector();
    static
    {
        m_scvector.addElement("Exit");
        m_scvector.addElement("ServerConfig.isValid");
        m_scvector.addElement("ServerConfig.encode");
        m_scvector.addElement("ServerConfig.encrypt");
        m_scvector.addElement("ServerConfig.decrypt");
    }

	MainMenu(InputOutput io)
// ---------------------------------------------------------------------------- 
	{
		m_io = io;

		buildMenu();
	}


	/**
	 * Swaps in a new InputOutput and rebuilds the menu; calling it again does not duplicate
	 * entries because buildMenu starts from an empty Vector.
	 */
	void refresh(InputOutput io)
// ---------------------------------------------------------------------------- 
	{
		m_io = io;

		buildMenu();
	}


	void buildMenu()
// ---------------------------------------------------------------------------- 
	{
		// A new Vector on each call replaces the old list rather than appending to it.
		m_menu         = new Vector();
		m_menu_heading = "Transformer Menu";

		// Position 0 must stay "Exit", because control() returns when the choice is 0.
		m_menu.addElement("Exit");
		m_menu.addElement("Connection Menu");
		m_menu.addElement("Common Commands Menu");
		m_menu.addElement("NameServer Menu");
		m_menu.addElement("Repository Menu");
		m_menu.addElement("Service Broker Menu");
		m_menu.addElement("Job Factory Menu");
		m_menu.addElement("Internals Testing Menu");
		m_menu.addElement("Negative Testing Menu");
		m_menu.addElement("Config File Menu");
		m_menu.addElement("Get \"max_levels\"");
		m_menu.addElement("Set \"max_levels\"");
		m_menu.addElement("Get ReportMart version (local)");
		m_menu.addElement("Authentication Server Menu (NO LONGER VALID)");
		m_menu.addElement("Distribution Menu");
		m_menu.addElement("Scheduling Menu");
		m_menu.addElement("Subscription Menu");
		m_menu.addElement("A&A services Menu");
		m_menu.addElement("BrioPortal Authorization Menu");
		m_menu.addElement("ServerConfig Menu");

        // These entries take positions 20 to 27, matching cases 20 to 27 in control().
        m_menu.addElement("Client Factory Menu");
        m_menu.addElement("Service Access Configuration Menu");
        m_menu.addElement("License Configuration Menu");
        m_menu.addElement("GSM Context Menu");
        m_menu.addElement("Debug Socket Server Menu");
        m_menu.addElement("Authentication Configuration Manager Menu");
        m_menu.addElement("Authentication Driver Menu");
        m_menu.addElement("Logging Configuration Menu");
	}


	public void control()
// ---------------------------------------------------------------------------- 
	{
		// Starts at a nonzero value so the while test passes on the first pass, before any choice
		// has been read.
		int choice = -100;
		
		while (choice != 0)
		{
			// The try sits inside the loop, so one failing handler ends only that pass, not the
			// session.
			try
			{
				choice = m_io.getMenuChoice(m_menu_heading, m_menu);
	
				// There is no default case, so a number with no matching case does nothing and the
				// menu is shown again.
				switch(choice)
				{
					case 0:
					{
						return;
					}
					case  1: doConnectionMenu();       break;
					case  2: doCommonCommandMenu();    break;
					case  3: doNameServerMenu();       break;
					case  4: doRepositoryMenu();       break;
					case  5: doServiceBrokerMenu();    break;
					case  6: doSQRJobFactoryMenu();    break;
					case  7: doInternalsTestingMenu(); break;
					case  8: doNegativeTestingMenu();  break;
					case  9: doConfigFileMenu();       break;
					case 10: doGetMaxLevels();         break;
					case 11: doSetMaxLevels();         break;
					case 12: doGetReportMartVersion(); break;
					case 13: doAuthServerMenu();       break;
					case 14: doDistMenu();             break;
					case 15: doSchedMenu();            break;
					case 16: doSubsMenu();             break;
					case 17: doAandAMenu();			   break;
					case 18: doBPAuthorizationMenu();  break;
					case 19: doServerConfigMenu ();    break;
					
                    case 20: doClientFactoryMenu(); break;
                    case 21: doServiceAccessConfigMenu(); break;
                    case 22: doLicenseConfigMenu(); break;
                    case 23: doGSMContextMenu(); break;
                    case 24: doDebugSocketServerMenu(); break;
                    case 25: doAuthenticationConfigurationManagerMenu(); break;
                    case 26: doAuthenticationDriverMenu(); break;
                    case 27: doLog4jConfigurationMenu(); break;
				}
			}
			catch(Exception e)
			{
				// The stack trace goes to standard error and the loop carries on with the next
				// prompt.
				e.printStackTrace();
			}
		}
	}


	/**
	 * Each call builds a new sub-menu object, so no sub-menu state carries over from one visit to
	 * the next.
	 */
	void doConnectionMenu() throws TransformerException { (new ConnectionMenu   (m_io)).control(); }
	void doCommonCommandMenu() throws TransformerException { (new ServiceAgentCmdMenu      (m_io)).control(); }
	void doNameServerMenu() throws TransformerException { (new NameServerMenu      (m_io)).control(); }
	void doRepositoryMenu() throws TransformerException { (new RepositoryAgentMenu  (m_io)).control(); }
	void doServiceBrokerMenu() throws TransformerException { (new ServiceBrokerMenu (m_io)).control(); }
	void doSQRJobFactoryMenu() throws TransformerException { (new SQRJobFactoryMenu (m_io)).control(); }
	void doInternalsTestingMenu() throws TransformerException { (new InternalsTestingMenu(m_io)).control(); }
	void doNegativeTestingMenu() throws TransformerException { (new NegativeTestingMenu(m_io)).control(); }


	void doGetMaxLevels()
// ---------------------------------------------------------------------------- 
	{
		// Prints the current value from Transferable without changing it.
		System.out.println("max_levels = " + Transferable.getMaxLevels());
	}


	void doSetMaxLevels()
// ---------------------------------------------------------------------------- 
	{
		// The number read by getInt goes to Transferable unchanged; this method does no range
		// check.
		Transferable.setMaxLevels(m_io.getInt("# of Levels"));
	}


	void doConfigFileMenu() throws TransformerException
// ---------------------------------------------------------------------------- 
	{
		ConfigFileMenu cfm = new ConfigFileMenu(m_io);
		
		cfm.control();
	}


	void doGetReportMartVersion()
// ---------------------------------------------------------------------------- 
	{
		// Reads the constant from TRCP in this process; no connection or server call is used.
		System.out.println("Local ReportMart build number:" + TRCP.PROTOCOL_VERSION);
	}


	void doAuthServerMenu() throws TransformerException
// ---------------------------------------------------------------------------- 
	{
		// Choice 13 always ends here; control() catches the exception, prints it and shows the
		// main menu again.
		throw new TransformerException("Not implemented. You need to go to the A&A business services menu.");
	}


	void doDistMenu() throws TransformerException
// ---------------------------------------------------------------------------- 
	{
		(new DistributionMenu(m_io)).control();
	}


	void doSchedMenu() throws TransformerException
// ---------------------------------------------------------------------------- 
	{
		(new SchedulingMenu(m_io)).control();
	}


	void doSubsMenu() throws TransformerException
// ---------------------------------------------------------------------------- 
	{
		(new SubscriptionMenu(m_io)).control();
	}


	/**
	 * Passes the session from NewConnectionMenu.getSession() together with m_io; no session is
	 * created here.
	 */
	void doAandAMenu() throws BaseException, TransformerException
	{
		(new AAMenu(NewConnectionMenu.getSession(),m_io)).control();
	}
	

	void doBPAuthorizationMenu() throws TransformerException
	{
		(new BPAuthorizationMenu(NewConnectionMenu.getSession(),m_io)).control();
	}
	

    // Exercises the ServerConfig validation, encoding and encryption helpers.
    private void doServerConfigMenu() throws TransformerException
    {
        // Runs one operation and returns to the main menu instead of looping; choice 0 ("Exit"),
        // or a number with no case, does nothing.
        int choice = m_io.getMenuChoice("ServerConfig", m_scvector);
        switch( choice )
        {
            // The prompts run while the println argument is evaluated, left to right, so cleartext
            // is asked for before ciphertext, and nothing prints until both are entered.
            case  1: System.out.println("isValid(): " +
                ServerConfig.isValid( m_io.getString("cleartext"), m_io.getString("ciphertext")));
                break;
            case  2: System.out.println("encode(): " +
                ServerConfig.encode( m_io.getString("cleartext")));
                break;
            // Cleartext is asked for first, then the key, and the result from ServerConfig.encrypt
            // is printed.
            case  3: System.out.println("encrypt(): " +
                ServerConfig.encrypt( m_io.getString("cleartext"), m_io.getString("key")));
                break;
            case  4: System.out.println("decrypt(): " +
                ServerConfig.decrypt( m_io.getString("ciphertext"), m_io.getString("key")));
                break;
        }
    }

    void doClientFactoryMenu() throws BaseException, TransformerException {
        (new ClientFactoryMenu(m_io)).control();
    }

    void doServiceAccessConfigMenu() throws BaseException, TransformerException {
        (new ServiceAccessMenu(m_io)).control();
    }

    void doLicenseConfigMenu() throws BaseException, TransformerException {
        (new LicenseConfigMenu(m_io)).control();
    }

    void doGSMContextMenu() throws BaseException, TransformerException {
        (new GSMContextMenu(m_io)).control();
    }

    void doDebugSocketServerMenu() throws BaseException, TransformerException {
        (new DebugSocketServerMenu(m_io)).control();
    }

    void doAuthenticationConfigurationManagerMenu() throws BaseException, TransformerException {
        // The four prompts run in order and build the manager's arguments; the values are kept
        // only in locals, never in fields.
        String userName = m_io.getString("Enter database user name for ASR");
        // Uses the two-argument getString overload, which supplies a default for the password
        // prompt.
        String password = m_io.getString("Enter database password", "");
        String url = m_io.getString("Enter database URL");
        String driver = m_io.getString("Enter database driver");
        // A new manager is built on each selection, with null as its fifth argument, and is passed
        // straight to the menu that drives it.
        AuthenticationConfigurationManager mgr =
            new AuthenticationConfigurationManager(userName, password, url, driver, null);
        new AuthenticationConfigurationManagerMenu(mgr, m_io).control();
    }

    void doAuthenticationDriverMenu() throws BaseException, TransformerException {
        new AuthenticationDriverMenu(m_io).control();
    }

    void doLog4jConfigurationMenu() throws BaseException, TransformerException {

        new  Log4jConfigurationMenu(m_io).control();
    }

}
