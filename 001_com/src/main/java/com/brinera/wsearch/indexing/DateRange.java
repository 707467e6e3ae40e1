package com.brinera.wsearch.indexing;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Time span in epoch milliseconds for a category. In the date constructor, "to" is the first
 * millisecond after the last day.
 */
public class DateRange {
   private static final Log log = Log.getLog(DateRange.class);
   private String category;
   private long from;
   private long to;

   /**
    * @param category
    * @param fromYear
    * @param fromMonth - starting with 0
    * @param fromDate - day of month
    * @param toYear
    * @param toMonth
    * @param toDate  
    * @param tZUTCOffsetMin offset in minutes added to both range bounds
    */
   public DateRange(final String category, final int fromYear, final int fromMonth, final int fromDate, 
		   final int toYear, final int toMonth, final int toDate, final int tZUTCOffsetMin) {
      this.category = category;
      TimeZone utcZone = TimeZone.getTimeZone("UTC");
      log.debug("utcZone = " + utcZone);
      // The time is computed only after setTimeZone, so these fields are read as UTC midnight and
      // the default zone has no effect.
      Calendar calendar = new GregorianCalendar(fromYear, fromMonth, fromDate, 0, 0, 0);
      calendar.setTimeZone(utcZone);
      // The offset is converted from minutes to milliseconds, e.g. 60 minutes adds 3,600,000 ms.
      this.from = calendar.getTimeInMillis() + tZUTCOffsetMin * 60000;
      log.debug("From = " + new Date(from));
      // Reusing the calendar keeps the UTC zone. 23:59:59 plus the 1000 ms below lands exactly on
      // the next midnight.
      calendar.set(toYear, toMonth, toDate, 23, 59, 59);
      // round up to the start of the following day
      this.to = calendar.getTimeInMillis() + 1000 + tZUTCOffsetMin * 60000;
      log.debug("To = " + new Date(to));
   }

   /**
    * Bounds are taken as given, with no offset or rounding applied.
    */
   public DateRange(final String category, final long from, final long to) {
      this.category = category;
      this.from = from;
      this.to = to;
   }

   public String getCategory() {
      return category;
   }
   
   public void setCategory(String category) {
      this.category = category;
   }
   
   public long getFrom() {
	   return from;
   }
   
   public long getTo() {
	   return to;
   }
}
