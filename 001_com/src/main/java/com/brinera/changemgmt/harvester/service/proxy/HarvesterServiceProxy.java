package com.brinera.changemgmt.harvester.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.brinera.changemgmt.harvester.service.HarvesterService;
import com.brinera.changemgmt.harvester.service.HarvesterServiceConst;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterService;
import com.brinera.changemgmt.harvester.service.idl.IHarvesterServiceHelper;
import com.brinera.changemgmt.harvester.service.idl.IRequestAction;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.harvester.service.request.RequestAction;

import java.util.Collection;
import java.util.Iterator;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.SystemException;

/**
 * This class represents a Harvester service instance backed by the
 * underlying CORBA stub.
 *
 * See <code>HarvesterServiceInfo</code>.
 */
public class HarvesterServiceProxy extends BusinessServiceExProxy implements HarvesterService {

  /**
   * Create a new instance  of a <code>HarvesterServiceProxy</code> associated with the passed
   * client instance  and the underlying CORBA stub.
   *
   * @param client the client associated with this
   *               <code>HarvesterServiceProxy</code>
   * @param stub the primary underlying CORBA stub of
   *             <code>HarvesterServiceProxy</code>
   * @throws com.prilenor.one.common.BaseException
   *          if the HarvesterServiceProxy constructor fails
   */
  public HarvesterServiceProxy(Client client, IHarvesterService stub) throws BaseException {
    // setup the primary stub to represent the business service
      super(client, stub);
    // The model factory is set only after the base constructor has taken the stub.
    setModelFactory(new HarvesterModelFactoryProxy());
  }

  /**
   * Submit a request to the harvester queue to be serviced by the Harvester.
   *
   * @param request request to be added to the harvester request queue
   * @return the id returned by the service, or -1 if submission failed
   * @throws com.prilenor.one.common.UnauthorizedException
   * @throws com.prilenor.one.common.BaseException
   */
  @Override
  public long submitRequest(HarvesterRequest request)
  throws UnauthorizedException, BaseException {
    // Stays -1 unless the remote call returns. This is the value returned if the conversion below
    // returns instead of throwing.
    long requestId = -1;
    // The try also covers building the action array, so local failures take the same conversion
    // path as remote ones.
    try {
      int i = 0;
      Collection actions = request.actions();
      // The array is sized from the collection, and every action fills exactly one slot, in
      // iteration order.
      IRequestAction[] requestActions = new IRequestAction[actions.size()];
      // iterate all of the request actions and set the request action properties
      for (Iterator actionIt = actions.iterator(); actionIt.hasNext(); ) {
        RequestAction requestAction = (RequestAction)actionIt.next();
        int command = requestAction.getCommand();
        // Synchronize actions hold a null UUID (see addSynchronizeAction), so NULL_UUID is sent in
        // its place, and getValue is never called on null.
        if (command == RequestAction.SYNCHRONIZE) {
          requestActions[i] = new IRequestAction(
                  command,HarvesterServiceConst.NULL_UUID.getValue(),-1,
                  requestAction.getDescription());
        }
        else {
          // Every other command needs a document UUID, or getValue here fails inside the try.
          requestActions[i] = new IRequestAction(
                  command,requestAction.getDocumentUuid().getValue(),-1,
                  requestAction.getDescription());
        }
        i++;
      }
      // submit the request
      requestId = getHarvesterService().submitRequest(
              getIRequestContext(),
              request.getScheduledTime().getTime(),
              request.getDescription(),
              request.getPriority(),
              requestActions);
    }
    catch (Exception ex) {
        // any exception from the remote call is converted
      CommonIdlUtility.convertCorbaException(ex,getLogWriter());
    }
    // The scheduled time goes out as milliseconds since the epoch, so NOW is sent as 0.
    return requestId;
  }

  /**
   * Get the primary CORBA proxy stub for this <code>BusinessService</code>.
   *
   * @return the <code>HarvesterService</code> CORBA proxy stub for this business service
   */
  public IHarvesterService getHarvesterService() {
    // The cast relies on the primary interface being the IHarvesterService stub passed to the
    // constructor.
    return (IHarvesterService)getInterface();
  }

  /**
   * Create an instance of HarvesterServiceProxy using the passed
   * <code>Client</code> and <code>IBusinessService</code>.
   *
   * @param client the client for this <code>HarvesterServiceProxy</code> instance
   * @param service the service for the new HarvesterServiceProxy instance
   * @return the connected <code>HarvesterServiceProxy</code> instance
   * @throws com.prilenor.one.common.InternalException if internal error occurs
   * @throws com.prilenor.one.common.BaseException     when error during retrieval occurs
   */
  public static HarvesterServiceProxy getInstance(Client client, IBusinessService service) throws InternalException, BaseException {
    IHarvesterService iService;
    try {
      // narrow raises BAD_PARAM when the service is not an IHarvesterService. That is reported as
      // an InternalException carrying the CORBA message.
      iService = IHarvesterServiceHelper.narrow(service);
      return new HarvesterServiceProxy(client, iService);
    }
    catch (BAD_PARAM ex) {
      throw new InternalException("harvester", "HARVESTER_CorbaBadParameter", new String[] { ex.getMessage() });
    }
  }

  /**
   * Enable/disable the harvester
   *
   * @throws com.prilenor.one.common.BaseException if interface is down or internal errors occur.
   */
  @Override
  public void setEnabled(boolean val) throws BaseException {
    try {
      ((IHarvesterService)getIBusinessService()).setEnabled(getIRequestContext(),val);
    }
    catch(SystemException ex) {
      // CORBA system errors and IDL exceptions both go through the same conversion to
      // BaseException.
      CommonIdlUtility.convert(ex);
    }
    catch(IBaseException ex) {
      CommonIdlUtility.convert(ex);
    }
  }

  /**
   * Determine if harvester is enabled
   *
   * @return true if harvester is enabled
   * @throws com.prilenor.one.common.BaseException if interface is down or internal errors occur.
   */
  @Override
  public boolean isEnabled() throws BaseException {
    // Stays false if a conversion returns instead of throwing. Unlike setEnabled, the remote
    // isEnabled is called without a request context.
    boolean result = false;
    try {
      result = ((IHarvesterService)getIBusinessService()).isEnabled();
    }
    catch(SystemException ex) {
      CommonIdlUtility.convert(ex);
    }
    catch(IBaseException ex) {
      CommonIdlUtility.convert(ex);
    }
    return result;
  }
}
