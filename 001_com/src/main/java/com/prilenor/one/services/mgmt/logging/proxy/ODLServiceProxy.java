/*
 * Client-side proxy for the remote logging service: ODLServiceIdlUtility converts ODLLogRecord
 * values to their IDL form, and the proxy forwards them to the CORBA stub, one at a time with log
 * or as one batch with logList. Instances are built through getInstance, which narrows a generic
 * business service reference to the IODLService stub before wrapping it with the client.
 */
package com.prilenor.one.services.mgmt.logging.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.mgmt.logging.ODLService;
import com.prilenor.one.services.mgmt.logging.idl.IODLService;
import com.prilenor.one.services.mgmt.logging.idl.IODLServiceHelper;
import com.prilenor.one.services.mgmt.logging.utils.ODLServiceIdlUtility;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;

import org.omg.CORBA.BAD_PARAM;

public class ODLServiceProxy extends BusinessServiceExProxy  implements ODLService 
{
  private static final Log log = Log.getLog(ODLServiceProxy.class);
  
  public ODLServiceProxy(Client client, IODLService server) throws BaseException
  {
    // The base class keeps the stub; log and logList read it back through getIBusinessService and
    // cast it to IODLService, which relies on it being this same object.
    super(client, server);
  }


  //=============================================================================
  //     Sends the given log record to the server; a null record is ignored
  //============================================================================
  public void log(ODLLogRecord record) throws Exception
  {
    if (record != null)
    {
      ((IODLService)getIBusinessService()).log(ODLServiceIdlUtility.convert(record));
    }
  }

  //============================================================================ 
  //     Sends the given log records to the server in one call;
  //     a null array is ignored
  //============================================================================ 
  public void logList(ODLLogRecord[] record) throws Exception
  {
    if (record != null)
    {
      ((IODLService)getIBusinessService()).logList(ODLServiceIdlUtility.convert(record));
    }
  }
  
 /********************************
  * Returns ODLServiceProxy
  */
  public static ODLServiceProxy getInstance(Client client, IBusinessService service) throws InternalException, BaseException
  {
    IODLService stub = null;
    try
    {
      // narrow throws BAD_PARAM when the reference does not implement IODLService, so no proxy is
      // built for the wrong kind of service.
      stub = IODLServiceHelper.narrow(service);
      return new ODLServiceProxy(client, stub);
    }
    catch (BAD_PARAM b)
    {
      throw new InternalException("BAD_PARAM" + b.getMessage());
    }
  }
    
}
