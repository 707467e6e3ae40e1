/*
 * Holds one of four subject representations, selected by an IPrefetchAdvice discriminator, all
 * kept in the single __uSubject slot. A value of 0 selects a boolean stored in a BooleanHolder, 1
 * an IMiniSubject, 2 an IPartialSubject and 3 a full ISubject. Each branch has an is_ test and a
 * getter that throws BAD_OPERATION unless the discriminator selects that branch. Each branch also
 * has two setters: one fixes the discriminator itself, and one accepts a caller-given
 * discriminator only if it selects the branch. __default sets the IT_ENUM_MAX discriminator.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.IDLEntity;

public final class ISubjectHolder implements IDLEntity
{
  private IPrefetchAdvice __discriminator;
  /**
   * Its runtime type follows the discriminator, and the getters cast it, so the two fields are
   * always written together.
   */
  private java.lang.Object __uSubject;

  public IPrefetchAdvice discriminator ()
  {
    return __discriminator;
  }

  private boolean is_empty (IPrefetchAdvice arg)
  {
    // Branches are chosen by numeric value, not by object identity, so any IPrefetchAdvice with
    // value 0 selects this branch.
    switch (arg.value ())
    {
      case 0:
        return true;
      default:
        break;
    } 
    return false;
  }

  public boolean is_empty ()
  {
    // Before any setter or __default runs, the discriminator is null, so this call throws a
    // NullPointerException.
    return is_empty (this.__discriminator);
  }

  public boolean empty () throws BAD_OPERATION
  {
    if (!is_empty ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    // Example: after empty(true, d) with d.value() == 0, this returns true. After miniSubject(m),
    // it throws BAD_OPERATION instead.
    return ((BooleanHolder) this.__uSubject).value;
  }

  public void empty (boolean value)
  {
    // Uses the fixed NONE constant for this branch. The two-argument form lets the caller choose
    // the discriminator.
    __discriminator = IPrefetchAdvice.NONE;
    this.__uSubject = new BooleanHolder (value);
  }

  public void empty (boolean value, IPrefetchAdvice discriminator)
  {
    // The check runs before either field changes, so a rejected call leaves the holder as it was.
    if (!is_empty(discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    this.__discriminator = discriminator;
    this.__uSubject = new BooleanHolder (value);
  }

  private boolean is_miniSubject (IPrefetchAdvice arg)
  {
    switch (arg.value ())
    {
      case 1:
        return true;
      default:
        break;
    } 
    return false;
  }

  public boolean is_miniSubject ()
  {
    return is_miniSubject (this.__discriminator);
  }

  public IMiniSubject miniSubject () throws BAD_OPERATION
  {
    if (!is_miniSubject ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    return (IMiniSubject)this.__uSubject;
  }

  public void miniSubject (IMiniSubject value)
  {
    // Switching branch overwrites both fields, and the previous value is dropped.
    __discriminator = IPrefetchAdvice.MINIMAL;
    this.__uSubject = value;
  }

  public void miniSubject (IMiniSubject value, IPrefetchAdvice discriminator)
  {
    if (!is_miniSubject(discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    this.__discriminator = discriminator;
    this.__uSubject = value;
  }

  private boolean is_partialSubject (IPrefetchAdvice arg)
  {
    switch (arg.value ())
    {
      case 2:
        return true;
      default:
        break;
    } 
    return false;
  }

  public boolean is_partialSubject ()
  {
    return is_partialSubject (this.__discriminator);
  }

  public IPartialSubject partialSubject () throws BAD_OPERATION
  {
    if (!is_partialSubject ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    return (IPartialSubject)this.__uSubject;
  }

  public void partialSubject (IPartialSubject value)
  {
    __discriminator = IPrefetchAdvice.PARTIAL;
    this.__uSubject = value;
  }

  public void partialSubject (IPartialSubject value, IPrefetchAdvice discriminator)
  {
    if (!is_partialSubject(discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    this.__discriminator = discriminator;
    this.__uSubject = value;
  }

  private boolean is_fullSubject (IPrefetchAdvice arg)
  {
    switch (arg.value ())
    {
      case 3:
        return true;
      default:
        break;
    } 
    return false;
  }

  public boolean is_fullSubject ()
  {
    return is_fullSubject (this.__discriminator);
  }

  public ISubject fullSubject () throws BAD_OPERATION
  {
    if (!is_fullSubject ())
      throw new BAD_OPERATION (12245, CompletionStatus.COMPLETED_NO);
    return (ISubject)this.__uSubject;
  }

  public void fullSubject (ISubject value)
  {
    __discriminator = IPrefetchAdvice.FULL;
    this.__uSubject = value;
  }

  public void fullSubject (ISubject value, IPrefetchAdvice discriminator)
  {
    if (!is_fullSubject(discriminator))
      throw new BAD_OPERATION (12227, CompletionStatus.COMPLETED_NO);
    this.__discriminator = discriminator;
    this.__uSubject = value;
  }

  public void __default ()
  {
    this.__discriminator = IPrefetchAdvice.IT_ENUM_MAX;
    // The discriminator object itself is stored as the value.
    this.__uSubject = this.__discriminator;
  }

  public void __default (IPrefetchAdvice discriminator)
  {
    // Only the discriminator changes here, and __uSubject keeps whatever it held before.
    this.__discriminator = discriminator;
  }
} // class ISubjectHolder
