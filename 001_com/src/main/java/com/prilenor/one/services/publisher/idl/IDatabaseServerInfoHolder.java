/*
 * Streamable holder that carries one IDatabaseServerInfo for CORBA out and inout parameters,
 * delegating to IDatabaseServerInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDatabaseServerInfoHolder implements org.omg.CORBA.portable.Streamable
{
   public IDatabaseServerInfo value;

   public IDatabaseServerInfoHolder()
   {
   }

   public IDatabaseServerInfoHolder(IDatabaseServerInfo initial)
   {
      value = initial;
   }

   public void _read(org.omg.CORBA.portable.InputStream i)
   {
      // Replaces value with a newly built struct rather than filling the old one.
      value = IDatabaseServerInfoHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o)
   {
      IDatabaseServerInfoHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDatabaseServerInfoHelper.type();
   }

}
