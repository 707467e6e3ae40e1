/*
 * Models the IDL section-type enumeration as a closed set of shared instances: each int constant
 * _X is paired with an instance X whose value() returns that int. from_int turns a wire integer
 * back into the shared instance, and clone also goes through from_int, so no other instances come
 * into being and values can be compared with ==. ISectionTypeEnumHelper reads and writes these
 * values as ulongs through value() and from_int.
 */
package com.prilenor.one.services.bqservice.idl;

/* section stuff */
public class ISectionTypeEnum implements org.omg.CORBA.portable.IDLEntity
{
    public final static int _SEC_CHART = 0;
    public final static ISectionTypeEnum SEC_CHART = new ISectionTypeEnum(_SEC_CHART);
    public final static int _SEC_DATAMODEL = 1;
    public final static ISectionTypeEnum SEC_DATAMODEL = new ISectionTypeEnum(_SEC_DATAMODEL);
    public final static int _SEC_DETAIL = 2;
    public final static ISectionTypeEnum SEC_DETAIL = new ISectionTypeEnum(_SEC_DETAIL);
    public final static int _SEC_EIS = 3;
    public final static ISectionTypeEnum SEC_EIS = new ISectionTypeEnum(_SEC_EIS);
    public final static int _SEC_OLAPQUERY = 4;
    public final static ISectionTypeEnum SEC_OLAPQUERY = new ISectionTypeEnum(_SEC_OLAPQUERY);
    public final static int _SEC_PIVOT = 5;
    public final static ISectionTypeEnum SEC_PIVOT = new ISectionTypeEnum(_SEC_PIVOT);
    public final static int _SEC_QUERY = 6;
    public final static ISectionTypeEnum SEC_QUERY = new ISectionTypeEnum(_SEC_QUERY);
    public final static int _SEC_REPORT = 7;
    public final static ISectionTypeEnum SEC_REPORT = new ISectionTypeEnum(_SEC_REPORT);
    public final static int _SEC_RESULTS = 8;
    public final static ISectionTypeEnum SEC_RESULTS = new ISectionTypeEnum(_SEC_RESULTS);
    public final static int _SEC_TABLE = 9;
    public final static ISectionTypeEnum SEC_TABLE = new ISectionTypeEnum(_SEC_TABLE);
    public final static int _SEC_MDDMODEL = 10;
    public final static ISectionTypeEnum SEC_MDDMODEL = new ISectionTypeEnum(_SEC_MDDMODEL);
    public final static int _SEC_NONE = 11;
    public final static ISectionTypeEnum SEC_NONE = new ISectionTypeEnum(_SEC_NONE);
    public final static int _SEC_CUBEQUERY = 12;
    public final static ISectionTypeEnum SEC_CUBEQUERY = new ISectionTypeEnum(_SEC_CUBEQUERY);
    /**
     * A sentinel outside the 0 to 12 range, which from_int returns for any unmapped integer; it
     * has no name in the helper's enum typecode.
     */
    public final static ISectionTypeEnum IT_ENUM_MAX = new ISectionTypeEnum(0x7fffffff);
    public int value() {
        return __value;
    }

    /**
     * For example, from_int(6) returns SEC_QUERY, while from_int(13) or from_int(-1) returns
     * IT_ENUM_MAX, whose value() is 2147483647. Unknown input never throws.
     */
    public static ISectionTypeEnum from_int(int value) {
        switch (value) {
            case _SEC_CHART: return SEC_CHART;
            case _SEC_DATAMODEL: return SEC_DATAMODEL;
            case _SEC_DETAIL: return SEC_DETAIL;
            case _SEC_EIS: return SEC_EIS;
            case _SEC_OLAPQUERY: return SEC_OLAPQUERY;
            case _SEC_PIVOT: return SEC_PIVOT;
            case _SEC_QUERY: return SEC_QUERY;
            case _SEC_REPORT: return SEC_REPORT;
            case _SEC_RESULTS: return SEC_RESULTS;
            case _SEC_TABLE: return SEC_TABLE;
            case _SEC_MDDMODEL: return SEC_MDDMODEL;
            case _SEC_NONE: return SEC_NONE;
            case _SEC_CUBEQUERY: return SEC_CUBEQUERY;
            
            default: return IT_ENUM_MAX;
        }
    }

    /**
     * Returns the shared instance for the same value rather than a new object, so identity
     * comparisons still hold. IT_ENUM_MAX maps back to itself through the default branch.
     */
    public Object clone() {
        return ISectionTypeEnum.from_int(__value);
    }
    private int __value;
    /**
     * Private, so the static fields declared above are the only instances.
     */
    private ISectionTypeEnum(int value) {
        __value = value;
    }
}
