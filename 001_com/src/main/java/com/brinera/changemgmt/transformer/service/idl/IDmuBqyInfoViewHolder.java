/*
 * Streamable holder for one IDmuBqyInfoView, usable as a CORBA out or inout argument; value is
 * null until set or read, and all marshalling goes through IDmuBqyInfoViewHelper.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IDmuBqyInfoViewHolder implements org.omg.CORBA.portable.Streamable
{
  public IDmuBqyInfoView value = null;

  public IDmuBqyInfoViewHolder()
  {
  }

  public IDmuBqyInfoViewHolder(IDmuBqyInfoView initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = IDmuBqyInfoViewHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    IDmuBqyInfoViewHelper.write(o,value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return IDmuBqyInfoViewHelper.type();
  }

}
