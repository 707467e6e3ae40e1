/*
 * IPropertyLocatorHolder carries an IPropertyLocator reference for out and inout parameters. Its
 * value field is read and written through IPropertyLocatorHelper, which narrows the reference on
 * read.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPropertyLocatorHolder implements Streamable{
  public IPropertyLocator value;

  public IPropertyLocatorHolder()
  {
  }
  public IPropertyLocatorHolder(IPropertyLocator __arg)
  {
    value = __arg;
  }

  public void _read(InputStream input) {
    value = IPropertyLocatorHelper.read(input);
  }

  public void _write(OutputStream output) {
    IPropertyLocatorHelper.write(output, value);
  }

  public TypeCode _type() {
    return IPropertyLocatorHelper.type();
  }

}
