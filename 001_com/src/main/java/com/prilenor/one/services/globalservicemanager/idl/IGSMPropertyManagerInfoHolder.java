/*
 * Holder for passing IGSMPropertyManagerInfo as an out or inout parameter. value starts null, and
 * reading, writing and the type code all go through IGSMPropertyManagerInfoHelper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

final public class IGSMPropertyManagerInfoHolder implements org.omg.CORBA.portable.Streamable
{                public IGSMPropertyManagerInfo value = null;
  public IGSMPropertyManagerInfoHolder() { } // ctor
  public IGSMPropertyManagerInfoHolder(IGSMPropertyManagerInfo initial)
  {
    value = initial;
  } // ctor
  public void _read(org.omg.CORBA.portable.InputStream in)
  {
    // Replaces value with a newly read struct rather than filling in the existing one.
    value = IGSMPropertyManagerInfoHelper.read(in);
  } // _read
  public void _write(org.omg.CORBA.portable.OutputStream out)
  {
    IGSMPropertyManagerInfoHelper.write(out,value);
  } // _write
  public org.omg.CORBA.TypeCode _type()
  {
    return IGSMPropertyManagerInfoHelper.type();
  } // _type
  } // class IGSMPropertyManagerInfoHolder
