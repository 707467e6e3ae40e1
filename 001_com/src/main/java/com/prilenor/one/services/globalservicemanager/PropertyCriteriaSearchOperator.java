/*
 * Represents the logical operators AND and OR as two shared instances keyed by the byte codes 0
 * and 1. The static method named like the class maps a code back to its shared instance. toString
 * and both equals methods work from the stored code.
 */
package com.prilenor.one.services.globalservicemanager;

/**
 * The operators for logical type are AND, OR.
 */

public class PropertyCriteriaSearchOperator
{
  public static final byte and = 0;
  public static final byte or = 1;

  public static PropertyCriteriaSearchOperator AND_OPERATOR = new PropertyCriteriaSearchOperator(and);
  public static PropertyCriteriaSearchOperator OR_OPERATOR = new PropertyCriteriaSearchOperator(or);
  
  private int type;

  /**
   * A static factory, not a constructor. For example, 1 returns OR_OPERATOR and 2 returns null.
   */
  public static PropertyCriteriaSearchOperator PropertyCriteriaSearchOperator(int i)
  {
    switch (i)
    {
      case PropertyCriteriaSearchOperator.and:
        return AND_OPERATOR;
      case PropertyCriteriaSearchOperator.or:
        return OR_OPERATOR;
      default:
        return null;
    }
  }

  private PropertyCriteriaSearchOperator(int i)
  {
    type = i;
  }

  public int getType()
  {
    return type;
  }

  public String toString()
  {
    switch( getType() )
    {
      case PropertyCriteriaSearchOperator.and:
        return "AND";
      case PropertyCriteriaSearchOperator.or:
        return "OR";
      default:
        return null;
    }
  }

  public boolean equals(Object op)
  {
    if (op == this)
      return true;
    if (!(op instanceof PropertyCriteriaSearchOperator))
      return false;

    PropertyCriteriaSearchOperator sType = (PropertyCriteriaSearchOperator) op;
    return type == sType.getType();
  }

  /**
   * Compares only the numeric code against a search type, so AND (0) matches ValueSearch (0) and
   * OR (1) matches SubsetSearch (1).
   */
  public boolean equals(PropertyCriteriaSearchType sType)
  {
    if (sType == null)
      return false;

    return type == sType.getType();
  }
}
