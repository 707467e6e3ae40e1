/*
 * Data struct holding a mini-info record plus architecture and operating system strings; the
 * no-argument constructor leaves all three fields null.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IPlatformInfo implements IDLEntity {
  public IBaseObjectMiniInfo miniInfo;
  public String architecture;
  public String operatingsystem;

  public IPlatformInfo() {
  }

  public IPlatformInfo(
    IBaseObjectMiniInfo miniInfo,
    String architecture,
    String operatingsystem) {
    this.miniInfo = miniInfo;
    this.architecture = architecture;
    this.operatingsystem = operatingsystem;
  }

}
