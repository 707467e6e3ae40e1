/*
 * Models an IDL enumeration of exported-file kinds as a class with one shared instance per ordinal
 * 0 to 3, plus a sentinel for numbers it does not recognise. The constructor is private and every
 * instance is a static constant, so values can be compared by identity. from_int is how a wire
 * ordinal is turned back into one of these instances.
 */
package com.prilenor.one.services.bqservice.idl;

public class IExportedFileTypeEnum implements org.omg.CORBA.portable.IDLEntity {
	private int ___value;

	public static final int _EXPORTEDFILE_TYPE_SECTION = 0;

	public static final IExportedFileTypeEnum EXPORTEDFILE_TYPE_SECTION =
		new IExportedFileTypeEnum(_EXPORTEDFILE_TYPE_SECTION);

	public static final int _EXPORTEDFILE_TYPE_DIALOG = 1;

	public static final IExportedFileTypeEnum EXPORTEDFILE_TYPE_DIALOG =
		new IExportedFileTypeEnum(_EXPORTEDFILE_TYPE_DIALOG);

	public static final int _EXPORTEDFILE_TYPE_RESOURCE = 2;

	public static final IExportedFileTypeEnum EXPORTEDFILE_TYPE_RESOURCE =
		new IExportedFileTypeEnum(_EXPORTEDFILE_TYPE_RESOURCE);

	public static final int _EXPORTEDFILE_TYPE_UNDEFINED = 3;

	public static final IExportedFileTypeEnum EXPORTEDFILE_TYPE_UNDEFINED =
		new IExportedFileTypeEnum(_EXPORTEDFILE_TYPE_UNDEFINED);

	/**
	 * Sentinel that from_int returns for any number outside 0 to 3; its value() is
	 * Integer.MAX_VALUE, 2147483647.
	 */
	public static final IExportedFileTypeEnum IT_ENUM_MAX =
		new IExportedFileTypeEnum(Integer.MAX_VALUE);

	public int value() {
		return ___value;
	}

	public static IExportedFileTypeEnum from_int(int value) {
		switch (value) {
			case _EXPORTEDFILE_TYPE_SECTION :
				return EXPORTEDFILE_TYPE_SECTION;
			case _EXPORTEDFILE_TYPE_DIALOG :
				return EXPORTEDFILE_TYPE_DIALOG;
			case _EXPORTEDFILE_TYPE_RESOURCE :
				return EXPORTEDFILE_TYPE_RESOURCE;
			case _EXPORTEDFILE_TYPE_UNDEFINED :
				return EXPORTEDFILE_TYPE_UNDEFINED;
			default :
				// Example: from_int(4) and from_int(-1) both land here and give IT_ENUM_MAX rather
				// than throwing.
				return IT_ENUM_MAX;
		} //end switch
	} //end from_int

	private IExportedFileTypeEnum(int value) {
		___value = value;
	} //end constructor

	/**
	 * Returns the existing constant for this ordinal instead of a new object, so a clone is == to
	 * its source.
	 */
	public java.lang.Object clone() {
		return from_int(___value);
	} //end clone

} //end base class
