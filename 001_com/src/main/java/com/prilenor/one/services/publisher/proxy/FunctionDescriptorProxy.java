package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.services.publisher.FunctionDescriptor;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;

/**
 * Java proxy class for all stubbed function descriptors in the Publisher service.
 */
public class FunctionDescriptorProxy extends PortalEntityProxy implements FunctionDescriptor {

    /**
     * Construct the proxy class.
     *
     * @param serviceProxy the remote service's object transport
     * @param info the <code>FunctionDescriptorInfo</code> for this proxy
     */
    public FunctionDescriptorProxy(PublisherServiceProxy serviceProxy, FunctionDescriptorInfo info) {
        super(serviceProxy, info);
    }

    /**
     * Get the proxied <code>FunctionDescriptorInfo</code>.
     *
     * @return the proxied <code>FunctionDescriptorInfo</code>
     */
    public FunctionDescriptorInfo getFunctionDescriptorInfo() {
        // The cast holds because the only constructor takes a FunctionDescriptorInfo.
        return (FunctionDescriptorInfo) getInfo();
    }

    /**
     * Get the number of arguments for this function.
     *
     * @return the number of arguments for this function
     */
    public int getArgumentCount() {
        // This proxy is read-only: it exposes only getters and never calls setPropertiesChanged.
        return getFunctionDescriptorInfo().getArgumentCount();
    }

    /**
     * Are there any edit masks for this function.
     *
     * @return true if there are edit masks for this function, else false
     */
    public boolean getHasEditMasks() {
        return getFunctionDescriptorInfo().getHasEditMasks();
    }

    /**
     * Get the sample edit masks for this function.
     *
     * @return the sample edit masks for this function
     */
    public String[] getSampleEditMasks() {
        // The array comes straight from the info; this proxy makes no copy.
        return getFunctionDescriptorInfo().getSampleEditMasks();
    }
    
}
