/*
 * Represents an IDL enum as singleton objects with int codes 0 and 1 plus an IT_ENUM_MAX sentinel;
 * from_int looks them up and value() exposes the code for switch statements.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IParameterEnum implements IDLEntity {
    final public static int _BASEPARAM_ENUM = 0;
    final public static IParameterEnum BASEPARAM_ENUM = new IParameterEnum(_BASEPARAM_ENUM);
    final public static int _BQYPARAM_ENUM = 1;
    final public static IParameterEnum BQYPARAM_ENUM = new IParameterEnum(_BQYPARAM_ENUM);
    /**
     * Any int other than 0 or 1 maps to this sentinel through from_int.
     */
    final public static IParameterEnum IT_ENUM_MAX = new IParameterEnum(java.lang.Integer.MAX_VALUE);
    private int value;

    public static IParameterEnum from_int(int i) {
        switch(i) {
            case _BASEPARAM_ENUM:
                return BASEPARAM_ENUM;
            case _BQYPARAM_ENUM:
                return BQYPARAM_ENUM;
            default:
                return IT_ENUM_MAX;
        }
    }

    public int value() { return value; }

    private IParameterEnum(int v) { value = v; }

    /**
     * Returns the existing instance for this code, so a clone is identical to the original.
     */
    public java.lang.Object clone() { return from_int(value); }
}
