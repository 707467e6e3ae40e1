/*
 * Console menu exercising a Client: each numbered choice calls one Client method and either prints
 * the result or hands the returned Session, ClientContext or SessionContext to a nested menu. Two
 * session-creation routines build a LoginInfo from prompted values, call createSession and
 * register the resulting session with NewConnectionMenu. The static entry list also serves as the
 * base for subclasses. AppClientMenu, for example, copies it through getMenu and appends its own
 * entries after it, so choices below its size still reach this doChoice.
 */
package com.prilenor.one.testdriver.client;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientContext;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.Session;
import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.app.AppClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.ClientFactoryMenu;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.NewConnectionMenu;
import com.garsaza.transformer.TransformerException;

import java.util.Vector;

public class ClientMenu extends BaseMenu {

	/**
	 * Each entry's position is the choice number handled by doChoice. AppClientMenu treats any
	 * choice at or above this vector's size as its own, so appending an entry here shifts its
	 * numbering.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\nClient Menu";
	Client client;

	static {
		menu.addElement("Exit");
		menu.addElement("getSession()");
		menu.addElement("SessionMenu (for getSession())");
		menu.addElement("getIdentifier()");
		menu.addElement("getClientContext(boolean cached)");
		menu.addElement("getSessionContext(boolean cached)");
		menu.addElement("getClientContext()");
		menu.addElement("getSessionContext()");
		menu.addElement("createSession()");
		menu.addElement("createCSS_Session()");
	}

	/**
	 * <p>
	 * Constructs the menu.
	 * </p>
	 * 
	 * @param client
	 *            client to exercise.
	 * @param inputOutput
	 *            object to use for output prompting and input.
	 * @throws BaseException
	 *             if a menu creation error occurs.
	 */
	public ClientMenu(Client client, InputOutput inputOutput)
			throws BaseException {
		super(inputOutput, menu, menuHeading);
		this.client = client;
	}

	/**
	 * Lets a subclass show its own entry list and heading while this class keeps handling the
	 * shared lower-numbered choices.
	 */
	public ClientMenu(Client client, InputOutput inputOutput, Vector menuItems,
			String menuHeading) throws BaseException {
		super(inputOutput, menuItems, menuHeading);
		this.client = client;
	}

	/**
	 * <p>
	 * Performs the command indicated by the choice.
	 * </p>
	 * 
	 * @param choice
	 *            identifies a command to execute.
	 * @throws BaseException
	 *             if an operation error occurs.
	 */
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {
		case 1:
			getSession();
			break;
		case 2:
			doSessionMenu();
			break;
		case 3:
			getIdentifier();
			break;
		case 4:
			getClientContextCached();
			break;
		case 5:
			getSessionContextCached();
			break;
		case 6:
			getClientContext();
			break;
		case 7:
			getSessionContext();
			break;
		case 8:
			createSession();
			break;
		case 9:
			createCSS_Session();
			break;
		default:
			System.out.println("Option " + choice + " not implemented");
		}
	}

	protected Client getClient() {
		return client;
	}

	/**
	 * Returns the shared static vector itself. AppClientMenu reads it during class initialisation
	 * to copy the entries, and again in doChoice to find where its own choices start.
	 */
	protected static Vector getMenu() {
		return menu;
	}

	protected void doSessionMenu() throws BaseException {
		SessionMenu menu = new SessionMenu(getSession(), io);
		menu.control();
	}

	/**
	 * A null session and an InvalidStateException from the client both print a message and yield
	 * null, so callers such as doSessionMenu may receive null.
	 */
	protected Session getSession() {
		Session ses = null;
		try {
			ses = client.getSession();
			if (ses == null)
				System.out.println("null session");
			return ses;
		} catch (com.prilenor.one.common.InvalidStateException ise) {
			System.out.println("InvalidStateException - " + ise.getMessage());
			return null;
		}
	}

	private void getIdentifier() {
		Uuid id = client.getIdentifier();
		System.out.println("identifier is " + id.toString());
	}

	private void getClientContextCached() throws BaseException {
		boolean cached = io.getBoolean("From cache?", true);
		ClientContext context = client.getClientContext(cached);
		this.doClientContextMenu(context);
	}

	private void getSessionContextCached() throws BaseException {
		boolean cached = io.getBoolean("From cache?", true);
		SessionContext context = client.getSessionContext(cached);
		doSessionContextMenu(context);
	}

	private void getClientContext() throws BaseException {
		ClientContext context = client.getClientContext();
		doClientContextMenu(context);
	}

	private void getSessionContext() throws BaseException {
		SessionContext context = client.getSessionContext();
		doSessionContextMenu(context);
	}

	private void createSession() throws BaseException {
		String loginName = io.getString("Login Name");
		String password = io.getString("Password");
		StringCredential credential = new StringCredential(password,
				StringCredential.PASSWORD);
		boolean setAuthenticationSystem = io.getBoolean(
				"specify AuthenticationSystem? ", true);
		AuthenticationSystem system = null;
		if (setAuthenticationSystem) {
			// The authentication systems come from the AppClient of the factory held by
			// ClientFactoryMenu. They are listed only when that AppClient already has a session;
			// otherwise system stays null and the login proceeds without one.
			ClientFactory factory = ClientFactoryMenu.clientFactory;
			if (factory == null)
				System.out.println("clientFactory is null");

			AppClient appClient = (factory == null) ? null : factory.getAppClient();
			Session session = null;
			try {
				session = (appClient == null) ? null : appClient.getSession();
			} catch (InvalidStateException invalidstateexception) {
				System.out
						.println("must create a Session with an AppClient first in order to specify an AuthenticationSystem");
			}
			if (session != null) {
				setCurrentAuthenticationSystems(appClient
						.getAuthenticationSystems());

				currentAuthenticationSystemsToString();

				// Prompts for one of the listed systems through the inherited helpers, then reads
				// it back as the system for this login.
				setCurrentAuthenticationSystem();
				system = getCurrentAuthenticationSystem();
			}
		}

		long timeout = io.getLong("Enter maximum idle time");
		LoginInfo loginInfo = new LoginInfo(new NamePrincipal(loginName),
				credential, system, timeout);
		client.createSession(loginInfo);
		try {
			// The new session is passed to NewConnectionMenu. A TransformerException there is only
			// reported, and the session already created on the client is kept.
			NewConnectionMenu.setSession(client.getSession());
		} catch (TransformerException e) {
			System.out.println("TransformerException in createSession");
		}
	}

	private void createCSS_Session() throws BaseException {

		// Option 1 logs in with a CSS token, option 2 with security agent credentials and option 3
		// with a name and password. The idle timeout is asked for before branching and is used by
		// all three.
		int ch = io
				.getInt("\n1. Using a CSS Token \n2. Using Security Agent \n3. Using Name-Password"
						+ "\n EnterYour Choice:");

		LoginInfo loginInfo = null;
		String css_Token = null;
		String login_agent = null;
		String password_agent = null;

		String loginName = null;
		String password = null;

		long timeout = io.getLong("Enter maximum idle time for the Session");

		switch (ch) {
		case 1: {
			// The default token offered is the current session's CSS token, or null when the
			// client has no session.
			css_Token = (client.getSession() == null) ? null : client
					.getSession().getCSSToken();
			css_Token = io.getString(
					"Enter a CSS Token, default is current CSS token if any",
					css_Token);

			loginInfo = new LoginInfo(css_Token, timeout);
			break;
		}
		case 2: {
			login_agent      = io.getString("Enter LoginFromSecurityAgent");
			password_agent   = io.getString("Enter TrustedPassword");
            loginInfo        = new LoginInfo(login_agent, password_agent, timeout);

            break;
		}
		case 3: {
			loginName        = io.getString("Enter Login Name");
			password         = io.getString("Enter Password");

			StringCredential credential = new StringCredential(password,
					StringCredential.PASSWORD);
			loginInfo        = new LoginInfo(new NamePrincipal(loginName), credential,
					timeout, true);
			break;
		}
		}
		client.createSession(loginInfo);
		try {
			NewConnectionMenu.setSession(client.getSession());
		} catch (TransformerException e) {
			System.out.println("TransformerException in createSession");
		}

	}

	/**
	 * Builds a nested menu over the context with this menu's client and io, and runs its
	 * control().
	 */
	private void doSessionContextMenu(SessionContext context)
			throws BaseException {
		SessionContextMenu menu = new SessionContextMenu(context, client, io);
		menu.control();
	}

	private void doClientContextMenu(ClientContext context) throws BaseException {
		ClientContextMenu menu = new ClientContextMenu(context, client, io);
		menu.control();
	}

}
