/*
 * Drives an EventQueue from an interactive test menu on behalf of one EventSink. Each numbered
 * choice makes one queue call with that sink and prints the argument or result to standard output.
 * The constructor rejects a null queue or sink, then builds ten fixed event masks. Mask-taking
 * calls either pick one of those masks at random or use the universal mask. The menu text and the
 * random generator are static and shared by all instances, while the queue, sink and masks belong
 * to each instance. The heading asks the user to connect first and disconnect last, but nothing
 * here enforces that order.
 */
package com.prilenor.one.testdriver.component.event;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Random;
import java.util.Vector;

public class EventSinkMenu extends BaseMenu implements EventData {
  /**
   * Positions in this vector match the case numbers in doChoice. "Exit" sits at position 0 and has
   * no case, connect() is at 1, and disconnect() is at 13. A new entry needs a case with the same
   * number.
   */
  private static Vector menu = new Vector();
  private static String menuHeading = "\nEventSink Menu\n" 
      + "\tNormally, you would connect() to EventQueue first.\n"
      + "\tAfter you are done, try to disconnect() from EventQueue.";
  /**
   * Seeded once from the clock when the class loads, so the masks chosen vary from run to run and
   * the sequence is shared by every instance.
   */
  private static Random s_random;

  private EventQueue  m_eventQueue = null;
  private EventSink   m_eventSink = null;

  // Masks
  private static final int NUM_MASKS = 10;
  /**
   * Filled by the constructor at indices 0 to 9, the same range that getRandomMask draws from.
   */
  private EventMask[]  m_eMask = new EventMask[NUM_MASKS];

  static {
    menu.addElement("Exit");
    menu.addElement("EventQueue::connect()");
    menu.addElement("EventQueue::getDispatchInterval()");
    menu.addElement("EventQueue::setDispatchInterval()");
    menu.addElement("EventQueue::getLastDispatchTime()");
    menu.addElement("EventQueue::addEventInterests()");
    menu.addElement("EventQueue::deleteEventInterests()");
    menu.addElement("EventQueue::resetEventInterests()");
    menu.addElement("EventQueue::getEventInterests()");
    menu.addElement("EventQueue::hasEvents()");
    menu.addElement("EventQueue::isEmpty()");
    menu.addElement("EventQueue::tryPullEvent()");
    menu.addElement("EventQueue::pullEvent()");
    menu.addElement("EventQueue::disconnect()");

    s_random = new Random(System.currentTimeMillis());
  }

  public EventSinkMenu(Session session, InputOutput io, EventQueue eventQueue, EventSink eventSink)
      throws BaseException {
    // Java requires the super call first, so the base menu receives the menu and heading before
    // the null checks run; a null argument still aborts construction with BaseException.
    super(session, io, menu, menuHeading);
    if (eventQueue == null) {
      throw new BaseException("Error: No eventQueue specified.");      
    }
    if (eventSink == null) {
      throw new BaseException("Error: No eventSink specified.");
    }
    m_eventQueue = eventQueue;
    m_eventSink = eventSink;

    // m_eMask
    m_eMask[0] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1, TEST_EVENT_TYPE_2});
    // Several type sets repeat. TYPE_1 alone is stored at both index 3 and index 6, so a random
    // pick gives a TYPE_1-only mask with chance 2 in 10, and each other set comes up 1 in 10.
    m_eMask[1] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1, TEST_EVENT_TYPE_2, TEST_EVENT_TYPE_3, TEST_EVENT_TYPE_4});
    m_eMask[2] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_5});
    m_eMask[3] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1});
    m_eMask[4] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_6, TEST_EVENT_TYPE_7, TEST_EVENT_TYPE_8});
    m_eMask[5] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_6});
    m_eMask[6] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_1});
    m_eMask[7] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_3});
    m_eMask[8] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_5, TEST_EVENT_TYPE_8});
    m_eMask[9] = new EventMask(new EventType[] {
        TEST_EVENT_TYPE_2, TEST_EVENT_TYPE_4, TEST_EVENT_TYPE_6});
  }

  /**
   * Any choice outside 1 to 13, including 0, prints a message instead of throwing, so the menu
   * loop keeps going.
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
      doGetLastDispatchTime();
      break;
    case 5:
      doAddEventInterests();
      break;
    case 6:
      doDeleteEventInterests();
      break;
    case 7:
      doResetEventInterests();
      break;
    case 8:
      doGetEventInterests();
      break;
    case 9:
      doHasEvents();
      break;
    case 10:
      doIsEmpty();
      break;
    case 11:
      doTryPullEvent();
      break;
    case 12:
      doPullEvent();
      break;
    case 13:
      doDisconnect();
      break;
    default:
      System.out.println("Option " + choice + " not implemented");
      break;
    }
  }

  /**
   * nextInt(10) returns 0 to 9, so the index is always in bounds. The array element itself is
   * returned, so the same mask object can reach the queue many times.
   */
  private EventMask getRandomMask() {
    int index = s_random.nextInt(NUM_MASKS);
    return m_eMask[index];
  }

  /**
   * The mask is printed before the call, so the user sees which mask was used even when connect
   * throws.
   */
  private void doConnect() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.connect(m_eventSink, mask);
  }

  private void doGetDispatchInterval() throws BaseException {
    int dispatchInterval = m_eventQueue.getDispatchInterval();
    System.out.println("DispatchInterval = " + dispatchInterval);
  }

  /**
   * Always sends the fixed value 10; the queue decides how it is interpreted.
   */
  private void doSetDispatchInterval() throws BaseException {
    int dispatchInterval = 10;
    System.out.println("DispatchInterval = " + dispatchInterval);
    m_eventQueue.setDispatchInterval(dispatchInterval);
  }

  private void doGetLastDispatchTime() throws BaseException {
    long lastDispatchTime = m_eventQueue.getLastDispatchTime();
    System.out.println("LastDispatchTime = " + lastDispatchTime);
  }

  private void doAddEventInterests() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.addEventInterests(m_eventSink, mask);
  }

  private void doDeleteEventInterests() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.deleteEventInterests(m_eventSink, mask);
  }

  /**
   * Unlike add and delete, reset always passes the universal mask rather than a random one.
   */
  private void doResetEventInterests() throws BaseException {
    EventMask mask = EventConstants.UNIVERSAL_EVENT_MASK;
    System.out.println("EventMask = " + mask.toString());
    m_eventQueue.resetEventInterests(m_eventSink, mask);
  }

  private void doGetEventInterests() throws BaseException {
    // Prints whatever interest mask the queue currently holds for this sink, which shows the
    // effect of the earlier add, delete and reset choices.
    EventMask mask = m_eventQueue.getEventInterests(m_eventSink);
    System.out.println("EventMask = " + mask.toString());
  }

  private void doHasEvents() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    boolean retFlag = m_eventQueue.hasEvents(m_eventSink, mask);
    System.out.println("hasEvents(eMask): " + retFlag);
  }

  private void doIsEmpty() throws BaseException {
    boolean retFlag = m_eventQueue.isEmpty(m_eventSink);
    System.out.println("isEmpty(): " + retFlag);
  }

  /**
   * Pulls with a random mask, so whether an event matches depends on the mask drawn; pullEvent
   * below always uses the universal mask instead.
   */
  private void doTryPullEvent() throws BaseException {
    EventMask mask = getRandomMask();
    System.out.println("EventMask = " + mask.toString());
    CommonEvent event = m_eventQueue.tryPullEvent(m_eventSink, mask);
    System.out.println("CommonEvent = " + event.toString());
  }

  private void doPullEvent() throws BaseException {
    EventMask mask = EventConstants.UNIVERSAL_EVENT_MASK;
    System.out.println("EventMask = " + mask.toString());
    CommonEvent event = m_eventQueue.pullEvent(m_eventSink, mask);
    System.out.println("CommonEvent = " + event.toString());
  }

  /**
   * Detaches this sink from the queue; the menu stays open and further choices still call the
   * queue.
   */
  private void doDisconnect() throws BaseException {
    m_eventQueue.disconnect(m_eventSink);
  }
}
