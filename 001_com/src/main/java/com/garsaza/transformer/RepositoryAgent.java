/*
 * Client side of the repository service. Each constructor hands a host, a port, a temporary
 * directory and the repository command class name to ServiceAgent. The constructors that take a
 * user, password and connection name pass those on as well. The submit methods send a
 * RepositoryCommand through sendCommand, with or without a Session, and return its reply.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Session;

import java.io.File;
import java.net.InetAddress;

public class RepositoryAgent extends ServiceAgent implements RepositoryAgentConnection
{
    /**
     * Port used by the two constructors that take no port argument.
     */
    private static final int PORT = 1495;

    public RepositoryAgent( InetAddress sb_host, File temp_dir)
                     throws TransformerException
    {
        super( sb_host, PORT, temp_dir, Repository.CMD_CLASS);
    } // END OF CONSTRUCTOR

    public RepositoryAgent( String user, String password,
                            InetAddress sb_host, int sb_port,  String connection,
                            File temp_dir)
                     throws TransformerException
    {
        super( user, password, sb_host, sb_port, connection, temp_dir, Repository.CMD_CLASS);
    } // END OF CONSTRUCTOR

    public RepositoryAgent( InetAddress sb_host, int sb_port,
                            File temp_dir)
                     throws TransformerException
    {
        super( sb_host, sb_port, temp_dir, Repository.CMD_CLASS);
    } // END OF CONSTRUCTOR

    public RepositoryAgent( String user, String password,
                            InetAddress sb_host, String connection, File temp_dir)
                     throws TransformerException
    {
        super( user, password, sb_host, PORT, connection, temp_dir, Repository.CMD_CLASS);
    } // END OF CONSTRUCTOR

    /**
     * Returns whatever sendCommand returns for the command; a TransformerException it raises
     * reaches the caller uncaught.
     */
    public Transferable submit( Session session, RepositoryCommand rep_cmd) throws TransformerException
    {
        return sendCommand( session, rep_cmd);
    } // END OF METHOD

    public Transferable submit( RepositoryCommand rep_cmd) throws TransformerException
    {
        return sendCommand( rep_cmd);
    } // END OF METHOD

} // END OF REPOSITORYAGENT
