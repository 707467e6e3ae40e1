/*
 * Starts a CORBA server that publishes an event source backed by a remote event queue.
 * startService initialises the static ORB if none exists, narrows the queue reference that
 * ClientHelper.import_object returns for ./eventqueue.ior, and wraps it in an EventQueueProxy. It
 * then picks a POA setup from the -strategy argument, writes the source's IOR to ./eventsource.ior
 * and activates the POA manager. runService hands the thread to the ORB and must follow
 * startService, since it uses global_orb without setting it.
 */
package com.prilenor.one.component.event.proto;

import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.event.idl.IEventSourcePOATie;
import com.prilenor.one.component.event.idl.impl.IEventSourceImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.servant.EventSourceServantActivatorImpl;
import com.prilenor.one.component.event.servant.EventSourceServantLocatorImpl;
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
 * Implementaion for giving control to ORB.
 */
public class EventSourceService implements Runnable, SharedConstants
{
        /**
         * The global ORB.
         */
        public static ORB global_orb = null;
        
	public EventSourceService()
	{
        }
        
        /**
         * The ORB is stored in the static field, so it is shared by every instance and
         * startService then skips ORB.init.
         */
        public EventSourceService(org.omg.CORBA.ORB orb)
        {
                this.global_orb = (ORB) orb;
        }
        
        /**
         * Lets runService execute on a separate thread, for example after startService has set up
         * the POA on the calling thread.
         */
        public void run()
        {
                runService();
        }
        
	/**
	 * Returns global_orb unless the process exits: the POA-specific checked exceptions are only
	 * printed, a CORBA SystemException exits with its minor code and any other exception exits
	 * with status 1.
	 */
	public org.omg.CORBA.ORB startService(String[] args)
	{
		try
		{
                        // A non-null ORB from the constructor or an earlier call is reused instead
                        // of initialising another one.
                        if(global_orb == null)
                        {
                                System.out.println("Initializing the ORB");
                                global_orb = (ORB) ORB.init(args, null);
                        }

                    	org.omg.CORBA.Object poaObj;
                    	poaObj = global_orb.resolve_initial_references("RootPOA");
                    	POA rootPOA = POAHelper.narrow(poaObj);

                    	POAManager poaManager = rootPOA.the_POAManager();
                    	System.out.println("Creating objects");

                        // Null when -strategy is absent or is the last argument; null matches none
                        // of the named strategies and so falls through to the simple POA branch.
                        String strategy = ServerHelper.parseArgs(args, "-strategy");
                        Debug.trace(Debug.DEBUG, "stretegy = " + strategy);

                        EventSourceServantActivatorImpl servantActivator = null;
                        EventSourceServantLocatorImpl servantLocator = null;
                        
                        // With "/" as separator this gives "./eventqueue.ior", a path relative to
                        // the process's working directory.
                        String file_location = "."+File.separator;
                        String queue_ior = file_location+EVENTQUEUE_IOR_FILE;
                        org.omg.CORBA.Object eventqueueObj = ClientHelper.import_object(global_orb,
                               queue_ior);
                    	IEventQueue event_queue = IEventQueueHelper.narrow(eventqueueObj);

                        // Wrap the remote event queue in a proxy for the event source.
                        EventQueueProxy ev_queue_proxy = new EventQueueProxy (event_queue);
                        
                        // One EventSourceImpl is built here and handed to whichever servant
                        // manager or tie the chosen strategy creates.
                        EventSourceImpl source = new EventSourceImpl(ev_queue_proxy);
                        String eventsource_poa = "eventSource";
                        // The same id bytes are used for activation and for export below, so the
                        // exported reference carries the object id the POA hands to its servant
                        // manager or activated servant.
                        byte[] poa_id = eventsource_poa.getBytes();
                        
                        POA appPOA;
                        if (STRATEGY_ACTIVATOR.equals(strategy)) 
                        {
                                System.out.println("Creating and registering the ServantActivator.");

                                // create POA
                                appPOA = ServantUtility.create_activator_poa(rootPOA, eventsource_poa, 
                                        poaManager);

                                // The activator receives the shared source and the ORB; the POA
                                // asks it for a servant on the first request for an id, once
                                // set_servant_manager below has registered it.
                                servantActivator = new EventSourceServantActivatorImpl(source, global_orb);

                                // set the servant activator
                                appPOA.set_servant_manager(servantActivator);

                        } 
                        else if (STRATEGY_LOCATOR.equals(strategy)) 
                        {
                                System.out.println("Creating and registering the ServantLocator.");

                                // create POA
                                appPOA = ServantUtility.create_locator_poa(rootPOA, eventsource_poa, 
                                        poaManager);

                                // A servant locator is consulted by the POA on each request rather
                                // than leaving servants active between requests.
                                servantLocator = new EventSourceServantLocatorImpl(source, global_orb);

                                // set the servant locator
                                appPOA.set_servant_manager(servantLocator);
                        } 
                        else if (STRATEGY_DEFAULTSERVANT.equals(strategy)) 
                        {
                                // With a default servant, every object id in this POA reaches the
                                // single tie below, so no per-id activation is needed.
                                System.out.println("Registering the default servant.");

                                // create POA
                                appPOA = ServantUtility.create_defaultservant_poa(rootPOA, eventsource_poa, 
                                        poaManager);

                                // implementation linked with IDL-to-Java compiler tie
                                IEventSourceImpl iEventSourceImplTie = new 
                                        IEventSourceImpl ((SEventSource)source);

                                // set the default servant
                                appPOA.set_servant(new IEventSourcePOATie(iEventSourceImplTie));
                        } 
                        else
                        {
                                // Taken for any other strategy value, including none;
                                // activate_object_with_id can raise ServantAlreadyActive, which is
                                // caught and printed below.
                                System.out.println("Activating the servant.");

                                // create POA
                                appPOA = ServantUtility.create_simple_poa(rootPOA, eventsource_poa, 
                                        poaManager);

                                // implementation linked with IDL-to-Java compiler tie
                                IEventSourceImpl iEventSourceImplTie = new 
                                        IEventSourceImpl((SEventSource)source);

                                // activate the object on the POA.
                                appPOA.activate_object_with_id(poa_id, 
                                        new IEventSourcePOATie(iEventSourceImplTie));
                        }
                                             
                        // Same value as EVENTSOURCE_IOR_FILE; ServerHelper only prints a message
                        // if the write fails, so startup continues.
                        String IORfile = "."+File.separator+"eventsource.ior";
                        ServerHelper.export_object(global_orb, appPOA, poa_id, IORfile, 
                                IEventSourceHelper.id());
                        
                        System.out.println("Activating the POA Manager");
                    	// Done last so that requests are dispatched only once the servant manager,
                    	// default servant or active object is in place and the IOR file has been
                    	// written.
                    	poaManager.activate();
		}
		
                catch (InvalidName invName)
                {
                    	System.out.println("Failed to obtain root poa "+invName);
                }
                catch (WrongPolicy wrongPolicy)
                {
                    	System.out.println("Invalid POA policy "+wrongPolicy);
                }
                catch (ServantAlreadyActive servantAlreadyActive)
                {
                    	System.out.println("POA servant already active "+servantAlreadyActive);
                }
                catch (org.omg.PortableServer.POAManagerPackage.AdapterInactive adapterInactive)
		{
		    	System.out.println("POAManager activate failed"+adapterInactive);
		}
		catch (SystemException sysEx)
		{
			System.out.println(sysEx);
			// Exits with the exception's minor code as status; System.exit does not return, so the
			// final return is skipped.
			System.exit(sysEx.minor);				    
		}
		catch (Exception ex)
		{
			System.out.println(ex);
			System.exit(1);
		}
                
                return global_orb;
	}

        public void runService()
        {
		try
                {
			// Called with a null business service and the event-component originator type before
			// the ORB takes over this thread.
			ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.EVENT_COMPONENT);

			System.out.println("Giving control to the ORB to process requests");

			// Blocks until the ORB is shut down; only then is the completion message printed.
			global_orb.run();

			System.out.println("EventSourceService Done.");
                }
		catch (SystemException sysEx)
		{
			System.err.println(sysEx);
			// System.exit does not return, so the finally block below is not reached on these
			// paths.
			System.exit(sysEx.minor);
		}
		catch(Exception ex) 
		{
			System.err.println(ex);
			System.exit(1);
		} 
		finally 
		{
			if(global_orb != null) 
                        {
				try 
				{
					global_orb.shutdown(true);
				} 
				catch(Exception ex) {
				}
			}
		}
        }
        
	/**
	 * Runs setup and request processing on the main thread, in that order; because startService
	 * only prints its POA errors, runService proceeds even if setup stopped partway.
	 */
	public static void main(String args[])
        {
                try
                {
	        	EventSourceService source = new EventSourceService();
		        source.startService(args);
                        source.runService();
                }
                catch(Exception exptn)
                {
                        exptn.printStackTrace();
                }
	}                
}
