/*
 * Looks up service agent instances through the name server. Each lookup sends a list command
 * through CommonServices.submit and then filters the returned ResultVector by identifier, by
 * ServiceBrokerInstance type or by MultiTypeServerInstance type. Only the multi-type server is
 * remembered, in a class-wide field, so after the first successful lookup later calls skip the
 * name server.
 */
package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListServiceAgentInstancesCommand;
import com.garsaza.transformer.ListServiceAgentsCommand;
import com.garsaza.transformer.MultiTypeServerInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.ServiceAgentInstance;
import com.garsaza.transformer.ServiceBrokerInstance;
import com.garsaza.transformer.TransformerException;

public class ServiceAgentFinder
{
    /**
     * Set by the first successful getMTSServerInstance call and never cleared in this class, so
     * that same instance is returned from then on.
     */
    private static MultiTypeServerInstance m_mts_server = null;

    /**
     * Lists the service agent instances that the name server knows.
     */
    public static ResultVector listServiceAgentInstances(CommonServices cs)
    throws TransformerException
    {
        return (ResultVector)cs.submit( new ListServiceAgentInstancesCommand(),CommonServices.getNameServerInstance());
    }

    /**
     * Lists the configurations (SAConfig) of the service agents that the name server knows.
     */
    public static ResultVector listServiceAgents(CommonServices cs)
    throws TransformerException
    {
        return (ResultVector)cs.submit( new ListServiceAgentsCommand(),CommonServices.getNameServerInstance());
    }

    /**
     * The instance, among those the name server knows, whose identifier is the given one.
     */
    public static ServiceAgentInstance getServiceAgentInstanceByUuid(CommonServices cs, Identifier uuid)
    throws TransformerException
    {
        ResultVector res = listServiceAgentInstances(cs);
        // A null result from the name server is treated as an empty list.
        for(int i = 0; res != null && i < res.size(); i++) {
            ServiceAgentInstance server = (ServiceAgentInstance)res.elementAt(i);
            // uuid must not be null, because equals is called on it. With no match, the error
            // names the identifier.
            if(uuid.equals(server.getIdentifier())) {
                return server;
            }
        }
        throw new TransformerException("ErrorMessages", ErrorMessages.m_SB_NO_SVR_DEFINED, new Object[] { uuid.toString() });
    }

    /**
     * Every service broker instance the name server knows.
     */
    public static ResultVector getALLServiceBrokerInstances(CommonServices cs)
    throws TransformerException
    {
        // Returns an empty vector, not an error, when no broker is listed.
        ResultVector brokers = new ResultVector();
        ResultVector res = listServiceAgentInstances(cs);
        for(int i = 0; res != null && i < res.size(); i++) {
            if(res.elementAt(i) instanceof ServiceBrokerInstance) {
                brokers.addElement(res.elementAt(i));
            }
        }
        return brokers;
    }

    public static MultiTypeServerInstance getMTSServerInstance(CommonServices cs)
    throws TransformerException
    {
        // A cached server skips the name server query.
        if(m_mts_server!=null)    {
            return m_mts_server;
        }
        Object result = cs.submit( new ListServiceAgentInstancesCommand(),CommonServices.getNameServerInstance());
        if(result!=null) {
            ResultVector res = (ResultVector)result;
            int size = res.size();
            // Picks the first MultiTypeServerInstance in list order; every element is cast to
            // ServiceAgentInstance before the type test.
            for(int i = 0; i<size; i++) {
                ServiceAgentInstance server = (ServiceAgentInstance)res.elementAt(i);
                if(server instanceof MultiTypeServerInstance) {
                    m_mts_server = (MultiTypeServerInstance)server;
                    return m_mts_server;
                }
            }
        }
        // A failed search is not cached, so the next call asks the name server again.
        throw new TransformerException("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING, new Object[0]);
    }

}
