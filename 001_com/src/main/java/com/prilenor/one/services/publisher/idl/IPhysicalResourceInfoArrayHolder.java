/*
 * Wraps an IPhysicalResourceInfo array in a mutable field for out and inout parameters, and leaves
 * reading, writing and the TypeCode to IPhysicalResourceInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPhysicalResourceInfoArrayHolder implements Streamable {
  public IPhysicalResourceInfo[] value;

  public IPhysicalResourceInfoArrayHolder() {
  }

  public IPhysicalResourceInfoArrayHolder(IPhysicalResourceInfo[] initialValue) {
    value = initialValue;
  }

  /**
   * Replaces value with a new array whose length comes from the sequence prefix in the stream.
   */
  public void _read(InputStream istream) {
    value = IPhysicalResourceInfoArrayHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IPhysicalResourceInfoArrayHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IPhysicalResourceInfoArrayHelper.type();
  }

}
