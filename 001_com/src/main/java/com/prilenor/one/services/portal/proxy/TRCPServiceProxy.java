/*
 * Front end for a TRCP service that sends commands to a ServiceBroker. Construction asks the
 * remote ITRCPService for host and port and opens the broker connection. Every submit overload
 * passes its command and the client's session to that broker, and getException converts any
 * BaseException into TransformerException. getInstance narrows a generic remote service reference
 * before constructing. releaseService releases the base service first and then disconnects the
 * broker.
 */
package com.prilenor.one.services.portal.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.event.EventService;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.jobfactory.JobFactoryService;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.naming.NamingService;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.portal.idl.ITRCPInfo;
import com.prilenor.one.services.portal.idl.ITRCPService;
import com.prilenor.one.services.portal.idl.ITRCPServiceHelper;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.repository.RepositoryService;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.JobFactoryCommand;
import com.garsaza.transformer.NameServerCommand;
import com.garsaza.transformer.RepositoryCommand;
import com.garsaza.transformer.ServiceAgentCommand;
import com.garsaza.transformer.ServiceBroker;
import com.garsaza.transformer.ServiceBrokerCommand;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

import java.net.InetAddress;

import org.omg.CORBA.BAD_PARAM;

public class TRCPServiceProxy extends BusinessServiceProxy implements TRCPService, EventService,
        JobFactoryService, NamingService, RepositoryService {

    public TRCPServiceProxy(Client client, ITRCPService itrcpService) throws BaseException {
        super(client, itrcpService);

        try {
            // This is a remote call; on the server, ITRCPServiceImpl answers it from the service's
            // cached info.
            ITRCPInfo info = itrcpService.getTRCPInfo();
            // Any failure here, for example an unknown host, goes to logAndThrow, so construction
            // ends with BaseException and no proxy without a broker is returned; the directory
            // argument is null here.
            m_sb = new ServiceBroker(InetAddress.getByName(info.host), info.port, null);
        } catch (Exception e) {
            logAndThrow(e);
        }
    }

    /**
     * Writes e to the log writer only when one exists and then always throws, so no code after a
     * call to it runs; the new BaseException carries only the message.
     */
    public void logAndThrow(Exception e) throws BaseException {
        LogWriter logWriter = getLogWriter();
        if (logWriter != null) logWriter.writeMessage(e);
        throw new BaseException(e.getMessage());
    }

    public Transferable submit(ServiceAgentCommand command) throws TransformerException {
        try {
            // Both getSession and the broker may throw BaseException, and both end up as
            // TransformerException; this overload logs to DebugLog without first checking
            // isDebugEnabled, unlike the others.
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(DistributorCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(JobFactoryCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(NameServerCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(RepositoryCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(SchedulerCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(ServiceBrokerCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    public Transferable submit(SubscriberCommand command) throws TransformerException {
        try {
            return m_sb.submit(getClient().getSession(), command);
        } catch (BaseException e) {
            if (DebugLog.EXCEPTIONS.isDebugEnabled()) DebugLog.EXCEPTIONS.debug(e);
            throw getException(e);
        }
    }

    /**
     * The base release runs first, and a failed disconnect is only logged, so releaseService never
     * throws TransformerException.
     */
    public void releaseService() {
        super.releaseService();
        try {
            m_sb.disconnect();
        } catch (TransformerException e) {
            log.error(e);
        }
    }

    public TransformerException getException(BaseException e) {
        // A TransformerException is returned as the same object. Any other BaseException is
        // wrapped with its message copied and set as the target exception, so the original stays
        // reachable through the wrapper.
        if (e instanceof TransformerException) return (TransformerException) e;

        TransformerException t = new TransformerException(e.getMessage());
        t.setTargetException(e);
        return t;
    }

    public static TRCPServiceProxy getInstance(Client client, IBusinessService remoteService)
            throws InternalException, BaseException {
        try {
            // narrow throws CORBA BAD_PARAM when the reference is not an ITRCPService, and that is
            // reported as InternalException with "BAD_PARAM" prefixed to the message without a
            // space.
            ITRCPService service = ITRCPServiceHelper.narrow(remoteService);
            return new TRCPServiceProxy(client, service);
        } catch (BAD_PARAM x) {
            throw new InternalException("BAD_PARAM" + x.getMessage());
        }
    }

    private ServiceBroker m_sb;
    /**
     * The Class object is resolved once and cached in the static field; loadClass turns a
     * ClassNotFoundException into NoClassDefFoundError.
     */
    private static Log log = Log.getLog(TRCPServiceProxy.trcpServiceProxyClass == null ? (TRCPServiceProxy.trcpServiceProxyClass = loadClass("com.prilenor.one.services.portal.proxy.TRCPServiceProxy")) : TRCPServiceProxy.trcpServiceProxyClass);

    static Class trcpServiceProxyClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
