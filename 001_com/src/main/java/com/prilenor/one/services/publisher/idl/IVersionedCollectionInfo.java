/*
 * Struct wrapping a single IVersionedDocumentInfo, so its data has the same layout and marshalling
 * as that document struct.
 */
package com.prilenor.one.services.publisher.idl;

public final class IVersionedCollectionInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IVersionedDocumentInfo versioned = null;

  public IVersionedCollectionInfo ()
  {
  } // ctor

  public IVersionedCollectionInfo (IVersionedDocumentInfo _versioned)
  {
    versioned = _versioned;
  } // ctor

} // class IVersionedCollectionInfo
