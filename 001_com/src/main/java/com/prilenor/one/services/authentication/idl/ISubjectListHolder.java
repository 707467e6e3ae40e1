/*
 * Discriminated union selected by an IPrefetchAdvice: NONE holds a boolean, MINIMAL an
 * IMiniSubject array, PARTIAL an IPartialSubject array and FULL an ISubject array. One
 * discriminator field and one untyped value slot hold the current branch. Each branch has a
 * private test on a given discriminator, a public test on the current one, a getter that casts the
 * slot, and two setters. One-argument setters fix the discriminator to the branch's constant;
 * two-argument setters keep the caller's discriminator but reject one that selects another branch.
 */
package com.prilenor.one.services.authentication.idl;

public final class ISubjectListHolder
	implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * Selects the active branch; it is null on a new instance until a setter or __default runs.
	 */
	private com.prilenor.one.common.idl.IPrefetchAdvice ___discriminator;
	/**
	 * Holds the boolean branch wrapped in a BooleanHolder and each array branch as the array
	 * itself; the getters cast on that basis.
	 */
	private Object ___value;

	public com.prilenor.one.common.idl.IPrefetchAdvice discriminator()
	{
		return ___discriminator;
	}

	private boolean is_empty(com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{
		// Only value 0, labelled NONE, selects the boolean branch; every other value falls through
		// to false.
		switch (__d.value())
		{
			case 0: // NONE
				return true;
		}
		return false;
	}

	public boolean is_empty()
	{
		return is_empty(___discriminator);
	}

	public boolean empty()
		throws org.omg.CORBA.BAD_OPERATION
	{

		if (is_empty())
		{
			// Unwraps the BooleanHolder stored by either empty setter.
			return ((org.omg.CORBA.BooleanHolder)___value).value;
		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			// Asking for a branch that is not active throws BAD_OPERATION with COMPLETED_NO
			// instead of attempting the cast.
			throw new org.omg.CORBA.BAD_OPERATION(12245, _cs);
		}
	}

	public void empty(boolean _x)
	{
		___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.NONE;

		// Overwrites whatever the previous branch held, so switching branches needs only one
		// setter call.
		___value = new org.omg.CORBA.BooleanHolder(_x);

	}

	public void empty(boolean _x,com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{

		// The given discriminator is checked first, so a mismatched one leaves both fields
		// untouched when BAD_OPERATION is thrown.
		if (is_empty(__d))
		{
			___discriminator = __d;

			___value = new org.omg.CORBA.BooleanHolder(_x);

		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12227, _cs);
		}
	}

	private boolean is_miniSubjects(com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{
		switch (__d.value())
		{
			case 1: // MINIMAL
				return true;
		}
		return false;
	}

	public boolean is_miniSubjects()
	{
		return is_miniSubjects(___discriminator);
	}

	public com.prilenor.one.services.authentication.idl.IMiniSubject[] miniSubjects()
		throws org.omg.CORBA.BAD_OPERATION
	{

		if (is_miniSubjects())
		{
			// Returns the stored array reference itself, so changes made through it show in this
			// union.
			return (com.prilenor.one.services.authentication.idl.IMiniSubject[])___value;
		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12245, _cs);
		}
	}

	public void miniSubjects(com.prilenor.one.services.authentication.idl.IMiniSubject[] _x)
	{
		___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL;

		___value = _x;

	}

	public void miniSubjects(com.prilenor.one.services.authentication.idl.IMiniSubject[] _x,com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{

		if (is_miniSubjects(__d))
		{
			___discriminator = __d;

			___value = _x;

		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12227, _cs);
		}
	}

	private boolean is_partialSubjects(com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{
		switch (__d.value())
		{
			case 2: // PARTIAL
				return true;
		}
		return false;
	}

	public boolean is_partialSubjects()
	{
		return is_partialSubjects(___discriminator);
	}

	public com.prilenor.one.services.authentication.idl.IPartialSubject[] partialSubjects()
		throws org.omg.CORBA.BAD_OPERATION
	{

		if (is_partialSubjects())
		{
			return (com.prilenor.one.services.authentication.idl.IPartialSubject[])___value;
		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12245, _cs);
		}
	}

	public void partialSubjects(com.prilenor.one.services.authentication.idl.IPartialSubject[] _x)
	{
		___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL;

		___value = _x;

	}

	public void partialSubjects(com.prilenor.one.services.authentication.idl.IPartialSubject[] _x,com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{

		if (is_partialSubjects(__d))
		{
			___discriminator = __d;

			___value = _x;

		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12227, _cs);
		}
	}

	private boolean is_fullSubjects(com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{
		switch (__d.value())
		{
			case 3: // FULL
				return true;
		}
		return false;
	}

	public boolean is_fullSubjects()
	{
		return is_fullSubjects(___discriminator);
	}

	public com.prilenor.one.services.authentication.idl.ISubject[] fullSubjects()
		throws org.omg.CORBA.BAD_OPERATION
	{

		if (is_fullSubjects())
		{
			return (com.prilenor.one.services.authentication.idl.ISubject[])___value;
		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12245, _cs);
		}
	}

	public void fullSubjects(com.prilenor.one.services.authentication.idl.ISubject[] _x)
	{
		___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.FULL;

		___value = _x;

	}

	public void fullSubjects(com.prilenor.one.services.authentication.idl.ISubject[] _x,com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{

		if (is_fullSubjects(__d))
		{
			___discriminator = __d;

			___value = _x;

		}
		else
		{
			org.omg.CORBA.CompletionStatus _cs = org.omg.CORBA.CompletionStatus.COMPLETED_NO;
			throw new org.omg.CORBA.BAD_OPERATION(12227, _cs);
		}
	}


	public void __default()
	{
		___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.IT_ENUM_MAX;

		// The discriminator object itself takes the value slot, so no payload from an earlier
		// branch remains.
		___value = ___discriminator;

	}

	public void __default(com.prilenor.one.common.idl.IPrefetchAdvice __d)
	{
		// Changes only the discriminator and leaves ___value as it was.
		___discriminator = __d;
	}
}
