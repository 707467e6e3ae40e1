package com.garsaza.transformer.scheduling;

import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;

import java.util.List;

/**
 * This is a Cache for ScheduledTask objects. 
 */
public class ScheduledTaskCache 
{
	/**
	 * All state is static and shared by every caller. init(CommonServices) must run first, or
	 * m_cache and m_cs are null.
	 */
	private static SynchronizedTimedLRUHashtable m_cache = null;
	private static CommonServices m_cs;
	private static ScheduledTaskStorage m_sts;
	private static int m_cache_size = Performance.SCHEDULED_JOBS_CACHE_SIZE;

	/**
	 * Initialize the scheduled task cache
	 */
	public static void init( CommonServices cs )
	{
		cs.logDebugScheduler( " initializing scheduled task cache " );
		m_cs = cs;
		m_cache = new SynchronizedTimedLRUHashtable();
		m_cache.setEnabled( true );
		m_cache.setResetable( true );
		// Entries expire after 3600000 ms, which is one hour.
		m_cache.setExpirationTTL( 3600000L );
		m_cache.setMaxSize( m_cache_size );
		init(); // to initiate the scheduledTaskCache with data from the database 		
	}

	public static synchronized ScheduledTask get( Identifier id )
	{
		m_cs.logDebugScheduler( " getting from scheduled task cache " );
		// A hit returns a shallow clone, so changes to its own fields leave the cached entry
		// untouched. A miss caches and returns the loaded instance itself.
		ScheduledTask st = ( ScheduledTask ) m_cache.get( id );

		if ( st == null )
		{
			m_cs.logDebugScheduler( "Not found in scheduled task cache "
					+ id + ",  Retreiving from the database " );
			try
			{
				st = m_sts.getScheduledTask( id );
			}
			catch ( Exception e )
			{
				// On a load error the exception is logged and null is returned.
				m_cs.logError( "Error retrieving scheduled task object " + id );
				m_cs.log( e );
			}

			if ( st != null )
				m_cache.put( id, st );

		}
		else
		{
			st = st.shallowClone();
		}

		return st;
	}

	/**
	 * Puts the caller's own instance, replacing any entry under the same identifier. update does
	 * the same.
	 */
	public static void add( ScheduledTask st)
	{
		// before init (the scheduler not started yet) there is no cache: init loads the task
		if ( st != null && m_cache != null )
			m_cache.put( st.getIdentifier(), st );
	}
	
	public static void remove( ScheduledTask st )
	{
		if ( st != null && m_cache != null )		
			m_cache.remove( st.getIdentifier() );
	}
	
	public static void remove( Identifier id )
	{
		if ( id != null && m_cache != null )		
			m_cache.remove( id );
	}

	public static void update( ScheduledTask st )
	{
		if ( st != null && m_cache != null )
			m_cache.put( st.getIdentifier(), st );
	}	

	/**
	 * Clears the Scheduled Task Cache
	 */
	public static synchronized void clear()
	{
		// Before init, m_cache is null and clear does nothing. After init, the table is replaced
		// rather than emptied.
		if ( m_cache != null )
		{
			m_cache = null;
			m_cache = new SynchronizedTimedLRUHashtable();
			m_cache.setEnabled( true );
			m_cache.setResetable( true );
			m_cache.setExpirationTTL( 3600000L );
			m_cache.setMaxSize( m_cache_size );
		}
	}
	
	public static synchronized void refresh()
	{
		// get, clear and init are synchronized, so get cannot run between the clear and the
		// reload. Before init (the scheduler not started yet) there is no cache: init loads the tasks
		if ( m_cache == null )
			return;
		clear();
		init();	
	}
	
	/**
	 * Initialize the scheduled task caches.
	 */
	public static synchronized void init()
	{
		try
		{
			// A new storage object is built on every reload.
			m_sts = new ScheduledTaskStorage( ( DBConfig ) m_cs.getConfig(), m_cs );
			List scheduledTaskList = m_sts.fetchScheduledTasks();
			if ( scheduledTaskList == null )
				return;

			int numberOfTasks = scheduledTaskList.size();
			m_cs.logDebugScheduler( " Retrieved " + numberOfTasks + " scheduled task objects " );

			// Only the first m_cache_size tasks are loaded. With 250 tasks and a size of 200,
			// tasks 200 to 249 are fetched on demand by get.
			if ( numberOfTasks > m_cache_size )
				numberOfTasks = m_cache_size;

			ScheduledTask st;
			for ( int i = 0; i < numberOfTasks; i++ )
			{
				st = ( ScheduledTask ) scheduledTaskList.get( i );
				m_cache.put( st.getIdentifier(), st );
			}
			scheduledTaskList.clear();
			scheduledTaskList = null;
		}
		catch ( Exception e )
		{
			// Tasks put before the error stay in the cache.
			m_cs.logError( "Error initializing scheduled task cache" );
			m_cs.log( e );
		}
	}
}
