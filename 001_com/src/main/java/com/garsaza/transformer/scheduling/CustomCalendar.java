package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.InstanceIdentifier;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * A calendar that is specific to an object being scheduled. This
 * can be either internal or external.<br>
 * Internal CustomCalendars contain the calendar information while
 * external ones are only a name for a class that exists in the run-time
 * environment. The classes are used to calculate calendar information
 * at run-time.<br>
 * <em>Note: No sanity checking is done for external calendars.</em>
 */
public class CustomCalendar extends Persistent
{

  // Default system calendar source table unique identifier
  public static final String DEFAULT_CALENDAR_UUID = "SysCal"; //$NON-NLS-1$

  /* The name of the Calendar */
  private String m_name;

  /* The description of the Calendar */
  private String m_desc;

  /* The java class name of the external calendar */
  private String m_className;

  private InstanceIdentifier m_instance_id;

  
  /* Array of non working days */
  private int[] m_nonWorkingDays;
  
  // Array of non working dates
  private java.util.Date[] m_nonWorkingDates;
  
  //Array of working dates
  private java.util.Date[] m_workingDates;
  
  
  /* Container for the year data. */
  private Vector m_years;

  /* Indicates this is a default calendar */
  public static final int DEFAULT = 0;

  /* Indicates this is an internal calendar */
  public static final int INTERNAL = 1;

  /* Indicates this is an external calendar */
  public static final int EXTERNAL = 2;
  
  /* Indicates whether this is the default starting day of the week */
  public static final int DEFAULT_WEEK = 0;
  
  /* Indicates whether this is a custom starting day of the week */
  public static final int CUSTOM_WEEK = 1;

  /* Indicates Sunday day of the week */
  public static final int SUNDAY = java.util.Calendar.SUNDAY-1;

  /* Indicates Monday day of the week */
  public static final int MONDAY = java.util.Calendar.SUNDAY;

  /* Indicates Tuesday day of the week */
  public static final int TUESDAY = java.util.Calendar.MONDAY;

  /* Indicates Wednesday day of the week */
  public static final int WEDNESDAY = java.util.Calendar.TUESDAY;

  /* Indicates Thursday day of the week */
  public static final int THURSDAY = java.util.Calendar.WEDNESDAY;

  /* Indicates Friday day of the week */
  public static final int FRIDAY = java.util.Calendar.THURSDAY;

  /* Indicates Saturday day of the week */
  public static final int SATURDAY = java.util.Calendar.FRIDAY;
  
  /* Indicates it was not set */
  public static final int NONE = -1;
  
  /**
   * These three stay NONE until a constructor or unmarshal sets them. External and default
   * calendars never set the week mode, so it stays NONE for them.
   */
  private int m_weekMode = NONE;
  private int m_type = NONE;
  /**
   * Holds one of SUNDAY to SATURDAY, or NONE. Each day constant is one below the
   * java.util.Calendar value, so SUNDAY is 1 - 1 = 0 and SATURDAY is Calendar.FRIDAY = 6.
   */
  private int m_weekStartDay =NONE;
  

  /**
   * Construct a base CustomCalendar.
   */
  public CustomCalendar()
  {
    // Only the year list is created here. The type stays NONE and the other fields stay null until
    // unmarshal fills them in.
    m_years = new Vector();
  }

  /**
   * Construct a custom calendar. 
   */
  public CustomCalendar(Identifier id, String name, String description,
        int weekStartDay, int[] nonWorkingDays, Date[] nonWorkingDates,
        Date[] workingDates, int weekMode,
        CalendarYear year)
        throws BadParameterException
  {
    super(id);
    if(name == null || description == null ||
       year == null)
    {
      throw new BadParameterException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_NULL_PARAM);
    }
    //verify week start day
    if(!CalendarUtil.isValidWeekDay(weekStartDay))
    {
       throw new BadParameterException("ErrorMessages",
                   ErrorMessages.m_INVALID_CC_WEEK_STRT_DAY);
    }
    if(!CalendarUtil.isValidNonWorkingDays(nonWorkingDays))
    {
        throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_NON_WORKING_DAYS);
    }
    //if not valid week mode
    if(weekMode != CUSTOM_WEEK && weekMode != DEFAULT_WEEK)
    {
        throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_WEEK_MODE);
    }
    m_name = name;
    // The type must be INTERNAL before addYear runs below, because addYear rejects every other
    // type.
    m_type = INTERNAL;
    m_desc = description;
    m_weekStartDay = weekStartDay;
    // The caller's array is kept by reference, so later changes to it show up in this calendar.
    m_nonWorkingDays = nonWorkingDays;
    // Time of day is stripped so that date comparisons work on whole days.
    m_nonWorkingDates = CalendarUtil.clearTimePart(nonWorkingDates);
    m_workingDates = CalendarUtil.clearTimePart(workingDates);
    m_weekMode = weekMode;

    // An internal calendar always starts with exactly one year, so the list is never empty after
    // construction.
    m_years = new Vector();
    addYear(year);
  }


  /**
   * Construct a external calendar. 
   */
  public CustomCalendar(Identifier id, String name, String description,
         String className) throws BadParameterException
  {
    super(id);
    // External calendars get no years, week mode or day lists. m_years stays null for them.
    if (name == null || description == null || className == null)
    {
      throw new BadParameterException("ErrorMessages",
          ErrorMessages.m_INVALID_CC_NULL_PARAM);
    }
    m_name = name;
    m_type = EXTERNAL;
    m_desc = description;
    m_className = className;
  }

  
  /**
   * Construct a default calendar. 
   */
  public CustomCalendar(Identifier id, String name, String description,
        int weekStartDay, int[] nonWorkingDays, Date[] nonWorkingDates,
        Date[] workingDates) throws BadParameterException
  {
    super(id);
    if(name == null || description == null )
    {
      throw new BadParameterException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_NULL_PARAM);
    }
    //verify week start day
    if(!CalendarUtil.isValidWeekDay(weekStartDay))
    {
       throw new BadParameterException("ErrorMessages",
                   ErrorMessages.m_INVALID_CC_WEEK_STRT_DAY);
    }
    if(!CalendarUtil.isValidNonWorkingDays(nonWorkingDays))
    {
        throw new BadParameterException("ErrorMessages",
                    ErrorMessages.m_INVALID_CC_NON_WORKING_DAYS);
    }
    
    m_name = name;
    // Default calendars hold no years, and their week mode stays NONE.
    m_type = DEFAULT;
    m_desc = description;
    m_weekStartDay = weekStartDay;
    m_nonWorkingDays = nonWorkingDays;
    m_nonWorkingDates = CalendarUtil.clearTimePart(nonWorkingDates);
    m_workingDates = CalendarUtil.clearTimePart(workingDates);

  }

  
  /**
   * Add a year to this custom calendar.
   * Years can only be added to the beginning or the end of the calendar.
   */
  public void addYear( CalendarYear year) throws BadParameterException
  {
      if(year == null)
      {
          throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_NULL_PARAM);
      }
      // Only internal calendars hold year data. This also keeps the null m_years of external and
      // default calendars from being filled.
      if(m_type != INTERNAL)
      {
          throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
      }

      if(m_years == null)
      {
        m_years = new Vector(10, 5);
      }
      //if it's an empty calendar
      if(m_years.size() == 0)
      {
          m_years.addElement(year);
      }
      else
      {
          //get some boundary elements
          CalendarYear first = (CalendarYear)m_years.firstElement();
          CalendarYear last = (CalendarYear)m_years.lastElement();
          
          // Years are kept consecutive and in ascending order. If the calendar holds years N to
          // N+2, only N-1 or N+3 is accepted. A duplicate year or a gap falls through to the error
          // below. With a single year, first and last are the same element.
          if(first.getYear() == year.getYear()+1)//is adding to beginning
          {
              //check for overlaps
              if(CalendarUtil.yearsOverlap(
                     year.getPeriodEnd(),
                     year.getQuarterEnd(),
                     first.getPeriodStart(),
                     first.getQuarterStart()) == true)
              {
                throw new BadParameterException("ErrorMessages",
                            ErrorMessages.m_INVALID_CC_YEARS_OVERLAP); 
              }
              // The new year's last period and quarter ends were checked against the first year's
              // starts before it is inserted in front.
              m_years.insertElementAt(year, 0);
          }
          else if(last.getYear() == year.getYear()-1)//is adding to end
          {
            //check for overlaps
            if(CalendarUtil.yearsOverlap(
                        last.getPeriodEnd(),
                        last.getQuarterEnd(),
                        year.getPeriodStart(),
                        year.getQuarterStart()) == true)
            {
                throw new BadParameterException("ErrorMessages",
                            ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);                            
            }
            // The last year's ends were checked against the new year's starts before it is
            // appended.
            m_years.addElement(year);
          }
          else
          {
              throw new BadParameterException("ErrorMessages",
                          ErrorMessages.m_INVALID_CC_ADD_YEAR); 
          }
      }
  }
  
  
  /**
   * Modify a given year of the calendar, if it's not to make year
   * periods overlap, incomplete, or not have matching periods for
   * quarters. The number of last periods must be the same for
   * quarter starts and ends. The same is true for periods.
   */
  public void modifyYear(int year, Date[] quarterStarts, Date[] quarterEnds, 
    Date[] periodStarts, Date[] periodEnds, Date[] weekStarts, Date[] weekEnds)
    throws BadParameterException
  {
      //check if periods overlap
      //quarters overlap
      //if so, throw bad parameter exception 
      //otherwise, refresh values
      
    Date[] clearquarterStarts = CalendarUtil.clearTimePart(quarterStarts);
    // Every later check runs on these time-stripped copies. The year's own data is not touched
    // until all checks pass.
    Date[] clearquarterEnds = CalendarUtil.clearTimePart(quarterEnds);
    Date[] clearperiodStarts = CalendarUtil.clearTimePart(periodStarts);
    Date[] clearperiodEnds = CalendarUtil.clearTimePart(periodEnds);
    Date[] clearweekStarts = CalendarUtil.clearTimePart(weekStarts);
    Date[] clearweekEnds = CalendarUtil.clearTimePart(weekEnds);
    //verify number of dates for period and quarters
    if(clearquarterStarts.length != 4 )
    {
        throw new BadParameterException("ErrorMessages",
                         ErrorMessages.m_INVALID_CY_TOTAL_QTR_STRT);
    }
    if(clearquarterEnds.length != 4 )
    {
       throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_TOTAL_QTR_END);
    }
    // At least four periods are required and more are allowed. The start and end counts must
    // match, which is checked below.
    if(clearperiodStarts.length < 4 )
    {
        throw new BadParameterException("ErrorMessages",
                         ErrorMessages.m_INVALID_CY_TOTAL_MON_START);
    }
    if (clearperiodEnds.length < 4 )
    {
        throw new BadParameterException("ErrorMessages",
                         ErrorMessages.m_INVALID_CY_TOTAL_MON_END);
    }
    // Both quarter counts are already fixed at four, so in effect this compares the period start
    // count with the period end count.
    if((clearquarterStarts.length != clearquarterEnds.length) ||
        (clearperiodStarts.length != clearperiodEnds.length))
    {
        throw new BadParameterException("ErrorMessages",
                         ErrorMessages.m_INVALID_CY_STRT_AND_END);
    }
    if(CalendarUtil.isValidFirstStartDate(clearperiodStarts, clearquarterStarts) == false)
    {
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_FIRST_STRT_DATE);
    }
    if(CalendarUtil.quartersOverlap(clearquarterStarts, clearquarterEnds) != false)
    {
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
    }
    if(CalendarUtil.periodsOverlap(clearperiodStarts, clearperiodEnds) != false)
    {
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_MONS_OVERLAP);    
    }
    if(CalendarUtil.weeksOverlap(clearweekStarts, clearweekEnds) != false)
    {
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_WKS_OVERLAP);
    }
    if(CalendarUtil.isValidStartDates(clearperiodStarts, clearquarterStarts) == false)
    {
        throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CY_STRT_DATE);     
    }
    if(CalendarUtil.isValidEndDates(clearperiodEnds, clearquarterEnds) == false)
    {
        throw new BadParameterException("ErrorMessages",
                            ErrorMessages.m_INVALID_CY_END_DATE);
    }
    
    //check for year overlaps
    CalendarYear yearObj = null;
    
    // The new starts must not overlap the previous year's last period and quarter ends. A missing
    // previous year means there is no constraint on that side.
    int prevYear = year - 1;
    yearObj = null;
    
    try
    {
      yearObj = getYear(prevYear);
    }
    catch(BadParameterException tbpe)
    {
      yearObj = null;
    }
    if(yearObj != null)
    {
        if(CalendarUtil.yearsOverlap(
                    yearObj.getPeriodEnd(),//last
                    yearObj.getQuarterEnd(),//last
                    clearperiodStarts,
                    clearquarterStarts) == true)
        {
          throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);                            
        } 
    }
    
    // Likewise, the new ends must not overlap the next year's first starts. A missing next year
    // imposes nothing.
    int nextYear = year + 1;
    yearObj = null;
    
    try
    {
      yearObj = getYear(nextYear);
    }
    catch(BadParameterException tbpe)
    {
      yearObj = null;
    }
    if(yearObj != null)
    {
        if(CalendarUtil.yearsOverlap(
                    clearperiodEnds,//last
                    clearquarterEnds,//last
                    yearObj.getPeriodStart(),
                    yearObj.getQuarterStart()) == true)
        {
          throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);                            
        } 
    }
    
    //if everything OK, can refresh values
      CalendarYear yearData = getYear(year);
      // getYear above throws if the year is absent, but only after all validation has passed. The
      // refresh skips its own checks and relies on everything above.
      yearData.refreshWithoutChecks(
            year, clearquarterStarts, clearquarterEnds, 
            clearperiodStarts, clearperiodEnds, clearweekStarts, clearweekEnds);
  }
  
  
  /**
   * Delete the specified year. Only the first or the last year
   * can be deleted, and never the only remaining one.
   */
  public void deleteYear(int year)
    throws TransformerException
  {
    if(m_type != INTERNAL)
    {
        throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
    }

    // This throws when the year is absent, so the list is known to be non-empty below.
    getYear(year); //check for bad year

    CalendarYear first = (CalendarYear)m_years.elementAt(0);
	  
    // The first year is tested before the last. A one-year calendar therefore always reaches the
    // refusal below and never the removal of the last element.
    if(first.getYear() == year)
    {
      if(m_years.size() == 1)
      {
        throw new TransformerException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_DELETE_LAST_YEAR);
      }
      else
      {
        m_years.remove(0);
      }
    }
    else
    {
      CalendarYear last = (CalendarYear)m_years.lastElement();
      if(last.getYear() == year)
      {
        // Only end years are removed, so the remaining years stay consecutive.
        m_years.remove(m_years.size()-1);
      }
      else
      {
        // Removing a middle year would leave a gap that addYear could not fill.
        throw new TransformerException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_DELETE_YEAR);
      }
    }
  }
  
  
  /**
   * Return the first year in the calendar.
   */
  public CalendarYear getFirstYear()
  {
    // Expects at least one year in the list.
    return (CalendarYear)m_years.elementAt(0);
  }


  /**
   * Return the last year in the calendar.
   */
  public CalendarYear getLastYear()
  {
    return (CalendarYear)m_years.elementAt(m_years.size()-1);
  }


  /**
   * Return the data for all years in the calendar.
   */
  public Vector getYears()
  {
    // This returns the live list. Changes made through it bypass the ordering and overlap checks
    // in addYear.
    return m_years;
  }
  
  /**
   * Return the data for the year at a given index.
   */
  public CalendarYear getYearAt(int index) throws BadParameterException
  {
    // Valid indexes run from 0 to size - 1.
    if(index < 0 || index > m_years.size()-1)
    {
        throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_INDEX);
    }
    return (CalendarYear)m_years.elementAt(index);
  }


  /**
   * Return the data for a given year.
   */
  public CalendarYear getYear(int year) throws BadParameterException
  {
    CalendarYear yearObj = null;
    for(int i=0; i < m_years.size(); i++)
    {
      yearObj = (CalendarYear)m_years.elementAt(i);
      if(year == yearObj.getYear())
      {
        return yearObj;
      }
    }
    // An absent year is reported by this exception. Neighbour lookups elsewhere catch it and treat
    // the neighbour as missing.
    throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CY);
  }

  
  /**
   * Get the total number of years in this calendar.
   */
  public int getNumberOfYears()
  {
    return m_years.size();
  }


  /**
   * Get the description of this calendar instance.
   */
  public String getDescription()
  {
    return m_desc;
  }


  /**
   * Set the description of this calendar instance.
   */
  public void setDescription(String description) throws BadParameterException
  {
     if(description == null)
     {
         throw new BadParameterException("ErrorMessages",
                      ErrorMessages.m_INVALID_CC_NULL_PARAM);
     }
     m_desc = description;
  }
  
  /**
   * Get the week mode, which tells whether the default or a custom
   * starting day of the week is used.
   */
  public int getWeekMode () throws BadParameterException{
	  return m_weekMode;
  }
  /**
   * Set the week mode, which tells whether the default or a custom
   * starting day of the week is used.
   * @param weekMode DEFAULT_WEEK or CUSTOM_WEEK
   * @throws BadParameterException
   */
  public void setWeekMode(int weekMode) throws BadParameterException{
	  //only internal calendars can set week mode
	  if(m_type != INTERNAL)
      {
          throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
      }
      if(weekMode != INTERNAL && weekMode != DEFAULT_WEEK)
      {
          throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_WEEK_MODE);
      }
	  
	  m_weekMode = weekMode;
	  
  }

  /**
   * Set the ID of this instance.
   */
  void setID(Identifier id)
  {
    // Package-private, so only classes in this package can re-identify a calendar.
    super.setIdentifier(id);
  }


  /**
   * Get a unique name for the calendar.
   */
  public String getName()
  {
    return m_name;
  }


  /**
   * Set the name of a custom calendar.
   */
  void setName(String name) throws BadParameterException
  {
    if(name == null)
    {
        throw new BadParameterException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_NULL_PARAM);
    }
    m_name = name;
  }


  /**
   * This method allows objects to convert themselves into
   * a Transferable network transfer format.
   */
  public void marshal(TRCP tp) throws Exception
  {

    super.marshal(tp);
    // The field order here must match unmarshal exactly, because the stream carries no field
    // names.
    tp.sendString(m_name);
    tp.sendinteger(m_type);
    tp.sendString(m_desc);
    tp.sendString(m_className);
    tp.sendinteger(m_weekStartDay);
    // For any null collection a count of 0 is sent in place of the elements.
    int count = 0;
	  
    // for non working days
    
    if(m_nonWorkingDays != null)
    {
    	tp.sendinteger(m_nonWorkingDays.length);
        for(int index=0; index < m_nonWorkingDays.length; index++)
        {
        	tp.sendinteger(m_nonWorkingDays[index]);
        }
    }
    else
    {
    	tp.sendinteger(count);
    }
	  

   // for non working dates
      
    if(m_nonWorkingDates != null)
    {
    	tp.sendinteger(m_nonWorkingDates.length);
        for(int index=0; index < m_nonWorkingDates.length; index++)
        {
            tp.sendDate(m_nonWorkingDates[index]);
        }
    }
    else
    {
    	tp.sendinteger(count);
    }
    
   // for working dates
    
    if(m_workingDates != null)
    {
    	tp.sendinteger(m_workingDates.length);
        for(int index=0; index < m_workingDates.length; index++)
        {
            tp.sendDate(m_workingDates[index]);
        }
    }
    else
    {
    	tp.sendinteger(count);
    }
    
    // The week mode is sent after the three day lists, matching the read order in unmarshal.
    tp.sendinteger(m_weekMode);
    
    if(m_years != null)
    {
    	tp.sendinteger(m_years.size());
        for(int index=0; index < m_years.size(); index++)
        {
            tp.sendTransferable((CalendarYear)m_years.elementAt(index));
        }
    }
    else
    {
    	tp.sendinteger(count);
    }
  }

  
  /**
   * This method allows objects to convert themselves into
   * a Transferable network transfer format. If these objects have 
   * data stored on disk they will need to open it based on diskPath. 
   */
  public void unmarshal(TRCP tp, File diskPath) throws Exception
  {
    super.unmarshal(tp, diskPath);
    // Read order mirrors marshal field for field.
    m_name = tp.receiveString();
    m_type = tp.receiveinteger();
    m_desc = tp.receiveString();
    m_className = tp.receiveString();
    m_weekStartDay= tp.receiveinteger();

    int count =0;
    
    // for non working days
    
    count = receiveCount(tp);
    // A count of 0 leaves the field as it was. On a fresh instance that is null, so an empty array
    // and null both arrive as null.
    if(count != 0)
    {
    	Vector days = new Vector();
    	for(int index=0; index < count; index++)
    	{
    		days.addElement(Integer.valueOf(tp.receiveinteger()));
    	}
    	m_nonWorkingDays = new int[days.size()];
    	for(int index=0; index < days.size(); index++)
    	{
    		m_nonWorkingDays[index] = ((Integer)days.elementAt(index)).intValue();
    	}
	}
	  
    //for non working dates
    
    count = receiveCount(tp);
    if(count != 0)
    {
    	Vector dates = new Vector();
    	for(int index=0; index < count; index++)
    	{
    		dates.addElement(tp.receiveDate());
    	}
    	// Received dates are stored as sent. They do not go through clearTimePart here.
    	m_nonWorkingDates = (Date[])dates.toArray(new Date[dates.size()]);
	}
    
    //for working date
    
    count = receiveCount(tp);
    if(count != 0)
    {
    	Vector dates = new Vector();
    	for(int index=0; index < count; index++)
    	{
    		dates.addElement(tp.receiveDate());
    	}
    	m_workingDates = (Date[])dates.toArray(new Date[dates.size()]);
	}
    
    m_weekMode = tp.receiveinteger();
    
    count = receiveCount(tp);
    // The year list is always replaced here. After unmarshal even external and default calendars
    // have a non-null, possibly empty, year list.
    m_years = new Vector ();
    m_years.clear();
    for(int index=0; index < count; index++)
    {
      m_years.addElement((CalendarYear)
         tp.receiveTransferable(diskPath));
    }
  }

  /**
   * Read an element count from the stream, rejecting negative values.
   */
  private static int receiveCount(TRCP tp) throws Exception
  {
    int count = tp.receiveinteger();
    // A negative count means the stream is corrupt or misaligned. Failing here stops the following
    // fields from being read at the wrong position.
    if(count < 0)
    {
      throw new java.io.IOException("Invalid element count: " + count);
    }
    return count;
  }

   
  /**
   * This method will print out in a human readable form the
   * objects contents.
   */
  public void print(int level)
  {
    // Prints in the same order marshal sends the fields.
    super.print(level);
    Transferable.printLine(level, "CustomCalendar name:", m_name);
    Transferable.printLine(level, "CustomCalendar type:", Integer.toString(m_type));
    Transferable.printLine(level, "CustomCalendar desc:", m_desc);
    Transferable.printLine(level, "External Calendar class name:", m_className);
    Transferable.printLine(level, "CustomCalendar week start day:", Integer.toString(m_weekStartDay));
    
    // for non working days
    if(m_nonWorkingDays != null)
    {
        for(int index=0; index < m_nonWorkingDays.length; index++)
        {
            Transferable.printLine(level,
              "CustomCalendar non working day:",
                Integer.toString(m_nonWorkingDays[index]));
        }
    }
	  
    // for non working dates
    if(m_nonWorkingDates != null)
    {
        for(int index=0; index < m_nonWorkingDates.length; index++)
        {
          printDate(level,
              "CustomCalendar non working date:",
              m_nonWorkingDates[index]);
        }
    }
    // for working dates
    if(m_workingDates != null)
    {
        for(int index=0; index < m_workingDates.length; index++)
        {
          printDate(level,
              "CustomCalendar working date:",
              m_workingDates[index]);
        }
    }
    Transferable.printLine(level, "CustomCalendar week mode:", Integer.toString(m_weekMode));
    
    if(m_years != null)
    {
        for(int index=0; index < m_years.size(); index++)
        {
            Transferable.printTransferable(level,
              (CalendarYear)m_years.elementAt(index),"m_years");
        }
    }
  }
  /**
   * Created to allow user to set the day of the week to use as the 
   * first day of the week.  
   * 
   */
  public void setWeekStartDay(int weekStartDay) throws BadParameterException{
	  // External calendars accept only NONE, which clears the value.
	  if (m_type == EXTERNAL && weekStartDay!=NONE){
		  throw new BadParameterException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
		  
	  }
	  // Internal and default calendars need a real weekday.
	  if(m_type != EXTERNAL && !CalendarUtil.isValidWeekDay(weekStartDay)){
		  throw new BadParameterException("ErrorMessages",
                  ErrorMessages.m_INVALID_CC_WEEK_STRT_DAY);
	  }
	 m_weekStartDay = weekStartDay; 
  }
  /**
   * Return the weekStartDay.
   * 
   */
  public int getWeekStartDay(){
	  return m_weekStartDay;
  }
  /**
   * Return the type.
   * 
   */
  public int getType(){
	  return m_type;
  }
  
  /**
   * Set the name of external java class
   * @param className
   * @throws BadParameterException
   */
  public void setClassName(String className) throws BadParameterException{
	  // Calendars that are not external may only clear the class name.
	  if(m_type != EXTERNAL && className != null)
	  {
	      throw new BadParameterException("ErrorMessages",
	                  ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
	  }
	  // An external calendar must always keep a class name.
	  if(m_type == EXTERNAL && className == null)
	  {
	      throw new BadParameterException("ErrorMessages",
	                    ErrorMessages.m_INVALID_CC_NULL_PARAM);
	  }
	  m_className = className;
  }
  /**
   * Return the class name of the external calendar
   */
  public String getClassName(){
	  return m_className;
  }
  /**
   * Set the non working days.
   * 
   */
  public void setNonWorkingDays(int[] nonWorkingDays) throws BadParameterException{
	  // External calendars may only clear the weekly non-working days. The validity check still
	  // runs for every type.
	  if(m_type == EXTERNAL && nonWorkingDays != null)
	  {
	      throw new BadParameterException("ErrorMessages",
	                    ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
	  }
	  if(!CalendarUtil.isValidNonWorkingDays(nonWorkingDays))
	  {
	      throw new BadParameterException("ErrorMessages",
	               ErrorMessages.m_INVALID_CC_NON_WORKING_DAYS);
	  }
	  // Stored by reference, as in the constructors.
	  m_nonWorkingDays = nonWorkingDays;
	  
  }
  /**
   * Get the non working days.
   * 
   */
  public int[] getNonWorkingDays(){
	  return m_nonWorkingDays;
  }
  /**
   * Set the non working dates.
   * 
   */
  public void setNonWorkingDates(Date[] nonWorkingDates) throws BadParameterException{
	  if(m_type == EXTERNAL && nonWorkingDates != null)
	  {
	      throw new BadParameterException("ErrorMessages",
	            ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
	  }
	  // Stored with the time of day stripped, so comparisons work on whole days.
	  m_nonWorkingDates = CalendarUtil.clearTimePart(nonWorkingDates);
  }
  /**
   * Get the non working dates.
   * 
   */
  public java.util.Date[] getNonWorkingDates(){
	  return m_nonWorkingDates;
  }
  /**
   * Set the working dates.
   * 
   */
  public void setWorkingDates(java.util.Date[] workingDates) throws BadParameterException{
	  if(m_type == EXTERNAL && workingDates != null)
	  {
	      throw new BadParameterException("ErrorMessages",
	            ErrorMessages.m_INVALID_CC_OP_NOT_ALLOWED);
	  }
	  m_workingDates = CalendarUtil.clearTimePart(workingDates);
  }
  /**
   * Get the working dates.
   * 
   */
  public java.util.Date[] getWorkingDates(){
	  return m_workingDates;
  }
  /**
   * Control the start date of each period and quarter.
   * 
   */
  public void setStartDate(int year, int iperiod,  int quarter, Date date) throws BadParameterException{
	  
	  
	  // Throws before anything changes if the year is not in the calendar.
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;
	  Date tempDate = CalendarUtil.clearTimePart(date);
	  //if current year
	  //check if previous year's end date overlaps
	  //if so cannot change date
	  CalendarYear prevYear = null;
	  try
	  {
	    prevYear = getYear(year-1);
	  }
	  catch(BadParameterException tbpe)
	  {
	    prevYear = null;
	  }
	  // Only the first period or first quarter can collide with the previous year's end, so other
	  // indexes skip this check. Both indexes are 1-based, so quarter 1 maps to element 0.
	  if((iperiod == 1 || quarter == 1) && prevYear != null)
	  {
	      // The proposed date goes into the arrays from getShallowCopy and is tested there before
	      // the year itself is updated.
	      Date[] newPStart = CalendarUtil.getShallowCopy(thisYear.getPeriodStart());
	      Date[] newQStart = CalendarUtil.getShallowCopy(thisYear.getQuarterStart());
	      //change date in temp array
	      newPStart[iperiod-1] = tempDate;
	      newQStart[quarter-1] = tempDate;
	      
	      //check for year overlaps
	      if(CalendarUtil.yearsOverlap(
	                  prevYear.getPeriodEnd(), 
	                  prevYear.getQuarterEnd(), 
	                  newPStart, 
	                  newQStart) == true)
	      {
	          check = true;
	      }            
	  } 
	  
	  //if we still have overlap problems
	  if(check == true)
	  {
	      // Only the cross-year check is done here. The year's own setter checks its internal
	      // order.
	      throw new BadParameterException("ErrorMessages",
	                        ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);
	  }
	  //no overlaps
	  //sets date in year which checks if this results in quarters/periods
	  //overlap or incomplete
	  thisYear.setStartDate(iperiod, quarter, tempDate);
	  
  }
  /**
   * Control the end date of each period and quarter.
   * 
   */
  public void setEndDate(int year, int iperiod,  int quarter, Date date) throws BadParameterException{
	  
	  
	  // Throws before anything changes if the year is not in the calendar.
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;
	  //clear and pass
	  
	  CalendarYear nextYear = null;
	  try
	  {
	    nextYear = getYear(year+1);
	  }
	  catch(BadParameterException tbpe)
	  {
	    nextYear = null;
	  }
	  
	  Date tempDate = CalendarUtil.clearTimePart(date);
	  
	  //if last year
      //check if next year's start date overlaps
      //if so cannot change date
      if((iperiod == thisYear.getNumberOfPeriods() ||
          quarter == thisYear.getNumberOfQuarters()) &&
          nextYear != null)
      {
          // Only the last period or last quarter can collide with the next year's start. The
          // proposed date is tested in copies before the year is changed.
          Date[] newPEnd = CalendarUtil.getShallowCopy(thisYear.getPeriodEnd());
          Date[] newQEnd = CalendarUtil.getShallowCopy(thisYear.getQuarterEnd());
          //change date in temp array
          newPEnd[iperiod-1] = tempDate;
          newQEnd[quarter-1] = tempDate;
          
          //check for year overlaps
          if(CalendarUtil.yearsOverlap(
                      newPEnd, 
                      newQEnd, 
                      nextYear.getPeriodStart(), 
                      nextYear.getQuarterStart()) == true)
          {
              check = true;
          }
      }            
      
      if(check == true)
      {
          throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);
      }
      //set date in year and let it worry if this
      //introduces problems
      thisYear.setEndDate(iperiod, quarter, tempDate);

	  
  }
  /**
   * Control the start date of the period.
   * 
   */
  public void setPeriodStart(int year, int iperiod, Date date) throws BadParameterException{
	  
	  
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;

	  Date tempDate = CalendarUtil.clearTimePart(date);

     //get previous year
	  CalendarYear prevYear = null;
	  try
	  {
	    prevYear = getYear(year-1);
	  }
	  catch(BadParameterException tbpe)
	  {
	    prevYear = null;
	  }

     // Only period 1 borders the previous year. The quarter starts are passed unchanged so the
     // overlap test sees the complete start data.
     if(iperiod == 1 && prevYear != null)
     {
       Date[] newPStart = CalendarUtil.getShallowCopy(thisYear.getPeriodStart());
       Date[] newQStart = CalendarUtil.getShallowCopy(thisYear.getQuarterStart());

       //change date in temp array
       newPStart[iperiod-1] = tempDate;

       //check for year overlaps
       if(CalendarUtil.yearsOverlap(
                   prevYear.getPeriodEnd(), 
                   prevYear.getQuarterEnd(), 
                   newPStart, 
                   newQStart) == true)
       {
           check = true;
       }
     } 

     //if we still have overlap problems
     if(check == true)
     {
         throw new BadParameterException("ErrorMessages",
                         ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);
     }
     //no overlaps
     //set date end
     thisYear.setPeriodStart(iperiod, tempDate);

	  
  }
  /**
   * Control the end date of the period.
   * 
   */
  public void setPeriodEnd(int year, int iperiod, Date date) throws BadParameterException{
	  
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;
	  //clear and pass
	  

  
  CalendarYear nextYear = null;
  try
  {
    nextYear = getYear(year+1);
  }
  catch(BadParameterException tbpe)
  {
    nextYear = null;
  }

  Date tempDate = CalendarUtil.clearTimePart(date);
  //if last year
   //check if next year's start date overlaps
   //if so cannot change date
   if(iperiod == thisYear.getNumberOfPeriods() &&
           nextYear != null)
   {
       // Only the last period borders the next year. The quarter ends are passed unchanged.
       Date[] newPEnd = CalendarUtil.getShallowCopy(thisYear.getPeriodEnd());
       Date[] newQEnd = CalendarUtil.getShallowCopy(thisYear.getQuarterEnd());
       //change date in temp array
       newPEnd[iperiod-1] = tempDate;


       //check for year overlaps
       if(CalendarUtil.yearsOverlap(
                   newPEnd, 
                   newQEnd, 
                   nextYear.getPeriodStart(), 
                   nextYear.getQuarterStart()) == true)
       {
           check = true;
       }
   }


   if(check == true)
   {
       throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);                        
   }
   //no overlaps found
   //set date end
   thisYear.setPeriodEnd(iperiod, tempDate);
	  
  }
  /**
   * Control the start date of the quarter.
   * 
   */
  public void setQuarterStart(int year, int quarter, Date date) throws BadParameterException{
	    
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;
	  //clear and pass
	  

       Date tempDate = CalendarUtil.clearTimePart(date);
        //if current year
        //check if previous year's end date overlaps
        //if so cannot chage date
        CalendarYear prevYear = null;
        try
        {
          prevYear = getYear(year-1);
        }
        catch(BadParameterException tbpe)
        {
          prevYear = null;
        }
        // Only quarter 1 borders the previous year. The period starts are passed unchanged.
        if(quarter == 1 && prevYear != null)
        {
            Date[] newPStart = CalendarUtil.getShallowCopy(thisYear.getPeriodStart());
            Date[] newQStart = CalendarUtil.getShallowCopy(thisYear.getQuarterStart());

            //change date in temp array
            newQStart[quarter-1] = tempDate;

            //check for year overlaps
            if(CalendarUtil.yearsOverlap(
                        prevYear.getPeriodEnd(), 
                        prevYear.getQuarterEnd(), 
                        newPStart, 
                        newQStart) == true)
            {
                check = true;
            }            
        }

        if(check == true)
        {
            throw new BadParameterException("ErrorMessages",
                            ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);
        }
        //set the date and error checking
        thisYear.setQuarterStart(quarter, tempDate);
  }
  /**
   * Control the end date of the quarter.
   * 
   */
  public void setQuarterEnd(int year, int quarter, Date date) throws BadParameterException{
	  CalendarYear thisYear = getYear(year);
	  boolean check = false;

	    Date tempDate = CalendarUtil.clearTimePart(date);

      CalendarYear nextYear = null;
      try
      {
        nextYear = getYear(year+1);
      }
      catch(BadParameterException tbpe)
      {
        nextYear = null;
      }

      //if last year
      //check if next year's start date overlaps
      //if so cannot chage date
      if(quarter == thisYear.getNumberOfQuarters() &&
              nextYear != null)
      {
          // Only the last quarter borders the next year. The period ends are passed unchanged.
          Date[] newPEnd = CalendarUtil.getShallowCopy(thisYear.getPeriodEnd());
          Date[] newQEnd = CalendarUtil.getShallowCopy(thisYear.getQuarterEnd());

          //change date in temp array
          newQEnd[quarter-1] = tempDate;

          //check for year overlaps
          if(CalendarUtil.yearsOverlap(
                      newPEnd, 
                      newQEnd, 
                      nextYear.getPeriodStart(), 
                      nextYear.getQuarterStart()) == true)
          {
              check = true;
          }
      }


      if(check == true)
      {
          throw new BadParameterException("ErrorMessages",
                        ErrorMessages.m_INVALID_CC_YEARS_OVERLAP);                        
      }
      //set the date
      thisYear.setQuarterEnd(quarter, tempDate);
  
  }
  
  /**
   * @see com.garsaza.transformer.Persistent#getContainerType()
   */
  public ContainerType getContainerType()
  {
        return ContainerType.getCalendarType();
  }
  
  /**
   * Returns true if a non-working day may occur on or after check. Any weekly non-working day
   * counts, whatever the date. Otherwise the answer is true only if a listed non-working date
   * falls on or after check.
   */
  public boolean hasNonWorkingDay(java.util.Date check)
  {
     // external calendar has non working days.
     if(m_type == EXTERNAL)
     {
          // External calendars compute their days at run time, so one is always assumed.
          return true;
     }
     if(m_nonWorkingDays!=null && m_nonWorkingDays.length >0)
     {
        return true;   
     }
    
     if(m_nonWorkingDates !=null && m_nonWorkingDates.length > 0)
     {
         for( int i=0; i<m_nonWorkingDates.length; i++)
         {
              // compareTo >= 0 means the listed date is equal to or later than check.
              if(m_nonWorkingDates[i].compareTo(check) >= 0)
              {
                    return true;
              }
         }
     }
     return false;
  }
  
  /**
   * Returns true if a working day may occur after check. Explicit working dates are consulted only
   * when seven or more weekly non-working days are set.
   */
  public boolean hasWorkingDay(java.util.Date check)
  {
      // external calendar has working days.
      if(m_type == EXTERNAL)
      {
           // External calendars compute their days at run time, so one is always assumed.
           return true;
      }

      // without non working days every day is a working day.
      if(m_nonWorkingDays == null)
      {
          return true;
      }
      
      // Fewer than seven weekly entries, including an empty array, are taken to leave a working
      // weekday.
      if(m_nonWorkingDays !=null && m_nonWorkingDays.length<7)
      {
         return true;   
      }
     
      if(m_workingDates !=null && m_workingDates.length > 0)
      {
          for( int i=0; i<m_workingDates.length; i++)
          {
               // Only a working date strictly later than check counts here. A date equal to check
               // does not.
               if(m_workingDates[i].compareTo(check) > 0)
               {
                     return true;
               }
          }
      }
      return false;
  }
 
  
  
}
