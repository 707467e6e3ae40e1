/*
 * Struct returned by getGSMInfo that wraps one IBusinessServiceInfo, null until set through the
 * field or the constructor.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.services.idl.IBusinessServiceInfo;

final public class IGlobalServiceManagerInfo implements org.omg.CORBA.portable.IDLEntity
{        public IBusinessServiceInfo serviceInfo = null;

  public IGlobalServiceManagerInfo() { } // ctor

  public IGlobalServiceManagerInfo(IBusinessServiceInfo _serviceInfo)
  {
    serviceInfo = _serviceInfo;
  } // ctor

} // class IGlobalServiceManagerInfo
