package com.brinera.wsearch.monitor.service.idl;

import org.omg.PortableServer.POA;

/**
 * Class : IMonitoringServicePOATie <BR>
 * extends com.brinera.wsearch.monitor.service.idl.IMonitoringServicePOA 
 */
public class IMonitoringServicePOATie extends IMonitoringServicePOA {

   // instance variable that stores the servant object
   private IMonitoringServiceOperations _delegate;

   /**
    * Optional. When null, _default_POA falls back to the inherited one.
    */
   private POA _poa;

   // constructor
   public IMonitoringServicePOATie(IMonitoringServiceOperations delegate) {
      // Every operation is forwarded to this delegate, so a null delegate fails with
      // NullPointerException on the first call.
      _delegate = delegate;
   }
   public IMonitoringServicePOATie(IMonitoringServiceOperations delegate, POA poa) {
      _delegate = delegate;
      _poa = poa;
   }

   public IMonitoringServiceOperations _delegate() {
      return _delegate;
   }

   /**
    * Replacing the delegate redirects all later calls, including ones dispatched through this same
    * servant.
    */
   public void _delegate(IMonitoringServiceOperations delegate_) {
      _delegate = delegate_;
   }

   public POA _default_POA() {
      if (_poa != null) {
         return _poa;
      }
      return super._default_POA();
   }

   /**
    * Method : ping 
    *
    * @return <TT>long</TT>
    */
   public long ping() {
         // These operations add no logic; each forwards to the delegate and lets its exceptions
         // pass through.
         return _delegate.ping();
   }

   /**
    * Method : getUuid 
    *
    * @return <TT>java.lang.String</TT>
    */
   public java.lang.String getUuid() {
         return _delegate.getUuid();
   }

   /**
    * Method : setUuid 
    *
    * @param  uuid
    */
   public void setUuid(java.lang.String uuid) {
         _delegate.setUuid(uuid);
   }

   /**
    * Method : getFederatedName 
    *
    * @return <TT>com.prilenor.one.common.idl.IFederatedName</TT>
    */
   public com.prilenor.one.common.idl.IFederatedName getFederatedName() {
         return _delegate.getFederatedName();
   }

   /**
    * Method : setFederatedName 
    *
    * @param  value
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public void setFederatedName(com.prilenor.one.common.idl.IFederatedName value) throws com.prilenor.one.common.idl.IBaseException {
         _delegate.setFederatedName(value);
   }

   /**
    * Method : getDescription 
    *
    * @return <TT>java.lang.String</TT>
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public java.lang.String getDescription() throws com.prilenor.one.common.idl.IBaseException {
         return _delegate.getDescription();
   }

   /**
    * Method : setDescription 
    *
    * @param  description
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public void setDescription(java.lang.String description) throws com.prilenor.one.common.idl.IBaseException {
         _delegate.setDescription(description);
   }

   /**
    * Method : getMethods 
    *
    * @return <TT>com.prilenor.one.services.authorization.idl.IMethod[]</TT>
    */
   public com.prilenor.one.services.authorization.idl.IMethod[] getMethods() {
         return _delegate.getMethods();
   }

   /**
    * Method : getObjectPermissions 
    *
    * @return <TT>com.prilenor.one.services.authorization.idl.IObjectPermission</TT>
    */
   public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermissions() {
         return _delegate.getObjectPermissions();
   }

   /**
    * Method : getResourceType 
    *
    * @return <TT>com.prilenor.one.services.idl.IResourceType</TT>
    */
   public com.prilenor.one.services.idl.IResourceType getResourceType() {
         return _delegate.getResourceType();
   }

   /**
    * Method : getFileReceiver 
    *
    * @return <TT>com.prilenor.one.component.transport.idl.IFileReceiver</TT>
    */
   public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver() {
         return _delegate.getFileReceiver();
   }

   /**
    * Method : getInfo 
    *
    * @return <TT>com.prilenor.one.services.idl.IBusinessServiceInfo</TT>
    */
   public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo() {
         return _delegate.getInfo();
   }

   /**
    * Method : generateEncryptionKey 
    *
    * @param  key
    * @param  passStr
    * @return <TT>java.lang.String</TT>
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public java.lang.String generateEncryptionKey(java.lang.String key, java.lang.String passStr) throws com.prilenor.one.common.idl.IBaseException {
         return _delegate.generateEncryptionKey(key,passStr);
   }

   /**
    * Method : getServiceStatus 
    *
    * @return <TT>com.prilenor.one.services.idl.IServiceStatus</TT>
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public com.prilenor.one.services.idl.IServiceStatus getServiceStatus() throws com.prilenor.one.common.idl.IBaseException {
         return _delegate.getServiceStatus();
   }

   /**
    * Method : releaseService 
    *
    * @param  requestContext
    */
   public void releaseService(com.prilenor.one.common.idl.IRequestContext requestContext) {
         _delegate.releaseService(requestContext);
   }

   /**
    * Method : getEventSource 
    *
    * @return <TT>com.prilenor.one.component.event.idl.IEventSource</TT>
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws com.prilenor.one.common.idl.IBaseException {
         return _delegate.getEventSource();
   }

   /**
    * Method : getEventSink 
    *
    * @return <TT>com.prilenor.one.component.event.idl.IEventSink</TT>
    * @throws com.prilenor.one.common.idl.IBaseException 
    */
   public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws com.prilenor.one.common.idl.IBaseException {
         return _delegate.getEventSink();
   }

   /**
    * Method : methodHandler 
    *
    * @param  requestContext
    * @param  methodNbr
    * @param  data
    * @return <TT>byte[]</TT>
    * @throws com.brinera.wsearch.common.idl.ISearchCorbaException 
    */
   public byte[] methodHandler(com.prilenor.one.common.idl.IRequestContext requestContext, int methodNbr, byte[] data) throws com.brinera.wsearch.common.idl.ISearchCorbaException {
         // The method number and data go to the delegate unchanged; the number is not checked
         // here.
         return _delegate.methodHandler(requestContext,methodNbr,data);
   }

} // class IMonitoringServicePOATie
