/*
 * Holds per-request document options: a portal user name, a 508 user flag, the document version, a
 * timeout and a locale. They are set through one of several constructors and can then be adjusted
 * by setters.
 */
package com.prilenor.one.services.bqservice.info;

import java.io.Serializable;
import java.util.Locale;

public class DocInputInfo implements Serializable
{
  /**
   * Starts empty rather than null. Every write copies through new String, so a null name throws
   * NullPointerException instead of being stored.
   */
  private String  mPortalUserName = new String("");
  private boolean m508User = false;
  private int     mDocVersion = 0;
  private int     mDocTimeOut = 0;
  /**
   * Null unless set by the five-argument constructor or by setLocale, so callers must handle a
   * null locale.
   */
  private Locale  mLocale = null;

  public DocInputInfo()
  {}

  /**
   * Leaves the user name empty and the 508 flag false, as set by the field initializers.
   */
  public DocInputInfo( int docVersion, int docTimeOut )
  {
    mDocVersion = docVersion;
    mDocTimeOut  = docTimeOut;
    mLocale = null;
  }

  public DocInputInfo( String portalUserName, int docVersion, int docTimeOut )
  {
    mPortalUserName = new String( portalUserName );
    mDocVersion = docVersion;
    mDocTimeOut  = docTimeOut;
    mLocale = null;
  }

  public DocInputInfo( String portalUserName, boolean i508User, int docVersion, int docTimeOut )
  {
    mPortalUserName = new String( portalUserName );
    m508User        = i508User;
    mDocVersion     = docVersion;
    mDocTimeOut     = docTimeOut;
    mLocale         = null;
  }

  /**
   * The only constructor that takes a locale; the others set it to null.
   */
  public DocInputInfo( String portalUserName, boolean i508User, int docVersion, int docTimeOut, Locale iLocale )
  {
    mPortalUserName = new String( portalUserName );
    m508User        = i508User;
    mDocVersion     = docVersion;
    mDocTimeOut     = docTimeOut;
    mLocale         = iLocale;
  }
  
  public String getPortalUserName()
  {
    return mPortalUserName;
  }

  public void setPortalUserName( String portalUserName )
  {
    mPortalUserName = new String( portalUserName );
  }

  public boolean get508UserStatus()
  {
    return m508User;
  }

  public void set508UserStatus( boolean i508User )
  {
    m508User = i508User;
  }

  public int getDocVersion()
  {
    return mDocVersion;
  }

  public void setDocVersion( int docVersion )
  {
    mDocVersion = docVersion;
  }
  
  public int getDocTimeOut()
  {
    return mDocTimeOut;
  }
    
  public void setDocTimeOut( int docTimeOut )
  {
    mDocTimeOut = docTimeOut;
  }    
  
  public Locale getLocale()
  {
    return mLocale ;
  }
  
  public void setLocale( Locale iLocale )
  {
    mLocale = iLocale;
  }
}
