/*
 * Converts single IPublisherRatingInfo structs to and from CORBA streams. type() caches a
 * three-member struct TypeCode whose member order matches the order used by read() and write():
 * miniInfo, value, icon. The array helper and the holder call into this class for each struct.
 */
package com.prilenor.one.services.publisher.idl;

//
//          Information about Rating Objects
//

public class IPublisherRatingInfoHelper
{
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IPublisherRatingInfo that)
  {
    // Sets the struct TypeCode on the Any before writing, so extract() can later verify it.
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.publisher.idl.IPublisherRatingInfo extract (org.omg.CORBA.Any a)
  {
    // Exact TypeCode comparison; an Any carrying any other type throws BAD_TYPECODE before
    // reading.
    if (!a.type ().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // value is declared as an IDL short, a 16-bit signed integer, so ratings outside -32768 to
      // 32767 cannot be represented.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.services.publisher.idl.IPublisherRatingInfoHelper.id (), "IPublisherRatingInfo", new org.omg.CORBA.StructMember[] {
            new org.omg.CORBA.StructMember (
                "miniInfo",
                com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.type (),
                null),
            new org.omg.CORBA.StructMember (
                "value",
                org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short),
                null),
            new org.omg.CORBA.StructMember (
                "icon",
                com.prilenor.one.services.publisher.idl.IUuidHelper.type (),
                null)
      });
    }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb ()
  {
    return org.omg.CORBA.ORB.init ();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IPublisherRatingInfo:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IPublisherRatingInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value = new com.prilenor.one.services.publisher.idl.IPublisherRatingInfo ();
    value.miniInfo = com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.read (istream);
    // The short is read after the nested miniInfo record and before icon; CDR may insert a padding
    // byte to align it to 2 bytes.
    value.value = istream.read_short ();
    value.icon = com.prilenor.one.services.publisher.idl.IUuidHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IPublisherRatingInfo value)
  {
    com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfoHelper.write (ostream, value.miniInfo);
    // Same field order as read(); a null struct throws NullPointerException on the miniInfo access
    // above.
    ostream.write_short (value.value);
    com.prilenor.one.services.publisher.idl.IUuidHelper.write (ostream, value.icon);
  }

}
