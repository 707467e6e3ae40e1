/*
 * Enum type for IManageStatus built from a private constructor: four shared constants numbered 0
 * to 3, plus an out-of-range sentinel. No other instances can be made, so == comparisons between
 * values are reliable, and from_int and clone hand back the shared constants.
 */
package com.prilenor.one.services.idl;

public class IManageStatus
        implements org.omg.CORBA.portable.IDLEntity {
    public static final int _AVAILABLE = 0;
    public static final com.prilenor.one.services.idl.IManageStatus AVAILABLE = new com.prilenor.one.services.idl.IManageStatus
            (_AVAILABLE);
    public static final int _SHUTDOWN_REQUEST = 1;
    public static final com.prilenor.one.services.idl.IManageStatus SHUTDOWN_REQUEST = new com.prilenor.one.services.idl.IManageStatus
            (_SHUTDOWN_REQUEST);
    public static final int _SHUTDOWN_IN_PROGRESS = 2;
    public static final com.prilenor.one.services.idl.IManageStatus SHUTDOWN_IN_PROGRESS = new com.prilenor.one.services.idl.IManageStatus
            (_SHUTDOWN_IN_PROGRESS);
    public static final int _REQUIRE_IMMEDIATE_SHUTDOWN = 3;
    public static final com.prilenor.one.services.idl.IManageStatus REQUIRE_IMMEDIATE_SHUTDOWN = new com.prilenor.one.services.idl.IManageStatus
            (_REQUIRE_IMMEDIATE_SHUTDOWN);
    /**
     * Holds Integer.MAX_VALUE. from_int returns it for any number outside 0 to 3, and it has no
     * member name in IManageStatusHelper's TypeCode.
     */
    public static final com.prilenor.one.services.idl.IManageStatus IT_ENUM_MAX = new com.prilenor.one.services.idl.IManageStatus
            (0x7fffffff);

    public int value() {
        return value;
    }

    /**
     * For example, 2 gives SHUTDOWN_IN_PROGRESS, while 7 or -1 gives IT_ENUM_MAX rather than an
     * exception.
     */
    public static com.prilenor.one.services.idl.IManageStatus from_int(int value) {
        switch (value) {
            case _AVAILABLE:
                return AVAILABLE;
            case _SHUTDOWN_REQUEST:
                return SHUTDOWN_REQUEST;
            case _SHUTDOWN_IN_PROGRESS:
                return SHUTDOWN_IN_PROGRESS;
            case _REQUIRE_IMMEDIATE_SHUTDOWN:
                return REQUIRE_IMMEDIATE_SHUTDOWN;
            default:
                return IT_ENUM_MAX;
        }
    }

    private int value;

    private IManageStatus(int tmp) {
        value = tmp;
    }

    public Object clone() {
        return from_int(this.value);
    }

}
