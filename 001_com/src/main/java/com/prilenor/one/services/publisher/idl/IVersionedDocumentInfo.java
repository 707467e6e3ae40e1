/*
 * Struct pairing base object info with versioned attribute info; the fields are declared in the
 * order IVersionedDocumentInfoHelper reads and writes them.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedDocumentInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IBaseObjectInfo baseInfo = null;
  public IVersionedAttribInfo vbInfo = null;

  public IVersionedDocumentInfo ()
  {
  } // ctor

  public IVersionedDocumentInfo (IBaseObjectInfo _baseInfo, IVersionedAttribInfo _vbInfo)
  {
    baseInfo = _baseInfo;
    vbInfo = _vbInfo;
  } // ctor

} // class IVersionedDocumentInfo
