package com.prilenor.one.component.property.idl;

/**
  * The structure <code>IPropertyDefinitionBase</code> captures the basic and common
  * properties of specific PropertyDefinitions, such as the definition's UUID and name.
  */
public final class IPropertyDefinitionBase
    implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * defID is marshalled as a UUID string and attributes as a string list; the no-arg constructor
   * leaves every field null or false.
   */
  public java.lang.String defID;
  public java.lang.String defName;
  public boolean useNameOfPropertyVal;
  public java.lang.String description;
  public boolean varyByDomain;
  public boolean isNullAllowed;
  public java.lang.String attributes[];
  public java.lang.String resourceBundleName;

  public IPropertyDefinitionBase ()
  {
  } // ctor

  public IPropertyDefinitionBase (java.lang.String _defID, java.lang.String _defName, boolean _useNameOfPropertyVal, java.lang.String _description, boolean _varyByDomain, boolean _isNullAllowed, java.lang.String[] _attributes, java.lang.String _resourceBundleName)
  {
    defID = _defID;
    defName = _defName;
    useNameOfPropertyVal = _useNameOfPropertyVal;
    description = _description;
    varyByDomain = _varyByDomain;
    isNullAllowed = _isNullAllowed;
    // The array reference is stored, not copied, so later changes by the caller show through.
    attributes = _attributes;
    resourceBundleName = _resourceBundleName;
  } // ctor

} // class IPropertyDefinitionBase
