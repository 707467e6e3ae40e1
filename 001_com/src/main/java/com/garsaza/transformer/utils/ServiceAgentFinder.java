package com.garsaza.transformer.utils;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.ListServiceAgentInstancesCommand;
import com.garsaza.transformer.MultiTypeServerInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.ServiceAgentInstance;
import com.garsaza.transformer.TransformerException;

public class ServiceAgentFinder
{
    /**
     * Holds the first MultiTypeServerInstance found. Once set, it is never looked up again.
     */
    private static MultiTypeServerInstance m_mts_server = null;

    public static MultiTypeServerInstance getMTSServerInstance(CommonServices cs)
    throws TransformerException
    {
        if(m_mts_server!=null)    {
            return m_mts_server;
        }
        // The first MultiTypeServerInstance in the name server's list is the one used.
        Object result = cs.submit( new ListServiceAgentInstancesCommand(),CommonServices.getNameServerInstance());
        if(result!=null) {
            ResultVector res = (ResultVector)result;
            int size = res.size();
            for(int i = 0; i<size; i++) {
                ServiceAgentInstance server = (ServiceAgentInstance)res.elementAt(i);
                if(server instanceof MultiTypeServerInstance) {
                    m_mts_server = (MultiTypeServerInstance)server;
                    return m_mts_server;
                }
            }
        }
        // Reached when the result is null or holds no MultiTypeServerInstance. Nothing is cached,
        // so the next call asks again.
        throw new TransformerException("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING, new Object[0]);
    }

}
