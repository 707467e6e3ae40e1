/*
 * Client-side proxy that presents AnalyticBridgeService on top of the remote
 * IAnalyticBridgeService object, which the BusinessServiceProxy base holds in m_interface.
 * getInstance narrows a generic IBusinessService to the typed interface and wraps it. Each call
 * then casts m_interface back to that interface and passes the client's request context where the
 * remote signature takes one. Binary results come back through a ByteArrayHolder and are copied
 * into the caller's ByteArray. Remote IBaseException goes to CommonIdlUtility.convert, except in
 * generateWidget, which lets any exception propagate, and removeWidgets, which logs it and goes
 * on.
 */
package com.prilenor.one.services.analyticbridge.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeService;
import com.prilenor.one.services.analyticbridge.AnalyticBridgeServiceEnums;
import com.prilenor.one.services.analyticbridge.ByteArray;
import com.prilenor.one.services.analyticbridge.idl.ByteArrayHolder;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeRequestParam;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeService;
import com.prilenor.one.services.analyticbridge.idl.IAnalyticBridgeServiceHelper;
import com.prilenor.one.services.analyticbridge.idl.IWidgetData;
import com.prilenor.one.services.analyticbridge.impl.widget.WidgetData;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

import org.omg.CORBA.BAD_PARAM;

public class AnalyticBridgeServiceProxy extends BusinessServiceProxy implements AnalyticBridgeService {   
    private static Log log = Log.getLog( AnalyticBridgeServiceProxy.class );

    public static AnalyticBridgeServiceProxy getInstance(Client client, IBusinessService iService) throws InternalException, BaseException {
        AnalyticBridgeService service = null;
        IAnalyticBridgeService abis = null;
        try {
            // narrow throws BAD_PARAM when the object does not implement the analytic bridge
            // interface; that is reported as InternalException with the CORBA message appended.
            abis = IAnalyticBridgeServiceHelper.narrow(iService);
            service = new AnalyticBridgeServiceProxy(client, abis);
        } catch(BAD_PARAM p) {
            throw new InternalException("BAD_PARAM" + p.getMessage());
        }
        // The cast always succeeds because service is only ever assigned a new
        // AnalyticBridgeServiceProxy.
        return (AnalyticBridgeServiceProxy) service;
    }

    public AnalyticBridgeServiceProxy(Client client, IAnalyticBridgeService iService) {
        super(client, iService);
    }

    /**
     * The request and its options travel as one IAnalyticBridgeRequestParam, and remote
     * IBaseException is handed to CommonIdlUtility.convert.
     */
    public String processRequest(String requestPath, String requestURL,
                                 boolean refreshData, String requestDocType, String requestCodePage) throws BaseException {
        // Stays null, and null is returned, only if CommonIdlUtility.convert returns without
        // throwing.
        String result = null;
        try {
            IAnalyticBridgeRequestParam iParam =
                new IAnalyticBridgeRequestParam(requestPath, requestURL, refreshData, requestDocType, requestCodePage);
            // m_interface is typed by the base class, so each method casts it back to the
            // interface that getInstance narrowed.
            IAnalyticBridgeService abiService = (IAnalyticBridgeService) m_interface;
            result = abiService.processRequest(getIRequestContext(), iParam);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
	    }
        return result;
    }
    
    public AnalyticBridgeServiceEnums.ResultStatusEnum getNextResult(String resultId, ByteArray array) throws BaseException {
        // Starting value, returned only when the try block does not assign resultStatus, that is,
        // when convert returns without throwing.
        AnalyticBridgeServiceEnums.ResultStatusEnum resultStatus =  AnalyticBridgeServiceEnums.ResultStatusEnum.HAS_MORE_RESULTS;
        try {
            ByteArrayHolder binaryDataHolder = new ByteArrayHolder();
            IAnalyticBridgeService abiService = (IAnalyticBridgeService) m_interface;
            // The remote call returns an IDL status enum; its int value is mapped through from_int
            // to the local enum, while the chunk's bytes land in binaryDataHolder.value.
            resultStatus = AnalyticBridgeServiceEnums.ResultStatusEnum.from_int(abiService.getNextResult(getIRequestContext(), resultId, binaryDataHolder).value());
            // Runs only after the remote call returned normally, so the caller's array is
            // overwritten only with a chunk that was actually received.
            array.setByteArray(binaryDataHolder.value);
        } catch (IBaseException e) {
            CommonIdlUtility.convert(e);
	    }
        return resultStatus;
    }

    /**
     * Unlike the other calls, nothing here catches or converts remote exceptions; they reach the
     * caller as they are, which the broad throws Exception allows.
     */
    public void generateWidget(String requestId, WidgetData wData) throws Exception{
        IWidgetData iwData = new IWidgetData(wData.getWidgetId(),wData.getWidgetData());
        IAnalyticBridgeService abiService = (IAnalyticBridgeService) m_interface;
        abiService.generateWidget(requestId, iwData);
    }
    public void getWidget(String requestId, String widgetId, ByteArray array)
        throws BaseException{
        try {
            log.info("AnalyticBridgeServiceProxy::getWidget()->BEGIN");
            IAnalyticBridgeService abiService = (IAnalyticBridgeService) m_interface;
            ByteArrayHolder binaryDataHolder = new ByteArrayHolder();
            abiService.getWidget(requestId, widgetId, binaryDataHolder);
            array.setByteArray(binaryDataHolder.value);
            log.info("AnalyticBridgeServiceProxy::getWidget()->END");
        } catch (IBaseException e) {
            // IBaseException is logged at debug level and converted for the caller, and the
            // caller's array keeps its previous contents.
            log.debug("AnalyticBridgeServiceProxy::getWidget()->Exception");
            CommonIdlUtility.convert(e);
	    }
    }
    /**
     * Any exception from the remote call is logged at debug level and not passed on, so the caller
     * cannot tell whether the widgets were removed.
     */
    public void removeWidgets(String requestId){
        try {
            log.info("AnalyticBridgeServiceProxy::removeWidgets()");
            IAnalyticBridgeService abiService = (IAnalyticBridgeService) m_interface;
            abiService.removeWidgets(requestId);
        }catch (Exception e){
            log.debug("AnalyticBridgeServiceProxy::removeWidgets()->Exception");

        }
    }

}
