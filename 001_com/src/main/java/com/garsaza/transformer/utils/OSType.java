/*
 * Detects the host operating system once, when the class loads, from the lowercased os.name system
 * property, and exposes the result through static flags. If a SecurityException blocks reading the
 * property, the defaults stand and report Windows.
 */
package com.garsaza.transformer.utils;

public class OSType
{
  /**
   * Defaults used when os.name can't be read: only the Windows flag is true.
   */
  private static boolean m_windows_platform  = true;
  private static boolean m_os390_platform    = false;
  private static boolean m_solaris_platform  = false;
  private static boolean m_hp_unix_platform  = false;
  private static boolean m_aix_platform      = false;
  private static boolean m_redhat_linux_platform      = false;
  
  static 
  {
    String temp = null;

    try 
    {
      temp = System.getProperty("os.name").toLowerCase();
    }
    catch (SecurityException securityException) 
    {
      // property not readable - fall through to the defaults
    }  

    if (temp != null) 
    {
      // Flags come from prefix checks on the lowercased name; for example, "Windows 10" becomes
      // "windows 10" and sets only the Windows flag.
      m_windows_platform = temp.startsWith("windows");
      m_os390_platform   = temp.equalsIgnoreCase("OS/390");

      if ( temp.startsWith("solaris") || temp.startsWith("sunos") )
        m_solaris_platform = true;
        
      m_hp_unix_platform = temp.startsWith("hp");
      m_aix_platform     = temp.startsWith("aix");
      // Any name starting with "linux" sets this flag; the distribution itself is never examined.
      m_redhat_linux_platform = temp.startsWith("linux");
    } 
    else 
    {
	    System.out.println("Warning: JVM has not set the \"os.name\" system property. Specify \'-Dos.name=\' property on command line. Defaulting to 'Windows NT'."); 
    }
  }

  /**
   * isNT is an alias, true for every Windows name and not only NT.
   */
  public static boolean isNT() // same as isWindows()
  {
    return isWindows();
  }

  public static boolean isWindows()
  {
    return OSType.m_windows_platform;
  }

  public static boolean isOS390()
  {
    return OSType.m_os390_platform;
  }

  public static boolean isSolaris()
  {
    return OSType.m_solaris_platform;
  }
  
  public static boolean isHPUnix()
  {
	return OSType.m_hp_unix_platform;
  }

  public static boolean isAIX()
  {
	return OSType.m_aix_platform;
  }

  public static boolean isRedhatLinux()
  {
	return OSType.m_redhat_linux_platform;
  }


  public static void main(String[] args) 
  {
    System.out.println("os.name = " + System.getProperty("os.name"));
    
    System.out.println("isWindows() = " + OSType.isWindows());
    System.out.println("isOS390() = "   + OSType.isOS390());
    System.out.println("isSolaris() = " + OSType.isSolaris());
    System.out.println("isHPUnix() = "  + OSType.isHPUnix());
    System.out.println("isAIX() = "     + OSType.isAIX());
    System.out.println("isRedhatLinux() = " + OSType.isRedhatLinux());    
  }
}
