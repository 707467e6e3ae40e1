/*
 * Holds an IAnalyticBridgeServiceInfo for out and inout arguments. _read overwrites value with a
 * newly decoded struct, _write encodes the current value through the helper, and _type reports the
 * helper's cached struct TypeCode.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.TypeCode;

final public class IAnalyticBridgeServiceInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
  public IAnalyticBridgeServiceInfo value;
  public IAnalyticBridgeServiceInfoHolder ()
  {
  }
  public IAnalyticBridgeServiceInfoHolder (IAnalyticBridgeServiceInfo initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IAnalyticBridgeServiceInfoHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IAnalyticBridgeServiceInfoHelper.write (o,value);
  }
  public TypeCode _type ()
  {
    return IAnalyticBridgeServiceInfoHelper.type ();
  }
}
