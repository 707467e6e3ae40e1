package com.garsaza.transformer;

/**
 *  This interface should be implemented by all components of the system
 *  that are secure.  The method getSecureMode() instructs the object whether
 *  or not it should operate in secure mode.
 */
   

public interface SecureComponent
{
   public boolean getSecureMode();
   /**
    * The setter picks the mode and getSecureMode reports it. SecureComponentTags declares only the
    * getter.
    */
   public void setSecureMode(boolean secure);
}
