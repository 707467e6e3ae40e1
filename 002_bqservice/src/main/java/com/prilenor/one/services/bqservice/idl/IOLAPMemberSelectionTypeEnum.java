/*
 * Represents the member-selection kind as a fixed set of shared instances, each carrying an
 * integer code from 0 to 15, plus a sentinel. The constructor is private, so callers obtain
 * instances only through the constants or from_int. Identical codes therefore give the same
 * object, and == comparison works. The int constants repeat each code for use in switch statements
 * on value().
 */
package com.prilenor.one.services.bqservice.idl;

import org.omg.CORBA.portable.IDLEntity;

public class IOLAPMemberSelectionTypeEnum
    implements IDLEntity
{

    /**
     * Each object constant is paired with an int constant of the same code. Both must change
     * together, along with the case in from_int and the name at the same index in the helper's
     * enum TypeCode.
     */
    public static final IOLAPMemberSelectionTypeEnum MST_NONE = new IOLAPMemberSelectionTypeEnum(0);
    public static final int _MST_NONE = 0;
    public static final IOLAPMemberSelectionTypeEnum MST_THIS = new IOLAPMemberSelectionTypeEnum(1);
    public static final int _MST_THIS = 1;
    public static final IOLAPMemberSelectionTypeEnum MST_CHILDREN = new IOLAPMemberSelectionTypeEnum(2);
    public static final int _MST_CHILDREN = 2;
    public static final IOLAPMemberSelectionTypeEnum MST_CHILDREN_SELF = new IOLAPMemberSelectionTypeEnum(3);
    public static final int _MST_CHILDREN_SELF = 3;
    public static final IOLAPMemberSelectionTypeEnum MST_DESCENDANTS = new IOLAPMemberSelectionTypeEnum(4);
    public static final int _MST_DESCENDANTS = 4;
    public static final IOLAPMemberSelectionTypeEnum MST_DESCENDANTS_SELF = new IOLAPMemberSelectionTypeEnum(5);
    public static final int _MST_DESCENDANTS_SELF = 5;
    public static final IOLAPMemberSelectionTypeEnum MST_LEAVES = new IOLAPMemberSelectionTypeEnum(6);
    public static final int _MST_LEAVES = 6;
    public static final IOLAPMemberSelectionTypeEnum MST_LEAVES_SELF = new IOLAPMemberSelectionTypeEnum(7);
    public static final int _MST_LEAVES_SELF = 7;
    public static final IOLAPMemberSelectionTypeEnum MST_PARENT = new IOLAPMemberSelectionTypeEnum(8);
    public static final int _MST_PARENT = 8;
    public static final IOLAPMemberSelectionTypeEnum MST_SIBLINGS = new IOLAPMemberSelectionTypeEnum(9);
    public static final int _MST_SIBLINGS = 9;
    public static final IOLAPMemberSelectionTypeEnum MST_PARENT_DESCENDANTS = new IOLAPMemberSelectionTypeEnum(10);
    public static final int _MST_PARENT_DESCENDANTS = 10;
    public static final IOLAPMemberSelectionTypeEnum MST_SAME_GENERATION = new IOLAPMemberSelectionTypeEnum(11);
    public static final int _MST_SAME_GENERATION = 11;
    public static final IOLAPMemberSelectionTypeEnum MST_SAME_LEVEL = new IOLAPMemberSelectionTypeEnum(12);
    public static final int _MST_SAME_LEVEL = 12;
    public static final IOLAPMemberSelectionTypeEnum MST_NEXT_PREV = new IOLAPMemberSelectionTypeEnum(13);
    public static final int _MST_NEXT_PREV = 13;
    public static final IOLAPMemberSelectionTypeEnum MST_DYNAMIC_TIME_SERIES = new IOLAPMemberSelectionTypeEnum(14);
    public static final int _MST_DYNAMIC_TIME_SERIES = 14;
    public static final IOLAPMemberSelectionTypeEnum MST_SUBSET = new IOLAPMemberSelectionTypeEnum(15);
    public static final int _MST_SUBSET = 15;
    /**
     * Sentinel with code 0x7fffffff, the largest int; it has no int twin and no name in the
     * helper's enum TypeCode.
     */
    public static final IOLAPMemberSelectionTypeEnum IT_ENUM_MAX = new IOLAPMemberSelectionTypeEnum(0x7fffffff);

    /**
     * Maps a code back to its shared instance: from_int(4) returns MST_DESCENDANTS, while any code
     * outside 0 to 15, such as 16 or -1, returns IT_ENUM_MAX instead of throwing.
     */
    public static IOLAPMemberSelectionTypeEnum from_int(int value)
    {
        switch(value)
        {
        case 0:
            return MST_NONE;

        case 1:
            return MST_THIS;

        case 2:
            return MST_CHILDREN;

        case 3:
            return MST_CHILDREN_SELF;

        case 4:
            return MST_DESCENDANTS;

        case 5:
            return MST_DESCENDANTS_SELF;

        case 6:
            return MST_LEAVES;

        case 7:
            return MST_LEAVES_SELF;

        case 8:
            return MST_PARENT;

        case 9:
            return MST_SIBLINGS;

        case 10:
            return MST_PARENT_DESCENDANTS;

        case 11:
            return MST_SAME_GENERATION;

        case 12:
            return MST_SAME_LEVEL;

        case 13:
            return MST_NEXT_PREV;

        case 14:
            return MST_DYNAMIC_TIME_SERIES;

        case 15:
            return MST_SUBSET;
        }
        return IT_ENUM_MAX;
    }

    public int value()
    {
        return ___value;
    }

    private IOLAPMemberSelectionTypeEnum(int i)
    {
        ___value = i;
    }

    /**
     * Returns the shared instance for this code rather than a new object, so a clone is the same
     * reference as the original.
     */
    public Object clone()
    {
        return from_int(___value);
    }

    /**
     * Fixed at construction and never reassigned.
     */
    private int ___value;
}
