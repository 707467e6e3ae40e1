package com.prilenor.one.component.event.proto;

import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.idl.IEventSinkPOATie;
import com.prilenor.one.component.event.idl.impl.IEventSinkImpl;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.servant.EventSinkServantActivatorImpl;
import com.prilenor.one.component.event.servant.EventSinkServantLocatorImpl;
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
 * It is based on EventSinkImpl, which requires access to a remote
 * EventQueue service via an EventQueueProxy.
 */
public class EventSinkService implements Runnable, SharedConstants {
  /**
   * A separate static ORB from EventQueueService's; it is shared by every EventSinkService
   * instance and overwritten by the ORB constructor.
   */
  public static ORB global_orb = null;

// CONSTRUCTORS

  /** No-argument constructor. */
  public EventSinkService() {
    super();
  }

  /**
   * Constructor.
   * Use when servant and client share the same ORB.
   *
   * @param someOrb initialized ORB
   */
  public EventSinkService(org.omg.CORBA.ORB someOrb) {
    super();
    // Assigning the static field means later instances reuse this ORB; the cast fails if the ORB
    // is not an org.omg.CORBA_2_3 ORB.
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
   * Start up an EventSink based service.
   *
   * @param args command-line arguments
   * @return the reference to the initialized ORB
   */
  public org.omg.CORBA.ORB startService(String args[]) {

    try {
      // ORB.init runs only when no ORB was passed to the constructor.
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
      // A missing or unknown value falls through to plain activation below.
      Debug.trace(Debug.DEBUG, "stretegy = " + strategy);

      // Create the named object implementation.

      // Create a proxy to the EventQueue.
      String fname = "." + File.separator + "eventqueue" + ".ior";
      // Needs ./eventqueue.ior, so EventQueueService must have exported it before this service
      // starts. An exception thrown here ends the process through the catch-all below.
      org.omg.CORBA.Object objRef = ClientHelper.import_object(global_orb, fname);
      IEventQueue eventQueueReference = IEventQueueHelper.narrow(objRef);
      EventQueueProxy eventQueue = new EventQueueProxy(eventQueueReference);

      // Now we can create the EventSink
      EventSinkImpl eventSinkImpl = new EventSinkImpl(eventQueue);

      // The name of the POA
      String poaName = "eventSink";
      // The name of the servant id of the servant passed as parameter to
      // the servant manager, the constructor of the servant itself or the
      // servant implementation (tie approach) -> name of the object
      byte[] oid = poaName.getBytes();

      // This part is not that different from the simple POA, except that
      // we pass additional information in the servant's
      // servant passed constructor to get access to the ORB if needed.
      POA poa;
      if ("activator".equals(strategy)) {
        System.out.println("Creating and registering the ServantActivator.");
        poa = ServantUtility.create_activator_poa(rootPOA, poaName, poaManager);
        // The activator receives the sink and the ORB, not a servant; it makes the servant on
        // demand.
        poa.set_servant_manager(new EventSinkServantActivatorImpl(eventSinkImpl, global_orb));
      } else if ("locator".equals(strategy)) {
        System.out.println("Creating and registering the ServantLocator.");
        poa = ServantUtility.create_locator_poa(rootPOA, poaName, poaManager);
        poa.set_servant_manager(new EventSinkServantLocatorImpl(eventSinkImpl, global_orb));
      } else if ("defaultservant".equals(strategy)) {
        System.out.println("Registering the default servant.");
        poa = ServantUtility.create_defaultservant_poa(rootPOA, poaName, poaManager);
        // IEventSinkImpl takes an SEventSink, hence the cast.
        IEventSinkImpl servant = new IEventSinkImpl((SEventSink) eventSinkImpl);
        poa.set_servant(new IEventSinkPOATie(servant));
      } else {
        System.out.println("Activating the servant.");
        poa = ServantUtility.create_simple_poa(rootPOA, poaName, poaManager);
        IEventSinkImpl servant = new IEventSinkImpl((SEventSink) eventSinkImpl);
        // Only this branch binds the oid itself; the other strategies serve it through a servant
        // manager or the default servant.
        poa.activate_object_with_id(oid, new IEventSinkPOATie(servant));
      }

      //
      // Export the IOR reference to a file
      //
      fname = "." + File.separator + "eventsink" + ".ior";
      // Written as ./eventsink.ior; EventSinkDriver reads this path.
      ServerHelper.export_object(global_orb, poa, oid, fname, IEventSinkHelper.id());

      // Activate the POA Manager to allow the ORB accept requests
      System.out.println("Activating the POA Manager");
      // Activated last so no request arrives before the servant and the IOR are in place.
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
      // Exits with the CORBA minor code; the POA exceptions above only print and let the method
      // return.
      System.exit(ex.minor);
    } catch (Exception ex) {
      System.out.println(ex);
      System.exit(1);
    }
    
    // Returned even after a caught POA error.
    return global_orb;
  }


  /**
   * Start runnning this service as a server
   */
  public void runService() {

    try {
        // Set on the thread that runs the ORB, which may be a new thread when this is started
        // through run().
        ServiceLoggingContext.startThread((BusinessServiceImpl)null,
                  OriginatorType.EVENT_COMPONENT);

        // This thread will be given control
        System.out.println("Giving control to the ORB to process requests");
        // Blocks until the ORB is shut down.
        global_orb.run();

        System.out.println("EventSinkService Done.");

    } catch (SystemException ex) {
        System.err.println(ex);
        System.exit(ex.minor);
    } catch (Exception ex) {
        System.err.println(ex);
        System.exit(1);
    } finally {
        try {
            if (global_orb != null) {
                // Waits for requests in progress; errors are ignored. Not reached when System.exit
                // ran above.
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
    
        EventSinkService service = new EventSinkService();
        service.startService(args);
        // Blocks the main thread until the ORB stops.
        service.runService(); // Run this service in the main thread.
        
    } catch (Exception e) {
        e.printStackTrace();
    }

  }


} // class EventSinkService
