package com.prilenor.one.services;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.services.logging.LogWriter;

/**
 * Represents a service that is the entry point to
 *      manage other resources of the system.
 *
 * Services only exist on the server side of a client server system and there
 * is only one instance of each type of a service.
 */
public interface BusinessService extends Resource {

    /**
     * Gets the model factory.
     *
     * @return ModelFactory  The <tt>ModelFactory</tt> object if creation is successful.
     * @exception  com.prilenor.one.common.BaseException - If fails to create the <tt>ModelFactory</tt>.
     */
    public ModelFactory getModelFactory() throws BaseException;

    /**
     * Releases the service when it is no longer being used. All resources associated with the
     * service, such as caches, should be freed.
     */
    public void releaseService();

    /**
     * Returns the <tt>LogWriter</tt> that is used
     * to log messages for this service
     * instance.
     * <p>
     * @return the <tt>LogWriter</tt> that is used
     * to log messages for this service
     * instance.
     */
    public LogWriter getLogWriter();

}
