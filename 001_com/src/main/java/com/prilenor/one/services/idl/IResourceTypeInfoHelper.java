/*
 * Converts IResourceTypeInfo structs to and from CORBA streams and Any values, and builds the
 * TypeCode that describes them. read and write walk the nine fields in one fixed order. Nested
 * fields go to their own helpers, and kind and isAccessControlled go straight to the stream as
 * primitives. insert and extract wrap read and write with the Any's streams and a TypeCode check.
 * The TypeCode is built on the first call to type() and kept in a static field shared by all
 * callers.
 */
package com.prilenor.one.services.idl;

public class IResourceTypeInfoHelper
{
  /**
   * Cached TypeCode, null until type() first runs; insert, extract and the holder all read it
   * through type().
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeInfo that)
  {
    // The Any's type is set before the value is written, so the Any carries this struct's TypeCode
    // along with its content.
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo extract (org.omg.CORBA.Any any)
  {
    // equal accepts only an exactly matching TypeCode; an Any holding anything else throws
    // BAD_TYPECODE and is not read.
    if ( any.type().equal( type() ) )
          return read (any.create_input_stream ());
    else
          throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    // Once the TypeCode has been built, later calls return it without going to the ORB.
    if (_type != null)
      return _type;

    // Member order here must agree with the order read and write use on the stream; kind is a
    // CORBA long, which is a Java int.
    _type = _orb().create_struct_tc( id(), "IResourceTypeInfo", new org.omg.CORBA.StructMember[]
      {
	new org.omg.CORBA.StructMember( "identityInfo", com.prilenor.one.services.idl.IIdentityInfoHelper.type(), null ),
	new org.omg.CORBA.StructMember( "methods", com.prilenor.one.services.idl.IMethodListHelper.type(), null ),
	new org.omg.CORBA.StructMember( "federatedName", com.prilenor.one.services.idl.IFederatedNameHelper.type(), null ),
	new org.omg.CORBA.StructMember( "internalName", com.prilenor.one.services.idl.IStringHelper.type(), null ),
	new org.omg.CORBA.StructMember( "versionString", com.prilenor.one.services.idl.IStringHelper.type(), null ),
	new org.omg.CORBA.StructMember( "kind", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null ),
	new org.omg.CORBA.StructMember( "isAccessControlled", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null ),
	new org.omg.CORBA.StructMember( "inheritedResources", com.prilenor.one.services.idl.IUuidListHelper.type(), null ),
	new org.omg.CORBA.StructMember( "permissionType", com.prilenor.one.services.idl.IUuidHelper.type(), null )
      } );

    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // The no-argument ORB.init() returns the singleton ORB, which is used here only as a TypeCode
    // factory.
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/idl/IResourceTypeInfo:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in exactly the order write emits them; reading out of order would misalign
    // every later field.
    com.prilenor.one.services.idl.IResourceTypeInfo value = new com.prilenor.one.services.idl.IResourceTypeInfo ();
    value.identityInfo = com.prilenor.one.services.idl.IIdentityInfoHelper.read (istream);
    value.methods = com.prilenor.one.services.idl.IMethodListHelper.read (istream);
    value.federatedName = com.prilenor.one.services.idl.IFederatedNameHelper.read (istream);
    value.internalName = com.prilenor.one.services.idl.IStringHelper.read (istream);
    value.versionString = com.prilenor.one.services.idl.IStringHelper.read (istream);
    value.kind = istream.read_long ();
    value.isAccessControlled = istream.read_boolean ();
    value.inheritedResources = com.prilenor.one.services.idl.IUuidListHelper.read (istream);
    value.permissionType = com.prilenor.one.services.idl.IUuidHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IResourceTypeInfo value)
  {
    // value itself must not be null, because each field is taken from it; the order must stay in
    // step with read.
    com.prilenor.one.services.idl.IIdentityInfoHelper.write (ostream, value.identityInfo);
    com.prilenor.one.services.idl.IMethodListHelper.write (ostream, value.methods);
    com.prilenor.one.services.idl.IFederatedNameHelper.write (ostream, value.federatedName);
    com.prilenor.one.services.idl.IStringHelper.write (ostream, value.internalName);
    com.prilenor.one.services.idl.IStringHelper.write (ostream, value.versionString);
    ostream.write_long (value.kind);
    ostream.write_boolean (value.isAccessControlled);
    com.prilenor.one.services.idl.IUuidListHelper.write (ostream, value.inheritedResources);
    com.prilenor.one.services.idl.IUuidHelper.write (ostream, value.permissionType);
  }

}
