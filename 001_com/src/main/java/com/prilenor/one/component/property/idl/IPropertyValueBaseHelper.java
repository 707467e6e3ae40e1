/*
 * Marshals IPropertyValueBase structs. type() lazily builds and caches a five-member struct
 * TypeCode, read and write move the members over a stream in that same order, and insert and
 * extract wrap read and write around an Any. definitionId, domainID and parentID go through
 * IUuidHelper, name through IStringHelper, and dirty as a CORBA boolean. Changing the member order
 * in one method without the others breaks exchange with peers.
 */
package com.prilenor.one.component.property.idl;

public class IPropertyValueBaseHelper
{

  /**
   * Filled by the first type() call and shared by every later insert, extract and holder lookup.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.component.property.idl.IPropertyValueBase that)
  {
    // The TypeCode is set before the value is marshalled into the Any's output stream.
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.component.property.idl.IPropertyValueBase extract (org.omg.CORBA.Any a)
  {
    // Strict equal comparison: an Any of any other TypeCode, even an alias of this one, is
    // rejected with BAD_TYPECODE.
    if (!a.type ().equal (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    else
      return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[5];
      _members[0] = new org.omg.CORBA.StructMember ();
      _members[0].name = "definitionId";
      _members[0].type = com.prilenor.one.component.property.idl.IUuidHelper.type ();
      _members[1] = new org.omg.CORBA.StructMember ();
      _members[1].name = "name";
      _members[1].type = com.prilenor.one.component.property.idl.IStringHelper.type ();
      _members[2] = new org.omg.CORBA.StructMember ();
      _members[2].name = "domainID";
      // domainID and parentID reuse the same id TypeCode as definitionId, so all three share one
      // wire form.
      _members[2].type = com.prilenor.one.component.property.idl.IUuidHelper.type ();
      _members[3] = new org.omg.CORBA.StructMember ();
      _members[3].name = "parentID";
      _members[3].type = com.prilenor.one.component.property.idl.IUuidHelper.type ();
      _members[4] = new org.omg.CORBA.StructMember ();
      _members[4].name = "dirty";
      // dirty is a CORBA boolean, which takes a single octet on the wire.
      _members[4].type = _orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
      _type = _orb ().create_struct_tc (id (), "IPropertyValueBase", _members);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    // The no-argument init gives the singleton ORB, used only to create TypeCodes.
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/component/property/idl/IPropertyValueBase:1.0";
  }

  public static com.prilenor.one.component.property.idl.IPropertyValueBase read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in member order into a fresh instance, ending with the boolean dirty flag.
    com.prilenor.one.component.property.idl.IPropertyValueBase value = new com.prilenor.one.component.property.idl.IPropertyValueBase ();
    value.definitionId = com.prilenor.one.component.property.idl.IUuidHelper.read (istream);
    value.name = com.prilenor.one.component.property.idl.IStringHelper.read (istream);
    value.domainID = com.prilenor.one.component.property.idl.IUuidHelper.read (istream);
    value.parentID = com.prilenor.one.component.property.idl.IUuidHelper.read (istream);
    value.dirty = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.component.property.idl.IPropertyValueBase value)
  {
    // value must be non-null; its three id fields and name are written through their helpers
    // before dirty.
    com.prilenor.one.component.property.idl.IUuidHelper.write (ostream, value.definitionId);
    com.prilenor.one.component.property.idl.IStringHelper.write (ostream, value.name);
    com.prilenor.one.component.property.idl.IUuidHelper.write (ostream, value.domainID);
    com.prilenor.one.component.property.idl.IUuidHelper.write (ostream, value.parentID);
    ostream.write_boolean (value.dirty);
  }

}
