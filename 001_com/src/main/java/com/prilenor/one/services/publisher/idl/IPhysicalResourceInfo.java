/*
 * Data struct that pairs a mini-info record with a short resource type; the no-argument
 * constructor leaves miniInfo null and resourceType zero.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class IPhysicalResourceInfo implements IDLEntity {
  public IBaseObjectMiniInfo miniInfo;
  public short resourceType;

  public IPhysicalResourceInfo() {
  }

  public IPhysicalResourceInfo(
    IBaseObjectMiniInfo miniInfo,
    short resourceType) {
    this.miniInfo = miniInfo;
    this.resourceType = resourceType;
  }

}
