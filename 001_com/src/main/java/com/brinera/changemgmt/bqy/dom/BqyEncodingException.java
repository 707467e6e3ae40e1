/*
 * A DomException subtype, so DomException handlers also catch it; each constructor passes its
 * message and cause to the superclass.
 */
package com.brinera.changemgmt.bqy.dom;

public class BqyEncodingException extends DomException
{
  public BqyEncodingException()
  {
    super();
  }

  public BqyEncodingException(String s)
  {
    super(s);
  }

  public BqyEncodingException(Throwable throwable)
  {
    super(throwable);
  }

  public BqyEncodingException(String s, Throwable throwable)
  {
    super(s, throwable);
  }
}
