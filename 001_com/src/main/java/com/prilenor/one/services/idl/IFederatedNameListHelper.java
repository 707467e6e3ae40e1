/*
 * Aliases the common.idl IFederatedNameList type under the services.idl package for IFederatedName
 * arrays. Marshalling is handed to the common list helper, so only the TypeCode's id and name
 * differ.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IFederatedName;

public class IFederatedNameListHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IFederatedName[] that)
   {
      any.type(type());
      write(any.create_output_stream(), that);
   }

   public static IFederatedName[] extract(org.omg.CORBA.Any any)
   {
      // Unlike the struct helpers' equal(), equivalent() looks through aliases, so a value typed
      // with the common TypeCode also extracts.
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
         org.omg.CORBA.TypeCode _tcOf_value = com.prilenor.one.common.idl.IFederatedNameListHelper.type();
         // Same literal id as id() returns; keep the two in step when renaming.
         _type = _orb().create_alias_tc("IDL:com/prilenor/one/services/idl/IFederatedNameList:1.0", "IFederatedNameList",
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
      String result = "IDL:com/prilenor/one/services/idl/IFederatedNameList:1.0";
      return result;
   }

   public static IFederatedName[] read(org.omg.CORBA.portable.InputStream iStream)
   {
      IFederatedName[] result;
      // Returns whatever the common helper yields, with no conversion.
      result = com.prilenor.one.common.idl.IFederatedNameListHelper.read(iStream);
      return result;
   }

   public static void write(org.omg.CORBA.portable.OutputStream oStream, IFederatedName[] that)
   {
      com.prilenor.one.common.idl.IFederatedNameListHelper.write(oStream, that);
   }

}
