/*
 * Describes one member selection: the member's name and display name, a selection type kept both
 * as an int code and as an OLAPMemberSelectionTypeEnum, flags, a count, series and subset strings,
 * and a link path. The path is held as a String array plus a cached joined string. getLinkString
 * builds the cache on demand, setLink clears it, and setLinkString sets both sides by splitting
 * the text with decodeLink. Constructors and setters store the references they are given without
 * copying.
 */
package com.prilenor.one.services.bqservice.info;

import java.util.LinkedList;
import java.util.List;

public class OLAPSelectedMember
{
  public static final int MST_NONE = 0;
  public static final int MST_THIS = 1;
  public static final int MST_CHILDREN = 2;
  public static final int MST_CHILDREN_SELF = 3;
  public static final int MST_DESCENDANTS = 4;
  public static final int MST_DESCENDANTS_SELF = 5;
  public static final int MST_LEAVES = 6;
  public static final int MST_LEAVES_SELF = 7;
  public static final int MST_PARENT = 8;
  public static final int MST_SIBLINGS = 9;
  public static final int MST_PARENT_DESCENDANTS = 10;
  public static final int MST_SAME_GENERATION = 11;
  public static final int MST_SUBSET = 15;
  private String memberName = "";
  private String displayName = "";
  private int selectionType = MST_NONE;
  /**
   * Set only together with selectionType; the no-argument and name-only constructors leave it null
   * even though selectionType is MST_NONE.
   */
  private OLAPMemberSelectionTypeEnum memberSelectionType;
  private boolean isExcluded;
  private int nextPrevCount = 0;
  private String seriesName = "";
  private String subsetExpression = "";
  private String[] link = new String[0];
  /**
   * Cache of link joined by ESCAPED_LINK_DELIMITER; an empty value means it must be rebuilt.
   */
  private String splitLink = "";
  private boolean isIgnored = false;
  private boolean isSubstMemberName = false;

  public OLAPSelectedMember()
  {
  }

  public OLAPSelectedMember(String memberName)
  {
    this.memberName = memberName;
  }

  public OLAPSelectedMember(OLAPSelectedMember sm)
  {
    // Passes sm's link array itself, so both objects share it. The cached joined string is not
    // passed and is rebuilt on the first getLinkString call.
    this(sm.memberName, sm.displayName, sm.selectionType, sm.isExcluded, sm.nextPrevCount, sm.seriesName, sm.link,
        sm.subsetExpression, sm.isIgnored, sm.isSubstMemberName);
  }

  public OLAPSelectedMember(String memberName, String displayName, int selectionType, boolean isExcluded,
      int nextPrevCount, String seriesName, String[] link, String subsetExpression, boolean isIgnored,
      boolean isSubstMemberName)
  {
    this.memberName = memberName;
    this.displayName = displayName;
    this.selectionType = selectionType;
    // Derives the enum from the int code, so the two forms agree from the start.
    this.memberSelectionType = OLAPMemberSelectionTypeEnum.from_int(selectionType);
    this.isExcluded = isExcluded;
    this.nextPrevCount = nextPrevCount;
    this.seriesName = seriesName;
    this.link = link;
    this.subsetExpression = subsetExpression;
    this.isIgnored = isIgnored;
    this.isSubstMemberName = isSubstMemberName;
  }

  public String getMemberName()
  {
    return memberName;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  public int getSelectionType()
  {
    return selectionType;
  }

  public int getNextPrevCount()
  {
    return nextPrevCount;
  }

  public String getSeriesName()
  {
    return seriesName;
  }

  public String getSubsetExpression()
  {
    return subsetExpression;
  }

  public void setMemberName(String memberName)
  {
    this.memberName = memberName;
  }

  public void setDisplayName(String displayName)
  {
    this.displayName = displayName;
  }

  public void setSelectionType(int selectionType)
  {
    // Updates the enum and the int together. setMemberSelectionType does the same in reverse, and
    // a null enum there throws before either field changes.
    this.memberSelectionType = OLAPMemberSelectionTypeEnum.from_int(selectionType);
    this.selectionType = selectionType;
  }

  public void setNextPrevCount(int nextPrevCount)
  {
    this.nextPrevCount = nextPrevCount;
  }

  public void setSeriesName(String seriesName)
  {
    this.seriesName = seriesName;
  }

  public void setSubsetExpression(String subsetExpression)
  {
    this.subsetExpression = subsetExpression;
  }

  public boolean isExcluded()
  {
    return isExcluded;
  }

  public void setExcluded(boolean isExcluded)
  {
    this.isExcluded = isExcluded;
  }

  public boolean isSubstMemberName()
  {
    return isSubstMemberName;
  }

  public void setSubstMemberName(boolean isSubstMemberName)
  {
    this.isSubstMemberName = isSubstMemberName;
  }

  public OLAPMemberSelectionTypeEnum getMemberSelectionType()
  {
    return memberSelectionType;
  }

  public void setMemberSelectionType(OLAPMemberSelectionTypeEnum memberSelectionType)
  {
    this.selectionType = memberSelectionType.value();
    this.memberSelectionType = memberSelectionType;
  }

  public static final String LINK_DELIMITER = ":";
  public static final String ESCAPED_LINK_DELIMITER = "\\:";

  public String[] getLink()
  {
    return this.link;
  }

  public void setLink(String[] link)
  {
    this.link = link;
    // Clears the cache so that the next getLinkString rejoins the new array.
    this.splitLink = "";
  }

  public String getLinkString()
  {
    // Rebuilds only when the cache is empty and link is non-null. Link {"a", "b"} gives a\:b, a
    // zero-length link gives "", and a null link returns the cached "" unchanged.
    if ((this.splitLink == null || this.splitLink.length() == 0) && this.link != null)
    {
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < this.link.length; i++)
      {
        sb.append(this.link[i]);
        if (i < this.link.length - 1)
        {
          sb.append(ESCAPED_LINK_DELIMITER);
        }
      }
      this.splitLink = sb.toString();
    }
    return this.splitLink;
  }

  public void setLinkString(String szLink)
  {
    if (szLink != null)
    {
      this.splitLink = szLink;
    }
    // The split result replaces link even when szLink is null, in which case link becomes a
    // zero-length array.
    this.link = decodeLink(szLink, new LinkedList());
  }

  // Splits szLink on ESCAPED_LINK_DELIMITER, collecting the parts in list.
  public static String[] decodeLink(String szLink, List list)
  {
    // Recursion ends on null or "", returning what the list has gathered; a top-level call with ""
    // or null yields a zero-length array.
    if (szLink == null || szLink.length() == 0) { return (String[]) list.toArray(new String[list.size()]); }
    int delimiterPos = szLink.indexOf(ESCAPED_LINK_DELIMITER);
    if (delimiterPos == -1)
    {
      list.add(szLink);
      return decodeLink(null, list);
    }
    // Adds the text before the delimiter and recurses on the rest, so a\:b\:c yields {"a", "b",
    // "c"}. A leading delimiter yields an empty first part, while a trailing one adds no empty
    // last part because the empty remainder just ends the recursion.
    list.add(szLink.substring(0, delimiterPos));
    return decodeLink(szLink.substring(delimiterPos + ESCAPED_LINK_DELIMITER.length()), list);
  }

  public boolean isIgnored()
  {
    return isIgnored;
  }

  public void setIgnored(boolean isIgnored)
  {
    this.isIgnored = isIgnored;
  }
}
