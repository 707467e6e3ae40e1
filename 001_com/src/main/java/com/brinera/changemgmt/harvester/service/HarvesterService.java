package com.brinera.changemgmt.harvester.service;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;

/**
 * The HarvesterService is used to submit harvester requests
 * in an asynchronous manner.
 */
public interface HarvesterService extends BusinessServiceEx {
    /**
     * Resource type UUID that every implementation of this interface exposes. It comes from the
     * shared resource type list, so it is not defined separately here.
     */
    static final Uuid type = ResourceTypeUuidList.HARVESTER;

    /**
     * Submit a queue of actions to be executed asynchronously.\n
     * This method needs a user context with the <i>Harvest</i> permission.
     * @param contents The queue of objects to be processed.
     * @exception UnauthorizedException Only if the user lacks <i>Harvest</i> permissions.
     * @result The Hyperion handle for this queue
    */
    long submitRequest(HarvesterRequest contents) throws UnauthorizedException, BaseException;

    /** Returns true if the harvester is currently enabled */
    boolean isEnabled() throws BaseException;

    /**
     * Enable or disable the harvester.  This method needs a user context with
     * the <i>Admin</i> permission
     */
    void setEnabled(boolean enabled) throws BaseException;
}
