/*
 * BQY section types, each held both as an int constant and as a SectionTypeEnum object. Each int
 * is copied from the matching IBQYSectionType constant, so the two sets of numbers are equal by
 * construction. Each _ENUM instance wraps the int of the same name through SectionTypeEnumInfo.
 * Raw ints from the IDL can be compared with the int constants, and the typed instances are passed
 * where a SectionTypeEnum is required.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.idl.IBQYSectionType;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;

/**
 * The types of the sections of a BQY document. The values are those of the IDL IBQYSectionType
 * (and of the report service's section types).
 */
public interface SectionTypeEnum extends ValueEnumeration
{
    /**
     * Interface fields are implicitly public, static and final, so these are shared constants.
     * Their values come only from IBQYSectionType and are never written here.
     */
    public static final int BQY_TYPE_CHART = IBQYSectionType._BQY_TYPE_CHART;
    public static final int BQY_TYPE_DATA_MODEL = IBQYSectionType._BQY_TYPE_DATA_MODEL;
    public static final int BQY_TYPE_DETAIL = IBQYSectionType._BQY_TYPE_DETAIL;
    public static final int BQY_TYPE_EIS = IBQYSectionType._BQY_TYPE_EIS;
    public static final int BQY_TYPE_OLAP_QUERY = IBQYSectionType._BQY_TYPE_OLAP_QUERY;
    public static final int BQY_TYPE_PIVOT = IBQYSectionType._BQY_TYPE_PIVOT;
    public static final int BQY_TYPE_QUERY = IBQYSectionType._BQY_TYPE_QUERY;
    public static final int BQY_TYPE_REPORT = IBQYSectionType._BQY_TYPE_REPORT;
    public static final int BQY_TYPE_RESULTS = IBQYSectionType._BQY_TYPE_RESULTS;
    public static final int BQY_TYPE_TABLE = IBQYSectionType._BQY_TYPE_TABLE;
    public static final int BQY_TYPE_MDDMODEL = IBQYSectionType._BQY_TYPE_MDDMODEL;
    /**
     * NONE gets its own int and, below, its own enum instance, just like the real section types.
     */
    public static final int BQY_TYPE_NONE = IBQYSectionType._BQY_TYPE_NONE;

    /**
     * Each instance is built once, when the interface is initialized, and is shared by all
     * callers. Whether two instances with the same value are equal is left to SectionTypeEnumInfo;
     * comparing value() results always works.
     */
    public static final SectionTypeEnum BQY_TYPE_CHART_ENUM = new SectionTypeEnumInfo(BQY_TYPE_CHART);
    public static final SectionTypeEnum BQY_TYPE_DATA_MODEL_ENUM = new SectionTypeEnumInfo(BQY_TYPE_DATA_MODEL);
    public static final SectionTypeEnum BQY_TYPE_DETAIL_ENUM = new SectionTypeEnumInfo(BQY_TYPE_DETAIL);
    public static final SectionTypeEnum BQY_TYPE_EIS_ENUM = new SectionTypeEnumInfo(BQY_TYPE_EIS);
    public static final SectionTypeEnum BQY_TYPE_OLAP_QUERY_ENUM = new SectionTypeEnumInfo(BQY_TYPE_OLAP_QUERY);
    public static final SectionTypeEnum BQY_TYPE_PIVOT_ENUM = new SectionTypeEnumInfo(BQY_TYPE_PIVOT);
    public static final SectionTypeEnum BQY_TYPE_QUERY_ENUM = new SectionTypeEnumInfo(BQY_TYPE_QUERY);
    public static final SectionTypeEnum BQY_TYPE_REPORT_ENUM = new SectionTypeEnumInfo(BQY_TYPE_REPORT);
    public static final SectionTypeEnum BQY_TYPE_RESULTS_ENUM = new SectionTypeEnumInfo(BQY_TYPE_RESULTS);
    public static final SectionTypeEnum BQY_TYPE_TABLE_ENUM = new SectionTypeEnumInfo(BQY_TYPE_TABLE);
    public static final SectionTypeEnum BQY_TYPE_MDDMODEL_ENUM = new SectionTypeEnumInfo(BQY_TYPE_MDDMODEL);
    public static final SectionTypeEnum BQY_TYPE_NONE_ENUM = new SectionTypeEnumInfo(BQY_TYPE_NONE);
}
