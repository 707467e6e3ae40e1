/*
 * Plain data struct for a page of subject-group search results. ISubjectGroupSearchResultsHelper
 * reads and writes its public fields in declaration order.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISubjectGroupSearchResults implements IDLEntity
{
  public short resultType = (short)0;
  public int totalMatches = (int)0;
  public int totalCount = (int)0;
  public int startIndex = (int)0;
  /**
   * The no-argument constructor leaves this null, while the numeric fields start at zero.
   */
  public ISubjectGroupListHolder groupList = null;

  public ISubjectGroupSearchResults ()
  {
  } // ctor

  public ISubjectGroupSearchResults (short _resultType, int _totalMatches, int _totalCount, int _startIndex, ISubjectGroupListHolder _groupList)
  {
    resultType = _resultType;
    totalMatches = _totalMatches;
    totalCount = _totalCount;
    startIndex = _startIndex;
    groupList = _groupList;
  } // ctor

} // class ISubjectGroupSearchResults
