/*
 * Database-backed configuration for a repository agent. It fills in the repository command class
 * and agent type when handing its values to DBConfig. It also derives the agent's
 * RepositoryInstance and a "root" working directory under the home directory. A federated name is
 * created on first use and then kept.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.repository.RepositoryService;

import java.io.File;
import java.util.Vector;

public class RepositoryConfig extends DBConfig
{
    private FederatedName m_fedname;

    /**
     * Names of the repository properties kept in V8_SA_PROPS: the disk space limit (the value
     * used when it is absent, -1, means no limit) and the ";"-separated addresses told when it
     * is passed.
     */
    public static final String m_DISK_SPACE_LIMIT_NAME = "DISK_SPACE_LIMIT";
    public static final double m_DISK_SPACE_LIMIT_DEF_VAL = -1;
    public static final String m_DISK_SPACE_LIMIT_NOTIF_EMAIL = "DISK_SPACE_LIMIT_NOTIF_EMAIL";

    RepositoryConfig()
    {
    }

    RepositoryConfig(   Identifier new_id,
                        String name,
                        String password,
                        Host host,
                        int port,
                        int threads,
                        int cPoolSize,
                        String homeDir,
                        String driver,
                        RepositoryInstance agent_instance,
                        String litDBURI,
                        String litDBUser,
                        String litDBPass,
                        String litDBSchema,
                        String litDBConnection,
                        Vector mime_types)
        throws TransformerException
    {
        // Adds the repository's command class and agent type to the caller's values, so callers
        // never pass them.
        super( new_id, name, password, host, port, threads, cPoolSize,
                        homeDir, driver, agent_instance, litDBURI,
                        litDBUser, litDBPass, litDBSchema, litDBConnection,
                        Repository.getCommandClassStatic(),
                        Repository.getSATypeStatic(),
                        mime_types);
    }


    public ServiceAgentInstance getInstance()
    {
        // Builds a fresh instance on each call from name, host and port, with no identifier.
        return new RepositoryInstance( getName(),
                                       getHost(),
                                       getPort());
    }

    File getDirectory()
    {
        String rootDir = getHomeDirectory();
        // For a home directory "/data/rep" on a system using "/", this is "/data/rep/root". If it
        // does not exist, it is created, parents included, before it is returned.
        File cmdir = new File( rootDir + File.separator + "root");
        if ( !cmdir.exists())
            cmdir.mkdirs();

        return cmdir;
    }

    public void marshal(TRCP out) throws Exception
    {
        super.marshal(out);
    }

    public void unmarshal(TRCP in, File temp_dir) throws Exception
    {
        super.unmarshal(in, temp_dir);
    }

    public void print(int indent)
    {
        super.print(indent);
    }

    FederatedName getFederatedName()
    {
        // Created on the first call for each config object and reused, so every later call returns
        // the same name.
        if(m_fedname == null)
        m_fedname = new FederatedNameImpl( new com.prilenor.one.common.Uuid( true),
    					    RepositoryService.type,
    					    new com.prilenor.one.common.Uuid( "RepositoryService1"),
    					    (String) null,
    					    (String) null    );
    	return m_fedname;
    }

    void populate( CommonServices ds,
                       DBConnection conn,
                       AgentConfigQueryResult cdt)
                throws TransformerException
    {
        // Passes the repository command class to the shared DBConfig population.
        super.populate( ds, conn, cdt, Repository.getCommandClassStatic());
    }

    void store( CommonServices ds, DBConnection conn) throws TransformerException
    {
        super.store( ds, conn);
    }

} // END OF REPOSITORYCONFIG
