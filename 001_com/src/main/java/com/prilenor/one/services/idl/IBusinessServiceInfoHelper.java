/*
 * Marshals IBusinessServiceInfo structs to CORBA streams and Any values and builds their struct
 * TypeCode on first use. read, write and the TypeCode member list all follow the same field order:
 * resourceInfo, proxyClassName, xmlFileID, supportFlags. Changing one without the others breaks
 * the wire format.
 */
package com.prilenor.one.services.idl;

public class IBusinessServiceInfoHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IBusinessServiceInfo that)
   {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
      any.type(type());
      // The value is written to a stream and then loaded into the Any with its typecode.
      write(out, that);
      any.read_value(out.create_input_stream(), type());
   }

   public static IBusinessServiceInfo extract(org.omg.CORBA.Any any)
   {
      // Strict equal() comparison: only a TypeCode identical to this struct's passes, not an alias
      // of it.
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

         // Four members, indexed 0 to 3 in the order read and write use.
         org.omg.CORBA.StructMember[] structMembers = new org.omg.CORBA.StructMember[4];
         org.omg.CORBA.TypeCode _tcOf_resourceInfo = IResourceInfoHelper.type();
         structMembers[0] = new org.omg.CORBA.StructMember("resourceInfo", _tcOf_resourceInfo, null);
         org.omg.CORBA.TypeCode _tcOf_proxyClassName = IStringHelper.type();
         structMembers[1] = new org.omg.CORBA.StructMember("proxyClassName", _tcOf_proxyClassName, null);
         org.omg.CORBA.TypeCode _tcOf_xmlFileID = IStringHelper.type();
         structMembers[2] = new org.omg.CORBA.StructMember("xmlFileID", _tcOf_xmlFileID, null);
         // supportFlags is an IDL short of 16 bits, so it holds values from -32768 to 32767.
         org.omg.CORBA.TypeCode _tcOf_supportFlags = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
         structMembers[3] = new org.omg.CORBA.StructMember("supportFlags", _tcOf_supportFlags, null);

         // The result is cached in _type, so the member TypeCodes from IResourceInfoHelper and
         // IStringHelper are fetched only on the first call.
         _type = _orb().create_struct_tc(id(), "IBusinessServiceInfo", structMembers);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      String result = "IDL:com/prilenor/one/services/idl/IBusinessServiceInfo:1.0";
      return result;
   }

   public static IBusinessServiceInfo read(org.omg.CORBA.portable.InputStream iStream)
   {
      IBusinessServiceInfo result = new IBusinessServiceInfo();
      // Fields are read in the exact order write emits them; the stream carries no field names, so
      // a mismatch shifts every later field.
      result.resourceInfo = IResourceInfoHelper.read(iStream);
      result.proxyClassName = IStringHelper.read(iStream);
      result.xmlFileID = IStringHelper.read(iStream);
      result.supportFlags = iStream.read_short();
      return result;
   }

   public static void write(org.omg.CORBA.portable.OutputStream oStream, IBusinessServiceInfo that)
   {
      IResourceInfoHelper.write(oStream, that.resourceInfo);
      IStringHelper.write(oStream, that.proxyClassName);
      IStringHelper.write(oStream, that.xmlFileID);
      oStream.write_short(that.supportFlags);
   }

}
