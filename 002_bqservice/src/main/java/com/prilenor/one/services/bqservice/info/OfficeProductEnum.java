/*
 * Int-coded value type for eight product codes, 0 through 7, each exposed as a shared constant
 * built by the private constructor. from_int turns a code into its constant. convert turns an
 * instance into the matching IOfficeProductEnum constant, keyed by value() rather than by
 * identity. Instances are mutable through setValue, and the public constructor creates a new
 * instance that starts at code 0.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOfficeProductEnum;

public class OfficeProductEnum {
	private int mValue;

	private static final int _PROD_EXCEL_2002 = 0;
	private static final int _PROD_EXCEL_2003 = 1;
	private static final int _PROD_EXCEL_2000 = 2;
	private static final int _PROD_WORD_2002 = 3;
	private static final int _PROD_WORD_2003 = 4;
	private static final int _PROD_POWERPOINT_2000 = 5;
	private static final int _PROD_POWERPOINT_2002 = 6;
	private static final int _PROD_POWERPOINT_2003 = 7;

	/**
	 * Starts at code 0, which is not the code-2 fallback that from_int and convert use for unknown
	 * values.
	 */
	public OfficeProductEnum() {
		mValue = _PROD_EXCEL_2002;

	}

	private OfficeProductEnum(int value) {
		mValue = value;

	}

	public static final OfficeProductEnum PROD_EXCEL_2002 = new OfficeProductEnum(_PROD_EXCEL_2002);
	public static final OfficeProductEnum PROD_EXCEL_2003 = new OfficeProductEnum(_PROD_EXCEL_2003);
	public static final OfficeProductEnum PROD_EXCEL_2000 = new OfficeProductEnum(_PROD_EXCEL_2000);
	public static final OfficeProductEnum PROD_WORD_2002 = new OfficeProductEnum(_PROD_WORD_2002);
	public static final OfficeProductEnum PROD_WORD_2003 = new OfficeProductEnum(_PROD_WORD_2003);
	public static final OfficeProductEnum PROD_POWERPOINT_2000 = new OfficeProductEnum(_PROD_POWERPOINT_2000);
	public static final OfficeProductEnum PROD_POWERPOINT_2002 = new OfficeProductEnum(_PROD_POWERPOINT_2002);
	public static final OfficeProductEnum PROD_POWERPOINT_2003 = new OfficeProductEnum(_PROD_POWERPOINT_2003);

	public static OfficeProductEnum from_int(int value) {
		switch (value) {
		case _PROD_EXCEL_2002:
			return PROD_EXCEL_2002;
		case _PROD_EXCEL_2003:
			return PROD_EXCEL_2003;
		case _PROD_EXCEL_2000:
			return PROD_EXCEL_2000;
		case _PROD_WORD_2002:
			return PROD_WORD_2002;
		case _PROD_WORD_2003:
			return PROD_WORD_2003;
		case _PROD_POWERPOINT_2000:
			return PROD_POWERPOINT_2000;
		case _PROD_POWERPOINT_2002:
			return PROD_POWERPOINT_2002;
		case _PROD_POWERPOINT_2003:
			return PROD_POWERPOINT_2003;
		// Unknown codes, such as 8 or -1, map to the code-2 constant, not to the code-0 constant
		// the public constructor starts with.
		default:
			return PROD_EXCEL_2000;
		}
	}

	/**
	 * There is no range check, so a value outside 0 to 7 is stored as given, and convert later
	 * treats it as code 2.
	 */
	public void setValue(int newval) {
		mValue = newval;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Dispatches on the stored int, so an instance built with the public constructor and then
	 * given setValue(4) converts exactly as the shared code-4 constant does. A null argument
	 * throws NullPointerException at value().
	 */
	public static IOfficeProductEnum convert(OfficeProductEnum oe) {
		switch (oe.value()) {
		case _PROD_EXCEL_2002:
			return IOfficeProductEnum.PROD_EXCEL_2002;
		case _PROD_EXCEL_2003:
			return IOfficeProductEnum.PROD_EXCEL_2003;
		case _PROD_EXCEL_2000:
			return IOfficeProductEnum.PROD_EXCEL_2000;
		case _PROD_WORD_2002:
			return IOfficeProductEnum.PROD_WORD_2002;
		case _PROD_WORD_2003:
			return IOfficeProductEnum.PROD_WORD_2003;
		case _PROD_POWERPOINT_2000:
			return IOfficeProductEnum.PROD_POWERPOINT_2000;
		case _PROD_POWERPOINT_2002:
			return IOfficeProductEnum.PROD_POWERPOINT_2002;
		case _PROD_POWERPOINT_2003:
			return IOfficeProductEnum.PROD_POWERPOINT_2003;
		default:
			return IOfficeProductEnum.PROD_EXCEL_2000;
		}
	}

}
