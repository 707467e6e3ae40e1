/*
 * Holds an IAnalyticBridgeService reference for out and inout arguments. _read decodes and narrows
 * a reference into value, _write sends value as an object reference, and _type reports the
 * interface TypeCode.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.TypeCode;

final public class IAnalyticBridgeServiceHolder implements org.omg.CORBA.portable.Streamable
{
  public IAnalyticBridgeService value;
  public IAnalyticBridgeServiceHolder ()
  {
  }
  public IAnalyticBridgeServiceHolder (IAnalyticBridgeService initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IAnalyticBridgeServiceHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IAnalyticBridgeServiceHelper.write (o,value);
  }
  public TypeCode _type ()
  {
    return IAnalyticBridgeServiceHelper.type ();
  }
}
