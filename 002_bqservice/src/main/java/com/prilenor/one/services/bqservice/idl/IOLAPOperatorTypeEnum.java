/*
 * Represents the operator kind as a closed set of 29 shared instances with codes 0 to 28, plus a
 * sentinel for unknown codes. Instances are created only through the private constructor, so
 * from_int and the constants always hand out the same objects, and == comparison is reliable.
 * Codes 0 to 13 have their own operator names. Codes 14 to 28 carry DAOMST_ names whose suffixes
 * match IOLAPMemberSelectionTypeEnum constants.
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IOLAPOperatorTypeEnum
    implements IDLEntity
{

    /**
     * Every object constant has an int constant with the same code directly below it, usable as a
     * case label when switching on value(). Keep each pair, and the matching case in from_int, in
     * step when adding or renumbering codes.
     */
    public static final IOLAPOperatorTypeEnum OPTYPE_SELECTMEMBERS = new IOLAPOperatorTypeEnum(0);
    public static final int _OPTYPE_SELECTMEMBERS = 0;
    public static final IOLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMDB = new IOLAPOperatorTypeEnum(1);
    public static final int _OPTYPE_SELECTMEMBERSFROMDB = 1;
    public static final IOLAPOperatorTypeEnum OPTYPE_SELECTMEMBERSFROMFILE = new IOLAPOperatorTypeEnum(2);
    public static final int _OPTYPE_SELECTMEMBERSFROMFILE = 2;
    public static final IOLAPOperatorTypeEnum OPTYPE_SELECTBYMEASURE = new IOLAPOperatorTypeEnum(3);
    public static final int _OPTYPE_SELECTBYMEASURE = 3;
    public static final IOLAPOperatorTypeEnum OPTYPE_TOPN = new IOLAPOperatorTypeEnum(4);
    public static final int _OPTYPE_TOPN = 4;
    public static final IOLAPOperatorTypeEnum OPTYPE_TOPNPERCENT = new IOLAPOperatorTypeEnum(5);
    public static final int _OPTYPE_TOPNPERCENT = 5;
    public static final IOLAPOperatorTypeEnum OPTYPE_BOTTOMN = new IOLAPOperatorTypeEnum(6);
    public static final int _OPTYPE_BOTTOMN = 6;
    public static final IOLAPOperatorTypeEnum OPTYPE_BOTTOMNPERCENT = new IOLAPOperatorTypeEnum(7);
    public static final int _OPTYPE_BOTTOMNPERCENT = 7;
    public static final IOLAPOperatorTypeEnum OPTYPE_TOPSUM = new IOLAPOperatorTypeEnum(8);
    public static final int _OPTYPE_TOPSUM = 8;
    public static final IOLAPOperatorTypeEnum OPTYPE_BOTTOMSUM = new IOLAPOperatorTypeEnum(9);
    public static final int _OPTYPE_BOTTOMSUM = 9;
    public static final IOLAPOperatorTypeEnum OPTYPE_UDA = new IOLAPOperatorTypeEnum(10);
    public static final int _OPTYPE_UDA = 10;
    public static final IOLAPOperatorTypeEnum OPTYPE_MEASURE = new IOLAPOperatorTypeEnum(11);
    public static final int _OPTYPE_MEASURE = 11;
    public static final IOLAPOperatorTypeEnum OPTYPE_SUBSTITUTIONVARIABLES = new IOLAPOperatorTypeEnum(12);
    public static final int _OPTYPE_SUBSTITUTIONVARIABLES = 12;
    /**
     * OPTYPE_UNDEFINED is an ordinary code, 13, distinct from the IT_ENUM_MAX sentinel that
     * from_int returns for unknown codes.
     */
    public static final IOLAPOperatorTypeEnum OPTYPE_UNDEFINED = new IOLAPOperatorTypeEnum(13);
    public static final int _OPTYPE_UNDEFINED = 13;
    /**
     * Each DAOMST_ code is 13 above the IOLAPMemberSelectionTypeEnum constant with the same
     * suffix. For example, MST_THIS is 1 and DAOMST_THIS is 14, and MST_SUBSET is 15 and
     * DAOMST_SUBSET is 28. MST_NONE has no counterpart here.
     */
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_THIS = new IOLAPOperatorTypeEnum(14);
    public static final int _OPTYPE_DAOMST_THIS = 14;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_CHILDREN = new IOLAPOperatorTypeEnum(15);
    public static final int _OPTYPE_DAOMST_CHILDREN = 15;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_CHILDREN_SELF = new IOLAPOperatorTypeEnum(16);
    public static final int _OPTYPE_DAOMST_CHILDREN_SELF = 16;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_DESCENDANTS = new IOLAPOperatorTypeEnum(17);
    public static final int _OPTYPE_DAOMST_DESCENDANTS = 17;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_DESCENDANTS_SELF = new IOLAPOperatorTypeEnum(18);
    public static final int _OPTYPE_DAOMST_DESCENDANTS_SELF = 18;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_LEAVES = new IOLAPOperatorTypeEnum(19);
    public static final int _OPTYPE_DAOMST_LEAVES = 19;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_LEAVES_SELF = new IOLAPOperatorTypeEnum(20);
    public static final int _OPTYPE_DAOMST_LEAVES_SELF = 20;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_PARENT = new IOLAPOperatorTypeEnum(21);
    public static final int _OPTYPE_DAOMST_PARENT = 21;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_SIBLINGS = new IOLAPOperatorTypeEnum(22);
    public static final int _OPTYPE_DAOMST_SIBLINGS = 22;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_PARENT_DESCENDANTS = new IOLAPOperatorTypeEnum(23);
    public static final int _OPTYPE_DAOMST_PARENT_DESCENDANTS = 23;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_SAME_GENERATION = new IOLAPOperatorTypeEnum(24);
    public static final int _OPTYPE_DAOMST_SAME_GENERATION = 24;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_SAME_LEVEL = new IOLAPOperatorTypeEnum(25);
    public static final int _OPTYPE_DAOMST_SAME_LEVEL = 25;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_NEXT_PREV = new IOLAPOperatorTypeEnum(26);
    public static final int _OPTYPE_DAOMST_NEXT_PREV = 26;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_DYNAMIC_TIME_SERIES = new IOLAPOperatorTypeEnum(27);
    public static final int _OPTYPE_DAOMST_DYNAMIC_TIME_SERIES = 27;
    public static final IOLAPOperatorTypeEnum OPTYPE_DAOMST_SUBSET = new IOLAPOperatorTypeEnum(28);
    public static final int _OPTYPE_DAOMST_SUBSET = 28;
    /**
     * Sentinel with code 0x7fffffff (2147483647); it has no int constant and is what from_int
     * falls back to.
     */
    public static final IOLAPOperatorTypeEnum IT_ENUM_MAX = new IOLAPOperatorTypeEnum(0x7fffffff);

    /**
     * Looks the code up case by case and returns the shared constant. from_int(15) gives
     * OPTYPE_DAOMST_CHILDREN, and any value outside 0 to 28, such as 29 or a negative number,
     * falls through the switch.
     */
    public static IOLAPOperatorTypeEnum from_int(int value)
    {
        switch(value)
        {
        case 0:
            return OPTYPE_SELECTMEMBERS;

        case 1:
            return OPTYPE_SELECTMEMBERSFROMDB;

        case 2:
            return OPTYPE_SELECTMEMBERSFROMFILE;

        case 3:
            return OPTYPE_SELECTBYMEASURE;

        case 4:
            return OPTYPE_TOPN;

        case 5:
            return OPTYPE_TOPNPERCENT;

        case 6:
            return OPTYPE_BOTTOMN;

        case 7:
            return OPTYPE_BOTTOMNPERCENT;

        case 8:
            return OPTYPE_TOPSUM;

        case 9:
            return OPTYPE_BOTTOMSUM;

        case 10:
            return OPTYPE_UDA;

        case 11:
            return OPTYPE_MEASURE;

        case 12:
            return OPTYPE_SUBSTITUTIONVARIABLES;

        case 13:
            return OPTYPE_UNDEFINED;

        case 14:
            return OPTYPE_DAOMST_THIS;

        case 15:
            return OPTYPE_DAOMST_CHILDREN;

        case 16:
            return OPTYPE_DAOMST_CHILDREN_SELF;

        case 17:
            return OPTYPE_DAOMST_DESCENDANTS;

        case 18:
            return OPTYPE_DAOMST_DESCENDANTS_SELF;

        case 19:
            return OPTYPE_DAOMST_LEAVES;

        case 20:
            return OPTYPE_DAOMST_LEAVES_SELF;

        case 21:
            return OPTYPE_DAOMST_PARENT;

        case 22:
            return OPTYPE_DAOMST_SIBLINGS;

        case 23:
            return OPTYPE_DAOMST_PARENT_DESCENDANTS;

        case 24:
            return OPTYPE_DAOMST_SAME_GENERATION;

        case 25:
            return OPTYPE_DAOMST_SAME_LEVEL;

        case 26:
            return OPTYPE_DAOMST_NEXT_PREV;

        case 27:
            return OPTYPE_DAOMST_DYNAMIC_TIME_SERIES;

        case 28:
            return OPTYPE_DAOMST_SUBSET;
        }
        // Unknown codes end up here instead of raising an exception, so a caller that must reject
        // them has to compare the result with IT_ENUM_MAX.
        return IT_ENUM_MAX;
    }

    /**
     * Returns the code the instance was built with; for IT_ENUM_MAX that is 2147483647.
     */
    public int value()
    {
        return ___value;
    }

    /**
     * Private, so no instances other than the constants above can exist.
     */
    private IOLAPOperatorTypeEnum(int i)
    {
        ___value = i;
    }

    /**
     * Returns the same shared instance, not a copy, because from_int of any instance's own code
     * yields that instance, including IT_ENUM_MAX.
     */
    public Object clone()
    {
        return from_int(___value);
    }

    /**
     * Assigned once in the constructor; nothing in the class changes it afterwards.
     */
    private int ___value;
}
