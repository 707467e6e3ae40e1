/*
 * Base type for enumerations that can also grow and drop elements; subclasses supply
 * hasMoreElements, nextElement, addElement and remove, and keep their position in m_idx.
 */
package com.prilenor.one.utils;

import java.util.Enumeration;

/**
 * Abstract base class for the enumerators of this package, which can also be filled
 * (addElement) and asked for their size.
 */
abstract public class Enumerator implements Enumeration
{
	/**
	 * This is the current position for subclasses and starts at the first element.
	 */
	protected int m_idx = 0;

	public Enumerator() {}

	/**
	 * Adds an element at the end of the enumeration.
	 */
	abstract public void addElement(Object o);

	/**
	 * Removes the element at the current position.
	 */
	abstract public void remove();

	/**
	 * Number of elements; an enumerator that holds none has size 0.
	 */
	public int size()
	{
		// A subclass that does not override this reports 0 whatever it holds.
		return 0;
	}
}
