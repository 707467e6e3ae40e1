package com.brinera.wsearch.common.idl;

/**
 * It holds a wrapped exception in serialized form.
 */
public final class ISearchCorbaException extends org.omg.CORBA.UserException
{
  /**
   * It holds a wrapped exception in serialized form.
   */
  public byte[] rootException;

  /**
   * Default Constructor
   */
  public ISearchCorbaException()
  {
    // The repository id is passed as the message, and rootException stays null until it is
    // assigned.
    super(ISearchCorbaExceptionHelper.id());
  }

  /**
   * Constructor.
   * 
   * @param rootException the root exception to hold
   */
  public ISearchCorbaException(final byte[] rootException)
  {
    super(ISearchCorbaExceptionHelper.id());
    this.rootException = rootException;
  }

  /**
   * Constructor.
   * 
   * @param message the message for the exception
   * @param rootException the root exception to hold
   */
  public ISearchCorbaException(final String message, final byte[] rootException)
  {
    // The message becomes the id, a space, then the text; for example, the text "failed" gives the
    // id followed by " failed".
    super(ISearchCorbaExceptionHelper.id() + " " + message);
    this.rootException = rootException;
  }
}
