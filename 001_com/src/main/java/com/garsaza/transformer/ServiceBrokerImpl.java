package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.portal.idl.impl.TRCPServiceInstance;
import com.prilenor.one.services.portal.info.TRCPServiceInfo;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This is the main class for the Brio Transformer Service Broker.
 *
 */
 class ServiceBrokerImpl extends
	ServiceAgentSlaveImpl
    {
    private volatile ServerSocket m_sock;
    private int thread_id;
    private ThreadGroup client_thread_group;
    private NameServerInstance name_server;
    private Hashtable 		   h;
    /**
     * Shared by every client thread of the broker: the ids of the repository agents that are
     * not to be used, the id of the repository agent whose garbage collection is running (null
     * when none is), and the lock of the event service that is master.
     */
    private static Vector m_black_list = new Vector();
    private static String m_busy_repository = null;
    private static Identifier m_es_master = null;

    public static Vector getBlackList()
        {
        return m_black_list;
        }
    public static synchronized void setBusyRepository( String agent_id )
        {
        m_busy_repository = agent_id;
        }
    public static synchronized void clearBusyRepository()
        {
        m_busy_repository = null;
        }
    public static synchronized void setESMaster( Identifier lock )
        {
        m_es_master = lock;
        }

    void init(String servername) throws ConfigurationException , TransformerException ,
                                  ClassNotFoundException
        {
        //open the configuration file, and call start()
        super.init( ServBroker.getCommandClassStatic() , servername );
        }
    protected void start( SAConfig sa_conf ) throws TransformerException
        {
        super.start( sa_conf );
        gsmRegister( sa_conf );
        }
    /**
     * Registers this broker as a TRCP service with the server, under the root domain. A
     * BaseException is printed and rethrown as a TransformerException that carries only its
     * message.
     */
    private void gsmRegister( SAConfig sa_conf ) throws TransformerException
        {
        ServiceInfo mServiceInfo = PortalService.getServiceInfo();

        try
            {
            FederatedName mFederatedName = mServiceInfo.getFederatedName();
            // This changes the FederatedName object obtained from the portal service info before
            // it is put into the new service info.
            mFederatedName.setDomainId ( Domain.ROOT_DOMAIN );

            TRCPServiceInfo mServiceInfoContent = new TRCPServiceInfo ();
            mServiceInfoContent.setPort( sa_conf.getPort() );
            mServiceInfoContent.setHost( sa_conf.getHost().getHostName() );
            mServiceInfoContent.setDescription( "The Classic Service." );
            mServiceInfoContent.setFederatedName( mFederatedName );
            TRCPServiceInstance mServiceInstanceContent = new TRCPServiceInstance( mServiceInfoContent );
            mServiceInstanceContent.setServiceInfo( mServiceInfo );
            mServiceInstanceContent.setServerConfig( PortalService.getServerConfig() );
            mServiceInstanceContent.setBusinessServiceInfo( mServiceInfoContent );
            // The service count is raised only when no standalone service agent is set.
            if (Server.STANDALONE_SERVICEAGENT == null)
                {
                Server.incrementServiceCount();
                }
            Server.registerService( mServiceInstanceContent );
            }
        catch (BaseException be)
            {
            be.printStackTrace();
            throw new TransformerException(be.getMessage());
            }
        }

    public void setClient(Client mclient) throws BaseException
        {
        if (mclient instanceof ServerClient)
            {
    		ConversionRoutines.setServerClient((ServerClient)mclient);
            }
        }
    /**
     * Runs the server; by opening a port for listening and spawning
     * agent side threads when connections are made.
     */
    void run(SAConfig sa_conf) throws IllegalArgumentException, UnknownHostException,
                                      IOException, TransformerException
        {
        try {
            BootstrapData root_name_server = getConfigFile().getBootstrapServerData();
            name_server = new NameServerInstance ( root_name_server.getName(),
        	                root_name_server.getAddress(),
                                             root_name_server.getPort() );
        	}
        catch (ConfigurationException ce)
            {
            throw new TransformerException ( "ErrorMessages" ,
                    ErrorMessages.m_CONFIG_READ_ERROR );
            }
        if (sa_conf == null)
            {
            throw new TransformerException ( "ErrorMessages" ,
                    ErrorMessages.m_CONFIG_NULL_ERROR);
            }
        validateHost(sa_conf);
        //Create the home directory if it does not exist. Throw a configuration error if it can't be created
        if (sa_conf.getHomeDirectory() != null)
            {
            File log_dir = new File( sa_conf.getHomeDirectory() );
            // The exists() check stops mkdirs() from reporting false on a directory that is
            // already there.
            if (!log_dir.exists() && !log_dir.mkdirs())
                {
                throw new ConfigurationException ( "ErrorMessages" ,
                        ErrorMessages.m_CONFIG_HOME_DIRECTORY_NULL,
                        new String[]{ sa_conf.getHomeDirectory() });
                }
            }
        start( sa_conf );
        // Print the whole config to the configuration log when its debugging is enabled
        if (DebugLog.CONFIGURATION.isDebugEnabled())
            {
            sa_conf.print(DebugLog.CONFIGURATION,0);
            }
        // The socket opens only after start() has registered the service.
        m_sock = ServiceAgentImpl.createServerSocket( sa_conf );

        client_thread_group = new ThreadGroup("clients");
        h = new Hashtable(10);
        // h and name_server are shared by every client thread, including those made by
        // startServerSideThread.
        hashServiceTypes( h , (ServiceBrokerConfig)sa_conf );
        System.out.println("Server Available...");
        sa_conf.always("Server Available...");

        // Under a super server the agent is registered with it. Otherwise only NT gets a separate
        // shutdown thread.
        if (SuperServerImpl.m_isSuperServer)
        {
            SuperServerImpl.registerAgent(this);
        }
        else if (OSType.isNT() )
        {
            // we'd like to be able to shut down the service thread:
            // start a special shutdown thread.
        	ShutdownThread mShutdownThread = new ShutdownThread(this);
            mShutdownThread.start();
        }

        thread_id = 0;
        while ( true )
            {
            Socket  s = null;

            try
                {
                // stop() is checked only here, before each accept, so a blocked accept() must
                // return before the loop ends.
                ServerSocket sock = m_sock;
                if ( sock == null )
                    {
                    break;
                    }
                s = sock.accept();
                }
            catch ( IOException e )
                {
                sa_conf.debug( e.getMessage() );
                continue;
                }
            // working dir always has to be "."
            File ifile = new File(".");
            TRCPServer trcp = new TRCPServer( s,ifile );
            // A connection that is already closed is dropped before it takes a thread id.
            if ( trcp.isClosed() )
                {
    			continue;
            	}
            // Thread names are consecutive ids: "0", "1", and so on. The counter is shared with
            // startServerSideThread.
            String name =  String.valueOf( thread_id++ );

            SBClientThread cli = null;
            try
                {
                cli = new SBClientThread(
                        trcp , name ,
                        client_thread_group, sa_conf,h ,name_server ,
                        this);
                }
            catch ( Exception e )
                {
                if (cli != null)
                    {
                    cli.stop();
                    }
                }
            }
        }
    /**
     * Starts a client thread for a local (same process) connection.
     */
    protected void startServerSideThread
	(
		TRCPPipe client   ,
		TRCPPipe server   ,
		InetAddress	address
	)
	   throws IOException
		{
    	SAConfig sa_conf   = getSAConfig();
    	File ifile = new File(".");
        TRCPServer trcp = new TRCPServer( server,client, ifile,address );
        String name =  String.valueOf( thread_id++ );

        SBClientThread cli = null;
        try
            {
            cli = new SBClientThread(
                    trcp ,name ,
                    client_thread_group, sa_conf,h ,name_server ,
                    this);
            }
        catch ( Exception e )
            {
            if (cli != null)
                {
            	cli.stop();
                }
            }
		}
    /**
     * extension of the base stop() method; ends the accept loop
     * @param config SAConfig
     */
    void stop( SAConfig config)
        {
        // Clearing the socket reference is what ends the accept loop in run(); closing the
        // socket releases a blocked accept().
        ServerSocket sock = m_sock;
        m_sock = null;
        if ( sock != null )
            {
            try
                {
                sock.close();
                }
            catch ( IOException e )
                {
                // the socket is being discarded; nothing more to do
                }
            }
        }
    /**
	 * Counts the configured service agents per command class. This is the reference used to determine
	 * which service agent types are present on the server.
	 *
     * @param h Hashtable
     * @param sbc ServiceBrokerConfig
     */
    private void hashServiceTypes( Hashtable h , ServiceBrokerConfig sbc )
        {
        Vector       v = sbc.getSAConfigs();

        for( int i = 0; i < v.size() ; i++ )
            {
            SAConfig sac = (SAConfig) v.elementAt( i );
            if ( sac != null )
                {
                Integer ic = (Integer) h.remove( sac.getCommandClass() );
                if ( ic != null )
                    {
                    int c = ic.intValue() + 1;
                    h.put( sac.getCommandClass() , new Integer( c ));
                    }
                else
                    {
                    h.put(sac.getCommandClass() , new Integer(1 ));
                    }
                }
            }
        }
    public static void main(String[] args)
        {
        // The broker refuses to start when the system property "loopback" is "true", and exits
        // with -1.
        String path   = System.getProperty("loopback");
        boolean isLoop = (path != null && path.equals("true"));
        if (isLoop)
            {
            System.err.println(">>>>>>>>>>>>>>>>>>>> ERROR ERROR >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            System.err.println("ServiceBroker can not be executed ");
            System.err.println("in loopback mode since it is closely coupled to the TRCP protocol");
            System.err.println("<<<<<<<<<<<<<<<<<<<< ERROR ERROR <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
            System.exit(-1);
            }
        try
            {
        	ServiceBrokerImpl imp = new ServiceBrokerImpl();
            ServiceAgentHelper.startServiceAgent( "ServiceBroker" , imp, args,OriginatorType.SERVICE_BROKER);
            }
        catch (Exception e)
            {
            e.printStackTrace();
            System.err.println(e.getClass().getName() + " : " + e.getMessage());
            System.exit( -1 );
        	}
        // Exits with 0 once startServiceAgent returns normally; any exception exits with -1.
        System.exit(0);
    	}
    }
