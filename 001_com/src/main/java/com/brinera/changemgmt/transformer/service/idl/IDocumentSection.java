/*
 * Mutable value type carrying four strings and an int version, marshalled by
 * IDocumentSectionHelper in field declaration order; the no-argument constructor leaves the
 * strings null and version at 0.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDocumentSection implements org.omg.CORBA.portable.IDLEntity
{
  public String documentUuid = null;
  public String path = null;
  public String document = null;
  public int version = (int)0;
  public String sectionName = null;

  public IDocumentSection ()
  {
  } // ctor

  public IDocumentSection (String _documentUuid, String _path, String _document, int _version, String _sectionName)
  {
    documentUuid = _documentUuid;
    path = _path;
    document = _document;
    version = _version;
    sectionName = _sectionName;
  } // ctor

} // class IDocumentSection
