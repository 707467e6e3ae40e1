/*
 * Holds the fiscal calendar for one year: four quarters, at least four periods (start and end
 * dates in parallel arrays) and an optional set of weeks. refresh validates a full set of arrays
 * and stores them only if every check passes. The per-index setters test one changed date against
 * the other stored arrays before writing it, so they need refresh, refreshWithoutChecks or
 * unmarshal to have filled the arrays first. marshal and unmarshal move the year and the six
 * arrays through TRCP in a fixed order, and print writes them out.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Contains elements of calendar year.
 */
public class CalendarYear extends Persistent
{
  
  /**
   * Static, so every instance shares one value; each constructor overwrites it with the runtime
   * class name of the object being built.
   */
  private static String m_className;
    /**
     * The quarter, period and week arrays below are parallel pairs: index i of a start array and
     * index i of its end array describe the same span, and the public methods address them
     * 1-based.
     */
    private int m_year;
    private Date[] m_qtrstart;
    private Date[] m_qtrend;
    private Date[] m_monstart;
    private Date[] m_monend;
    private Date[] m_weekstart;
    private Date[] m_weekend;

  /**
   * Three distinct int codes, 0 to 2, named for the three kinds of span this class stores.
   */
  public final static int PERIOD = 0;
    public final static int QUARTER = 1;  
public final static int WEEK = 2;
  

    /**
     * Leaves every array null until refresh, refreshWithoutChecks or unmarshal runs. On such an
     * instance the period and week index checks see a count of -1, so they reject every index.
     */
    public CalendarYear() {
    m_className = getClass().getName();
    }
    /**
     * Runs the full validation in refresh, so construction fails with BadParameterException on the
     * same inputs refresh rejects.
     */
    public CalendarYear(int year, Date[] qtrstart, Date[] qtrend,
                        Date[] monstart, Date[] monend, 
                        Date[] weekstart, Date[] weekend) throws BadParameterException
  {
        m_className = getClass().getName();
        refresh(year, qtrstart, qtrend, monstart, monend, 
                weekstart, weekend);
    
    }
    
    /**
     * Each array first goes through CalendarUtil.clearTimePart, and all checks run on those
     * results. The fields are assigned only at the end, so a rejected call leaves the previous
     * calendar untouched. The checks run in a fixed order, and the first one that fails picks the
     * message. Example: 12 period starts and 11 period ends pass both "at least 4" tests but fail
     * the equal-length test with m_INVALID_CY_STRT_AND_END.
     */
    public void refresh(int year, Date[] qtrstart, Date[] qtrend,
                        Date[] monstart, Date[] monend, 
                        Date[] weekstart, Date[] weekend) throws BadParameterException {
      Date[] temp_qtrstart = CalendarUtil.clearTimePart(qtrstart);
      Date[] temp_qtrend = CalendarUtil.clearTimePart(qtrend);
      Date[] temp_monstart = CalendarUtil.clearTimePart(monstart);
      Date[] temp_monend = CalendarUtil.clearTimePart(monend);
      Date[] temp_weekstart = CalendarUtil.clearTimePart(weekstart);
      Date[] temp_weekend = CalendarUtil.clearTimePart(weekend);
            
      // Quarters must number exactly 4, while periods only need at least 4. Weeks have no count
      // rule here.
      if(temp_qtrstart.length != 4){
        throw new BadParameterException("ErrorMessages", 
                                          ErrorMessages.m_INVALID_CY_TOTAL_QTR_STRT);
        }
      if(temp_qtrend.length != 4){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_TOTAL_QTR_END);
      }
      if(temp_monstart.length < 4){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_TOTAL_MON_START);
      }
      if(temp_monend.length < 4){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_TOTAL_MON_END);
      }
                                    
      // After the checks above, the quarter arrays are already both 4 long, so in practice only a
      // period-count mismatch can trip this.
      if(temp_qtrstart.length != temp_qtrend.length || temp_monstart.length != temp_monend.length){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_STRT_AND_END);
      }            
      
      // Check whether first Start of the CalendarYear is valid.
      if(!(CalendarUtil.isValidFirstStartDate(temp_monstart,temp_qtrstart))){
      
         throw new BadParameterException("ErrorMessages", 
                                         ErrorMessages.m_INVALID_CY_FIRST_STRT_DATE);
      }
       
      // check whether quarters are overlapping.
      if(CalendarUtil.quartersOverlap(temp_qtrstart, temp_qtrend)){
         throw new BadParameterException("ErrorMessages", 
                                         ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
      }
       // check whether periods are overlapping.
      if(CalendarUtil.periodsOverlap(temp_monstart, temp_monend)){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_MONS_OVERLAP);
      }
       // check whether weeks are overlapping.
      if(CalendarUtil.weeksOverlap(temp_weekstart,temp_weekend)){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_WKS_OVERLAP);
      }
       // check whether start date of every period is valid
      if(!(CalendarUtil.isValidStartDates(temp_monstart,temp_qtrstart))){
        throw new BadParameterException("ErrorMessages", 
                                        ErrorMessages.m_INVALID_CY_STRT_DATE);
      }
       // check whether end date of every period is valid
      if(!(CalendarUtil.isValidEndDates(temp_monend,temp_qtrend))){
        throw new BadParameterException("ErrorMessages",
                                        ErrorMessages.m_INVALID_CY_END_DATE);
      }

      // All checks have passed by here. Each field takes the clearTimePart result, not the array
      // the caller passed in.
      m_year = year;
      m_qtrend = temp_qtrend;
      m_qtrstart = temp_qtrstart;
      m_monend = temp_monend;
      m_monstart = temp_monstart;
      m_weekstart = temp_weekstart;
      m_weekend = temp_weekend;
    }
    /**
     * Stores the arrays exactly as given, with no clearTimePart step, no length rules and no
     * overlap or validity checks. The later per-index setters then validate against whatever was
     * stored.
     */
    protected void refreshWithoutChecks(int year, Date[] qtrstart, Date[] qtrend,
                                        Date[] monstart, Date[] monend, 
                                        Date[] weekstart, Date[] weekend) throws BadParameterException
  {
        m_year = year;
        m_qtrend = qtrend;
        m_qtrstart = qtrstart;
        m_monend = monend;
        m_monstart = monstart;
        m_weekstart = weekstart;
        m_weekend = weekend;
    }   
    /**
     * Adds nothing of its own; it forwards to Persistent.
     */
    public void setIdentifier(Identifier identifier) {
        super.setIdentifier(identifier);
    }

  /** Sets the end date of the given period and of the given quarter. */
  public void setEndDate (int period, int qtr, Date date) throws BadParameterException {
    // clearTimePart runs before the null test, so a null date reaches it first, and the test below
    // rejects only a null result.
    Date temp_date = CalendarUtil.clearTimePart(date);

    // The -1 default turns the range test into an empty range when m_monend is null, so any period
    // is rejected.
    int numMons = -1;
    if (m_monend != null) {
      numMons = m_monend.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }
    // Quarter indexes are checked against the fixed range 1..4, not against the length of
    // m_qtrend.
    if (qtr >= 1 && qtr <= 4) {
      //Valid Qtr for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }
    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }
    
    // check whether periods are overlapping.
    Date[] temp_monend = CalendarUtil.getShallowCopy(m_monend);
    temp_monend[period-1] = temp_date;
    if(CalendarUtil.periodsOverlap(m_monstart, temp_monend)){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_MONS_OVERLAP);
    }    
    
    // check whether quarters are overlapping.
    Date[] temp_qtrend = CalendarUtil.getShallowCopy(m_qtrend);
    // The same date becomes the end of quarter qtr. Example: period 3 with qtr 1 writes index 2 of
    // the period ends and index 0 of the quarter ends.
    temp_qtrend[qtr-1] = temp_date;
    if(CalendarUtil.quartersOverlap(m_qtrstart,temp_qtrend)){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
    }
    // Both writes happen only after both checks. isValidEndDates is not called on this path,
    // unlike setPeriodEnd and setQuarterEnd.
    m_monend[period - 1] = temp_date;
    m_qtrend[qtr - 1] = temp_date;
  }
  
  /** Sets the start date of the given period and of the given quarter. */
  public void setStartDate (int period, int qtr, Date date) throws BadParameterException {
    // Mirrors setEndDate for start dates. Neither isValidFirstStartDate nor isValidStartDates is
    // called here; only the two overlap tests guard the writes.
    Date temp_date = CalendarUtil.clearTimePart(date);
    
    int numMons = -1;
    if (m_monstart != null) {
      numMons = m_monstart.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }
    if (qtr >= 1 && qtr <= 4) {
      //Valid Qtr for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }
    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }
    
    // check whether periods are overlapping.
    Date[] temp_monstart = CalendarUtil.getShallowCopy(m_monstart);
    temp_monstart[period-1] = temp_date;
    if(CalendarUtil.periodsOverlap(temp_monstart, m_monend)){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MONS_OVERLAP);
    }    
    
    // check whether quarters are overlapping.
    Date[] temp_qtrstart = CalendarUtil.getShallowCopy(m_qtrstart);
    temp_qtrstart[qtr-1] = temp_date;
    if(CalendarUtil.quartersOverlap(temp_qtrstart,m_qtrend)){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
    }
    m_monstart[period - 1] = temp_date;
    m_qtrstart[qtr - 1] = temp_date;
  }
  
  /**
   * Returns the stored end of the 1-based period. On an instance with no period ends, any index
   * fails the range test.
   */
  public Date getPeriodEnd (int period) throws BadParameterException {
    int numMons = -1;
    if (m_monend != null) {
      numMons = m_monend.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }
    return m_monend[period-1];
  }

/**
 * Changes only a period end. The candidate must pass the overlap test against the current period
 * starts, then isValidEndDates against the current quarter ends, before m_monend is written.
 */
public void setPeriodEnd (int period, Date date) throws BadParameterException {
    Date temp_date = CalendarUtil.clearTimePart(date);

    int numMons = -1;
    if (m_monend != null) {
      numMons = m_monend.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }

    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }

    // check whether periods are overlapping.
    Date[] temp_monend = CalendarUtil.getShallowCopy(m_monend);
    temp_monend[period-1] = temp_date;
    if(CalendarUtil.periodsOverlap(m_monstart, temp_monend)){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_MONS_OVERLAP);
    }    

    //Check for valid End date.
    if(!(CalendarUtil.isValidEndDates(temp_monend,m_qtrend))){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_END_DATE);
    }
    
    m_monend[period - 1] = temp_date;
  }
  
  /**
   * Returns the stored start of the 1-based period, using the same range rule as getPeriodEnd.
   */
  public Date getPeriodStart (int period) throws BadParameterException {
    int numMons = -1;
    if (m_monstart != null) {
      numMons = m_monstart.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }
    return m_monstart[period-1];
  }

/**
 * Changes only a period start. The candidate goes through three checks in this order, and the
 * first failure picks the message: first start date, period overlap, then validity against the
 * quarter starts.
 */
public void setPeriodStart (int period, Date date) throws BadParameterException {
    Date temp_date = CalendarUtil.clearTimePart(date);

    int numMons = -1;
    if (m_monstart != null) {
      numMons = m_monstart.length;
    }
    if (period >=1 && period <= numMons) {
      //Valid Period for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MON_INDEX);
    }

    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }

    // check the first start date, then whether periods are overlapping.
    Date[] temp_monstart = CalendarUtil.getShallowCopy(m_monstart);
    temp_monstart[period-1] = temp_date;
    // The whole candidate array is passed, so the first-start rule is applied to whichever period
    // index changed, not only period 1.
    if(!CalendarUtil.isValidFirstStartDate(temp_monstart,m_qtrstart)){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_FIRST_STRT_DATE);
    } 
    if(CalendarUtil.periodsOverlap(temp_monstart, m_monend)){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_MONS_OVERLAP);
    }    
    
    //Check for valid start date.
    if(!(CalendarUtil.isValidStartDates(temp_monstart,m_qtrstart))){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_STRT_DATE);
    }
    
    m_monstart[period - 1] = temp_date;
  }
 
  /**
   * Weeks get only an overlap test. The index range comes from the current length of m_weekstart,
   * and a null array rejects every week.
   */
  public void setWeekStart(int week, Date date) throws BadParameterException {
    Date temp_date = CalendarUtil.clearTimePart(date);
    
    int numWeeks = -1;
    if(m_weekstart != null) {
      numWeeks = m_weekstart.length;
    }
    
    if(week >=1 && week <= numWeeks) {
      //valid week.
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_WK_INDEX);
    }

    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }
    // The candidate array is tested against the stored week ends, and m_weekstart changes only
    // after that test passes.
    Date[] temp_weekstart = CalendarUtil.getShallowCopy(m_weekstart);
    temp_weekstart[week - 1] = temp_date;
    if(CalendarUtil.weeksOverlap(temp_weekstart, m_weekend)) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_WKS_OVERLAP);
    }
    
      m_weekstart[week-1] = temp_date;
  }
  
  /**
   * Returns the stored start of the 1-based week, rejecting any index outside 1..length of
   * m_weekstart.
   */
  public Date getWeekStart(int week) throws BadParameterException{
    int numWeeks = -1;
    if(m_weekstart != null) {
      numWeeks = m_weekstart.length;
    }
    if(week >=1 && week <= numWeeks) {
      //valid week
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_WK_INDEX);
    }

    return m_weekstart[week - 1];
  }
  /**
   * Same as getWeekStart, but the range comes from m_weekend.
   */
  public Date getWeekEnd(int week) throws BadParameterException{
    int numWeeks = -1;
    if(m_weekend != null) {
      numWeeks = m_weekend.length;
    }
    if(week >=1 && week <= numWeeks) {
      //valid week
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_WK_INDEX);
    }

    return m_weekend[week - 1];
  }
  
  /**
   * Mirrors setWeekStart: the candidate end array is tested for overlap against the stored week
   * starts before m_weekend is written.
   */
  public void setWeekEnd(int week, Date date) throws BadParameterException {
    Date temp_date = CalendarUtil.clearTimePart(date);
    
    int numWeeks = -1;
    if(m_weekend != null) {
      numWeeks = m_weekend.length;
    }
    
    if(week >=1 && week <= numWeeks) {
      //valid week.
    } else {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_WK_INDEX);
    }

    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }
    Date[] temp_weekend = CalendarUtil.getShallowCopy(m_weekend);
    temp_weekend[week - 1] = temp_date;
    if(CalendarUtil.weeksOverlap(m_weekstart, temp_weekend)) {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_WKS_OVERLAP);
    }
    
    m_weekend[week-1] = temp_date;
  }
  
  /**
   * The 1..4 range is fixed and does not depend on the array's length.
   */
  public Date getQuarterEnd (int qtr) throws BadParameterException {
    if (qtr <= 4 && qtr >= 1) {
      // Valid Qtr
    } else {
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }

    return m_qtrend[qtr-1];
  }
  
  /**
   * Uses the same fixed 1..4 quarter range as getQuarterEnd.
   */
  public Date getQuarterStart (int qtr) throws BadParameterException    {
    if (qtr <= 4 && qtr >= 1) {
      // Valid Qtr
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }
    return m_qtrstart[qtr-1];
  }

  /** set start date is checked to work with the end date. start date
   *  of first quarter should lie on the first start date of first period
   */
public void setQuarterStart (int qtr, Date date) throws BadParameterException {
    // The checks run in this order: first start date, quarter overlap, then validity against the
    // period starts. The stored array changes only if all three pass.
    Date temp_date = CalendarUtil.clearTimePart(date);
    
      
    if (qtr <= 4 && qtr >= 1) {
      //Valid Qtr for This Calendar Year
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }
    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }
    //Check for valid 1st quarter start date
    Date[] temp_qtrstart = CalendarUtil.getShallowCopy(m_qtrstart);
    temp_qtrstart[qtr-1] = temp_date;
    // The candidate quarter starts are tested with the current period starts, so moving quarter 1
    // can fail here even when the quarters do not overlap.
    if(!CalendarUtil.isValidFirstStartDate(m_monstart, temp_qtrstart)){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_FIRST_STRT_DATE);
    } 
    // check whether quarters are overlapping.
    
    if(CalendarUtil.quartersOverlap(temp_qtrstart,m_qtrend)){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
    }

     //Check for valid start date.
    if(!(CalendarUtil.isValidStartDates(m_monstart,temp_qtrstart))){
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_STRT_DATE);
    }

    m_qtrstart[qtr-1] = temp_date;
  }

  /**
   * Two checks guard the write, in order: quarter overlap against the stored starts, then
   * isValidEndDates with the stored period ends.
   */
  public void setQuarterEnd (int qtr, Date date) throws BadParameterException {
    Date temp_date = CalendarUtil.clearTimePart(date);

    if (qtr <= 4 && qtr >= 1) {
      //Valid Qtr
    } else {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_QTR_INDEX);
    }
    if (temp_date == null) {
      throw new BadParameterException("ErrorMessages", 
                                      ErrorMessages.m_INVALID_CY_NO_DATE);
    }

    // check whether quarters are overlapping.
    Date[] temp_qtrend = CalendarUtil.getShallowCopy(m_qtrend);
    temp_qtrend[qtr-1] = temp_date;
    if(CalendarUtil.quartersOverlap(m_qtrstart, temp_qtrend)){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_QTRS_OVERLAP);
    }

     //Check for valid End date.
    if(!(CalendarUtil.isValidEndDates(m_monend,temp_qtrend))){
      throw new BadParameterException("ErrorMessages",
                                      ErrorMessages.m_INVALID_CY_END_DATE);
    }

    m_qtrend[qtr-1] = temp_date;
    
  }
  
  /**
   * Returns the stored year value, which none of the checks compares against the dates.
   */
  public int getYear() {
      return m_year;
    }
  
    /**
     * Sends the parent's data first, then the year, then each array as a count followed by that
     * many dates. The order is quarter starts, quarter ends, period starts, period ends, week
     * starts, week ends, and unmarshal must read in the same order. Only the week arrays are
     * null-guarded; a null week array is sent as a count of 0.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendinteger(m_year);
         //qtr start dates
        trcp.sendinteger(m_qtrstart.length);
        for (int i = 0; i < m_qtrstart.length; i++) {
            trcp.sendDate (m_qtrstart[i]);        
        }  
         //qtr end dates
        trcp.sendinteger(m_qtrend.length);
        for (int i = 0; i < m_qtrend.length; i++) {
            trcp.sendDate (m_qtrend[i]);        
        } 
        //month start dates
        trcp.sendinteger(m_monstart.length);
        for (int i = 0; i < m_monstart.length; i++) {
            trcp.sendDate (m_monstart[i]);        
        }   
         //month end dates
        trcp.sendinteger(m_monend.length);
        for (int i = 0; i < m_monend.length; i++) {
            trcp.sendDate (m_monend[i]);        
        }  
        //week start dates
        if(m_weekstart != null) {
          trcp.sendinteger(m_weekstart.length);
          for (int i = 0; i < m_weekstart.length; i++) {
            trcp.sendDate (m_weekstart[i]);        
        }  } else {
          trcp.sendinteger(0);
        }
        
         //week end dates
        if(m_weekend != null) {
          trcp.sendinteger(m_weekend.length);
          for (int i = 0; i < m_weekend.length; i++) {
            trcp.sendDate (m_weekend[i]);        
          } 
        } else {
          trcp.sendinteger(0);
        }
    }
 
   /**
    * Reads fields in the order marshal sends them. Every array is rebuilt through receiveDates, so
    * a zero week count yields an empty array rather than null. No checks from refresh are applied
    * to the received dates.
    */
   public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);
        m_year = trcp.receiveinteger();
        
        // qtr start dates
        int qtrs = trcp.receiveinteger();

        m_qtrstart = receiveDates(trcp, qtrs);
        //qtr end dates
        qtrs = trcp.receiveinteger();

        m_qtrend = receiveDates(trcp, qtrs);
        //month start dates
        int monstart = trcp.receiveinteger();

        m_monstart = receiveDates(trcp, monstart);
        //month end dates
        int monend = trcp.receiveinteger();

        m_monend = receiveDates(trcp, monend);
       //week start dates
        int weekstart = trcp.receiveinteger();

        m_weekstart = receiveDates(trcp, weekstart);
        //week end dates
        int weekend = trcp.receiveinteger();

        m_weekend = receiveDates(trcp, weekend);
    }

    /**
     * Reads count dates in stream order. A negative count is refused with IOException before
     * anything is read, and a count of 0 returns an empty array.
     */
    private static Date[] receiveDates(TRCP trcp, int count) throws Exception {
        if (count < 0) {
            throw new IOException("Invalid date count: " + count);
        }
        List<Date> dates = new ArrayList<Date>();
        for (int i = 0; i < count; i++) {
            dates.add(trcp.receiveDate());
        }
        return dates.toArray(new Date[dates.size()]);
    }
  
    /**
     * Prints the year, then each array entry labelled with its 0-based index, in the same order
     * marshal uses. Unlike marshal, this loops over the week arrays without a null test.
     */
    public void print(int tabs) {
        super.print(tabs);
        super.printObject(tabs + 1, "m_year", Integer.toString(m_year));
        for(int i = 0; i < m_qtrstart.length; i++) {
          super.printObject(tabs + 1, "m_qtrstart[" + i + "]", m_qtrstart[i]);
        }
        for(int i = 0; i < m_qtrend.length; i++) {
          super.printObject(tabs + 1, "m_qtrend[" + i + "]", m_qtrend[i]);
        }
        for(int i = 0; i < m_monstart.length; i++) {
          super.printObject(tabs + 1, "m_monstart[" + i + "]", m_monstart[i]);
        }
        for(int i = 0; i < m_monend.length; i++) {
          super.printObject(tabs + 1, "m_monend[" + i + "]", m_monend[i]);
        }
        for(int i = 0; i < m_weekstart.length; i++) {
          super.printObject(tabs + 1, "m_weekstart[" + i + "]", m_weekstart[i]);
        }
        for(int i = 0; i < m_weekend.length; i++) {
          super.printObject(tabs + 1, "m_weekend[" + i + "]", m_weekend[i]);
        } 
    }
  
  // methods for accessing the low level objects.
    public int getNumberOfPeriods() {
    // Counts periods from m_monstart only, and refresh keeps it equal to the m_monend length.
    return m_monstart.length;
    }
    public int getNumberOfQuarters() {
      // Returns the array length, which refresh requires to be 4 but unmarshal and
      // refreshWithoutChecks do not.
      return m_qtrstart.length;
    }
    public int getNumberOfWeeks() {
      // A null week array counts as zero weeks, matching what marshal sends in that case.
      if(m_weekstart == null) {
        return 0;
      } else {
        return m_weekstart.length;
      }
    }
    public Date getYearStart(){
        // Takes the year's start from the first period start, not from any quarter.
        return m_monstart[0];
    }
    public Date getYearEnd(){
        // Takes the year's end from the last period end. Example: with 12 periods this reads
        // m_monend[11].
        return m_monend[getNumberOfPeriods()-1];
    }
  
    /**
     * Returns the field array itself. Writing into it changes this calendar directly, with none of
     * the setter checks.
     */
    public Date[] getPeriodStart(){
      return m_monstart;
    }
    public Date[] getPeriodEnd(){
      return m_monend;
    }
  
    /**
     * Also returns the stored array itself, so the same direct-write effect applies, and so on for
     * the other array getters below.
     */
    public Date[] getQuarterStart(){
      return m_qtrstart;
    }
    
     public Date[] getQuarterEnd(){
      return m_qtrend;
    }
     public Date[] getWeekStart(){
      return m_weekstart;
    }
     public Date[] getWeekEnd(){
      return m_weekend;
    }
}
