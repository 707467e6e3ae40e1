/*
 * Wraps an exception so it can be transferred: marshal writes the superclass data and then the
 * exception, and unmarshal reads them back in that order.
 */
package com.garsaza.transformer;

import java.io.File;

class TransException extends Transferable
{
  private static final String classname = TransException.class.getName();

  private Exception exception;

  TransException()
  {
    // The no-argument form leaves the exception null until unmarshal fills it.
    exception = null;
  }

  TransException(Exception e)
  {
    exception = e;
  }

  Exception getException()
  {
    return exception;
  }

  public void marshal(TRCP trcp)
    throws Exception
  {
    super.marshal(trcp);
    trcp.sendException(exception);
  }

  public void unmarshal(TRCP trcp, File tmpdir)
    throws Exception
  {
    super.unmarshal(trcp, tmpdir);
    exception = trcp.receiveException();
  }
}
