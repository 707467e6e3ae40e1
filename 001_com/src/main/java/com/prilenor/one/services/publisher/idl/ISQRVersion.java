/*
 * Enumeration of version values in the CORBA enum class pattern. Each constant pairs an int code
 * (the _SQR_ field) with one shared instance (the SQR_ field). from_int maps a code back to that
 * instance, so instances can be compared with ==. Codes run from 0 to 15 in declaration order,
 * matching the order of the member names in ISQRVersionHelper.type().
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class ISQRVersion implements IDLEntity{
    /**
     * Each int code equals the constant's position in the enum TypeCode's member list. Changing a
     * value, or inserting a constant in the middle, shifts every later code on the wire.
     */
    public static final int _SQR_ANY = 0;
    public static final ISQRVersion SQR_ANY = new ISQRVersion(_SQR_ANY);
    public static final int _SQR_V3x = 1;
    public static final ISQRVersion SQR_V3x = new ISQRVersion(_SQR_V3x);
    public static final int _SQR_V4x = 2;
    public static final ISQRVersion SQR_V4x = new ISQRVersion(_SQR_V4x);
    public static final int _SQR_V41 = 3;
    public static final ISQRVersion SQR_V41 = new ISQRVersion(_SQR_V41);
    public static final int _SQR_V42 = 4;
    public static final ISQRVersion SQR_V42 = new ISQRVersion(_SQR_V42);
    public static final int _SQR_V43 = 5;
    public static final ISQRVersion SQR_V43 = new ISQRVersion(_SQR_V43);
    public static final int _SQR_V44 = 6;
    public static final ISQRVersion SQR_V44 = new ISQRVersion(_SQR_V44);
    public static final int _SQR_V45 = 7;
    public static final ISQRVersion SQR_V45 = new ISQRVersion(_SQR_V45);
    public static final int _SQR_V50 = 8;
    public static final ISQRVersion SQR_V50 = new ISQRVersion(_SQR_V50);
    public static final int _SQR_V51 = 9;
    public static final ISQRVersion SQR_V51 = new ISQRVersion(_SQR_V51);
    public static final int _SQR_V52 = 10;
    public static final ISQRVersion SQR_V52 = new ISQRVersion(_SQR_V52);
    public static final int _SQR_V53 = 11;
    public static final ISQRVersion SQR_V53 = new ISQRVersion(_SQR_V53);
    public static final int _SQR_V54 = 12;
    public static final ISQRVersion SQR_V54 = new ISQRVersion(_SQR_V54);
    public static final int _SQR_V60 = 13;
    public static final ISQRVersion SQR_V60 = new ISQRVersion(_SQR_V60);
    public static final int _SQR_V61 = 14;
    public static final ISQRVersion SQR_V61 = new ISQRVersion(_SQR_V61);
    public static final int _SQR_V62 = 15;
    public static final ISQRVersion SQR_V62 = new ISQRVersion(_SQR_V62);
    /**
     * from_int returns this for any code outside 0 to 15, for example 16 or -1. Its value() is the
     * largest int, and no name in ISQRVersionHelper.type() matches it.
     */
    public static final ISQRVersion IT_ENUM_MAX = new ISQRVersion(0x7fffffff);
    /**
     * Example: from_int(3) returns the SQR_V41 instance, the same object on every call.
     */
    public static ISQRVersion from_int(int value) {
        switch (value) {
        case _SQR_ANY: return SQR_ANY;
        case _SQR_V3x: return SQR_V3x;
        case _SQR_V4x: return SQR_V4x;
        case _SQR_V41: return SQR_V41;
        case _SQR_V42: return SQR_V42;
        case _SQR_V43: return SQR_V43;
        case _SQR_V44: return SQR_V44;
        case _SQR_V45: return SQR_V45;
        case _SQR_V50: return SQR_V50;
        case _SQR_V51: return SQR_V51;
        case _SQR_V52: return SQR_V52;
        case _SQR_V53: return SQR_V53;
        case _SQR_V54: return SQR_V54;
        case _SQR_V60: return SQR_V60;
        case _SQR_V61: return SQR_V61;
        case _SQR_V62: return SQR_V62;
        default: return IT_ENUM_MAX;
        }
    }
    public int value() {
        return ___value;
    }
    /**
     * Only the static constants can be created, so each code below 16 has exactly one instance.
     */
    private ISQRVersion(int value) {
        ___value = value;
    }
    /**
     * The int code behind this instance; it is set once in the constructor and never changed.
     */
    private int ___value;
    /**
     * Returns the shared instance for this code through from_int instead of a new copy, which
     * keeps one object per code.
     */
    public Object clone() {
        return from_int(___value);
    }
}
