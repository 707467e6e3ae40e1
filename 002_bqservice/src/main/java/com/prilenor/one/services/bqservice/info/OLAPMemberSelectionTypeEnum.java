/*
 * Represents member selection kinds as sixteen shared instances keyed by int codes 0–15 instead of
 * a Java enum. Because the constructor is private, these static instances are the only ones, so
 * callers can compare them with ==. from_int turns a raw code into its instance, and value() gives
 * the code back. convert reads that code to pick the constant of the same name on
 * IOLAPMemberSelectionTypeEnum. Both lookups fall back to the NONE entry for any code they do not
 * list.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPMemberSelectionTypeEnum;

public class OLAPMemberSelectionTypeEnum {
	
	/**
	 * These codes are the case labels in both from_int and convert, so renumbering one changes
	 * what both switches return for it; each code must stay unique or the switches will not
	 * compile.
	 */
	public static final int _MST_NONE = 0;
	public static final int _MST_THIS = 1;
	public static final int _MST_CHILDREN = 2;
	public static final int _MST_CHILDREN_SELF = 3;
	public static final int _MST_DESCENDANTS = 4;
	public static final int _MST_DESCENDANTS_SELF = 5;
	public static final int _MST_LEAVES = 6;
	public static final int _MST_LEAVES_SELF = 7;
	public static final int _MST_PARENT = 8;
	public static final int _MST_SIBLINGS = 9;
	public static final int _MST_PARENT_DESCENDANTS = 10;
	public static final int _MST_SAME_GENERATION = 11;
	public static final int _MST_SAME_LEVEL = 12;
	public static final int _MST_NEXT_PREV = 13;
	public static final int _MST_DYNAMIC_TIME_SERIES = 14;
	public static final int _MST_SUBSET = 15;

	/**
	 * Each instance wraps the code of the same name. They are built in static initialisation,
	 * which is safe because the int codes above are compile-time constants.
	 */
	public static final OLAPMemberSelectionTypeEnum MST_NONE = new OLAPMemberSelectionTypeEnum(_MST_NONE);
	public static final OLAPMemberSelectionTypeEnum MST_THIS = new OLAPMemberSelectionTypeEnum(_MST_THIS);
	public static final OLAPMemberSelectionTypeEnum MST_CHILDREN = new OLAPMemberSelectionTypeEnum(_MST_CHILDREN);
	public static final OLAPMemberSelectionTypeEnum MST_CHILDREN_SELF = new OLAPMemberSelectionTypeEnum(_MST_CHILDREN_SELF);
	public static final OLAPMemberSelectionTypeEnum MST_DESCENDANTS = new OLAPMemberSelectionTypeEnum(_MST_DESCENDANTS);
	public static final OLAPMemberSelectionTypeEnum MST_DESCENDANTS_SELF = new OLAPMemberSelectionTypeEnum(_MST_DESCENDANTS_SELF);
	public static final OLAPMemberSelectionTypeEnum MST_LEAVES = new OLAPMemberSelectionTypeEnum(_MST_LEAVES);
	public static final OLAPMemberSelectionTypeEnum MST_LEAVES_SELF = new OLAPMemberSelectionTypeEnum(_MST_LEAVES_SELF);
	public static final OLAPMemberSelectionTypeEnum MST_PARENT = new OLAPMemberSelectionTypeEnum(_MST_PARENT);
	public static final OLAPMemberSelectionTypeEnum MST_SIBLINGS = new OLAPMemberSelectionTypeEnum(_MST_SIBLINGS);
	public static final OLAPMemberSelectionTypeEnum MST_PARENT_DESCENDANTS = new OLAPMemberSelectionTypeEnum(_MST_PARENT_DESCENDANTS);
	public static final OLAPMemberSelectionTypeEnum MST_SAME_GENERATION = new OLAPMemberSelectionTypeEnum(_MST_SAME_GENERATION);
	public static final OLAPMemberSelectionTypeEnum MST_SAME_LEVEL = new OLAPMemberSelectionTypeEnum(_MST_SAME_LEVEL);
	public static final OLAPMemberSelectionTypeEnum MST_NEXT_PREV = new OLAPMemberSelectionTypeEnum(_MST_NEXT_PREV);
	public static final OLAPMemberSelectionTypeEnum MST_DYNAMIC_TIME_SERIES = new OLAPMemberSelectionTypeEnum(_MST_DYNAMIC_TIME_SERIES);
	public static final OLAPMemberSelectionTypeEnum MST_SUBSET = new OLAPMemberSelectionTypeEnum(_MST_SUBSET);

	/**
	 * The code passed to the constructor; nothing in the class changes it afterwards.
	 */
	private int value;
	
	/**
	 * Private so that no instances exist beyond the sixteen static ones, which keeps ==
	 * comparisons meaningful.
	 */
	private OLAPMemberSelectionTypeEnum(int value)  { this.value = value; }

	/**
	 * Returns the shared instance for a code rather than a new object. For example, from_int(4)
	 * gives MST_DESCENDANTS, while 0, 16 or -1 all reach the default and give MST_NONE.
	 */
	public static OLAPMemberSelectionTypeEnum from_int(int value) {
		
		switch (value) {
		case _MST_THIS: return MST_THIS;
		case _MST_CHILDREN: return MST_CHILDREN;
		case _MST_CHILDREN_SELF: return MST_CHILDREN_SELF;
		case _MST_DESCENDANTS: return MST_DESCENDANTS;
		case _MST_DESCENDANTS_SELF: return MST_DESCENDANTS_SELF;
		case _MST_LEAVES: return MST_LEAVES;
		case _MST_LEAVES_SELF: return MST_LEAVES_SELF;
		case _MST_PARENT: return MST_PARENT;
		case _MST_SIBLINGS: return MST_SIBLINGS;
		case _MST_PARENT_DESCENDANTS: return MST_PARENT_DESCENDANTS;
		case _MST_SAME_GENERATION: return MST_SAME_GENERATION;
		case _MST_SAME_LEVEL: return MST_SAME_LEVEL;
		case _MST_NEXT_PREV: return MST_NEXT_PREV;
		case _MST_DYNAMIC_TIME_SERIES: return MST_DYNAMIC_TIME_SERIES;
		case _MST_SUBSET: return MST_SUBSET;
		// Code 0 has no case of its own and lands here together with every unlisted value.
		default:
			return MST_NONE;
		}
	}
	
	/**
	 * Exposes the code that both from_int and convert switch on.
	 */
	public int value() { return value; }
	
	/**
	 * Maps by code to the IDL constant of the same name. For example, an argument holding code 9
	 * returns IOLAPMemberSelectionTypeEnum.MST_SIBLINGS. A null argument throws
	 * NullPointerException at the value() call.
	 */
	public static IOLAPMemberSelectionTypeEnum convert(OLAPMemberSelectionTypeEnum olapmste) {
		
		switch (olapmste.value()) {
		case OLAPMemberSelectionTypeEnum._MST_THIS: return IOLAPMemberSelectionTypeEnum.MST_THIS;
		case OLAPMemberSelectionTypeEnum._MST_CHILDREN: return IOLAPMemberSelectionTypeEnum.MST_CHILDREN;
		case OLAPMemberSelectionTypeEnum._MST_CHILDREN_SELF: return IOLAPMemberSelectionTypeEnum.MST_CHILDREN_SELF;
		case OLAPMemberSelectionTypeEnum._MST_DESCENDANTS: return IOLAPMemberSelectionTypeEnum.MST_DESCENDANTS;
		case OLAPMemberSelectionTypeEnum._MST_DESCENDANTS_SELF: return IOLAPMemberSelectionTypeEnum.MST_DESCENDANTS_SELF;
		case OLAPMemberSelectionTypeEnum._MST_LEAVES: return IOLAPMemberSelectionTypeEnum.MST_LEAVES;
		case OLAPMemberSelectionTypeEnum._MST_LEAVES_SELF: return IOLAPMemberSelectionTypeEnum.MST_LEAVES_SELF;
		case OLAPMemberSelectionTypeEnum._MST_PARENT: return IOLAPMemberSelectionTypeEnum.MST_PARENT;
		case OLAPMemberSelectionTypeEnum._MST_SIBLINGS: return IOLAPMemberSelectionTypeEnum.MST_SIBLINGS;
		case OLAPMemberSelectionTypeEnum._MST_PARENT_DESCENDANTS: return IOLAPMemberSelectionTypeEnum.MST_PARENT_DESCENDANTS;
		case OLAPMemberSelectionTypeEnum._MST_SAME_GENERATION: return IOLAPMemberSelectionTypeEnum.MST_SAME_GENERATION;
		case OLAPMemberSelectionTypeEnum._MST_SAME_LEVEL: return IOLAPMemberSelectionTypeEnum.MST_SAME_LEVEL;
		case OLAPMemberSelectionTypeEnum._MST_NEXT_PREV: return IOLAPMemberSelectionTypeEnum.MST_NEXT_PREV;
		case OLAPMemberSelectionTypeEnum._MST_DYNAMIC_TIME_SERIES: return IOLAPMemberSelectionTypeEnum.MST_DYNAMIC_TIME_SERIES;
		case OLAPMemberSelectionTypeEnum._MST_SUBSET: return IOLAPMemberSelectionTypeEnum.MST_SUBSET;
		// Covers _MST_NONE as well as any code not listed above.
		default:
			return IOLAPMemberSelectionTypeEnum.MST_NONE;
		}
	}
}
