package com.garsaza.transformer.utils;

/**
 * The ordering QuickSort uses. Only the sign of compare matters.
 */
public interface Sortable
{
	// if this > obj2 return +
	// if this == obj2 return 0
	// if this < obj2 return -
	public int compare(Sortable obj2);
}
