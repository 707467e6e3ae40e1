/*
 * Struct carrying an array of CORBA Any values, so extra event data of any IDL type can travel
 * with it.
 */
package com.prilenor.one.component.event.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.IDLEntity;

public final class IEventExtraBody implements IDLEntity
{
  public Any[] anyValues = null;

  public IEventExtraBody ()
  {
  } // ctor

  public IEventExtraBody (Any[] _anyValues)
  {
    anyValues = _anyValues;
  } // ctor

} // class IEventExtraBody
