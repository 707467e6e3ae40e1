/*
 * IPropertyCriteriaHolder carries one IPropertyCriteria for out and inout parameters. Its value
 * field is streamed through IPropertyCriteriaHelper, and _type reports that helper's struct
 * TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPropertyCriteriaHolder implements Streamable{
  public IPropertyCriteria value;

  public IPropertyCriteriaHolder()
  {
  }
  public IPropertyCriteriaHolder(IPropertyCriteria __arg)
  {
    value = __arg;
  }

  public void _read(InputStream input) {
    value = IPropertyCriteriaHelper.read(input);
  }

  public void _write(OutputStream output) {
    IPropertyCriteriaHelper.write(output, value);
  }

  public TypeCode _type() {
    return IPropertyCriteriaHelper.type();
  }

}
