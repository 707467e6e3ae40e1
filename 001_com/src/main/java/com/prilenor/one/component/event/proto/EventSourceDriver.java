package com.prilenor.one.component.event.proto;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;

import java.io.File;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

/**
 * An example driver pretending to be an EventSource.
 * It will first obtain proxies from a local file and then work with
 * them to push events.
 *
 */
public class EventSourceDriver extends EventPlayerDriver implements SharedConstants {

// CONSTRUCTORS

  /** Constructor. */
  public EventSourceDriver() {
    super();
  }


  /**
   * Start up a client for this service.
   *
   * @param orb an ORB resource
   */
  public void runDriver(ORB orb) {

    try {
      // obtain an event source proxy
      IEventSource eventSourceReference = null;
      // ./eventsource.ior and ./eventqueue.ior must already exist in the working directory.
      String fname = "." + File.separator + "eventsource" + ".ior";
      org.omg.CORBA.Object objRef = ClientHelper.import_object(orb, fname);
      eventSourceReference = IEventSourceHelper.narrow(objRef);
      EventSourceProxy eventSource = new EventSourceProxy(eventSourceReference);

      // obtain an event queue proxy
      IEventQueue eventQueueReference = null;
      fname = "." + File.separator + "eventqueue" + ".ior";
      objRef = ClientHelper.import_object(orb, fname);
      eventQueueReference = IEventQueueHelper.narrow(objRef);
      EventQueueProxy eventQueue = new EventQueueProxy(eventQueueReference);

      // test the EventQueue service
      connectToEventQueue(eventSource, eventQueue);
      // Runs after connectToEventQueue; the test ends by disconnecting and reconnecting.
      testEventQueue(eventSource, eventQueue);

      System.out.println("EventSourceDriver Done.");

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
   * @param player proxy to an EventSource object, inherited from EventPlayer
   * @param queue proxy to an EventQueue object
   */
  public void testEventQueue(EventPlayer player, EventQueue queue) {

    super.testEventQueue(player, queue);

    System.out.println("Calling EventQueue.pushEvent()");
    // Each step has its own try, so a failed push is printed and the disconnect still runs.
    try {
      // test the EventQueue.pushEvent(EventPlayer, CommonEvent) operation
      EventHeader eh = new EventHeader(new EventType(new Uuid(true)),
          EventPriority.EP_LOW);
      // One event of a new type with low priority and a single added field, so every run pushes a
      // distinct event.
      EventBody eb = new EventBody(new EventField[] {
        new EventField(new Uuid(true), EventFieldChangeType.EF_ADDED) });
      CommonEvent ce = new CommonEvent(eh, eb);
      System.out.println("CommonEvent = " + ce.toString());
      // The source proxy is passed as the sender.
      queue.pushEvent(player, ce);
    } catch (BaseException ex) {
      System.out.println(ex);
    } catch (Exception ex) {
      System.out.println(ex);
    }

    // wait for awhile
    try { Thread.sleep(2000); } catch (InterruptedException ex) { };

    // Disconnect after a 2000 ms pause, then reconnect after 500 ms, leaving the source connected.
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

} // class EventSourceDriver
