/*
 * Holds a service broker's own agent configuration together with the list of configurations of the
 * other service agents it knows about. populate first fills the broker's own fields through
 * populateBasic, then runs an AgentConfigQuery and turns each returned row into the matching
 * SAConfig subclass through createAgent. Other brokers found in that query are filled with
 * populateBasic only, so their own agent lists stay null and the query is not repeated for them.
 * marshal and unmarshal carry the list after the base fields, and print dumps each listed config
 * under a banner.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
 A ServiceBrokerConfig is used to read/create/update Brio Transformer Agent configurations.
 */
public class ServiceBrokerConfig extends SAConfig
    {
    /**
     * Elements are SAConfig objects; the field stays null until a constructor supplies a list,
     * populate finds at least one row, or unmarshal receives one.
     */
    private Vector m_service_agents;

    /**
     * Used by createAgent for nested broker configs, whose fields are then filled by
     * populateBasic.
     */
    ServiceBrokerConfig()
        {
        }
    ServiceBrokerConfig( Identifier unique_id, String name, String password, Host host, int port,
                        int timeout, int max_conns, String temp_directory,
                        String home_directory, RepositoryInstance repository_found_in,
                        String log_directory, Vector agent_configs ,Vector schedules ) throws TransformerException
    	{
        // The command class and agent type come from the ServBroker statics, so the base config is
        // tagged as a broker regardless of the arguments.
        super( unique_id, name, password, host, port, timeout, max_conns, temp_directory,
                         home_directory, repository_found_in, log_directory, ServBroker.getCommandClassStatic(), ServBroker.getSATypeStatic(), schedules );
        // The caller's vector is kept by reference, so later changes to it show up here.
        m_service_agents = agent_configs;
               	}
	/**Gets a ServiceInstance of the ServiceBroker
	 * @return ServiceAgentInstance */
    public ServiceAgentInstance getInstance()
    	{
        // Built without a unique id, since this ServiceBrokerInstance constructor passes null for
        // it.
        return new ServiceBrokerInstance( getName(), getHost(), getPort() );
    	}
	 Vector getSAConfigs()
		{
		// Returns the live vector, which may be null.
		return m_service_agents;
		}
	/////////////////////////////////////////////////////////////////////
	//  Transferable methods
	/////////////////////////////////////////////////////////////////////
	public void marshal( TRCP p ) throws Exception
	    {
	    super.marshal( p );
        // Sent after the base fields; unmarshal must read them back in the same order.
        p.sendVector( m_service_agents );
	    }
	public void unmarshal( TRCP p , File tmpdir ) throws Exception
	    {
	    super.unmarshal( p , tmpdir );
        m_service_agents = p.receiveVector( tmpdir );
	    }
    /**
     * populateBasic runs first and clears the list, so a populate that finds no rows leaves it
     * null rather than holding stale entries.
     */
    void populate( CommonServices cs , DBConnection conn ,
                       AgentConfigQueryResult result ) throws TransformerException
        {
        DBStatement stmt = null;
        SAConfig	  sa_config = null;
        populateBasic( cs , conn, result );
        try
            {
            stmt = conn.createStatement();
            AgentConfigQuery query = new AgentConfigQuery();
            // Go through all of the service agent configs
            AgentConfigQueryResult aresult= (AgentConfigQueryResult)query.execute( stmt );
            // The vector is created only when at least one row exists; with zero rows the field
            // stays null.
            if ( aresult.rowCount() > 0 )
                {
                m_service_agents = new Vector();
                }
            while ( aresult.next() )
                {
                // Create the correct agent type
                if ( ( sa_config = createAgent( cs , conn , aresult ) ) != null )
                    {
                    // createAgent returns null for this broker's own row, and such rows are
                    // skipped here.
                    m_service_agents.addElement( sa_config );
                    }
                }
            }
        catch( java.sql.SQLException se )
            {
            // All messages in the SQLException chain are joined, each followed by a newline; two
            // chained exceptions "A" and "B" give "A\nB\n".
            String s = null;
            SQLException ns = se;

            while ( ns != null )
                {
                s = ( s == null ? "" : s ) + ( ns.getMessage() + "\n" );
                ns = ns.getNextException();
                }
            throw new DatabaseException( s );
            }
        }
    /**
     * Fills only the fields handled by SAConfig.populate, using the broker command class.
     */
    void populateBasic( CommonServices cs , DBConnection conn ,
                       AgentConfigQueryResult result ) throws TransformerException
        {
        super.populate( cs , conn, result , ServBroker.getCommandClassStatic() );
        m_service_agents = null;                // Prevent recursive populate.
        }
    // Agent type dependant population of the current agent from the
    // configuration database has occurred.  Create the correct agent type
    // and populate the returned configuration.
    SAConfig createAgent( CommonServices cs , DBConnection conn ,
                         AgentConfigQueryResult aresult ) throws TransformerException
        {
        SAConfig          sa_config = null;
        NameServerConfig       nsa= null;
        SQRJobFactoryConfig    tjf = null;
        ServiceBrokerConfig   sab = null;
		RepositoryConfig    ura = null;
        MultiTypeServerConfig  mts = null;
        // The type string selects the config subclass; each known type is populated from the same
        // result row.
        String		  sa_type = aresult.getSAType();
        // Create the correct agent config
        // Populate the configurations data
        // Ensure that the config is put into the list
        if ( sa_type.equals("NameServer") )
            {
            nsa= new NameServerConfig();
            nsa.populate(cs,conn,aresult);
            sa_config = nsa;
            }
		else if ( sa_type.equals("Repository") )
            {
            ura = new RepositoryConfig();
            ura.populate( cs , conn , aresult );
            sa_config = ura;
            }
		else if ( sa_type.equals("ServiceBroker") )
            {
            //ignore nest service brokers
			if (!aresult.getName().equals( getName() ) )
                {
				// A broker row with a name other than this broker's gets a basic-only config; a
				// row with the same name leaves sa_config null.
				sab = new ServiceBrokerConfig();
                sab.populateBasic( cs , conn , aresult );
				sa_config = sab;
				}
            }
		else if ( sa_type.equals("SQRJobFactory") )
            {
            tjf = new SQRJobFactoryConfig();
            tjf.populate( cs , conn , aresult );
            sa_config = tjf;
            }
		else if ( sa_type.equals(MultiTypeServer.getSATypeStatic()))
            {
            // This type is compared against MultiTypeServer's static agent type rather than
            // against a literal.
            mts = new MultiTypeServerConfig();
            mts.populate( cs , conn , aresult );
            sa_config = mts;
            }
		else
            {
            // An unknown type aborts the whole populate, because this exception is not caught
            // there.
            throw new TransformerException("ErrorMessages" ,
                                              ErrorMessages.m_SA_CONFIG_ERROR_TYPE ,
                                              new String[]{sa_type.toString()} );
            }
        return sa_config;
        }
    void store( CommonServices cs , DBConnection conn )
        throws TransformerException
        {
        // Only the base configuration is passed to SAConfig.store; this method does not write the
        // agent list.
        super.store( cs, conn ,null, null, null, null );
    	}
    FederatedName getFederatedName()
        {
        // The name is taken from the portal service info, not from this config's own fields.
        FederatedName fn = PortalService.getServiceInfo().getFederatedName();
        return fn;
        }
    //////////////////////////////////////////////////
	// Diagnostic methods
    ///////////////////////////////////////////////
    public void print( int indent_level )
        {
        // The base config is printed first; each non-null entry follows one indent level deeper,
        // under a banner with its name.
        super.print( indent_level );
        if ( m_service_agents != null )
            {
            for ( int i = 0 ; i < m_service_agents.size() ; i ++ )
                {
                SAConfig sa_config = ( SAConfig ) m_service_agents.elementAt( i );
                if (sa_config != null )
                    {
                    Transferable.printLine( indent_level + 1 ,"==============================================" );
                    Transferable.printLine( indent_level + 1 ,"================== "
                                            + sa_config.getName() + " ==================" );
                    Transferable.printLine( indent_level + 1 ,"==============================================" );
                    sa_config.print( indent_level+1 );
                    }
                }
            }
		}
    }
