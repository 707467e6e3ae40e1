/*
 * Holds the configuration of a TRCP service: the base BusinessServiceInfo fields plus the host and
 * port of the ServiceBroker it talks to. Every constructor calls initialize, so the proxy class is
 * always TRCPServiceProxy. The ServiceInfo constructor reads the Host and Port properties, and the
 * copy constructor duplicates both values.
 */
package com.prilenor.one.services.portal.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

public class TRCPServiceInfo extends BusinessServiceInfo {
    private String m_host;
    private int m_port;

    public TRCPServiceInfo() {
        super();
        initialize();
    }

    public TRCPServiceInfo(Uuid identifier) {
        super(identifier);
        initialize();
    }

    public TRCPServiceInfo(FederatedName name) {
        super(name);
        initialize();
    }

    public TRCPServiceInfo(FederatedName name, String description) {
        super(name, description);
        initialize();
    }

    /**
     * Built by the server from the service's XML entry; the Host and Port properties give the
     * ServiceBroker this service talks to.
     */
    public TRCPServiceInfo(ServiceInfo serviceInfo) {
        super(serviceInfo);
        initialize();
        PropertyValue host = serviceInfo.findProperty("Host");
        if (host != null) {
            // Host is assumed to be a scalar property; any other PropertyValue kind fails this
            // cast with ClassCastException.
            m_host = ((ScalarPropertyValue) host).getValue();
        }
        PropertyValue port = serviceInfo.findProperty("Port");
        if (port != null) {
            // A missing Port leaves m_port at 0, while a non-numeric value such as "80a" throws
            // NumberFormatException out of the constructor.
            m_port = Integer.parseInt(((ScalarPropertyValue) port).getValue());
        }
    }

    /**
     * Base fields pass through super. m_host and m_port are copied from trcpInfo here.
     */
    public TRCPServiceInfo(TRCPServiceInfo trcpInfo) {
        super(trcpInfo);
        initialize();
        m_host = trcpInfo.m_host;
        m_port = trcpInfo.m_port;
    }

    private void initialize() {
        // The Class object is looked up once and cached in the static field; a missing class
        // surfaces as NoClassDefFoundError.
        setProxyClass(trcpServiceProxyClass == null ? (trcpServiceProxyClass = loadClass("com.prilenor.one.services.portal.proxy.TRCPServiceProxy")) : trcpServiceProxyClass);
    }

    public String getHost() {
        return m_host;
    }

    public int getPort() {
        return m_port;
    }

    public void setHost(String s) {
        m_host = s;
    }

    public void setPort(int i) {
        m_port = i;
    }

    static Class trcpServiceProxyClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
