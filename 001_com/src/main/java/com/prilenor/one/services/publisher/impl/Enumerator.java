package com.prilenor.one.services.publisher.impl;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstract base class for all enumerators.
 */
abstract public class Enumerator implements Enumeration
{
	/**
	 * Get an enumerator that is based on a vector.
	 */
	static Enumerator getInstance(Vector v)
	{
		return new VectorEnumerator( v );
	}


	/**
	 * Get an enumerator that is based on an array.
	 */
	static Enumerator getInstance(Object[] a)
	{
		return new ArrayEnumerator        ( a );
	}


	/**
	 * This is the current position for subclasses and starts at the first element.
	 */
	protected int m_idx = 0;
	Enumerator  ()      {}
}
