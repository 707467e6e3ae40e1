/*
 * Models a three-value age filter as a fixed set of shared instances, each wrapping an int code.
 * from_int turns a wire code back into its instance, and clone hands back that same instance, so
 * comparison with == holds across copies.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of enum "IAgeFilter"
//
public class IAgeFilter implements org.omg.CORBA.portable.IDLEntity {
    private         int __value;
    private IAgeFilter (int value) {
        __value = value;
    }

    public int value () {
        return __value;
    }

    /**
     * Maps 0, 1 and 2 to their constants; any other code, such as 5 or -1, yields IT_ENUM_MAX.
     */
    public static IAgeFilter from_int (int value) {
        switch (value) {
            case _NO_AGE:
                return NO_AGE;
            case _AGE_DAYS:
                return AGE_DAYS;
            case _AGE_MONTHS:
                return AGE_MONTHS;
            default:
                return IT_ENUM_MAX;
        }
    }

    public static final int _NO_AGE = 0;
    public static final IAgeFilter NO_AGE = new IAgeFilter(_NO_AGE);
    public static final int _AGE_DAYS = 1;
    public static final IAgeFilter AGE_DAYS = new IAgeFilter(_AGE_DAYS);
    public static final int _AGE_MONTHS = 2;
    public static final IAgeFilter AGE_MONTHS = new IAgeFilter(_AGE_MONTHS);
    public static final IAgeFilter IT_ENUM_MAX = new IAgeFilter(Integer.MAX_VALUE);

    public Object clone() {
        return IAgeFilter.from_int (__value);
    }
}
