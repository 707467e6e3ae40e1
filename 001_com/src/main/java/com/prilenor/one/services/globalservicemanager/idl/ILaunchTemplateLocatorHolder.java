/*
 * Streamable wrapper that lets an ILaunchTemplateLocator reference travel as an out or inout
 * parameter. Reads go through ILaunchTemplateLocatorHelper, so an incoming reference is narrowed
 * and a nil reference gives null. Writes pass the reference to the stream, and the type is the
 * helper's interface TypeCode.
 */
package com.prilenor.one.services.globalservicemanager.idl;

// IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0
/** Holder for ILaunchTemplateLocator references. */
  public final class ILaunchTemplateLocatorHolder implements org.omg.CORBA.portable.Streamable
  {
    public com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator value = null;

    public ILaunchTemplateLocatorHolder()
      {
      }

    public ILaunchTemplateLocatorHolder(com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator initialValue)
      {
        value = initialValue;
      }

    public void _read(org.omg.CORBA.portable.InputStream i)
      {
        // Narrowing happens inside the helper's `read`, so an incoming reference that does not
        // support the locator interface throws BAD_PARAM here.
        value = com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorHelper.read(i);
      }

    public void _write(org.omg.CORBA.portable.OutputStream o)
      {
        // Only the reference is written; the object it points to is not copied.
        com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorHelper.write(o, value);
      }

    public org.omg.CORBA.TypeCode _type()
      {
        return com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocatorHelper.type();
      }
  } // class ILaunchTemplateLocatorHolder
