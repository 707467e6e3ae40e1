/*
 * Wraps an IBusinessServiceInfo as a Streamable for out and inout parameters, delegating
 * marshalling and the TypeCode to IBusinessServiceInfoHelper.
 */
package com.prilenor.one.services.idl;

public final class IBusinessServiceInfoHolder
   implements org.omg.CORBA.portable.Streamable
{
   public IBusinessServiceInfo value = null;

   public IBusinessServiceInfoHolder()
   {}

   public IBusinessServiceInfoHolder(IBusinessServiceInfo that)
   {
      value = that;
   }

   public void _read(org.omg.CORBA.portable.InputStream iStream)
   {
      value = IBusinessServiceInfoHelper.read(iStream);
   }

   public void _write(org.omg.CORBA.portable.OutputStream oStream)
   {
      // value must be set first, because the helper reads its fields directly and a null value
      // fails there.
      IBusinessServiceInfoHelper.write(oStream, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IBusinessServiceInfoHelper.type();
   }

}
