package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.LimitValueEnum;

/**
 * LimitValueEnumInfo class.
 */

public class LimitValueEnumInfo extends ValueEnumerationInfo implements
        LimitValueEnum {

    /**factory method to convert a int to its corresponding enumerated type.
     * @param i specifies the index value of the limit value enum.
     * @return LimitValue enumerated type corresponding to the index.
     */
    public static LimitValueEnum fromInt(int i) {
        // Returns a new instance on every call, so compare results with equals rather than ==.
        return new LimitValueEnumInfo(i);
    }

    /** Constructor.
     * @param i specifies the index value of the limit value enum.
     */
    public LimitValueEnumInfo(int i) {
        super(i);
    }

    /**
     * returns the string corresponding to the limitvalue.
     * @return String corresponding to the limit value type.
     */
    public String toString() {
        String s;
        // Each known constant maps to a readable label. An unknown index falls back to its
        // integer, so out-of-range input still prints instead of throwing.
        if (LimitValueEnum.BQ_CUSTOM_ACTION_ENUM.equals(this))
            s = "Custom Action";
        else if (LimitValueEnum.BQ_MDD_SLICER_ENUM.equals(this))
            s = "MDD Slicer";
        else if (LimitValueEnum.BQ_MDD_VARIABLE_LIMIT_FACT_ENUM.equals(this))
            s = "MDD Variable Limit Fact";
        else if (LimitValueEnum.BQ_MDD_VARIABLE_LIMIT_SIDE_ENUM.equals(this))
            s = "MDD Variable Limit Side";
        else if (LimitValueEnum.BQ_MDD_VARIABLE_LIMIT_TOP_ENUM.equals(this))
            s = "MDD Variable Limit Top";
        else if (LimitValueEnum.BQ_STORED_PROCEDURE_ENUM.equals(this))
            s = "Stored Procedure";
        else if (LimitValueEnum.BQ_VARIABLE_LIMIT_ENUM.equals(this))
            s = "Variable Limit";
        else if (LimitValueEnum.NORMAL_ENUM.equals(this))
            s = "Normal";
        else
            s = String.valueOf(value());
        return s;
    }
}
