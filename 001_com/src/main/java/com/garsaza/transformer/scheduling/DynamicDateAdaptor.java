/*
 * Resolves a DynamicDateValueTypeEnum to a concrete Date relative to the current day.
 * getDynamicDateValue dispatches to one method per value. Most methods clear the time part of now
 * and ask the CalendarObject for a period, quarter, week or year boundary, while Monday, Friday
 * and Yesterday use plain java.util.Calendar arithmetic. Every call reads the clock again, so two
 * calls made around midnight can give different days.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.utils.CalendarUtil;

import java.util.Calendar;
import java.util.Date;

public class DynamicDateAdaptor {

    /**
     * Supplies all period, quarter, week, year and working-day boundaries, so those results follow
     * whatever calendar it defines.
     */
    private CalendarObject calendarObject;

    /**
     * The constructor 
     * @param calendarObject
     */
    public DynamicDateAdaptor(CalendarObject calendarObject){
        this.calendarObject = calendarObject;
    }

    /**
     * Gets the first of the year
     * @return the first of the year
     */
    public Date FirstOfYear(){
        // Needs no reference day; the CalendarObject alone decides which year is meant.
        return calendarObject.FirstOfYear();
    }

    /**
     * Gets the first of the quarter
     * @return the first of the quarter
     */
    public Date FirstOfQuarter(){
        // The time part is cleared before the quarter lookup so the day is compared as a whole
        // date.
        Date today = CalendarUtil.clearTimePart( new Date() );
        int quarter = calendarObject.Quarter(today);
        return calendarObject.FirstOfQuarter(quarter);
    }

    /**
     * This method gets the first of the previous month 
     * @return the first of the previous month
     */
    public Date FirstOfPreviousMonth(){
        Date todayPlusMonth = CalendarUtil.clearTimePart(new Date());
        // Despite its name the variable holds today; one is subtracted from the period number with
        // no year wrap here, and the reduced number goes to FirstOfPeriod as is.
        int period = calendarObject.Period( todayPlusMonth ) - 1;
        return calendarObject.FirstOfPeriod( period );
    }

    /**
     * The gets the first of the month
     * @return the first of the month
     */
    public Date FirstOfMonth(){
        Date today = CalendarUtil.clearTimePart(new Date());
        int period = calendarObject.Period( today );
        return calendarObject.FirstOfPeriod( period );
    }

    /**
     * This method gets the monday 
     * @return the first monday
     */
    public Date Monday(){
        Date today = CalendarUtil.clearTimePart(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Calendar numbers Sunday 1 through Saturday 7 and MONDAY is 2, so a Thursday (5) moves by
        // 2 - 5 = -3 to that week's Monday, while a Sunday (1) moves forward one day.
        cal.add(Calendar.DATE, Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    /**
     * This method gets the first of the week 
     * @return the first of the week
     */
    public Date FirstOfWeek(){
        Date today = CalendarUtil.clearTimePart(new Date());
        // The week number comes from the CalendarObject, not from Calendar, so its start need not
        // be Monday.
        int week = calendarObject.Week( today );
        return calendarObject.BeginningOfWeek( week );
    }

    /**
     * This method gets the PreviousWorkingDay
     * @return the previous working day
     */
    public Date PreviousBusinessDay(){
        Date todayMinusDay = CalendarUtil.clearTimePart(new Date());
        // Despite its name the variable holds today; stepping back to a working day is left to the
        // CalendarObject.
        Date prevBusinessDay = calendarObject.PreviousWorkingDay( todayMinusDay );
        return prevBusinessDay;
    }

    /**
     * This method gets the Yesterday
     * @return Yesterday
     */
    public Date Yesterday(){
        Date today = CalendarUtil.clearTimePart(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Calendar rolls over month and year, so 1 March gives the last day of February and 1
        // January gives 31 December.
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    /**
     * This method gets today
     * @return today with the time part cleared
     */
    public Date Today(){
        return CalendarUtil.clearTimePart(new Date());
    }

    /**
     * This method gets the LastOfWeek
     * @return last day of the week
     */
    public Date LastOfWeek(){
        Date today = CalendarUtil.clearTimePart(new Date());
        int week = calendarObject.Week( today );
        return calendarObject.EndOfWeek( week );
    }

    /**
     * This method gets the CurrentFriday 
     * @return current friday
     */
    public Date Friday(){
        Date today = CalendarUtil.clearTimePart(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // FRIDAY is 6, so a Saturday (7) moves back one day, while a Sunday (1) moves forward five
        // days to the next Friday.
        cal.add(Calendar.DATE, Calendar.FRIDAY - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    /**
     * This method gets the LastOfPreviousMonth
     * @return last of previous month
     */
    public Date LastOfPreviousMonth(){
        Date today = CalendarUtil.clearTimePart(new Date());
        // As in FirstOfPreviousMonth, the period number is reduced by one with no year wrap here.
        int period = calendarObject.Period( today ) - 1;
        Date lastMonth = calendarObject.EndOfPeriod( period );
        return lastMonth;
    }

    /**
     * This method gets the LastOfMonth
     * @return last of month
     */
    public Date LastOfMonth(){
        // Unlike the other methods, the time part is not cleared before the period lookup.
        Date today = new Date();
        int period = calendarObject.Period( today );
        return calendarObject.EndOfPeriod( period );
    }

    /**
     * This method gets the LastOfQuarter
     * @return last of quarter
     */
    public Date LastOfQuarter(){
        Date today = CalendarUtil.clearTimePart(new Date());
        // The quarter of today is found first and then its end is asked for.
        int quarter = calendarObject.Quarter( today );
        Date lastQuarter = calendarObject.EndOfQuarter( quarter );
        return lastQuarter;
    }

    /**
     * This method gets the LastOfYear
     * @return last of year
     */
    public Date LastOfYear(){
        // Like FirstOfYear, it depends only on the CalendarObject.
        return calendarObject.EndOfYear();
    }

    /**
     * This method gets the dynamic datetime value 
     * @param ddvte
     * @return dymanic datetime value
     */
    public Date getDynamicDateValue(DynamicDateValueTypeEnum ddvte){

        // Matching goes by the wrapped name through equals(DynamicDateValueTypeEnum), so an
        // instance built by from_string matches its constant even though it is a different object.
        if (ddvte.equals(DynamicDateValueTypeEnum.FIRST_OF_YEAR)){
            return this.FirstOfYear();
        }else if (ddvte.equals(DynamicDateValueTypeEnum.FIRST_OF_QUARTER)){
            return this.FirstOfQuarter();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.FIRST_OF_PREVIOUS_MONTH)){
            return this.FirstOfPreviousMonth();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.FIRST_OF_MONTH)){
            return this.FirstOfMonth();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.MONDAY)){
            return this.Monday();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.FIRST_OF_WEEK)){
            return this.FirstOfWeek();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.PREVIOUS_BUSINESS_DAY)){
            return this.PreviousBusinessDay();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.YESTERDAY)){
            return this.Yesterday();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.TODAY)){
            return this.Today();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.LAST_OF_WEEK)){
            return this.LastOfWeek();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.FRIDAY)){
            return this.Friday();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.LAST_OF_PREVIOUS_MONTH)){
            return this.LastOfPreviousMonth();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.LAST_OF_MONTH)){
            return this.LastOfMonth();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.LAST_OF_QUARTER)){
            return this.LastOfQuarter();
        } else if (ddvte.equals(DynamicDateValueTypeEnum.LAST_OF_YEAR)){
            return this.LastOfYear();
        } else {
            // Any value that matches none of the fifteen names yields null, so callers must handle
            // a null date.
            return null;
        }

    }
}
