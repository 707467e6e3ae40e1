/*
 * Maps the IBusinessServiceEx reference type into this package under its own repository id as an
 * alias. type() builds the alias TypeCode once over the base helper's TypeCode. read and write
 * forward straight to the base helper, so the wire format is the base type's. insert and extract
 * wrap these calls for CORBA Any values, and extract checks the Any's TypeCode first.
 */
package com.brinera.wsearch.monitor.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * Helper class for : IBusinessServiceEx
 *
 */
public class IBusinessServiceExHelper {

   public static void insert(org.omg.CORBA.Any a, IBusinessServiceEx that) {
      a.type(type());
      write(a.create_output_stream(),that);
   }

   public static IBusinessServiceEx extract(org.omg.CORBA.Any a) {
      // equivalent() ignores aliases when comparing, so an Any typed with either this alias or the
      // base TypeCode passes.
      if(!a.type().equivalent(type())) {
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }
      return read(a.create_input_stream());

   }

   private static org.omg.CORBA.TypeCode _type = null;
   public static org.omg.CORBA.TypeCode type() {
      if (_type == null) {
         org.omg.CORBA.TypeCode _base_type = com.prilenor.one.services.idl.IBusinessServiceExHelper.type();
         _type = _orb().create_alias_tc(com.brinera.wsearch.monitor.service.idl.IBusinessServiceExHelper.id(), "IBusinessServiceEx", _base_type);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   public static java.lang.String id() {
      return "IDL:com/brinera/wsearch/monitor/service/idl/IBusinessServiceEx:1.0";
   }

   public static IBusinessServiceEx read(org.omg.CORBA.portable.InputStream istream)  {
      IBusinessServiceEx that = com.prilenor.one.services.idl.IBusinessServiceExHelper.read(istream);
      return that;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IBusinessServiceEx that) {
      com.prilenor.one.services.idl.IBusinessServiceExHelper.write(ostream,that);
   }
}
