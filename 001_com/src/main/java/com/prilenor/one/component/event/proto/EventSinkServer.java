package com.prilenor.one.component.event.proto;

import org.omg.CORBA.ORB;

/**
 * A server hosting only the EventSinkService.
 *
 */
public class EventSinkServer implements SharedConstants {

// CONSTRUCTORS

  /** Constructor. */
  public EventSinkServer() {
    super();
  }


  /**
   * Run this server. 
   * It will first (after some initialization) start this EventSinkService, 
   * followed by a driver as a client.
   *
   * @param args command-line arguments
   */
  public void runServer(String[] args) {
  
    // startService runs on this thread first, so ./eventsink.ior exists and the ORB is ready
    // before the driver uses them.
    EventSinkService service = new EventSinkService();
    // perform some initialization
    ORB orb = service.startService(args);
    // start running the service, in a separate thread
    Thread t = new Thread(service); 
    // The only wait for this thread is the fixed 5000 ms sleep below; the thread sends no signal
    // when it is ready.
    t.start();

    // give the server thread time to start
    try { Thread.sleep(5000); } catch (InterruptedException ex) { };

    // run a driver for the service as a client
    EventSinkDriver driver = new EventSinkDriver();
    // The driver uses the same ORB that the service thread is running.
    driver.runDriver(orb);
  }


  /**
   * Main method.
   *
   * @param args command-line arguments
   */
  public static void main(String[] args) {

    try {
        EventSinkServer server = new EventSinkServer();
        server.runServer(args);
        
    } catch (Exception e) {
        e.printStackTrace();
    }

  }


} // class EventSinkServer
