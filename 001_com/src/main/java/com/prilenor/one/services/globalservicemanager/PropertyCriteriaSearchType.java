/*
 * Represents the two search kinds, value search and subset search, as shared instances keyed by
 * the byte codes 0 and 1. The static method named like the class turns a code back into its
 * instance, and equality compares codes.
 */
package com.prilenor.one.services.globalservicemanager;

/**
 * The operators for search type are valueSearch, subsetsearch.
 */

public class PropertyCriteriaSearchType
{
  public static final byte value_search = 0;
  public static final byte subset_search = 1;

  public static PropertyCriteriaSearchType ValueSearch = new PropertyCriteriaSearchType(value_search);
  public static PropertyCriteriaSearchType SubsetSearch = new PropertyCriteriaSearchType(subset_search);
  
  private int type;

  /**
   * A static factory, not a constructor. For example, 0 returns ValueSearch and 5 returns null.
   */
  public static PropertyCriteriaSearchType PropertyCriteriaSearchType(int i)
  {
    switch (i)
    {
      case PropertyCriteriaSearchType.value_search:
        return ValueSearch;
      case PropertyCriteriaSearchType.subset_search:
        return SubsetSearch;
      default:
        return null;
    }
  }

  private PropertyCriteriaSearchType(int i)
  {
    type = i;
  }

  public int getType()
  {
    return type;
  }

  /**
   * The constructor is private and only the two static instances are built, so the code is always
   * 0 or 1 and the default branch is not reached.
   */
  public String toString()
  {
    switch( getType() )
    {
      case PropertyCriteriaSearchType.value_search:
        return "ValueSearch";
      case PropertyCriteriaSearchType.subset_search:
        return "SubsetSearch";
      default:
        return null;
    }
  }

  // two search types are equal when their type codes match
  public boolean equals(Object t)
  {
    if (t == this)
      return true;
    if (!(t instanceof PropertyCriteriaSearchType))
      return false;

    PropertyCriteriaSearchType sType = (PropertyCriteriaSearchType) t;
    return type == sType.getType();
  }

  /**
   * Java picks this overload when the argument's static type is PropertyCriteriaSearchType, and a
   * null argument gives false. For any non-null argument it gives the same answer as
   * equals(Object).
   */
  public boolean equals(PropertyCriteriaSearchType sType)
  {
    if (sType == null)
      return false;

    return type == sType.getType();
  }
}
