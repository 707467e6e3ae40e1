/*
 * Starts and supervises a set of in-process service agents from one JVM. main loads extra system
 * properties from -props files, re-reads the static settings, and then either builds the service
 * list itself through init or hands the server XML path to Server.main. init takes type:name pairs
 * from the servers property or from a .dat file under the etc folder, creates each agent,
 * initializes name servers first and starts one ServiceThread per pair. Agents report back through
 * registerAgent into the shared static agent list, which lookupAgent, isInProcess and shutdown
 * read; on NT, main then blocks reading stdin for a shutdown command.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.OSType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////
// SuperServerImpl - Master process for GarsaZa Transformer services.
//
// Usage:
//         java -Ddirectory=<dir> -Dname=<server-name> com.garsaza.transformer.SuperServerImpl
//         -or-
//         java -Dservers=<server_type>:<server_name>:... com.garsaza.transformer.SuperServerImpl
//
///////////////////////////////////////////////////////////////////////////
public class SuperServerImpl implements PortalServiceImpl {

    //////////////////////////////////////////////////////////////////////
    // Private Statics
    //////////////////////////////////////////////////////////////////////
    static boolean                  m_isSuperServer = false;
    /**
     * Number of type:name pairs queued by init or readFromFile; init resets it to zero before
     * parsing.
     */
    private static volatile int     m_num_servers = 0;
    /**
     * Number of queued services that must register before Server's wait flag is released; types in
     * DO_NOT_WAIT_FOR_LIST are left out, and registerAgent adds one for each such service that
     * registers so the target keeps pace with the agent list.
     */
    private static volatile int     m_waitfor_servers = 0;
    private static String           m_transformer_home;
    private static String           m_name;
    /**
     * Registered ServiceAgentImpl objects in registration order; stays null until init runs, so
     * lookupAgent and isInProcess return null or false before then, and registerAgent needs init
     * to have run first.
     */
    private static Vector           m_agents;
    private static final String     FILE_NAME_SUFFIX = ".dat";
    private static final String     ETC_FOLDER_NAME = "etc";
    private static String           m_XMLConfigFile;
    private static String           m_etcPath;
    /**
     * Set by the first immediate shutdown so agents are stopped only once; later calls still exit
     * the process when asked to.
     */
    private static boolean          shutdownInProgress = false;
    /**
     * Makes checkForShutdown run its stdin loop at most once per process.
     */
    private static boolean          startedCheckForShutdown = false;
    private static Log              log = Log.getLog(SuperServerImpl.class);
    
    // Any service whose name is listed here will not be counted as a
    // service which must successfully start before the wait for the
    // portal services is released.
    private static String[]		DO_NOT_WAIT_FOR_LIST = {
        "com.garsaza.transformer.SearchServerImpl",
        "com.garsaza.transformer.SpiderServerImpl"
    };
    
    static {
        // Reads the settings as soon as the class loads, so the static getters have values even
        // when main is not the entry point.
        initStaticArgs();
    }

    public static boolean isSuperServer() {
        return m_isSuperServer;
    }
    
    /**
     * Joins the etc path and the XML file name by plain concatenation, so an etc_path property
     * must end with a separator; with the default name and directory /opt/t on a system using '/',
     * this gives /opt/t/etc/server.xml.
     */
    public static String getXMLFilePath() {
        return getEtcPath() + m_XMLConfigFile;
    }
    
    /**
     * May run more than once; each call overwrites all four fields from the current system
     * properties, and the XML name falls back to server.xml.
     */
    public static void initStaticArgs() {
        m_transformer_home = System.getProperty("directory");
        m_etcPath = System.getProperty("etc_path");
        m_name = System.getProperty("name");
        m_XMLConfigFile = System.getProperty("pathof.server.xml", "server.xml");
    }
    
    public static void main (String[] args) {
        // Properties from -props files must be set before initStaticArgs below re-reads them,
        // since the static block already ran with only the command-line -D values.
        setProperties(args);
        
        initStaticArgs();
        
        // With the start-service token set to true the services are started directly here;
        // otherwise control passes to Server.main with the server XML file.
        if (System.getProperty(PortalService.m_StartServiceToken,"false").equalsIgnoreCase("true"))
            init();
        else
            Server.main(new String[]{getXMLFilePath()});
        
        // On NT this blocks reading commands from stdin; elsewhere it returns at once.
        checkForShutdown();
        if ( startedCheckForShutdown )
            log.info("Shutdown Detected, Shutting down the System.");
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // init()
    ///////////////////////////////////////////////////////////////////////////
    public static void init() {
        // Re-read so the name used by readFromFile reflects the property at the time init is
        // called.
        m_name = System.getProperty("name");
        
        // Loop for starting each service agent.
        String warpaths;
        Vector  threadvector;
        
        m_num_servers = 0;
        m_isSuperServer = true;
        // A fresh agent list drops any agents registered by an earlier init call.
        m_agents = new Vector();
        threadvector = new Vector();
        
        // Format is type:name pairs joined by colons. For example "A:n1:B:n2" queues A/n1, then
        // B/n2 when no colon follows "n2".
        warpaths = System.getProperty("servers");
        
        if (warpaths != null) {
            int i = 0;
            // For "A:n1:B:n2" the first round finds j=1 and k=4, takes A and n1 and moves i to 5;
            // the second finds j=6 and k=-1, takes B and n2 and stops. A trailing colon, as in
            // "A:n1:", leaves i=5 with no further colon, so usage ends the process.
            while (true) {
                String stype;
                String sname;
                int j;
                int k;
                ServiceThread st = null;
                
                j = warpaths.indexOf(':', i);
                if (j == -1) {
                    System.out.println("Colon (:) expected in servers property.");
                    // usage calls System.exit(1), so the substring below is never reached with j
                    // of -1.
                    usage();
                }
                stype = warpaths.substring(i, j);
                k = warpaths.indexOf(':', j + 1);
                m_num_servers++;
                // Counts toward the wait target unless the type is listed in DO_NOT_WAIT_FOR_LIST.
                incrementWaitFor( stype );
                
                // Every pair goes into threadvector and through the two passes below.
                if (k == -1) {
                    sname = warpaths.substring(j + 1);
                    st = new ServiceThread(stype, sname);
                    threadvector.addElement(st);
                    break;
                }
                else {
                    sname = warpaths.substring(j + 1, k);
                    st = new ServiceThread(stype, sname);
                    threadvector.addElement(st);
                    i = k + 1;
                }
            }
        }
        else if ( ! readFromFile( threadvector ) )
            usage();
        
        // First pass: every agent object is created and pre-started before any thread starts, and
        // name servers are initialized here so they are ready before any other service initializes
        // in the second pass.
        for (int l = 0; l < threadvector.size(); l++) {
            ServiceThread st = (ServiceThread) threadvector.elementAt(l);
            st.createAgentImplObject();
            
            if (st.getAgent() instanceof NameServerImpl) {
                st.init();
                
                // A name server with no SAConfig after init counts as a failed start; init returns
                // before any thread is started.
                if (st.getAgent().getSAConfig() == null) {
                    System.out.println("Could not start the Name Server. Exiting.");
                    
                    return;
                }
            }
            
            st.preStart();
        }
        
        // Second pass: initializes the remaining agents and starts each thread in list order.
        for (int l = 0; l < threadvector.size(); l++) {
            ServiceThread st = (ServiceThread) threadvector.elementAt(l);
            if (!(st.getAgent() instanceof NameServerImpl))
                st.init();
            
            st.start();
        }
    }
    
    static void checkForShutdown() {
        if ( startedCheckForShutdown )
            return;
        startedCheckForShutdown = true;
        // Only on NT is stdin watched; the loop ends at end of input or when shutdown exits the
        // process.
        if (OSType.isNT()) {
            try {
                for (;;) {
                    String line = readLine();
                    if (line == null) {
                        System.out.println("warning: unexpected end-of-file reading stdin.");
                        break;
                    }
                    
                    // Any line containing shutdown in any letter case, such as "Shutdown now",
                    // triggers an immediate shutdown that also exits the JVM.
                    if (line.toLowerCase().indexOf("shutdown") >= 0) {
                        shutdown(false);
                    }
                    else {
                        System.out.println("Unrecognized command: " + line);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    
    private static void setProperties(String[] args)
    {
        try
        {
            if (args == null) return;
            
            for (int i=0; i < args.length; i++)
            {
                if (args[i].equals("-props") && i < args.length - 1)
                {
                    String propsPath = args[i+1];
                    Properties props = new Properties();
                    props.load(new FileInputStream(propsPath));
                    Enumeration e = props.propertyNames();
                    while (e.hasMoreElements())
                    {
                        String key = (String)e.nextElement();
                        String value = props.getProperty(key);
                        if (value != null)
                        {
                            System.setProperty(key, value);
                            System.out.println(key + "=" + value);
                        }
                    }
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    private static boolean readFromFile(Vector threadvector) {
        // Both name and directory must be set even when etc_path is given; otherwise false is
        // returned and the caller prints usage.
        if (m_name != null && m_transformer_home != null) {
            String pathname = getEtcPath();
            String name = m_name + FILE_NAME_SUFFIX;
            // With name yyy and directory /home/xxx this reads /home/xxx/etc/yyy.dat, matching the
            // usage text.
            File f = new File(pathname, name);
            try {
                BufferedReader br = new BufferedReader(new FileReader(f));
                
                String line;
                int linenum = 0;
                while ( (line = br.readLine()) != null) {
                    linenum++;
                    int i = line.indexOf(':');
                    // An index of 0 means the line starts with a colon and -1 means it has none;
                    // neither queues a service.
                    if (i <= 0) {
                        // Blank lines are skipped without a warning.
                        if(line.trim().length() > 0)
                            System.out.println("Colon (:) expected on line " + linenum);
                    } else {
                        m_num_servers++;
                        String stype = line.substring(0, i);
                        // Everything after the first colon is the name, so "T:a:b" gives type T
                        // and name "a:b".
                        String sname = line.substring(i + 1);
                        System.out.println("Starting " + sname);
                        incrementWaitFor( stype );
                        ServiceThread st = new ServiceThread(stype, sname);
                        threadvector.addElement(st);
                    }
                }
                // True even if no line queued a service; a missing or unreadable file goes to the
                // catch and returns false.
                return true;
            } catch (IOException e) {
                System.out.println("Error reading from file " + f.getPath());
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * Compares whole class names exactly, so a type must be given as the same fully qualified name
     * to be excluded.
     */
    private static boolean serviceShouldBeWaitedOn(String serviceName)
    {
        for(int i = 0; i < DO_NOT_WAIT_FOR_LIST.length; i++)
        {
            if(DO_NOT_WAIT_FOR_LIST[i].equals(serviceName))
                return false;
        }
        
        return true;
    }
    
    private static void incrementWaitFor(String serviceName)
    {
        if(serviceShouldBeWaitedOn(serviceName))
            m_waitfor_servers++;
    }
    
    /**
     * Exits the process after an immediate shutdown; a graceful request throws instead.
     */
    static void shutdown(boolean graceful) throws TransformerException {
        shutdown(graceful, true);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // shutdown()
    ///////////////////////////////////////////////////////////////////////////
    public static void shutdown(boolean graceful, boolean exitProcess) throws TransformerException {
        // A graceful request is rejected with an exception before any agent is touched, so only
        // immediate shutdown stops agents.
        if (graceful)
            throw new TransformerException("ErrorMessages", ErrorMessages.m_SS_GRACEFUL);
        
        if ( ! shutdownInProgress ) {
            shutdownInProgress = true;
            System.out.println("BrioPortal Server: Shutdown immediate requested.");
            
            if (m_agents != null) {
                // Agents are stopped one by one in registration order, each reported before and
                // after its stop call.
                for (int i = 0; i < m_agents.size(); i++) {
                    ServiceAgentImpl sai = (ServiceAgentImpl)m_agents.elementAt(i);
                    SAConfig config = sai.getSAConfig();
                    System.out.println("Shutting down " + config.getName() + ".");
                    sai.stop(config);
                    System.out.println(config.getName() + " shutdown complete.");
                }
            }
        }
        
        // Passing false lets a caller stop the agents while keeping the JVM running.
        if (exitProcess)
            System.exit(0);
    }
    
    /**
     * Prints both command forms and ends the process with exit status 1, so callers never continue
     * past it.
     */
    static void usage() {
        System.out.println("Usage: java -Ddirectory=/home/xxx -Dname=yyy com.garsaza.transformer.SuperServerImpl");
        System.out.println("     In this usage, a file /home/xxx/etc/yyy.dat must exist.");
        System.out.println("\nUsage: java -Dservers=" + 
                "<server-type1>:<server-name1>:<server-typeN>:<server-nameN> com.garsaza.transformer.SuperServerImpl");
        System.out.println(" Example: java -Ddirectory=/home/xxx " +
                "-Dservers=com.garsaza.transformer.NameServerImpl:NS_fooey " +
                "com.garsaza.transformer.SuperServerImpl");
        System.exit(1);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // getEtcPath()
    //
    // Returns the "etc_path" property if set, otherwise the "etc" folder
    // below the transformer home directory, ending with a File.separator.
    ///////////////////////////////////////////////////////////////////////////
    private static String getEtcPath() {
        // A set etc_path wins and is returned unchanged, without a separator being added.
        if (! SimpleUtility.equals(m_etcPath, null))
            return m_etcPath;
        
        // we did not have an "etc_path" parameter/property
        if (m_transformer_home.endsWith(File.separator)) {
            // Strips one trailing separator and stores the result back into the field, so
            // "/opt/t/" becomes "/opt/t" and the return value is "/opt/t/etc/" on a system using
            // '/'. The directory property must be set when etc_path is not.
            m_transformer_home = m_transformer_home.substring(0,
                    m_transformer_home.length() - File.separator.length());
        }
        
        return m_transformer_home + File.separator + ETC_FOLDER_NAME + File.separator;
    }
    
    /////////////////////////////////////////////////////////////////
    // registerAgent()
    /////////////////////////////////////////////////////////////////
    protected static void registerAgent(ServiceAgentImpl sai) {
        // Requires init to have created the agent list.
        m_agents.addElement(sai);
        System.out.println("Agent " + sai.getSAConfig().getName() + " registered.");
        // Non-waited services raise the target by one as they register, so only waited-on
        // registrations close the gap. With a name server, SearchServerImpl and one other service
        // queued, the target starts at 2; the name server gives 1 agent for 2, SearchServerImpl
        // gives 2 for 3, and the last gives 3 for 3, which releases the wait.
        if(!serviceShouldBeWaitedOn(sai.getClass().getName()))
            m_waitfor_servers++;
        
        if(m_waitfor_servers <= m_agents.size())
            Server.resetWaitForPortalServicesFlag();
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // lookupAgent()
    ///////////////////////////////////////////////////////////////////////////
    protected static ServiceAgentImpl lookupAgent(InetAddress inetaddress, int i) {
        if (m_agents != null) {
            for (int j = 0; j < m_agents.size(); j++) {
                ServiceAgentImpl saimpl = ((ServiceAgentImpl)
                        m_agents.elementAt(j));
                
                SAConfig config = saimpl.getSAConfig();
                // Agents with no SAConfig yet are skipped; a match needs both the same host
                // address and the same port.
                if (config != null && inetaddress.equals(config.getHost())
                        && i == config.getPort())
                    return saimpl;
            }
            
            return null;
        }
        return null;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // isInProcess()
    ///////////////////////////////////////////////////////////////////////////
    protected static boolean isInProcess(String agentname) {
        if (m_agents != null) {
            for (int i = 0; i < m_agents.size(); i++) {
                ServiceAgentImpl saimpl = ((ServiceAgentImpl)
                        m_agents.elementAt(i));
                
                SAConfig config = saimpl.getSAConfig();
                // Names are compared exactly, letter case included, and the first match ends the
                // search.
                if (agentname.equals(config.getName()))
                    return true;
            }
            
            return false;
        }
        return false;
    }
    
    //////////////////////////////////////////////////////////////////////
    // readLine()
    //////////////////////////////////////////////////////////////////////
    public static String readLine() throws IOException {
        // Reads stdin one byte at a time until CR, LF or end of input, turning each byte into a
        // string of its own; a CR LF pair ends the line at CR, so the LF comes back as an empty
        // line on the next call.
        String line = "";
        
        byte buffer[] = new byte[1];
        for ( ;; ) {
            
            // End of input with nothing read yields null.
            if (System.in.read(buffer) == -1)
                return (line.length() == 0) ? null : line;
            else if (buffer[0] == '\r' || buffer[0] == '\n')
                break;
            
            line = line + new String(buffer);
        }
        
        return line;
    }
}
