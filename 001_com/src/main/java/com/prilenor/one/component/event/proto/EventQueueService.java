package com.prilenor.one.component.event.proto;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventQueuePOATie;
import com.prilenor.one.component.event.idl.impl.IEventQueueImpl;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.servant.EventQueueServantActivatorImpl;
import com.prilenor.one.component.event.servant.EventQueueServantLocatorImpl;
import com.prilenor.one.component.event.servant.ServantUtility;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * A server class that can listen for and accept incoming client connections. 
 */
public class EventQueueService implements Runnable, SharedConstants {
  /**
   * Shared by every instance: the ORB constructor overwrites it, startService creates one only
   * when it is still null, and runService runs whatever it holds.
   */
  public static ORB global_orb = null;

// CONSTRUCTORS

  /** No-argument constructor. */
  public EventQueueService() {
    super();
  }

  /**
   * Constructor.
   * Use when servant and client share the same ORB.
   *
   * @param someOrb initialized ORB
   */
  public EventQueueService(org.omg.CORBA.ORB someOrb) {
    super();
    // Assigning the static field means later instances reuse this ORB; the cast fails with
    // ClassCastException if the ORB is not an org.omg.CORBA_2_3 ORB.
    global_orb = (ORB) someOrb;
  }

  /**
   * Start running this service as a server.
   * Calls runService().
   */
  public void run() {
    runService();
  }


  /**
   * Start up an EventQueue based service.
   *
   * @param args command-line arguments
   * @return the reference to the initialized ORB
   */
  public org.omg.CORBA.ORB startService(String args[]) {

    try {
      // An ORB passed to the constructor is kept, so servant and client can share one ORB;
      // ORB.init runs only when none was given.
      if (global_orb == null) {
        // create and initialize the ORB
        System.out.println("Initializing the ORB");
        global_orb = (ORB) org.omg.CORBA.ORB.init(args, null);
      }
      // Get the RootPOA reference, downcast
      POA rootPOA = POAHelper.narrow(global_orb.resolve_initial_references("RootPOA"));
      POAManager poaManager = rootPOA.the_POAManager();
      System.out.println("Creating objects");

      // Get the servant strategy
      String strategy = ServerHelper.parseArgs(args, "-strategy");
      Debug.trace(Debug.DEBUG, "stretegy = " + strategy);

      // Create the named object implementation.
      SEventQueue eventQueueImpl = new EventQueueImpl();

      // start work
      try {
          // A failed start is only printed; setup goes on and the servant is still registered and
          // exported.
          eventQueueImpl.start();
      } catch (BaseException ex) {
          System.out.println("EventQueue startup failed!");
      }

      // The name of the POA
      String poaName = "eventQueue";
      // The name of the servant id of the servant passed as parameter to
      // the servant manager, the constructor of the servant itself or the
      // servant implementation (tie approach) -> name of the object
      byte[] oid = poaName.getBytes();

      // This part is not that different from the simple POA, except that
      // we pass additional information in the servant's
      // servant passed constructor to get access to the ORB if needed.
      POA poa;
      // Chosen by the "-strategy" argument; a missing or unknown value falls through to plain
      // activation, since equals on the literal also accepts null.
      if ("activator".equals(strategy)) {
        System.out.println("Creating and registering the ServantActivator.");
        poa = ServantUtility.create_activator_poa(rootPOA, poaName, poaManager);
        poa.set_servant_manager(new EventQueueServantActivatorImpl(eventQueueImpl, global_orb));
      } else if ("locator".equals(strategy)) {
        System.out.println("Creating and registering the ServantLocator.");
        poa = ServantUtility.create_locator_poa(rootPOA, poaName, poaManager);
        poa.set_servant_manager(new EventQueueServantLocatorImpl(eventQueueImpl, global_orb));
      } else if ("defaultservant".equals(strategy)) {
        System.out.println("Registering the default servant.");
        poa = ServantUtility.create_defaultservant_poa(rootPOA, poaName, poaManager);
        IEventQueueImpl servant = new IEventQueueImpl(eventQueueImpl);
        poa.set_servant(new IEventQueuePOATie(servant));
      } else {
        System.out.println("Activating the servant.");
        poa = ServantUtility.create_simple_poa(rootPOA, poaName, poaManager);
        IEventQueueImpl servant = new IEventQueueImpl(eventQueueImpl);
        // Only this branch binds the oid itself; the other strategies serve the same oid through a
        // servant manager or the default servant.
        poa.activate_object_with_id(oid, new IEventQueuePOATie(servant));
      }

      //
      // Export the IOR reference to a file
      //
      String fname = "." + File.separator + "eventqueue" + ".ior";
      // Written as ./eventqueue.ior in the working directory; EventSinkService and both drivers
      // read that same path, so the names must stay in step.
      ServerHelper.export_object(global_orb, poa, oid, fname, IEventQueueHelper.id());

      // Activate the POA Manager to allow the ORB accept requests
      System.out.println("Activating the POA Manager");
      // Activated last so no request is dispatched before the servant or servant manager is in
      // place and the IOR has been exported.
      poaManager.activate();
    } catch (InvalidName ex) {
      System.out.println("Failed to obtain root poa " + ex);
    } catch (WrongPolicy ex) {
      System.out.println("Invalid POA policy " + ex);
    } catch (ServantAlreadyActive ex) {
      System.out.println("POA servant already active " + ex);
    } catch (AdapterInactive ex) {
      System.out.println("POAManager activate failed" + ex);
    } catch (SystemException ex) {
      System.out.println(ex);
      // Exits with the CORBA minor code as the process status; the POA exceptions above only print
      // and let the method return.
      System.exit(ex.minor);
    } catch (Exception ex) {
      System.out.println(ex);
      System.exit(1);
    }
    
    // Returned even after a caught POA error, so a caller may go on to run an ORB with nothing
    // activated.
    return global_orb;
  }


  /**
   * Start runnning this service as a server
   */
  public void runService() {

    try {
        // Set on the thread that calls global_orb.run(), which may be a new thread when this is
        // started through run().
        ServiceLoggingContext.startThread((BusinessServiceImpl)null,
                  OriginatorType.EVENT_COMPONENT);

        // This thread will be given control
        System.out.println("Giving control to the ORB to process requests");
        // Blocks until the ORB is shut down.
        global_orb.run();

        System.out.println("EventQueueService Done.");

    } catch (SystemException ex) {
        System.err.println(ex);
        System.exit(ex.minor);
    } catch (Exception ex) {
        System.err.println(ex);
        System.exit(1);
    } finally {
        try {
            if (global_orb != null) {
                // shutdown(true) waits for requests in progress; any error is ignored. Not reached
                // on the System.exit paths above.
                global_orb.shutdown(true);
            }
        } catch (Exception ex) {
            ;
        }
    }

  }


  /**
   * Main method.
   *
   * @param args command-line arguments
   */
  public static void main(String args[]) {
    try {
    
        EventQueueService service = new EventQueueService();
        service.startService(args);
        // Runs on the main thread, so main blocks until the ORB stops.
        service.runService(); // Run this service in the main thread.
        
    } catch (Exception e) {
        e.printStackTrace();
    }

  }


} // class EventQueueService
