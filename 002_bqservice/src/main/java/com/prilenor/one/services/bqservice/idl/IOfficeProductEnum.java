/*
 * Enum-like type for eight product constants. Each constant has a fixed integer from 0 to 7 and
 * one shared instance. from_int maps an integer to its instance and falls back to IT_ENUM_MAX for
 * any other value. clone goes through the same lookup, so it returns the shared instance and never
 * a copy. The integers follow declaration order, not the number in each name: PROD_EXCEL_2000 is
 * 2, while PROD_EXCEL_2002 is 0.
 */
package com.prilenor.one.services.bqservice.idl;

public class IOfficeProductEnum implements org.omg.CORBA.portable.IDLEntity {
    private int ___value;

    private IOfficeProductEnum(int value) {
        ___value = value;

    }

    public int value() {
        return ___value;
    }

    /**
     * Example: from_int(5) returns PROD_POWERPOINT_2000, and from_int(8) or from_int(-1) returns
     * IT_ENUM_MAX.
     */
    public static IOfficeProductEnum from_int(int value) {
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

            default:
                return IT_ENUM_MAX;
        }
    }

    /**
     * Returns the shared instance for this value, so callers can still compare the result with ==
     * against the constants.
     */
    public java.lang.Object clone() {
        return from_int(___value);
    }

    // Constants for the enum / discriminator values
    public final static int _PROD_EXCEL_2002 = 0;

    public final static IOfficeProductEnum PROD_EXCEL_2002 =
            new IOfficeProductEnum(_PROD_EXCEL_2002);

    public final static int _PROD_EXCEL_2003 = 1;

    public final static IOfficeProductEnum PROD_EXCEL_2003 =
            new IOfficeProductEnum(_PROD_EXCEL_2003);
            
    /**
     * Numbered after the two constants declared above it, so sorting by value() does not sort by
     * the year in the name.
     */
    public final static int _PROD_EXCEL_2000 = 2;

    public final static IOfficeProductEnum PROD_EXCEL_2000 =
            new IOfficeProductEnum(_PROD_EXCEL_2000);

    public final static int _PROD_WORD_2002 = 3;

    public final static IOfficeProductEnum PROD_WORD_2002 =
            new IOfficeProductEnum(_PROD_WORD_2002);
          
    public final static int _PROD_WORD_2003 = 4;

    public final static IOfficeProductEnum PROD_WORD_2003 =
            new IOfficeProductEnum(_PROD_WORD_2003);

    public final static int _PROD_POWERPOINT_2000 = 5;

    public final static IOfficeProductEnum PROD_POWERPOINT_2000 =
            new IOfficeProductEnum(_PROD_POWERPOINT_2000);

    public final static int _PROD_POWERPOINT_2002 = 6;

    public final static IOfficeProductEnum PROD_POWERPOINT_2002 =
    new IOfficeProductEnum(_PROD_POWERPOINT_2002);

    /**
     * Changing any of these integers changes the wire format, because IOfficeProductEnumHelper
     * writes value() directly and its TypeCode lists the names by position.
     */
    public final static int _PROD_POWERPOINT_2003 = 7;
    
    public final static IOfficeProductEnum PROD_POWERPOINT_2003 =
    new IOfficeProductEnum(_PROD_POWERPOINT_2003);


    // Returned by from_int for unknown values
    public final static IOfficeProductEnum IT_ENUM_MAX =
            new IOfficeProductEnum(java.lang.Integer.MAX_VALUE);

}
