/*
 * Gives the common ISearchCriteria type a repository id in the authentication package. The alias
 * TypeCode is created lazily and reused. Insert, extract, read and write all route the actual
 * value through the common ISearchCriteriaHelper.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.ISearchCriteria;

public class ISearchCriteriaHelper
{
  public static org.omg.CORBA.ORB _orb() 
  {
    return org.omg.CORBA.ORB.init();
  }

  
  private static org.omg.CORBA.TypeCode _type;

  public static void insert(org.omg.CORBA.Any any, ISearchCriteria s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static ISearchCriteria extract(org.omg.CORBA.Any that)
  {
    // Because equivalent() looks through aliases, values tagged with either this alias or the
    // common type can be extracted.
    if (that.type().equivalent(type())) {
      return read(that.create_input_stream());
    }
    throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // The alias adds only a name and repository id; member layout comes entirely from the common
      // helper's TypeCode.
      org.omg.CORBA.TypeCode before_alias = com.prilenor.one.common.idl.ISearchCriteriaHelper.type();
      _type = _orb().create_alias_tc(id(),"ISearchCriteria",before_alias);
    }

    return _type;
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authentication/idl/ISearchCriteria:1.0";
  }

  public static ISearchCriteria read(org.omg.CORBA.portable.InputStream in)
  {
    ISearchCriteria s;
    s = com.prilenor.one.common.idl.ISearchCriteriaHelper.read(in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ISearchCriteria s)
  {
    com.prilenor.one.common.idl.ISearchCriteriaHelper.write(out, s);
  }
}
