/*
 * Discriminator type for the IParmData union. It defines twelve ordinals, 0 to 11, each with a
 * shared singleton instance, plus a sentinel, IT_ENUM_MAX, that from_int returns for any other
 * number. Instances are only built by the private constructor during static initialization.
 * Because of that, each ordinal maps to exactly one object, and clone and from_int hand back those
 * same objects.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IParmDataEnum
    implements IDLEntity
{

    // Constant values
    final public static int _IS_NULL = 0;

    final public static IParmDataEnum IS_NULL = new IParmDataEnum(_IS_NULL);

    final public static int _IS_STRING = 1;

    final public static IParmDataEnum IS_STRING = new IParmDataEnum(_IS_STRING);

    final public static int _IS_DATE = 2;

    final public static IParmDataEnum IS_DATE = new IParmDataEnum(_IS_DATE);

    final public static int _IS_UUID = 3;

    final public static IParmDataEnum IS_UUID = new IParmDataEnum(_IS_UUID);

    final public static int _IS_ANOBJECT = 4;

    final public static IParmDataEnum IS_ANOBJECT = new IParmDataEnum(_IS_ANOBJECT);

    final public static int _IS_INTEGER = 5;

    final public static IParmDataEnum IS_INTEGER = new IParmDataEnum(_IS_INTEGER);

    final public static int _IS_SHORT = 6;

    final public static IParmDataEnum IS_SHORT = new IParmDataEnum(_IS_SHORT);

    final public static int _IS_FLOAT = 7;

    final public static IParmDataEnum IS_FLOAT = new IParmDataEnum(_IS_FLOAT);

    final public static int _IS_LONG = 8;

    final public static IParmDataEnum IS_LONG = new IParmDataEnum(_IS_LONG);

    final public static int _IS_BYTEARRAY = 9;

    final public static IParmDataEnum IS_BYTEARRAY = new IParmDataEnum(_IS_BYTEARRAY);

    final public static int _IS_VERSIONELEMENT = 10;

    final public static IParmDataEnum IS_VERSIONELEMENT = new IParmDataEnum(_IS_VERSIONELEMENT);

    final public static int _IS_SEARCHRESULT = 11;

    final public static IParmDataEnum IS_SEARCHRESULT = new IParmDataEnum(_IS_SEARCHRESULT);

    /**
     * The sentinel holds 0x7fffffff and has no int constant or member name. IParmData.__default
     * uses it as its discriminator.
     */
    final public static IParmDataEnum IT_ENUM_MAX = new IParmDataEnum(0x7fffffff);

    public int value()
    {
        return value;
    }

    /**
     * Values outside 0 to 11 fall through to the sentinel rather than throwing. For example,
     * from_int(12) and from_int(-1) both return IT_ENUM_MAX.
     */
    public static IParmDataEnum from_int(int value)
    {
        switch(value)
        {
        case 0:
            return IS_NULL;
        case 1:
            return IS_STRING;
        case 2:
            return IS_DATE;
        case 3:
            return IS_UUID;
        case 4:
            return IS_ANOBJECT;
        case 5:
            return IS_INTEGER;
        case 6:
            return IS_SHORT;
        case 7:
            return IS_FLOAT;
        case 8:
            return IS_LONG;
        case 9:
            return IS_BYTEARRAY;
        case 10:
            return IS_VERSIONELEMENT;
        case 11:
            return IS_SEARCHRESULT;
        default:
            return IT_ENUM_MAX;
        }
    }

    private IParmDataEnum(int _value)
    {
        value = _value;
    }

    /**
     * Returns the shared constant for this ordinal, not a new object, so identity comparisons
     * still hold after cloning.
     */
    public Object clone()
    {
        return from_int(value);
    }

    // Private fields
    private int value;

}
