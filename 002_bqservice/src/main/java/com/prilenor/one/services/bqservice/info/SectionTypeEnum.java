/*
 * A fixed set of section-type constants built on a class with a private constructor, each instance
 * wrapping one integer code. Since only the thirteen static fields ever call the constructor,
 * instances can be compared by identity. from_int maps a code back to its instance, and convert
 * maps an instance to the matching ISectionTypeEnum constant. Both fall back to SEC_NONE for any
 * code without a case of its own.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.ISectionTypeEnum;

/* enumerator : ISectionTypeEnum */

public class SectionTypeEnum
{
    /**
     * These codes are the values that from_int accepts and that value() returns; convert also
     * switches on them. Renumbering one changes the meaning of any integer already stored or
     * exchanged elsewhere.
     */
    private static final int _SEC_CHART = 0;
    private static final int _SEC_DATAMODEL = 1;
    private static final int _SEC_DETAIL = 2;
    private static final int _SEC_EIS = 3;
    private static final int _SEC_OLAPQUERY = 4;
    private static final int _SEC_PIVOT = 5;
    private static final int _SEC_QUERY = 6;
    private static final int _SEC_REPORT = 7;
    private static final int _SEC_RESULTS = 8;
    private static final int _SEC_TABLE = 9;
    private static final int _SEC_MDDMODEL = 10;
    private static final int _SEC_NONE = 11;
    private static final int _SEC_CUBEQUERY = 12;

    public static final SectionTypeEnum SEC_CHART = new SectionTypeEnum (_SEC_CHART);
    public static final SectionTypeEnum SEC_DATAMODEL = new SectionTypeEnum (_SEC_DATAMODEL);
    public static final SectionTypeEnum SEC_DETAIL = new SectionTypeEnum (_SEC_DETAIL);
    public static final SectionTypeEnum SEC_EIS = new SectionTypeEnum (_SEC_EIS);
    public static final SectionTypeEnum SEC_OLAPQUERY = new SectionTypeEnum (_SEC_OLAPQUERY);
    public static final SectionTypeEnum SEC_PIVOT = new SectionTypeEnum (_SEC_PIVOT);
    public static final SectionTypeEnum SEC_QUERY = new SectionTypeEnum (_SEC_QUERY);
    public static final SectionTypeEnum SEC_REPORT = new SectionTypeEnum (_SEC_REPORT);
    public static final SectionTypeEnum SEC_RESULTS = new SectionTypeEnum (_SEC_RESULTS);
    public static final SectionTypeEnum SEC_TABLE = new SectionTypeEnum (_SEC_TABLE);
    public static final SectionTypeEnum SEC_MDDMODEL = new SectionTypeEnum (_SEC_MDDMODEL);
    public static final SectionTypeEnum SEC_NONE = new SectionTypeEnum (_SEC_NONE);
    public static final SectionTypeEnum SEC_CUBEQUERY = new SectionTypeEnum (_SEC_CUBEQUERY);

    private int mValue;

    /**
     * Private, so the static constants above are the only instances and each code has exactly one
     * object.
     */
    private SectionTypeEnum (int value)
    {
        mValue = value;
    }

    /**
     * Looks up the singleton for a code by switch, starting from SEC_NONE. For example,
     * from_int(7) returns SEC_REPORT, and from_int(42) falls through to default and returns
     * SEC_NONE. Code 11 has no case and also yields SEC_NONE through the default, which matches
     * its own constant.
     */
    public static SectionTypeEnum from_int (int value)
    {
        SectionTypeEnum ret = SEC_NONE;
		
        switch(value) {
            case _SEC_CHART:
                ret = SEC_CHART;
                break;
            case _SEC_DATAMODEL:
                ret = SEC_DATAMODEL;
                break;
            case _SEC_DETAIL:
                ret = SEC_DETAIL;
                break;
            case _SEC_EIS:
                ret = SEC_EIS;
                break;
            case _SEC_OLAPQUERY:
                ret = SEC_OLAPQUERY;
                break;
            case _SEC_PIVOT:
                ret = SEC_PIVOT;
                break;
            case _SEC_QUERY:
                ret = SEC_QUERY;
                break;
            case _SEC_REPORT:
                ret = SEC_REPORT;
                break;
            case _SEC_RESULTS:
                ret = SEC_RESULTS;
                break;
            case _SEC_TABLE:
                ret = SEC_TABLE;
                break;
            case _SEC_CUBEQUERY:
                ret = SEC_CUBEQUERY;
                break;
            case _SEC_MDDMODEL:
                ret = SEC_MDDMODEL;
                break;
            default:
                break;
        }
        return ret;
    }

    public int value (){
          return mValue;
    }

    /**
     * Translates by switching on t.value(), so a null argument throws NullPointerException. Any
     * code without a case, including 11, leaves the result at ISectionTypeEnum.SEC_NONE.
     */
    static public ISectionTypeEnum convert(SectionTypeEnum t)
    {
        ISectionTypeEnum ret = ISectionTypeEnum.SEC_NONE;
		
        switch(t.value()) {
            case _SEC_CHART:
                ret = ISectionTypeEnum.SEC_CHART;
                break;
            case _SEC_DATAMODEL:
                ret = ISectionTypeEnum.SEC_DATAMODEL;
                break;
            case _SEC_DETAIL:
                ret = ISectionTypeEnum.SEC_DETAIL;
                break;
            case _SEC_EIS:
                ret = ISectionTypeEnum.SEC_EIS;
                break;
            case _SEC_OLAPQUERY:
                ret = ISectionTypeEnum.SEC_OLAPQUERY;
                break;
            case _SEC_PIVOT:
                ret = ISectionTypeEnum.SEC_PIVOT;
                break;
            case _SEC_QUERY:
                ret = ISectionTypeEnum.SEC_QUERY;
                break;
            case _SEC_REPORT:
                ret = ISectionTypeEnum.SEC_REPORT;
                break;
            case _SEC_RESULTS:
                ret = ISectionTypeEnum.SEC_RESULTS;
                break;
            case _SEC_TABLE:
                ret = ISectionTypeEnum.SEC_TABLE;
                break;
            case _SEC_CUBEQUERY:
                ret = ISectionTypeEnum.SEC_CUBEQUERY;
                break;
            case _SEC_MDDMODEL:
                ret = ISectionTypeEnum.SEC_MDDMODEL;
                break;
            default:
                break;
        }
        return ret;
    }

}
