/*
 * Tie form of the IGSM servant: it keeps IGSMPOA's request dispatch but implements each operation
 * by forwarding it unchanged to a separate IGSMOperations delegate. Because of this, the
 * implementing class need not extend the skeleton. The delegate can be swapped at run time, and an
 * optional POA overrides the default one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IResourceType;
import com.prilenor.one.services.idl.IServiceStatus;

public class IGSMPOATie extends IGSMPOA
{

  // Constructors

  public IGSMPOATie(IGSMOperations delegate)
  {
    // The delegate is stored without a null check. Every forwarding method dereferences it, so it
    // must be set before the first request arrives.
    this._delegate = delegate;
  }

  /**
   * Also fixes the POA that _default_POA reports for this servant.
   */
  public IGSMPOATie(IGSMOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public IGSMOperations _delegate()
  {
    return this._delegate;
  }

  /**
   * Replacing the delegate changes which object handles the requests forwarded after this call.
   */
  public void _delegate(IGSMOperations delegate)
  {
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA()
  {
    // With no POA given to the constructor, this falls back to the base servant's default.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  /**
   * From here on, the methods only forward. Return values and any IBaseException come straight
   * from the delegate, and IGSMPOA's handlers then write them into the reply.
   */
  public long ping()
  {
      return _delegate.ping();
  } // ping

  public String getUuid()
  {
      return _delegate.getUuid();
  } // getUuid

  public void setUuid(String pUuid)
  {
      _delegate.setUuid(pUuid);
  } // setUuid

  public IFederatedName getFederatedName()
  {
      return _delegate.getFederatedName();
  } // getFederatedName

  public void setFederatedName(IFederatedName pName) throws IBaseException
  {
      _delegate.setFederatedName(pName);
  } // setFederatedName

  public String getDescription() throws IBaseException
  {
      return _delegate.getDescription();
  } // getDescription

  public void setDescription(String pDescription) throws IBaseException
  {
      _delegate.setDescription(pDescription);
  } // setDescription

  public IMethod[] getMethods()
  {
      return _delegate.getMethods();
  } // getMethods

  public IObjectPermission getObjectPermissions()
  {
      return _delegate.getObjectPermissions();
  } // getObjectPermissions

  public IResourceType getResourceType()
  {
      return _delegate.getResourceType();
  } // getResourceType

  public IFileReceiver getFileReceiver()
  {
      return _delegate.getFileReceiver();
  } // getFileReceiver

  public IBusinessServiceInfo getInfo()
  {
      return _delegate.getInfo();
  } // getInfo

  public String generateEncryptionKey(String aNonce, String strParam) throws IBaseException
  {
      return _delegate.generateEncryptionKey(aNonce, strParam);
  } // generateEncryptionKey

  public IServiceStatus getServiceStatus() throws IBaseException
  {
      return _delegate.getServiceStatus();
  } // getServiceStatus

  public void releaseService(IRequestContext pContext)
  {
      _delegate.releaseService(pContext);
  } // releaseService

  public IEventQueue getEventQueue() throws IBaseException
  {
      return _delegate.getEventQueue();
  } // getEventQueue

  /**
   * The ten operations from here to the end are the ones whose handlers IGSMPOA registers itself.
   */
  public ILSM acquireLSM() throws IBaseException
  {
      return _delegate.acquireLSM();
  } // acquireLSM

  public IGlobalServiceManagerInfo getGSMInfo() throws IBaseException
  {
      return _delegate.getGSMInfo();
  } // getGSMInfo

  /**
   * Receives the long long that _getGSMUpdate_static read from the request.
   */
  public ILSMContentUpdate getGSMUpdate(long previousUpdate) throws IBaseException
  {
      return _delegate.getGSMUpdate(previousUpdate);
  } // getGSMUpdate

  public IPropertyValue[] getGlobalProperties() throws IBaseException
  {
      return _delegate.getGlobalProperties();
  } // getGlobalProperties

  public IDeploy getDeployInterface() throws IBaseException
  {
      return _delegate.getDeployInterface();
  } // getDeployInterface

  public ILocator getLocatorInterface() throws IBaseException
  {
      return _delegate.getLocatorInterface();
  } // getLocatorInterface

  public IPropertyLocator getPropertyLocatorInterface() throws IBaseException
  {
      return _delegate.getPropertyLocatorInterface();
  } // getPropertyLocatorInterface
  
  public IPropertyValue getRLSProperties(IRequestContext pContext) throws IBaseException
  {
      return _delegate.getRLSProperties(pContext);
  } // getRLSProperties
  
  public IPropertyValue secureGetRLSProperties(IServiceRequestContext pContext) throws IBaseException
  {
      return _delegate.secureGetRLSProperties(pContext);
  } // secureGetRLSProperties

  public ILicenseManager getLicenseManager() throws IBaseException
  {
      return _delegate.getLicenseManager();
  } // getLicenseManager
  

/**
 * Null until a constructor or the setter assigns it.
 */
private IGSMOperations _delegate;
/**
 * Stays null with the one-argument constructor, which makes _default_POA fall back.
 */
private org.omg.PortableServer.POA _poa;

} // class IGSMPOATie
