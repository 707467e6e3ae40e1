/*
 * Declares the TRCP service with the same eight submit overloads as the portal service, as a
 * business service that is also a service-broker connection. Each overload takes one transformer
 * command kind and returns a Transferable or throws TransformerException. Unlike the portal
 * interface, it also carries a resource type constant.
 */
package com.prilenor.one.services.portal;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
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
 * This interface represents the java proxy for the IDL ITRCPService interface.
 * 
 */
public interface TRCPService extends BusinessService, ServiceBrokerConnection
{
    /**
     * Implicitly public static final; it ties this service to the TRCP resource type id.
     */
    Uuid type = ResourceTypeUuidList.TRCP;

    /**
     * Java picks the overload from the argument's static type at compile time, not from its
     * runtime class.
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
