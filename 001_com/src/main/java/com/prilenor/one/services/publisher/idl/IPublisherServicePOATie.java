package com.prilenor.one.services.publisher.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

import org.omg.PortableServer.POA;

/**
 * Tie servant that forwards every IPublisherServiceOperations call to a delegate, so the
 * implementation need not extend IPublisherServicePOA. Arguments and results pass through
 * unchanged, and any IBaseException or runtime exception from the delegate propagates as is.
 */
public class IPublisherServicePOATie extends IPublisherServicePOA {
  // Constructors
  public IPublisherServicePOATie(IPublisherServiceOperations delegate) {
    // No POA is stored here, so _default_POA falls back to the superclass default. A null delegate
    // makes every forwarded call throw NullPointerException.
    this._delegate = delegate;
  }

  /**
   * The POA given here is what _default_POA returns, and it takes precedence over the superclass
   * default.
   */
  public IPublisherServicePOATie(IPublisherServiceOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }

  // Get the delegate
  public IPublisherServiceOperations _delegate() {
    return _delegate;
  }

  // Set the delegate
  public void _delegate(IPublisherServiceOperations delegate) {
    // Every request after this call goes to the new delegate. Nothing here checks it for null.
    this._delegate = delegate;
  }

  // Return the default POA
  public POA _default_POA() {
    // _poa is null only when the one-argument constructor was used.
    if (_poa != null) {
      return _poa;
    } else {
      return super._default_POA();
    }
  }


  // implementation of ping to call the delegate's method
  public long ping() {

    // This and each method below forward one call to _delegate without checking arguments or the
    // delegate.
    return _delegate.ping();
  }


  // implementation of getUuid to call the delegate's method
  public String getUuid() {

    return _delegate.getUuid();
  }


  // implementation of setUuid to call the delegate's method
  public void setUuid(String jobUuid) {

    _delegate.setUuid(jobUuid);
  }


  // implementation of getFederatedName to call the delegate's method
  public IFederatedName getFederatedName() {

    return _delegate.getFederatedName();
  }


  // implementation of setFederatedName to call the delegate's method
  public void setFederatedName(IFederatedName federatedName) throws IBaseException {

    _delegate.setFederatedName(federatedName);
  }


  // implementation of getDescription to call the delegate's method
  public String getDescription() throws IBaseException {

    return _delegate.getDescription();
  }


  // implementation of setDescription to call the delegate's method
  public void setDescription(String description) throws IBaseException {

    _delegate.setDescription(description);
  }


  // implementation of getMethods to call the delegate's method
  public IMethod[] getMethods() {

    return _delegate.getMethods();
  }


  // implementation of getObjectPermissions to call the delegate's
  // method
  public IObjectPermission getObjectPermissions() {

    return _delegate.getObjectPermissions();
  }


  // implementation of getResourceType to call the delegate's method
  public IResourceType getResourceType() {

    return _delegate.getResourceType();
  }


  // implementation of getFileReceiver to call the delegate's method
  public IFileReceiver getFileReceiver() {

    return _delegate.getFileReceiver();
  }


  // implementation of getInfo to call the delegate's method
  public IBusinessServiceInfo getInfo() {

    return _delegate.getInfo();
  }


  // implementation of generateEncryptionKey to call the delegate's
  // method
  public String generateEncryptionKey(String keyPass, String machineName) throws IBaseException {

    return _delegate.generateEncryptionKey(keyPass, machineName);
  }


  // implementation of getServiceStatus to call the delegate's method
  public IServiceStatus getServiceStatus() throws IBaseException {

    return _delegate.getServiceStatus();
  }


  // implementation of releaseService to call the delegate's method
  public void releaseService(IRequestContext context) {

    _delegate.releaseService(context);
  }


  // implementation of getEventSource to call the delegate's method
  public com.prilenor.one.component.event.idl.IEventSource getEventSource() throws IBaseException {

    return _delegate.getEventSource();
  }


  // implementation of getEventSink to call the delegate's method
  public com.prilenor.one.component.event.idl.IEventSink getEventSink() throws IBaseException {

    return _delegate.getEventSink();
  }


  // implementation of publish to call the delegate's method
  public String publish(IRequestContext context, IPortalObject mainObject) throws IBaseException {

    return _delegate.publish(context, mainObject);
  }


  // implementation of update to call the delegate's method
  public String update(IRequestContext context, IPortalObject mainObject) throws IBaseException {

    return _delegate.update(context, mainObject);
  }


  // implementation of delete to call the delegate's method
  public void delete(IRequestContext context, String uuid, IPortalEntityType entityType) throws IBaseException {

    _delegate.delete(context, uuid, entityType);
  }


  // implementation of setActiveCategory to call the delegate's method
  public void setActiveCategory(IRequestContext context, String categoryUuid) throws IBaseException {

    _delegate.setActiveCategory(context, categoryUuid);
  }


  // implementation of setActiveCategoryByPath to call the delegate's
  // method
  public void setActiveCategoryByPath(IRequestContext context, String categoryPath) throws IBaseException {

    _delegate.setActiveCategoryByPath(context, categoryPath);
  }


  // implementation of getActiveCategory to call the delegate's method
  public ICategoryInfo getActiveCategory(IRequestContext context, IPrefetchAdvice advice) throws IBaseException {

    return _delegate.getActiveCategory(context, advice);
  }


  // implementation of getPortalDomainQuery to call the delegate's
  // method
  public IPortalDomainQuery getPortalDomainQuery(IRequestContext context) throws IBaseException {

    return _delegate.getPortalDomainQuery(context);
  }


  // implementation of getPortalBrowser to call the delegate's method
  public IPortalBrowser getPortalBrowser(IRequestContext context) throws IBaseException {

    return _delegate.getPortalBrowser(context);
  }


  // implementation of saveContentstoZip to call the delegate's method
  public String saveContentstoZip(IRequestContext context, String pszObjectUUID, String pszFolderId, IDate cutoffDate, String path) throws IBaseException {

    return _delegate.saveContentstoZip(context, pszObjectUUID, pszFolderId, cutoffDate, path);
  }


  // implementation of getModelInfo to call the delegate's method
  public IModelInfo getModelInfo(IRequestContext context, String modelUuid) throws IBaseException {

    return _delegate.getModelInfo(context, modelUuid);
  }


  // implementation of getServiceDescriptor to call the delegate's
  // method
  public IServiceDescriptor getServiceDescriptor(IRequestContext context, String serviceName, String methodName) throws IBaseException {

    return _delegate.getServiceDescriptor(context, serviceName, methodName);
  }


  // implementation of getVersionedData to call the delegate's method
  public IPOData getVersionedData(IRequestContext context, String objectUuid, int versionLabel) throws IBaseException {

    return _delegate.getVersionedData(context, objectUuid, versionLabel);
  }


  // implementation of process to call the delegate's method
  public IParmData[] process(IRequestContext context, short value1, String value2, IParmData[] value3) throws IBaseException {

    // The three values are forwarded in order and unchanged.
    return _delegate.process(context, value1, value2, value3);
  }


  // implementation of compileSQRJob to call the delegate's method
  public int compileSQRJob(IRequestContext context, ISQRJobInfo jobInfo, String fileLocationName, IEncryptedText sqrContents) throws IBaseException {

    return _delegate.compileSQRJob(context, jobInfo, fileLocationName, sqrContents);
  }


  // implementation of getDynamicSQRParameters to call the delegate's
  // method
  public IDynamicParameterInfo[] getDynamicSQRParameters(IRequestContext context, String sqrUuid, String sqrcPortalPath, IEncryptedText sqrcContent, boolean requiresFile) throws IBaseException {

    return _delegate.getDynamicSQRParameters(context, sqrUuid, sqrcPortalPath, sqrcContent, requiresFile);
  }


  // implementation of getPrimaryOutputMembers to call the delegate's
  // method
  public IPrimaryMemberInfo[] getPrimaryOutputMembers(IRequestContext context, String reportOutputUuid) throws IBaseException {

    return _delegate.getPrimaryOutputMembers(context, reportOutputUuid);
  }


  // Fields
  private IPublisherServiceOperations _delegate;

  /**
   * Set only by the two-argument constructor and never changed afterwards.
   */
  private POA _poa;
}
