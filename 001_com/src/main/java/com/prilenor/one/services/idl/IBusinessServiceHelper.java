/*
 * Converts IBusinessService object references to and from CORBA streams and Any values, caches the
 * interface TypeCode, and narrows generic CORBA objects to IBusinessService. When the target only
 * reports support for the repository id, narrowing builds an _IBusinessServiceStub. The holder and
 * the POA skeleton both go through read, write, type and narrow here.
 */
package com.prilenor.one.services.idl;

public class IBusinessServiceHelper
{
   /**
    * Built once by type() on first use and then reused; null until then.
    */
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IBusinessService that)
   {
      any.type(type());
      org.omg.CORBA.portable.OutputStream oStream = any.create_output_stream();
      write(oStream, that);
   }

   public static IBusinessService extract(org.omg.CORBA.Any any)
   {
      // Uses strict TypeCode equality, so an Any carrying an alias or another merely equivalent
      // type is rejected with BAD_TYPECODE.
      if (any.type().equal(type()))
      {
         return read(any.create_input_stream());
      }
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         _type = _orb().create_interface_tc(id(), "IBusinessService");
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      String result = "IDL:com/prilenor/one/services/idl/IBusinessService:1.0";
      return result;
   }

   public static IBusinessService read(org.omg.CORBA.portable.InputStream iStream)
   {
      org.omg.CORBA.Object abj = iStream.read_Object();
      return narrow(abj);
   }

   public static void write(org.omg.CORBA.portable.OutputStream oStream, IBusinessService that)
   {
      oStream.write_Object(that);
   }

   /**
    * Type narrowing.
    *
    * @param obj the object being narrowed.
    * @return this as a local stub object.
    */
   public static IBusinessService narrow(org.omg.CORBA.Object obj)
      throws org.omg.CORBA.BAD_PARAM
   {
      if (obj == null)
      {
         return null;
      }
      if (obj instanceof IBusinessService)
      {
         return (IBusinessService) obj;
      }

      //  Ask the real object if it supports the interface described by
      //  the repository id
      if (obj._is_a(id()))
      {
         // The new stub shares the original object's delegate, so its calls reach the same remote
         // target without a second lookup.
         _IBusinessServiceStub s = new _IBusinessServiceStub();
         s._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
         return s;
      }
      throw new org.omg.CORBA.BAD_PARAM();

   }

}
