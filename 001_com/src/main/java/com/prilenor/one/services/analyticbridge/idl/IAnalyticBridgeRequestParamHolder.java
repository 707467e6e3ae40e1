/*
 * Wraps an IAnalyticBridgeRequestParam so it can travel as an out or inout argument. _read
 * replaces value with a freshly decoded struct, and _write sends the current value; both go
 * through the helper.
 */
package com.prilenor.one.services.analyticbridge.idl;

import org.omg.CORBA.TypeCode;

final public class IAnalyticBridgeRequestParamHolder
	implements org.omg.CORBA.portable.Streamable
{
  public IAnalyticBridgeRequestParam value;
  public IAnalyticBridgeRequestParamHolder ()
  {
  }
  public IAnalyticBridgeRequestParamHolder (IAnalyticBridgeRequestParam initialValue)
  {
    value = initialValue;
  }
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IAnalyticBridgeRequestParamHelper.read (i);
  }
  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IAnalyticBridgeRequestParamHelper.write (o,value);
  }
  public TypeCode _type ()
  {
    return IAnalyticBridgeRequestParamHelper.type ();
  }
}
