/*
 * Moves ILaunchTemplateLocator object references through streams and Any values. `narrow` turns a
 * generic CORBA object into the typed interface, and `read` always goes through it. `type` lazily
 * builds an interface TypeCode keyed by the repository ID that `narrow` also checks.
 */
package com.prilenor.one.services.globalservicemanager.idl;

// IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0
/** Helper for ILaunchTemplateLocator references. */
  public class ILaunchTemplateLocatorHelper
  {
    private static String  _id = "IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0";

    public static void insert(org.omg.CORBA.Any a, com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator that)
      {
        // Marshals the reference, not the object's state, into the Any's stream.
        a.type(type());
        write(a.create_output_stream(), that);
      }

    public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator extract(
                                                                                                org.omg.CORBA.Any a)
      {
        // Requires an exactly equal TypeCode; anything else fails with BAD_TYPECODE.
        if (!a.type().equal(type()))
          {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
          }
        return read(a.create_input_stream());
      }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    public static org.omg.CORBA.TypeCode type()
      {
        if (__typeCode == null)
          {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorHelper.id(),
                                                                      "ILaunchTemplateLocator");
          }

        return __typeCode;
      }

    public static String id()
      {
        return _id;
      }

    public static org.omg.CORBA.ORB _orb()
      {
          return org.omg.CORBA.ORB.init();
      }

    public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator read(
                                                                                             org.omg.CORBA.portable.InputStream istream)
      {
        // A nil reference on the stream comes back as null, because `narrow` passes null through.
        return narrow(istream.read_Object());
      }

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator value)
      {
        ostream.write_Object((org.omg.CORBA.Object) value);
      }

    /**
     * Tries four cases in order. Null stays null. An object that already implements the interface
     * is returned as it is. An object that answers `_is_a` for this ID gets a new stub sharing its
     * delegate. Anything else fails with BAD_PARAM.
     */
    public static com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator narrow(
                                                                                                org.omg.CORBA.Object obj)
      throws org.omg.CORBA.BAD_PARAM
      {
        if (obj == null)
          return null;
        else if (obj instanceof com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator)
          return (com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator)obj;
        else if (obj._is_a(id()))
          {
            _ILaunchTemplateLocatorStub stub = new _ILaunchTemplateLocatorStub();
            // The stub reuses the existing delegate, so it talks to the same remote object without
            // a new connection setup.
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return stub;
          }

        throw new org.omg.CORBA.BAD_PARAM();
      }
  } // class ILaunchTemplateLocatorHelper
