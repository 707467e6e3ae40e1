package com.garsaza.transformer;

import java.net.InetAddress;

/**
 A ServiceBrokerInstance is used to identify service broker ServiceAgentInstances that are
 used to create ServiceAgent connections.
 */
public class ServiceBrokerInstance extends ServiceAgentInstance
    {
    /**
     Do not use.  Used internally to create a new ServiceAgentInstance
     */
    ServiceBrokerInstance()
        {

        }
    /**
     Use this contructor to create a ServiceBrokerInstance with ServiceType
	 Constants initialized properly
     @param unique_id  Unique Identifier of the object in the configuration repository db.
     @param name       Name of the agent
     @param address    IP address of the host that the agent is running on
     @param port       Port that the agent is listening on
     */
    public ServiceBrokerInstance( Identifier unique_id, String name,
                                     InetAddress address, int port)
        {
        // ServBroker fixes the service type, so callers never supply one.
        super( unique_id, name, address, port , new ServBroker() );
        }
    /**
     Use this contructor to create a ServiceBrokerInstance with ServiceType
	 Constants initialized properly
     @param name Name of the agent
     @param host IP address of the host that the agent is running on
     @param port Port that the agent is listening on
     */
    public ServiceBrokerInstance( String name, InetAddress host, int port)
                                  
                                
        {
        // No repository identifier is passed; the unique id is left null.
        super( null, name, host, port, new ServBroker() );
        }

    /**
     Connects to a ServiceBroker ServiceAgent and returns a ServiceAgent for use.
     @param service_config SAConfig that includes user name, password and temp directory
     @return ServiceAgent connection to the ServiceBroker
     */
    ServiceAgent connect( SAConfig service_config ) throws TransformerException
        {
        // Uses the name, password and temp directory from the config, with this instance's address
        // and port.
        return new STSServiceBroker( service_config.getName(), service_config.getPassword() ,
                getInetAddress(), getPort(), service_config.getTempDirectory());
        }
    void populate( CommonServices cs , DBConnection conn ,
                       AgentConfigQueryResult result ) throws TransformerException
         {
         // Populates with the ServBroker service type.
         super.populate( cs, conn, result, new ServBroker() );
         }
    //////////////////////////////////////////////////
	// Diagnostic methods
    ///////////////////////////////////////////////
    public void print( int indent_level )
        {
        super.print( indent_level );
        }
    }
