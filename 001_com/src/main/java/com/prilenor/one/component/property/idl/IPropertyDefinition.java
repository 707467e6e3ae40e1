package com.prilenor.one.component.property.idl;

/**
  * An <code>IPropertyDefinition</code> is a union holding either an empty marker, a scalar,
  * an array or a struct property definition, selected by its discriminator.
  */
public final class IPropertyDefinition
    implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds a BooleanHolder for discriminator 0, the member object for 1 to 3, and an IntHolder
   * after __default().
   */
  private java.lang.Object ___value;
  /**
   * A new instance reports 0 (empty) but holds no value until a mutator runs, so set a member
   * before reading or writing it.
   */
  private int ___discriminator;

  public IPropertyDefinition () {
  }

  /**
  * Accessor to read the disciminator from the union.
  * @return The discriminator
  */
  public int discriminator () {
    return ___discriminator;
  } // discriminator

  private boolean is_empty (int disc)
  {
    switch (disc)
    {
    // Labels 0 to 3 each select exactly one member; any other discriminator selects none.
    case 0:
      return true;
    default:
      return false;
    }
  } // is_empty

  /**
  * Helper method to determine if the value of the empty() field is valid for the current discriminator.
  * @return true to indicate the field's value is valid
  */
  public boolean is_empty ()
  {
    return is_empty (discriminator ());
  } // is_empty

  /**
  * Accessor to return the 'value' of the empty element.
  * @return The data element of this union field
  */
  public boolean empty () {
    // Accessors throw BAD_OPERATION, completed no, when the discriminator does not select the
    // requested member.
    if (!is_empty ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return ((org.omg.CORBA.BooleanHolder)___value).value;
  } // empty

  /**
  * Mutator to write the 'value' of the 'empty' field into the union.  The discriminator is also written
  * @param value_ The new value for this union field
  */
  public void empty (boolean value_) {
    ___discriminator = 0;
    // Boxed because the shared value field is an Object.
    ___value = new org.omg.CORBA.BooleanHolder (value_);
  } // empty

  /**
  * Mutator to write the 'value' of the empty field into the union.  If the given discriminator is not valid for empty, an exception is thrown.
  * @param value_ The new value for this union field
  * @param disc_ The discriminator value to set, which must be valid for this union field
  */
  public void empty (boolean value_, int disc_) {
    // Two-argument mutators accept only a discriminator that selects this member; as every member
    // has a single label, it must equal the one the one-argument form would set.
    if (!is_empty (disc_))
      throw new org.omg.CORBA.BAD_OPERATION (12227,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = disc_;
    ___value = new org.omg.CORBA.BooleanHolder (value_);
  } // empty

  private boolean is_scalarDefn (int disc)
  {
    switch (disc)
    {
    case 1:
      return true;
    default:
      return false;
    }
  } // is_scalarDefn

  /**
  * Helper method to determine if the value of the scalarDefn() field is valid for the current discriminator.
  * @return true to indicate the field's value is valid
  */
  public boolean is_scalarDefn ()
  {
    return is_scalarDefn (discriminator ());
  } // is_scalarDefn

  /**
  * Accessor to return the 'value' of the scalarDefn element.
  * @return The data element of this union field
  */
  public com.prilenor.one.component.property.idl.IScalarPropertyDefinition scalarDefn () {
    if (!is_scalarDefn ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (com.prilenor.one.component.property.idl.IScalarPropertyDefinition)___value;
  } // scalarDefn

  /**
  * Mutator to write the 'value' of the 'scalarDefn' field into the union.  The discriminator is also written
  * @param value_ The new value for this union field
  */
  public void scalarDefn (com.prilenor.one.component.property.idl.IScalarPropertyDefinition value_) {
    ___discriminator = 1;
    // Stores the reference as given, without copying.
    ___value = value_;
  } // scalarDefn

  /**
  * Mutator to write the 'value' of the scalarDefn field into the union.  If the given discriminator is not valid for scalarDefn, an exception is thrown.
  * @param value_ The new value for this union field
  * @param disc_ The discriminator value to set, which must be valid for this union field
  */
  public void scalarDefn (com.prilenor.one.component.property.idl.IScalarPropertyDefinition value_, int disc_) {
    if (!is_scalarDefn (disc_))
      throw new org.omg.CORBA.BAD_OPERATION (12227,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = disc_;
    ___value = value_;
  } // scalarDefn

  private boolean is_arrayDefn (int disc)
  {
    switch (disc)
    {
    case 2:
      return true;
    default:
      return false;
    }
  } // is_arrayDefn

  /**
  * Helper method to determine if the value of the arrayDefn() field is valid for the current discriminator.
  * @return true to indicate the field's value is valid
  */
  public boolean is_arrayDefn ()
  {
    return is_arrayDefn (discriminator ());
  } // is_arrayDefn

  /**
  * Accessor to return the 'value' of the arrayDefn element.
  * @return The data element of this union field
  */
  public com.prilenor.one.component.property.idl.IArrayPropertyDefinition arrayDefn () {
    if (!is_arrayDefn ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (com.prilenor.one.component.property.idl.IArrayPropertyDefinition)___value;
  } // arrayDefn

  /**
  * Mutator to write the 'value' of the 'arrayDefn' field into the union.  The discriminator is also written
  * @param value_ The new value for this union field
  */
  public void arrayDefn (com.prilenor.one.component.property.idl.IArrayPropertyDefinition value_) {
    ___discriminator = 2;
    ___value = value_;
  } // arrayDefn

  /**
  * Mutator to write the 'value' of the arrayDefn field into the union.  If the given discriminator is not valid for arrayDefn, an exception is thrown.
  * @param value_ The new value for this union field
  * @param disc_ The discriminator value to set, which must be valid for this union field
  */
  public void arrayDefn (com.prilenor.one.component.property.idl.IArrayPropertyDefinition value_, int disc_) {
    if (!is_arrayDefn (disc_))
      throw new org.omg.CORBA.BAD_OPERATION (12227,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = disc_;
    ___value = value_;
  } // arrayDefn

  private boolean is_structDefn (int disc)
  {
    switch (disc)
    {
    case 3:
      return true;
    default:
      return false;
    }
  } // is_structDefn

  /**
  * Helper method to determine if the value of the structDefn() field is valid for the current discriminator.
  * @return true to indicate the field's value is valid
  */
  public boolean is_structDefn ()
  {
    return is_structDefn (discriminator ());
  } // is_structDefn

  /**
  * Accessor to return the 'value' of the structDefn element.
  * @return The data element of this union field
  */
  public com.prilenor.one.component.property.idl.IStructPropertyDefinition structDefn () {
    if (!is_structDefn ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (com.prilenor.one.component.property.idl.IStructPropertyDefinition)___value;
  } // structDefn

  /**
  * Mutator to write the 'value' of the 'structDefn' field into the union.  The discriminator is also written
  * @param value_ The new value for this union field
  */
  public void structDefn (com.prilenor.one.component.property.idl.IStructPropertyDefinition value_) {
    ___discriminator = 3;
    ___value = value_;
  } // structDefn

  /**
  * Mutator to write the 'value' of the structDefn field into the union.  If the given discriminator is not valid for structDefn, an exception is thrown.
  * @param value_ The new value for this union field
  * @param disc_ The discriminator value to set, which must be valid for this union field
  */
  public void structDefn (com.prilenor.one.component.property.idl.IStructPropertyDefinition value_, int disc_) {
    if (!is_structDefn (disc_))
      throw new org.omg.CORBA.BAD_OPERATION (12227,org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    ___discriminator = disc_;
    ___value = value_;
  } // structDefn

  public void __default () {
    // 0x7FFFFFFF matches none of the labels 0 to 3, so every is_ check returns false and the
    // helper writes only the discriminator.
    ___discriminator = 0x7FFFFFFF;
    ___value = new org.omg.CORBA.IntHolder (___discriminator);
  } // __default

  public void __default (int disc_) {
    // Changes only the discriminator and keeps the previous value object.
    ___discriminator = disc_;
  } // __default

} // class IPropertyDefinition
