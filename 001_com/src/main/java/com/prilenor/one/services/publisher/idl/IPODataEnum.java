/*
 * Emulates an IDL enum with four fixed singleton members plus an IT_ENUM_MAX sentinel, each
 * holding an int code; callers switch on value() against the underscore-prefixed int constants.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IPODataEnum implements IDLEntity {
    final public static int _NULLDATA = 0;
    final public static IPODataEnum NULLDATA = new IPODataEnum(_NULLDATA);
    final public static int _FILE = 1;
    final public static IPODataEnum FILE = new IPODataEnum(_FILE);
    final public static int _BYTES = 2;
    final public static IPODataEnum BYTES = new IPODataEnum(_BYTES);
    final public static int _TRANSPORT = 3;
    final public static IPODataEnum TRANSPORT = new IPODataEnum(_TRANSPORT);
    /**
     * Sentinel for codes matching no member; from_int returns it for any unknown int, such as
     * from_int(7).
     */
    final public static IPODataEnum IT_ENUM_MAX = new IPODataEnum(java.lang.Integer.MAX_VALUE);
    private int value;

    public static IPODataEnum from_int(int i) {
        switch(i) {
            case _NULLDATA:
                return NULLDATA;
            case _FILE:
                return FILE;
            case _BYTES:
                return BYTES;
            case _TRANSPORT:
                return TRANSPORT;
            default:
                return IT_ENUM_MAX;
        }
    }

    public int value() { return value; }

    /**
     * Private, so the static constants are the only instances and identity comparison against them
     * works.
     */
    private IPODataEnum(int v) { value = v; }

    /**
     * Returns the shared instance for the same code rather than a new object.
     */
    public java.lang.Object clone() { return from_int(value); }
}
