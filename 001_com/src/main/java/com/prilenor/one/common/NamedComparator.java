package com.prilenor.one.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
  * Provides an additional standard Comparator for objects derived
  * from Named.
  *<p>
  * Comparing two Named objects by their name is so common that a
  * Comparator implementation is provided. Note that the Comparator is
  * constructed with byte constant members.
  *<p>
  * This class is instantiated with a sort order if name comparison is
  * the only sort order that will be performed. However, the public
  * interface to the class does not show which sort order will be performed.
  */
public class NamedComparator implements Comparator
{

	// byte constants to control the behavior of the class.
	protected static final byte COMPARE_NAME   = 0x0;
	/**
	 * NORMAL shares the value 0 with COMPARE_NAME. They set different members, so the overlap does
	 * not matter.
	 */
	protected static final byte NORMAL         = 0x0;
	protected static final byte REVERSE        = 0x1;

	// members to control the comparison
	private byte compareAttribute;
	private byte sortType;

	// provide convenience instances
	public static final NamedComparator NAME_COMPARATOR = new NamedComparator(COMPARE_NAME, NORMAL);
	public static final NamedComparator REVERSE_NAME_COMPARATOR = new NamedComparator(COMPARE_NAME, REVERSE);


	/**
	  * Hide the constructor so that the construction path is enforced.
	  * @param compareAttribute the attribute to compare
	  * @param sortType normal or reverse order sort
	  */
	private NamedComparator( byte compareAttribute, byte sortType)
	{
		this.compareAttribute = compareAttribute;
		this.sortType = sortType;
	}

	/**
	  * Compare the specified Named objects by name. Note that the objects are
	  * cast as Named.
	  * @param o1 first object to compare
	  * @param o2 second object to compare
	  * @return the result of comparing the names; the operands are swapped
	  *         when doing a reverse sort
	  */
	public int compare(Object o1, Object o2)
	{
		Named n1;
		Named n2;
		// Any sortType other than NORMAL reverses the order, done by swapping the operands rather
		// than changing the result.
		if ( this.sortType == NORMAL )
		{
			// Operands that are not Named throw ClassCastException here, and a null name throws
			// NullPointerException at compareTo.
			n1 = (Named)o1;
			n2 = (Named)o2;
		}
		else
		{
			n1 = (Named)o2;
			n2 = (Named)o1;
		}

		try
		{
			String s1 = n1.getName();
			String s2 = n2.getName();
			return(s1.compareTo(s2));
		}
		catch(BaseException e)
		{
			// compare cannot declare the checked BaseException, so it is rethrown unchecked,
			// keeping only its text. The sort methods turn it back into BaseException.
			throw new RuntimeException(e.toString());
		}
	}

	/**
	  * Compare the specified comparator with this one. Insure that it is
	  * the same as this one.
	  * @param obj Comparator object to compare
	  * @return boolean that is true if they are equal, false otherwise
	  */
	public boolean equals(Object obj)
	{
		// A comparator is equal only to itself. The shared instances are the way to reuse one.
		return( this == obj );
	}

	/**
	  * Provide a convenience sort method so the users does not have to deal
	  * with the fact that Arrays.sort() throws RuntimeException.
	  * @param named array of Objects that must implement the Named interface
	  * @throws BaseException if the sort fails
	  */
	public void sort(Named []named)
	throws BaseException
	{
		try
		{
			// Any RuntimeException from compare, including cast and null-name failures, comes out
			// as BaseException.
			Arrays.sort(named, this);
		}
		catch(RuntimeException re)
		{
			throw new BaseException(re);
		}
	}

	/**
	  * Provide an additional convenience method so the user does not have to
	  * do the cast to sort over collections.
	  * @param list a collection objects of type Named
	  * @throws BaseException if the sort fails
	  */
	public void sort(List list)
	throws BaseException
	{
		try
		{
			Collections.sort(list, this);
		}
		catch(RuntimeException re)
		{
			throw new BaseException(re);
		}
	}

}
