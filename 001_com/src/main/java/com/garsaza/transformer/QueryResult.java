/*
 * Holds a query result in memory as one Vector per column, each gaining one value per row, with a
 * row cursor that starts before the first row. Callers add rows with addValues, move with next or
 * prev, and read a column of the current row with value.
 */
package com.garsaza.transformer;

import java.util.Vector;

class QueryResult {

    // one Vector of row values per column
    private Vector m_data = null;
    private int m_curRow;
    private int m_row_count;

    QueryResult (int column_count) {

       int j;

       m_data = new Vector ();
       for (j = 0; j < column_count; j++) {
          m_data.addElement (new Vector ());
       }
       m_curRow = -1;
       m_row_count = 0;
    }

    /**
     * This copy shares the other result's column vectors, so values added through either one land
     * in the same vectors. Its row count is fixed at copy time and its cursor starts before the
     * first row.
     */
    QueryResult (QueryResult qr) {

       m_data = qr.m_data;
       m_curRow = -1;
       m_row_count = qr.rowCount();
    }

    int rowCount () {

       if (m_data.size() == 0) {

          // A result with no columns reports -1 rows, which distinguishes it from a result that
          // has columns but no rows.
          return (-1);

       } else {

          return (m_row_count);
       }
    }

    int colCount () {

       return (m_data.size());
    }

    boolean next () {

       if (m_data.size() == 0) {

          return (false);
       }
       // The cursor moves forward and is stepped back if it passes the last row, so after the end
       // it stays on the last row. With two rows, three calls return true, true, false and leave
       // the cursor at 1.
       m_curRow++;
       if (m_curRow >= m_row_count) {
          m_curRow--;
          return (false);

       } else {
          return (true);
       }
    }

    boolean prev () {

       m_curRow--;
       // The before-first position -1 is valid, so prev from row 0 returns true and only a further
       // call returns false.
       if (m_curRow < -1) {
          m_curRow++;
          return (false);
       } else {
          return (true);
       }
    }

    void reset () {

       m_curRow = -1;
    }

    Object value (int i) {

       if (m_data.size() == 0) {

          return (null);
       }
       // Reading before any next on a non-empty result prints a notice and gives null.
       // Out-of-range column indexes also give null.
       if (m_curRow == -1 && m_row_count > 0) {

          System.out.println ("A call to next() has not been made");
          return (null);
       } 
       if ((i >= m_data.size()) ||
           (m_curRow == -1) ||
           (m_curRow >= m_row_count)) {
          return (null);
       } else {
          return (((Vector) m_data.elementAt (i)).elementAt (m_curRow));
       }
    }

    boolean addValues (Vector v) {

       int j;
       boolean flag = false;

       // A row whose width differs from the column count is rejected with false and changes
       // nothing.
       if (v.size() == m_data.size()) {
          m_row_count++;
          flag = true;
          for (j = 0; j < v.size(); j++) {
             ((Vector) m_data.elementAt (j)).addElement (v.elementAt (j));
          }
       }
       return (flag);
    }

    boolean intToBoolean (int i) {

       if (i == 1) {
          return (true);
       } else 
          return (false);
    }

    void print () {

        int i, j;

        // The cursor is saved here and restored afterwards, so printing does not disturb a
        // caller's position.
        i = m_curRow;
        m_curRow = -1;
        System.out.println ("Printing the result set ...");
        while (next() != false) {
            for (j = 0; j < m_data.size(); j++) {
               System.out.print ("" + value(j) + " ");
            }
            System.out.println ("");
        }
        System.out.println ("Finished printing the result set ...");
        m_curRow = i;
    }
}
