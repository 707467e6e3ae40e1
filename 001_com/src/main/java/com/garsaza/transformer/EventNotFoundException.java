package com.garsaza.transformer;

////////////////////////////////////////////////////////////////////////////////////////
//  EventNotFoundException 
////////////////////////////////////////////////////////////////////////////////////////


public class EventNotFoundException extends ObjectNotFoundException 
{

  /**
     * Constructs a new EventNotFoundException.
     *
     * @param resource_file the name of the resource file containing
     *        the localized error messages.
     * @param message_key is the message number which identifies
     *        the particular error message text in the message files.
     *        The supplied message key is of type String.
     * @param parms is an array of objects to be used as parameters
     *        in the error message.
     */
  public EventNotFoundException(String resource_file, String message_key,
                                Object[] parms)
  {
    // All three arguments go to the ObjectNotFoundException constructor unchanged.
    super(resource_file, message_key, parms);
  }


  /**
     * Constructs a new EventNotFoundException.
     * Note that if you use this constructor, you can only pass
     * in a message, not a message key.
     *
     * @param message is an error message. Here, the message is just
     *        a String, not a message key.
     */
  public EventNotFoundException(String message)
  {
    // The string is used as the message text itself, not as a key.
    super(message);
  }


  /**
     * Constructs a new EventNotFoundException without a message.
     */
  public EventNotFoundException() 
  {}
}
