/*
 * Defines six data-type constants whose int codes run from 0 for DATE_TYPE to 5 for TIME_TYPE in
 * declaration order, with no gaps or repeats; each is its own DataTypeEnumInfo instance.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.DataTypeEnumInfo;

/**
 * This enumeration specifies the type of data being described
 */
public interface DataTypeEnum extends ValueEnumeration
{
	public static final DataTypeEnum DATE_TYPE      = new DataTypeEnumInfo(0);
	public static final DataTypeEnum FLOAT_TYPE     = new DataTypeEnumInfo(1);
	public static final DataTypeEnum INT_TYPE       = new DataTypeEnumInfo(2);
	public static final DataTypeEnum STRING_TYPE    = new DataTypeEnumInfo(3);
	public static final DataTypeEnum TIMESTAMP_TYPE = new DataTypeEnumInfo(4);
    public static final DataTypeEnum TIME_TYPE      = new DataTypeEnumInfo(5);
}
