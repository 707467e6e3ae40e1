/*
 * Mutable value type with eight public fields, namely five strings, two string arrays and an int
 * input type id, marshalled field by field by IParameterDescriptionHelper in declaration order.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IParameterDescription implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int inputTypeId = (int)0;
  public String description = null;
  public String[] i18nDescriptions = null;
  public String defaultValue = null;
  public String userPrefKey = null;
  public String[] comboValues = null;
  public String mimeType = null;

  public IParameterDescription ()
  {
  } // ctor

  /**
   * Stores each argument as given, so the two arrays are shared with the caller rather than
   * copied.
   */
  public IParameterDescription (String _name, int _inputTypeId, String _description, String[] _i18nDescriptions, String _defaultValue, String _userPrefKey, String[] _comboValues, String _mimeType)
  {
    name = _name;
    inputTypeId = _inputTypeId;
    description = _description;
    i18nDescriptions = _i18nDescriptions;
    defaultValue = _defaultValue;
    userPrefKey = _userPrefKey;
    comboValues = _comboValues;
    mimeType = _mimeType;
  } // ctor

} // class IParameterDescription
