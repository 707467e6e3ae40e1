/*
 * Thread body that opens a common-services logging context with no owning service, then runs the
 * CORBA server startup on this thread.
 */
package com.prilenor.one.system;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.CorbaServer;

public class CorbaServerThread
        extends BaseThread {

    @Override
    public void run() {
        // The null is cast to BusinessServiceImpl to select that startThread overload.
        ServiceLoggingContext.startThread((BusinessServiceImpl) null,
                OriginatorType.COMMON_SERVICES);
        CorbaServer.startup();
    }
}
