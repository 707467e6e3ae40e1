/*
 * Gives each limit value kind an int code, 0 through 7, and a matching constant object built from
 * that code, so code can handle a limit kind either as a plain int or as a typed LimitValueEnum.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.LimitValueEnumInfo;

/**
* An enumeration of all available limit types.
*/

public interface LimitValueEnum extends ValueEnumeration
{
    /**
     * Codes run in steps of one from 0 here to NORMAL at 7, with no gaps or repeats.
     */
    public static final int BQ_CUSTOM_ACTION            = 0;

    public static final int BQ_MDD_SLICER               = 1;
    public static final int BQ_MDD_VARIABLE_LIMIT_FACT  = 2;
    public static final int BQ_MDD_VARIABLE_LIMIT_SIDE  = 3;
    public static final int BQ_MDD_VARIABLE_LIMIT_TOP   = 4;
    public static final int BQ_STORED_PROCEDURE         = 5;
    public static final int BQ_VARIABLE_LIMIT           = 6;
    public static final int NORMAL                      = 7;

    /**
     * Each enum constant is built from the int of the same name; as interface fields they are
     * created once and shared.
     */
    public static final LimitValueEnum BQ_CUSTOM_ACTION_ENUM =
        new LimitValueEnumInfo(BQ_CUSTOM_ACTION);
    public static final LimitValueEnum BQ_MDD_SLICER_ENUM =
        new LimitValueEnumInfo(BQ_MDD_SLICER);
    public static final LimitValueEnum BQ_MDD_VARIABLE_LIMIT_FACT_ENUM =
        new LimitValueEnumInfo(BQ_MDD_VARIABLE_LIMIT_FACT);
    public static final LimitValueEnum BQ_MDD_VARIABLE_LIMIT_SIDE_ENUM =
        new LimitValueEnumInfo(BQ_MDD_VARIABLE_LIMIT_SIDE);
    public static final LimitValueEnum BQ_MDD_VARIABLE_LIMIT_TOP_ENUM =
        new LimitValueEnumInfo(BQ_MDD_VARIABLE_LIMIT_TOP);
    public static final LimitValueEnum BQ_STORED_PROCEDURE_ENUM =
        new LimitValueEnumInfo(BQ_STORED_PROCEDURE);
    public static final LimitValueEnum BQ_VARIABLE_LIMIT_ENUM =
        new LimitValueEnumInfo(BQ_VARIABLE_LIMIT);
    public static final LimitValueEnum NORMAL_ENUM =
        new LimitValueEnumInfo(NORMAL);
}
