/*
 * Gives commands running in a service agent a single helper for talking to other agents, resolving
 * shared lookups, localizing messages and logging. Commands go out through SAConnectionPool with a
 * bounded retry loop. Pooled connections are returned only after a reply or an agent-side
 * TransformerException. The name server, service broker instance and domain properties are static
 * and shared by every instance. The user context, thread data, folder cache and temporary role
 * mask belong to one instance. getUser, getGroup and getFolder read the context directly, so
 * setContext or initUserContext must run first.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.GlobalPropertiesImpl;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Tag;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.utils.ResourceBroker;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CommonServices {

    private TThread m_client_thread;
    private ServiceAgentImpl m_service_agent;
    private Object m_thread_data;
    private UserContext m_context;
    private static int m_count = 1;
    /**
     * Static, so every constructor call overwrites the name server seen by all instances.
     */
    private static NameServerInstance m_nameServer;
    /**
     * Filled lazily by getSBInstance and shared by all instances; stays null until a lookup
     * returns at least one element.
     */
    private static ServiceBrokerInstance m_sb_instance;
    private static String m_alpha_separator ="L";
    /**
     * Filled once by getDomainProperties and then shared; a failed lookup leaves it null, so the
     * next call tries again.
     */
    private static DomainProperties m_domain_properties;
    /**
     * Set by either setTemporaryRoleMask overload, cleared by resetTemporaryRoleMask and not
     * copied by clone.
     */
    private InstanceIdentifier m_temporary_role_mask_id;
    /**
     * Last folder returned by getFolder; reused while the folder Uuid matches and cleared by
     * initUserContext.
     */
    private Folder folderCache = null;
    
    /**
     * Folder Uuid that getFolder falls back to when the user context names no folder.
     */
    static private Uuid m_root_folder = new Uuid("REPORTMART");

    /**
     * Package-private; passing a name server here replaces the static one for every existing
     * instance too.
     */
    CommonServices(TThread client_thread, NameServerInstance nm,
                                      ServiceAgentImpl service_agent) {
        m_client_thread = client_thread;
        m_service_agent = service_agent;
        m_nameServer = nm;
        m_thread_data = null;
        m_context = null;
    }

    /**
     * Asks the name server for the properties on first use; any exception is printed and
     * swallowed, so callers can get null.
     */
    public DomainProperties getDomainProperties() {
        if (m_domain_properties == null) {
            try {
                m_domain_properties = (DomainProperties) submit(new GetDomainPropertiesCommand(), getNameServerInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return m_domain_properties;
    }
    
    /**
     * Any failure building the address, including a null GSMInfo reaching getHost, is printed and
     * yields null instead of an exception.
     */
    public static NetAddress getGSM()
    {

        NetAddress address=null;
        GSMInfo info=ServerConfig.getGSMInfo();
        try {
            address=new NetAddress(info.getHost(),info.getPort());
        }
        catch(Throwable t) {
        	t.printStackTrace();
        }
        return address;

    }
    
	public static String getGSMContextID(){
		return ServerConfig.getGSMContextID();
	}
    void setThreadData(Object data) {
        m_thread_data = data;
    }
    
    Object getThreadData() {
        return m_thread_data;
    }

    /**
     * True only when this agent's configured command class is the name server's command class;
     * class-loading errors propagate.
     */
    boolean isNameServer() throws ClassNotFoundException {
        Class cmdclass = NmServer.getCommandClassStatic();
        if (cmdclass.equals(getConfig().getCommandClass()))
            return true;
        else
            return false;
    }
    /**
     * Loads the repository command class by name each call and compares it with this agent's
     * configured command class.
     */
    boolean isRepositoryAgent() throws ClassNotFoundException {
        Class cmdclass = Class.forName(Repository.CMD_CLASS);
        if (cmdclass.equals(getConfig().getCommandClass()))
            return true;
        else
            return false;
    }
    boolean isSearchServer() throws ClassNotFoundException {
        return false;
    }

    /**
     * Each call builds the identifier from the string form of a newly created Uuid.
     */
    public Identifier generateIdentifier() {
        Identifier identifier = null;
        Uuid uuid = new Uuid(true);
        identifier = new Identifier(uuid.toString());
        return identifier;
    }

    public static NameServerInstance getNameServerInstance() {
        return m_nameServer;
    }
    /**
     * Asks the name server to list service broker instances and keeps the first one statically. A
     * null or empty result leaves the cache null, so a later call looks again. A
     * ClassCastException is printed and a TransformerException is logged to the config; neither
     * reaches the caller, who must handle null.
     */
    public ServiceBrokerInstance getSBInstance()
    {
        if (m_sb_instance == null) {
            ResultVector vec;
            try {
                vec = (ResultVector) submit(
                    new ListServiceAgentInstancesCommand(
                        new ServBroker()), getNameServerInstance());
                if (vec != null && vec.size() > 0)
                    m_sb_instance = (ServiceBrokerInstance)vec.elementAt(0);
            } catch (java.lang.ClassCastException cast_exp) {
            
            	cast_exp.printStackTrace();
            } catch (TransformerException repos_exception) {
            	getConfig().log(repos_exception);
            }    
        }
        return m_sb_instance;
    }
    /**
     * The current thread's name serves as the thread ID, so it is only as distinct as thread names
     * are.
     */
    String getThreadID() {
        return Thread.currentThread().getName();
    }
    
    public SAConfig getConfig() {
        return m_service_agent.getSAConfig();
    }
    
    protected ServiceAgentImpl getServiceAgent() {

        return m_service_agent;
    }
    
    /**
     * Requires a context; with none set the call fails on the null field.
     */
    public User getUser() throws TransformerException {
        return m_context.getUser();
    }

    /**
     * Prefers a validated context's user name, then the real user name of a TThread caller; any
     * other thread gets the literal "foobar".
     */
    public String getUserName() throws TransformerException {
        String name = null;

        if (m_context != null && m_context.isValidUser())
        	name = m_context.getUserName();
        else if (Thread.currentThread() instanceof TThread)
        	name = ((TThread)Thread.currentThread()).getRealUserName();
        else
        	name = "foobar";

        return name;
    }

    /**
     * Returns the cached folder when its identifier matches the requested Uuid. Otherwise a
     * GetContainerCommand for the Folder class is executed in-process when this agent is the
     * repository agent, or submitted to the configured repository instance. A non-null result
     * replaces the cache. Every exception goes through logAndThrow, which always throws, so the
     * trailing return null is not reached.
     */
    public Folder getFolder() throws TransformerException {
        try {
            Command command = null;
            Folder folder = null;
            Uuid uuid = m_context.getFolder();
            if (uuid == null)
            	uuid = m_root_folder;
            
            if(folderCache!=null && uuid.equals(folderCache.getIdentifier()))
            	return folderCache;

    		boolean repositoryAgent = isRepositoryAgent();
    		
            command = new GetContainerCommand(uuid.toString());
            ((GetContainerCommand)command).setContainerClass((folderClass == null) ?
					           (folderClass = loadClass("com.garsaza.transformer.Folder"))	                                   
					                                   : folderClass);
            if (repositoryAgent) {
            	folder = (Folder) command.execute(this);
           } else {
    			folder = (Folder) submit(command, getConfig().getRepositoryInstance());            	
            }
            if(folder!=null)
            	folderCache = folder;
            return folder;
        } catch (Exception exp) {
        	logAndThrow(exp);
            return null;
        }

    }

    public Group getGroup() throws TransformerException {

        return m_context.getGroup();
    }

    /**
     * Commands that are not already SessionCommands are wrapped in one with a null request context
     * before sending.
     */
    public Transferable submit(Command command, ServiceAgentInstance sa_instance) 
                                       throws TransformerException {

        Transferable data = null;

        if (!(command instanceof SessionCommand)) {
            command = new SessionCommand(command, (RequestContext) null);
        }
                
        // Attempts number one more than the pool's current count for the target instance; with a
        // count of 2 the loop tries up to 3 times.
        int retries = SAConnectionPool.getCount(sa_instance) + 1;
        
        for (int x = 0; x < retries; x++) {            	
            ServiceAgent agent = null;
            try {
                agent = getConnection(sa_instance, null);
                data = agent.submit(command);
                // The connection goes back to the pool only after a successful reply.
                putConnection(agent);
                return data;
            } catch (IOException connection_exp) {
                // retry with another connection
            } catch (ConnectionException comm_exp) {
                // A connection error drops the connection instead of pooling it; disconnect errors
                // are ignored and the loop moves to the next attempt.
                if (agent != null) {
                    try {
                        agent.disconnect();
                    } catch (Exception e) {
                    }
                }
            } catch (TransformerException trans_exp) {
                // An agent-side TransformerException returns the connection to the pool and goes
                // straight to the caller without further attempts.
                if (agent != null)
                    putConnection(agent);
                throw trans_exp;
            }
        }
        // Reached only when every attempt ended in an IOException or ConnectionException.
        throw new ConnectionException("ErrorMessages", ErrorMessages.m_CONNECTION_FAILED);
        
    }
  

    /**
     * Same retry scheme as submit, but the session wrapper carries the current context's request
     * context and connections are requested for that context. Wrapping therefore needs a non-null
     * context.
     */
    public Transferable submitAsClient(Command command, ServiceAgentInstance sa_instance)
                         throws TransformerException {
        Transferable data = null;
        if (!(command instanceof SessionCommand)) {
            command = new SessionCommand(command, 
                     getContext().getRequestContext());
        }
        
        int retries = SAConnectionPool.getCount(sa_instance)+1;
        for (int x = 0; x < retries; x++)
        {	 	 	
        ServiceAgent agent = null;
        try {
            agent = getConnection(sa_instance, getContext());
            data = agent.submit(command);
            putConnection(agent);
            return data;
        } catch(IOException connection_exp) {
            // retry with another connection
        } catch (ConnectionException comm_exp) {
            if (agent != null) {
                try {
                    agent.disconnect();
                } catch (Exception e) {
                }
            }
        } catch (TransformerException trans_exp) {
            if (agent != null)
                putConnection(agent);
            throw trans_exp;
        }        
        }        
        throw new ConnectionException("ErrorMessages", ErrorMessages.m_CONNECTION_FAILED);
        
    }

    /**
     * Uses a connection the caller already holds and makes one attempt. A connection error
     * disconnects it and rethrows; another TransformerException pools it and rethrows. On success
     * the connection is neither pooled nor closed here.
     */
    Transferable forward(Command command, ServiceAgent agent) throws TransformerException {
    	    	
        try {
            return agent.forward(command);
        } catch (ConnectionException comm_exp) {
            if (agent != null) {
                try {
                    agent.disconnect();
                } catch (Exception e) {
                }
            }
            throw comm_exp;
        }catch (TransformerException trans_exp) {
            if (agent != null)
                putConnection(agent);
            throw trans_exp;
        }
        
    }
    
    /**
     * Single attempt: an IOException from connecting or forwarding becomes a ConnectionException
     * carrying that exception's message.
     */
    Transferable forwardAsClient(Request request, ServiceAgentInstance sa_instance, TRCP client_trcp) 
                             throws TransformerException {
        Transferable data = null;
        ServiceAgent agent = null;
        try {
            agent = getConnection(sa_instance, getContext());
            data = agent.forward(request, client_trcp);
            putConnection(agent);
            return data;
        } catch(IOException connection_exp) {
            throw new ConnectionException("ErrorMessages", ErrorMessages.m_CONNECTION_FAILED_MSG, 
                               new Object[]{connection_exp.getMessage()});
        } catch (ConnectionException comm_exp) {
            if (agent != null) {
                try {
                    agent.disconnect();
                } catch (Exception e) {
                }
            }
            throw comm_exp;
        } catch (TransformerException trans_exp) {
            if (agent != null)
                putConnection(agent);
            throw trans_exp;
        }
    }
    
    /**
     * Connections are requested with this agent's config, so pooling is per configured agent and
     * target instance.
     */
    ServiceAgent getConnection(ServiceAgentInstance agent_instance, 
               UserContext context) throws TransformerException, IOException {

        return SAConnectionPool.getConnection(getConfig(), agent_instance, context);
    }

    boolean putConnection(ServiceAgent agent) {

        return SAConnectionPool.putConnection(agent);
    }

    public String getErrorMessage(String id) {
    
        return getErrorMessage(id, null);
    }
    
    public String getErrorMessage(String id, Object[] data) {
        return getLocalizedMessage(id, data);
    }
    
    public String getLocalizedMessage(String id) {
    
        return getLocalizedMessage(id, null);
    }
    /**
     * Loads ErrorMessages for the default locale and formats the text only when data is given, so
     * a null data array returns the raw pattern. A missing id falls back to the unknown-message
     * pattern with {0} set to the id. If that lookup also fails, the result is null.
     */
    public String getLocalizedMessage(String id, Object[] data) {
    
        ErrorMessages error_msgs = null;
    
        error_msgs = (ErrorMessages)ResourceBundle.getBundle(
                         "com.garsaza.transformer.ErrorMessages", getDefaultLocale());
        String msg = null;
        
        try {
            msg = error_msgs.getString(id);
            if (data != null)
                msg = MessageFormat.format(msg, data);
        } catch (MissingResourceException e) {
            try {
                msg = error_msgs.getString(ErrorMessages.m_UNKNOWN_MSG);
                msg = MessageFormat.format(msg, id);
            } catch (Exception e2) {
            }
        }
    
        return msg;        

    }
    
    /**
     * Delegates to a ResourceBroker built for the default locale, passing defaultText along with
     * the id.
     */
    public static String getMessage(String textID, String defaultText){
    	ResourceBroker broker = new ResourceBroker(getDefaultLocale());
    	return broker.getStaticText(textID, defaultText);
    	
    }
    public static String getMessage(String textID, String defaultText,Object[] data) {

    	ResourceBroker broker = new ResourceBroker(getDefaultLocale());
    	return broker.getText(textID, defaultText, data);

    }

    /**
     * Shares the thread, name server and agent, and copies the context through its own clone.
     * Thread data, folder cache and temporary role mask all start empty in the copy.
     */
    public Object clone() {

        CommonServices services = new CommonServices(m_client_thread, m_nameServer,
                                         m_service_agent);

        if (m_context != null) {
            services.m_context = (UserContext)m_context.clone();
        }
        services.m_thread_data = null; 
                                      
        return services;
    }

    public static String getErrorMessageInternal(String id) {
    
        return getErrorMessageInternal(id, null);
    }
    
    /**
     * Static path for callers without an instance; same lookup and fallback as
     * getLocalizedMessage.
     */
    static String getErrorMessageInternal(String id, Object[] data) {
        return getErrorMessage(id, data, getDefaultLocale());
    }

    /**
     * Picks the locale in this order. First, a CommonServiceThread caller's user, client and
     * global service manager. Then the server setup properties. Last, the JVM default. An
     * exception anywhere is logged and leaves the JVM default in effect.
     */
    protected static Locale getDefaultLocale() {
      
        Thread t = Thread.currentThread();
        UserContext context;
        User user;
        Client client;
        GlobalServiceManager mgr;
        Locale locale = null;
        try {
            if (t instanceof CommonServiceThread) {
                context = ((CommonServiceThread) t).getCommonServices().getContext();
                if (context != null) {
                    user = context.getUser();
                    if (user != null) {
                        client = user.getClient();
                        if (client != null) {
                            mgr = client.getGlobalServiceManager();
                            if (mgr != null) {
                                GlobalPropertiesImpl gp = new GlobalPropertiesImpl(mgr);
                                locale = gp.getDefaultLocale();
                            }
                        }
                    }
                }
            }
            if (locale == null) {
                PropertyValue[] properties = ServerConfig.getSetupProperties();
                if (properties != null) {
                    GlobalPropertiesImpl gp = new GlobalPropertiesImpl(properties);
                    locale = gp.getDefaultLocale();
                }
            }
        } catch (Exception ex) {
            // The logger's Class object is loaded once into the static commonServicesClass field.
            com.prilenor.one.mgmt.logging.Log logger = com.prilenor.one.mgmt.logging.Log.getLog((commonServicesClass == null) ?
					           (commonServicesClass = loadClass("com.garsaza.transformer.CommonServices"))	                                   
					                                   : commonServicesClass);
            
            logger.error("Could not retrieve server locale. Platform default locale will be used: ", ex);
        }

        if (locale == null)
            locale = Locale.getDefault();

        return locale;

    }
    /**
     * Same lookup and unknown-message fallback as getLocalizedMessage, but with the locale passed
     * in so static callers can use it.
     */
    private static String getErrorMessage(String id, Object[] data, Locale locale) {
       
        ErrorMessages error_msgs = null;
       
        error_msgs = (ErrorMessages)ResourceBundle.getBundle(
                         "com.garsaza.transformer.ErrorMessages", locale);
        String msg = null;
       
        try {
            msg = error_msgs.getString(id);
            if (data != null)
                msg = MessageFormat.format(msg, data);
        } catch (MissingResourceException e) {
            try {
                msg = error_msgs.getString(ErrorMessages.m_UNKNOWN_MSG);
                msg = MessageFormat.format(msg, id);
            } catch (Exception e2) {
            }
        }
       
        return msg;        
    }
    public void log(Throwable t) {
        log(t, null, null);
    }
    public void log(Throwable t, String operator) {
        log(t, operator, null);
    }
    public void log(Throwable t, Tag[] tags) {
        log(t, null, tags);
    }
    /**
     * Holds the config object's monitor for the call, so log calls from every instance sharing
     * that config run one at a time. Failures inside logging are ignored.
     */
    public void log(Throwable t, String operator, Tag[] tags){
        synchronized (getConfig()) {
            try {
                getConfig().log(t, operator, tags);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Always throws. A TransformerException is rethrown as is and not logged. Other exceptions are
     * logged through the current thread's CommonServices, or printed if that cast or log fails. A
     * BaseException is then wrapped directly; anything else becomes the unknown-message error with
     * the exception's message.
     */
    public static void logAndThrow(Exception t) throws TransformerException {
    	if(t instanceof TransformerException)
    		throw (TransformerException)t;
        try {
        	((CommonServiceThread) Thread.currentThread()).getCommonServices().log(t);
        } catch (Throwable th) {
            t.printStackTrace();
        }
        if(t instanceof BaseException)
        	throw new TransformerException((BaseException)t);
        else
        	throw new TransformerException("ErrorMessages", ErrorMessages.m_UNKNOWN_MSG, new Object[]{t.getMessage()});
    }

    public void logDebug(String message) {
        logDebug(message, null, null);
    }
    public void logDebug(String message, String operator) {
        logDebug(message, operator, null);
    }
    public void logDebug(String message, Tag[] tags) {
        logDebug(message, null, tags);
    }
    /**
     * Picks the config overload matching which of operator and tags are non-null. It is
     * synchronized on this instance, and failures are printed rather than thrown.
     */
    public synchronized void logDebug(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().debug(message, operator, tags);
            else if (operator != null)
                getConfig().debug(message, operator);
            else if (tags != null)
                getConfig().debug(message, tags);
            else
                getConfig().debug(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    public void logInfo(String message) {
        logInfo(message, null, null);
    }
    public void logInfo(String message, String operator) {
        logInfo(message, operator, null);
    }
    public void logInfo(String message, Tag[] tags) {
        logInfo(message, null, tags);
    }
    /**
     * Same overload dispatch as logDebug, sent to the config's info level.
     */
    public synchronized void logInfo(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().info(message, operator, tags);
            else if (operator != null)
                getConfig().info(message, operator);
            else if (tags != null)
                getConfig().info(message, tags);
            else
                getConfig().info(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    public void logWarning(String message) {
        logWarning(message, null, null);
    }
    public void logWarning(String message, String operator) {
        logWarning(message, operator, null);
    }
    public void logWarning(String message, Tag[] tags) {
        logWarning(message, null, tags);
    }
    /**
     * Same overload dispatch as logDebug, at warning level.
     */
    public synchronized void logWarning(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().warn(message, operator, tags);
            else if (operator != null)
                getConfig().warn(message, operator);
            else if (tags != null)
                getConfig().warn(message, tags);
            else
                getConfig().warn(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    public void logError(String message) {
        logError(message, null, null);
    }
    public void logError(String message, String operator) {
        logError(message, operator, null);
    }
    public void logError(String message, Tag[] tags) {
        logError(message, null, tags);
    }
    /**
     * Same overload dispatch as logDebug, at error level.
     */
    public synchronized void logError(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().error(message, operator, tags);
            else if (operator != null)
                getConfig().error(message, operator);
            else if (tags != null)
                getConfig().error(message, tags);
            else
                getConfig().error(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
    public void logFatal(String message) {
        logFatal(message, null, null);
    }
    public void logFatal(String message, String operator) {
        logFatal(message, operator, null);
    }
    public void logFatal(String message, Tag[] tags) {
        logFatal(message, null, tags);
    }
    /**
     * Same overload dispatch as logDebug, at fatal level.
     */
    public synchronized void logFatal(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().fatal(message, operator, tags);
            else if (operator != null)
                getConfig().fatal(message, operator);
            else if (tags != null)
                getConfig().fatal(message, tags);
            else
                getConfig().fatal(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
    public void logAlways(String message) {
        logAlways(message, null, null);
    }
    public void logAlways(String message, String operator) {
        logAlways(message, operator, null);
    }
    public void logAlways(String message, Tag[] tags) {
        logAlways(message, null, tags);
    }
    /**
     * Same overload dispatch as logDebug, using the config's always level.
     */
    public synchronized void logAlways(String message, String operator, Tag[] tags){
        try {
            if (operator != null && tags != null)
                getConfig().always(message, operator, tags);
            else if (operator != null)
                getConfig().always(message, operator);
            else if (tags != null)
                getConfig().always(message, tags);
            else
                getConfig().always(message);
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }
    public void logDebugScheduler(String message) {
        logDebugScheduler(message, null, null);
    }
    public void logDebugScheduler(String message, String operator) {
        logDebugScheduler(message, operator, null);
    }
    public void logDebugScheduler(String message, Tag[] tags) {
        logDebugScheduler(message, null, tags);
    }
    /**
     * Bypasses the config and writes to the event-service debug log, only when that log has debug
     * enabled.
     */
    public synchronized void logDebugScheduler(String message, String operator, Tag[] tags){
        try {
            if (DebugLog.EVENT_SERVICE.isDebugEnabled()) {
                DebugLog.EVENT_SERVICE.debug( operator, message, null, tags);
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Replaces the context without validating it and without clearing the folder cache, unlike
     * initUserContext.
     */
    void setContext(UserContext context) {
        m_context = context;
    }
    
    /**
     * For a valid user the request context is validated, which can throw BaseException. On success
     * the folder cache is cleared so getFolder refetches for the new context.
     */
    void initUserContext(UserContext context) throws BaseException {
        m_context = context;
        if (m_context != null && m_context.isValidUser())
            ResourceImpl.validateRequestContextEx(m_context.getRequestContext());
        folderCache = null;
    }

    public UserContext getContext() {
        return m_context;	
    }

    public Permissions getUserPermissions() {
        // Permissions are not tracked here; always null
        return null;
    }

	public void setTemporaryRoleMask(InstanceIdentifier mask) throws TransformerException {
		m_temporary_role_mask_id = mask;
	}

	/**
	 * A null identifier clears the mask; otherwise it is wrapped in an InstanceIdentifier whose
	 * other two parts are null.
	 */
	public void setTemporaryRoleMask(Identifier mask) throws TransformerException {
		if (mask != null)
			m_temporary_role_mask_id = new InstanceIdentifier(mask, null, null);
		else
			m_temporary_role_mask_id = null;
	}

	public void resetTemporaryRoleMask() {
		m_temporary_role_mask_id = null;
	}

	public InstanceIdentifier getTemporaryRoleMask() {
		return m_temporary_role_mask_id;
	}

    private String appendUsername(String msg, User user) {
        String dbg_msg = msg;

        if (user != null)
            dbg_msg = new String("CLIENT= ").concat(user.getName()).concat("; ").concat(msg);
        System.out.println(dbg_msg);
        return dbg_msg;
   }

    /**
     * Lazily loaded Class objects, filled through loadClass by getFolder and getDefaultLocale.
     */
    static Class folderClass;
    static Class commonServicesClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
     * inside expressions need not declare it.
     */
    static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException e) {		
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
}
