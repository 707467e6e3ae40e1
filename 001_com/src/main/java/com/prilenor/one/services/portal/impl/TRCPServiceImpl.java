package com.prilenor.one.services.portal.impl;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.portal.info.TRCPServiceInfo;

public class TRCPServiceImpl extends BusinessServiceExImpl {

    /**
     * Constructor.
     * @param info an instance of TRCPServiceInfo.
     * @exception com.prilenor.one.common.BaseException if the BusinessService could not be contructed.
     */
    public TRCPServiceImpl(BusinessServiceInfo info) throws BaseException {
        super(info);
        // A different info type is only logged. m_info then stays null and getTRCPInfo returns
        // null.
        try {
            m_info = (TRCPServiceInfo) info;
        } catch (ClassCastException e) {
            log.error(e);
        }
        createLogWriter();
        getLogWriter();
    }

    /**
     * Returns the info given to the constructor, or null if that was not a TRCPServiceInfo.
     */
    public TRCPServiceInfo getTRCPInfo() {
        return m_info;
    }

    public void setClient(ServerClient client) throws BaseException {
        super.setClient(client);
        // Registers for the GSM's maintenance mode events once; they are passed on to the portal
        // services through the ServiceBroker at this service's host and port.
        if (m_eventManager == null) {
            m_eventManager = new TRCPServiceEventManagerImpl(this);
        }
    }

    private TRCPServiceEventManagerImpl m_eventManager = null;

    private TRCPServiceInfo m_info;
    private static Log log = Log.getLog(TRCPServiceImpl.trcpServiceImplClass == null ? (TRCPServiceImpl.trcpServiceImplClass = loadClass("com.prilenor.one.services.portal.impl.TRCPServiceImpl")) : TRCPServiceImpl.trcpServiceImplClass);

    static Class trcpServiceImplClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
