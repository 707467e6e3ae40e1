package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;

/**
 * The is the OCEDocument interface that defines methods for a Brio OCE Document.
 */
public interface OCEDocument extends Document {

  String getDefaultDBUserName()
  throws UnauthorizedException, BaseException;

  void setDefaultDBUserName( String userName)
  throws UnauthorizedException, BaseException;

  /**
   * The default DB credential accessors declare UnauthorizedException. The MetaOCE user name and
   * password accessors below declare only BaseException.
   */
  String getDefaultDBPassword()
  throws UnauthorizedException, BaseException;

  void setDefaultDBPassword(String password)
  throws UnauthorizedException, BaseException;

  boolean isPromptUser()
  throws BaseException;

  /**
   * This sets the flag read back by isPromptUser.
   */
  void setPromptUser(boolean promptForConnInfo)
  throws BaseException;

  /**
   * There is no matching setter in this interface, so the value is read-only here.
   */
  boolean isMetaOCERequired()
  throws BaseException;

  /**
   * The meta document is referenced by a VersionedIdentifier rather than a plain Uuid.
   */
  VersionedIdentifier getMetaOCEDocument()
  throws BaseException;

  void setMetaOCEDocument( VersionedIdentifier v )
  throws BaseException;

  String getMetaOCEUserName()
  throws BaseException;

  void setMetaOCEUserName(String userName)
  throws BaseException;

  String getMetaOCEPassword()
  throws BaseException;

  void setMetaOCEPassword(String password)
  throws BaseException;

  boolean getMetaOCEUseThis()
  throws BaseException;

  void setMetaOCEUseThis(boolean useThis)
  throws BaseException;
  
  /**
  * Indicates whether Single Sign On mechanism is allowed for this OCEDoc
  */
  public boolean isSSOAllowed()
  	throws BaseException;
  
  /**
   * Sets the SSO allowed flag for this OCEDoc
   * @param allowOrNot - If set to true, the SSO mechanism with SSO supported external
   *						Security Provider will be allowed for this OCEDoc.
   * @throws BaseException
   */
  public void setSSOAllowed(boolean allowOrNot)
  	throws BaseException;
  
  /**
   * Indicates whether SSO is supported for the External Security provider
   * of the Portal user.
   * @return - True if SSO is allowed and the specified external Security Provider
   * 			supports SSO.
   * @throws BaseException
   */
  public boolean isSSOSupported()
  	throws BaseException;
}
