/*
 * Marshals IDomainInfo values, a domain's IBusinessObjectInfo plus an array of child IDomainInfo,
 * to CORBA streams and Any values, and builds the struct TypeCode once. The children array goes
 * through IDomainInfoPackage.childrenHelper in type, read and write. info is always marshalled
 * before children.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.services.idl.IDomainInfoPackage.childrenHelper;

public class IDomainInfoHelper
{
   /**
    * Built by type() on first call, then reused.
    */
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDomainInfo that)
   {
      any.type(type());
      write(any.create_output_stream(), that);
   }

   public static IDomainInfo extract(org.omg.CORBA.Any any)
   {
      // Strict equal() check, so a TypeCode that only aliases this struct is refused.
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
         // Two members in wire order; the nested braces only scope the local TypeCode variables.
         org.omg.CORBA.StructMember[] structMembers = new org.omg.CORBA.StructMember[2];
         {
            {
               org.omg.CORBA.TypeCode _tcOf_info = IBusinessObjectInfoHelper.type();
               structMembers[0] = new org.omg.CORBA.StructMember("info", _tcOf_info, null);
            }
            {
               org.omg.CORBA.TypeCode _tcOf_children = childrenHelper.type();
               structMembers[1] = new org.omg.CORBA.StructMember("children", _tcOf_children, null);
            }
         }
         _type = _orb().create_struct_tc(id(), "IDomainInfo", structMembers);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      String result = "IDL:com/prilenor/one/services/idl/IDomainInfo:1.0";
      return result;
   }

   public static IDomainInfo read(org.omg.CORBA.portable.InputStream iStream)
   {
      IDomainInfo result = new IDomainInfo();
      {
         {
            result.info = IBusinessObjectInfoHelper.read(iStream);
         }
         {
            // Must come after the info read, since write emits info first and the stream has no
            // field names.
            result.children = childrenHelper.read(iStream);
         }
      }
      return result;
   }

   public static void write(org.omg.CORBA.portable.OutputStream oStream, IDomainInfo that)
   {
      {
         {
            IBusinessObjectInfoHelper.write(oStream, that.info);
         }
         {
            childrenHelper.write(oStream, that.children);
         }
      }
   }

}
