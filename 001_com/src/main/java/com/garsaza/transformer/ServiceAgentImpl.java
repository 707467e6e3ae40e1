/*
 * Sets up a service agent, accepts client connections and runs them until stopped. init checks the
 * command class, loads the ConfigFile and reads the retry and delay properties. run builds the
 * name server handle from bootstrap data, checks the host, prepares the home directory, clears the
 * temp directory through start, opens the listening socket and then loops on accept, handing each
 * connection to a ClientThread. stop clears and closes m_sock, which ends that loop.
 * startServerSideThread shares thread_id, client_thread_group and name_server with run, so it
 * relies on run having set them. Subclasses supply init(String), run() and the SAConfig accessors.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.CorbaServer;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This class applies the Template Method's pattern to 
 * construct the overall procedures of connecting with the 
 * name server, getting configuration, and processing 
 * the configuration information.<p>
 * This class provides the base for slave agent and multiple
 * perspective agent implementations. This class should not be used
 * directly.
 *
 **/
public abstract class ServiceAgentImpl implements PortalServiceImpl
{
    /**
     * Server name; when null the "name" system property is used.
     */
    private String m_servername = null;

    /**
     * Validated in init and handed to every ClientThread, so init must run before run or
     * startServerSideThread.
     */
    private Class m_cmd_class;

    /**
     * Created in init; run reads the bootstrap name server data from it.
     */
    private ConfigFile m_config_file;
    
    ///////////////////////////////////////////////////////////////////
    //  Connection retry settings
    ///////////////////////////////////////////////////////////////////
    
    protected static int m_RETRIES; 
    /**
     * m_RETRIES and m_DELAY are static and set by init from the "retries" (default 3) and "delay"
     * (default 10, in seconds where ServiceAgentSlaveImpl sleeps) system properties, so every
     * agent in the JVM sees the values from the most recent init.
     */
    protected static int m_DELAY;

    /**
     * Set by run and cleared by stop; the accept loop in run returns once it sees null here.
     */
    private ServerSocket m_sock;

    /**
     * Static and set by the constructor, so isSA reports whether any service agent has been
     * constructed in this JVM.
     */
    private static boolean m_is_serviceagent = false;
    /**
     * Reset to 0 by run and then incremented by run and startServerSideThread, so both paths draw
     * client thread names from one sequence.
     */
    private int thread_id;
    /**
     * Created in run; every ClientThread started by run or startServerSideThread is placed in this
     * group.
     */
    private ThreadGroup client_thread_group;
    /**
     * Built in run from the bootstrap data and passed to each ClientThread.
     */
    private NameServerInstance name_server;
    
    private static CorbaServer m_corba_server;

    /**
     * Whether this agent is to be in maintenance mode, and from when (epoch milliseconds).
     */
    private static boolean m_maintenance_mode = false;
    private static long m_maintenance_start = 0;

    /**
     * Synchronized on the class so the flag and the start time change together.
     */
    public static synchronized void setMaintenanceMode(boolean mode, long startTime)
    {
        m_maintenance_mode = mode;
        m_maintenance_start = startTime;
    }
    
    ////////////////////////////////////////////////////////////////////
    ////////////  CONSTRUCTORS   ///////////////////////////////////////
    ////////////////////////////////////////////////////////////////////
    ServiceAgentImpl ()
    {
        m_is_serviceagent = true;
    }


    
    ////////////////////////////////////////////////////////////////////
    /////////////   PUBLIC METHODS    /////////////////////////////////
    ////////////////////////////////////////////////////////////////////

    /**
	 * This method sets the properties for the system
	 * used by the service agent.
     * @param p_argv String[]
	 */
    protected void setProperties (String[] p_argv ) 
    {
        // Looks for "-props" followed by a file name, e.g. {"-props", "sa.properties"}, loads that
        // file and prints each name=value pair. A "-props" in the last position is ignored, and
        // any exception, such as a missing file, is printed and swallowed.
        try
		{
			if(p_argv!=null)
			{
				for(int i=0;i<p_argv.length;i++)
				{
					if(p_argv[i].equals("-props")&&
						i<p_argv.length-1)
					{
						String propertyFileName = p_argv[i+1];
            			Properties properties = new Properties();
            			properties.load(new FileInputStream(propertyFileName));
						// This replaces the whole system property set, not merges into it, so
						// later lookups such as "retries", "name" or "rm.ignore_host" only see
						// values from the loaded file.
						System.setProperties(properties);
						Enumeration 
						propertyNameEnumeration = properties.propertyNames();
						while ( propertyNameEnumeration.hasMoreElements() ) 
						{
		   					String propertyName = 
		   					(String)propertyNameEnumeration.nextElement();
		   					String propertyValue = 
		   					properties.getProperty(propertyName);
		   					if ( propertyValue != null ) 
		   					{
		      					System.out.println(propertyName 
		      					+ "=" + propertyValue);
		   					}
						}
					}
				}
				return;
			}
		}
		catch(Exception excep)
		{
			excep.printStackTrace();
		}
    }

    /**
     * This method starts the service agent. It deletes all
     * contents in the temp directory and essentially brings 
     * the service agent up to running state.
     * @param p_config SAConfig
     * @exception TransformerException
     */
    protected void start(SAConfig p_config)throws TransformerException 
	{
        try
		{
			// Only the entries inside the temp directory are deleted, not the directory itself; a
			// missing directory or a plain file there is left alone, and errors are printed
			// instead of thrown.
			File dir=p_config.getTempDirectory();
			if(dir.exists()&&dir.isDirectory())
			{
				String[] files;
				files=dir.list();
				for(int i=0;i<files.length;i++)
				{
					deleteFile(new File(dir,files[i]));
				}
				return;
			}
		}
		catch(Exception excep)
		{
			excep.printStackTrace();
		}
	}

    /**
     * Recursively deletes a file or directory, ignoring any errors.
     */
    private void deleteFile(File p_f)
    {
		// Contents are deleted first because File.delete only removes an empty directory; failures
		// are ignored, so some files may remain.
		try
		{
			if(p_f.exists())
			{
				if(p_f.isDirectory())
				{
					String[] files;
					files=p_f.list();
					for(int i=0;i<files.length;i++)
					{
						deleteFile(new File(p_f,files[i]));
					}
				}
				p_f.delete();
			}
		}
		catch(Exception excep)
		{
			
		}
    }
    
    /**
     * This method stops the agent by releasing the server socket
     * reference, which ends the accept loop in run.
     * @param p_config SAConfig
     */
    void stop(SAConfig p_config) 
    {
        // The socket is closed here, so a pending accept fails and the loop in run then sees the
        // null.
        ServerSocket sock = m_sock;
        // The socket is copied into a local first, so clearing the field does not stop it from
        // being closed below.
        m_sock = null;
        if (sock != null)
        {
            try
            {
                sock.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * Start agent.
     */
    abstract void init(String p_servername) 
        throws ClassNotFoundException, TransformerException;

    /**
     * Run agent.
     */
    abstract void run() throws IOException, UnknownHostException, 
        IllegalArgumentException, TransformerException;
    
    /**
     * Read by startServerSideThread to name threads and configure each ClientThread.
     */
    abstract SAConfig getSAConfig();

	abstract void setSAConfig(SAConfig newConfig) throws BadParameterException;

    public static boolean isSA()
    {
        return m_is_serviceagent;
    }

    /**
     * Validates the command class, stores the server name and loads the config file; an
     * IllegalArgumentException leaves the object only partly set up.
     */
    void init(Class p_cmd_class, String p_servername) 
        throws IllegalArgumentException, TransformerException
    {
        this.m_servername = p_servername;
        
        if (p_cmd_class == null) 
        {
            throw new IllegalArgumentException(
                        CommonServices.getErrorMessageInternal(
                                ErrorMessages.m_BAD_COMMAND_CLASS,
                        new String[] {"null"}));
        }
        
        // Only the direct superclass is compared, so a class that extends a subclass of Command is
        // rejected.
        if (!p_cmd_class.getSuperclass().getName().equals
            ("com.garsaza.transformer.Command")) 
        {
            throw new IllegalArgumentException(
                        CommonServices.getErrorMessageInternal(
                                ErrorMessages.m_BAD_COMMAND_CLASS,
                        new String[] {"null"}));
        }
        
        this.m_cmd_class = p_cmd_class;

        try {
            // The ConfigFile constructor's checked exceptions come back as
            // IllegalArgumentException, with the exception type prefixed to the message.
            m_config_file= new ConfigFile();
        }
        catch (ConfigurationException ce) {
            throw new IllegalArgumentException("ConfigurationException:" + 
                                    ce.getMessage());
        }
        catch (AuthorizationException ae) {
            throw new IllegalArgumentException("AuthorizationException:" + 
                                    ae.getMessage());
        }

        // A value that isn't an integer makes this throw NumberFormatException out of init.
        m_RETRIES = (new Integer(System.getProperty("retries", "3"))).intValue();
        m_DELAY = (new Integer(System.getProperty("delay", "10"))).intValue();       
    }

    
    /**
     * Steps run in a fixed order: name server handle, host check, home directory, temp cleanup,
     * socket, superserver registration, then the accept loop. A failure before the socket is
     * opened leaves the agent not listening.
     */
    void run(SAConfig p_config) 
        throws IllegalArgumentException, UnknownHostException, 
        IOException, TransformerException
    {
        try {
            // A ConfigurationException from reading the bootstrap data is reported as an
            // IOException carrying the config read error message.
            BootstrapData data = m_config_file.getBootstrapServerData();

            name_server = new NameServerInstance(data.getName(), 
                                                data.getAddress(), 
                                                data.getPort() );

        }
        catch (com.garsaza.transformer.ConfigurationException cex) {
            throw new java.io.IOException(
                        CommonServices.getErrorMessageInternal(
                                    ErrorMessages.m_CONFIG_READ_ERROR));
        }

        // This null check comes after the name server handle has been built, so a config file
        // error is reported first.
        if (p_config == null)
        {
            throw new IllegalArgumentException(
                        CommonServices.getErrorMessageInternal(
                                    ErrorMessages.m_CONFIG_NULL_ERROR));
        }

        validateHost(p_config);
		
		if(p_config.getHomeDirectory()!=null)
		{
			File f=new File(p_config.getHomeDirectory());
			// The home directory is created along with any missing parents; if that fails, the
			// configured path is reported in a ConfigurationException.
			if(!f.exists()&&!f.mkdirs())
			{
				throw new ConfigurationException("ErrorMessages",
					ErrorMessages.m_CONFIG_HOME_DIRECTORY_NULL,
					new String[] {p_config.getHomeDirectory()});
			}
		}
		
        start(p_config);

		if (DebugLog.CONFIGURATION.isDebugEnabled()) 
		{
		    p_config.print(DebugLog.CONFIGURATION, 0 ); 
		}

		// May throw if the port is in use, before the superserver registration and shutdown thread
		// are set up.
		m_sock = createServerSocket(p_config);

		client_thread_group = new ThreadGroup("clients");

        System.out.println("Server Available...");
        
        p_config.always("Server Available...");
        
        
		if(SuperServerImpl.m_isSuperServer) // Server part of the superserver
            SuperServerImpl.registerAgent(this);
			
		// The shutdown thread is started only for a standalone agent on NT; inside the superserver
		// it is not started.
		if(!SuperServerImpl.m_isSuperServer&&OSType.isNT()) // running on NT
		{
			new ShutdownThread(this).start();
		}

		thread_id = 0;

		while (true) 
		{
		    Socket s = null;
		    // This is the only exit from the loop and depends on stop having cleared m_sock.
		    if (m_sock == null) 
                return;
		    try 
            {
		        s=m_sock.accept();
		    }
		    catch (IOException e) 
            {
				// A failed accept, including the one forced when stop closes the socket, goes back
				// to the null check rather than ending run.
				continue;
	        }

			File f = new File(".");
			TRCPServer trcp = new TRCPServer(s, f);
	
			if(trcp.isClosed()) 
            {
                continue;
            }
		
			// With config name "agent", successive threads are named "agent-0", "agent-1", and so
			// on.
			String newname = p_config.getName() + "-" + 
                String.valueOf(thread_id++);

			ClientThread ct = null;
			
			try 
            {

				// If the constructor throws, ct stays null, so the exception is swallowed and the
				// loop moves on to the next connection.
				ct = new ClientThread(trcp, m_cmd_class, 
							   newname, client_thread_group, p_config, 
							   name_server, this);

			}
			catch (Exception ex) 
            {
                if (ct != null) 
                {
                    ct.stop();
                }
			}
		}
    }

	/**
	 * Checks that the configured host matches the local machine,
	 * unless the rm.ignore_host property is set to true.
     */
    protected void validateHost(SAConfig p_config) 
        throws IllegalArgumentException, UnknownHostException
    {
		// Resolves every address of the local host name and compares each one with the configured
		// host using InetAddress.equals. When rm.ignore_host is "true" (any case), the addresses
		// are printed and no exception is thrown.
		boolean match = false;
        String ignore_host_name_validation = 
            System.getProperty("rm.ignore_host", "false");
        boolean is_ignore_host = 
            ignore_host_name_validation.equalsIgnoreCase("true");

        InetAddress sainetaddr=InetAddress.getLocalHost();

		InetAddress[] sainetaddrall=
            InetAddress.getAllByName(sainetaddr.getHostName());

        if(is_ignore_host)
		{
			System.out.println("Config Host Name = " + p_config.getHost());
		}
		if(sainetaddrall!=null)
		{
			for(int i=0;i<sainetaddrall.length;i++)
			{

                if (is_ignore_host) {
                    System.out.println("Machine Name = "+
                                    sainetaddrall[i].toString() );
                }

				if(sainetaddrall[i].equals(p_config.getHost()))
				{
					match = true;
					break;
				}
			}
		}
		else
		{
			if(is_ignore_host)
			{
				System.out.println("Machine Name = "+sainetaddr.toString());
			}
			
            if(sainetaddr.equals(p_config.getHost()))
			{
				match = true;
			}
		}
		// The error message includes the local host and the configured host name.
		if(!match&&!is_ignore_host)
		{
			throw new IllegalArgumentException(
                        CommonServices.getErrorMessageInternal(
                                    ErrorMessages.m_CONFIG_WRONG_HOST,
							        new String [] {sainetaddr.toString(),
									p_config.getHost().getHostName()}));
		}

    }


    /**
     * With rm.bind_host set to "true", the socket binds only to the configured host with a backlog
     * of 5; otherwise it listens on every local address with the default backlog.
     */
    protected static ServerSocket createServerSocket(SAConfig p_config) 
        throws IOException
	{
		String bind_host_name_validation;
		bind_host_name_validation = System.getProperty("rm.bind_host", "false");
		boolean is_bind_host = 
            bind_host_name_validation.equalsIgnoreCase("true");

		if(is_bind_host)
		{
			return (new ServerSocket(p_config.getPort(),5,p_config.getHost()));
		}
		else
		{
			return (new ServerSocket(p_config.getPort()));
		}
	}


    /**
     * A server name set by init takes precedence over the "name" system property; if neither is
     * set, a ConfigurationException names the missing property.
     */
    String getName() throws com.garsaza.transformer.ConfigurationException 
    {
        if (m_servername==null) 
        {
            String p= System.getProperty("name");
            if (p==null) 
            {
                throw new com.garsaza.transformer.ConfigurationException(
                        "ErrorMessages",
                        ErrorMessages.m_CONFIG_PROP_NOTSPECIFIED,
                        new String[] {"name"});
            }
            return p;
        }
        else 
        {
            return m_servername;
        }
        
    }

    ConfigFile getConfigFile() 
    {
        return m_config_file;
    }
    
    
    /**
    * Starts a server side thread for processing requests.
     */
    protected void startServerSideThread(TRCPPipe  p_to_server, 
            TRCPPipe p_to_client, InetAddress p_caller_inet_addr)
                throws IOException 
    {
                    
        // Unlike run, the connection here comes as a pair of pipes instead of a socket, and the
        // config comes from the subclass through getSAConfig.
        SAConfig p_config = getSAConfig(); 

        File f = new File(".");

        // Pipe order here is to-client, then to-server, the reverse of this method's parameter
        // order.
        TRCPServer trcp = new TRCPServer(p_to_client, p_to_server, 
            f, p_caller_inet_addr);

        String newname = p_config.getName() + "-" + String.valueOf(thread_id++);

        ClientThread ct = null;
        
        try 
        {

            // Constructor failures are swallowed as in run, so the caller gets no sign that the
            // thread wasn't created.
            ct = new ClientThread(trcp, m_cmd_class, 
                        newname, client_thread_group, p_config, 
                        name_server, this);

        }
        catch (Exception ex) 
        {
            if (ct != null) 
            {
                ct.stop();
            }
        }
    }
    
}
