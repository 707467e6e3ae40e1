/*
 * Records where a repository agent runs, by name, host, port and an optional identifier, always
 * paired with a new Repository service type. connect opens a connection to that agent. It builds
 * an STSRepositoryAgent from the config's name, password and temporary directory plus this
 * instance's address and port.
 */
package com.garsaza.transformer;

import java.net.InetAddress;

public class RepositoryInstance extends ServiceAgentInstance
{
    RepositoryInstance()
    {
    }

    public RepositoryInstance( Identifier new_id,
                                   String name,
                                   InetAddress host,
                                   int port)
    {
        super( new_id, name, host, port, new Repository());
    }

    public RepositoryInstance( String name, InetAddress host, int port)
    {
        // Used by RepositoryConfig.getInstance; the identifier is left null.
        super(  null, name, host, port, new Repository());
    }

    ServiceAgent connect( SAConfig config)
                   throws TransformerException
    {
        return new STSRepositoryAgent( config.getName(),
                                config.getPassword(),
                                getInetAddress(),
                                getPort(),
                                config.getTempDirectory());
    }

    void populate( CommonServices ds,
                       DBConnection conn,
                       AgentConfigQueryResult cdt)
                throws TransformerException
    {
        super.populate( ds, conn, cdt, new Repository());
    }

    public void print( int indent)
    {
        super.print( indent);
    }

} // END OF REPOSITORYINSTANCE
