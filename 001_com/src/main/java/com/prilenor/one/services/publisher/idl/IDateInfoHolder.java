/*
 * Streamable holder that carries one IDateInfo for CORBA out and inout parameters, delegating to
 * IDateInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDateInfoHolder implements org.omg.CORBA.portable.Streamable
{
   public IDateInfo value;

   public IDateInfoHolder()
   {
   }

   public IDateInfoHolder(IDateInfo initial)
   {
      value = initial;
   }

   public void _read(org.omg.CORBA.portable.InputStream i)
   {
      // Replaces value with a newly read struct.
      value = IDateInfoHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o)
   {
      IDateInfoHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDateInfoHelper.type();
   }

}
