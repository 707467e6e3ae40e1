/*
 * IProductNameListHolder carries an IProductNameList for out and inout parameters. _read and
 * _write move its value field through IProductNameListHelper, and _type reports that helper's
 * TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IProductNameListHolder implements Streamable{
  public String[] value;

  /**
   * value stays null until _read fills it or a caller assigns it.
   */
  public IProductNameListHolder()
  {
  }
  public IProductNameListHolder(String[] __arg)
  {
    this.value = __arg;
  }

  public void _read(InputStream input) {
    value = IProductNameListHelper.read(input);
  }

  public void _write(OutputStream output) {
    IProductNameListHelper.write(output, value);
  }

  public TypeCode _type() {
    return IProductNameListHelper.type();
  }

}
