package com.prilenor.one.common.idl;

/**
 * A full federated name with its domain id and virtual folder id.
 */
public final class IFederatedName
  implements org.omg.CORBA.portable.IDLEntity{
  /**
   * Streamed as one string followed by two values written through IUuidHelper; see
   * IFederatedNameHelper.
   */
  public String fullFederatedName;
  public String domainId;
  public String virtualFolderId;

  public IFederatedName() {}

  public IFederatedName(String _fullFederatedName, String _domainId, String _virtualFolderId) {
    fullFederatedName = _fullFederatedName;
    domainId = _domainId;
    virtualFolderId = _virtualFolderId;
  } // ctor

} // class IFederatedName
