/*
 * Holds one member of a union whose active member is chosen by an IPrefetchAdvice discriminator: a
 * boolean flag ("empty"), or an array of IMiniSubjectGroup, IPartialSubjectGroup or ISubjectGroup.
 * The discriminator and the single value field are shared by all members, so each setter replaces
 * both. Each getter first checks the discriminator's value (0 to 3) before casting the value, and
 * reading a member other than the active one throws BAD_OPERATION with COMPLETED_NO. A new
 * instance has a null discriminator, so a setter or __default must run before any is_ or getter
 * call.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

/**
 *	IDL union "ISubjectGroupListHolder", discriminated by IPrefetchAdvice
 */

public final class ISubjectGroupListHolder
	implements org.omg.CORBA.portable.IDLEntity
{
	private IPrefetchAdvice discriminator;

	/**
	 * Holds a BooleanHolder when the empty member is active and the member's array otherwise; each
	 * getter's cast relies on the setter having stored the matching kind.
	 */
	private Object value;


	public com.prilenor.one.common.idl.IPrefetchAdvice discriminator()
	{
		return discriminator;
	}

	/**
	 * Matches discriminator value 0 only; the public is_empty() applies it to the current
	 * discriminator and the two-argument setter applies it to a caller-supplied one.
	 */
	private boolean is_empty (com.prilenor.one.common.idl.IPrefetchAdvice d)
	{
		switch (d.value())
		{
			case 0:
				return true;
		}
		return false;
	}

	public boolean is_empty()
	{
		return is_empty (discriminator);
	}

	public boolean empty()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if (is_empty ())
			return ((org.omg.CORBA.BooleanHolder)value).value;
		else
			throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	public void empty (boolean _o)
	{
		discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.NONE;
		value = new org.omg.CORBA.BooleanHolder (_o);
	}

	/**
	 * Lets the caller keep a specific discriminator, as the stream reader does with the one it
	 * read, but only if it selects this member; any other value throws BAD_OPERATION before either
	 * field is assigned, so the holder is left unchanged.
	 */
	public void empty (boolean _o, com.prilenor.one.common.idl.IPrefetchAdvice _d)
	{
		if (is_empty (_d))
		{
			discriminator = _d;
			value = new org.omg.CORBA.BooleanHolder (_o);
		}
		else
			throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	private boolean is_miniGroups (com.prilenor.one.common.idl.IPrefetchAdvice d)
	{
		switch (d.value())
		{
			case 1:
				return true;
		}
		return false;
	}

	public boolean is_miniGroups()
	{
		return is_miniGroups (discriminator);
	}

	/**
	 * Returns the same array object the setter stored, so changes to its elements show through the
	 * holder.
	 */
	public com.prilenor.one.services.authentication.idl.IMiniSubjectGroup[] miniGroups()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if (is_miniGroups ())
			return (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup[])value;
		else
			throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	public void miniGroups (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup[] _o)
	{
		discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL;
		value = _o;
	}

	public void miniGroups (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup[] _o, com.prilenor.one.common.idl.IPrefetchAdvice _d)
	{
		if (is_miniGroups (_d))
		{
			discriminator = _d;
			value = _o;
		}
		else
			throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	private boolean is_partialGroups (com.prilenor.one.common.idl.IPrefetchAdvice d)
	{
		switch (d.value())
		{
			case 2:
				return true;
		}
		return false;
	}

	public boolean is_partialGroups()
	{
		return is_partialGroups (discriminator);
	}

	public com.prilenor.one.services.authentication.idl.IPartialSubjectGroup[] partialGroups()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if (is_partialGroups ())
			return (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup[])value;
		else
			throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	public void partialGroups (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup[] _o)
	{
		discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL;
		value = _o;
	}

	public void partialGroups (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup[] _o, com.prilenor.one.common.idl.IPrefetchAdvice _d)
	{
		if (is_partialGroups (_d))
		{
			discriminator = _d;
			value = _o;
		}
		else
			throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	private boolean is_fullGroups (com.prilenor.one.common.idl.IPrefetchAdvice d)
	{
		switch (d.value())
		{
			case 3:
				return true;
		}
		return false;
	}

	public boolean is_fullGroups()
	{
		return is_fullGroups (discriminator);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectGroup[] fullGroups()
		throws org.omg.CORBA.BAD_OPERATION
	{
		if (is_fullGroups ())
			return (com.prilenor.one.services.authentication.idl.ISubjectGroup[])value;
		else
			throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	public void fullGroups (com.prilenor.one.services.authentication.idl.ISubjectGroup[] _o)
	{
		discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.FULL;
		value = _o;
	}

	public void fullGroups (com.prilenor.one.services.authentication.idl.ISubjectGroup[] _o, com.prilenor.one.common.idl.IPrefetchAdvice _d)
	{
		if (is_fullGroups (_d))
		{
			discriminator = _d;
			value = _o;
		}
		else
			throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	/**
	 * Sets IT_ENUM_MAX as the discriminator and stores that same enum object in value, replacing
	 * any member value held before.
	 */
	public void __default ()
	{
		discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.IT_ENUM_MAX;
		value = discriminator;
	}
	/**
	 * Changes only the discriminator and leaves value as it was.
	 */
	public void __default (com.prilenor.one.common.idl.IPrefetchAdvice _value)
	{
		discriminator = _value;
	}
}
