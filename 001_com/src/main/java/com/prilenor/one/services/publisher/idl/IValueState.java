/*
 * Enum in the int-constant CORBA style, with labels 0 and 1 and a sentinel IT_ENUM_MAX. Each is a
 * shared instance built by the private constructor, so values compare with ==.
 */
package com.prilenor.one.services.publisher.idl;

public class IValueState
    implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _SINGLE_VALUED = 0;
    public static final IValueState SINGLE_VALUED = new IValueState(_SINGLE_VALUED);

    public static final int _MULTI_VALUED = 1;
    public static final IValueState MULTI_VALUED = new IValueState(_MULTI_VALUED);

    public static final IValueState IT_ENUM_MAX = new IValueState(Integer.MAX_VALUE);

    private int value;

    public static IValueState from_int(int value)
    {
        switch (value)
        {
          case _SINGLE_VALUED:
              return SINGLE_VALUED;
          case _MULTI_VALUED:
              return MULTI_VALUED;
          // Any other number, including a large ulong that reads back as a negative int, maps to
          // IT_ENUM_MAX.
          default:
              return IT_ENUM_MAX;
        }
    }

    public int value()
    {
        return value;
    }

    private IValueState(int value)
    {
        this.value = value;
    }

    /**
     * Returns the shared instance rather than a copy, so clone() == original.
     */
    public Object clone()
    {
        return from_int(value);
    }
}
