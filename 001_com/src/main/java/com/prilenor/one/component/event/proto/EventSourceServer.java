package com.prilenor.one.component.event.proto;

import org.omg.CORBA.ORB;

/**
 * A server hosting only the EventSourceService.
 *
 */
public class EventSourceServer implements SharedConstants {

// CONSTRUCTORS

  /** Constructor. */
  public EventSourceServer() {
    super();
  }


  /**
   * Run this server. 
   * It will first (after some initialization) start this EventSourceService, 
   * followed by a driver as a client.
   *
   * @param args command-line arguments
   */
  public void runServer(String[] args) {
  
    // startService runs on this thread first, so the ORB exists before the driver uses it.
    EventSourceService service = new EventSourceService();
    // perform some initialization
    ORB orb = service.startService(args);
    // start running the service, in a separate thread
    Thread t = new Thread(service); 
    // The only wait for this thread is the fixed 5000 ms sleep below; it sends no ready signal.
    t.start();

    // give the server thread time to start
    try { Thread.sleep(5000); } catch (InterruptedException ex) { };

    // run a driver for the service as a client
    EventSourceDriver driver = new EventSourceDriver();
    // The driver shares the ORB that the service thread is running.
    driver.runDriver(orb);
  }


  /**
   * Main method.
   *
   * @param args command-line arguments
   */
  public static void main(String[] args) {

    try {
        EventSourceServer server = new EventSourceServer();
        server.runServer(args);
        
    } catch (Exception e) {
        e.printStackTrace();
    }

  }


} // class EventSourceServer
