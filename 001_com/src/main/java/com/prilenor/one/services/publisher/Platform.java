package com.prilenor.one.services.publisher;

/**
 * Platform objects represent a combination of an operating system and machine
 * architecture.
 * 
 */

public interface Platform 
{	
  /** 
   * @return This portal host's architecture, as a String. e.g. "x86", "powerpc", "sun4m"
   **/
  public String getArchitecture();
      
  /** 
   * @return This portal platform's operating system name, as a String.
   **/
  public String getOperatingSystem();
}
