/*
 * Carries an IBusinessService reference as a Streamable, for use as an out or inout parameter;
 * _read, _write and _type all delegate to IBusinessServiceHelper.
 */
package com.prilenor.one.services.idl;

public final class IBusinessServiceHolder
   implements org.omg.CORBA.portable.Streamable
{
   /**
    * Null until set by a constructor or by _read.
    */
   public IBusinessService value = null;

   public IBusinessServiceHolder()
   {}

   public IBusinessServiceHolder(IBusinessService that)
   {
      value = that;
   }

   public void _read(org.omg.CORBA.portable.InputStream iStream)
   {
      value = IBusinessServiceHelper.read(iStream);
   }

   public void _write(org.omg.CORBA.portable.OutputStream oStream)
   {
      IBusinessServiceHelper.write(oStream, value);
   }

   public org.omg.CORBA.TypeCode _type()
   {
      return IBusinessServiceHelper.type();
   }

}
