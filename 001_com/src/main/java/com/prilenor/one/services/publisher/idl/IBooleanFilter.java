/*
 * Enum-style class for a three-state boolean filter. Each state is a shared singleton holding its
 * wire integer, and from_int maps an integer back to that singleton, so instances can be compared
 * by identity.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * 		Filter on a boolean: match false, match true, or don't care.
 */
public class IBooleanFilter
	implements IDLEntity
{
	private        int __value;
	public static final int _FILTERFALSE = 0;
	public static final IBooleanFilter FILTERFALSE = new IBooleanFilter(_FILTERFALSE);
	public static final int _FILTERTRUE = 1;
	public static final IBooleanFilter FILTERTRUE = new IBooleanFilter(_FILTERTRUE);
	public static final int _DONTCARE = 2;
	public static final IBooleanFilter DONTCARE = new IBooleanFilter(_DONTCARE);
	public static final IBooleanFilter IT_ENUM_MAX = new IBooleanFilter(0x7fffffff);
	public int value()
	{
		return __value;
	}
	public static IBooleanFilter from_int(int value)
	{
		switch (value){
		case _FILTERFALSE: return FILTERFALSE;
		case _FILTERTRUE: return FILTERTRUE;
		case _DONTCARE: return DONTCARE;
		// Any integer outside 0 to 2 maps to IT_ENUM_MAX, whose value is 0x7fffffff; for example,
		// from_int(5) returns IT_ENUM_MAX.
		default: return IT_ENUM_MAX;
		}
	}
	private IBooleanFilter(int value)
	{
		__value = value;
	}
	public Object clone()
	{
		// Returns the shared constant for this value, not a new object.
		return IBooleanFilter.from_int(__value);
	}
}
