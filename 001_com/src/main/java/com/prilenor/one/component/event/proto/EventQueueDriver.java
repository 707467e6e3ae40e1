/*
 * Client-side test that exercises a running queue through a source and a sink. It imports the
 * three references from .ior files, wraps them in proxies and asks the source for one event from
 * the queue. It then has the sink push a new event into the queue, waits ten seconds, and
 * disconnects the source and then the sink. Each call has its own try block, so one failure is
 * printed and the rest still run. Other errors go to the outer handlers, which end the process.
 */
package com.prilenor.one.component.event.proto;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventBody;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.EventHeader;
import com.prilenor.one.component.event.EventPriority;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventQueueHelper;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSinkHelper;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.idl.IEventSourceHelper;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;

import java.io.File;

import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

public class	EventQueueDriver implements SharedConstants
{
    public EventQueueDriver()
    {
	}
    public void runDriver(ORB orb)
    {
        try
        {
			// Get object references from files
			// Get object reference of EventQueue from file
			Object		queueObj = null;
			IEventQueue idlQueue = null;
			// Each reference is read from a .ior file in the working directory, here
			// eventqueue.ior, and wrapped in a proxy; the source and sink are loaded the same way
			// below.
			idlQueue = IEventQueueHelper.narrow( ClientHelper.import_object(orb, "."+File.separator+"eventqueue.ior"));

			EventQueueProxy queue = new EventQueueProxy( idlQueue );
			EventSink sink = null;
			EventSource source = null;

			Object      sourceObj = null;
			IEventSource idlSource = null;

			System.out.println( "Invoking methods" );
			idlSource = IEventSourceHelper.narrow( ClientHelper.import_object(orb, "."+File.separator+"eventsource.ior"));
			source = new EventSourceProxy( idlSource );


			System.out.println("Calling EventSource.tryPullEvent()" );
			try
			{
				// If tryPullEvent returns null, toString throws a NullPointerException, which the
				// generic catch prints.
				CommonEvent cEvent = source.tryPullEvent( queue );
				System.out.println( "CommonEvent = " + cEvent.toString()  );
			}
			catch(  BaseException bex )
			{
				System.out.println(  bex  );
			}
			catch(  Exception  e)
			{
				System.out.println(  e);
			}

			Object      sinkObj = null;
			IEventSink idlSink = null;

			System.out.println( "Invoking methods" );
			idlSink = IEventSinkHelper.narrow( ClientHelper.import_object(orb, "."+File.separator+"eventsink.ior"));
			sink = new EventSinkProxy( idlSink );

			System.out.println("Calling EventSink.pushEvent()" );
			try
			{
			    // The event has a new EventType, priority EP_LOW, and a body of one field with its
			    // own new Uuid marked EF_ADDED.
			    EventHeader header = new EventHeader( new EventType(  new Uuid( true )),EventPriority.EP_LOW );
			    EventField field = new EventField( new Uuid( true ), EventFieldChangeType.EF_ADDED );
			    EventBody body = new EventBody( new EventField[]{ field } );
			    CommonEvent cEvent = new CommonEvent( header, body);
				System.out.println( "CommonEvent = " + cEvent.toString()  );
				// The sink receives both the queue proxy and the event, so the push targets the
				// queue imported above.
				sink.pushEvent( queue, cEvent );
			}
			catch( BaseException bex )
			{
				System.out.println(  bex  );
			}
			catch( Exception  e)
			{
				System.out.println(  e);
			}

			// give the queue time to dispatch the pushed event
			try	{ Thread.sleep(10000); }
			catch ( InterruptedException e){}

			System.out.println("Calling EventSource.disconnect()" );
			try
			{
				// Source and sink disconnect in separate try blocks, so a failure in one still
				// lets the other run.
				source.disconnect( queue );
			}
			catch( BaseException bex )
			{
				System.out.println(  bex  );
			}
			catch( Exception  e)
			{
				System.out.println(  e);
			}

			System.out.println("Calling EventSink.disconnect()" );
			try
			{
				sink.disconnect( queue );
			}
			catch( BaseException bex )
			{
				System.out.println(  bex  );
			}
			catch( Exception  e)
			{
				System.out.println(  e);
			}

			System.out.println( "EventQueueDriver Done." );

		}
		catch (SystemException ex)
		{
		    // Only failures outside the per-call try blocks reach here, such as errors while
		    // narrowing the imported references or building proxies; the minor code becomes the
		    // exit status.
		    System.out.println(ex);
		    System.exit ( ex.minor );
		}
		catch (Exception ex)
		{
		    System.out.println(ex);
		    System.exit(1);
		}
    }
}
