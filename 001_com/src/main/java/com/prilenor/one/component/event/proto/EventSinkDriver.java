package com.prilenor.one.component.event.proto;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSinkProxy;

import java.io.File;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * Another simple driver for quickly unit testing EventQueue framework.
 * This is pretty much the same as EventSourceDriver, except
 * that the role of EventSource and EventSink are swapped.
 *
 */
public class EventSinkDriver extends EventPlayerDriver implements SharedConstants {

// CONSTRUCTORS

  /** Constructor. */
  public EventSinkDriver() {
    super();
  }


  /**
   * Start up a client for this service.
   *
   * @param orb an ORB resource
   */
  public void runDriver(ORB orb) {

    try {
      // obtain an event sink proxy
      IEventSink eventSinkReference = null;
      // Both IOR files are read from the working directory and must already have been exported by
      // the sink and queue services.
      String fname = "." + File.separator + "eventsink" + ".ior";
      org.omg.CORBA.Object objRef = ClientHelper.import_object(orb, fname);
      eventSinkReference = IEventSinkHelper.narrow(objRef);
      EventSinkProxy eventSink = new EventSinkProxy(eventSinkReference);

      // obtain an event queue proxy
      IEventQueue eventQueueReference = null;
      fname = "." + File.separator + "eventqueue" + ".ior";
      objRef = ClientHelper.import_object(orb, fname);
      eventQueueReference = IEventQueueHelper.narrow(objRef);
      EventQueueProxy eventQueue = new EventQueueProxy(eventQueueReference);

      // test the EventQueue service
      connectToEventQueue(eventSink, eventQueue);
      // Runs after connectToEventQueue; the test ends by disconnecting and reconnecting, so the
      // sink is left connected.
      testEventQueue(eventSink, eventQueue);

      System.out.println("EventSinkDriver Done.");

    } catch (SystemException ex) {
      System.err.println(ex);
      System.exit(ex.minor);
    } catch (Exception ex) {
      System.err.println(ex);
      System.exit(1);
    }

  }


  /**
   * Test the EventQueue service.
   *
   * @param player proxy to an EventPlayer object
   * @param queue proxy to an EventQueue object
   */
  public void testEventQueue(EventPlayer player, EventQueue queue) {

    super.testEventQueue(player, queue);

    // Two new types on every call; the mask below names both of them.
    EventType et1 = new EventType(new Uuid(true));
    EventType et2 = new EventType(new Uuid(true));

    System.out.println("Calling EventQueue.tryPullEvent()");
    // Each step has its own try, so a failing call is printed and the next step still runs.
    try {
      // test the EventQueue.tryPullEvent(EventPlayer, EventMask) operation
      EventMask em = new EventMask(new EventType[] { et1, et2 });
      System.out.println("EventMask = " + em.toString());
      // A null result reaches ce.toString(), and the exception this causes is caught and printed
      // below.
      CommonEvent ce = queue.tryPullEvent(player, em);
      System.out.println("CommonEvent = " + ce.toString());
    } catch (BaseException ex) {
      System.out.println(ex);
    } catch (Exception ex) {
      System.out.println(ex);
    }

    System.out.println("Calling EventQueue.pullEvent()");
    try {
      // test the EventQueue.pullEvent(EventPlayer, EventMask) operation
      EventMask em = new EventMask(new EventType[] { et1, et2 });
      System.out.println("EventMask = " + em.toString());
      CommonEvent ce = queue.pullEvent(player, em);
      System.out.println("CommonEvent = " + ce.toString());
    } catch (BaseException ex) {
      System.out.println(ex);
    } catch (Exception ex) {
      System.out.println(ex);
    }

    // wait for awhile
    try { Thread.sleep(2000); } catch (InterruptedException ex) { };

    // Disconnect after a 2000 ms pause, then reconnect after 500 ms.
    System.out.println("Calling EventQueue.disconnect()");
    try {
      // test the EventQueue.disconnect() operation
      queue.disconnect(player);
    } catch (BaseException ex) {
      System.out.println(ex);
    } catch (Exception ex) {
      System.out.println(ex);
    }

    // wait for awhile
    try { Thread.sleep(500); } catch (InterruptedException ex) { };

    // Reconnect to the EventQueue
    connectToEventQueue(player, queue);
  }

} // class EventSinkDriver
