/*
 * Enum-style IDL type whose six shared instances carry codes 0 to 5. The constructor is private,
 * so these constants and IT_ENUM_MAX are the only instances, and they can be compared by
 * reference.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IDataType implements IDLEntity {
    private int ___value;
    public static final int _DATE_TYPE = 0;
    public static final IDataType DATE_TYPE = new IDataType(_DATE_TYPE);
    public static final int _FLOAT_TYPE = 1;
    public static final IDataType FLOAT_TYPE = new IDataType(_FLOAT_TYPE);
    public static final int _INT_TYPE = 2;
    public static final IDataType INT_TYPE = new IDataType(_INT_TYPE);
    public static final int _STRING_TYPE = 3;
    public static final IDataType STRING_TYPE = new IDataType(_STRING_TYPE);
    public static final int _TIMESTAMP_TYPE = 4;
    public static final IDataType TIMESTAMP_TYPE = new IDataType(_TIMESTAMP_TYPE);
    public static final int _TIME_TYPE = 5;
    public static final IDataType TIME_TYPE = new IDataType(_TIME_TYPE);
    /**
     * Catch-all instance that from_int returns for any unknown code. Its value() is
     * Integer.MAX_VALUE.
     */
    public static final IDataType IT_ENUM_MAX = new IDataType(Integer.MAX_VALUE);

    /**
     * Maps a code to its shared instance. For example, 4 gives TIMESTAMP_TYPE, while 9 or -1 falls
     * to the default and gives IT_ENUM_MAX.
     */
    public static IDataType from_int(int val) {
        switch (val) {
            case _DATE_TYPE: return DATE_TYPE;
            case _FLOAT_TYPE: return FLOAT_TYPE;
            case _INT_TYPE: return INT_TYPE;
            case _STRING_TYPE: return STRING_TYPE;
            case _TIMESTAMP_TYPE: return TIMESTAMP_TYPE;
            case _TIME_TYPE: return TIME_TYPE;
            default: return IT_ENUM_MAX;
        }
    }

    public int value() {
        return ___value;
    }

    private IDataType(int _value) {
        this.___value = _value;
    }

    /**
     * Returns the shared instance for the same code instead of a copy. IT_ENUM_MAX maps back to
     * itself.
     */
    public Object clone() {
        return from_int(___value);
    }
}
