package com.brinera.changemgmt.jdbc;

import com.prilenor.one.mgmt.logging.Log;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A simple class for containing an SqlStatement.  Its values are packed into
 * an ArrayList for easy indexing.
 *
 */
public class SqlStatement {
  private static final Log log = Log.getLog(SqlStatement.class);

  private String statement;
  /**
   * Bind values in placeholder order: entry n goes to JDBC parameter n+1. The list stays null
   * until the first value is added.
   */
  private ArrayList       values;

  /**
   * Constructor
   *
   * @param statement - the code
   */
  SqlStatement(String statement) {
    this.statement = statement;
    this.values    = null;
  }

  /**
   * Constructor to ensure that we can set the value array.
   *
   * @param statement - what the name says
   * @param values - the values to bind to the statement
   */
  SqlStatement(String statement, ArrayList values) {
    this.statement = statement;
    this.values    = values;
  }

  /**
   * Getter
   *
   * @return String statement
   */
  public String getStatement() {
    return statement;
  }

  /**
   * Takes the integer it's given and appends it to the value list
   *
   * @param i - the int to append
   */
  public void addInt(int i) { // appends the int i into the value list
    // Stored boxed; initJdbcPreparedStatement binds Integer entries with setInt.
    addObjectValue(new Integer(i));
  }

  /**
   * Appends a null integer to the value list
   *
   */
  public void addNullInt() { // appends a null integer into the value list
    // A null still takes a position, so later values keep their parameter numbers. The SqlNull
    // carries the type that setNull receives.
    addObjectValue( new SqlNull( Types.INTEGER ));
  }

  /**
   * Appends the long l to the value list
   *
   * @param l - what to append
   */
  public void addLong(long l) { // appends the long i into the value list
    addObjectValue(new Long(l));
  }

  /**
   * Appends a null Long to the value list
   *
   */
  public void addNullLong() { // appends a null long into the value list
    addObjectValue( new SqlNull( Types.BIGINT ));
  }

  /**
   * Appends the date d to the value list, as a Timestamp (without saving ns)
   *
   * @param d - The Date to save
   * @param cal - The Calendar to use (for time zones)
   */
  public void addTimestamp(Date d, Calendar cal) {
    if (d == null) {
      addObjectValue( new SqlNull( Types.TIMESTAMP ));
    } else {
      Timestamp ts = new Timestamp(d.getTime());
      // Nanos hold the whole fractional second, so this drops the milliseconds too: 12:00:00.750
      // is stored as 12:00:00.000.
      ts.setNanos(0); // don't save the nanoseconds

      // Binding in mode 0 and toString both read the calendar's time zone, so pass a non-null
      // calendar.
      addObjectValue(new TimestampPair(ts, cal));
    }
  }

  /**
   * Adds a string on to the value list. Also truncates the String so that its
   * UTF-8 form fits into maxBytes bytes.
   *
   * @param s - the String to append
   * @param maxBytes - the maximum number of bytes that String can contain
   */
  public void addString(String s, int maxBytes) {
    // An empty string is bound as a VARCHAR null, the same as null.
    if ((s == null) || (s.length() == 0)) {
      addObjectValue(new SqlNull( Types.VARCHAR ));
    } else {
      // If the string is too long, truncate it before adding it
      String truncated = truncateToUTF8Limit(s, maxBytes);
      if (!truncated.equals(s)) {
        // The logged length counts characters, not bytes. The full original string is logged.
        log.warn("Truncating following String to " + truncated.length() + " characters: " + s);
      }
      addObjectValue(truncated);
    }
  }

  /**
   * Adds an object onto the value list
   *
   * @param o - the Object to append.
   */
  protected void addObjectValue( Object o ) {
    if( values == null ) {
      values = new ArrayList();
    }

    values.add( o );
  }

  /**
   * Sets an object index onto the value list
   *
   * @param index - the index to set to Object to
   * @param o - the Object to set to index
   */
  protected void setObjectValue( int index, Object o ) {
    if( values == null ) {
      values = new ArrayList();
    }

    // Only an existing position can be replaced. ArrayList.set throws IndexOutOfBoundsException
    // for an index at or past the current size.
    values.set( index, o );
  }

  /**
   * Clears out the value list
   */
  public void clear() {  // allows the SqlStatement to be used again
    // The statement text is kept; only the bound values are dropped.
    if (values != null) {
      values.clear();
    }
  }

  /**
   * Sets the JDBC Prepared Statement
   *
   * @param pstmt - the PreparedStatement to set
   * @param timestampMode integer defining how the timestamp is saved (0 binds
   *        timestamps as formatted strings)
   *
   * @throws SQLException error doing the set
   */
  void initJdbcPreparedStatement(PreparedStatement pstmt, int timestampMode) throws SQLException {
    // JDBC parameters are 1-based, so index is bumped before each bind and the first value goes to
    // parameter 1.
    int    index = 0;

    if(values != null ) {
	    for( Iterator it = values.iterator(); it.hasNext(); ) {
	      Object o = it.next();
	      index++;
	
	      // An entry of any other type is not bound, but its position is still counted.
	      if( o instanceof Integer ) {
	        pstmt.setInt(index, ((Integer)o).intValue());
	      }
	      else if( o instanceof Long ) {
	        pstmt.setLong(index, ((Long)o).longValue());
	      }
	      else if( o instanceof String ) {
	        pstmt.setString(index, (String)o);
	      }
	      else if( o instanceof TimestampPair ) {
	        TimestampPair tp = (TimestampPair)o;
	        
	        if( timestampMode == 0 ) {
	          // Mode 0 sends text at whole-second precision in the calendar's time zone. Other
	          // modes pass the Timestamp and calendar to the driver. A new formatter is made per
	          // value because SimpleDateFormat keeps mutable state.
	          SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
	          sdf.setTimeZone( tp.calendar.getTimeZone() );
	          pstmt.setString(index, sdf.format(tp.timestamp));
	        }
	        else {
	          pstmt.setTimestamp(index, tp.timestamp, tp.calendar);
	        }
	      }
	      else if( o instanceof SqlNull ) { // set to a null value
	        SqlNull sn = (SqlNull)o;
	        pstmt.setNull(index, sn.getSqlType());
	      }
	    } // for
    }
  } // initJdbcPreparedStatement()

  /**
  * Truncates the provided string so that its UTF-8 form takes at most maxlen
  * bytes.  Strings are only truncated so that they will fit into table fields.
  *
  * @param src string to be truncated
  * @param maxlen maximum length in bytes of the resulting UTF-8 String
  */
  public String truncateToUTF8Limit(String src, int maxlen) {
    // Example: "aé€" costs 1 + 2 + 3 = 6 bytes. With maxlen 5 the loop stops at '€' and returns
    // "aé". With maxlen 0 or less, any non-empty string comes back empty.
    int byteCount = 0;
    int len = src.length();
    char [] c = new char[ len ];
    src.getChars(0, len, c, 0);

    for (int i = 0; i < c.length; i++) {
      if (c[i] < 0x80) {
        byteCount += 1;
      } else if (c[i] < 0x800) {
        byteCount += 2;
      } else if (c[i] < 0x10000) {
        byteCount += 3;
      } else if (c[i] < 0x200000) {
        byteCount += 4;
      }
      if (byteCount > maxlen) {
        // The character that crossed the limit is left out.
        return src.substring(0, i);
      }
    }


    // OK, got here, so we didn't break out of the loop early...
    return src;
  } // truncateToUTF8Limit

  /**
   * Builds a String rep of this SqlStatement
   *
   * @return String representing myself.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer("SqlStatement(");
    baseToString(buf);
    buf.append(")");
    return buf.toString();
  }

  protected void baseToString(StringBuffer buf) {
    // The statement in single quotes, then each value after a comma.
    buf.append("'").append(statement).append("'");

    if( values != null ) {
      for( Iterator it = values.iterator(); it.hasNext(); ) {
        Object o = it.next();

        buf.append(", ");

        if (o == null || o instanceof SqlNull) {
          buf.append("NULL");
        } else if (o instanceof String) {
          // protect single quotes - replace single quotes with two single quotes
          Pattern pattern = Pattern.compile("'");
          Matcher matcher = pattern.matcher((String)o);
          // Doubling the quotes keeps the text a valid SQL literal: it's becomes 'it''s'.
          String newo = matcher.replaceAll("''");

          buf.append("'").append(newo).append("'");
        } else if (o instanceof TimestampPair) {
          TimestampPair tp = (TimestampPair)o;
          // Values from addTimestamp always show .000 here, because their nanos were zeroed.
          SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS" );
          sdf.setTimeZone( tp.calendar.getTimeZone() );
          buf.append("'").append(sdf.format(tp.timestamp)).append("'");
        } else {
          // Integer and Long print through their toString.
          buf.append(o);
        }
      }
    }
  }

  /**
   * Holds a timestamp together with the calendar giving its time zone.
   */
  private class TimestampPair {
    public Timestamp   timestamp;
    public Calendar calendar;

    public TimestampPair( Timestamp ts, Calendar cal ) {
      timestamp = ts;
      calendar  = cal;
    }
  }
} // SqlStatement
