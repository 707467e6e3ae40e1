/*
 * Converts IPropertyLocator references to and from streams and Any values, and narrows generic
 * CORBA objects to this interface. References travel through write_Object and read_Object, and
 * read passes each result through narrow.
 */
package com.prilenor.one.services.authentication.idl;

public class IPropertyLocatorHelper
{
  private static org.omg.CORBA.TypeCode _type;

  public IPropertyLocatorHelper(){}

  public static void insert( org.omg.CORBA.Any any, IPropertyLocator val )
  {
    any.type( type() );
    write( any.create_output_stream(), val );
  }
  
  public static IPropertyLocator extract( org.omg.CORBA.Any any )
  {
		if( !any.type().equal(type()))
    {
      throw new org.omg.CORBA.BAD_TYPECODE
      (
        "Error inserting/extracting value from typecode."
      );
    }
		return read( any.create_input_stream() );
	}

  public static org.omg.CORBA.TypeCode type()
  {
    if( _type == null )
    {
      // An interface TypeCode needs only the repository ID and the name.
      _type = _orb().create_interface_tc( id(), "IPropertyLocator" );
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
     return org.omg.CORBA.ORB.init();
  }

  public static String id()
  {
		return "IDL:com/prilenor/one/services/authentication/idl/IPropertyLocator:1.0";
  }

  public static IPropertyLocator read( org.omg.CORBA.portable.InputStream istream )
  {
    return narrow( istream.read_Object() );
  }

  public static void write( org.omg.CORBA.portable.OutputStream ostream, IPropertyLocator value )
  {
    ostream.write_Object(value);
  }

  /**
   * Returns null for null and casts when value already implements the interface. Otherwise it asks
   * the object itself through _is_a: a match gets a new stub, and anything else raises BAD_PARAM.
   */
  public static IPropertyLocator narrow( org.omg.CORBA.Object value ) throws org.omg.CORBA.BAD_PARAM
	{
		if( value == null )
    {
	    return null;
    }
		if( value instanceof IPropertyLocator )
    {
			return( IPropertyLocator )value;
    }
		if( value._is_a( id() ) )
		{
			_IPropertyLocatorStub stub = new _IPropertyLocatorStub();
			// Copying the delegate makes the new stub route its calls to the same object as value;
			// the cast requires value to be an ObjectImpl.
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)value)._get_delegate());
			return stub;
		}
		throw new org.omg.CORBA.BAD_PARAM();
    }
}
