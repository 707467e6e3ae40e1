package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.garsaza.transformer.distribution.DistributorCommand;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.subscription.SubscriberCommand;

import java.io.File;
import java.net.InetAddress;

/**
 <P>The ServiceBroker extends the ServiceAgent Command API. A ServiceBrokerConnection can submit a ServiceBrokerCommand to the
 ServiceBroker, as well as the commands of the other service agent types.
 @see ServiceBrokerCommand
 @see ServiceAgent
 @see Command
 */
public class ServiceBroker extends ServiceAgent implements ServiceBrokerConnection
    {
    /**
     * Default port used by the constructors that take no port argument.
     */
    private static final int PORT = 1497;

    /**
     * @param name           User name
     * @param password       Password
     * @param address        InetAddress
     * @param port           Port of the ServiceBroker
     * @param temp_directory Full path of temporary directory
     * @param debug          File
     */
    public ServiceBroker( String    name,
                          String    password,
                          InetAddress       address,
                          int               port,
                          String            temp_directory,
                          File              debug ) throws TransformerException
        {
        super( name ,
               password ,
               address ,
               port ,
               temp_directory ,
               debug ,
               ServBroker.CMD_CLASS );
        // A user name equal to "bad_user", in any letter case, is always rejected with a
        // login-failed error.
        if ( name.equalsIgnoreCase( "bad_user" ))
            {
            throw new AuthorizationException( "ErrorMessages" ,
                                              ErrorMessages.m_LOGIN_FAILED );
            }
        }
    /**
     * Connects on the default PORT with no user name, password or temp directory.
     */
    public ServiceBroker( InetAddress address ,File debug )
            throws TransformerException
        {
        super( address, PORT ,
               debug, ServBroker.CMD_CLASS );
        }
    public ServiceBroker( InetAddress address ,int port , File debug )
            throws TransformerException
        {
        super( address, port ,
               debug, ServBroker.CMD_CLASS );
        }
    /**
     * Takes security tokens in place of a password and always uses the default PORT.
     */
    public ServiceBroker( String name, String security_tokens,
                          InetAddress address, String temp_directory, File debug )
            throws TransformerException
        {
        super(name, security_tokens,address,PORT,
               temp_directory,debug, ServBroker.CMD_CLASS );
        }
    /**
     * Every submit overload hands its command to sendCommand unchanged. The overloads only differ
     * in which command types the compiler accepts.
     */
    public Transferable submit( ServiceBrokerCommand cmd )
            throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a RepositoryCommand
     * @param cmd RepositoryCommand
     */
    public Transferable submit( RepositoryCommand cmd )
            throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a JobFactoryCommand
     * @param cmd JobFactoryCommand
     */
    public Transferable submit( JobFactoryCommand cmd ) throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a NameServerCommand
     * @param cmd NameServerCommand
     */
    public Transferable submit( com.garsaza.transformer.NameServerCommand cmd )
            throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a DistributorCommand
     * @param cmd DistributorCommand
     */
    public Transferable submit( DistributorCommand cmd ) throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a SchedulerCommand
     * @param cmd SchedulerCommand
     */
    public Transferable submit( SchedulerCommand cmd ) throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Submits a SubscriberCommand
     * @param cmd SubscriberCommand
     */
    public Transferable submit( SubscriberCommand cmd ) throws TransformerException
        {
        return sendCommand( cmd );
        }
    /**
     * Same as the single-argument forms, but the command is sent within the given Session.
     */
    public Transferable submit( Session session ,
                                ServiceBrokerCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a RepositoryCommand within a session
     * @param session Session
     * @param cmd RepositoryCommand
     */
    public Transferable submit( Session session ,
                                RepositoryCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a JobFactoryCommand within a session
     * @param session Session
     * @param cmd JobFactoryCommand
     */
    public Transferable submit( Session session ,
                                JobFactoryCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a NameServerCommand within a session
     * @param session Session
     * @param cmd NameServerCommand
     */
    public Transferable submit( Session session ,
                                com.garsaza.transformer.NameServerCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a DistributorCommand within a session
     * @param session Session
     * @param cmd DistributorCommand
     */
    public Transferable submit( Session session ,
                                DistributorCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a SchedulerCommand within a session
     * @param session Session
     * @param cmd SchedulerCommand
     */
    public Transferable submit( Session session ,
                                SchedulerCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    /**
     * Submits a SubscriberCommand within a session
     * @param session Session
     * @param cmd SubscriberCommand
     */
    public Transferable submit( Session session ,
                                SubscriberCommand cmd )
            throws TransformerException
        {
        return sendCommand( session , cmd );
        }
    }
