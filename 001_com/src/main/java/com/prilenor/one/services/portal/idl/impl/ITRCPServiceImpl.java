/*
 * Serves the CORBA side of a TRCP service. _create wraps a TRCPServiceImpl in this servant, ties
 * it to the default POA and activates it under the service identifier's string. getTRCPInfo then
 * hands remote callers the host and port held in that service's TRCPServiceInfo, building the
 * result once and keeping it in m_itrcpinfo.
 */
package com.prilenor.one.services.portal.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.portal.idl.ITRCPInfo;
import com.prilenor.one.services.portal.idl.ITRCPServiceOperations;
import com.prilenor.one.services.portal.idl.ITRCPServicePOATie;
import com.prilenor.one.services.portal.impl.TRCPServiceImpl;
import com.prilenor.one.services.portal.info.TRCPServiceInfo;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class ITRCPServiceImpl extends IBusinessServiceImpl implements ITRCPServiceOperations {

    public static ITRCPServicePOATie _create(POAFactory poaf, TRCPServiceImpl serviceImpl) throws SystemException {
        ITRCPServicePOATie result = null;
        try {
            POA poa = POAFactory.getDefaultPOA();
            ITRCPServiceImpl itrcpServiceImpl = new ITRCPServiceImpl(serviceImpl);
            result = new ITRCPServicePOATie(itrcpServiceImpl, poa);
            // Any failure in the steps above is logged and turned into a null return rather than
            // an exception, so callers must expect null instead of a thrown error.
            POAFactory.activateObject(result, poa, serviceImpl.getIdentifier().toString());
        } catch (Exception e) {
            log.error(e);
            result = null;
        }
        return result;
    }

    public ITRCPInfo getTRCPInfo() throws IBaseException {
        if (m_itrcpinfo == null) {
            // Built on the first call and reused afterwards, so a later change to the service's
            // host or port is not seen by callers of this servant.
            TRCPServiceInfo info = ((TRCPServiceImpl) getService()).getTRCPInfo();
            m_itrcpinfo = new ITRCPInfo(info.getHost(), info.getPort());
        }
        return m_itrcpinfo;
    }


    public ITRCPServiceImpl(TRCPServiceImpl service) {
        super(service);
    }

    boolean isClient = false;
    private ITRCPInfo m_itrcpinfo;
    /**
     * The Class object is resolved once and cached in the static field; loadClass turns a
     * ClassNotFoundException into NoClassDefFoundError.
     */
    private static Log log = Log.getLog(ITRCPServiceImpl.itrcpServiceImplClass == null ? (ITRCPServiceImpl.itrcpServiceImplClass = loadClass("com.prilenor.one.services.portal.idl.impl.ITRCPServiceImpl")) : ITRCPServiceImpl.itrcpServiceImplClass);

    static Class itrcpServiceImplClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

}
