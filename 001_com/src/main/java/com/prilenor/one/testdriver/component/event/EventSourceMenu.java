/*
 * Drives an EventQueue from an interactive test menu on behalf of one EventSource. Each numbered
 * choice makes one queue call with that source and prints what it sends or receives. The
 * constructor rejects a null queue or source, then builds ten fixed masks and five fixed events
 * whose headers carry the source's id. The pushEvent choice picks one of those events at random,
 * and the mask choices pick one of the masks at random. The menu text and the random generator are
 * static and shared, while the queue, source, masks and events belong to each instance.
 */
package com.prilenor.one.testdriver.component.event;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.utils.Debug;
import com.garsaza.transformer.InputOutput;

import java.util.Random;
import java.util.Vector;

public class EventSourceMenu extends BaseMenu implements EventData {
  /**
   * Positions match the case numbers in doChoice. "Exit" sits at position 0 with no case, and
   * disconnect() is at 9.
   */
  private static Vector menu = new Vector();
  private static String menuHeading = "\nEventSource Menu\n" 
      + "\tNormally, you would connect() to EventQueue first.\n"
      + "\tAfter you are done, try to disconnect() from EventQueue.";
  /**
   * A generator separate from the sink menu's, seeded from the clock when this class loads.
   */
  private static Random s_random;

  private EventQueue  m_eventQueue = null;
  private EventSource m_eventSource = null;

  // Masks
  private static final int NUM_MASKS = 10;
  private EventMask[]  m_eMask = new EventMask[NUM_MASKS];

  // Events
  private static final int NUM_EVENTS = 5;
  /**
   * Filled by the constructor at indices 0 to 4, the range getRandomEvent draws from.
   */
  private CommonEvent[]  m_comEvent = new CommonEvent[NUM_EVENTS];

  static {
    menu.addElement("Exit");
    menu.addElement("EventQueue::connect()");
    menu.addElement("EventQueue::getDispatchInterval()");
    menu.addElement("EventQueue::setDispatchInterval()");
    menu.addElement("EventQueue::addEventInterests()");
    menu.addElement("EventQueue::deleteEventInterests()");
    menu.addElement("EventQueue::resetEventInterests()");
    menu.addElement("EventQueue::getEventInterests()");
    menu.addElement("EventQueue::pushEvent()");
    menu.addElement("EventQueue::disconnect()");

    s_random = new Random(System.currentTimeMillis());
  }

  public EventSourceMenu(Session session, InputOutput io, EventQueue eventQueue, EventSource eventSource)
      throws BaseException {
    // The super call must come first, so the null checks run after the base menu already holds the
    // menu and heading.
    super(session, io, menu, menuHeading);
    if (eventQueue == null) {
      throw new BaseException("Error: No eventQueue specified.");      
    }
    if (eventSource == null) {
      throw new BaseException("Error: No eventSource specified.");
    }
    m_eventQueue = eventQueue;
    m_eventSource = eventSource;

    // m_eMask
    int index = 0;
    // Post-increment stores each mask at the current index and then advances it. The first store
    // lands at 0, and after the tenth store index is 10.
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_2, TEST_EVENT_TYPE_3, TEST_EVENT_TYPE_4, TEST_EVENT_TYPE_5});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1, TEST_EVENT_TYPE_2, TEST_EVENT_TYPE_3});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1, TEST_EVENT_TYPE_5});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_6, TEST_EVENT_TYPE_7, TEST_EVENT_TYPE_8});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_6});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_2});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_4});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_5, TEST_EVENT_TYPE_8});
    m_eMask[index++] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_3, TEST_EVENT_TYPE_5, TEST_EVENT_TYPE_7});
    // Checks that exactly ten masks were stored. An eleventh store would already have thrown an
    // array-bounds error before this line.
    Debug.assertBool(index == NUM_MASKS);

    // m_comEvent
    Uuid eventSourceId = m_eventSource.getId();
    // The same counter is reused for the events and must be reset so the first event lands at 0.
    index = 0;
    EventHeader evHeader;
    EventBody   evBody;

    // All five events use TYPE_2 and the id from getId(), which is read only after eventSource has
    // passed its null check.
    evHeader = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_LOW, eventSourceId);
    evBody = new EventBody(new EventField[] {
        TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_3
    });
    m_comEvent[index++] = new CommonEvent(evHeader, evBody);

    // Priorities across the five events are LOW once, MEDIUM once and HIGH three times, so a
    // random push sends a HIGH event with chance 3 in 5.
    evHeader = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH, eventSourceId);
    evBody = new EventBody(new EventField[] {
        TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_3
    });
    m_comEvent[index++] = new CommonEvent(evHeader, evBody);

    evHeader = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_MEDIUM, eventSourceId);
    evBody = new EventBody(new EventField[] {
        TEST_EVENT_FIELD_2, TEST_EVENT_FIELD_4
    });
    m_comEvent[index++] = new CommonEvent(evHeader, evBody);

    evHeader = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH, eventSourceId);
    evBody = new EventBody(new EventField[] {
        TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_5
    });
    // This event and the next have identical header and body contents, so that combination is
    // pushed with chance 2 in 5.
    m_comEvent[index++] = new CommonEvent(evHeader, evBody);

    evHeader = new EventHeader(TEST_EVENT_TYPE_2, EventPriority.EP_HIGH, eventSourceId);
    evBody = new EventBody(new EventField[] {
        TEST_EVENT_FIELD_1, TEST_EVENT_FIELD_5
    });
    m_comEvent[index++] = new CommonEvent(evHeader, evBody);

    // Confirms that all five event slots were filled, so getRandomEvent never returns an empty
    // slot.
    Debug.assertBool(index == NUM_EVENTS);
  }

  /**
   * Any choice outside 1 to 9, including 0, only prints a message.
   */
  protected void doChoice(int choice) throws BaseException {
    switch (choice) {
    case 1:
      doConnect();
      break;
    case 2:
      doGetDispatchInterval();
      break;
    case 3:
      doSetDispatchInterval();
      break;
    case 4:
      doAddEventInterests();
      break;
    case 5:
      doDeleteEventInterests();
      break;
    case 6:
      doResetEventInterests();
      break;
    case 7:
      doGetEventInterests();
      break;
    case 8:
      doPushEvent();
      break;
    case 9:
      doDisconnect();
      break;
    default:
      System.out.println("Option " + choice + " not implemented");
      break;
    }
  }

  /**
   * Returns the stored instance itself, so the same CommonEvent object may be pushed several
   * times.
   */
  private CommonEvent getRandomEvent() {
    int index = s_random.nextInt(NUM_EVENTS);
    return m_comEvent[index];    
  }

  private EventMask getRandomMask() {
    int index = s_random.nextInt(NUM_MASKS);
    return m_eMask[index];
  }

  private void doConnect() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.connect(m_eventSource, mask);
  }

  private void doGetDispatchInterval() throws BaseException {
    int dispatchInterval = m_eventQueue.getDispatchInterval();
    System.out.println("DispatchInterval = " + dispatchInterval);
  }

  private void doSetDispatchInterval() throws BaseException {
    int dispatchInterval = 10;
    System.out.println("DispatchInterval = " + dispatchInterval);
    m_eventQueue.setDispatchInterval(dispatchInterval);
  }

  private void doAddEventInterests() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.addEventInterests(m_eventSource, mask);
  }

  private void doDeleteEventInterests() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.deleteEventInterests(m_eventSource, mask);
  }

  /**
   * Unlike the sink menu, reset here uses a random mask rather than the universal one.
   */
  private void doResetEventInterests() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.resetEventInterests(m_eventSource, mask);
  }

  private void doGetEventInterests() throws BaseException {
    EventMask mask = m_eventQueue.getEventInterests(m_eventSource);
    System.out.println("EventMask = " + mask.toString());
  }

  /**
   * The event is chosen at random and pushed under this source; no mask is involved.
   */
  private void doPushEvent() throws BaseException {
    CommonEvent event = getRandomEvent();
    System.out.println("CommonEvent = " + event.toString());
    m_eventQueue.pushEvent(m_eventSource, event);
  }

  /**
   * Detaches this source from the queue; the menu stays open and further choices still call the
   * queue.
   */
  private void doDisconnect() throws BaseException {
    m_eventQueue.disconnect(m_eventSource);
  }
}
