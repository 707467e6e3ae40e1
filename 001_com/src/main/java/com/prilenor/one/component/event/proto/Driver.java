/*
 * Test harness that runs the queue, sink and source services and their drivers in one process on
 * one shared ORB. main calls initialize to create the ORB, then runDriver. runDriver starts each
 * service on its own thread, pauses with fixed sleeps, and runs the sink, source and queue drivers
 * in that order. A finally block shuts the ORB down unless an exit call ends the process first.
 */
package com.prilenor.one.component.event.proto;

import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.ORB;

public class Driver implements SharedConstants
{

	/**
	 * Static, so every service and driver here gets the same ORB; it stays null until initialize
	 * runs.
	 */
	public static ORB  global_orb = null;

	public Driver()
	{
	}

	public void runDriver(String args[] )
	{
		try {
			System.out.println( "Starting test driver" );

			// The queue service is started alone and given 3 seconds before the sink and source
			// services are created.
			EventQueueService queueService = new EventQueueService( global_orb );
			(queueService).startService( args);
			Thread thread = new Thread( queueService);
			thread.start();

			// let the queueService to start up and initialize itself
			try  {
				Thread.sleep(3000);
			}
			catch ( InterruptedException e){
			}

			EventSinkService		sinkService = new EventSinkService( global_orb );
			sinkService.startService( args);
			thread = new Thread( sinkService);
			thread.start();

			EventSourceService		sourceService = new EventSourceService( global_orb );
			sourceService.startService( args);
			thread = new Thread( sourceService);
			thread.start();


			// let the Services to start up and initialize themself
			try  {
				Thread.sleep(3000);
			}
			catch ( InterruptedException e){
			}

			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> ");
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> Calling SinkDriver.!");
			new EventSinkDriver().runDriver(global_orb);
			// give some time to SinkDriver to initialize itself
			try	{ Thread.sleep(500); }
			catch (InterruptedException e){}

			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> ");
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> Calling SourceDriver.!");
			new EventSourceDriver().runDriver(global_orb);
			// give some time to SourceDriver to initialize itself
			try	{ Thread.sleep(500); }
			catch (InterruptedException e){}

			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> ");
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>> Calling QueueDriver.!");
			new EventQueueDriver().runDriver(global_orb);

			System.out.println( "Driver Done!" );

		}
		catch (SystemException ex)
		{
			System.err.println(ex);
			// The CORBA minor code becomes the exit status; System.exit does not return, so the
			// finally block below is skipped on this path.
			System.exit ( ex.minor );
		}
		catch (Exception ex)
		{
			System.err.println(ex);
			System.exit(1);
		}
		finally
		{
			// shutdown(true) waits for in-progress requests to complete before returning; any
			// error from it is ignored.
			if ( global_orb != null )
			{
				try
				{
					global_orb.shutdown(true);
				}
				catch (Exception ex)
				{
					// ignore
				}
			}
		}

	}

	public void initialize(String args[] )
	{

		 try
		 {
			 // Repeated calls keep the first ORB; if the ORB returned cannot be cast to the
			 // CORBA_2_3 type, the generic catch exits with status 1.
			 if( global_orb == null )
			 {
				 System.out.println( "Initializing the ORB" );
				 global_orb = (ORB) org.omg.CORBA.ORB.init(args, null);
			 }
		 }
		 // may be exceptions on the exit from CORBA.ORB.init()
		 catch (SystemException ex)
		 {
				  System.err.println(ex);
				  System.exit ( ex.minor );
		 }
		 catch (Exception ex)
		 {
		      System.err.println(ex);
		      System.exit(1);
		 }

	}

    public static void main( String args[]){

		try{
			Driver driver = new Driver();
			driver.initialize( args);
			driver.runDriver( args);
		}
		catch( Exception e){
			e.printStackTrace();
		}
	}
 }
