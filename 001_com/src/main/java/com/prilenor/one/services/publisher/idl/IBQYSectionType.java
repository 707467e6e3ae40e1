/*
 * Represents twelve section kinds as shared singleton objects, each holding its int code from 0 to
 * 11, plus IT_ENUM_MAX for any other code. from_int turns a code back into its singleton. The
 * private constructor allows no other instances, so values obtained from the constants or from
 * from_int can be compared with ==.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IBQYSectionType implements IDLEntity {
    /**
     * The int code that IBQYSectionTypeHelper writes to the stream.
     */
    private int ___value;

    /**
     * Each int constant pairs with the object below it. The codes must stay 0 to 11 in this order,
     * because IBQYSectionTypeHelper lists member names by the same positions.
     */
    public final static int _BQY_TYPE_CHART = 0;
    public final static IBQYSectionType BQY_TYPE_CHART = new IBQYSectionType(_BQY_TYPE_CHART);

    public final static int _BQY_TYPE_DATA_MODEL = 1;
    public final static IBQYSectionType BQY_TYPE_DATA_MODEL = new IBQYSectionType(_BQY_TYPE_DATA_MODEL);

    public final static int _BQY_TYPE_DETAIL = 2;
    public final static IBQYSectionType BQY_TYPE_DETAIL = new IBQYSectionType(_BQY_TYPE_DETAIL);

    public final static int _BQY_TYPE_EIS = 3;
    public final static IBQYSectionType BQY_TYPE_EIS = new IBQYSectionType(_BQY_TYPE_EIS);

    public final static int _BQY_TYPE_OLAP_QUERY = 4;
    public final static IBQYSectionType BQY_TYPE_OLAP_QUERY = new IBQYSectionType(_BQY_TYPE_OLAP_QUERY);

    public final static int _BQY_TYPE_PIVOT = 5;
    public final static IBQYSectionType BQY_TYPE_PIVOT = new IBQYSectionType(_BQY_TYPE_PIVOT);

    public final static int _BQY_TYPE_QUERY = 6;
    public final static IBQYSectionType BQY_TYPE_QUERY = new IBQYSectionType(_BQY_TYPE_QUERY);

    public final static int _BQY_TYPE_REPORT = 7;
    public final static IBQYSectionType BQY_TYPE_REPORT = new IBQYSectionType(_BQY_TYPE_REPORT);

    public final static int _BQY_TYPE_RESULTS = 8;
    public final static IBQYSectionType BQY_TYPE_RESULTS = new IBQYSectionType(_BQY_TYPE_RESULTS);

    public final static int _BQY_TYPE_TABLE = 9;
    public final static IBQYSectionType BQY_TYPE_TABLE = new IBQYSectionType(_BQY_TYPE_TABLE);

    public final static int _BQY_TYPE_MDDMODEL = 10;
    public final static IBQYSectionType BQY_TYPE_MDDMODEL = new IBQYSectionType(_BQY_TYPE_MDDMODEL);

    public final static int _BQY_TYPE_NONE = 11;
    public final static IBQYSectionType BQY_TYPE_NONE = new IBQYSectionType(_BQY_TYPE_NONE);

    /**
     * Catch-all for codes outside 0 to 11. Its code 0x7fffffff is Integer.MAX_VALUE, which is not
     * a listed member.
     */
    public final static IBQYSectionType IT_ENUM_MAX = new IBQYSectionType(0x7fffffff);

    public int value()
    {
      return ___value;
    }

    public static IBQYSectionType from_int(int value)
    {
      switch (value) {
        case _BQY_TYPE_CHART: return BQY_TYPE_CHART;
        case _BQY_TYPE_DATA_MODEL: return BQY_TYPE_DATA_MODEL;
        case _BQY_TYPE_DETAIL: return BQY_TYPE_DETAIL;
        case _BQY_TYPE_EIS: return BQY_TYPE_EIS;
        case _BQY_TYPE_OLAP_QUERY: return BQY_TYPE_OLAP_QUERY;
        case _BQY_TYPE_PIVOT: return BQY_TYPE_PIVOT;
        case _BQY_TYPE_QUERY: return BQY_TYPE_QUERY;
        case _BQY_TYPE_REPORT: return BQY_TYPE_REPORT;
        case _BQY_TYPE_RESULTS: return BQY_TYPE_RESULTS;
        case _BQY_TYPE_TABLE: return BQY_TYPE_TABLE;
        case _BQY_TYPE_MDDMODEL: return BQY_TYPE_MDDMODEL;
        case _BQY_TYPE_NONE: return BQY_TYPE_NONE;
        // For example, from_int(4) gives BQY_TYPE_OLAP_QUERY, while from_int(12) or from_int(-1)
        // gives IT_ENUM_MAX instead of throwing.
        default: return IT_ENUM_MAX;
      }
    }

    private IBQYSectionType(int value)
    {
      ___value = value;
    }

    public Object clone()
    {
      // For IT_ENUM_MAX, from_int of its code falls to the default and returns IT_ENUM_MAX itself.
      return from_int(___value);     // enum is immutable
  }
}
