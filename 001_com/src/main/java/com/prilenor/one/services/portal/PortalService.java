/*
 * Declares the portal service as a business service that is also a service-broker connection, with
 * one submit overload for each of eight transformer command kinds. Each overload returns a
 * Transferable result or throws TransformerException. Unlike the naming and TRCP interfaces, it
 * declares no resource type constant.
 */
package com.prilenor.one.services.portal;

import com.prilenor.one.services.BusinessService;
import com.garsaza.transformer.JobFactoryCommand;
import com.garsaza.transformer.NameServerCommand;
import com.garsaza.transformer.RepositoryCommand;
import com.garsaza.transformer.ServiceAgentCommand;
import com.garsaza.transformer.ServiceBrokerCommand;
import com.garsaza.transformer.ServiceBrokerConnection;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

/**
 * This interface represents the java proxy for the PortalService idl.
 */
public interface PortalService extends BusinessService, ServiceBrokerConnection
{
    /**
     * The overload is chosen at compile time from the argument's declared type, so the command
     * must be held in a variable of one of these eight types.
     */
    Transferable submit( DistributorCommand command ) throws TransformerException;

    Transferable submit( ServiceAgentCommand command ) throws TransformerException;

    Transferable submit( JobFactoryCommand command ) throws TransformerException;

    Transferable submit( NameServerCommand command ) throws TransformerException;

    Transferable submit( RepositoryCommand command ) throws TransformerException;

    Transferable submit( SchedulerCommand command ) throws TransformerException;

    Transferable submit( ServiceBrokerCommand command ) throws TransformerException;

    Transferable submit( SubscriberCommand command ) throws TransformerException;
}
