/*
 * Represents a service status as shared instances that each carry an int code; from_int turns a
 * code back into its instance, and value() gives the code the helper marshals.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Status of the service.
 */
public class IServiceStatus
        implements IDLEntity {
    public static final int _SERVICE_AVAILABLE = 0;
    public static final IServiceStatus SERVICE_AVAILABLE =
            new IServiceStatus(_SERVICE_AVAILABLE);
    public static final int _SERVICE_NOT_AVAILABLE = 1;
    public static final IServiceStatus SERVICE_NOT_AVAILABLE =
            new IServiceStatus(_SERVICE_NOT_AVAILABLE);
    public static final IServiceStatus IT_ENUM_MAX = new IServiceStatus(0x7fffffff);


    /**
     * Codes 0 and 1 give the shared constants; any other code, say 5, gives IT_ENUM_MAX, whose
     * value() is 2147483647.
     */
    public static IServiceStatus from_int(int value) {
        switch (value) {
            case _SERVICE_AVAILABLE:
                return SERVICE_AVAILABLE;
            case _SERVICE_NOT_AVAILABLE:
                return SERVICE_NOT_AVAILABLE;

            default:
                return IT_ENUM_MAX;
        }
    }

    public int value() {
        return ___value;
    }

    private IServiceStatus(int value) {
        ___value = value;
    }

    private int ___value;

    /**
     * Returns the shared instance for the code instead of a new object, so == against the
     * constants still holds.
     */
    public Object clone() {
        return from_int(___value);
    }

}
