/*
 * Plain data holder for an event made of a header, a body and an extra body, which
 * ICommonEventHelper marshals field by field.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ICommonEvent implements IDLEntity
{
  public IEventHeader header = null;
  public IEventBody body = null;
  public IEventExtraBody extraBody = null;

  public ICommonEvent ()
  {
  } // ctor

  public ICommonEvent (IEventHeader _header, IEventBody _body, IEventExtraBody _extraBody)
  {
    header = _header;
    body = _body;
    extraBody = _extraBody;
  } // ctor

} // class ICommonEvent
