/*
 * Servant for business-service operations that reaches its BusinessServiceImpl by casting the
 * implementation stored in the identity base class. getInfo, generateEncryptionKey and
 * getLogWriter all go through that cast. Failures from the service are turned into IDL exceptions
 * by CommonIdlUtility, using this service's log writer.
 */
package com.prilenor.one.services.idl.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.IBusinessServiceInfo;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IServiceStatus;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import org.omg.CORBA.SystemException;

public class IBusinessServiceImpl extends IResourceImpl implements IBusinessServiceOperations{ 
  
  private static Log log = Log.getLog(IBusinessServiceImpl.class);
  boolean isClient;
  /**
   * Set through setClient; in this class only getClient reads it, for subclasses to use.
   */
  protected ServerClient serverClient = null; 
  public IBusinessServiceImpl(BusinessServiceImpl impl) {
    super(impl);
    isClient = false;
    serverClient = null;
    
    
  }
  public void setClient(ServerClient client)
  {
    serverClient = client;
  }
  
  protected ServerClient getClient()
  {
    return serverClient; 
  }
  
  public IBusinessServiceInfo getInfo() throws SystemException 
  {
    return ServicesIdlUtility.convert(getService().getBusinessServiceInfo());
  }
  public String generateEncryptionKey(String tunnelPassword, String resourceId) 
      throws SystemException, IBaseException {
    // The empty string is returned if convert comes back without throwing.
    String retVal = "";
    try 
    {
      // The resource id arrives as a string and is converted to a UUID before it reaches the
      // service.
      retVal = getService().generateEncryptionKey(tunnelPassword, CommonIdlUtility.convertToUuid(resourceId));
    } 
    catch ( Throwable rbt ) 
    {
      log.error("received exception - ", rbt.getClass().getName(), rbt);
      CommonIdlUtility.convert( rbt, getLogWriter() ); 
    }
    return retVal;
  }
  
  //returns the IDL file receiver of the current file transport
  public IFileReceiver getFileReceiver() {
    return FileTransportFactory.getInstance().getTransport().getIFileTransport();
  }
  public BusinessServiceImpl getService()
  {
    // Requires the wrapped implementation to be a BusinessServiceImpl.
    return (BusinessServiceImpl)getImpl();
  }
   
  public LogWriter getLogWriter()
  {
    return getService().getLogWriter(); 
  }
  public IServiceStatus getServiceStatus()
  throws SystemException, IBaseException {
    // Always reports the service as available; no state is checked.
    return IServiceStatus.from_int(IServiceStatus._SERVICE_AVAILABLE);
  }
  
 public void releaseService(IRequestContext idlRequestContext)
 {
   // Does nothing here; subclasses can override it.
   return; 
 }
}
