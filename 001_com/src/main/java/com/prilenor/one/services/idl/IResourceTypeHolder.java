/*
 * Keeps a private short discriminator and one private value, and the setters for a branch change
 * both together. Each getter checks that the discriminator selects its branch and otherwise throws
 * BAD_OPERATION with COMPLETED_NO. The empty branch boxes its boolean in a BooleanHolder, while
 * the info branch stores the IResourceTypeInfo as given.
 */
package com.prilenor.one.services.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Union holding either an empty flag (discriminator 0) or resource type info (discriminator 1).
 */
public final class IResourceTypeHolder implements IDLEntity
{

  private short ___discriminator;
  private Object ___value;
  public short discriminator()
  {
    return ___discriminator;
  }
  /**
   * Only 0 selects the empty branch; 1 selects info, and any other value, such as 32767 from
   * __default(), selects neither.
   */
  private boolean is_empty(short _discriminator)
  {
    switch (_discriminator)
    {
    case 0 : return true;
    default: return false;
    }
  }
  public boolean is_empty()
  {
    return is_empty(___discriminator);
  }
  public boolean empty() throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_empty())
      throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return ((org.omg.CORBA.BooleanHolder) ___value).value;
  }
  public void empty(boolean __val)
  {
    ___discriminator = 0;
    ___value = new org.omg.CORBA.BooleanHolder(__val);
  }
  /**
   * Rejects a discriminator that does not select the empty branch with BAD_OPERATION 12227; since
   * 0 is the only such label, this stores 0 just as empty(boolean) does.
   */
  public void empty(boolean __val, short _discriminator)
  {
    if (!is_empty(_discriminator))
      throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = _discriminator;
    ___value = new org.omg.CORBA.BooleanHolder(__val);
  }
  private boolean is_info(short _discriminator)
  {
    switch (_discriminator)
    {
    case 1 : return true;
    default: return false;
    }
  }
  public boolean is_info()
  {
    return is_info(___discriminator);
  }
  public com.prilenor.one.services.idl.IResourceTypeInfo info() throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_info())
      throw new org.omg.CORBA.BAD_OPERATION(12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (com.prilenor.one.services.idl.IResourceTypeInfo) ___value;
  }
  public void info(com.prilenor.one.services.idl.IResourceTypeInfo __val)
  {
    ___discriminator = 1;
    ___value = __val;
  }
  public void info(com.prilenor.one.services.idl.IResourceTypeInfo __val, short _discriminator)
  {
    if (!is_info(_discriminator))
      throw new org.omg.CORBA.BAD_OPERATION(12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = _discriminator;
    ___value = __val;
  }
  public void __default()
  {
    ___discriminator = 32767;
    ___value = new org.omg.CORBA.ShortHolder(___discriminator);
  }

  /**
   * Changes only the discriminator and keeps the stored value, without checking which branch the
   * new value selects.
   */
  public void __default(short _discriminator)
  {
    ___discriminator = _discriminator;
  }

}
