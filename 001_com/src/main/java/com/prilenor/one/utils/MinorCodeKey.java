/*
 * Plain holder pairing an int value with a list of initial capacity 10.
 */
package com.prilenor.one.utils;

import java.util.ArrayList;

class MinorCodeKey
{

	int value;
	ArrayList list;

	MinorCodeKey()
	{
		list = new ArrayList(10);
	}
}
