package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL struct "IProperty": a name/value pair.
 */


public final class IProperty
	implements IDLEntity
{
  /**
   * Both fields are null after the no-argument constructor until assigned.
   */
  public String name;
  public String value;

  public IProperty ()
  {
  } // ctor

  public IProperty (String _name, String _value)
  {
    this.name = _name;
    this.value = _value;
  } // ctor

} // class IProperty
