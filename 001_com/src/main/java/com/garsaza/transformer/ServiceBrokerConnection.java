package com.garsaza.transformer;

/**
 <P>A ServiceBrokerConnection is used to control a ServiceBroker via the TRCP Command objects.
 All ServiceBrokerConnection implementations <b>must</b> implement the submit(ServiceBrokerCommand cmd) method.
 @see ServiceBroker
 @see ServiceAgent
 @see Command
 */
public interface ServiceBrokerConnection extends ServiceAgentConnection ,
                                                NameServerConnection ,
                                                SQRJobFactoryConnection ,
                                                RepositoryAgentConnection ,
                                                DistributorConnection ,
                                                SchedulerConnection ,
                                                SubscriberConnection
    {
    /**
     * Submits a ServiceBrokerCommand
     * @see ServiceBrokerCommand
     */
    public Transferable submit( ServiceBrokerCommand cmd ) throws TransformerException;
    }
