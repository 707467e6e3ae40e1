package com.prilenor.one.testdriver.component.event;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Random;
import java.util.Vector;

/**
 * EventQueueMenu class implements the Test Driver Menu for the EventQueue.
 * This class is used as a SubMenu of the Event Framework Menu.
 */
public class EventQueueMenu extends BaseMenu implements EventData {

	// the object data members
	// the strings for the menu selection
	private static Vector menu = new Vector();
	// the menu header
	private static String menuHeading = "\nEventQueue Menu"
		+ "\n\tYou need to connect() from EventSource/EventSink first."
		+ "\n\tAfter you are done, try to disconnect() EventSource/EventSink.";

	// The object references to EventQueue, EventSource, and EventSink
	private EventQueue m_eventQueue = null;
	private EventSource m_eventSource = null;
	private EventSink m_eventSink = null;

	// the static data members
	private static Random s_random;

	// CommonEvents
	private static final int NUM_EVENTS = 5;
	/**
	 * NUM_EVENTS sizes this array and also bounds getRandomEvent. Adding an event means raising
	 * the constant and filling the new slot in the constructor.
	 */
	private CommonEvent[] m_comEvent = new CommonEvent[NUM_EVENTS];

	// initialize the menu data.
	static {
		// Positions match the choice numbers in doChoice, and entry 0, Exit, is not dispatched
		// there.
		menu.addElement("Exit");
		menu.addElement("EventSource::tryPullEvent()");
		menu.addElement("EventSink::pushEvent()");
		menu.addElement("EventSource::disconnect()");
		menu.addElement("EventSink::disconnect()");

		// initialize the random generator
		s_random = new Random(System.currentTimeMillis());
	}

	/**
	 * Constructor to create the menu.
	 * @param session the reference to the session.
	 * @param io      the I/O channel for input/output process.
	 */
	public EventQueueMenu(Session session, InputOutput io, EventQueue eq, EventSource es, EventSink si)
		throws BaseException {
		super(session, io, menu, menuHeading);

		// All three references are required, and each is checked before any field is set.
		if (eq == null)
			throw new BaseException("Error: No eventQueue specified.");

		if (es == null)
			throw new BaseException("Error: No eventSource specified.");

		if (si == null)
			throw new BaseException("Error: No eventSink specified.");

		m_eventQueue = eq;
		m_eventSource = es;
		m_eventSink = si;

		// create several CommonEvents for our successive testing
		// CE#1
		EventHeader eh1 = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_LOW);
		// All five events use TEST_EVENT_TYPE_2. CE#1 and CE#2 differ only in priority, while CE#4
		// and CE#5 have equal content but are separate objects.
		EventBody eb1 = new EventBody(new EventField[] { TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_3 });
		m_comEvent[0] = new CommonEvent(eh1, eb1);

		// CE#2
		EventHeader eh2 = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH);
		EventBody eb2 = new EventBody(new EventField[] { TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_3 });
		m_comEvent[1] = new CommonEvent(eh2, eb2);

		// CE#3
		EventHeader eh3 = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_MEDIUM);
		EventBody eb3 = new EventBody(new EventField[] { TEST_EVENT_FIELD_2, TEST_EVENT_FIELD_4 });
		m_comEvent[2] = new CommonEvent(eh3, eb3);

		// CE#4
		EventHeader eh4 = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH);
		EventBody eb4 = new EventBody(new EventField[] { TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_5 });
		m_comEvent[3] = new CommonEvent(eh4, eb4);

		// CE#5
		EventHeader eh5 = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH);
		EventBody eb5 = new EventBody(new EventField[] { TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_5 });
		m_comEvent[4] = new CommonEvent(eh5, eb5);
	}

	/* (non-Javadoc)
	 * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
	 * Do a menu choice.
	 */
	protected void doChoice(int i) throws BaseException {
		switch (i) {
			case 1 :
				doTryPullEvent();
				break;
			case 2 :
				doPushEvent();
				break;
			case 3 :
				doDisconnectEventSource();
				break;
			case 4 :
				doDisconnectEventSink();
				break;
			default :
				System.out.println("Option " + i + " not implemented");
				break;
		}
	}

	private CommonEvent getRandomEvent() {
		// nextInt(NUM_EVENTS) yields 0 to 4, always a valid index. The generator is static, so all
		// instances share one time-seeded sequence.
		int random = s_random.nextInt(NUM_EVENTS);

		return m_comEvent[random];
	}

	private void doTryPullEvent() throws BaseException {
		CommonEvent ce = m_eventSource.tryPullEvent(m_eventQueue);
		System.out.println("CommonEvent = " + ce.toString());
	}

	private void doPushEvent() throws BaseException {
		CommonEvent ce = getRandomEvent();
		System.out.println("CommonEvent = " + ce.toString());
		m_eventSink.pushEvent(m_eventQueue, ce);
	}

	private void doDisconnectEventSource() throws BaseException {
		m_eventSource.disconnect(m_eventQueue);
	}

	private void doDisconnectEventSink() throws BaseException {
		m_eventSink.disconnect(m_eventQueue);
	}
}
