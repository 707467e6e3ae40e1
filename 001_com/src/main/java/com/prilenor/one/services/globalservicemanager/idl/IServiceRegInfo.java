/*
 * Plain data holder for one service registration, laid out in the same field order that
 * IServiceRegInfoHelper marshals as a struct.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.services.idl.IBusinessServiceInfo;

import org.omg.CORBA.portable.IDLEntity;

public final class IServiceRegInfo
  implements IDLEntity
{
  public IBusinessServiceInfo serviceInfo;
  public IPropertyValue[] props;
  /**
   * Streamed as a plain IDL string, unlike businessServiceProxyID, which goes through IUuidHelper.
   */
  public String businessService;
  /**
   * Streamed through IEncryptedTextHelper.
   */
  public IEncryptedText gsmContextID;
  public String businessServiceProxyID;

  public IServiceRegInfo()
  {
  }

  public IServiceRegInfo(IBusinessServiceInfo _serviceInfo, IPropertyValue[] _props, String _businessService, IEncryptedText _gsmContextID, String _businessServiceProxyID)
  {
    serviceInfo = _serviceInfo;
    props = _props;
    businessService = _businessService;
    gsmContextID = _gsmContextID;
    businessServiceProxyID = _businessServiceProxyID;
  }
}
