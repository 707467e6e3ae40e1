/*
 * Discriminated union for a property value, held as an int discriminator plus one Object payload.
 * Discriminator 0 holds a boolean wrapped in a BooleanHolder, 1 a scalar value, 2 an array value
 * and 3 a struct value. Each branch has a static test on a number, a getter that throws
 * BAD_OPERATION with minor code 12245 when the discriminator selects another branch, and two
 * setters. The one-argument setter fixes the discriminator itself, while the two-argument setter
 * accepts only that branch's number and otherwise throws BAD_OPERATION with minor code 12227.
 */
package com.prilenor.one.component.property.idl;

public final class IPropertyValue implements org.omg.CORBA.portable.IDLEntity
{

// IPropertyValue instance fields
private int _discriminator;

/**
 * Holds the payload of the current branch; getters cast it to the branch's class after checking
 * the discriminator.
 */
private Object _object;

/**
 * A new instance has discriminator 0 and a null payload, so is_empty() is true but empty() needs a
 * setter call first to store the holder it unwraps.
 */
public IPropertyValue()
   {
   }

public int discriminator()
   {
   return _discriminator;
   }

private static boolean is_empty(int discr)
   {
   // Each branch accepts exactly one number, so these switches act as equality tests; here only 0
   // passes.
   switch(discr)
      {
      case 0: // ok
         return true;
      default: // bad discriminator (i.e., it is FALSE)
         return false;
      }
   }

public boolean is_empty()
   {
   return is_empty(_discriminator);
   }

public boolean empty() throws org.omg.CORBA.BAD_OPERATION
   {
   if(!is_empty()) throw new org.omg.CORBA.BAD_OPERATION(12245,
         org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   // Unwraps the BooleanHolder stored by either empty setter.
   return ((org.omg.CORBA.BooleanHolder) _object).value;
   }

public void empty(boolean value)
   {
   _discriminator = 0;
   _object = new org.omg.CORBA.BooleanHolder(value);
   }

public void empty(boolean value, int discr)
   {
   // Only discr 0 passes, so for example empty(true, 1) throws and leaves both fields unchanged,
   // because the check runs before any assignment.
   if(!is_empty(discr)) throw new org.omg.CORBA.BAD_OPERATION(12227,
         org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   _discriminator = discr;
   _object = new org.omg.CORBA.BooleanHolder(value);
   }

private static boolean is_scalarValue(int discr)
   {
   switch(discr)
      {
      case 1: // ok
         return true;
      default: // bad discriminator (i.e., it is FALSE)
         return false;
      }
   }

public boolean is_scalarValue()
   {
   return is_scalarValue(_discriminator);
   }

public com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValue scalarValue()
      throws org.omg.CORBA.BAD_OPERATION
   {
   // When the discriminator is 0, 2, 3 or the default value, this throws instead of casting the
   // payload.
   if(!is_scalarValue()) throw new org.omg.CORBA.BAD_OPERATION(12245,
         org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   return ((com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValue) _object);
   }

public void scalarValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValue value)
   {
   _discriminator = 1;
   _object = value;
   }

public void scalarValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IScalarPropertyValue value, int discr)
   {
   // For example, scalarValue(v, 2) throws with minor code 12227 before either field is touched.
   if(!is_scalarValue(discr)) throw new org.omg.CORBA.BAD_OPERATION(
         12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   _discriminator = discr;
   _object = value;
   }

private static boolean is_arrayValue(int discr)
   {
   switch(discr)
      {
      case 2: // ok
         return true;
      default: // bad discriminator (i.e., it is FALSE)
         return false;
      }
   }

public boolean is_arrayValue()
   {
   return is_arrayValue(_discriminator);
   }

public com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValue arrayValue()
      throws org.omg.CORBA.BAD_OPERATION
   {
   // Guards the cast, so the payload is only treated as an array value while the discriminator is
   // 2.
   if(!is_arrayValue()) throw new org.omg.CORBA.BAD_OPERATION(12245,
         org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   return ((com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValue) _object);
   }

public void arrayValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValue value)
   {
   _discriminator = 2;
   _object = value;
   }

public void arrayValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IArrayPropertyValue value, int discr)
   {
   // Only discr 2 is accepted here.
   if(!is_arrayValue(discr)) throw new org.omg.CORBA.BAD_OPERATION(
         12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   _discriminator = discr;
   _object = value;
   }

private static boolean is_structValue(int discr)
   {
   switch(discr)
      {
      case 3: // ok
         return true;
      default: // bad discriminator (i.e., it is FALSE)
         return false;
      }
   }

public boolean is_structValue()
   {
   return is_structValue(_discriminator);
   }

public com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValue structValue()
      throws org.omg.CORBA.BAD_OPERATION
   {
   // Guards the cast, so the payload is only treated as a struct value while the discriminator is
   // 3.
   if(!is_structValue()) throw new org.omg.CORBA.BAD_OPERATION(12245,
         org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   return ((com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValue) _object);
   }

public void structValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValue value)
   {
   _discriminator = 3;
   _object = value;
   }

public void structValue(com.prilenor.one.component.property.idl.IPropertyValuePackage.IStructPropertyValue value, int discr)
   {
   // Only discr 3 is accepted here.
   if(!is_structValue(discr)) throw new org.omg.CORBA.BAD_OPERATION(
         12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
   _discriminator = discr;
   _object = value;
   }

public void __default()
   {
   // Integer.MAX_VALUE matches none of the numbers 0 to 3, so every is_ test returns false and
   // every getter throws; the number is also stored as the payload inside an IntHolder.
   _discriminator = Integer.MAX_VALUE;
   _object = new org.omg.CORBA.IntHolder(_discriminator);
   }

public void __default(int discr)
   {
   // Changes only the discriminator; _object keeps whatever the last setter stored.
   _discriminator = discr;
   }

}
