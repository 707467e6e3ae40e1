/*
 * Marshals the IElement struct as tagName and tagValue strings through IStringHelper, followed by
 * attrList as a nested IElemAttr sequence. type() caches a struct TypeCode whose third member
 * reuses IElemAttrArrHelper's alias TypeCode. read and write must keep the order tagName,
 * tagValue, attrList. Example: tagName "item", tagValue "x" with one attribute is written as
 * "item", "x", count 1, and then that attribute's key and value.
 */
package com.prilenor.one.services.logger.idl;

/**
 *
 * Description of information structured according to 
 * an XML schema.
 *
 */
public class IElementHelper
{
  private static org.omg.CORBA.TypeCode _type;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.logger.idl.IElement that)
  {
    any.type(type());
    write(any.create_output_stream(), that);
  }
  public static com.prilenor.one.services.logger.idl.IElement extract(org.omg.CORBA.Any any)
  {
    // equal() rather than equivalent(): an Any must carry this exact struct TypeCode, including
    // its id and member names.
    if (!any.type().equal(type()))
      throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
      {
        // Building this TypeCode also calls IElemAttrArrHelper.type(), which calls
        // IElemAttrHelper.type(), so first use fills those caches too.
        _type = _orb().create_struct_tc(com.prilenor.one.services.logger.idl.IElementHelper.id(),"IElement",
        new org.omg.CORBA.StructMember[]
        {
          new org.omg.CORBA.StructMember(
            "tagName",
            com.prilenor.one.services.logger.idl.IStringHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "tagValue",
            com.prilenor.one.services.logger.idl.IStringHelper.type(),
            null),
          new org.omg.CORBA.StructMember(
            "attrList",
            com.prilenor.one.services.logger.idl.IElemAttrArrHelper.type(),
            null)
        });
      }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }
  public static String id()
  {
    return "IDL:com/prilenor/one/services/logger/idl/IElement:1.0";
  }
  public static com.prilenor.one.services.logger.idl.IElement read(org.omg.CORBA.portable.InputStream istream)
  {
    com.prilenor.one.services.logger.idl.IElement value = new com.prilenor.one.services.logger.idl.IElement();
    value.tagName = com.prilenor.one.services.logger.idl.IStringHelper.read(istream);
    value.tagValue = com.prilenor.one.services.logger.idl.IStringHelper.read(istream);
    // IElemAttrArrHelper.read always returns an array, so after a read attrList is non-null even
    // though IElement defaults it to null.
    value.attrList = com.prilenor.one.services.logger.idl.IElemAttrArrHelper.read(istream);
    return value;
  }
  public static void write(org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.logger.idl.IElement value)
  {
    com.prilenor.one.services.logger.idl.IStringHelper.write(ostream, value.tagName);
    com.prilenor.one.services.logger.idl.IStringHelper.write(ostream, value.tagValue);
    // A null attrList throws NullPointerException inside IElemAttrArrHelper.write, so an element
    // without attributes needs an empty array.
    com.prilenor.one.services.logger.idl.IElemAttrArrHelper.write(ostream, value.attrList);
  }
}
