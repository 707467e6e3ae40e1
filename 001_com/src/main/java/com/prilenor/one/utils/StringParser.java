package com.prilenor.one.utils;

import java.util.ArrayList;

/**
 * Static helpers for slash-separated resource names and delimited lists. No method keeps state
 * between calls.
 */
public class StringParser {
  
  /**
   * Determines the parent virtual folder from the given resource name
   * @param resourceName <code>String</code> virtual folder is needed for
   * @return <code>String</code> virual folder of the specified reource name
   */
  public static String parseVirtualFolder(String resourceName) {
    // The result stays empty for a null or empty name, a name with no slash, or a name whose only
    // slash is the first character.
    String parentVirtualName = "";
    if (resourceName != null && !resourceName.equals("")) {  
      int pos = resourceName.lastIndexOf('/');
      if (pos > 0) {
        // For example, "/System/Tools/trunk" gives "/System/Tools", and "a/b/" gives "a/b" because
        // only the last slash counts.
        parentVirtualName = resourceName.substring(0, pos);
      }
    }
    return parentVirtualName;
  }

  /**
   * Extracts the last path component from the given resourcename
   * @param resourceName <code>String</code> last segment of the resource name
   * @return <code>String</code> last segment of the given resource name
   * for example parseResourceName(/System/Tools/Projects/trunk) will return
   * trunk.
   */
  public static String parseResourceName(String resourceName) {
    String retStr = "";
    if (resourceName != null && !resourceName.equals("")) {
      int pos = resourceName.lastIndexOf('/');
      // With no slash at all, the whole name is the last segment.
      if (pos == -1) {
        retStr = resourceName;
      }
      else if (pos+1 == retStr.length())
        return retStr;
      else {
        // This is the text after the last slash. "/System/Tools/Projects/trunk" gives "trunk", and
        // a trailing slash as in "a/b/" gives "".
        retStr = resourceName.substring(pos+1);
      }
    }
    return retStr;
  }

  /**
   * Combines an array of strings into one string delimited by the delim parameter
   * @param srcStr The array of String elements to combine
   * @param delim The delimiter placed between the elements
   * @return The combined String, or an empty String if the array is null or empty
   */
  public static String combineArray(String [] srcStr, String delim) {
    // A null or empty array gives "", never null.
    if (srcStr == null || srcStr.length <= 0) {
      return "";
    } else {
      int lstLen = srcStr.length;
      if (lstLen == 1) {
        // A single element is returned as it is, so a lone null element gives null rather than the
        // text "null".
        return srcStr[0];
      }
      StringBuffer retBuf = new StringBuffer(128);
      retBuf.append(srcStr[0]);
      for (int x = 1; x < lstLen; x++) {
        // The delimiter goes only between elements, so {"a","b","c"} with "," gives "a,b,c". A
        // null element or delimiter is appended as "null".
        retBuf.append(delim);
        retBuf.append(srcStr[x]);
      }
      return retBuf.toString();
    }
  }

  /**
   * Combines an array of objects into one string delimited by the delim parameter
   * @param lst The array to combine into a single unified String delimited by
   *            the delim String
   * @param delim A string delimeter
   * @param start The start index int position (0 is first element)
   * @param len The length int of items to use. Parameter of 1 is just start
   *            element, value 1 to n is from 'start' to min(len specified, list length)
   *            3 will return elements, start, start + 1, start + 2. The
   *            method returns null if list is null or empty, or specified start is
   *            not less than the list length
   * @return  A String version of the list object (1 -n elements) based on the
   *          parameters specified.
   */
  public static String combineArray(Object [] lst, String delim, int start, int len) {
    // Returns null, not "", when there is nothing to combine. start must be non-negative, because
    // it is used as an index directly.
    if ((lst == null) || (lst.length <= 0) ||
        (lst.length <= start)) {
      return null;
    } else {
      // A one-element array only gets past the check above with start 0, and len is then ignored.
      if (lst.length == 1) {
        return String.valueOf(lst[start]);
      }
      StringBuffer retBuf = new StringBuffer(2 * 1024);
      retBuf.append(lst[start]);
      // lstLen is an exclusive end index capped at the array length. With 5 elements, start 1 and
      // len 3, lstLen is 4 and elements 1, 2 and 3 are joined. A len of 0 or less still yields the
      // start element alone.
      int lstLen = start + len;
      if (lstLen > lst.length) {
        lstLen = lst.length;
      }
      for (int x = start + 1; x < lstLen; x++) {
        retBuf.append(delim);
        retBuf.append(lst[x]);
      }
      return retBuf.toString();
    }
  }

  /**
   * Takes a delimited array and splits it into a String array. Leading and
   * trailing empty sets are ignored as well as repeated instances (A delimited
   * string of Item1:Item2:::::Item4 would return an array with only 3 items
   * Item1, Item2, and Item4 (based on the colon delim).
   * @param lst The string array to parse for individual items
   * @param delim The delimiter to indicate multiple items in the string
   * @return A String array based on the values in the lst string, or null if
   *        the lst string is null or empty or contains no non-empty items
   */
  public static String[] splitArray(String lst, String delim) {
    ArrayList tmpList = null;
    String[] retArr = null;
    
    // Null or empty input gives null, not an empty array.
    if ((lst == null) || (lst.equals(""))) {
      return retArr;
    }
    
    tmpList = convertToStrArray(lst, delim);
    if ((tmpList == null) || (tmpList.size() <= 0)) {
      return retArr;
    }
    // Remove any null or empty items
    int len = tmpList.size();
    int pos = 0;
    // The loop runs over the original size. pos advances only when an item is kept, because remove
    // shifts the later items down into pos. "Item1:Item2:::::Item4" splits into 7 raw items and
    // keeps 3.
    for (int x = 0; x < len; x++) {
      String tmpStr = (String) tmpList.get(pos);
      if ((tmpStr == null) || (tmpStr.equals(""))) {
        tmpList.remove(pos);
      } else {
        pos++;
      }
    }
    // If every item was empty, as with ":::", the result stays null.
    if (tmpList.size() > 0) {
      retArr = new String[tmpList.size()];
      tmpList.toArray(retArr);
    }
    tmpList = null;
    return retArr;
  }

  /**
   * Common method to parse delimited string of Strings. Does not eliminate
   * empty results.
   * @param tmpStr String to search for delim
   * @param delim String delimiter to indicate items in tmpStr
   * @return ArrayList of items in tmpStr, or null if tmpStr is null or empty.
   */
  public static ArrayList convertToStrArray(String tmpStr, String delim) {
    ArrayList retList = null;
    int start = 0;
    int pos = 0;
    // delim is read before tmpStr is checked, so a null delim throws NullPointerException even
    // when tmpStr is null.
    int len = delim.length();
    
    if ((tmpStr == null) || (tmpStr.length() <= 0)) {
      return retList;
    } else {
      retList = new ArrayList(8);
    }
    pos = tmpStr.indexOf(delim, start);
    while (pos != -1) {
      String subString = "";
      subString = tmpStr.substring(start, pos);
      retList.add(subString);
      // Skips the whole delimiter, so multi-character delimiters work: "a::b" with "::" gives "a"
      // and "b".
      start = pos + len;
      pos = tmpStr.indexOf(delim, start);
    }
    pos = tmpStr.length();
    if (pos > 0) {
      // The text after the last delimiter is always added, even when it is empty. "a:" gives "a"
      // and "", and ":a" gives "" and "a".
      retList.add(tmpStr.substring(start, pos));
    }
    return retList;
  }

}
