/*
 * Enum-like type for the slicer view modes, with one shared instance for each integer value, so
 * results from from_int can be compared by identity. The private constructor keeps other code from
 * creating further instances. Unknown integers map to the IT_ENUM_MAX instance instead of raising
 * an error.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOLAPSlicerViewMode implements org.omg.CORBA.portable.IDLEntity {
    private int ___value;

    private IOLAPSlicerViewMode(int value) {
        ___value = value;

    }

    public int value() {
        return ___value;
    }

    /**
     * Example: from_int(1) returns SLICERVIEW_TREE, while from_int(2) or from_int(-1) returns
     * IT_ENUM_MAX, whose value() is Integer.MAX_VALUE.
     */
    public static IOLAPSlicerViewMode from_int(int value) {
        switch (value) {
            case _SLICERVIEW_LIST:
                return SLICERVIEW_LIST;
            case _SLICERVIEW_TREE:
                return SLICERVIEW_TREE;
            default:
                return IT_ENUM_MAX;
        }
    }

    /**
     * Goes through from_int, so the result is the same shared instance and not a new object.
     */
    public java.lang.Object clone() {
        return from_int(___value);
    }

    // Constants for the enum / discriminator values
    public final static int _SLICERVIEW_LIST = 0;

    public final static IOLAPSlicerViewMode SLICERVIEW_LIST =
            new IOLAPSlicerViewMode(_SLICERVIEW_LIST);

    public final static int _SLICERVIEW_TREE = 1;

    public final static IOLAPSlicerViewMode SLICERVIEW_TREE =
            new IOLAPSlicerViewMode(_SLICERVIEW_TREE);

    // Returned by from_int for unknown values
    public final static IOLAPSlicerViewMode IT_ENUM_MAX =
            new IOLAPSlicerViewMode(java.lang.Integer.MAX_VALUE);

}
