/*
 * Holds one of four group representations as a discriminated union keyed by IPrefetchAdvice: a
 * boolean for the empty case, or an IMiniSubjectGroup, an IPartialSubjectGroup or an
 * ISubjectGroup. Each branch has a private test on the discriminator's numeric value (0 to 3) and
 * a getter that throws BAD_OPERATION unless that branch is current. Its one-argument setter picks
 * the branch's advice constant, and its two-argument setter accepts a caller-chosen discriminator
 * after checking that it selects that branch. The branch setters replace both fields together, so
 * a getter's cast matches what was stored.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.IDLEntity;

public final class ISubjectGroupHolder
  implements IDLEntity
{
  /**
   * Set together with ___value by every branch setter; a getter checks this field before casting
   * ___value.
   */
  private IPrefetchAdvice ___discriminator;
  /**
   * Holds a BooleanHolder for the empty branch and the group object itself for the other three
   * branches.
   */
  private Object ___value;

  public IPrefetchAdvice discriminator ()
  {
    return ___discriminator;
  }

  // empty
  private boolean is_empty (IPrefetchAdvice d)
  {
    // Matches on value() rather than object identity, so any IPrefetchAdvice whose value is 0
    // selects this branch.
    switch (d.value ())
    {
      case 0:
        return true;
      default:
    }
    return false;
  }
  public boolean is_empty ()
  {
    return is_empty (___discriminator);
  }

  public boolean empty () throws BAD_OPERATION
  {
    if (!is_empty ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    // Unwraps the BooleanHolder stored by either empty setter.
    return ((org.omg.CORBA.BooleanHolder)___value).value;
  }

  // empty
  public void empty (boolean value)
  {
    ___discriminator =  com.prilenor.one.common.idl.IPrefetchAdvice.NONE;
    ___value = new org.omg.CORBA.BooleanHolder (value);
  }

  // empty
  public void empty (boolean value, IPrefetchAdvice discriminator)
  {
    // Example: passing an advice whose value() is 2 throws BAD_OPERATION before either field is
    // touched, so the holder keeps its previous branch.
    if (!is_empty (discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    ___discriminator = discriminator;
    ___value = new org.omg.CORBA.BooleanHolder (value);
  }

  // miniGroup
  private boolean is_miniGroup (IPrefetchAdvice d)
  {
    switch (d.value ())
    {
      case 1:
        return true;
      default:
    }
    return false;
  }
  public boolean is_miniGroup ()
  {
    return is_miniGroup (___discriminator);
  }

  public com.prilenor.one.services.authentication.idl.IMiniSubjectGroup miniGroup () throws BAD_OPERATION
  {
    if (!is_miniGroup ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    // The cast holds because the only paths to value 1 store an IMiniSubjectGroup.
    return (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup)___value;
  }

  // miniGroup
  public void miniGroup (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup value)
  {
    ___discriminator =  com.prilenor.one.common.idl.IPrefetchAdvice.MINIMAL;
    ___value = value;
  }

  // miniGroup
  public void miniGroup (com.prilenor.one.services.authentication.idl.IMiniSubjectGroup value, IPrefetchAdvice discriminator)
  {
    // Rejects any discriminator whose value is not 1, leaving the current contents untouched.
    if (!is_miniGroup (discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    ___discriminator = discriminator;
    ___value = value;
  }

  // partialGroup
  private boolean is_partialGroup (IPrefetchAdvice d)
  {
    switch (d.value ())
    {
      case 2:
        return true;
      default:
    }
    return false;
  }
  public boolean is_partialGroup ()
  {
    return is_partialGroup (___discriminator);
  }

  public com.prilenor.one.services.authentication.idl.IPartialSubjectGroup partialGroup () throws BAD_OPERATION
  {
    if (!is_partialGroup ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    // Reached only when the discriminator value is 2, which only partialGroup setters produce.
    return (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup)___value;
  }

  // partialGroup
  public void partialGroup (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup value)
  {
    ___discriminator =  com.prilenor.one.common.idl.IPrefetchAdvice.PARTIAL;
    ___value = value;
  }

  // partialGroup
  public void partialGroup (com.prilenor.one.services.authentication.idl.IPartialSubjectGroup value, IPrefetchAdvice discriminator)
  {
    // The caller's discriminator is kept as given once its value is confirmed to be 2.
    if (!is_partialGroup (discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    ___discriminator = discriminator;
    ___value = value;
  }

  // fullGroup
  private boolean is_fullGroup (IPrefetchAdvice d)
  {
    switch (d.value ())
    {
      case 3:
        return true;
      default:
    }
    return false;
  }
  public boolean is_fullGroup ()
  {
    return is_fullGroup (___discriminator);
  }

  public com.prilenor.one.services.authentication.idl.ISubjectGroup fullGroup () throws BAD_OPERATION
  {
    if (!is_fullGroup ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    // Returns the full ISubjectGroup stored by a fullGroup setter; any other branch throws first.
    return (com.prilenor.one.services.authentication.idl.ISubjectGroup)___value;
  }

  // fullGroup
  public void fullGroup (com.prilenor.one.services.authentication.idl.ISubjectGroup value)
  {
    ___discriminator =  com.prilenor.one.common.idl.IPrefetchAdvice.FULL;
    ___value = value;
  }

  // fullGroup
  public void fullGroup (com.prilenor.one.services.authentication.idl.ISubjectGroup value, IPrefetchAdvice discriminator)
  {
    // Only a discriminator with value 3 passes; ISubjectGroupHolderHelper.read relies on this form
    // to keep the discriminator it decoded.
    if (!is_fullGroup (discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    ___discriminator = discriminator;
    ___value = value;
  }

  public void __default ()
  {
    ___discriminator = com.prilenor.one.common.idl.IPrefetchAdvice.IT_ENUM_MAX;
    ___value = ___discriminator;
  }

  public void __default (IPrefetchAdvice discriminator)
  {
    ___discriminator = discriminator;
  }

  /**
   * Both fields start null, so a setter must run before any getter, discriminator().value(), or
   * streaming.
   */
  public ISubjectGroupHolder ()
  {
  }
} // class ISubjectGroupHolder
