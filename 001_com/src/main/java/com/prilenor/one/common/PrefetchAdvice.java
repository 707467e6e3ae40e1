package com.prilenor.one.common;

import java.io.Serializable;

/**
  * Enumeration of prefetch advice levels.
  */
public class PrefetchAdvice implements Cloneable, Serializable
{
	/**
	 * The levels are ordered from least to most prefetch. isGreater compares them numerically, so
	 * any new level must keep that order.
	 */
	public static final int MINIMAL_TYPE = 0;
	public static final int PARTIAL_TYPE = 1;
	public static final int FULL_TYPE = 2;

	/**
	 * These are the only instances this class creates. clone hands back one of them instead of a
	 * copy.
	 */
	public static PrefetchAdvice MINIMAL = new PrefetchAdvice(MINIMAL_TYPE);
	public static PrefetchAdvice PARTIAL = new PrefetchAdvice(PARTIAL_TYPE);
	public static PrefetchAdvice FULL = new PrefetchAdvice(FULL_TYPE);

	private int type;

	private PrefetchAdvice(int type)
	{
		this.type = type;
	}

	/**
	 * @return type value associated with given prefetch advice enumerator 
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * @return the prefetch advice instance for given type or null if unrecognized type value
	 */
	public static PrefetchAdvice findAdvice(int type)
	{
		switch(type)
		{
			case MINIMAL_TYPE: return( MINIMAL );
			case PARTIAL_TYPE: return( PARTIAL );
			case FULL_TYPE: return( FULL );
		}
		return( null );
	}

	/**
	 * @return true if this advice type is explicitly greater than another advice type, or if given type is explicitly
	 * null, lower than any valid type...
	 */
	public boolean isGreater(PrefetchAdvice other)
	{
		// Null counts as lower than every level, so even MINIMAL is greater than null.
		return( other != null ? this.type > other.type : true );
	}

	/**
	 * @return the type of the given prefetch advice, zero if null advice is given.
	 */
	public static int getType(PrefetchAdvice advice)
	{
		// Null advice is treated as MINIMAL.
		return( advice != null ? advice.getType(): MINIMAL_TYPE );
	}

	/**
	 * @return string representation of this type
	 */
	public String toString()
	{
		switch(getType())
		{
			case MINIMAL_TYPE: return( "MINIMAL" );
			case PARTIAL_TYPE: return( "PARTIAL" );
			case FULL_TYPE: return( "FULL" );
		}
		// Reached only for a type outside the three constants.
		return( null );
	}

	/**
	 * @return true if given object is a instance of PrefetchAdvice and has the same type as this object.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) return( true );
		// tests whether the other object is a PrefetchAdvice:
		if (!(obj instanceof PrefetchAdvice)) return( false );

		PrefetchAdvice other = (PrefetchAdvice)obj;
		return( this.type == other.getType() );
	}

	/**
	 * @return true if other instance is not null and has the same type as this object.
	 */
	public boolean equals(PrefetchAdvice other)
	{
		// This overload is chosen at compile time for PrefetchAdvice arguments, so it must agree
		// with equals(Object).
		return( other != null ? this.type == other.getType(): false );
	}


	// ---------------------------------------------------------------------------------------
	// 	Cloneable Interface Methods:
	// ---------------------------------------------------------------------------------------

	/**
	 * @return existing singleton instance that matches the type of this advice
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// Returns the shared instance for this type, so identity comparisons stay valid.
		return( PrefetchAdvice.findAdvice( type ) );
	}

}
