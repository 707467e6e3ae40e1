/*
 * Third-level section struct: a whole ISectionAttributes2 plus the hidden flag, which
 * ISectionAttributes3Helper streams in that order.
 */
package com.prilenor.one.services.bqservice.idl;

//
// IDL:com/prilenor/one/services/bqservice/idl/ISectionAttributes3:1.0
//
public final class ISectionAttributes3 implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Wraps a full ISectionAttributes2. It goes on the wire first, ahead of the hidden flag.
   */
  public com.prilenor.one.services.bqservice.idl.ISectionAttributes2 baseInfo2 = null;
  public boolean IsHidden = false;
  /**
   * Leaves baseInfo2 null, so ISectionAttributes2Helper.write would throw a NullPointerException;
   * set it before sending.
   */
  public ISectionAttributes3 () {}
  public ISectionAttributes3 (
    com.prilenor.one.services.bqservice.idl.ISectionAttributes2 baseInfo2,
    boolean IsHidden
  )
  {
    this.baseInfo2 = baseInfo2;
    this.IsHidden = IsHidden;
  }
}
