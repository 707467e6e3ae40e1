/*
 * Streamable holder that carries one IDimensionUnits for CORBA out and inout parameters,
 * delegating to IDimensionUnitsHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDimensionUnitsHolder implements org.omg.CORBA.portable.Streamable
{
   public IDimensionUnits value;

   public IDimensionUnitsHolder()
   {
   }

   public IDimensionUnitsHolder(IDimensionUnits initial)
   {
      value = initial;
   }

   public void _read(org.omg.CORBA.portable.InputStream i)
   {
      // Replaces value with the shared constant matching the code that was read.
      value = IDimensionUnitsHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o)
   {
      IDimensionUnitsHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDimensionUnitsHelper.type();
   }

}
