/*
 * Integer-backed data type enumeration that can be built from an IDataType IDL value or a raw int,
 * and turns the value into a readable label.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.DataTypeEnum;
import com.prilenor.one.services.publisher.idl.IDataType;

/**
 * wrapper for idl enumeration
 */
public class DataTypeEnumInfo extends ValueEnumerationInfo implements DataTypeEnum
{
	public DataTypeEnumInfo(IDataType type) { super(type.value()); }
	public DataTypeEnumInfo(int value) { super(value); }

	public static DataTypeEnum fromInt(int value) { return new DataTypeEnumInfo(value); }

	public String toString()
	{
		// The value is tested against six constants in order, and a value that matches none prints
		// as its integer.
		return DATE_TYPE.equals(this) ? "Date" :
			FLOAT_TYPE.equals(this) ? "Float" :
			INT_TYPE.equals(this) ? "Integer" :
			STRING_TYPE.equals(this) ? "String" :
			TIMESTAMP_TYPE.equals(this) ? "TimeStamp" :
			TIME_TYPE.equals(this) ? "Time" :
			String.valueOf(value());
	}
}
