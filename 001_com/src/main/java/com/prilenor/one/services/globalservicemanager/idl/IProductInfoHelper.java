/*
 * Converts IProductInfo values to and from CORBA streams and Any containers, and builds the
 * matching struct type code. insert and extract both go through type(), which builds the
 * twelve-member struct description on first use and caches it in _type. They then go through write
 * or read, which marshal the fields one after another. The member order in type(), read and write
 * must stay identical, because the stream carries only the values in sequence and no field names.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class IProductInfoHelper
{

  /**
   * Struct type code, null until the first type() call stores it and reused by every later call.
   */
  private static TypeCode _type;

  public static void insert(Any any,
                            IProductInfo val) {
    // Tags the Any with the struct type code; extract later rejects any Any whose type code
    // differs.
    any.type(type());
    write(any.create_output_stream(),val);
  }

  public static IProductInfo extract(Any any) {
    // Uses exact equal, so an Any tagged with an alias of this struct is rejected with
    // BAD_TYPECODE even though its layout matches.
    if ( !any.type().equal(type()) ) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // One slot per field; indices 0 to 11 fix the order that read and write follow.
      StructMember[] members = new StructMember[12];
      TypeCode memberType;

      memberType = IProductIdHelper.type();
      members[0] = new StructMember("id",
                                    memberType,
                                    null);

      memberType = IProductNameHelper.type();
      members[1] = new StructMember("name",
                                    memberType,
                                    null);

      memberType = IStringHelper.type();
      members[2] = new StructMember("description",
                                    memberType,
                                    null);

      memberType = IUrlHelper.type();
      members[3] = new StructMember("urlOfProduct",
                                    memberType,
                                    null);
      // The two flags take the ORB's primitive boolean type code instead of a helper's, matching
      // read_boolean and write_boolean below.
      memberType = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[4] = new StructMember("visibleInProductList",
                                    memberType,
                                    null);
      memberType = _orb().get_primitive_tc(TCKind.tk_boolean);
      members[5] = new StructMember("enabled",
                                    memberType,
                                    null);
      memberType = IUrlHelper.type();
      members[6] = new StructMember("iconUrl",
                                    memberType,
                                    null);
      memberType = IPropertyListHelper.type();
      members[7] = new StructMember("defaultArgList",
                                     memberType,
                                     null);
      memberType = IRoleListHelper.type();
      members[8] = new StructMember("restrictedToRoles",
                                     memberType,
                                     null);
      memberType = IDomainListHelper.type();
      members[9] = new StructMember("restrictedToDomains",
                                     memberType,
                                     null);
      memberType = IGroupListHelper.type();
      members[10] = new StructMember("restrictedToGroups",
                                     memberType,
                                     null);
      memberType = IUserListHelper.type();
      members[11] = new StructMember("restrictedToUsers",
                                     memberType,
                                     null);

      // Registers the struct under the repository id from id(), with member type codes fetched
      // above from each field's own helper.
      _type = _orb().create_struct_tc(id(), "IProductInfo", members);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    // Asks ORB.init() for the default ORB; in this class it is used only while the cached type
    // code is built.
    return ORB.init();
  }

  /**
   * Repository id that names this struct in its type code.
   */
  public static String id() { return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductInfo:1.0"; }

  public static IProductInfo read(org.omg.CORBA.portable.InputStream istream) {
    IProductInfo value = new com.prilenor.one.services.globalservicemanager.idl.IProductInfo();

    // Fields are read in member order 0 to 11; for example, the two booleans come right after
    // urlOfProduct and before iconUrl, exactly as in type().
    value.id = IProductIdHelper.read(istream);
    value.name = IProductNameHelper.read(istream);
    value.description = IStringHelper.read(istream);
    value.urlOfProduct = IUrlHelper.read(istream);
    value.visibleInProductList = istream.read_boolean();
    value.enabled = istream.read_boolean();
    value.iconUrl = IUrlHelper.read(istream);
    value.defaultArgList = IPropertyListHelper.read(istream);
    value.restrictedToRoles = IRoleListHelper.read(istream);
    value.restrictedToDomains = IDomainListHelper.read(istream);
    value.restrictedToGroups = IGroupListHelper.read(istream);
    value.restrictedToUsers = IUserListHelper.read(istream);

    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           IProductInfo value) {
    // Writes in the order read expects; moving one line here without the same change in read and
    // type() shifts every later field on the wire.
    IProductIdHelper.write(ostream, value.id);
    IProductNameHelper.write(ostream, value.name);
    IStringHelper.write(ostream, value.description);
    IUrlHelper.write(ostream, value.urlOfProduct);
    ostream.write_boolean(value.visibleInProductList);
    ostream.write_boolean(value.enabled);
    IUrlHelper.write(ostream, value.iconUrl);
    IPropertyListHelper.write(ostream, value.defaultArgList);
    IRoleListHelper.write(ostream, value.restrictedToRoles);
    IDomainListHelper.write(ostream, value.restrictedToDomains);
    IGroupListHelper.write(ostream, value.restrictedToGroups);
    IUserListHelper.write(ostream, value.restrictedToUsers);
  }
}
