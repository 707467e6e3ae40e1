/*
 * Top-level test-driver menu that passes the user's choice to one of eleven submenus. main loads
 * an InputOutput implementation by class name, reuses or creates a default session, builds this
 * menu and runs its control loop. Each handler builds a submenu from the same session (or its
 * client) and io, and runs that submenu's own loop, which returns here when the user exits it. A
 * CorbaClient is created first in main and shut down last.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.testdriver.client.ClientMenu;
import com.prilenor.one.testdriver.component.event.EventFrameworkMenu;
import com.prilenor.one.testdriver.component.transport.TransportMenu;
import com.prilenor.one.testdriver.services.BatchCreationMenu;
import com.prilenor.one.testdriver.services.authentication.AuthenticationServiceMenu;
import com.prilenor.one.testdriver.services.authorization.AuthorizationServiceMenu;
import com.prilenor.one.testdriver.services.globalservicemanager.GlobalServiceManagerMenu;
import com.prilenor.one.testdriver.services.mgmt.usage.UsageServiceMenu;
import com.prilenor.one.testdriver.services.publisher.PublisherServiceMenu;
import com.prilenor.one.testdriver.services.sessionmanager.SessionManagerMenu;
import com.prilenor.one.testdriver.services.widget.WidgetServiceMenu;
import com.prilenor.one.utils.CorbaClient;
import com.garsaza.transformer.InputOutput;

import java.net.InetAddress;
import java.util.Vector;

public class AAMenu extends BaseMenu
{
	/**
	 * Shared by every instance and filled once in the static block. The position of each label is
	 * the number doChoice receives, and Exit at 0 is handled by control.
	 */
	private static Vector m_menu = new Vector();
	private static String m_menu_heading = "\nA&A Commands Menu";

	static
	{
		m_menu.addElement("Exit");
		m_menu.addElement("Client Menu");
		m_menu.addElement("Authentication Service Menu");
		m_menu.addElement("Publisher Service Menu");
		m_menu.addElement("Authorization Service Menu");
		m_menu.addElement("Widget Service Menu");
		m_menu.addElement("Event Notification Framework Menu");
		m_menu.addElement("Global Service Manager Menu");
		m_menu.addElement("Session Manager Menu");
		m_menu.addElement("Transport Large Files Menu");
		m_menu.addElement("Batch Object Creation Menu");
		m_menu.addElement("Usage Service Menu");
	}

	public AAMenu(Session session, InputOutput io) throws BaseException
	{
		super(session, io, m_menu, m_menu_heading);

		if(getSession() == null)
			throw new BaseException("Error: No session created. You must create a session through the ConnectionMenu");
	}

	/**
	 * Returns the given session unchanged when there is one. Otherwise it logs in to a server on
	 * localhost at the PORT value with the fixed name and password below. It returns null if any
	 * step throws, since the exception is only printed.
	 */
	private static Session createDefaultSession(Session session)
	{
		if(session != null)
		{
			return session;
		}

		System.out.println("No session was created. Default session is being created on localhost:1666.");

		String HOST = "localhost";
		int PORT = 1800;
		String USERNAME = "administrator";
		String PASSWORD = "administrator";

		Session sess = null;
		try
		{
			Client client = ClientFactory.connect(
					new NetAddress(
							InetAddress.getByName(HOST),
							PORT)).createClient();

			StringCredential stringCredential = new StringCredential(PASSWORD, StringCredential.PASSWORD);

			NamePrincipal namePrincipal = new NamePrincipal(USERNAME);

			LoginInfo loginInfo = new LoginInfo(namePrincipal, stringCredential, null, null, 0);
			// The session is read from the client only after createSession returns, so a failure
			// in connecting or logging in leaves sess null.
			client.createSession(loginInfo);

			sess = client.getSession();
		}

		catch(Exception e)
		{
			e.printStackTrace();
		}
		return sess;
	}

	/**
	 * Choice numbers follow the order of m_menu: for example, 9 is the tenth label, Transport
	 * Large Files Menu, so a new label needs a case with its index. Zero never arrives here
	 * because control stops on it. Any other unmatched value throws, and control prints that error
	 * before showing the menu again.
	 */
	protected void doChoice(int choice) throws BaseException
	{
		switch(choice)
		{
			case 1 : doClientMenu(); break;
			case 2 : doAuthenticationServiceMenu(); break;
			case 3 : doPublisherServiceMenu(); break;
			case 4 : doAuthorizationMenu(); break;
			case 5 : doWidgetServiceMenu(); break;
			case 6 : doEventFrameworkMenu(); break;
			case 7 : doGlobalServiceManagerMenu(); break;
			case 8 : doSessionManagerMenu(); break;
			case 9 : doTransportMenu(); break;
			case 10 : doBatchCreationMenu(); break;
			case 11: doUsageServiceMenu(); break;
			
			default : throw new BaseException("Selection out of range!");
		}
	}

	// Menu Operations

	void doClientMenu() throws BaseException
	{
		// The client menu is built from the session's Client rather than from the session, unlike
		// the other submenus.
		new ClientMenu(this.getSession().getClient(), io).control();
	}

	void doBatchCreationMenu() throws BaseException
	{
		new BatchCreationMenu(this.getSession(), io).control();
	}

	void doUsageServiceMenu() throws BaseException
	{
		new UsageServiceMenu(this.getSession(), io).control();
	}

	void doTransportMenu() throws BaseException
	{
		new TransportMenu(this.getSession(), io).control();
	}

	void doAuthenticationServiceMenu() throws BaseException
	{
		new AuthenticationServiceMenu(this.getSession(), io).control();
	}

	void doPublisherServiceMenu() throws BaseException
	{
		new PublisherServiceMenu(this.getSession(), io).control();
	}


	void doAuthorizationMenu() throws BaseException
	{
		new AuthorizationServiceMenu(this.getSession(), io).control();
	}

	void doWidgetServiceMenu() throws BaseException
	{
		System.out.println("Widget Service");
		new WidgetServiceMenu(this.getSession(), io).control();
	}

	void doEventFrameworkMenu() throws BaseException
	{
		new EventFrameworkMenu(this.getSession(), io).control();
	}

	void doGlobalServiceManagerMenu() throws BaseException
	{
		new GlobalServiceManagerMenu(this.getSession(), io).control();
	}

	void doSessionManagerMenu() throws BaseException
	{
		new SessionManagerMenu(this.getSession(), io).control();
	}

	public static void main(String[] args)
	{
		// The CorbaClient is created before any login is tried. It is shut down after the menu
		// loop returns or after a BaseException is caught.
		new CorbaClient(args);
		Session session = null;
		InputOutput io = null;

        try
        {
            // The InputOutput implementation is looked up by name at run time. If loading fails,
            // io stays null; a missing class prints a message and any other error is ignored.
            io = (InputOutput)Class.forName("com.garsaza.transformer.AAInputOutput").newInstance();
        }
        catch (ClassNotFoundException e)
        {
            System.out.println("You need a class inherited from InputOutput with public constructor.");
        }
        catch (Exception e)
        {
        }

		try
		{
			//Create a local session
			session = createDefaultSession(session);
			AAMenu main_menu = new AAMenu(session, io);
			main_menu.control();
		}
		catch(BaseException re)
		{
			re.printStackTrace();
		}
		
		CorbaClient.shutdown(true);
	}
}
