package com.prilenor.one.component.event.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * One changed field. fieldId, changeType and subcontext all start null, and subcontext holds
 * 64-bit Java long values.
 */
public final class IEventField implements IDLEntity
{

  /*
  【描述】
   域ID，标识变更的字段。
  */
  public String fieldId = null;

  /*
  【描述】
    变更类型。
  */
  public IEventFieldChangeType changeType = null;

  /*
  【描述】
    表示事件域对应的上下文。
  */
  public long[] subcontext = null;

  /*
  【描述】
    构造函数（IEventField()），可以实例化消息域对象的实例。
  */
  public IEventField ()
  {
  } // ctor

  /*
  【描述】
    构造函数（IEventField（String , IEventFieldChangeType , long[ ]）），可以导入参数初始化消息域实例。在创建消息域对象的实例时，使用参数初始化该实例。
  【参数】
    fieldId
      【类型】
        String
      【描述】
        事件域ID，标识变更的字段。
    changeType
      【类型】
        IEventFieldChangeType
      【描述】
        变更类型。
    subcontext
      【类型】
        long[ ]
      【描述】
        表示事件域对应的上下文。
  */
  public IEventField (String _fieldId, IEventFieldChangeType _changeType, long[] _subcontext)
  {
    // The arguments are stored as given without copying, so the caller and the field share the
    // same subcontext array.
    fieldId = _fieldId;
    changeType = _changeType;
    subcontext = _subcontext;
  } // ctor

} // class IEventField
