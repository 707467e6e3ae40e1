/*
 * Int-backed enumeration with three shared constants, NULL_UNITS 0, ROWS 1 and PIXELS 2, each
 * paired with an int code for switch statements. from_int maps a code back to its shared instance,
 * and value() returns the code.
 */
package com.prilenor.one.services.publisher.idl;

public class IDimensionUnits implements org.omg.CORBA.portable.IDLEntity
{

   public static final int _NULL_UNITS = 0;
   public static final IDimensionUnits NULL_UNITS = new IDimensionUnits(_NULL_UNITS);
   public static final int _ROWS = 1;
   public static final IDimensionUnits ROWS = new IDimensionUnits(_ROWS);
   public static final int _PIXELS = 2;
   public static final IDimensionUnits PIXELS = new IDimensionUnits(_PIXELS);


   public int value ()
   {
      return ___value;
   }


   /**
    * A code outside 0 to 2, such as 7, returns IT_ENUM_MAX instead of throwing.
    */
   public static IDimensionUnits from_int (int value)
   {
      switch (value)
      {
         case _NULL_UNITS:
            return NULL_UNITS;
         case _ROWS:
            return ROWS;
         case _PIXELS:
            return PIXELS;
         default:
            return IT_ENUM_MAX;
      }
   }
   /**
    * Its value 0x7fffffff lies outside every listed code.
    */
   public static final IDimensionUnits IT_ENUM_MAX = new IDimensionUnits(0x7fffffff);

   private int ___value;
   private IDimensionUnits (int value)
   {
      ___value = value;
   }


   /**
    * Returns the shared constant rather than a copy, so == comparisons still hold.
    */
   public Object clone ()
   {
      return (Object)from_int(___value);
   }
}
