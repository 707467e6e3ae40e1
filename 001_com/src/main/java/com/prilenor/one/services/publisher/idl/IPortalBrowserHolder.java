/*
 * Holds an IPortalBrowser reference in a mutable field for out and inout parameters, with
 * streaming and the TypeCode left to IPortalBrowserHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPortalBrowserHolder implements Streamable {
  public IPortalBrowser value;

  public IPortalBrowserHolder() {
  }

  public IPortalBrowserHolder(IPortalBrowser initialValue) {
    value = initialValue;
  }

  /**
   * The helper narrows the decoded reference, so value ends up null or an IPortalBrowser.
   */
  public void _read(InputStream istream) {
    value = IPortalBrowserHelper.read(istream);
  }

  public void _write(OutputStream ostream) {
    IPortalBrowserHelper.write(ostream, value);
  }

  public TypeCode _type() {
    return IPortalBrowserHelper.type();
  }

}
