/*
 * Marshals IMonitoringService object references. write sends the reference as a CORBA object, read
 * takes one back and narrows it, and insert and extract do the same through Any values. type() is
 * an interface TypeCode built once from id().
 */
package com.brinera.wsearch.monitor.service.idl;

/**
 * Helper class for : IMonitoringService
 *
 * 
 */
public class IMonitoringServiceHelper {

   public static void insert(org.omg.CORBA.Any any, IMonitoringService val) {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IMonitoringService extract(org.omg.CORBA.Any any) {
      // Unlike the alias helpers, this uses equal(), so the Any's TypeCode must match this
      // interface TypeCode exactly.
      if (!any.type().equal(type())) {
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      }
      return read(any.create_input_stream());
   }

   private static org.omg.CORBA.TypeCode _type = null;

   public static org.omg.CORBA.TypeCode type() {
      if (_type == null) {
         _type = _orb().create_interface_tc(IMonitoringServiceHelper.id(), "IMonitoringService");
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb() {
      return org.omg.CORBA.ORB.init();
   }

   public static String id() {
      return "IDL:com/brinera/wsearch/monitor/service/idl/IMonitoringService:1.0";
   }
   public static IMonitoringService read(org.omg.CORBA.portable.InputStream istream) {
      return narrow(istream.read_Object());
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IMonitoringService val) {
      ostream.write_Object(val);
   }

   /**
    * Null yields null, and a local implementation is cast directly. Any other reference is asked
    * via _is_a whether it supports this id; if it does, a new stub takes over its delegate so stub
    * calls go through that object's ORB delegate. Otherwise BAD_PARAM is thrown.
    */
   public static IMonitoringService narrow(org.omg.CORBA.Object x) throws org.omg.CORBA.BAD_PARAM {
      if (x == null) {
         return null;
      } else if (x instanceof IMonitoringService) {
         return (IMonitoringService) x;
      } else if (x._is_a(IMonitoringServiceHelper.id())) {
         _IMonitoringServiceStub _stub = new _IMonitoringServiceStub();
         _stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) x)._get_delegate());
         return _stub;
      }
      throw new org.omg.CORBA.BAD_PARAM();
   }
}
