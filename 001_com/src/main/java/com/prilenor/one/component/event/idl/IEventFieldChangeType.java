/*
 * Models a four-value enumeration as a class with one shared instance per value, so callers
 * compare instances by identity and read the numeric code through value(). from_int maps an
 * integer code back to its shared instance and falls back to the IT_ENUM_MAX instance for any code
 * it does not know. clone goes through from_int, so a copy is the same shared object rather than a
 * new one.
 */
package com.prilenor.one.component.event.idl;

/**
* Event Service interface (IDL version)
*
*         <p>
*         <b>Name: IEventFieldChangeType</b>
*         </p>
*         <p>
*         <b>Description: The event type for field change events</b>
*         </p>
*/

public class IEventFieldChangeType implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Numeric code of this constant, set by the private constructor and not changed anywhere in this
   * class.
   */
  private        int          __value;

  public static final int _EF_ADDED = 0;
  public static final com.prilenor.one.component.event.idl.IEventFieldChangeType EF_ADDED = new com.prilenor.one.component.event.idl.IEventFieldChangeType(_EF_ADDED);
  public static final int _EF_DELETED = 1;
  public static final com.prilenor.one.component.event.idl.IEventFieldChangeType EF_DELETED = new com.prilenor.one.component.event.idl.IEventFieldChangeType(_EF_DELETED);
  public static final int _EF_MODIFIED = 2;
  public static final com.prilenor.one.component.event.idl.IEventFieldChangeType EF_MODIFIED = new com.prilenor.one.component.event.idl.IEventFieldChangeType(_EF_MODIFIED);
  public static final int _EF_ANY = 3;
  public static final com.prilenor.one.component.event.idl.IEventFieldChangeType EF_ANY = new com.prilenor.one.component.event.idl.IEventFieldChangeType(_EF_ANY);

  // Returned for any value outside the known range
  public static final com.prilenor.one.component.event.idl.IEventFieldChangeType IT_ENUM_MAX = new com.prilenor.one.component.event.idl.IEventFieldChangeType(Integer.MAX_VALUE);
 
  public int value ()
  {
    return __value;
  }
  
  /**
   * Example: from_int(2) returns EF_MODIFIED, while from_int(7) or from_int(-1) returns
   * IT_ENUM_MAX, whose value() is Integer.MAX_VALUE.
   */
  public static com.prilenor.one.component.event.idl.IEventFieldChangeType from_int (int value)
  {
    switch (value) {
    case _EF_ADDED:
                 return EF_ADDED;
	case _EF_DELETED:
	             return EF_DELETED;
	case _EF_MODIFIED:
	             return EF_MODIFIED;
	case _EF_ANY:
	             return EF_ANY;
      default:
                 return(IT_ENUM_MAX);			   
    }
  }
  
  /**
   * Private, so the five static fields are the only instances this class creates.
   */
  private IEventFieldChangeType (int value)
  {
    __value = value;
  }

  public Object clone ()
  {
    return from_int(__value);
  }
}
