package com.garsaza.transformer;

/**
 *
 * Interface for external commands to the Repository Service
 */
public interface RepositoryAgentConnection extends ServiceAgentConnection
{
    /**
     * Only the sessionless submit is declared here; callers holding this interface cannot pass a
     * session.
     */
    public Transferable submit( RepositoryCommand rep_cmd)
                               throws TransformerException;
} // END OF INTERFACE REPOSITORYAGENTCONNECTION
