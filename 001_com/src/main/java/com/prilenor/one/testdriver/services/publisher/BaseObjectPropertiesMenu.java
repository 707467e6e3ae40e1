/*
 * Runs a console menu that edits the dashboard and pushed flags of one BaseObject and writes them
 * back on request. The two flag editors set updateFlag, and the Update choice calls update() only
 * while that flag is set, then clears it. Repeated Update choices with no new edit in between
 * therefore send nothing.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.PublisherService;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class BaseObjectPropertiesMenu extends PublisherBaseMenu {
	/**
	 * Each value is the position of its label in menu, where index 0 is Exit, so a change to
	 * either list must keep them aligned.
	 */
	private final int UPDATE                =  1;
	private final int AUTODELETE            =  2;
	private final int BROWSABLE             =  3;
	private final int INLINE                =  4;
	private final int DASHBOARD              =  5;
	private final int PUSH                  =  6;
	private static Vector	menu					= new Vector();
	private static String	menuHeading				= "\nBaseObjectPropereties Menu";
	private InputOutput		m_io;
	private BaseObject		m_base;
	private boolean			updateFlag				= false;

	static {
		menu.addElement("Exit");
		menu.addElement("Update....");
		menu.addElement("Get & set AutoDelete property");
		menu.addElement("Get & set Browsable property");
		menu.addElement("Get & set Inline property");
		menu.addElement("Get & set Dashboard property");
		menu.addElement("Get & set Push property");
	}
	public BaseObjectPropertiesMenu(Session s, PublisherService publisherService, InputOutput io, BaseObject obj) throws BaseException {
		super(s, publisherService, io, menu, menuHeading);
		m_base = obj;
		m_io = io;

	}
	protected void doChoice(int choice) throws BaseException {
		switch (choice) {

			case DASHBOARD:
				doDashboard();
				break;
			case PUSH:
				doPush();
				break;

			case UPDATE:
				// If update() throws, the flag is not cleared, so a later Update choice tries
				// again.
				if (updateFlag) {
					m_base.update();
					updateFlag = false;
				}
				break;
			case AUTODELETE :
				break;
			case BROWSABLE :
				break;
			case INLINE :
				break;

			default:
				System.out.println("Option " + choice + " not implemented");
				break;

		}
	}

	void doDashboard() throws BaseException {
		int nested = 0;

		System.out.println("Dashboard Attribute: " + m_base.isDashboard());
		// The flag is changed and marked for update only when the user answers yes; the new value
		// defaults to false.
		if (m_io.getBoolean("Would you like to change the Dashboard Attribute of this object ?", false)) {
			boolean dashboard = m_io.getBoolean("Whether it is a dashboard? ", false);

			m_base.setDashboard(dashboard);
			updateFlag = true;
		}
	}

	void doPush() throws BaseException {
		int nested = 0;

		System.out.println("Pushed Attribute: " + m_base.isPushed());
		if (m_io.getBoolean("Would you like to change the Pushed Attribute of this object ?", false)) {
			boolean pushed = m_io.getBoolean("Whether it is pushed? ", false);

			m_base.setPushed(pushed);
			updateFlag = true;
		}
	}

}
