/*
 * Runs an interactive console menu for subscription commands. control() keeps reading choices from
 * the InputOutput and calls a do* method for each one. Each do* method prompts for its inputs,
 * builds a command object, submits it (mostly through the subscriber connection) and prints what
 * comes back. The three create methods share one pattern: they look up the "smtp" distribution
 * type through the distributor connection, build a single destination from the entered address,
 * and wrap it in a header and message that go into the command. Connections are taken from
 * NewConnectionMenu each time an instance is created.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.GetDistributionTypeCommand;
import com.garsaza.transformer.subscription.CreateFolderSubscriptionCommand;
import com.garsaza.transformer.subscription.CreateItemSubscriptionCommand;
import com.garsaza.transformer.subscription.CreateProgramOutputSubscriptionCommand;
import com.garsaza.transformer.subscription.DeleteSubscriberAdminLogEntryCommand;
import com.garsaza.transformer.subscription.DeleteSubscriptionCommand;
import com.garsaza.transformer.subscription.FolderSubscription;
import com.garsaza.transformer.subscription.GetSubscriptionCommand;
import com.garsaza.transformer.subscription.ItemSubscription;
import com.garsaza.transformer.subscription.ListSubscriptionsCommand;
import com.garsaza.transformer.subscription.ProgramOutputSubscription;
import com.garsaza.transformer.subscription.SubscriberAdminLogEntry;
import com.garsaza.transformer.subscription.Subscription;
import com.garsaza.transformer.subscription.SuperListSubscriptionsCommand;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////

class SubscriptionMenu extends Menu implements NoShip
//////////////////////////////////////////////////////////////////////
	{
	private InputOutput m_io;
	/**
	 * m_su and m_di are the same object from getMultiTypeServerConnection(), cast to two
	 * connection types. If that object lacks either type, construction fails with a
	 * ClassCastException. A null passes both casts and is then rejected by the constructor.
	 */
	private SubscriberConnection m_su = (SubscriberConnection)NewConnectionMenu.getMultiTypeServerConnection();
	private DistributorConnection m_di = (DistributorConnection)NewConnectionMenu.getMultiTypeServerConnection();
	private RepositoryAgentConnection m_rs = NewConnectionMenu.getRepositoryConnection();
	/**
	 * Shared by every instance and built once in the static block. The position of each label is
	 * the number that control() switches on, so adding or reordering entries means renumbering the
	 * cases.
	 */
	private static Vector m_menu;
	private static String m_menu_heading = "Subscription Commands Menu";
	/**
	 * Constructor choices for SuperListSubscriptionsCommand. Index 0 is the no-argument form and
	 * index 1 is the owners-array form, matching the cases in doSuperListSubscriptionsCommand.
	 */
	private static Vector m_s1;

	static
		{
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("ListSubscriptionsCommand");
		m_menu.addElement("SuperListSubscriptionsCommand");
		m_menu.addElement("CreateItemSubscriptionCommand");
		m_menu.addElement("CreateFolderSubscriptionCommand");
		m_menu.addElement("CreateProgramOutputSubscriptionCommand");
		m_menu.addElement("GetSubscriptionCommand");
		m_menu.addElement("DeleteSubscriptionCommand");
		m_menu.addElement("ChangeSubscriptionPropertiesCommand");

		m_menu.addElement("DeleteSubscriberAdminLogEntryCommand");

		m_menu.addElement("Update and Delete Combination");
		m_menu.addElement("Subscription Menu (Exceptions and priorities)");

		m_s1 = new Vector(2);
		m_s1.addElement("SuperListSubscriptionsCommand()");
		m_s1.addElement("SuperListSubscriptionsCommand(MiniUser owners[])");
		}

	/**
	 * Only the subscriber connection is checked here. A missing distributor or repository
	 * connection surfaces later, as an exception inside the action that uses it.
	 */
	SubscriptionMenu(InputOutput io) throws TransformerException
		{
		if (m_su == null)
			throw new TransformerException("Error: No connection to a MultiType Server");
		m_io = io;
		}

	public void control()
		{
		// Starting at a non-zero value makes the loop run at least once. Only a choice of 0 ends
		// it.
		int i = -100;
		while (i != 0)
			{
			try
				{
				i = m_io.getMenuChoice(m_menu_heading, m_menu);
				// A choice with no matching case, for example 12, does nothing and the menu is
				// shown again.
				switch (i)
					{
					case 0:
						break;
					case 1:
						doListSubscriptionsCommand();
						break;
					case 2:
						doSuperListSubscriptionsCommand();
						break;
					case 3:
						doCreateItemSubscriptionCommand(false);
						break;
					case 4:
						doCreateFolderSubscriptionCommand(false);
						break;
					case 5:
						doCreateProgramOutputSubscriptionCommand(false);
						break;
					case 6:
						doGetSubscriptionCommand();
						break;
					case 7:
						doDeleteSubscriptionCommand();
						break;
					case 8:
						doChangeSubscriptionPropertiesCommand();
						break;
					case 9:
						doDeleteSubscriberAdminLogEntryCommand();
						break;

					case 10:
						doUpdateAndDeleteSubscription();
						break;

					case 11:
						doExtendedSubscriptionMenu();
						break;
					}
				}
			catch (Exception e)
				{
				// Printing the exception and carrying on keeps the menu running after a failed
				// action. If getMenuChoice itself throws, i keeps its previous value, so the loop
				// still continues unless that value was 0.
				e.printStackTrace();
				}
			}
		}

	///////////////////////////////////////////////////////////////////////////
	void doListSubscriptionsCommand() throws TransformerException
	///////////////////////////////////////////////////////////////////////////
		{
		ResultVector rv = null;
		Subscription s = null;

		ListSubscriptionsCommand lscd = new ListSubscriptionsCommand();

		System.out.println("ListSubscriptionsCommand");
		// The result is cast to ResultVector and each element to Subscription. An element of any
		// other type throws a ClassCastException, which control() catches.
		rv = (ResultVector) m_su.submit(lscd);
		int n = rv.size();
		System.out.println(n + " subscription(s) returned");
		for (int i = 0; i < n; i++)
			{
			s = (Subscription) rv.elementAt(i);
			s.print();
			}
		}

////////////////////////////////////////////////////////////////////////
	void doSuperListSubscriptionsCommand() throws TransformerException
////////////////////////////////////////////////////////////////////////
		{
		ResultVector rv = null;
		Subscription s = null;
		SuperListSubscriptionsCommand slscd = null;

		int j = 0;
		int n;
		// Any value other than 0 or 1 falls to the default case, which uses the no-argument
		// constructor and prints a warning.
		j = m_io.getMenuChoice("Choose constructor to use", m_s1);
		switch (j)
			{
			case 0:
				slscd = new SuperListSubscriptionsCommand();
				break;
			case 1:
				// The user is asked to pick one user for each slot. A count of 0 gives an empty
				// owners array, and a negative count throws a NegativeArraySizeException, which
				// control() catches.
				int k = m_io.getInt("Number of Users", 0);
				MiniUser[] mu = new MiniUser[k];
				UserFetch users = new UserFetch(m_io);
				for (int i = 0; i < k; i++)
					{
					// Only the chosen user's identifier string goes into the MiniUser.
					mu[i] = new MiniUser(((User) users.getObject()).getIdentifier().toString());
					}
				slscd = new SuperListSubscriptionsCommand(mu);
				break;
			default:
				slscd = new SuperListSubscriptionsCommand();
				System.out.println(
					"WARNING:  SuperListSubscriptionsCommand is taking the default constructor");
				break;
			}

		System.out.println("SuperListSubscriptionsCommand");
		rv = (ResultVector) m_su.submit(slscd);
		n = rv.size();
		System.out.println(n + " rv(s) returned");
		for (int i = 0; i < n; i++)
			{
			s = (Subscription) rv.elementAt(i);
			s.print();
			}
		}

	////////////////////////////////////////////////////////////////////////

	void doCreateItemSubscriptionCommand(boolean b) throws TransformerException {

		ItemSubscription i = null;
		CreateItemSubscriptionCommand cisc = null;
		System.out.println("CreateItemSubscriptionCommand");

		String sub_name = m_io.getString("Subscription Name");
		String sub_desc = m_io.getString("Subscription Description");
		int sys_type = m_io.getInt("System Type", 0);

		ControlledContainer c = (ControlledContainer)new ContainerFetch(m_rs, m_io, false).getObject();

		boolean subscribeToException = false;
		boolean highPriority = false;
		// b is true only when called from doExtendedSubscriptionMenu. Otherwise the exception flag
		// stays false and the publisher rating ends up 0.
		if (b == true)
		{
		subscribeToException = m_io.getBoolean("Subscribe to exceptions?", false);
		highPriority = m_io.getBoolean("Subscribe to high priority items?", false);
		}

		// Create the code for a distribution target here
		DistributionDestination[] d = new DistributionDestination[1];
		// The destination is built from the type returned by the server, so this lookup must come
		// before the address is set on the destination.
		GetDistributionTypeCommand dtc = new GetDistributionTypeCommand("smtp");
		DistributionType dt = (DistributionType) m_di.submit(dtc);
		d[0] = new DistributionDestination(dt);
		// Fill in the address slot
		String email_address = m_io.getString("Email address");
		// The array holds exactly one destination, so each subscription notifies one address.
		d[0].getAddress().setValue(email_address);

		boolean useAttach = m_io.getBoolean("Email attachments", true);

		// Only item subscriptions give the header this subject text. The folder and program-output
		// methods use the header constructor that takes destinations only.
		DistributionHeader dh = new DistributionHeader("Test Driver e-mail notification", d);
		DistributionMessage dmt = new DistributionMessage(dh);

		String str = m_io.getString("Distribution Message Body ");
		dmt.setUserDefinedData(str);

		cisc =
			new CreateItemSubscriptionCommand(
				sub_name,
				c,
				null,
				sys_type,
				dmt,
				sub_desc,
				useAttach);
				cisc.setException(subscribeToException);
				// High priority maps to rating 2 and normal to rating 0. For example, answering
				// yes to the priority prompt in the extended menu gives 2.
				cisc.setPublisherRating( (highPriority) ? 2 : 0);

		// The server's reply is cast to ItemSubscription and printed, showing the subscription
		// that was created.
		i = (ItemSubscription) m_su.submit(cisc);
		i.print(0);

	}

	////////////////////////////////////////////////////////////////////////
	void doCreateFolderSubscriptionCommand(boolean b) throws TransformerException
		{
		FolderSubscription f = null;
		CreateFolderSubscriptionCommand cfsc = null;
		System.out.println("CreateFolderSubscriptionCommand");
		String sub_name = m_io.getString("Subscription Name");
		String sub_desc = m_io.getString("Subscription Description");
		int sys_type = m_io.getInt("System Type", 0);
		boolean recurse_folders = m_io.getBoolean("Recurse Folders", true);

		Folder folder = (Folder) new FolderFetch(m_rs, m_io).getObject();

		// A null folder only prints a message. Execution continues, and null is passed to the
		// command constructor.
		if (folder == null)
			System.out.println("ERROR - Something went wrong in FolderFetch.  Null Folder was returned");

		boolean subscribeToException = false;
		boolean highPriority = false;
		if (b == true)
		{
		subscribeToException = m_io.getBoolean("Subscribe to exceptions?", false);
		highPriority = m_io.getBoolean("Subscribe to high priority items?", false);
		}

		// Create the code for a distribution target here
		GetDistributionTypeCommand dtc = new GetDistributionTypeCommand("smtp");
		DistributionType dt = (DistributionType) m_di.submit(dtc);

		DistributionDestination[] d = new DistributionDestination[1];
		d[0] = new DistributionDestination(dt);
		// Fill in the address slot
		String email_address = m_io.getString("Email address");
		d[0].getAddress().setValue(email_address);

		boolean useAttach = m_io.getBoolean("Email attachments", true);

		DistributionHeader dh = new DistributionHeader(d);
		DistributionMessage dmt = new DistributionMessage(dh);

		String str = m_io.getString("Distribution Message Body ");
		dmt.setUserDefinedData(str);
		cfsc =
			new CreateFolderSubscriptionCommand(
				sub_name,
				folder,
				null,
				recurse_folders,
				sys_type,
				dmt,
				sub_desc,
				useAttach);

				cfsc.setException(subscribeToException);
				cfsc.setPublisherRating( (highPriority) ? 2 : 0);


		f = (FolderSubscription) m_su.submit(cfsc);
		f.print(0);
		}

	////////////////////////////////////////////////////////////////////////
	void doCreateProgramOutputSubscriptionCommand(boolean b) throws TransformerException
		{
		CreateProgramOutputSubscriptionCommand cposc = null;
		System.out.println("CreateProgramOutputSubscriptionCommand");

		String sub_name = m_io.getString("Subscription Name");
		String sub_desc = m_io.getString("Subscription Description");
		int sys_type = m_io.getInt("System Type", 0);

		// The user is prompted for a folder first and then for a container. The container's
		// runtime type decides which command constructor is used below.
		Folder folder = (Folder) new FolderFetch(m_rs, m_io).getObject();

		ControlledContainer c = (ControlledContainer)new ContainerFetch(m_rs, m_io, false).getObject();

		boolean subscribeToException = false;
		boolean highPriority = false;
		if (b == true)
		{
		subscribeToException = m_io.getBoolean("Subscribe to exceptions?", false);
		highPriority = m_io.getBoolean("Subscribe to high priority items?", false);
		}

		// Create the code for a distribution target here
		GetDistributionTypeCommand dtc = new GetDistributionTypeCommand("smtp");

		DistributionType dt = (DistributionType) m_di.submit(dtc);
		DistributionDestination[] d = new DistributionDestination[1];
		d[0] = new DistributionDestination(dt);
		// Fill in the address slot
		String email_address = m_io.getString("Email address");
		d[0].getAddress().setValue(email_address);

		boolean useAttach = m_io.getBoolean("Email attachments", true);

		DistributionHeader dh = new DistributionHeader(d);
		DistributionMessage dmt = new DistributionMessage(dh);

		String str = m_io.getString("Distribution Message Body ");
		dmt.setUserDefinedData(str);

		// The tests run in order and the first match wins, so reordering them changes which
		// overload is chosen for an object that is more than one of these types.
		if (c instanceof SQRProgram)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(SQRProgram) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else if (c instanceof MiniSQRProgramLink)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(MiniSQRProgramLink) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else if (c instanceof VersionedProgramCollectionInf)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(VersionedProgramCollectionInf) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else if (c instanceof MiniVersionedProgramCollectionLink)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(MiniVersionedProgramCollectionLink) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else if (c instanceof VersionedSPFFileCollectionInf)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(VersionedSPFFileCollectionInf) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else if (c instanceof MiniVersionedSPFFileCollectionLink)
			{
			cposc =
				new CreateProgramOutputSubscriptionCommand(
					sub_name,
					(MiniVersionedSPFFileCollectionLink) c,
					folder,
					null,
					sys_type,
					dmt,
					sub_desc,
					useAttach);
			}
		else
			{
			// No command is built in this case, so nothing is submitted. The smtp lookup and all
			// the prompts above have still taken place.
			System.out.println("ERROR: Invalid container to pass to CreateProgramOutputSubscription");
			}

		// This guard skips the flag setters and the submit when the container type was rejected.
		if (cposc != null)
		{
		cposc.setException(subscribeToException);
		cposc.setPublisherRating( (highPriority) ? 2 : 0);

		ProgramOutputSubscription pos = (ProgramOutputSubscription) m_su.submit(cposc);
		pos.print(0);
		}
		}

	////////////////////////////////////////////////////////////////////////

	void doGetSubscriptionCommand() throws TransformerException {
		Subscription s = null;

		boolean lv = true;
		GetSubscriptionCommand gscd = null;

		// The default answer true picks from a list via SubscriptionFetch. Answering false asks
		// for a UUID and fetches the subscription with GetSubscriptionCommand.
		if (m_io.getBoolean("Select Subscription from list?", lv))
			s = (Subscription) new SubscriptionFetch(m_su, m_io).getObject();
		else
		    {
			String suuid = m_io.getString("Enter Subscription UUID");
			gscd = new GetSubscriptionCommand(suuid);
			s = (Subscription) m_su.submit(gscd);
		    }

		System.out.println("GetSubscriptionCommand");
		// If s is null here, the call throws a NullPointerException, which control() catches and
		// prints.
		s.print();
	}

	////////////////////////////////////////////////////////////////////////

	void doDeleteSubscriptionCommand() throws TransformerException {
		DeleteSubscriptionCommand dscd = null;
		Subscription s = null;

		GetSubscriptionCommand gscd = null;

		boolean lv = true;

		if (m_io.getBoolean("Select Subscription from list?", lv))
			s = (Subscription) new SubscriptionFetch(m_su, m_io).getObject();
		else
			{
			String suuid = m_io.getString("Enter Subscription UUID");
			new Identifier(suuid);
			gscd = new GetSubscriptionCommand(suuid);
			s = (Subscription) m_su.submit(gscd);
			}

		// The delete command is built from the whole fetched subscription, not from the typed UUID
		// string.
		dscd = new DeleteSubscriptionCommand(s);
		System.out.println("DeleteSubscriptionCommand");
		m_su.submit(dscd);
	}

	////////////////////////////////////////////////////////////////////////

	void doChangeSubscriptionPropertiesCommand() throws TransformerException {

		Subscription s = null;

		boolean lv = true;
		GetSubscriptionCommand gscd = null;

		if (m_io.getBoolean("Select Subscription from list?", lv))
			s = (Subscription) new SubscriptionFetch(m_su, m_io).getObject();
		else
			{
			String suuid = m_io.getString("Enter Subscription UUID");
			new Identifier(suuid);
			gscd = new GetSubscriptionCommand(suuid);
			s = (Subscription) m_su.submit(gscd);
			}

		// ChangeSubscriptionMenu runs its own interaction on s and returns here when that menu
		// exits.
		ChangeSubscriptionMenu csm = new ChangeSubscriptionMenu(m_su, m_io, s);
		csm.control();

	}

////////////////////////////////////////////////////////////////////////
    void doDeleteSubscriberAdminLogEntryCommand() throws TransformerException
////////////////////////////////////////////////////////////////////////
	{
	// Only the exact input "1" selects delete-by-UUID. Any other text, including an empty line,
	// takes the time-range path.
	String m_str = m_io.getString("Enter 1 to delete by loguuid or 2 to delete by start time, stop time and/or user");
	DeleteSubscriberAdminLogEntryCommand ic = null;
	if ("1".equals(m_str))
	   { 
	   String m_str2 = m_io.getString("Enter a loguuid to Delete ");
	   // The entry starts empty and only its id is set from the entered UUID before it is passed
	   // to the delete command.
	   SubscriberAdminLogEntry m_entry = new SubscriberAdminLogEntry();
	   m_entry.setId(new Identifier(m_str2));
	   ic = new DeleteSubscriberAdminLogEntryCommand(m_entry);
	   }
        else 
		  {
	      int m_startyear = m_io.getInt("Enter Year (ie 1999) in  Start time for  Delete ");
          int m_startmonth = m_io.getInt("Enter Month (1-12) in Start time for  Delete ");
          int m_startday = m_io.getInt("Enter day (1-31) in  Start time for  Delete ");

          // GregorianCalendar months are zero-based
          Date m_startdate = (new GregorianCalendar(m_startyear,m_startmonth - 1,m_startday)).getTime();

	      int m_stopyear = m_io.getInt("Enter Year (ie 1999) in  Stop time for  Delete ");
          int m_stopmonth = m_io.getInt("Enter Month (1-12) in Stop time for  Delete ");
          int m_stopday = m_io.getInt("Enter day (1-31) in  Stop time for  Delete ");

          Date m_stopdate = (new GregorianCalendar(m_stopyear,m_stopmonth - 1,m_stopday)).getTime();

	      // The user text is passed to the command unchanged.
	      String m_usr = m_io.getString("Enter a User to Delete ");
		  ic = new DeleteSubscriberAdminLogEntryCommand(m_startdate, m_stopdate, m_usr);
	     } 

	
	// This command goes through NewConnectionMenu.m_sb, not m_su. What gets printed is the command
	// object, not a reply from the server.
	NewConnectionMenu.m_sb.submit(ic);
	ic.print(0);
	}

////////////////////////////////////////////////////////////////////////
	void doUpdateAndDeleteSubscription() throws TransformerException
////////////////////////////////////////////////////////////////////////
		{
		Subscription s = null;

		boolean lv = true;
		GetSubscriptionCommand gscd = null;

		if (m_io.getBoolean("Select Subscription from list?", lv))
			s = (Subscription) new SubscriptionFetch(m_su, m_io).getObject();
		else
			{
			String suuid = m_io.getString("Enter Subscription UUID");
			new Identifier(suuid);
			gscd = new GetSubscriptionCommand(suuid);
			s = (Subscription) m_su.submit(gscd);
			}

	
		// The distribution target's identifier is printed before and after the change menu so the
		// two values can be compared. If s has no distribution target, this line throws before the
		// change menu opens.
		System.out.println("Inside SubscriptonMenu before call to ChangeSubscriptionMenu distmsg = " +					s.getDistributionTarget().getIdentifier().toString());
		ChangeSubscriptionMenu csm = new ChangeSubscriptionMenu(m_su, m_io, s);
		csm.control();

		System.out.println("Inside SubscriptonMenu after control distmsg = " +				s.getDistributionTarget().getIdentifier().toString());
		// The delete uses the same s object that was handed to ChangeSubscriptionMenu.
		DeleteSubscriptionCommand dscd = new DeleteSubscriptionCommand(s);
		System.out.println("DeleteSubscriptionCommand");
		
		m_su.submit(dscd);
		}



	///////////////////////////////////////////////////////////////////////////
	void doExtendedSubscriptionMenu() throws TransformerException
	///////////////////////////////////////////////////////////////////////////
	{
		// This menu is rebuilt on every call and handles one choice, then returns to the main
		// loop. Choices 1 to 3 pass true, which turns on the exception and priority prompts.
		// Choice 4 does the same as the main menu's change command. A choice of 0 or anything
		// unlisted just returns.
		Vector menu = new Vector();
		menu.addElement("Exit");
		menu.addElement("CreateItemSubscriptionCommand");
		menu.addElement("CreateFolderSubscriptionCommand");
		menu.addElement("CreateProgramOutputSubscriptionCommand");
		menu.addElement("ChangeSubscriptionPropertiesCommand");
		int i = m_io.getMenuChoice("Subscription Menu (Exceptions and priorities)", menu);
		switch (i)
		{
		case 1:
			doCreateItemSubscriptionCommand(true);
			break;
		case 2:
			doCreateFolderSubscriptionCommand(true);
			break;
		case 3:
			doCreateProgramOutputSubscriptionCommand(true);
			break;
		case 4:
			doChangeSubscriptionPropertiesCommand();
			break;
		}
	}

	////////////////////////////////////////////////////////////////////////

	}

// END MENU CLASS
