/*
 * Struct describing a host by a mini info record, a domain string and platform info;
 * IHostInfoArrayHelper marshals each element through IHostInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IHostInfo implements org.omg.CORBA.portable.IDLEntity 
{
  public com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo miniInfo;
  public String domain;
  public com.prilenor.one.services.publisher.idl.IPlatformInfo platform;
  public IHostInfo(){}
  public IHostInfo (com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo _miniInfo, String _domain, com.prilenor.one.services.publisher.idl.IPlatformInfo _platform)
  {
    miniInfo = _miniInfo;
    domain = _domain;
    platform = _platform;
  }
}
