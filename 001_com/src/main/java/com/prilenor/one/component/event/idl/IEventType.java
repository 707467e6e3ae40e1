/*
 * An IDL struct pairing an event-type id with its list of filters. Its fields are public and not
 * validated, and the no-argument constructor leaves both null.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IEventType
  implements IDLEntity
{
  public String id;
  public IEventFilter[] filters;

  public IEventType()
  {
  }

  public IEventType(String id, IEventFilter[] filters)
  {
    this.id = id;
    this.filters = filters;
  }
}
