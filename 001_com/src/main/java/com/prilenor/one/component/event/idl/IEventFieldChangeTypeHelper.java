/*
 * Marshals the field-change-type enumeration to and from CORBA streams and Any values. write sends
 * the numeric code as an unsigned long, and read maps it back through from_int, so an unknown code
 * arrives as IT_ENUM_MAX. type() builds the enum TypeCode once and caches it, and insert and
 * extract use it to tag and check an Any.
 */
package com.prilenor.one.component.event.idl;

/**
* Helper for IEventFieldChangeType.
*
*         <p>
*         <b>Name: IEventFieldChangeType</b>
*         </p>
*         <p>
*         <b>Description: The event type for field change events</b>
*         </p>
*/


public class IEventFieldChangeTypeHelper
{
  private static String  _id = "IDL:com/prilenor/one/component/event/idl/IEventFieldChangeType:1.0";

  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.event.idl.IEventFieldChangeType that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.component.event.idl.IEventFieldChangeType extract (org.omg.CORBA.Any a)
  {
    // Uses equal, so the Any must carry exactly this enum TypeCode and not an alias of it.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
      {
        // The label order must match the numeric codes 0 to 3 in IEventFieldChangeType, because an
        // enum travels on the wire as its position.
        __typeCode = _orb ().create_enum_tc (com.prilenor.one.component.event.idl.IEventFieldChangeTypeHelper.id (), "IEventFieldChangeType", new String[] { "EF_ADDED", "EF_DELETED", "EF_MODIFIED", "EF_ANY" });
      }
    return __typeCode;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init () ;
  }

  public static String id ()
  {
    return _id;     
  }
  
  public static com.prilenor.one.component.event.idl.IEventFieldChangeType read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.prilenor.one.component.event.idl.IEventFieldChangeType.from_int (istream.read_ulong ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.event.idl.IEventFieldChangeType value)
  {
    ostream.write_ulong (value.value ());
  }

}
