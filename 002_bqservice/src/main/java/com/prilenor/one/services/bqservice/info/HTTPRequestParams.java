/*
 * Holds the form fields, URL parameters and cookies of an HTTP request as three raw HashMaps, set
 * by the constructor or by setters.
 */
package com.prilenor.one.services.bqservice.info;

import java.io.Serializable;
import java.util.HashMap;

public class HTTPRequestParams implements Serializable
{
  private HashMap formParams;
  private HashMap urlParams;
  private HashMap cookies; 
    
  /**
   * All three maps start null rather than empty, so the getters may return null.
   */
  public HTTPRequestParams()
 {
   formParams = null;
   urlParams = null;
   cookies = null; 
 }
 
  /**
   * Keeps the given maps themselves, so later changes the caller makes are visible here.
   */
  public HTTPRequestParams( HashMap iFormParams, HashMap iURLParams, HashMap iCookies )
 {
  formParams = iFormParams;
  urlParams = iURLParams;
  cookies = iCookies; 
 }
 
  public HashMap getHTTPformData()
  {
    return (formParams);
  }
   
  public void setHTTPformData( HashMap iFormParams )
  {
    formParams = iFormParams ;
  }
  
  public void setHTTPURLData( HashMap iURLParams )
  {
    urlParams = iURLParams;
  } 
  
  public HashMap getHTTPURLData()
  {
    return (urlParams);
  }
  
  public void setHTTPCookieData( HashMap iCookies )
  {
    cookies = iCookies;
  }   
    
  public HashMap getHTTPCookieData()
  {
    return (cookies);
  } 
}
