/*
 * Exposes the component property package's IPropertyDefinitionList under this module's own
 * repository id. The TypeCode is an alias over that package's list TypeCode, and read and write
 * hand off to that package's helper. The bytes on the wire are therefore identical, and only the
 * Any type information differs.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.component.property.idl.IPropertyDefinition;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IPropertyDefinitionListHelper {
  private static TypeCode _type;
  public static ORB _orb() {
    return ORB.init();
  }
  public static void insert(Any any, IPropertyDefinition[] that) {
    any.type(type());
    write(any.create_output_stream(), that);
  }

  public static IPropertyDefinition[] extract(Any any) {
    if (!any.type().equivalent(type())){
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode."); }
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // The fully qualified name is needed because that helper has the same simple name as this
      // class.
      TypeCode tc = com.prilenor.one.component.property.idl.IPropertyDefinitionListHelper.type();
      _type = _orb().create_alias_tc (id(), "IPropertyDefinitionList", tc);
    }
    return _type;
  }
  public static String id() {
    return "IDL:com/prilenor/one/services/globalservicemanager/idl/IPropertyDefinitionList:1.0";
  }

  /**
   * No length prefix is read here, because the delegated helper reads the whole sequence itself.
   */
  public static IPropertyDefinition[] read(InputStream in) {
    return com.prilenor.one.component.property.idl.IPropertyDefinitionListHelper.read(in);
  }

  public static void write(OutputStream out, IPropertyDefinition[] that) {
    com.prilenor.one.component.property.idl.IPropertyDefinitionListHelper.write(out, that);
  }
}
