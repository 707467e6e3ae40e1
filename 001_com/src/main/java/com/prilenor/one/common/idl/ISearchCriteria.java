/*
 * Struct of paging, text, domain and active-state filters sent with a search, marshalled in
 * declaration order by ISearchCriteriaHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * ISearchCriteria:
 * A general struct to handle paging and filtering results
 */


public final class ISearchCriteria
	implements IDLEntity
{
  /** 
   * Helps with paging
   */
  public int startIndex;

  /** 
   * Helps with paging
   */
  public int numberOfObjects;
  /**
   * searchAttribute and resultType are plain 16-bit shorts with no range checks in this struct.
   */
  public short searchAttribute;
  public String searchString;
  /**
   * stringSearchType, domainSearchType and activeType are IDL enums, each marshalled by its own
   * helper class.
   */
  public IStringSearchType stringSearchType;
  /**
   * Carried on the wire through IUuidHelper rather than IStringHelper.
   */
  public String domainId;
  public IDomainSearchType domainSearchType;
  public IActiveType activeType;
  public short resultType;

  public ISearchCriteria ()
  {
  } // ctor

  public ISearchCriteria (int _startIndex, int _numberOfObjects, short _searchAttribute, String _searchString, IStringSearchType _stringSearchType, String _domainId, IDomainSearchType _domainSearchType, IActiveType _activeType, short _resultType)
  {
    this.startIndex = _startIndex;
    this.numberOfObjects = _numberOfObjects;
    this.searchAttribute = _searchAttribute;
    this.searchString = _searchString;
    this.stringSearchType = _stringSearchType;
    this.domainId = _domainId;
    this.domainSearchType = _domainSearchType;
    this.activeType = _activeType;
    this.resultType = _resultType;
  } // ctor

} // class ISearchCriteria
