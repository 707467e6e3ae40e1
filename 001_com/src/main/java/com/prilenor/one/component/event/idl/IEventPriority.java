/*
 * Enum-style class for the three event priorities. The private constructor allows only the four
 * constants declared here, so instances can be compared by identity. from_int maps wire values
 * back to these constants.
 */
package com.prilenor.one.component.event.idl;

public class IEventPriority implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _EP_HIGH = 0;
  public static final IEventPriority EP_HIGH = new IEventPriority(_EP_HIGH);
  public static final int _EP_MEDIUM = 1;
  public static final IEventPriority EP_MEDIUM = new IEventPriority(_EP_MEDIUM);
  public static final int _EP_LOW = 2;
  public static final IEventPriority EP_LOW = new IEventPriority(_EP_LOW);
  // Returned by from_int for any unknown value
  public static final IEventPriority IT_ENUM_MAX = new IEventPriority(Integer.MAX_VALUE);

  public int value ()
  {
    return __value;
  }

  public static IEventPriority from_int (int value)
  {
    switch (value)
    {
      case _EP_HIGH:
        return EP_HIGH;
      case _EP_MEDIUM:
        return EP_MEDIUM;
      case _EP_LOW:
        return EP_LOW;
      default:
        // For example, from_int(1) gives EP_MEDIUM and from_int(5) gives IT_ENUM_MAX.
        return IT_ENUM_MAX;
    }
  }

  private IEventPriority (int value)
  {
    __value = value;
  }

  public Object clone ()
  {
    // Returns the shared constant rather than a new object, which keeps identity comparison valid.
    return from_int (__value);
  }
} // class IEventPriority
