/*
 * Marshals the IDatabaseServerInfo struct as six members in a fixed order: mini info, database,
 * host, a 32-bit port, user name and encrypted password, with each nested member going through its
 * own helper. type() describes the same six members in the same order as a struct TypeCode, built
 * once and cached, and insert and extract use it to store and check values in a CORBA Any. read
 * and write must keep this exact order, because the stream carries no member names.
 */
package com.prilenor.one.services.publisher.idl;

public class IDatabaseServerInfoHelper
{
   private static org.omg.CORBA.TypeCode _type = null;

   public static void insert(org.omg.CORBA.Any any, IDatabaseServerInfo val)
   {
      any.type(type());
      write(any.create_output_stream(), val);
   }

   public static IDatabaseServerInfo extract(org.omg.CORBA.Any any)
   {
      // equal requires an identical TypeCode, so an Any tagged with an alias of this struct is
      // rejected.
      if (!any.type().equal(type()))
         throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
      return read(any.create_input_stream());
   }

   public static org.omg.CORBA.TypeCode type()
   {
      if (_type == null)
      {
         org.omg.CORBA.StructMember [] _members = new org.omg.CORBA.StructMember[6];
         _members[0] = new org.omg.CORBA.StructMember ("miniInfo", IBaseObjectMiniInfoHelper.type(), null);
         _members[1] = new org.omg.CORBA.StructMember ("database", IDatabaseInfoHelper.type(), null);
         _members[2] = new org.omg.CORBA.StructMember ("host", IHostInfoHelper.type(), null);
         // tk_long is the 32-bit signed IDL long, matching the int port field and
         // read_long/write_long below.
         _members[3] = new org.omg.CORBA.StructMember ("port", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
         _members[4] = new org.omg.CORBA.StructMember ("dbUserName", IStringHelper.type(), null);
         _members[5] = new org.omg.CORBA.StructMember ("dbPassword", IEncryptedTextHelper.type(), null);
         _type = _orb().create_struct_tc(IDatabaseServerInfoHelper.id(), "IDatabaseServerInfo", _members);
      }
      return _type;
   }

   public static org.omg.CORBA.ORB _orb()
   {
      return org.omg.CORBA.ORB.init();
   }

   public static String id()
   {
      return "IDL:com/prilenor/one/services/publisher/idl/IDatabaseServerInfo:1.0";
   }

   public static IDatabaseServerInfo read(org.omg.CORBA.portable.InputStream istream)
   {
      // Fields are filled in wire order, and no member is validated.
      IDatabaseServerInfo value = new IDatabaseServerInfo();
      value.miniInfo = IBaseObjectMiniInfoHelper.read(istream);
      value.database = IDatabaseInfoHelper.read(istream);
      value.host = IHostInfoHelper.read(istream);
      value.port = istream.read_long();
      value.dbUserName = IStringHelper.read(istream);
      value.dbPassword = IEncryptedTextHelper.read(istream);
      return value;
   }

   public static void write(org.omg.CORBA.portable.OutputStream ostream, IDatabaseServerInfo value)
   {
      // A null value throws on its first field access before anything is written.
      IBaseObjectMiniInfoHelper.write(ostream, value.miniInfo);
      IDatabaseInfoHelper.write(ostream, value.database);
      IHostInfoHelper.write(ostream, value.host);
      ostream.write_long(value.port);
      IStringHelper.write(ostream, value.dbUserName);
      IEncryptedTextHelper.write(ostream, value.dbPassword);
   }

}
