/*
 * Data struct carrying keyword, move and link info together with version bookkeeping: count,
 * active version, the version array, a publisher rating and a maximum. Its public fields are
 * declared in the same order IVersionedAttribInfoHelper marshals them.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedAttribInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IKeywordInfo keywords = null;
  public IMoveableInfo moveTo = null;
  public ILinkableInfo linkTo = null;
  public short versionCount = (short)0;
  public short activeVersion = (short)0;
  /**
   * Nothing here ties versionCount, activeVersion or maxVersions to the length of this array.
   */
  public IVersionInfo[] versions = null;
  public short publisherRating = (short)0;
  public short maxVersions = (short)0;

  public IVersionedAttribInfo ()
  {
  } // ctor

  public IVersionedAttribInfo (IKeywordInfo _keywords, IMoveableInfo _moveTo, ILinkableInfo _linkTo, short _versionCount, short _activeVersion, IVersionInfo[] _versions, short _publisherRating, short _maxVersions)
  {
    keywords = _keywords;
    moveTo = _moveTo;
    linkTo = _linkTo;
    versionCount = _versionCount;
    activeVersion = _activeVersion;
    versions = _versions;
    publisherRating = _publisherRating;
    maxVersions = _maxVersions;
  } // ctor

} // class IVersionedAttribInfo
