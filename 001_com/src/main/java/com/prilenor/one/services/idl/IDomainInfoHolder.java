/*
 * Streamable holder for an IDomainInfo out or inout parameter; marshalling and the TypeCode come
 * from IDomainInfoHelper.
 */
package com.prilenor.one.services.idl;

public final class IDomainInfoHolder
   implements org.omg.CORBA.portable.Streamable
{
   /**
    * Null until set by a constructor or by _read.
    */
   public IDomainInfo value = null;

   public IDomainInfoHolder()
   {}

   public IDomainInfoHolder(IDomainInfo that)
   {
      value = that;
   }

   public void _read(org.omg.CORBA.portable.InputStream iStream)
   {
      value = IDomainInfoHelper.read(iStream);
   }

   public void _write(org.omg.CORBA.portable.OutputStream oStream)
   {
      IDomainInfoHelper.write(oStream, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IDomainInfoHelper.type();
   }

}
