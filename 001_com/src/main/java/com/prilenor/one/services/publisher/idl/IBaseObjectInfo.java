/*
 * Holds descriptive data about an object as public fields: short info, dates, path and parent
 * category, owner and access id, a property list, serialized text chunks, and several flags. It
 * has no behaviour beyond its two constructors.
 */
package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IProperty;

public final class IBaseObjectInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IBaseObjectMiniInfo miniInfo = null;
  /**
   * The no-argument constructor leaves serializedData and properties null and every flag false.
   */
  public String[] serializedData = null;
  public IDateInfo dateInfo = null;
  public String path = null;
  public String parentCategory = null;
  public boolean autoDelete = false;
  public boolean exceptions = false;
  public IProperty[] properties = null;
  public String objectType = null;
  public boolean inline = false;
  public String owner = null;
  public String accessId = null;
  public boolean dashboard = false;
  public boolean pushed = false;
  public boolean internal = false;

  public IBaseObjectInfo ()
  {
  } // ctor

  /**
   * Takes fourteen values. internal is not among them, so it is set only by direct assignment.
   */
  public IBaseObjectInfo (IBaseObjectMiniInfo _miniInfo, String[] _serializedData, IDateInfo _dateInfo, String _path, String _parentCategory, boolean _autoDelete, boolean _exceptions, IProperty[] _properties, String _objectType, boolean _inline, String _owner, String _accessId, boolean _dashboard, boolean _pushed)
  {
    miniInfo = _miniInfo;
    serializedData = _serializedData;
    dateInfo = _dateInfo;
    path = _path;
    parentCategory = _parentCategory;
    autoDelete = _autoDelete;
    exceptions = _exceptions;
    properties = _properties;
    objectType = _objectType;
    inline = _inline;
    owner = _owner;
    accessId = _accessId;
    dashboard = _dashboard;
    pushed = _pushed;
  } // ctor

} // class IBaseObjectInfo
