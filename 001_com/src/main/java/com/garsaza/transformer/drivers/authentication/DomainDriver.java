package com.garsaza.transformer.drivers.authentication;

/**
 * DomainDriverHelper checks whether the registered AuthDriver also implements this. Each character
 * of getSeparators() acts as a separator on its own.
 */
public interface DomainDriver {

  /**
   * Get the domain setting. Depending on what the DomainDriver needs, this may be 
   * the default domain name or other data that the DomainDriver can use to turn
   * domain qualified names to non-domain qualified and vice versa.
   * 
   * @return String Domain setting
   */
  public String getDomain();

  /**
   * Get the separator settings. The DomainDriver can specify a set of separator
   * characters that are used to separate the domain from the non-domain part of 
   * the name. The should be returned as a string of characters.
   * 
   * @return String Separator characters
   */
  public String getSeparators();
}
