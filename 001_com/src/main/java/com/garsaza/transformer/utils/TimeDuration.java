/*
 * Represents a non-negative length of time counted in days or months, and converts it to and from
 * compact strings such as "30day" or "2month". The setters check every value, so the two-argument
 * constructor rejects bad input, while the no-argument constructor starts at zero days. The static
 * parse methods check the unit suffix first and then the number in front of it. getPastDate turns
 * the stored value into a moment that far before the current time.
 */
package com.garsaza.transformer.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeDuration implements java.io.Serializable
{
	public    final    static    String    DAYS_UNITS                    = "day";
	public    final    static    String    MONTHS_UNITS                = "month";

	public  final  static    int            INVALID_DURATION            = -1;
	public  final  static    int            INVALID_UNITS            =  0;
	public  final  static    int            DAYS                         =  1;
	public  final  static    int            MONTHS                       =  2;

	/**
	 * Maps each unit code to its suffix, and is used by both getUnits lookups.
	 */
	private static    EnumeratedValue[]    unitsEnumeration    =
            {
                new EnumeratedValue(DAYS   , DAYS_UNITS),
                new EnumeratedValue(MONTHS , MONTHS_UNITS)
            };

	public TimeDuration( int    duration ,    int    units )
	{
		setDuration( duration );
		setUnits( units );
	}


	/**
	 * Starts at zero days, which the setters accept but the string parsers never produce.
	 */
	public TimeDuration()
	{
		duration    =    0;
		units        =    DAYS;
	}

	/**
	* @return        Returns the duration.
	*/

	public int getDuration()
	{
		return duration;
	}

    /**
    * @param        duration The duration to set.
    */
    public void setDuration ( int    duration )
    {
        //
        // 0 is also allowed, but nothing below 0
        //
        if ( duration < 0 )
        {
            // Zero passes this check, so a constructed duration can be 0 even though parseDuration
            // rejects "0day".
            throw new    IllegalArgumentException
            (
              com.garsaza.transformer.CommonServices.getErrorMessageInternal
            (
                        com.garsaza.transformer.ErrorMessages.m_DURATION_BOUNDS_ERROR
            )
             );
        }

        this.duration = duration;
    }


	/**
	* @return        Returns the units.
	*/
	public int getUnits()
	{
		return units;
	}

	/**
	* @param        units The units to set.
	*/
    public void setUnits ( int    units )
    {
        // Only DAYS and MONTHS pass, so toString can always find a suffix for units set here.
        if ((units != DAYS) && (units != MONTHS))
            throw new    IllegalArgumentException
            (
                com.garsaza.transformer.CommonServices.getErrorMessageInternal
            (
              com.garsaza.transformer.ErrorMessages.m_DURATION_INVALID_UNITS
            )
            );

        this.units = units;
    }

    public Date getPastDate ( )
    {
        // Picks which calendar field to step back; any other unit value falls back to days.
        int field = ((units == MONTHS) ? Calendar.MONTH : Calendar.DATE);

        Calendar cal = Calendar.getInstance();
        // Negating the duration moves the current date backwards, for example 3 with MONTHS gives
        // the date three months ago, using the default time zone and locale.
        cal.add( field, (duration*(-1)) );
        return cal.getTime();
    }

    public boolean  equals( Object obj )
    {
        if ( this == obj ) return true;
        if ( !( obj instanceof TimeDuration ) ) return false;

        TimeDuration tme = (TimeDuration) obj;

        return ( ( this.duration == tme.duration ) && ( this.units == tme.units ) );
    }

    public int hashCode()
    {
        // Combines the same two fields that equals compares, so equal objects hash alike; 30 days
        // gives 31*30+1 = 931.
        return ( 31 * duration ) + units;
    }

	/**
	* @return        String value of time duration
	*/
	public String toString()
	{
		// Produces text that parseTimeDuration reads back, such as 2 months giving "2month".
		StringBuffer buff = new StringBuffer( String.valueOf( duration ) );
		buff.append( getUnits( units ) );
		return buff.toString();
	}

    public static String getUnits( int unitCode )
    {
        // Returns null for a code that is not in the table.
        return com.garsaza.transformer.utils.EnumeratedValue.getStringValue( unitsEnumeration, unitCode, null );
    }

    public static int getUnits( String unitString )
    {
        // Returns INVALID_UNITS when the text matches no suffix.
        return com.garsaza.transformer.utils.EnumeratedValue.getIntValue( unitsEnumeration, unitString, INVALID_UNITS );
    }

	/**
	*
	* @param timeDuration String in the form "30day"
	* @return - valid int value or INVALID_DURATION
	*/
	public static int parseDuration( String timeDuration )
	{
		int index = 0;
		int units = parseUnits( timeDuration );
		if( units == MONTHS )
			index = timeDuration.indexOf( MONTHS_UNITS );
		else if( units == DAYS )
			index = timeDuration.indexOf( DAYS_UNITS );

		// Requires at least one character before the suffix, so "day" alone is invalid; for
		// "30day", index is 2 and the substring is "30".
		if( ( index > 0 ) && ( units != INVALID_UNITS ) )
		{
			try
			{
				int val = Integer.parseInt( timeDuration.substring( 0, index ) );
				// A signed value such as "-5day" parses but ends up invalid here.
				if( val <= 0 )    // only positive durations are valid here
					val = INVALID_DURATION;
				return val;
			}
			catch ( NumberFormatException e )
			{
			}
		}

		return INVALID_DURATION;
	}

	/**
	*
	* @param timeDuration String in the form "30day"
	* @return - valid units value or 0
	*/
    public static int parseUnits( String timeDuration )
    {
        // The units are decided only by the ending; a null string throws NullPointerException.
        if ( timeDuration.endsWith( MONTHS_UNITS ) )
            return ( MONTHS );

        if ( timeDuration.endsWith( DAYS_UNITS ) )
            return ( DAYS );

        return( INVALID_UNITS );
    }

	/**
	*
	* @param timeDuration
	* @return instance of TimeDuration with appropriate duration & units, or null
	*/
    public static TimeDuration parseTimeDuration( String timeDuration )
    {
        // Checks the units first so that parseDuration only runs on a string with a known suffix.
        int units = parseUnits( timeDuration );
        if (units != INVALID_UNITS)
        {
            int duration = parseDuration ( timeDuration );
            if (duration != TimeDuration.INVALID_DURATION)
            {
                return new TimeDuration ( duration, units );
            }
        }
        return null;
    }

	/**
	*
	* @param timeDuration
	* @return true if string is a valid time duration, false otherwise
	*/
	public static boolean isValidTimeDuration( String timeDuration )
	{
		if ( ( parseUnits( timeDuration ) == INVALID_UNITS ) || ( parseDuration( timeDuration ) == INVALID_DURATION ) )
			return false;

		return true;
	}

	private int         duration;
	private int            units;

}
