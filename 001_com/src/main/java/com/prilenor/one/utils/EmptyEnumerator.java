package com.prilenor.one.utils;

/**
 * An unchangeable enumerator that has no elements.
 */
class EmptyEnumerator extends Enumerator
{
	/**
	 * Constructs the enumerator
	 */
	public EmptyEnumerator()
	{
		super();
	}

	/**
	 * Returns false indicating that there are no elements in this enumeration.
	 */
	public boolean hasMoreElements()
	{
		return false;
	}

	/**
	 * Returns null always, as there are no elements in this enumeration.
	 */
	public Object nextElement()
	{
		// Returning null here does not mean a stored null element. Callers should check
		// hasMoreElements first.
		return null;
	}

	/**
	 * Does nothing, as there are no elements to remove.
	 */
	public void remove(){}

	/**
	 * Does nothing; this enumerator stays empty.
	 */
	public void addElement(Object o){}

}
