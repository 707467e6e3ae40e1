/*
 * Models an IDL enumeration of job outcomes as a class with one shared instance per ordinal 0 to
 * 7, plus a sentinel. The outcomes are one success value and seven kinds of failure or
 * cancellation. The constructor is private and every instance is a static constant, so values can
 * be compared by identity. from_int maps a wire ordinal back to its constant.
 */
package com.prilenor.one.services.bqservice.idl;

public class IJobStatusTypeEnum implements org.omg.CORBA.portable.IDLEntity {
	private int ___value;

	public static final int _STATUS_SUCCESS = 0;

	public static final IJobStatusTypeEnum STATUS_SUCCESS =
		new IJobStatusTypeEnum(_STATUS_SUCCESS);

	public static final int _STATUS_FAILED = 1;

	public static final IJobStatusTypeEnum STATUS_FAILED =
		new IJobStatusTypeEnum(_STATUS_FAILED);

	public static final int _STATUS_CANCELLED = 2;

	public static final IJobStatusTypeEnum STATUS_CANCELLED =
		new IJobStatusTypeEnum(_STATUS_CANCELLED);

	public static final int _STATUS_COMPILE_FAILED = 3;

	public static final IJobStatusTypeEnum STATUS_COMPILE_FAILED =
		new IJobStatusTypeEnum(_STATUS_COMPILE_FAILED);

	public static final int _STATUS_EMAIL_FAILED = 4;

	public static final IJobStatusTypeEnum STATUS_EMAIL_FAILED =
		new IJobStatusTypeEnum(_STATUS_EMAIL_FAILED);

	public static final int _STATUS_EXPORT_FAILED = 5;

	public static final IJobStatusTypeEnum STATUS_EXPORT_FAILED =
		new IJobStatusTypeEnum(_STATUS_EXPORT_FAILED);

	public static final int _STATUS_PRINT_FAILED = 6;

	public static final IJobStatusTypeEnum STATUS_PRINT_FAILED =
		new IJobStatusTypeEnum(_STATUS_PRINT_FAILED);

	public static final int _STATUS_PROCESS_FAILED = 7;

	public static final IJobStatusTypeEnum STATUS_PROCESS_FAILED =
		new IJobStatusTypeEnum(_STATUS_PROCESS_FAILED);

	/**
	 * Stands in for any number that has no named status; its value() is Integer.MAX_VALUE.
	 */
	public static final IJobStatusTypeEnum IT_ENUM_MAX =
		new IJobStatusTypeEnum(Integer.MAX_VALUE);

	public int value() {
		return ___value;
	}

	public static IJobStatusTypeEnum from_int(int value) {
		switch (value) {
			case _STATUS_SUCCESS :
				return STATUS_SUCCESS;
			case _STATUS_FAILED :
				return STATUS_FAILED;
			case _STATUS_CANCELLED :
				return STATUS_CANCELLED;
			case _STATUS_COMPILE_FAILED :
				return STATUS_COMPILE_FAILED;
			case _STATUS_EMAIL_FAILED :
				return STATUS_EMAIL_FAILED;
			case _STATUS_EXPORT_FAILED :
				return STATUS_EXPORT_FAILED;
			case _STATUS_PRINT_FAILED :
				return STATUS_PRINT_FAILED;
			case _STATUS_PROCESS_FAILED :
				return STATUS_PROCESS_FAILED;
			// Example: if a peer sends 8, the caller gets IT_ENUM_MAX back rather than an
			// exception, so this value can appear wherever a status is expected.
			default :
				return IT_ENUM_MAX;
		} //end switch
	} //end from_int

	private IJobStatusTypeEnum(int value) {
		___value = value;
	} //end constructor

	/**
	 * Returns the existing constant for the same ordinal, so a clone is == to its source,
	 * including for IT_ENUM_MAX.
	 */
	public java.lang.Object clone() {
		return from_int(___value);
	} //end clone

} //end base class
