package com.garsaza.transformer;

import java.io.File;

/**
 * A ServiceBrokerCommand can be submitted to a Service Broker connection
 * @see ServiceBroker
 * @see ServiceBrokerConnection
 * @see ServiceAgent
 */
public abstract class ServiceBrokerCommand extends Command
    {
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ServiceBrokerCommand()
        {
        }
    /////////////////////////////////////////////////////////////////////
    //  Transferable methods
    /////////////////////////////////////////////////////////////////////
    public void marshal( TRCP p ) throws Exception
        {
        super.marshal( p );
        }
    public void unmarshal( TRCP p , File tmpdir ) throws Exception
        {
        super.unmarshal( p , tmpdir );
        }
    }
