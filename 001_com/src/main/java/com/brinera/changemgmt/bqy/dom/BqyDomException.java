/*
 * Checked exception extending Exception directly; its constructors forward an optional message and
 * cause to Exception unchanged.
 */
package com.brinera.changemgmt.bqy.dom;

public class BqyDomException extends Exception
{
  public BqyDomException()
  {
  }

  public BqyDomException(String s)
  {
    super(s);
  }

  public BqyDomException(String s, Throwable throwable)
  {
    super(s, throwable);
  }

  public BqyDomException(Throwable throwable)
  {
    super(throwable);
  }
}
