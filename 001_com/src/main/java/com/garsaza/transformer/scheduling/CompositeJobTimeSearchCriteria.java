/*
 * Describes a date range filter of a composite job search and turns it into an SQL condition with
 * ? markers. The range has an optional start, an optional end and a flag that also accepts rows
 * where the column is null. The dates are never written into the clause; callers bind them, start
 * before end, in the order CompositeJobSearch.getDefinedDateParameters lists them. marshal and
 * unmarshal carry the start, the end and the flag in that order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/**
 * Encapsulates the definition of a time search criterion for the
 * Composite Job search. This defines the start and end times beyond
 * which the search should consider values.
 */
public class CompositeJobTimeSearchCriteria
    extends Transferable
{

  ///////////////////////////////////////////////////////////////////////////
  // Members.
  ///////////////////////////////////////////////////////////////////////////

  /** The time to search after. */
  private Date m_startTime = null;
  /** The time to search before. */
  private Date m_endTime = null;
  /** Whether lack of data should be considered a valid match. */
  private boolean m_includeNulls = false;

  ///////////////////////////////////////////////////////////////////////////
  // Public static methods.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Construct a clause using the constraints defined by the object
   * passed-in. Implementation is the same as calling
   * pObject.constructWhereClause(pColumnName)
   */
  public static String constructWhereClause(
    CompositeJobTimeSearchCriteria pObject, String pColumnName)
  {
    // A null criterion gives null, the same result the instance method gives when no date is set.
    if (pObject == null) return null; else
      return pObject.constructWhereClause(pColumnName);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Constructor and validations.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Public default constructor. Does absolutely nothing.
   */
  public CompositeJobTimeSearchCriteria()
  {
  }

  /**
   * Public constructor.
   *
   * @param Date The earliest start time for looking for matches.
   * Null indicates that no constraint is to be set for the value
   * to be greater or equal to a certain point in time.
   * @param Date The latest start time for looking for matches.
   * Null indicates that no constraint is to be set for the value
   * to be less or equal to a certain point in time.
   */
  public CompositeJobTimeSearchCriteria(Date pStartTime, Date pEndTime)
  {
    // Either date may be null to leave that side open; nothing checks that the start is not after
    // the end.
    m_startTime = pStartTime;
    m_endTime = pEndTime;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public settors and getters.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Sets the start time to search after.
   */
  public void setStartTime(Date pStartTime)
  {
    m_startTime = pStartTime;
  }

  /**
   * Sets the end time to search before.
   */
  public void setEndTime(Date pEndTime)
  {
    m_endTime = pEndTime;
  }

  /**
   * Sets the flag indicating whether nulls are to be
   * considered valid matches if start or end time are
   * defined. Else it has no effect if both times are
   * not defined.
   */
  public void setIncludeNulls(boolean pInclude)
  {
    // The flag only widens a clause that already exists: constructWhereClause returns null before
    // reading it when both dates are null.
    m_includeNulls = pInclude;
  }

  /**
   * Gets the defined start time.
   */
  public Date getStartTime()
  {
    return m_startTime;
  }

  /**
   * Gets the defined end time.
   */
  public Date getEndTime()
  {
    return m_endTime;
  }

  /**
   * Gets the defined include nulls option.
   */
  public boolean getIncludeNulls()
  {
    return m_includeNulls;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public methods.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Construct a clause using the dates defined for the column
   * passed. If both start and end time are defined, the end
   * time must always be specified as the last parameter. They
   * must always be specified in this order in order to match
   * the results of getDefinedDateParameters() because calling
   * the set() method of PreparedStatement has to be done in
   * that order so that symmetry is maintained.
   * If either of the times have not been defined, then those
   * clauses are not returned. If neither time is defined,
   * then null is returned.
   */
  public String constructWhereClause(String pColumnName)
  {
    // nothing to deal with here?

    if ((m_startTime == null) && (m_endTime == null)) return null;

    // these can be greater than, less or equal etc.
    // put things in the right order, i.e. greater than
    // before less than!

    StringBuffer    clause = new StringBuffer(256);

    // Parentheses are added only when both bounds are present, so the AND stays grouped when this
    // clause is joined with others.
    if ((m_startTime != null) && (m_endTime != null))
      clause.append("(");

    // The start bound is written first so that its ? comes before the end's. Example for column
    // RUN_AT: start only gives RUN_AT >= ?, end only gives RUN_AT <= ?, both give (RUN_AT >= ? AND
    // RUN_AT <= ?).
    if (m_startTime != null)
    {
      clause.append(pColumnName);
      clause.append(" >= ");
      clause.append("?");
    }

    if ((m_startTime != null) && (m_endTime != null))
      clause.append(" AND ");

    if (m_endTime != null)
    {
      clause.append(pColumnName);
      clause.append(" <= ");
      clause.append("?");
    }

    if ((m_startTime != null) && (m_endTime != null))
      clause.append(")");

    // if nulls are included, wrap the clause created so far
    // and allow the column to be null as an alternative.

    if (m_includeNulls)
    {
      // Example: both dates with include nulls on RUN_AT gives ((RUN_AT >= ? AND RUN_AT <= ?) OR
      // RUN_AT IS NULL ). The IS NULL test adds no ?, so the bind order does not change.
      final boolean   hasClause = (clause.length() != 0);
      clause.insert(0, "(");
      if (hasClause) clause.append(" OR ");
      clause.append(pColumnName);
      clause.append(" IS NULL ");
      clause.append(")");
    }

    return clause.toString();
  }

  ///////////////////////////////////////////////////////////////////////////
  // Overriden methods.
  ///////////////////////////////////////////////////////////////////////////

  /*
      For details, take a look at the documentation on Transferable.
      This method is called to transmit the parameters that define
      this Transferable to the client side.
   */
  public void marshal(TRCP pOut)
    throws Exception
  {
    super.marshal(pOut);
    // The dates go before the flag, and the flag is sent boxed as a Boolean.
    pOut.sendDate(m_startTime);
    pOut.sendDate(m_endTime);
    pOut.sendBoolean(new Boolean(m_includeNulls));
  }

  /*
      For details, take a look at the documentation on Transferable.
      This method is called to receive the parameters that define
      this Transferable on the server side, as sent by the client.
   */
  public void unmarshal(TRCP pIn, File pTempDirectory)
    throws Exception
  {
    super.unmarshal(pIn, pTempDirectory);
    m_startTime = pIn.receiveDate();
    m_endTime = pIn.receiveDate();
    Boolean inclnulls = pIn.receiveBoolean();
    // A null Boolean leaves the flag as it was, false for a new object, instead of unboxing null.
    if (inclnulls != null) m_includeNulls = inclnulls.booleanValue();
  }

  /*
      For details, take a look at the documentation on Transferable.
  */
  public void print(int pIndent)
  {
    super.print(pIndent);
    // The flag is always printed, the dates only when set.
    printLine(pIndent, "m_includeNulls: ", Boolean.toString(m_includeNulls));
    if (m_startTime != null)
      printDate(pIndent, "m_startTime: ", m_startTime);
    if (m_endTime != null)
      printDate(pIndent, "m_endTime: ", m_endTime);
  }

}
