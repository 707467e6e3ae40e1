/*
 * Plain data struct carrying a definition id, a name, domain and parent ids, and a dirty flag; the
 * strings start as null and dirty starts as false.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyValueBase implements org.omg.CORBA.portable.IDLEntity
{
  public String definitionId = null;
  public String name = null;
  public String domainID = null;
  public String parentID = null;
  public boolean dirty = false;

  public IPropertyValueBase ()
  {
  } // ctor

  public IPropertyValueBase (String _definitionId, String _name, String _domainID, String _parentID, boolean _dirty)
  {
    definitionId = _definitionId;
    name = _name;
    domainID = _domainID;
    parentID = _parentID;
    dirty = _dirty;
  } // ctor

} // class IPropertyValueBase
