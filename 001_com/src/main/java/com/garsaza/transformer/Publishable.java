/*
 * Lets a type expose a publisher rating. The setter may reject a value with BadParameterException.
 */
package com.garsaza.transformer;

public interface
Publishable
{  
  public int getPublisherRating();
  public void setPublisherRating(int p) throws BadParameterException;
}
