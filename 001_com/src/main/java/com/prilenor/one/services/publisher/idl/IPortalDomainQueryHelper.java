/*
 * Moves IPortalDomainQuery references between CORBA Any values, portable streams and typed Java
 * references. insert and extract go through write and read, read goes through narrow, and type()
 * supplies the interface TypeCode that both Any methods set or compare.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalDomainQueryHelper
{
  /**
   * Built on the first type() call, then shared by every caller.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.publisher.idl.IPortalDomainQuery that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the bytes written above back into the Any under the same TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.prilenor.one.services.publisher.idl.IPortalDomainQuery extract (org.omg.CORBA.Any a)
  {
	// A mismatched typecode fails here, before any bytes are read.
	if ( !a.type().equal(type()) ) 
		throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      {
        _type = _orb().create_interface_tc( id(), "IPortalDomainQuery");
      }
    return _type;
  }

  /**
 	 * method to access the ORB singleton
  	*/
  public static org.omg.CORBA.ORB _orb() {
	return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/IPortalDomainQuery:1.0";
  }

  public static com.prilenor.one.services.publisher.idl.IPortalDomainQuery read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.publisher.idl.IPortalDomainQuery value)
  {
    ostream.write_Object((org.omg.CORBA.Object)value);
  }

  /**
 	 * easy narrow needs to be fed by the id method
  	*/
  public static com.prilenor.one.services.publisher.idl.IPortalDomainQuery narrow (org.omg.CORBA.Object obj) 
	throws org.omg.CORBA.BAD_PARAM
  {
	if (obj == null)
		return null;
	if (obj instanceof com.prilenor.one.services.publisher.idl.IPortalDomainQuery)
		return (com.prilenor.one.services.publisher.idl.IPortalDomainQuery)obj;
	// The object is not a local instance: if it reports the id() repository id, a new stub takes
	// over its delegate, so calls on the stub go through the same remote reference.
	if(obj._is_a(com.prilenor.one.services.publisher.idl.IPortalDomainQueryHelper.id())) {
		com.prilenor.one.services.publisher.idl._IPortalDomainQueryStub tmp = new com.prilenor.one.services.publisher.idl._IPortalDomainQueryStub();
      		tmp._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return tmp;
	}
	throw new org.omg.CORBA.BAD_PARAM();
  }
}
