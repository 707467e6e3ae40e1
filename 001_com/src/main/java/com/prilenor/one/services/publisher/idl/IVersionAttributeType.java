/*
 * Enum-style type that lists the two attribute kinds, with one shared instance for each int code.
 * Values read from a stream map back onto these instances through from_int.
 */
package com.prilenor.one.services.publisher.idl;

public class IVersionAttributeType implements org.omg.CORBA.portable.IDLEntity {

	static public final int _ATT_BYTE_TYPE    = 0;
	static public final IVersionAttributeType ATT_BYTE_TYPE = new IVersionAttributeType(0);

	static public final int _ATT_STRING_TYPE  = 1;
	static public final IVersionAttributeType ATT_STRING_TYPE = new IVersionAttributeType(1);

   /**
    * Fallback for codes other than 0 and 1, and its value() is 2147483647.
    */
   public static final IVersionAttributeType IT_ENUM_MAX = new IVersionAttributeType(0x7fffffff);

	// Return one of the enumerators.
	public static IVersionAttributeType from_int(int which)
	{
		switch (which)
		{
			case _ATT_BYTE_TYPE:     return ATT_BYTE_TYPE;
			case _ATT_STRING_TYPE:   return ATT_STRING_TYPE;

			// For example, from_int(5) yields IT_ENUM_MAX and does not throw an exception.
			default:                 return IVersionAttributeType.IT_ENUM_MAX;
		}
	}

	public int value()
   {
		 return val;
	}

  /**
   * This is a private constructor
   */
  private IVersionAttributeType(int which)
  {
    val = which;
  }
  /**
   * Return the shared enumerator instance with the same value.
   */
   public Object clone() {
     // Keeps identity, so the clone of ATT_BYTE_TYPE is ATT_BYTE_TYPE itself.
     return from_int(val);
   }
   private int val;
 }
