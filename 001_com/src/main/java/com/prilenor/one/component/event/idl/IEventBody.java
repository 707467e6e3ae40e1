package com.prilenor.one.component.event.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Event body holding the changed fields, which are written and read through IEventFieldListHelper.
 */
public final class IEventBody implements IDLEntity
{
  public IEventField[] eventFields = null;

  /*
  【描述】
    构造函数(IEventBody())，可以实例化消息正文对象的实例。
  */
  public IEventBody ()
  {
  } // ctor

  /*
  【描述】
    构造函数（IEventBody（IEventField[ ]）），可以导入一个参数初始化消息正文实例。在创建一个消息正文对象的实例时，使用参数初始化该实例。
  【参数】
    eventFields
      【类型】
        IEventField[ ]
      【描述】
        消息域数组，用来表示变更消息的内容。
  */
  public IEventBody (IEventField[] _eventFields)
  {
    // The array is kept as given, so later changes by the caller show up in the body.
    eventFields = _eventFields;
  } // ctor

} // class IEventBody
