/*
 * Struct with one public field, businessInfo, which IUsageServiceInfoHelper marshals as its only
 * struct member.
 */
package com.prilenor.one.services.mgmt.usage.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

/**	 
	*Definition that contains information about the Usage Service
	*/
public final class IUsageServiceInfo
  implements org.omg.CORBA.portable.IDLEntity
{
  public IBusinessServiceInfo businessInfo;

  /**
   * Leaves businessInfo null; IUsageServiceInfoHelper.read uses this constructor and then fills
   * the field.
   */
  public IUsageServiceInfo() {
  }
  public IUsageServiceInfo(IBusinessServiceInfo businessInfo) {
    this.businessInfo = businessInfo;
  }
}
