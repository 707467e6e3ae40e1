/*
 * Gives the services.idl package its own IFederatedName alias. The TypeCode is an alias over the
 * common.idl IFederatedName type, while read and write delegate straight to the common helper, so
 * the wire format is identical.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IFederatedName;

public class IFederatedNameHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IFederatedName that)
   {
      any.type(type());
      write(any.create_output_stream(), that);
   }

   public static IFederatedName extract(org.omg.CORBA.Any any)
   {
      // equivalent() looks through alias wrapping, so an Any typed with either this alias or the
      // underlying common TypeCode is accepted.
      if (any.type().equivalent(type()))
      {
         return read(any.create_input_stream());
      }
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         org.omg.CORBA.TypeCode _tcOf_value = com.prilenor.one.common.idl.IFederatedNameHelper.type();
         // The repository id is written out here as well as in id(); both must be changed
         // together.
         _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/idl/IFederatedName:1.0", "IFederatedName",
                                        _tcOf_value);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      String result = "IDL:com/prilenor/one/services/idl/IFederatedName:1.0";
      return result;
   }

   public static IFederatedName read(org.omg.CORBA.portable.InputStream iStream)
   {
      IFederatedName result;
      result = com.prilenor.one.common.idl.IFederatedNameHelper.read(iStream);
      return result;
   }

   public static void write(org.omg.CORBA.portable.OutputStream oStream, IFederatedName that)
   {
      com.prilenor.one.common.idl.IFederatedNameHelper.write(oStream, that);
   }

}
