/*
 * Converts session manager object references to and from CORBA streams and Any values, and narrows
 * plain references to ISessionManager. The interface TypeCode is built once from the repository id
 * and cached, and extract compares an Any's type against it before reading. narrow returns a local
 * implementation as it is. Any other reference that passes an _is_a check gets its delegate
 * wrapped in a stub.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class ISessionManagerHelper
{
  /**
   * Built lazily by type(); null until the first call.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.sessionmanager.idl.ISessionManager that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.sessionmanager.idl.ISessionManager extract (org.omg.CORBA.Any a)
  {
    if ( !a.type().equal( type() ))
    {
      throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
    }
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = _orb().create_interface_tc (id(), "ISessionManager");
    }
    return _type;
  }

	public static org.omg.CORBA.ORB _orb()
	{
		// ORB.init() without arguments gives the singleton ORB, which is used here only to create
		// TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManager:1.0";
  }

  public static com.prilenor.one.services.sessionmanager.idl.ISessionManager read (org.omg.CORBA.portable.InputStream istream)
  {
      return narrow(istream.read_Object());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.sessionmanager.idl.ISessionManager value)
  {
    ostream.write_Object(value);
  }

  public static ISessionManager narrow (org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM
  {
    // A null reference narrows to null instead of failing.
    if (obj == null)
      return null;
    else if (obj instanceof ISessionManager)
			return (ISessionManager)obj;
		else if (obj._is_a(id()))
		{
			// The stub reuses the original reference's delegate, so it talks to the same target
			// without a new lookup.
			com.prilenor.one.services.sessionmanager.idl._ISessionManagerStub stub = new com.prilenor.one.services.sessionmanager.idl._ISessionManagerStub();
			stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
			return stub;
		}
		else
			throw new org.omg.CORBA.BAD_PARAM();
  }
}
