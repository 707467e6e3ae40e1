package com.brinera.changemgmt.rhino;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Class to hold (and validate) the dates used in the Rhino auxiliary scripts,
 * which take the from dd-MMM-yyyy (or dd-MMM in a few cases).  Handles a few of
 * the comparisons necessary to see if something earlier/later is true/false.
 * 
 */
public class RhinoDate {
  private static final Log log = Log.getLog(RhinoDate.class);

  // holds the year, month and day. Can be checked for validity. These methods
  // will throw an InvalidRhinoDateException if they're handed a date which
  // either includes an invalid month or an impossible day (e.g. 31-APR-2011)
  int day;
  int month;
  /**
   * month is 1-based (1 = jan). A year of 0 means no year was given.
   */
  int year;

  private static GregorianCalendar calendar = new GregorianCalendar(); 
  // months used in the Rhino dates - note that all are three letters long
  private static String[] monthNames = {
    "jan", "feb", "mar", "apr", "may", "jun",
    "jul", "aug", "sep", "oct", "nov", "dec"
  };
  // Month lengths for normal and leap years.
  // Note that leap years are all divisible by 4, except those
  // that are divisible by 100, EXCEPT those that are divisible by 400
  private static int[] normalMonthLengths = {
    31, 28, 31, 30, 31, 30, 
    31, 31, 30, 31, 30, 31
  };
  private static int[] leapMonthLengths = {
    31, 29, 31, 30, 31, 30, 
    31, 31, 30, 31, 30, 31
  };

  /**
   * Small class to let me run a quick test
   *
   * @param args
   */
  public static void main(String[] args) {
    if (args.length == 1) {
      RhinoDate d = new RhinoDate(args[0]);
      String ev = "";
      if (!d.valid()) {
	ev = "in";
      }

      log.info(args[0] + " is " + ev + "valid");
    } else {
      log.error("Usage: java RhinoDate <string>");
    }
  }

  // standard constructor - takes a date string in RhinoDate format (e.g.
  // 4-apr-2011, 05-jun, whatever)
  public RhinoDate(String theDate) throws InvalidRhinoDateException {
    // "4-apr-2011" gives three parts and "05-jun" gives two. Four or more parts are read as day
    // and month only, with the rest ignored. An empty string, or one without '-', throws.
    String[] parts = theDate.split("-");

    if (parts.length == 3) { // format is probably fine, with a year
      this.setDayFromString(parts[0]);        // 01 -> 1, etc.
      this.setMonthFromString(parts[1]);      // MMM -> 1, etc.
      this.setYearFromString(parts[2]);       // YYYY -> 2011, for example

      // NOTE that valid() returns true if the date is potentially valid - 
      // unlike with a Date, we don't have another constructor which might
      // be called to generate an _invalid_ date. That doesn't really make
      // sense given what this class is supposed to do - so instead we need
      // to test _every_ constructor and throw an exception if the date is
      // invalid.
      if(!this.valid()) {
	String msg = "Invalid date '" + theDate + "'"
	  + "(" + this.day + "/" + this.month + "/" + this.year + ")";

	throw new InvalidRhinoDateException(msg);
      }
    } else if (parts.length >= 2) { // format is probably fine, with no year
      this.setDayFromString(parts[0]);         // 01 -> 1, etc.
      this.setMonthFromString(parts[1]);       // MMM -> 1, etc.
      // 0 is the no-year marker. A three-part date whose year is 0000 ends up the same.
      this.setYear(0);

      // Validated against year 0, which counts as a leap year, so 29-feb is accepted without a
      // year.
      if (!this.valid()) {
	String msg = "Invalid date '" + theDate + "'";
	throw new InvalidRhinoDateException(msg);
      }
    } else {
      String msg = "Invalid date '" + theDate + "'";
      throw new InvalidRhinoDateException(msg);
    } // if OK

  } // RhinoDate(String)

  public boolean before(RhinoDate d) {
    boolean ans = false;
    boolean myYr = (this.year != 0);
    boolean theirYr = (d.getYear() != 0);

    // the general idea is that if I return a year of zero, we don't care.  But
    // both or neither must do that - only one doing so means that the dates
    // can't be compared at all (as one of them will be after Dec 31st and one
    // won't).
    if ( myYr == theirYr ) {
      if (!myYr) { // neither has a year, so return true
	ans = true;
      } else {             // both have a year; convert to GCs and compare
	// using the class variables
	GregorianCalendar me = toDate(this.year, this.month - 1, this.day);

	// toDate takes a 0-based month, so subtract one from ours
	GregorianCalendar them = toDate(
	d.getYear(), d.getMonth() - 1, d.getDay()
	);

	// Strict comparison: equal dates give false.
	ans = me.before(them);
      }
    } else {
      String msg = "Can't compare " + this.toString() + " and "
      + d.toString() + ". Two RhinoDates can"
      + " only be compared if they either both"
      + " include a specific year or if neither"
      + " does";
      throw new InvalidRhinoDateComparisonException(msg);
    }

    return ans;
  } // before(RhinoDate)

  /**
   * Checks to see if the given Date is between the dates represented by the
   * two RhinoDates (inclusive)  *NB* that if it's not given a year, it does
   * this check for the year of the given Date - but that if it's given a year
   * in one of the Rhino dates, then they all have to have a year!
   *
   * @param low RhinoDate for the time period start date
   * @param d Date to check
   * @param hi RhinoDate for the time period end date
   */
  static boolean between(RhinoDate low, Date d, RhinoDate hi) {
    boolean ans = false;

    // make a GC for the d date
    Calendar midCal = new GregorianCalendar();
    // d must not be null. Its time of day takes part in the comparison.
    midCal.setTime(d);

    GregorianCalendar loBound = null;
    GregorianCalendar hiBound = null;

    int loYear = low.getYear();
    int hiYear = hi.getYear();
    // Example: low 1-nov, hi 31-jan and d 15-dec-2011 give loBound 1-nov-2011. 31-jan-2011 falls
    // before that, so hiBound becomes 31-jan-2012 and d is inside.
    if (loYear == 0 && hiYear == 0) {
      // neither has a year specified - use the year of the date being checked
      loBound = toDate(
	midCal.get(Calendar.YEAR), low.getMonth() - 1, low.getDay()
      );

      GregorianCalendar shortDate = // presumed to be 1 year too early
        toDate(midCal.get(Calendar.YEAR), hi.getMonth() - 1, hi.getDay());
      // if shortDate is _before_ loBound, just change the year by one
      if (shortDate.before(loBound)) {
        hiBound = toDate(
	    midCal.get(Calendar.YEAR)+1, hi.getMonth() - 1, hi.getDay()
	  );
      } else {
        hiBound = shortDate;
      }
    } else if (loYear != 0 && hiYear != 0) {
      // both have a year specified.  Not a problem
      loBound = toDate(
	loYear, low.getMonth() - 1, low.getDay()
      );
      hiBound = toDate(
	hiYear, hi.getMonth() - 1, hi.getDay()
      );
    } else { // can't sensibly handle cases where only one bound has a year
      String msg = "It is only valid to ask "
      + "whether a given Date is between two RhinoDates "
      + "if either both RhinoDates have zero years, or neither does.  "
      + "In this call, low = " + low.toString() + " and high = "
      + hi.toString();
      throw new InvalidRhinoDateComparisonException(msg);
    }

    loBound.set(Calendar.HOUR_OF_DAY, 0);
    loBound.set(Calendar.MINUTE, 0);
    loBound.set(Calendar.SECOND, 0);
    loBound.set(Calendar.MILLISECOND, 0);
    hiBound.set(Calendar.HOUR_OF_DAY, 23);
    hiBound.set(Calendar.MINUTE, 59);
    hiBound.set(Calendar.SECOND, 59);
    hiBound.set(Calendar.MILLISECOND, 999);

    // Inclusive at both ends.
    if (!midCal.before(loBound) && !midCal.after(hiBound)) {
      ans = true;
    }

    return ans;
  } // between(RhinoDate, Date, RhinoDate)

  // simple getters
  public int getDay() { return day; }
  public int getMonth() { return month; }
  public int getYear() { return year; }

  /**
   * checks to see if the given year is a leap year by seeing if
   *         it is evenly divisible by 4, not evenly divisible by 100,
   *         unless it is also evenly divisible by 400.
   *
   * @param year - the year to check
   */
  public boolean isLeapYear(int year) {
    boolean isLeap = false;

    // 2012 and 2000 are leap years; 1900 and 2011 are not. Year 0 also counts as leap.
    if (year % 4 == 0) {
      if (year % 100 != 0) {
        isLeap = true;
      } else {
        if (year % 400 == 0) {
          isLeap = true;
        } else {
          isLeap = false;
        }
      }
    } else {
      isLeap = false;
    }

    return isLeap;
  }

  /**
   * Finds out how many days long month is in year.
   *
   * @param month - one-based integer for the month
   * @param year desired year
   */
  public int monthDays(int month, int year) {
    // Returns -1 for a month outside 1..12 or a negative year. No day satisfies 1 <= day <= -1, so
    // valid() then fails.
    int monthLength = -1;

    if ((1 <= month) && (month <= 12)) {
      if (year >= 0) {
        if (isLeapYear(year)) {
          // convert to zero-based bec it's being used by array
          monthLength = leapMonthLengths[month - 1];
        } else {
          monthLength = normalMonthLengths[month - 1];
        }
      }
    }

    return monthLength;
  } // monthDays(int, int)

  /**
   * Takes the name of a month (3 characters like 'mar', etc.) and returns
   * the appropriate _1_ based month value ('apr' becomes 4 and 'jul'
   * becomes 7).  This method will throw an exception if it's handed a name
   * that it doesn't recognise.
   *
   * @param m String rep of the 3-letter name of the month
   */
  public int monthFromString(String m) throws InvalidRhinoDateException {
    for (int i = 0; i < monthNames.length; i++) {
      // Case-insensitive, so "APR", "Apr" and "apr" all give 4.
      if (monthNames[i].equalsIgnoreCase(m)) {
        return (i+1); // send back the (1 based) number
      }
    }

    // didn't find the month
    String msg = "Invalid month name '" + m + "'";
    throw new InvalidRhinoDateException(msg);
  } // monthFromString(String)

  // simple number-based setters - assume that they're being given correct values
  public void setDay(int d) { day = d; }
  /**
   * No checks here; call valid() after setting fields by hand.
   */
  public void setMonth(int m) { month = m; }
  public void setYear(int y) { year = y; }

  // takes a 2 digit string and stores the equivalent integer in the appropriate
  // object field
  private void setDayFromString(String d) {
    // "05" gives 5. A non-numeric or empty part throws NumberFormatException, not
    // InvalidRhinoDateException.
    day = Integer.parseInt(d); // should handle zero padded strings correctly
  }
  private void setMonthFromString(String m) {
    month = monthFromString(m);
  }
  private void setYearFromString(String y) {
    year = Integer.parseInt(y); // should handle zero padded strings correctly
  }

  /**
   * Takes a valid RhinoDate and sends back a Calendar version, which can be 
   * used for comparisons, etc. - note that the month is 0-based when used as
   * input to this method and to the Calendar.set(y, m, d), so anyone calling
   * this method with a month should arrange to subtract one before handing
   * it off here.  Our class uses 1-based months, so for the month of a
   * RhinoDate use getMonth()-1.
   *
   * @param y year
   * @param m month (0 base)
   * @param d day
   */
  public static GregorianCalendar toDate(int y, int m, int d) {
    GregorianCalendar cal = new GregorianCalendar();
    // Only year, month and day are set; the time of day stays as it was at construction. The
    // calendar is lenient, so month 12 or day 32 rolls into the following year or month.
    cal.set(y, m, d);

    return cal;
  } // toDate(int, int, int)

  public String toString() {
    String repr = "";
    if (year == 0) {
      // month must be 1..12 here, or the array index fails.
      repr = day + "-" + this.monthNames[month-1];
    } else {
      repr = "" + day + "-" + this.monthNames[month-1] + "-" + year;
    }

    return repr;
  } // toString()

  public boolean valid() {
    boolean ans = false;
    // check to see if our variables are sane - are the month and year valid,
    // then the day is within the appropriate range

    // 1-based month; a month of 0 is invalid
    if (month == 0) {
      log.info("Month is invalid (" + month + ")");
    } else if (year < 0) { // invalid
      log.info("Year is invalid (" + year + ")");
    } else { // month and year are valid - now check the day
      int monthDays = monthDays(month, year);
      // Day 29 in month 2 is invalid for 2011 (max 28) and valid for 2012 (max 29).
      if (1 <= day && day <= monthDays) {
        ans = true;
      } else {
        log.info(
	  "Day (" + day + ") is bad (max is " + monthDays + ")"
	);
      }
    }

    return ans;
  } // valid()
} // class RhinoDate
