package com.garsaza.transformer.utils;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.scheduling.CalendarObjectFactory;
import com.garsaza.transformer.scheduling.CustomCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Date checks for calendar setup. The overlap methods return true when the dates are invalid and
 * false when they are valid.
 */
public class CalendarUtil
{
	/**
	 * Valid week days are 0 through 6.
	 */
	public static boolean isValidWeekDay(int day)
	{
		if ( day == 0 || day == 1 ||
			day == 2 || day == 3 ||
			day == 4 || day == 5 ||
			day == 6)
		return true;
		else 
		return false;
	}

	/**
	 * Null means no non-working days and is accepted. More than 7 entries is rejected. Duplicates
	 * pass, so {1,1} is valid.
	 */
	public static boolean isValidNonWorkingDays(int[] nonWorkingDays)
	{
		if (nonWorkingDays == null) return true;
		
		if (nonWorkingDays.length > 7) return false;
		
		for (int i = 0; i < nonWorkingDays.length; i++)
		{
			if (! isValidWeekDay(nonWorkingDays[i])) return false;
		}
		return true;
	}
		
	/**
	 * All four arrays must be non-empty, or the indexing throws. The next year is valid only if
	 * its first quarter and first period each start exactly one day after the last ones end, for
	 * example Dec 31 followed by Jan 1.
	 */
	public static boolean yearsOverlap(Date[] endQuarters, Date[] endPeriods, Date[] startQuarters, Date[] startPeriods)
	{
		Date endOfLastYear = endQuarters[endQuarters.length - 1];
		Date endOfLastPeriod = endPeriods[endPeriods.length - 1];
		Date startOfFirstYear = startQuarters[0];
		Date startOfFirstPeriod = startPeriods[0];

		// check to see whether the last year period ends before the
		// next fiscal year super period begins
		if (! endOfLastYear.before(startOfFirstYear) ||
			! endOfLastPeriod.before( startOfFirstPeriod))
		{
			return true;
		}

		// the next year must begin exactly one day after the last one ends
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.setTime(endOfLastYear);
		cal.add(Calendar.DAY_OF_MONTH, 1);
		// compareTo matches to the millisecond. Both dates need the same time of day, which
		// clearTimePart can provide.
		if (cal.getTime().compareTo(startOfFirstYear) != 0) return true;

		cal.clear();
		cal.setTime(endOfLastPeriod);
		cal.add(Calendar.DAY_OF_MONTH, 1);
		if (cal.getTime().compareTo(startOfFirstPeriod) != 0) return true;

		return false;
	}

	/**
	 * Each start must come before its end, and each next start must be exactly one day after the
	 * previous end. For example, if Q1 ends Mar 31, Q2 must start Apr 1. Empty arrays throw on the
	 * final check.
	 */
	public static boolean quartersOverlap(Date[] aStartDates, Date[] aEndDates)
	{
		Date aStartNextQuarter,  aEndThisQuarter;
		Calendar cal = Calendar.getInstance();

		// check for overlap in dates
		for (int i = 0; i < aStartDates.length - 1; i++)
		{
			if (! aStartDates[i].before( aEndDates[i]))
			{
				return true; // error
			}
			// if a later start day comes before an earlier end day and
			// is not exactly one day after, then we have an error
			aStartNextQuarter = aStartDates[i+1];
			aEndThisQuarter = aEndDates[i];
			cal.clear();
			cal.setTime(aEndThisQuarter);
			// Adding to DAY_OF_MONTH rolls over month and year, so Jan 31 plus one day is Feb 1.
			cal.add(Calendar.DAY_OF_MONTH, 1);
			aEndThisQuarter = cal.getTime();
			if (aEndThisQuarter.compareTo( aStartNextQuarter) != 0) return true;
		}
		// The last item is not covered by the loop, so it is checked here.
		if (! aStartDates[ aStartDates.length - 1].before( aEndDates[ aEndDates.length - 1]))
		{
			return true; // error
		}
		return false;
	}	

  public static boolean periodsOverlap(Date[] aStartDates, Date[] aEndDates)
  {
    Date aStartNextQuarter,  aEndThisQuarter;
    Calendar cal = Calendar.getInstance();

    // check for overlap in dates
    for (int i = 0; i < aStartDates.length - 1; i++)
    {
      if (! aStartDates[i].before( aEndDates[i]))
      {
        return true; // error
      }
      // if a later start day comes before an earlier end day and
      // is not exactly one day after, then we have an error
      aStartNextQuarter = aStartDates[i+1];
      aEndThisQuarter = aEndDates[i];
      cal.clear();
      cal.setTime(aEndThisQuarter);
      cal.add(Calendar.DAY_OF_MONTH, 1);
      aEndThisQuarter = cal.getTime();
      if (aEndThisQuarter.compareTo( aStartNextQuarter) != 0)
      return true;
    }
    if (! aStartDates[ aStartDates.length - 1].before( aEndDates[ aStartDates.length - 1]))
    {
      return true; // error
    }
    return false;
  }

  /**
   * Same rule as quartersOverlap, except that null or empty arrays are accepted here instead of
   * throwing.
   */
  public static boolean weeksOverlap(Date[] aStartDates, Date[] aEndDates)
  {
    Date aStartDate,  aEndDate;
    Calendar cal = Calendar.getInstance();
    if (aStartDates == null || aEndDates == null) return false;
    if (aStartDates.length == 0 || aEndDates.length == 0) return false;

    for (int i = 0; i < aStartDates.length - 1; i++)
    {
      if (!aStartDates[i].before( aEndDates[i])) return true; // error  
      // if a later start day comes before an earlier end day and
      // is not exactly one day after, then we have an error
      aStartDate = aStartDates[i+1];
      aEndDate  = aEndDates[i];
      cal.clear();
      cal.setTime(aEndDate);
      cal.add(Calendar.DAY_OF_MONTH, 1);
      aEndDate = cal.getTime();
      if (aEndDate.compareTo(aStartDate) != 0) return true;
    }
    
    if (!aStartDates[ aStartDates.length - 1].before( aEndDates[ aStartDates.length - 1])) 
    {
      return true; // error
    }
    
    return false;
  }
	
	
	
	public static boolean isValidFirstStartDate(Date[] prevEndDates, Date[] startDates)
	{
		// Compares only the first elements. Empty arrays throw.
		return (prevEndDates[0].equals(startDates[0]));
	}
	
	/**
	 * Each date in incEndDateList must appear in fullendDateList in the same order. Scanning
	 * resumes after the last match, so with full [a,b,c], [a,c] passes and [c,a] fails. An empty
	 * incremental list passes.
	 */
	public static boolean isValidEndDates(Date[] fullendDateList, Date[] incEndDateList)
	{
		int myStartScan = -1;
		
		//every date in incEndDateList must belongs to fullendDateList
		for (int i = 0; i < incEndDateList.length; i++)
		{
			boolean found=false;
			for (int j = myStartScan+1; j < fullendDateList.length; j++)
			{
				if (incEndDateList[i].equals(fullendDateList[j]))
				{
					myStartScan = j;
					found = true;
					break;
				}
			}
			
			if (!found) return found;
		}
		
		return true;
	}
	
	/**
	 * Same ordered-subset rule as isValidEndDates.
	 */
	public static boolean isValidStartDates(Date[] fullStartDateList, Date[] incStartDateList)
	{
		int myStartScan = -1;
		
		//every date in incStartDateList must belongs to fullStartDateList
		for (int i = 0; i < incStartDateList.length; i++)
		{
			boolean found=false;
			for (int j = myStartScan+1; j < fullStartDateList.length; j++)
			{
				if (incStartDateList[i].equals(fullStartDateList[j]))
				{
					myStartScan = j;
					found = true;
					break;
				}
			}
			
			if (!found) return found;
		}
		
		return true;
	}
	
	/**
	 * A new array holding the same Date objects, so changing a Date shows in both arrays.
	 */
	public static Date[] getShallowCopy(Date[] dateList)
	{
		Date[] returnList = new Date[dateList.length];
		for (int i = 0; i < dateList.length; i++)
		{
			returnList[i] = dateList[i];
		}
		return returnList;
	}

  /**
   * Strips the time of day from a date, so that dates can be compared
   * by their day only.
   * 
   * @param date
   * @return Date which has the time part cleared. ( everything is 00:00 ).
   */
  public static Date clearTimePart( Date date)
  {
    if ( date == null) return null;
    Date newDate = null;
    java.util.Calendar cal = java.util.Calendar.getInstance();
    java.util.Calendar filteredCal = java.util.Calendar.getInstance();
    cal.clear();
    filteredCal.clear();
    cal.setTime( date);
    // set up filteredCal with only Month, Day, And Year Portion of cal. The
    // time part of cal is left empty.
    filteredCal.set( cal.get( Calendar.YEAR), cal.get( Calendar.MONTH), cal.get( Calendar.DAY_OF_MONTH));
    newDate = filteredCal.getTime();
    filteredCal = null;
    cal = null;
    return newDate;
  }
  
  /**
   * Strips the time of day from each date of the array, so that dates can be
   * compared by their day only.
   * 
   * @param dateArray
   * @return array of Dates which has the time part cleared. ( everything is 00:00 ).
   */
  public static Date[] clearTimePart( Date[] dateArray)
  {
    if ( dateArray == null ) return null;
    Date[] newArray = new Date[ dateArray.length];
    for ( int i = 0; i < dateArray.length; i++)
    {
      // Null elements stay null.
      newArray[i] = clearTimePart( dateArray[i]);
    }
    return newArray;
  }
  
  /**
   *  @return SysCal calendar name
   */
  public static String getDefaultCalendarName()
  { 
  	CustomCalendar customCal = null;
  	try{
  		// A BadParameterException is treated the same as not finding the calendar. Callers must
  		// handle a null return.
  		customCal = CalendarObjectFactory.getCustomCalendarByID("SysCal");
  	}catch (BadParameterException bpe) 
  	{}
   
  	if (customCal == null) 
  	{
  		Log.getLog(CalendarUtil.class).error("Defalut calendar is null");
  		return null;
  	}
  	
	return customCal.getName();	
  }

}
