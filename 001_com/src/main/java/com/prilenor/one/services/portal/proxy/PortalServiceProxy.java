/*
 * Gives a client session direct access to a ServiceBroker instead of a remote business service.
 * The proxy is built with a null remote service and connects at construction time to the broker
 * named by system properties. Each submit overload forwards its command to that broker along with
 * the current session. The session comes from getValidSession, which turns an ended session into a
 * TransformerException. The optional directory is handed to the ServiceBroker constructor
 * unchanged.
 */
package com.prilenor.one.services.portal.proxy;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.portal.PortalService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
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

import java.io.File;
import java.net.InetAddress;

public class PortalServiceProxy extends BusinessServiceProxy implements PortalService {

    /**
     * Constructor for the PortalServiceProxy object.
     * @exception com.prilenor.one.common.BaseException if the BusinessService could not be contructed.
     */
    public PortalServiceProxy(Session session) throws BaseException {
        // The client is taken from the session, so session must not be null; mDirectory stays null
        // on this path.
        super(session.getClient(), (IBusinessService) null);
        mServiceBroker = initServiceBroker();
    }

    /**
     * Constructor for the PortalServiceProxy object.
     * @param dir directory path
     * @exception com.prilenor.one.common.BaseException if the BusinessService could not be contructed.
     */
    public PortalServiceProxy(Session session, File dir) throws BaseException {
        super(session.getClient(), (IBusinessService) null);
        // mDirectory has to be assigned before initServiceBroker runs, because that method reads
        // it when constructing the broker.
        mDirectory = dir;
        mServiceBroker = initServiceBroker();
    }

    // Connects to the ServiceBroker named by the tmp.sbhost and tmp.sbport system properties;
    // a port of 0 connects without an explicit port.
    private ServiceBroker initServiceBroker() throws BaseException {
        ServiceBroker sb = null;

        String host = System.getProperty("tmp.sbhost");
        String port = System.getProperty("tmp.sbport");

        // Both properties are required, and if either is missing, construction fails with
        // BaseException before any connection is attempted.
        if (host == null || port == null) {
            throw new BaseException("Until the Tunneller is completed, you must specify tmp.sbhost and tmp.sbport Java properties to connect to ServiceBroker");
        }

        try {
            // A non-numeric port such as "abc" raises NumberFormatException, which the catch below
            // logs and rethrows as BaseException.
            int p = Integer.parseInt(port);
           
            if (p == 0) {
                sb = new ServiceBroker(InetAddress.getByName(host), mDirectory);
            } else {
                sb = new ServiceBroker(InetAddress.getByName(host), p, mDirectory);
            }                
        } catch (Throwable t) {
            log.error(t);
            throw new BaseException(t.getMessage());
        }
        return sb;
    }

	/**
	 * The session is fetched on every call, so a session that ends between commands is detected
	 * per command rather than only at construction.
	 */
	public Transferable submit(DistributorCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(ServiceAgentCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(JobFactoryCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(NameServerCommand command) throws TransformerException{
	    return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(RepositoryCommand command) throws TransformerException {
	    return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(SchedulerCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(ServiceBrokerCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	public Transferable submit(SubscriberCommand command) throws TransformerException {
        return mServiceBroker.submit(getValidSession(), command);
	}

	/**
	 * Converts the InvalidStateException from getSession into TransformerException so submit
	 * callers handle a single exception type; the original exception is not attached.
	 */
	public Session getValidSession() throws TransformerException {
	    try {
	        return getSession();
	    } catch (InvalidStateException e) {
	        throw new TransformerException("Session is no longer valid");
	    }
	}

    private File mDirectory;
    public static Uuid serviceTypeIdentifier = new Uuid(true);

    private ServiceBroker mServiceBroker;

    /**
     * The Class object is resolved once and cached in the static field; loadClass turns a
     * ClassNotFoundException into NoClassDefFoundError.
     */
    private static Log log = Log.getLog(PortalServiceProxy.portalServiceProxyClass == null ? (PortalServiceProxy.portalServiceProxyClass = loadClass("com.prilenor.one.services.portal.proxy.PortalServiceProxy")) : PortalServiceProxy.portalServiceProxyClass);

    static Class portalServiceProxyClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
