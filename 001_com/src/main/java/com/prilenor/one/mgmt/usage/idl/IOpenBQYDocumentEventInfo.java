/*
 * IDL struct value with one viewer-type field; the no-argument constructor leaves bqyviewerinfo
 * null until a helper read assigns it.
 */
package com.prilenor.one.mgmt.usage.idl;


public final class IOpenBQYDocumentEventInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IBQYViewerTypeInfo bqyviewerinfo;
  public IOpenBQYDocumentEventInfo ()
  {
  } // ctor

  public IOpenBQYDocumentEventInfo (IBQYViewerTypeInfo _bqyviewerinfo)
  {
    bqyviewerinfo = _bqyviewerinfo;
  } // ctor

} // class IOpenBQYDocumentEventInfo
