/*
 * Interactive fetch of Subscription objects. The constructor asks which list command to use,
 * submits it at once and keeps the returned ResultVector. getAll returns that list, and getObject
 * lets the user pick one entry from it by name.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.subscription.ListSubscriptionsCommand;
import com.garsaza.transformer.subscription.Subscription;
import com.garsaza.transformer.subscription.SuperListSubscriptionsCommand;

import java.util.Vector;

class SubscriptionFetch extends Fetch implements NoShip
{
	/**
	 * Filled once by the constructor; later calls read it without fetching again.
	 */
	private ResultVector m_subs;
    private InputOutput m_io;
    private Vector m_menu;
	private String m_menu_heading;

	private static Vector m_ctor_menu = new Vector(3);

    static 
	{ 
		m_ctor_menu.addElement("ListSubscriptionsCommand()");
		m_ctor_menu.addElement("SuperListSubscriptionsCommand()");
		m_ctor_menu.addElement("SuperListSubscriptionsCommand(MiniUser u[])");
	}

    SubscriptionFetch(SubscriberConnection sc, InputOutput io) 
    throws TransformerException
    {
        m_io = io;

		int choice = m_io.getMenuChoice("Choose constructor to use", m_ctor_menu);

		if (choice == 1)
		{
			// SuperListSubscriptionsCommand()
			m_subs = (ResultVector) sc.submit(new SuperListSubscriptionsCommand());
		}
		else if (choice == 2)
		{
			// The count defaults to 0, which submits an empty array. Each user is then picked in
			// turn through UserFetch, and only its identifier string goes into the MiniUser.
			int userSize = m_io.getInt("Number of Users", 0);

			MiniUser[] users = new MiniUser[userSize];
			UserFetch userFetch = new UserFetch(m_io);

			for (int i=0; i<userSize; i++)
			{
				users[i] = new MiniUser(((User) userFetch.getObject()).getIdentifier().toString());
			}

			// SuperListSubscriptionsCommand(MiniUser u[])
			m_subs = (ResultVector) sc.submit(new SuperListSubscriptionsCommand(users));
			return;
		}
		else if (choice == 0)
		{
			// ListSubscriptionsCommand()
        	m_subs = (ResultVector) sc.submit(new ListSubscriptionsCommand());
		}
		else
		{
			// Anything else falls back to ListSubscriptionsCommand()
        	m_subs = (ResultVector) sc.submit(new ListSubscriptionsCommand());
			System.out.println("WARNING:  SuperListSubscriptionsCommand is taking the default constructor");
		}
    }

    void buildMenu()
    {
        Subscription s = null;
        m_menu = new Vector();
        m_menu_heading = "Subscription Objects";
        // Entry 0 is None, so subscription i sits at menu position i + 1.
        m_menu.addElement("None");
        int size = m_subs.size();
        for (int i = 0; i < size; i++)
        {
            s = (Subscription) m_subs.elementAt(i);
            m_menu.addElement(s.getName());
        }
    }

    /**
     * {@inheritDoc}
     */
    ResultVector getAll()
    {
        return m_subs;
    }

    /**
     * {@inheritDoc}
     */
    Object getObject()
    {
        Subscription s = null;

        // The menu is rebuilt on each call from the list already held.
        buildMenu();
        int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
        // Choice 0 returns null; for example, choice 3 returns element 2.
        if (choice > 0)
            s = (Subscription) m_subs.elementAt(choice - 1);
        return s;
    }
}
