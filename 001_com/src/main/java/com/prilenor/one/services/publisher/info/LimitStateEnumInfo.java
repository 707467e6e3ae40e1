package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.LimitStateEnum;

/**
 *LimitStateEnumInfo
 */
public class LimitStateEnumInfo extends ValueEnumerationInfo implements
        LimitStateEnum {
    /** factory method to convert a int to its corresponding enumerated type.
     *  @param i specifies the index value of the limit state.
     *  @return LimitState enumerated type corresponding to the index.
     */
    public static LimitStateEnum fromInt(int i) {
        // Returns a new instance on every call, so compare results with equals, as toString does.
        return new LimitStateEnumInfo(i);
    }

    /** Constructor.
     *  @param i specifies the index value of the limit state.
     */
    public LimitStateEnumInfo(int i) {
        super(i);
    }

    /**
     * returns the string corresponding to the limit state
     * @return String corresponding to the limit state.
     */
    public String toString() {
        String s;
        // Known states get a readable label. Any other value prints as its number, so an index of
        // 7 gives "7".
        if (LimitStateEnum.VALUES_ENUM.equals(this))
            s = "Values";
        else if (LimitStateEnum.CUSTOM_VALUES_ENUM.equals(this))
            s = "Custom Values";
        else if (LimitStateEnum.CUSTOM_SQL_ENUM.equals(this))
            s = "Custom Sql";
        else
            s = String.valueOf(value());
        return s;
    }
}
