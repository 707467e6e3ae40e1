package com.brinera.changemgmt.harvester.service.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.POAFactory;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterServiceOperations;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterServicePOATie;
import com.brinera.changemgmt.harvester.service.idl.IRequestAction;
import com.brinera.changemgmt.harvester.service.impl.HarvesterServiceImpl;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.harvester.service.request.RequestAction;

import java.util.Date;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
  * Implements the IDL interface to the Harvester Service.
  */
public class IHarvesterServiceImpl extends IBusinessServiceExImpl implements IHarvesterServiceOperations {

  /**
   * Constructor.
   * @param service the implementation object.
   */
  public IHarvesterServiceImpl(HarvesterServiceImpl service) {
    super(service);
  }

/**
  * Factory method for creating a harvester service implementation object.
  * @param factory a POA factory object (note: this parameter is unused)
  * @param service an implementation of the harvester service
  * @return an IHarvesterServicePOATie for this service. May be null if an exception occurs creating the object
  */
  public static IHarvesterServicePOATie _create(POAFactory factory, HarvesterServiceImpl service) throws org.omg.CORBA.SystemException {
    // Any failure is logged through the service's log writer and swallowed, so the caller gets
    // null instead of an exception.
    try {
      // get the implementation POA
      POA poa = POAFactory.getDefaultPOA();

      // create and register the POA service
      String priKey = service.getIdentifier().toString();
      IHarvesterServiceImpl servant = new IHarvesterServiceImpl(service);
     
      IHarvesterServicePOATie shell = new IHarvesterServicePOATie(servant, poa);
      // Activates under the default POA, with the service identifier as the object key; the
      // factory argument is not used.
      POAFactory.activateObject(shell, poa, priKey);

      return shell;
    }
    catch(Exception ex) {
   	  service.getLogWriter().writeMessage(ex);
    }
    return null;
  }

  private static Log log = Log.getLog(IHarvesterServiceImpl.class);

  boolean isClient = false;

  /**
   * Create a new HarvesterRequest
   */
  public long submitRequest(IRequestContext requestContext,
                            long scheduledTime,
                            String name,
                            int priority,
                            IRequestAction[] actions) throws IBaseException {
    RequestContext rcontext = null;
    // scheduledTime is taken as epoch milliseconds, as java.util.Date(long) expects.
    HarvesterRequest request = new HarvesterRequest(new Date(scheduledTime), name, priority);
    for(int i = 0; i < actions.length; i++) {
      IRequestAction ira = actions[i];
      // Command 203 is built without a document, so documentUuid is not read and a null Uuid is
      // stored; every other command turns documentUuid into a Uuid.
      if(ira.command == 203) {
        request.addRequestAction(new RequestAction(ira.command, null, ira.description));
      } else {
        request.addRequestAction(new RequestAction(ira.command, new Uuid(ira.documentUuid), ira.description));
      }
    }
    // Stays -1 if the service call throws BaseException and convert returns normally.
    long ret = -1;
    int loggingId = -1;
    try {
      HarvesterServiceImpl service = (HarvesterServiceImpl)getService();
      // rcontext is assigned inside the call, so the same converted context feeds both the logging
      // context and submitRequest.
      loggingId = ServiceLoggingContext.startRequest(service, OriginatorType.HARVESTER_SERVICE, rcontext = CommonIdlUtility.convert(requestContext));
      ret = getHarvesterService().submitRequest(rcontext, request);
    } catch(BaseException bex) {
      CommonIdlUtility.convert(bex, IHarvesterServiceImpl.log);
    } finally {
      // Also runs when startRequest never returned, in which case loggingId is still -1.
      ServiceLoggingContext.endRequest(loggingId);
    }
    return ret;
  }

  public HarvesterServiceImpl getHarvesterService() {
    return (HarvesterServiceImpl)getService();
  }
  
  /**
   * Enable/disable automatic harvesting.
   */
  public void setEnabled(IRequestContext requestContext, boolean enable) throws SystemException, IBaseException {
    try {
      getHarvesterService().setEnabled(CommonIdlUtility.convert(requestContext), enable);
    } catch(Throwable ex) {
      // Every Throwable goes through convert here, while submitRequest catches only BaseException.
      CommonIdlUtility.convert(ex, getLogWriter());
    }
  }

  /**
   *  @return true/false
   */
  public boolean isEnabled() throws SystemException, IBaseException {
    // false is returned when the lookup throws and convert returns.
    boolean ret = false;
    try {
      ret = getHarvesterService().isEnabled();
    } catch(Throwable ex) {
      CommonIdlUtility.convert(ex, getLogWriter());
    }
    return ret;
  }
}
