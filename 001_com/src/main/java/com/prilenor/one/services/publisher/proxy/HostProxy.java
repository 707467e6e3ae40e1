package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.Host;
import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;

/**
 * Java proxy class for all stubbed hosts in the Publisher service.
 */
public class HostProxy extends PortalEntityProxy implements Host {
    
    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>HostInfo</code> for this proxy
     */
    public HostProxy(PublisherServiceProxy serviceProxy, HostInfo info) {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>HostInfo</code>.
     *
     * @return the proxied <code>HostInfo</code>
     */
    public HostInfo getHostInfo() {
        return (HostInfo) getInfo();
    }
    
    /**
     * Get the proxied host's IP address or domain.
     *
     * @return the host's IP address or domain
     */
    public String getDomain() {
        return getHostInfo().getDomain();
    }
    
    /**
     * Set the proxied host's IP address or domain.
     *
     * @param domain host's IP address or domain
     */
    public void setDomain(String domain) throws BaseException {
        getHostInfo().setDomain(domain);
        // Properties are marked changed only after the info accepts the domain, so a setDomain
        // that throws leaves the flag unset.
        setPropertiesChanged();
    }

    /**
     * Get the platform for this host.
     *
     * @return the platform for this host
     */
    public Platform getPlatform() {
        // A new PlatformProxy is built per call, so two calls never return the same object.
        return new PlatformProxy(getPublisherServiceProxy(), (PlatformInfo) getHostInfo().getPlatform());
    }

    /**
     * Set the platform for this host.
     *
     * @param platform the platform for this host
     */
    public void setPlatform(Platform platform) throws BaseException {
        // Only a PlatformProxy is accepted. Another Platform implementation throws
        // ClassCastException, and null throws NullPointerException, before the change flag is set.
        getHostInfo().setPlatform(((PlatformProxy) platform).getPlatformInfo());
        setPropertiesChanged();
    }

}
