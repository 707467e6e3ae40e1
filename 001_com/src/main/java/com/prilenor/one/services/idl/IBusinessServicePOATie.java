/*
 * Tie servant for IBusinessService. The inherited POA skeleton dispatches requests to these
 * methods, and each forwards unchanged to a separate IBusinessServiceOperations delegate, so the
 * implementation need not extend the skeleton. The POA it reports can also be chosen at
 * construction.
 */
package com.prilenor.one.services.idl;

import org.omg.PortableServer.POA;

public class IBusinessServicePOATie
   extends IBusinessServicePOA
{
   //private fields
   private IBusinessServiceOperations _delegate;

   /**
    * Optional; when null, _default_POA falls back to the Servant's default.
    */
   private POA _poa;

   public IBusinessServicePOATie(IBusinessServiceOperations delegate)
   {
      _delegate = delegate;
   }

   public IBusinessServicePOATie(IBusinessServiceOperations delegate, POA poa)
   {
      _delegate = delegate;
      _poa = poa;
   }

   public IBusinessServiceOperations _delegate()
   {
      return _delegate;
   }

   /**
    * Replaces the target for all later calls on this tie. Every forwarding method dereferences
    * _delegate, so it must not be null when a request arrives.
    */
   public void _delegate(IBusinessServiceOperations delegate)
   {
      _delegate = delegate;
   }

   public POA _default_POA()
   {
      if (_poa != null)
      {
         return _poa;
      }
      return super._default_POA();
   }

   /**
    * ping through getResourceType come from IResourceOperations, which IBusinessServiceOperations
    * extends; the rest are IBusinessService's own. None adds logic, so exceptions from the
    * delegate pass straight back to the skeleton.
    */
   public long ping()
   {
      return _delegate.ping();
   }

   public String getUuid()
   {
      return _delegate.getUuid();
   }

   public void setUuid(String uuid)
   {
      _delegate.setUuid(uuid);
   }

   public com.prilenor.one.common.idl.IFederatedName getFederatedName()
   {
      return _delegate.getFederatedName();
   }

   public void setFederatedName(com.prilenor.one.common.idl.IFederatedName federatedName)
      throws com.prilenor.one.common.idl.IBaseException
   {
      _delegate.setFederatedName(federatedName);
   }

   public String getDescription()
      throws com.prilenor.one.common.idl.IBaseException
   {
      return _delegate.getDescription();
   }

   public void setDescription(String des)
      throws com.prilenor.one.common.idl.IBaseException
   {
      _delegate.setDescription(des);
   }

   public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
   {
      return _delegate.getMethods();
   }

   public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions()
   {
      return _delegate.getObjectPermissions();
   }

   public com.prilenor.one.services.idl.IResourceType getResourceType()
   {
      return _delegate.getResourceType();
   }

   public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver()
   {
      return _delegate.getFileReceiver();
   }

   public IBusinessServiceInfo getInfo()
   {
      return _delegate.getInfo();
   }

   public String generateEncryptionKey(String username, String domainUuid)
      throws com.prilenor.one.common.idl.IBaseException
   {
      return _delegate.generateEncryptionKey(username, domainUuid);
   }

   public IServiceStatus getServiceStatus()
      throws com.prilenor.one.common.idl.IBaseException
   {
      return _delegate.getServiceStatus();
   }

   public void releaseService(com.prilenor.one.common.idl.IRequestContext rc)
   {
      _delegate.releaseService(rc);
   }

}
