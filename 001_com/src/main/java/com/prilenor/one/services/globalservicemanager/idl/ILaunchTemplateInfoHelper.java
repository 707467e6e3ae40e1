/*
 * Marshals the ILaunchTemplateInfo struct and describes its CORBA type. `read` and `write` move
 * the 13 fields in one fixed order, which is the wire layout, and `type` builds a struct TypeCode
 * with the same members in the same order. `insert` and `extract` wrap and unwrap the struct in a
 * CORBA Any by using `write`, `read` and the TypeCode. The Holder and the list helper build on
 * `read`, `write` and `type`.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class ILaunchTemplateInfoHelper
{
  private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateInfo:1.0";

  /**
   * Writes the struct to a scratch stream, then has the Any read it back under the struct
   * TypeCode, so the Any holds the marshalled value and its type together.
   */
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo extract (org.omg.CORBA.Any a)
  {
    // Uses exact TypeCode equality, so an Any whose type is only an equivalent alias is rejected
    // with BAD_TYPECODE.
    if (!a.type ().equal (type ()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    }
    return read (a.create_input_stream ());
  }

  /**
   * Built on the first call to `type` and reused after that.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Thirteen members, one per field; each index and name must line up with the order in `read`
      // and `write`.
      org.omg.CORBA.StructMember _members0[] = new org.omg.CORBA.StructMember [13];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // String-like members use their typedef helpers' TypeCodes, so the aliases carry through
      // into this struct's description.
      _tcOf_members0 = IStringHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "name",
        _tcOf_members0,
        null);
      _tcOf_members0 = IStringHelper.type ();
      _members0[1] = new org.omg.CORBA.StructMember (
        "description",
        _tcOf_members0,
        null);
      _tcOf_members0 = IDomainHelper.type ();
      _members0[2] = new org.omg.CORBA.StructMember (
        "defaultDomain",
        _tcOf_members0,
        null);
      // Booleans use the primitive TypeCode from the ORB singleton returned by `_orb`.
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[3] = new org.omg.CORBA.StructMember (
        "showDomain",
        _tcOf_members0,
        null);
      _tcOf_members0 = IProductIdListHelper.type ();
      _members0[4] = new org.omg.CORBA.StructMember (
        "productList",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[5] = new org.omg.CORBA.StructMember (
        "showProductList",
        _tcOf_members0,
        null);
      _tcOf_members0 = IProductIdHelper.type ();
      _members0[6] = new org.omg.CORBA.StructMember (
        "defaultProduct",
        _tcOf_members0,
        null);
      _tcOf_members0 = INetAddressHelper.type ();
      _members0[7] = new org.omg.CORBA.StructMember (
        "GSMHost",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[8] = new org.omg.CORBA.StructMember (
        "editableGSMInfo",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[9] = new org.omg.CORBA.StructMember (
        "showGSM",
        _tcOf_members0,
        null);
      _tcOf_members0 = IAuthenticationTypeHelper.type ();
      _members0[10] = new org.omg.CORBA.StructMember (
        "defaultAuthenticationType",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[11] = new org.omg.CORBA.StructMember (
        "displayAuthenticationType",
        _tcOf_members0,
        null);
      _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
      _members0[12] = new org.omg.CORBA.StructMember (
        "editableAuthenticationType",
        _tcOf_members0,
        null);
      // The struct TypeCode takes its repository ID from `id()` and its members from the array
      // built above.
      __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfoHelper.id (), "ILaunchTemplateInfo", _members0);
    }
    return __typeCode;
  }

  /**
   * The no-argument ORB.init returns the process-wide singleton ORB, which is enough for building
   * TypeCodes.
   */
  public static org.omg.CORBA.ORB _orb()
  {
      return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Creates a fresh struct and fills every field from the stream in the declared order. CDR
   * carries no field names, so reading in any other order would shift all later values.
   */
  public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo value = new com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo ();
    // read value from the stream
    value.name = IStringHelper.read(istream);
    value.description = IStringHelper.read(istream);
    value.defaultDomain = IDomainHelper.read(istream);
    // A CDR boolean is a single octet, read in place between the neighbouring fields.
    value.showDomain = istream.read_boolean();
    value.productList = IProductIdListHelper.read(istream);
    value.showProductList = istream.read_boolean();
    value.defaultProduct = IProductIdHelper.read(istream);
    value.GSMHost = INetAddressHelper.read(istream);
    value.editableGSMInfo = istream.read_boolean();
    value.showGSM = istream.read_boolean();
    value.defaultAuthenticationType = IAuthenticationTypeHelper.read(istream);
    value.displayAuthenticationType = istream.read_boolean();
    value.editableAuthenticationType = istream.read_boolean();
    // return read value
    return value;
  }

  /**
   * Writes the fields in exactly the order that `read` expects, so a value written here and read
   * back yields the same fields.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo value)
  {
    // write value to stream
    IStringHelper.write(ostream, value.name);
    IStringHelper.write(ostream, value.description);
    IDomainHelper.write(ostream, value.defaultDomain);
    ostream.write_boolean(value.showDomain);
    IProductIdListHelper.write(ostream, value.productList);
    ostream.write_boolean(value.showProductList);
    IProductIdHelper.write(ostream, value.defaultProduct);
    INetAddressHelper.write(ostream, value.GSMHost);
    ostream.write_boolean(value.editableGSMInfo);
    ostream.write_boolean(value.showGSM);
    IAuthenticationTypeHelper.write(ostream, value.defaultAuthenticationType);
    ostream.write_boolean(value.displayAuthenticationType);
    ostream.write_boolean(value.editableAuthenticationType);
  }

}
