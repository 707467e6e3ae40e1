package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PortalProperties;
import com.prilenor.one.services.publisher.PublisherService;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Provides test driver operations for Ping Publisher Attribute
 *
 */
public class ServicePingMenu extends PublisherBaseMenu {
	/**
	 * Menu with a single action that checks the publisher service answers.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\nPing Publisher Menu";

	static {
		menu.addElement("Exit");
		menu.addElement("Ping Publisher");
	}

    /**
     * Constructor, takes a <code>Session</code> object,a 
     * <code>PublisherService</code> object, a
     * <code>InputOutput</code> object.
     */
	public ServicePingMenu(Session session, PublisherService service, InputOutput io)
		throws BaseException {
		// The base constructor here takes the menu before the heading, unlike the JobMenu
		// subclasses.
		super(session, service, io, menu, menuHeading);
	}

	/**
	 * The user chose choice, so do it.
	 */
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {
			case 1 :
				doPingRequest();
				break;
			// Any choice other than 1 that reaches here only prints a message.
			default :
				System.out.println("Option " + choice + " not implemented");
		}
	}

	/**
	 * pingRequest hook
	 */
	private void doPingRequest() throws BaseException {
		// Fetching the portal properties is a round trip to the service, so a printed result shows
		// it answered.
		PortalProperties props = this.getPublisherService().getPortalDomainQuery().getPortalProperties();
        System.out.println ("retrieved domain properties: " + props) ;
	}
	
}
