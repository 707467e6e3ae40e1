/*
 * A Rating with three publisher levels: NOT_RATED 0, NORMAL 1 and HIGH 2. isValid accepts only
 * these values.
 */
package com.garsaza.transformer;

public class
PublisherRating extends Rating
{
  public static final int NOT_RATED = 0;
  public static final int NORMAL  = 1;
  public static final int HIGH    = 2;

  PublisherRating() { }

  public
  PublisherRating(String name, int value, MiniContainer icon, String description)
    throws BadParameterException
  {
    super(name, value, icon, description);
  }

  public static boolean 
  isValid(
    int value)
  {
    // Any other int, such as 3 or -1, returns false.
    if ((value == NOT_RATED) 
      || (value == HIGH) 
      || (value == NORMAL)) 
    {
      return(true);
    }

    return(false);
  }
}
