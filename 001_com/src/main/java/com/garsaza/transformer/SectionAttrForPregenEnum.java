package com.garsaza.transformer;

import java.io.Serializable;

/**
 * This class contains an enumerated type for a section's attr_for_pregen 
 *  dictionary attribute.
 *
 */

public class SectionAttrForPregenEnum implements Serializable
{
 private int m_value;

 SectionAttrForPregenEnum(int  value)
 {
  m_value = value;
 }

 /**
  * Each call returns a new instance, so compare results with value(), not ==.
  */
 public static SectionAttrForPregenEnum from_int(int match) throws BadParameterException
 {
   if (isValid(match))
   {
    return new SectionAttrForPregenEnum(match);
   }
   else
   {
    throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PARAMETER);
   }
 }

 public int value()
 {
   return m_value;
 }

 /**
  * Accepts exactly 0, 1 and 2, the values of the three constants. A new constant must also be
  * added here.
  */
 public static boolean isValid(int match)
 {
  if (ALL_SECTIONS.equals(match) ||
	  NO_SECTIONS.equals(match) ||
	  SELECTED_SECTIONS.equals(match))
   return true;
  else
   return false;
 }

 // Private method
 // returns true if match and m_value are identical
 private boolean equals(int match)
 {
  // This overloads equals with an int and does not override Object.equals.
  if (m_value == match)
   return true;
  else
   return false;
 }

 // enumerated objects for this class:
 public static final SectionAttrForPregenEnum  ALL_SECTIONS  = new SectionAttrForPregenEnum(0);
 public static final SectionAttrForPregenEnum  NO_SECTIONS   = new SectionAttrForPregenEnum(1);
 public static final SectionAttrForPregenEnum  SELECTED_SECTIONS   = new SectionAttrForPregenEnum(2);
}
