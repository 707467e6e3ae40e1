/*
 * Struct combining versioned document info, SPF set info and an array of member strings;
 * IVersionedSPFSetInfoHelper encodes the strings through IUuidArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedSPFSetInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IVersionedDocumentInfo versionedInfo = null;
  public ISPFSet spfInfo = null;
  public String[] members = null;

  public IVersionedSPFSetInfo ()
  {
  } // ctor

  public IVersionedSPFSetInfo (IVersionedDocumentInfo _versionedInfo, ISPFSet _spfInfo, String[] _members)
  {
    versionedInfo = _versionedInfo;
    spfInfo = _spfInfo;
    members = _members;
  } // ctor

} // class IVersionedSPFSetInfo
