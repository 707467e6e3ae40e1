/*
 * IPropertyCriteriaListHolder carries an IPropertyCriteria array for out and inout parameters.
 * _read, _write and _type all go through IPropertyCriteriaListHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPropertyCriteriaListHolder implements Streamable{
  public IPropertyCriteria[] value;

  public IPropertyCriteriaListHolder()
  {
  }
  public IPropertyCriteriaListHolder(IPropertyCriteria[] __arg)
  {
    this.value = __arg;
  }

  public void _read(InputStream input) {
    value = IPropertyCriteriaListHelper.read(input);
  }

  public void _write(OutputStream output) {
    IPropertyCriteriaListHelper.write(output, value);
  }

  public TypeCode _type() {
    return IPropertyCriteriaListHelper.type();
  }

}
