package com.prilenor.one.testdriver.component.event;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.widget.WidgetService;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.Debug;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * The class implements the Test Driver Menu for the Event Framework.
 */
public class EventFrameworkMenu extends BaseMenu {

	// the object data members
	// the strings for the menu selection
	private static Vector menu = new Vector();
	// the menu header
	private static String menuHeading = "\nEvent Framework Menu"
		+ "\n\tNormally, you would connect() EventSink to EventQueue first."
		+ "\n\tThen connect() EventSource to EventQueue and pushEvent() from EventSource."
		+ "\n\tYou can also tryPullEvent() from EventSink.";

	/**
	 * These three references start null and are filled by the ping choices. Later test choices
	 * reuse them, and a repeated ping overwrites them, with null if the lookup fails.
	 */
	private WidgetService m_wsSink = null; // the ref to EventSink
	private WidgetService m_wsSource = null; // the ref to EventSource

	private LocalServiceManager m_lsmQueue = null; // the ref to EventQueue

	// the constant data members
	// UUIDs related to the testing of EventQueue across LSMs.
	static final Uuid WIDGETSERVICE_INSTANCEID_SINK = new Uuid("11111111-1111-1111-1111111111111111");
	static final Uuid WIDGETSERVICE_INSTANCEID_SOURCE = new Uuid("22222222-2222-2222-2222222222222222");
	static final Uuid WIDGETSERVICE_INSTANCEID_OTHER_SINK = new Uuid("33333333-3333-3333-3333333333333333");
	static final Uuid WIDGETSERVICE_INSTANCEID_OTHER_SOURCE = new Uuid("44444444-4444-4444-4444444444444444");

	static final Uuid LSM_INSTANCEID_1 = new Uuid("88888888-8888-8888-8888888888888888");
	static final Uuid LSM_INSTANCEID_2 = new Uuid("99999999-9999-9999-9999999999999999");

	// for testing across LSMs 
	// can be set to false by the constructor.
	private boolean bTestAcrossLSMs = true;

	// initialize the menu data.
	static {
		// The position of each entry is the choice number passed to doChoice. Entry 0 is Exit and
		// entries 1 to 6 map to the cases there, so reordering this list means changing the switch
		// too.
		menu.addElement("Exit");
		menu.addElement("Ping LSM::EventQueue");
		menu.addElement("Ping WidgetService::EventSink");
		menu.addElement("Ping WidgetService::EventSource");
		menu.addElement("Test EventSink/EventSource from EventQueue");
		menu.addElement("Test EventQueue from EventSink");
		menu.addElement("Test EventQueue from EventSource");
	}

	/**
	 * Constructor to create the menu.
	 * @param session the reference to the session.
	 * @param io      the I/O channel for input/output process.
	 */
	public EventFrameworkMenu(Session session, InputOutput io) throws BaseException {
		// Field initializers run once this call returns, so bTestAcrossLSMs is true when the check
		// below runs.
		super(session, io, menu, menuHeading);

		Debug.setDebugLevel();

		if (bTestAcrossLSMs) {
			// make sure that the given Uuids point to LSMs that are not the same LSMs
			// underneath.
			Uuid lsm2Id = null; // to hold the instanceID returned by LSM
			// The first LSM, or the default one, is the reference point. The cross-LSM setup is
			// dropped if LSM_INSTANCEID_2 resolves to the same identifier.
			LocalServiceManager lsm1 = getLSM();
			Uuid lsm1Id = (lsm1 != null) ? lsm1.getIdentifier() : null;
			Debug.trace(Debug.DEBUG, "LSM1 = " + lsm1Id);
			LocalServiceManager lsm2 = null;

			// This lookup can take up to 1000 acquire calls to the global service manager before
			// it gives up with null.
			if (lsm1 != null)
				lsm2 = getLSMById(LSM_INSTANCEID_2);

			if (lsm2 != null) {
				lsm2Id = lsm2.getIdentifier();
				Debug.trace(Debug.DEBUG, "LSM2 = " + lsm2Id);

				if (!lsm1Id.equals(lsm2Id)) {
					// make sure that we can obtain the two WidgetServices
					WidgetService ws_sink = null;
					WidgetService ws_source = null;

					try {
						ws_sink = getWidgetServiceById(WIDGETSERVICE_INSTANCEID_OTHER_SINK);
						ws_source = getWidgetServiceById(WIDGETSERVICE_INSTANCEID_OTHER_SOURCE);

						if ((ws_sink != null) && (ws_source != null)) {
							Debug.trace(Debug.DEBUG, "EventFrameworkMenu(): Successfully acquired the two more WidgetServices.");
							// try to connect EventSource/EventSink to EventQueue
							EventQueue eq = lsm2.getEventQueue();
							EventSource es = ws_source.getEventSource();
							EventSink si = ws_sink.getEventSink();

							// connect EventSource/EventSink to EventQueue
							if ((eq != null) && (es != null) && (si != null)) {
								EventMask m = EventConstants.UNIVERSAL_EVENT_MASK;
								System.out.println("EventMask = " + m.toString());
								// The sink is connected before the source, the order the menu
								// heading gives, and both use the universal mask.
								eq.connect(si, m);
								eq.connect(es, m);
								Debug.trace(Debug.DEBUG, "EventFrameworkMenu(): EventSink/EventSource connection succeeded.");
							}
						}
					} catch (Exception e) {

						// Any failure while acquiring or connecting only turns off the cross-LSM
						// test. The constructor still completes.
						bTestAcrossLSMs = false; // set bTestAcrossLSMs to false
						e.printStackTrace();
					}
				} else { // lsm1Id and lsm2Id are the same!!!

					bTestAcrossLSMs = false; // set bTestAcrossLSMs to false
				}
			} else {
				// something is wrong
				bTestAcrossLSMs = false;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
	 * Do a menu choice.
	 */
	protected void doChoice(int i) throws BaseException {
		// Any number outside 1 to 6 only prints a message.
		switch (i) {
			case 1 :
				doPingEventQueue();
				break;
			case 2 :
				doPingEventSink();
				break;
			case 3 :
				doPingEventSource();
				break;
			case 4 :
				doTestFromEventQueue();
				break;
			case 5 :
				doTestFromEventSink();
				break;
			case 6 :
				doTestFromEventSource();
				break;
			default :
				System.out.println("Option " + i + " not implemented");
				break;
		}
	}

	/**
	 * Search for the reference to the LSM, and then assign it to m_lsmQueue.
	 */
	private void doPingEventQueue() throws BaseException {
		m_lsmQueue = getLSM();
	}

	/**
	 * Search for the reference to the WidgetService that contains the EventSink, 
	 * and then assign it to m_wsSink.
	 */
	private void doPingEventSink() throws BaseException {
		m_wsSink = getWidgetServiceById(WIDGETSERVICE_INSTANCEID_SINK);
	}

	/**
	 * Search for the reference to the WidgetService that contains the EventSource, 
	 * and then assign it to m_wsSource.
	 */
	private void doPingEventSource() throws BaseException {
		m_wsSource = getWidgetServiceById(WIDGETSERVICE_INSTANCEID_SOURCE);
	}

	/**
	 * Test the EventSink/EventSource from EventQueue.
	 * Go to a special EventQueueMenu.
	 */
	private void doTestFromEventQueue() throws BaseException {
		// Only missing references are looked up, so repeated choices skip new acquisitions. If any
		// lookup still fails, the submenu is not opened and only the failure messages appear.
		if (m_lsmQueue == null)
			doPingEventQueue();

		if (m_wsSink == null)
			doPingEventSink();

		if (m_wsSource == null)
			doPingEventSource();

		if (m_lsmQueue != null && m_wsSink != null && m_wsSource != null) {
			EventQueue eq = m_lsmQueue.getEventQueue();
			EventSource es = m_wsSource.getEventSource();
			EventSink si = m_wsSink.getEventSink();
			// EventQueueMenu throws BaseException if any of these three getters returned null.
			new EventQueueMenu(getSession(), io, eq, es, si).control();
		}
	}

	/**
	 * Test the EventQueue from EventSink.
	 * Go to a special EventSinkMenu.
	 */
	private void doTestFromEventSink() throws BaseException {
		if (m_wsSink == null)
			doPingEventSink();

		if (m_lsmQueue == null)
			doPingEventQueue();

		if (m_wsSink != null && m_lsmQueue != null) {
			EventQueue eq = m_lsmQueue.getEventQueue();
			EventSink si = m_wsSink.getEventSink();
			new EventSinkMenu(getSession(), io, eq, si).control();
		}
	}

	/**
	 * Test the EventQueue from EventSource.
	 * Go to a special EventSourceMenu.
	 */
	private void doTestFromEventSource() throws BaseException {
		if (m_wsSource == null)
			doPingEventSource();

		if (m_lsmQueue == null)
			doPingEventQueue();

		if (m_wsSource != null && m_lsmQueue != null) {
			EventQueue eq = m_lsmQueue.getEventQueue();
			EventSource es = m_wsSource.getEventSource();
			new EventSourceMenu(getSession(), io, eq, es).control();
		}
	}

	/**
	 * Try to obtain the reference to the default LSM. 
	 */
	private LocalServiceManager getDefaultLSM() {

		// Any exception from the session or client is swallowed, leaving a null result and a
		// failure message.
		LocalServiceManager lsm = null;
		try {
			Client client = getSession().getClient();
			lsm = client.getLocalServiceManager();
		} catch (Exception e) {
			// do nothing here
		}

		if (lsm != null) {
			System.out.println("Successfully connected to the default LSM.");
		} else {
			System.out.println("Failed to obtain the reference to the default LSM.");
		}

		return lsm;
	}

	/**
	 * Obtain the LSM with LSM_INSTANCEID_1, falling back to the default LSM.
	 */
	private LocalServiceManager getLSM() {

		// let's try to obtain the reference to the LSM with LSM_INSTANCEID_1.
		LocalServiceManager lsm = null;
		// The specific LSM is tried first, which can cost up to 1000 acquisitions, before falling
		// back to the client's default LSM.
		lsm = getLSMById(LSM_INSTANCEID_1);

		// if it is still null, let's try to obtain the reference to the default LSM.
		if (lsm == null)
			lsm = getDefaultLSM();

		return lsm;
	}

	/**
	 * The real function to search for the given LSM by using its instanceID.
	 */
	private LocalServiceManager getLSMById(Uuid key) {

		LocalServiceManager lsm = null;

		// try to acquire a new LSM from GSM
		Uuid newid = null;
		try {
			Client client = getSession().getClient();
			GlobalServiceManager gsm = client.getGlobalServiceManager();

			int count = 0;
			int max = 1000;
			// This loop keeps acquiring LSMs until one reports the wanted identifier or 1000
			// attempts have been made.
			while (true) {
				count++;
				lsm = gsm.acquireLSM(client);
				if (lsm != null)
					newid = lsm.getIdentifier();

				if (count >= max || (newid != null && newid.equals(key)))
					break;
			}
			System.out.println("count = " + count);
		} catch (Exception e) {
			lsm = null; // just to make sure
		}

		// Only an identifier match counts. After 1000 attempts without a match, the last acquired
		// LSM is discarded and null is returned, and an exception during the search also ends in
		// null.
		if (newid != null && newid.equals(key)) {
			System.out.println("Successfully acquired the LSM with the given Instance ID.");
		} else {
			lsm = null;
			System.out.println("Failed to obtain the reference to the LSM for the given Instance ID.");
		}

		return lsm;
	}

	/**
	 * The real function to search for the given WidgetService by using its param.
	 * @param id The instance UUID for the WidgetService.
	 * @return the WidgetService, or null if it cannot be acquired
	 */
	private WidgetService getWidgetServiceById(Uuid id) {

		WidgetService ref = null;

		try {
			Client client = getSession().getClient();
			// Only BaseException is caught here, so a failed cast still reaches the caller as a
			// ClassCastException.
			ref = (WidgetService) client.acquireServiceById(id);
		} catch (BaseException e) {
			// if this one fails, ref will be null.
		}

		if (ref != null) {
			System.out.println("Successfully connected to the Widget Service.");
		} else {
			System.out.println("Failed to obtain the reference to the Widget Service.");
			System.out.println("You need to start a widget service with instance ID:");
			System.out.println(id.toString());
		}

		return ref;
	}
}
