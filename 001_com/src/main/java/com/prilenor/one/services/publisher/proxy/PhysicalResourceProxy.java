/*
 * Exposes a physical resource's description and integer type through the PhysicalResource
 * interface by forwarding each call to the info object held by PortalEntityProxy. It is also the
 * base class of OutputDirPhysicalResourceProxy, which adds output-directory and FTP settings on
 * top of these.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PhysicalResource;
import com.prilenor.one.services.publisher.info.PhysicalResourceInfo;

/**
 * This class is an implementation of {@link PhysicalResource}.
 *
 */
public class PhysicalResourceProxy extends PortalEntityProxy implements PhysicalResource {


    public PhysicalResourceProxy(PublisherServiceProxy svcProxy, PhysicalResourceInfo info) throws BaseException {
        super(svcProxy, info);
    }

    /**
     * Returns the typed info.
     */
    public PhysicalResourceInfo getPhysicalResourceInfo() {
        // The constructor accepts only a PhysicalResourceInfo, which is the type this cast
        // expects.
        return (PhysicalResourceInfo) getInfo();
    }
    
    /**
     * @see com.prilenor.one.services.publisher.PhysicalResource#getDescription()
     */
    public String getDescription() {
        return getPhysicalResourceInfo().getDescription();
    }

    /**
     * @see com.prilenor.one.services.publisher.PhysicalResource#setDescription(String)
     */
    public void setDescription(String description) {
        getPhysicalResourceInfo().setDescription(description);
    }

    /**
     * @see com.prilenor.one.services.publisher.PhysicalResource#getType()
     */
    public int getType() {
        return getPhysicalResourceInfo().getType();
    }

    /**
     * @see com.prilenor.one.services.publisher.PhysicalResource#setType(int)
     */
    public void setType(int type) {
        // The type code is forwarded with no check.
        getPhysicalResourceInfo().setType(type);
    }

}
