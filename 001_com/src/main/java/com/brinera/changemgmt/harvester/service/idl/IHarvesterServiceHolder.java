/*
 * Wraps one IHarvesterService reference in a mutable holder so CORBA streams can carry it.
 * Reading, writing and the type code are all delegated to IHarvesterServiceHelper.
 */
package com.brinera.changemgmt.harvester.service.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IHarvesterServiceHolder
implements Streamable
{
  
  public IHarvesterService value;
  
  public IHarvesterServiceHolder()
  { }
  
  public IHarvesterServiceHolder(final IHarvesterService initialValue)
  {
    value = initialValue;
  }
  
  public void _read(final InputStream in)
  {
    value = IHarvesterServiceHelper.read(in);
  }
  
  public void _write(final OutputStream out)
  {
    IHarvesterServiceHelper.write(out,value);
  }
  
  public TypeCode _type()
  {
    return IHarvesterServiceHelper.type();
  }
  
}
