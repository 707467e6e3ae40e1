/*
 * Reusable test steps that drive an EventQueue on behalf of one EventPlayer. connectToEventQueue
 * registers the player with a one-type mask. testEventQueue then runs dispatch-interval,
 * interest-mask, hasEvents and isEmpty calls in a fixed order, printing each result. Every call
 * sits in its own try block, so exceptions are printed and the sequence continues.
 */
package com.prilenor.one.component.event.proto;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventType;

public class	EventPlayerDriver implements SharedConstants
{
    public EventPlayerDriver()
    {
    }

	/**
	 * Connects the player with a mask holding one newly created EventType; exceptions are printed
	 * rather than passed to the caller.
	 */
	public void connectToEventQueue( EventPlayer player, EventQueue queue)
	{
		System.out.println("Calling EventQueue.connect()");
		try
		{
			EventType[] type = new EventType[1];
			type[0] = new EventType( new Uuid( true ));

			EventMask emask1 = new EventMask( type );

			System.out.println( "EventMask = " + emask1.toString()  );
			queue.connect(  player,  emask1 );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}
	}
	/**
	 * Steps in order: read the dispatch interval, set it to 10, read the last dispatch time, then
	 * add, delete and reset interests, each followed by a read. It ends with hasEvents for each
	 * type and isEmpty.
	 */
	public void testEventQueue( EventPlayer player, EventQueue queue)
    {
		System.out.println( "Calling EventQueue.getDispatchInterval()" );
		try
		{
			int dispInterval = queue.getDispatchInterval();
			System.out.println( "DispatchInterval = " + dispInterval );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.setDispatchInterval()" );
		try
		{
			// 10 is in the millisecond unit the queue interface uses for dispatch intervals.
			int dispInterval = 10;
			System.out.println( "DispatchInterval = " + dispInterval );
			queue.setDispatchInterval(  dispInterval );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.getLastDispatchTime()" );
		try
		{
			long ldTime = queue.getLastDispatchTime();
			System.out.println( "LastDispatchTime = " + ldTime );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		// EventTypes to construct the EventMask
		EventType type1 = new EventType( new Uuid( true ));
		EventType type2 = new EventType( new Uuid( true ));
		/////////////////////////////////////////////
		System.out.println( "Calling EventQueue.addEventInterests()" );
		try
		{
			EventType[] type = new EventType[2];

			type[0] = type1;
			type[1] = type2;

			// This mask holds both types, for example {type1, type2}; the read that follows prints
			// what the queue stored.
			EventMask emask1 = new EventMask( type );

			System.out.println( "EventMask = " + emask1.toString()  );
			queue.addEventInterests( player, emask1  );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.getEventInterests()" );
		try
		{
			// If getEventInterests returns null, toString throws a NullPointerException, which the
			// generic catch prints.
			EventMask emask1 = queue.getEventInterests( player );

			System.out.println( "EventMask = " + emask1.toString()  );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.deleteEventInterests()" );
		try
		{
			// Deletes a mask holding only type1, a subset of the two types just added, so type2 is
			// not part of the deletion.
			EventType[] type = new EventType[1];

			type[0] = type1;

			EventMask emask1 = new EventMask( type );

			System.out.println( "EventMask = " + emask1.toString()  );
			queue.deleteEventInterests( player, emask1 );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.getEventInterests()" );
		try
		{
			EventMask emask1 = queue.getEventInterests( player );

			System.out.println( "EventMask = " + emask1.toString()  );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.resetEventInterests()" );
		try
		{
			// Reset gets the same one-type mask as the delete step, so the read after it can be
			// compared with the read after delete for identical input.
			EventType[] type = new EventType[1];

			type[0] = type1;

			EventMask emask1 = new EventMask( type );

			System.out.println( "EventMask = " + emask1.toString()  );
			queue.resetEventInterests( player, emask1 );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.getEventInterests()" );
		try
		{
			EventMask emask1 = queue.getEventInterests( player );

			System.out.println( "EventMask = " + emask1.toString()  );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}


		System.out.println( "Calling EventQueue.hasEvents()" );
		try
		{
			// hasEvents is asked separately for a type1 mask and a type2 mask, so the two printed
			// results can differ per type.
			EventType[] type = new EventType[1];
			type[0] = type1;
			EventMask emask1 = new EventMask( type );

			System.out.println( "EventMask_1 = " + emask1.toString()  );

			boolean has_events = queue.hasEvents( player, emask1 );
			System.out.println( "hasEvents(eMask1): " + has_events );

			EventMask emask2 = new EventMask( new EventType[]{ type2 } );

			System.out.println( "EventMask_2 = " + emask2.toString()  );
			has_events = queue.hasEvents( player, emask2 );

			System.out.println( "hasEvents(eMask2): " + has_events );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}

		System.out.println( "Calling EventQueue.isEmpty()" );
		try
		{
			// isEmpty takes no mask, so it covers the player as a whole rather than one type.
			boolean is_empty = queue.isEmpty( player );
			System.out.println( "isEmpty(): " + is_empty );
		}
		catch( BaseException bex )
		{
			System.out.println(  bex  );
		}
		catch( Exception  e)
		{
			System.out.println(  e);
		}
	}
}
