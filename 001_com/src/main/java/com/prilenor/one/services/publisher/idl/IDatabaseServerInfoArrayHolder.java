/*
 * Streamable holder that carries an IDatabaseServerInfo array for CORBA out and inout parameters,
 * delegating marshaling and the TypeCode to IDatabaseServerInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IDatabaseServerInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
   public IDatabaseServerInfo[] value;

   public IDatabaseServerInfoArrayHolder()
   {
   }

   public IDatabaseServerInfoArrayHolder(IDatabaseServerInfo[] initial)
   {
      value = initial;
   }

   public void _read(org.omg.CORBA.portable.InputStream i)
   {
      // Replaces value with a new array sized by the stream's count prefix.
      value = IDatabaseServerInfoArrayHelper.read(i);
   }

   public void _write(org.omg.CORBA.portable.OutputStream o)
   {
      IDatabaseServerInfoArrayHelper.write(o, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDatabaseServerInfoArrayHelper.type();
   }

}
