/*
 * Struct pairing a mini info record with an argument count, an edit-mask flag and sample masks;
 * IFunctionDescriptorInfoHelper writes the four fields in declaration order.
 */
package com.prilenor.one.services.publisher.idl;

public final class IFunctionDescriptorInfo implements org.omg.CORBA.portable.IDLEntity 
{
  public com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo;
  /**
   * Declared as short, so the count travels as a 16-bit value.
   */
  public short argumentCount;
  public boolean hasEditMasks;
  public String[] sampleEditMasks;
  public IFunctionDescriptorInfo(){}
  public IFunctionDescriptorInfo (com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo _miniInfo, short _argumentCount, boolean _hasEditMasks, String[] _sampleEditMasks)
  {
    miniInfo = _miniInfo;
    argumentCount = _argumentCount;
    hasEditMasks = _hasEditMasks;
    sampleEditMasks = _sampleEditMasks;
  }
}
