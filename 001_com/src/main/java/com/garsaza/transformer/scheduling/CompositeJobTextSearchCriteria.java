/*
 * Describes one text filter of a composite job search, made of a search text and bit flags for the
 * kind of match, and turns it into an SQL condition for a given column. constructWhereClause wraps
 * both the column and the literal in UPPER so the match ignores case. From the flags it picks LIKE
 * with % wildcards or an equality test, and it writes the text straight into the clause as a
 * quoted literal, which leaves getSQLParamText nothing to bind. marshal and unmarshal carry the
 * flags and then the text.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * Encapsulates the definition of a text search criterion for the
 * Composite Job search. This can be to ensure string equality
 * etc. and the following constants define the allowed types of
 * criterion.
 */
public class CompositeJobTextSearchCriteria
    extends Transferable
{
  ////////////////////////////////////////////////////////////////////////////
  // Constants - define only if you WISH TO EXPOSE the value to other clients.
  ////////////////////////////////////////////////////////////////////////////

  /** Whether find only those strings that equal the specified text. */
  public final static int   EQUALS = 0x00000001;
  /** Whether find only those strings that contain the specified text. */
  public final static int   CONTAINS = 0x00000002;
  /** Whether find only those strings that begin with the specified text. */
  public final static int   BEGINS_WITH = 0x00000004;
  /** Whether find only those strings that end with the specified text. */
  public final static int   ENDS_WITH = 0x00000008;
  /** Whether the NOT of the search is to be returned. */
  public final static int   NOT = 0x00001000;

  ////////////////////////////////////////////////////////////////////////////
  // Members - define only new members here. All others in the base classes.
  ////////////////////////////////////////////////////////////////////////////

  private static final String   m_NOT = " NOT ";
  /**
   * These pieces are joined into clauses such as UPPER(NAME)  NOT  LIKE UPPER('%x%'). The leading
   * and trailing spaces keep the keywords apart, which is why NOT followed by LIKE leaves two
   * spaces between them.
   */
  private static final String   m_LIKE = " LIKE ";
  private static final String   m_SQL_WILDCARD = "%";
  private static final String   m_EQUALS = " = ";
  private static final String   m_NOTEQUALS = " != ";
  private static final String   m_UPPER = "UPPER";

  /** The type of criterion to search for. */
  private int m_criterion = EQUALS;
  /** The text of the search. */
  private String            m_text = null;

  ///////////////////////////////////////////////////////////////////////////
  // Public static methods.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Construct a clause using the passed criterion for the column
   * passed. Implementation is the same as calling
   * pCriteria.constructWhereClause(pColumnName)
   */
  public static String constructWhereClause(
    CompositeJobTextSearchCriteria pCriteria, String pColumnName)
  {
    // A null criterion gives null, the same result the instance method gives for null or empty
    // text, so callers test one return value for no condition.
    if (pCriteria == null) return null; else
      return pCriteria.constructWhereClause(pColumnName);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Constructor and validations.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Public default constructor. Does absolutely nothing.
   */
  public CompositeJobTextSearchCriteria()
  {
  }

  /**
   * Public constructor.
   *
   * @param String The text on which this is based.
   * @param int The type of search expressed as a combination of
   * CompositeJobTextSearchCriteria.<constants> values OR'd together
   * into a 32-bit int.
   */
  public CompositeJobTextSearchCriteria(String pText, int pCriterion)
  {
    // pCriterion is stored without a check. Any int is accepted, and one with none of CONTAINS,
    // BEGINS_WITH or ENDS_WITH set builds an equality test.
    setText(pText);
    setCriterion(pCriterion);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public settors and getters.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Sets the text to search.
   */
  public void setText(String pText)
  {
    m_text = pText;
  }

  /**
   * Sets the criterion to use.
   */
  public void setCriterion(int pCriterion)
  {
    // Flags are combined with |, e.g. BEGINS_WITH | NOT (0x1004). If several match flags are set,
    // constructWhereClause uses the first of CONTAINS, BEGINS_WITH and ENDS_WITH and ignores the
    // others; the EQUALS bit itself is never tested.
    m_criterion = pCriterion;
  }

  /**
   * Gets the text to search.
   */
  public String getText()
  {
    return m_text;
  }

  /**
   * Gets the criterion to use.
   */
  public int getCriterion()
  {
    return m_criterion;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public methods.
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Construct a case-insensitive clause comparing the passed column
   * with the search text according to the criterion. Returns null
   * if no search text is defined.
   */
  public String constructWhereClause(String pColumnName)
  {
    // Null and empty text both return null, so an empty search text never becomes a LIKE '%%' that
    // matches everything.
    if ((m_text == null) || (m_text.length() == 0)) return null;

    // quotes in the search text are doubled so they stay inside the literal
    String          text = m_text.replace("'", "''");

    // The column name is appended exactly as given, so it must already be a valid column
    // expression for the query.
    StringBuffer    clause = new StringBuffer(m_UPPER);

    // all text is to be in uppercase

    clause.append("(");
    clause.append(pColumnName);
    clause.append(")");
    clause.append(' ');

    // Example: CONTAINS | NOT with text ab'c on column NAME builds UPPER(NAME)  NOT  LIKE
    // UPPER('%ab''c%').
    if ((m_criterion & CONTAINS) != 0)
    {
      if ((m_criterion & NOT) != 0)
          clause.append(m_NOT);
      clause.append(m_LIKE);
      clause.append(m_UPPER);
      clause.append("('");
      clause.append(m_SQL_WILDCARD);
      // Only quotes are doubled, so a % or _ inside the search text keeps its LIKE meaning.
      clause.append(text);
      clause.append(m_SQL_WILDCARD);
      clause.append("')");
    } else
    if ((m_criterion & BEGINS_WITH) != 0)
    {
      // BEGINS_WITH puts the wildcard only after the text: text ab gives LIKE UPPER('ab%').
      if ((m_criterion & NOT) != 0)
          clause.append(m_NOT);
      clause.append(m_LIKE);
      clause.append(m_UPPER);
      clause.append("('");
      clause.append(text);
      clause.append(m_SQL_WILDCARD);
      clause.append("')");
    } else
    if ((m_criterion & ENDS_WITH) != 0)
    {
      // ENDS_WITH puts the wildcard only before the text: text ab gives LIKE UPPER('%ab').
      if ((m_criterion & NOT) != 0)
          clause.append(m_NOT);
      clause.append(m_LIKE);
      clause.append(m_UPPER);
      clause.append("('");
      clause.append(m_SQL_WILDCARD);
      clause.append(text);
      clause.append("')");
    } else
    {
      // Reached for EQUALS and for any flags with no match bit. Here NOT switches = to !=: NOT
      // alone with text ab on NAME gives UPPER(NAME)  != UPPER('ab').
      if ((m_criterion & NOT) != 0)
          clause.append(m_NOTEQUALS);
      else
          clause.append(m_EQUALS);
      clause.append(m_UPPER);
      clause.append("('");
      clause.append(text);
      clause.append("')");
    }
    return clause.toString();
  }

  /**
   * The text that a prepared statement binds for this criterion. constructWhereClause writes the
   * search text into the clause itself and leaves no parameter marker, so there is nothing to
   * bind and null is returned.
   */
  public String getSQLParamText()
  {
    return null;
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
    // The criterion goes before the text, and unmarshal reads them in that same order.
    pOut.sendinteger(m_criterion);
    pOut.sendString(m_text);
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
    m_criterion = pIn.receiveinteger();
    // Whatever the sender wrote is stored without checks, so the flags may hold any combination.
    m_text = pIn.receiveString();
  }

  /*
      For details, take a look at the documentation on Transferable.
  */
  public void print(int pIndent)
  {
    super.print(pIndent);
    printLine(pIndent, "m_text: ", m_text);
    printLine(pIndent, "m_criterion: ", String.valueOf(m_criterion));
  }

}
