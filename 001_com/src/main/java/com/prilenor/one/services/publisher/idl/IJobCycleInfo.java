/*
 * Three-string struct for a job cycle, marshalled by IJobCycleInfoHelper with uuid and folder
 * going through IUuidHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IJobCycleInfo implements IDLEntity {
  public String uuid;
  public String name;
  public String folder;

  public IJobCycleInfo() {
  }

  public IJobCycleInfo(String uuid, String name, String folder) {
    this.uuid = uuid;
    this.name = name;
    this.folder = folder;
  }

}
