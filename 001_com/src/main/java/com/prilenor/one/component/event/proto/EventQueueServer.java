/*
 * Standalone entry point. It starts the queue service on its own thread with the ORB that
 * startService returns, waits 5 seconds, then runs EventQueueDriver on that ORB.
 */
package com.prilenor.one.component.event.proto;

import org.omg.CORBA.ORB;

public class EventQueueServer implements SharedConstants
{

	public EventQueueServer(){
	}

	public void runServer( String args[]  )
	{
		 EventQueueService queueService = new EventQueueService();
		 ORB orb = queueService.startService(args);
		 Thread queueThread = new Thread( queueService);
		 queueThread.start();

		 // let the queueService to start up and initialize itself
		try	{ Thread.sleep(5000); }
			catch (InterruptedException e){}

		 new EventQueueDriver().runDriver( orb );
	}

    public static void main( String args[]){

		try{
			(new EventQueueServer()).runServer( args);
		}
		catch( Exception e){
			e.printStackTrace();
		}
	}

}
