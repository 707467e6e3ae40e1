package com.prilenor.one.component.property.idl;

/** An <code>IArrayPropertyDefinition</code> object describes
  * an Array Property: its base definition and the id of its child definition.
  */
public final class IArrayPropertyDefinition
    implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Both fields start null from the no-arg constructor; defn must be set before marshalling, since
   * the helper writes its fields directly.
   */
  public IPropertyDefinitionBase defn;
  public java.lang.String childDefn;

  public IArrayPropertyDefinition ()
  {
  } // ctor

  public IArrayPropertyDefinition (IPropertyDefinitionBase _defn, java.lang.String _childDefn)
  {
    defn = _defn;
    childDefn = _childDefn;
  } // ctor

} // class IArrayPropertyDefinition
