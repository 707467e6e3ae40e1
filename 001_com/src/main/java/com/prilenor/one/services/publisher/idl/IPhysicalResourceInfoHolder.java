/*
 * Carries one IPhysicalResourceInfo in a mutable field for out and inout parameters, with reading,
 * writing and the TypeCode handled by IPhysicalResourceInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPhysicalResourceInfoHolder implements Streamable {
  public IPhysicalResourceInfo value;

  public IPhysicalResourceInfoHolder() {
  }

  public IPhysicalResourceInfoHolder(IPhysicalResourceInfo initialValue) {
    value = initialValue;
  }

  /**
   * Overwrites value with a newly decoded struct.
   */
  public void _read(InputStream istream) {
    value = IPhysicalResourceInfoHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IPhysicalResourceInfoHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IPhysicalResourceInfoHelper.type();
  }

}
