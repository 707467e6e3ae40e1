package com.prilenor.one.common;

import java.util.ArrayList;

/**
 * This class is to communicate the different search criteria.  All search criteria defaults
 * are set in here
 */
public class SearchCriteria {


    // Constants relative to attributes
  public static final byte NAME = 0;

  /**
   * Equals NAME, the only attribute defined here.
   */
  protected static final byte LAST_SEARCH_ATTRIBUTE = 0;

    // Constants relative to types of searches
  public static final byte EQUALS = 0;
  public static final byte CONTAINS = 1;
  public static final byte HAS_PREFIX = 2;
  public static final byte HAS_SUFFIX = 3;


    // Constants relative to domain searches
  public static final byte SEARCH_CURRENT_DOMAIN = 0;
  public static final byte SEARCH_ANCESTOR_DOMAINS = 1;
  public static final byte SEARCH_DESCENDENT_DOMAINS = 2;


    // Misc
  public static final int FROM_START = 0;
  public static final int ALL_OBJECTS = -1;

  public static final byte ACTIVE_ONLY = 0;
  public static final byte INACTIVE_ONLY = 1;
  public static final byte BOTH_ACTIVE_AND_INACTIVE = 2;

/**
 * Result type asking for the total number of elements the search found.
 */
  public static final byte RETURN_TOTAL_COUNT = 0;

/**
 * Result type asking for exactly the number of elements specified in the search criteria.
 */
  public static final byte RETURN_EXACT_COUNT = 1;

/**
 * Result type asking for the exact number of elements and a hasMore flag.
 */
  public static final byte RETURN_HASMORE = 2;

    // Defaults
  public int startIndex = FROM_START;
  /**
   * ALL_OBJECTS (-1) means no limit on the number of results.
   */
  public int numberOfObjects = ALL_OBJECTS;
  public byte searchAttribute = NAME;
  public byte searchType = CONTAINS;
  public String searchString = "";
  public Uuid domainId = null;
  public byte domainSearchType = SEARCH_CURRENT_DOMAIN;
  private byte activeType = ACTIVE_ONLY;
  private byte resultType = RETURN_TOTAL_COUNT;


  public SearchCriteria() {}

    /**
     * Copy constructor.
     */
  public SearchCriteria(SearchCriteria other) {
    // A shallow copy: the search string and the domain Uuid are shared with the source.
    this.startIndex = other.startIndex;
    this.numberOfObjects = other.numberOfObjects;
    this.searchAttribute = other.searchAttribute;
    this.searchType = other.searchType;
    this.searchString = other.searchString;
    this.domainId = other.domainId;
    this.domainSearchType = other.domainSearchType;
    this.activeType = other.activeType;
    this.resultType = other.resultType;
  }

  public byte getResultType() {
    return resultType;
  }

  public void setResultType(byte resultType) {
    this.resultType = resultType;
  }

    /**
     * Returns the search criteria stop index relative to the list size passed in.
     * @param size the size of the pre-existing list from which the window may be extracted
     * @return the stop index, never more than the list size; the full size when
     * no number of objects is specified
     */
  public int getCountToCheck(int size) {

      // Use the full size when the total count is wanted,
      // or an additional element to check the hasMore condition
    int countToCheck = size;
    // Only a set limit narrows the count. With start 10, limit 5 and size 100, RETURN_TOTAL_COUNT
    // gives 100. RETURN_EXACT_COUNT has no case here and keeps 15. RETURN_HASMORE gives 16, one
    // extra element to detect more results.
    if (numberOfObjects != ALL_OBJECTS) {
      countToCheck = startIndex + numberOfObjects;
      switch (resultType) {
        case RETURN_TOTAL_COUNT:
          countToCheck = size;
          break;
        case RETURN_HASMORE:
          countToCheck = countToCheck + 1;
          break;
      }
      // Never past the list end: with start 10, limit 5 and size 12 the count becomes 12.
      if (countToCheck > size) {
        countToCheck = size;
      }
    }
    return countToCheck;
  }

      /**
       * Figure out the number of elements actually copied and think of the special last element
       * as well. This might be 0 if the startIndex is beyond the number of elements available.
       * @param list of elements to figure out the end index
       */
    public int getLastElementCount ( Object []list ) {
        // A null or empty list always gives 0.
        int lastElementCount = 0;
        if ( list != null && list.length > 0 ) {
            // Any negative limit, not only ALL_OBJECTS, means the whole list.
            if ( numberOfObjects <= ALL_OBJECTS )
                lastElementCount = list.length;
            else {
                lastElementCount = startIndex + numberOfObjects;
                // With start 8, limit 5 and length 10 the result is 10; with start 12 it is 0.
                if ( startIndex >= list.length )  // start index off the list
                    lastElementCount = 0;
                else if ( lastElementCount > list.length )
                    lastElementCount = list.length;
            }
        }
        return lastElementCount;
    }


  public int getStartIndex() {
    return startIndex;
  }

  public int getMaxNumberOfObjects() {
    return numberOfObjects;
  }

  public byte getSearchAttribute() {
    return searchAttribute;
  }

  public byte getStringSearchType() {
    return searchType;
  }

  public String getSearchString() {
    return searchString;
  }

  public Uuid getDomainId() {
    return domainId;
  }

  public byte getDomainSearchType() {
    return domainSearchType;
  }

  public byte getActiveType() {
    return activeType;
  }

    //
    //Set methods
    //

  public void setStartIndex(int value) {
    startIndex = value;
  }

  public void setMaxNumberOfObjects(int value) {
    numberOfObjects = value;
  }

  public void setSearchAttribute(byte value) {
    searchAttribute = value;
  }

  public void setStringSearchType(byte value) {
    searchType = value;
  }

  public void setSearchString(String value) {
    searchString = value;
  }

  public void setDomainId(Uuid value) {
    domainId = value;
  }

  public void setDomainSearchType(byte value) {
    domainSearchType = value;
  }

  public void setActiveType(byte active) {
    activeType = active;
  }

    /**
     * Return a uppercase SQL formatted search string.
     */
  public String getSQLFormattedString() {
    String sqlString = searchString;

    if (sqlString == null)
      sqlString = "";

    // An unknown search type is treated as CONTAINS. With "ab", HAS_PREFIX gives "AB%", and a null
    // string with CONTAINS gives "%%".
    switch (searchType) {
      case EQUALS:
        break;

      case HAS_PREFIX:
        sqlString = sqlString + "%";
        break;

      case HAS_SUFFIX:
        sqlString = "%" + sqlString;
        break;

      case CONTAINS:
      default:
        sqlString = "%" + sqlString + "%";
        break;
    }

    return sqlString.toUpperCase();
  }

  /**
   * Trims the given list in place and returns it. A null list or criteria comes back untouched,
   * and a start at or past the size returns null. With 10 elements, start 3 and limit 4, elements
   * 3 to 6 remain.
   */
  public static ArrayList trimListToSize(ArrayList list, SearchCriteria criteria) {
    if (list == null || criteria == null)
      return (list);
    int start = criteria.getStartIndex();
    int number = criteria.getMaxNumberOfObjects();
    if (start != SearchCriteria.FROM_START) {
      if (list.size() <= start)
        return null;
      else {
        for (int i = 0; i < start; i++) {
          list.remove(0);
        }

      }
    }
    if (number != SearchCriteria.ALL_OBJECTS) {
      int size = list.size();
      if (number < size) {
        // Removing from the tail keeps the lower indices valid during the loop.
        for (int i = size - 1; i >= number; i--) {
          list.remove(i);
        }
      }
    }
    return list;
  }

    /**
     * Display all the query criteria
     * @return the details of the search criteria
     */
  public String toString() {
    return new StringBuffer().append("SearchCriteria: \n").
        append("startIndex       = ").
        append(startIndex).append("\n").
        append("numberOfObjects  = ").
        append(numberOfObjects).append("\n").
        append("searchAttribute  = ").
        append(searchAttribute).append("\n").
        append("searchType       = ").
        append(searchType).append("\n").
        append("activeType       = ").
        append(activeType).append("\n").
        append("searchString     = ").
        append(searchString).append("\n").
        append("domainId         = ").
        append(domainId).append("\n").
        append("domainSearchType = ").
        append(domainSearchType).append("\n").
        append("resultType       = ").
        append(resultType).append("\n").
        toString();
  }

}
