package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ResultVector;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CalendarObjectFactory 
{
	
	/**
	 * Keyed by calendar name. Updates that also touch DefaultCalendar lock on the cache, so the
	 * entry and the singleton change together.
	 */
	private static Hashtable cache = new Hashtable(5,5);

	/**
	 * Initializes the calendar cache
	 */
	public static void init(CommonServices cs)
	{
		CalendarObjectFactory.refresh(cs);
	}
	
	/*
	 * Re-caches all CustomCalendar objects fetched from storage.
	 */
	public static void refresh(CommonServices cs)
	{
		Vector calList = null;
		CustomCalendarStorage ccStorage = 
			new CustomCalendarStorage((DBConfig)cs.getConfig(), cs);
		try 
		{
			calList = ccStorage.fetchCustomCalendars();
		} 
		catch (Exception e) 
		{
			// On a fetch failure the existing cache is kept unchanged.
			cs.log(e);
		}

		if (calList == null)
		{
			return;
		}

		// This only adds or overwrites entries by name. Calendars no longer in storage stay
		// cached.
		for (int i = 0; i < calList.size(); i++) 
		{
			addCacheEntry((CustomCalendar)calList.elementAt(i));
		}
	}
	/**
	 * Gets the CustomCalendar object corresponding to the given name. If none is
	 * found, then null is returned.
	 */
	public static CustomCalendar getCustomCalendar(String instance)
	{
		return findEntryInCache(instance);
	}
	/**
	 * Gets the CustomCalendar object corresponding to the given identifier. If none is
	 * found, then null is returned.
	 */
	public static CustomCalendar getCustomCalendarByID(String instance) throws BadParameterException
	{
		if(instance == null)
		{
			return null;
		}
		// Linear scan that compares the identifier's string form and returns the first match in
		// enumeration order.
		for(Enumeration e = cache.elements(); e.hasMoreElements();)
		{
			CustomCalendar cCal = (CustomCalendar)e.nextElement();
			if(cCal.getIdentifier().toString().equals(instance))
			{
				return cCal;
			}
		}
		return null;
	}
	/**
	 * Returns a ResultVector with all CustomCalendar's
	 */
	public static ResultVector listCustomCalenders()
	{
		ResultVector calList=new ResultVector();
		for(Enumeration e = cache.elements(); e.hasMoreElements();)
		{
			calList.addElement((CustomCalendar)e.nextElement());
		}
		return calList;
	}
	/**
	 * Gets the CalendarObject corresponding to the given name. If none is
	 * found, then null is returned. The implementation of the CalendarObject is
	 * based on the underlying calendar type.
	 */
	public static CalendarObject getCalendar(String instance) throws BadParameterException
	{
		CalendarObject obj = null;

		CustomCalendar cCal = findEntryInCache(instance);
		if(cCal == null)
			return null;

		int calType = cCal.getType();

		// Type 0 returns the shared DefaultCalendar singleton, type 1 a new wrapper per call, and
		// any other type throws.
		switch (calType) 
		{
			case 0 : // default calendar
			{
				obj = DefaultCalendar.getInstance();
				break;
			}
			case 1 : // custom calendar
			{
				try 
				{
					// The constructor throws only on null, and cCal is non-null here.
					obj = new CalendarObjectImpl(cCal);
				} 
				catch (BadParameterException pe) 
				{
					//this could *not* happen;
					pe.printStackTrace();
				}
				break;
			}
			default : 
			{
				throw new BadParameterException( "ErrorMessages",
					ErrorMessages.m_INVALID_CC_TYPE);
			}
		}

		return obj;
	}

	/*
	 * Gets the CalendarObject corresponding to the given identifier.
	 */
	protected static CalendarObject getCalendarByID(String identifier) throws BadParameterException
	{
		for(Enumeration e = cache.elements(); e.hasMoreElements();)
		{
			CustomCalendar cCal = (CustomCalendar)e.nextElement();
			if(cCal.getIdentifier().toString().equals(identifier))
			{
				return getCalendar(cCal);
			}
		}
		return null;
	}
	/**
	 * Gets a CalendarObject using the given CustomCalendar object. The implementation of
	 * the CalendarObject is based on the underlying calendar type.
	 */
	public static CalendarObject getCalendar(CustomCalendar cCal) throws BadParameterException
	{
		CalendarObject obj = null;

		if (cCal == null)
		{
			return null;
		}

		int calType = cCal.getType();

		switch (calType) 
		{
			case 0 : // default calendar
			{
				obj = DefaultCalendar.getInstance();
				DefaultCalendar defCal = (DefaultCalendar)obj;
				//refresh calendar...
				DefaultCalendar.setCustomCalendar(cCal);
				break;
			}
			case 1 : // custom calendar
			{
				try 
				{
					obj = new CalendarObjectImpl(cCal);
				} 
				catch (BadParameterException pe) 
				{
					//this could *not* happen;
					pe.printStackTrace();
				}
				break;
			}
			default : 
			{
				throw new BadParameterException( "ErrorMessages",
										 ErrorMessages.m_INVALID_CC_TYPE);
			}
		}

		return obj;
	}

	/*
	 * Gets the CustomCalendar object corresponding to the given instance
	 */
	private static CustomCalendar findEntryInCache(String instance)
	{
		return (CustomCalendar)cache.get(instance);
	}

	/*
	 * Removes the cache entry identified by the calendar's instance name.
	 * If none is found then simply returns.
	 */
	public static void invalidateCacheEntry(String instance)
	{
		synchronized (cache)
		{
			CustomCalendar oldCal = null;
			if(instance != null)
				oldCal = (CustomCalendar)cache.remove(instance);
			if(oldCal == null) {
				return;
			}
			// Dropping the type 0 calendar also detaches the singleton's backing calendar.
			if(oldCal.getType() == CustomCalendar.DEFAULT) {
				DefaultCalendar.setCustomCalendar(null);
			}
		}
		return;
	}

	/*
	 * Removes the cache entry identified by the calendar's instance name.
	 * If none is found then simply returns.
	 */
	public static void invalidateCacheEntry(CustomCalendar cCal)
	{
		if(cCal != null)
			invalidateCacheEntry(cCal.getName());
	}
	
	/**
	 * Refreshes a calendar in the cache with the specified calendar.
	 */
	public static void refreshCacheEntry(CustomCalendar cCal)
	{
		synchronized (cache)
		{
			if(cCal != null)
			{
				// Replaces any entry with the same name. A type 0 calendar also becomes the
				// singleton's backing calendar, and the last one stored wins.
				cache.put(cCal.getName(), cCal);
				if(cCal.getType() == CustomCalendar.DEFAULT) {
					DefaultCalendar.setCustomCalendar(cCal);
				}
			}
			
			return;
		}
	}

	/*
	 * Adds a new calendar to the cache.
	 */
	public static void addCacheEntry(CustomCalendar cCal)
	{
		synchronized (cache)
		{
			if(cCal != null)
			{
				// Same effect as refreshCacheEntry.
				cache.put(cCal.getName(), cCal);
				if(cCal.getType() == CustomCalendar.DEFAULT) {
					DefaultCalendar.setCustomCalendar(cCal);
				}
			}
			return;
		}
	}
}
