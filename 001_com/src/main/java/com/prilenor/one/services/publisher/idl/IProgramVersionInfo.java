package com.prilenor.one.services.publisher.idl;

//
//          Full Program Creation/Update information, including
//          Basic Versioning Information and Base Program Information
//

public final class IProgramVersionInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both members hold the references passed to the constructor. Nothing is copied, so callers
   * share those objects.
   */
  public com.prilenor.one.services.publisher.idl.IDocumentVersionInfo docInfo = null;
  public com.prilenor.one.services.publisher.idl.IProgramBaseInfo pgmBaseInfo = null;

  public IProgramVersionInfo ()
  {
  } // ctor

  public IProgramVersionInfo (com.prilenor.one.services.publisher.idl.IDocumentVersionInfo _docInfo, com.prilenor.one.services.publisher.idl.IProgramBaseInfo _pgmBaseInfo)
  {
    docInfo = _docInfo;
    pgmBaseInfo = _pgmBaseInfo;
  } // ctor

} // class IProgramVersionInfo
