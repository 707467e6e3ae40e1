/*
 * Plain data struct for role information marshalled over CORBA; its public fields map one to one
 * onto the members of the IRoleInfo struct type code, and IRoleInfoHelper reads and writes them in
 * declaration order.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.services.idl.IBusinessObjectInfo;

import org.omg.CORBA.portable.IDLEntity;

public final class IRoleInfo
  implements IDLEntity
{
  public IBusinessObjectInfo info;
  public short roleType;
  public short typeClassification;
  public IPrefetchAdvice advice;
  public IRoleUsers roleUsers;
  public boolean active;

  public IRoleInfo()
  {
  }

  public IRoleInfo(IBusinessObjectInfo _info, short _roleType, short _typeClassification, IPrefetchAdvice _advice, IRoleUsers _roleUsers, boolean _active)
  {
    this.info = _info;
    this.roleType = _roleType;
    this.typeClassification = _typeClassification;
    this.advice = _advice;
    this.roleUsers = _roleUsers;
    this.active = _active;
  }
}
