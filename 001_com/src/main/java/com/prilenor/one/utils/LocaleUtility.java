package com.prilenor.one.utils;

import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;

import java.util.Locale;

/**
 * LocaleUtility which gets proven users locale etc
 */

public class LocaleUtility {

  /**
   * Retrieve SessionLocale  from user info Scope.  Check for nulls, etc.
   * @param propertyManager the propertyManager to get locale for
   * @return Locale ( set to null when property not defined is found)
   */
  public static Locale getLocaleFromProperty(PropertyManager propertyManager ) {
    // Stays null when the manager is null, the property is absent, or its value is empty.
    Locale sessionLocale = null;
    if ( propertyManager != null) {
      Property localeProp = propertyManager.getProperty("user.localeLanguage");
      if ( localeProp != null ) {
        // The property must be a ScalarProperty, or the cast throws.
        sessionLocale = convertLocale(((ScalarProperty)localeProp).getValue());
      }
    }
    return sessionLocale;
  }



  /**
   * Is the locale defined
   * @param aLocale the locale to test
   * @return true if not null and has valid language string
   */
  public static boolean isLocaleDefined(Locale aLocale) {
    if (aLocale == null ) {
      return false;
    }
    // A Locale with an empty language counts as undefined.
    return (aLocale.getLanguage().length() > 0);
  }

  /**
   * Is the locale defined
   * @param aLocaleString the locale string to test
   * @return true when locale is not null and has a valid language string
   */
  public static boolean isLocaleDefined(String aLocaleString) {
    return !SimpleUtility.isNullOrEmpty(aLocaleString);
  }

  /**
   * Process a string into a valid locale
   * @param aLocaleString a localeString like en_AU for English language spoken in Australia
   * @return the Locale
   */
  private static Locale convertLocale(String aLocaleString) {
    if (!isLocaleDefined(aLocaleString)) {
      return null;
    }
    Locale returnLocale = null;
    // "en" gives language only, and "en_AU" gives language and country. Everything after a second
    // '_' becomes the variant, so "en_US_A_B" has variant "A_B".
    int dividerIdx = aLocaleString.indexOf('_');
    if ( dividerIdx < 0) {
      returnLocale = new Locale(aLocaleString);
    } else {
      int successiveIdx = aLocaleString.indexOf('_',dividerIdx + 1);
      if ( successiveIdx < 0) {
        returnLocale = new Locale(aLocaleString.substring(0,dividerIdx),aLocaleString.substring(dividerIdx + 1));
      } else {
        returnLocale = new Locale(aLocaleString.substring(0,dividerIdx),aLocaleString.substring(dividerIdx + 1,successiveIdx),aLocaleString.substring(successiveIdx + 1));
      }
    }


    return returnLocale;
  }



  /**
   * Try to return the more identical locale
   * @param sessionLocale the requested locale
   * @param availableLocales the locales to choose from
   * @param defaultLocale the locale returned when nothing matches
   * @return the best matching locale or defaultLocale
   */

  public static Locale getProvenLocale(Locale sessionLocale, Locale[] availableLocales, Locale defaultLocale)
  {
    if (availableLocales == null)
      return defaultLocale;

    if (sessionLocale == null)
      return defaultLocale;

    // Three passes in falling precision: exact equality returns sessionLocale itself, then
    // language plus country, then language only. Within a pass the first array match wins. Array
    // entries must be non-null, or the later passes throw.
    for (int kk=0; kk < availableLocales.length; kk++) {
      if (sessionLocale.equals(availableLocales[kk])) {
        return sessionLocale;
      }
    }
    for (int kk=0; kk < availableLocales.length; kk++) {
      Locale tempLocale = availableLocales[kk];
      if ((tempLocale.getLanguage().equals(sessionLocale.getLanguage())) && (tempLocale.getCountry().equals(sessionLocale.getCountry()))) {
        return tempLocale;
      }
    }
    for (int kk=0; kk < availableLocales.length; kk++) {
      Locale tempLocale = availableLocales[kk];
      if (tempLocale.getLanguage().equals(sessionLocale.getLanguage())) {
        return tempLocale;
      }
    }

    return defaultLocale;
  }



}
