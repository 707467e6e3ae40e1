package com.prilenor.one.common.idl;

/**
 * Used for all exceptions passed within the Broker.
 */
public final class IBaseException 
  extends org.omg.CORBA.UserException{
  public String msg;
  public String [] params;
  public short type;
  public String bundle;

  /**
   * Leaves every field null or zero; IBaseExceptionHelper.read fills them from the stream.
   */
  public IBaseException () {
    super(IBaseExceptionHelper.id());
  } // ctor

  public IBaseException(String _msg, String [] _params, short _type, String _bundle) {
    super(IBaseExceptionHelper.id());
    msg = _msg;
    params = _params;
    type = _type;
    bundle = _bundle;
  } // ctor


  /**
   * Constructor for the exception with custom detail message.
   * <p>
   * @param detailMessage a <code>String</code> representing a custom detail message.
   */
  public IBaseException(String detailMessage, String _msg, String [] _params, short _type, String _bundle){
    // The repository id is put in front of the detail message, so the message reads as the id, a
    // space, then detailMessage.
    super(IBaseExceptionHelper.id() + " " + detailMessage);
    msg = _msg;
    params = _params;
    type = _type;
    bundle = _bundle;
  } // ctor


} // class IBaseException
