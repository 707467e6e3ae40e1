/*
 * Enum in the int-constant CORBA style, with eight parameter kinds numbered 0 to 7 and a sentinel
 * IT_ENUM_MAX. Each label has an int constant for use in switch statements and one shared
 * instance. The constructor is private, so the static fields are the only instances and callers
 * may compare them with ==. from_int is the way from a wire number back to an instance.
 */
package com.prilenor.one.services.publisher.idl;

public class IValueType
    implements org.omg.CORBA.portable.IDLEntity
{
    public static final int _PARAM_KIND_BQ_CUSTOM_ACTION = 0;
    public static final IValueType PARAM_KIND_BQ_CUSTOM_ACTION = new IValueType(_PARAM_KIND_BQ_CUSTOM_ACTION);

    public static final int _PARAM_KIND_BQ_MDD_SLICER = 1;
    public static final IValueType PARAM_KIND_BQ_MDD_SLICER = new IValueType(_PARAM_KIND_BQ_MDD_SLICER);

    public static final int _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT = 2;
    public static final IValueType PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT = new IValueType(_PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT);

    public static final int _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE = 3;
    public static final IValueType PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE = new IValueType(_PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE);

    public static final int _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP = 4;
    public static final IValueType PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP = new IValueType(_PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP);

    public static final int _PARAM_KIND_BQ_STORED_PROCEDURE = 5;
    public static final IValueType PARAM_KIND_BQ_STORED_PROCEDURE = new IValueType(_PARAM_KIND_BQ_STORED_PROCEDURE);

    public static final int _PARAM_KIND_BQ_VARIABLE_LIMIT = 6;
    public static final IValueType PARAM_KIND_BQ_VARIABLE_LIMIT = new IValueType(_PARAM_KIND_BQ_VARIABLE_LIMIT);

    public static final int _PARAM_KIND_NORMAL = 7;
    public static final IValueType PARAM_KIND_NORMAL = new IValueType(_PARAM_KIND_NORMAL);

    /**
     * Stands for any number outside 0 to 7; its value is Integer.MAX_VALUE, so writing it puts
     * that number on the wire.
     */
    public static final IValueType IT_ENUM_MAX = new IValueType(Integer.MAX_VALUE);

    private int value;

    /**
     * Maps a number to its shared instance; for example, from_int(5) returns
     * PARAM_KIND_BQ_STORED_PROCEDURE, and from_int(8) or from_int(-1) returns IT_ENUM_MAX.
     */
    public static IValueType from_int(int value)
    {
        switch (value)
        {
          case _PARAM_KIND_BQ_CUSTOM_ACTION:
              return PARAM_KIND_BQ_CUSTOM_ACTION;
          case _PARAM_KIND_BQ_MDD_SLICER:
              return PARAM_KIND_BQ_MDD_SLICER;
          case _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT:
              return PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT;
          case _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE:
              return PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE;
          case _PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP:
              return PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP;
          case _PARAM_KIND_BQ_STORED_PROCEDURE:
              return PARAM_KIND_BQ_STORED_PROCEDURE;
          case _PARAM_KIND_BQ_VARIABLE_LIMIT:
              return PARAM_KIND_BQ_VARIABLE_LIMIT;
          case _PARAM_KIND_NORMAL:
              return PARAM_KIND_NORMAL;
          default:
              return IT_ENUM_MAX;
        }
    }

    public int value()
    {
        return value;
    }

    private IValueType(int value)
    {
        this.value = value;
    }

    /**
     * Returns the shared instance for this number rather than a new object, so the clone is
     * identical (==) to the original.
     */
    public Object clone()
    {
        return from_int(value);
    }
}
