package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.LimitStateEnumInfo;

/**
* An enumeration of all available limit states. Currently, there are three
* possible limit states: VALUES, CUSTOM_VALUES, and CUSTOM_SQL.
*/
public interface LimitStateEnum extends ValueEnumeration
{
    // Values for Limits
    public static final int VALUES = 1;

    // Custom Values for Limits
    public static final int CUSTOM_VALUES = 2;

    // Custom SQL
    public static final int CUSTOM_SQL = 3;

    /**
     * Each constant is a separately constructed object. Another LimitStateEnumInfo built from the
     * same int is a different reference.
     */
    public static final LimitStateEnum VALUES_ENUM =
        new LimitStateEnumInfo(VALUES);

    public static final LimitStateEnum CUSTOM_VALUES_ENUM =
        new LimitStateEnumInfo(CUSTOM_VALUES);

    public static final LimitStateEnum CUSTOM_SQL_ENUM =
        new LimitStateEnumInfo(CUSTOM_SQL);
}
