/*
 * Treats IGroup as an alias of IFederatedName. read and write pass straight through to
 * IFederatedNameHelper, so an IGroup has the same wire form as the struct, and only the TypeCode
 * differs by carrying its own repository id and name.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public class IGroupHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.common.idl.IFederatedName that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.common.idl.IFederatedName extract (org.omg.CORBA.Any a)
  {
    // equivalent looks through aliases, so an Any typed as a plain IFederatedName passes this
    // check as well as one typed as IGroup.
    if (!a.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = com.prilenor.one.common.idl.IFederatedNameHelper.type ();
      // The alias TypeCode wraps the IFederatedName TypeCode rather than describing the members
      // again, so it follows that struct's layout.
      _type = _orb ().create_alias_tc (com.prilenor.one.services.globalservicemanager.idl.IGroupHelper.id (), "IGroup", _tcOf_members0);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
    return _id;
  }

  private static String _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/IGroup:1.0";

  public static com.prilenor.one.common.idl.IFederatedName read (org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.common.idl.IFederatedName value = null;
    value = com.prilenor.one.common.idl.IFederatedNameHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.common.idl.IFederatedName value)
  {
    com.prilenor.one.common.idl.IFederatedNameHelper.write (ostream, value);
  }

}
