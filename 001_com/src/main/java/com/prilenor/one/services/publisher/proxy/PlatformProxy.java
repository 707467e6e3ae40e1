/*
 * Reads a platform's architecture and operating system names from its PlatformInfo, which it gets
 * by casting the info object held by PortalEntityProxy. It offers no setters.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.Platform;
import com.prilenor.one.services.publisher.info.PlatformInfo;

public class PlatformProxy extends PortalEntityProxy implements Platform {

    public PlatformProxy(PublisherServiceProxy svcProxy, PlatformInfo info){
        super(svcProxy, info);
    }
    
    /**
     * Returns the typed info.
     */
    public PlatformInfo getPlatformInfo()
    {
        // The cast matches the PlatformInfo that the constructor takes.
        return (PlatformInfo)getInfo();
    }

    /**
     * @see com.prilenor.one.services.publisher.Platform#getArchitecture()
     */
    public String getArchitecture() {
        return getPlatformInfo().getArchitecture();
    }

    /**
     * @see com.prilenor.one.services.publisher.Platform#getOperatingSystem()
     */
    public String getOperatingSystem() {
        return getPlatformInfo().getOperatingSystem();
    }
    
}
