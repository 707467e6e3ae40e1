package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.info.JobCycleInfo;

/**
 * Java proxy class for all stubbed cycles in the Publisher service.
 */
public class JobCycleProxy extends PublisherBaseProxy implements JobCycle {

    /**
     * Constructs a new cycle proxy.
     */
    public JobCycleProxy(PublisherServiceProxy serviceProxy) {
        // This calls the superclass directly with a new JobCycleInfo, which has the same effect as
        // chaining to the two-argument constructor.
        super(serviceProxy, new JobCycleInfo());
    }

    public JobCycleProxy(PublisherServiceProxy serviceProxy, JobCycleInfo info) {
        super(serviceProxy, info);
    }
    
    /**
     * Get the proxied <code>JobCycleInfo</code>.
     *
     * @return the proxied <code>JobCycleInfo</code>
     */
    public JobCycleInfo getJobCycleInfo() {
        return (JobCycleInfo) getInfo();
    }
    
    /**
     * Get the cycle's name.
     *
     * @return the cycle's name
     */
    public String getName() {
        // Only this getter is usable without handling BaseException; setName, getCategory and
        // setCategory all declare it.
        return getJobCycleInfo().getName();
    }
    
    /**
     * Set the cycle's name.
     *
     * @param name the cycle's name
     */
    public void setName(String name) throws BaseException {
        // The setters here update the info only and never call setPropertiesChanged.
        getJobCycleInfo().setName(name);
    }
       
    /**
     * Get the cycle's category.
     *
     * @return the cycle's category Uuid
     */
    public Uuid getCategory() throws BaseException {
        return getJobCycleInfo().getCategory();
    }
    
    /**
     * Set the cycle's category.
     *
     * @param category the cycle's category Uuid
     */
    public void setCategory(Uuid category) throws BaseException {
        getJobCycleInfo().setCategory(category);
    }

}
