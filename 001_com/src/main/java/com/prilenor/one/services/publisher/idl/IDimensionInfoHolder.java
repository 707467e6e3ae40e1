/*
 * Streamable holder that carries one IDimensionInfo for CORBA out and inout parameters, delegating
 * to IDimensionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDimensionInfoHolder implements org.omg.CORBA.portable.Streamable
{
   public IDimensionInfo value;

   public IDimensionInfoHolder()
   {
   }

   public IDimensionInfoHolder(IDimensionInfo initial)
   {
      value = initial;
   }

   public void _read(org.omg.CORBA.portable.InputStream i)
   {
      // Replaces value with a newly read struct.
      value = IDimensionInfoHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o)
   {
      IDimensionInfoHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDimensionInfoHelper.type();
   }

}
