/*
 * Entry point of a process monitor that drives ProcessMonitorFSM state machines held in a fixed
 * array of slots. Construction loads the properties (and exits the JVM if that fails), sets up
 * logging, deletes a leftover status file, registers the shutdown hook, starts the stdin console
 * watcher and then starts the first FSM. An FSM claims a slot with addFSM and frees it with
 * removeFSM. removeFSM starts a replacement when no remaining FSM is in START or AVAILABLE status.
 * The static shutdown flag, set by the hook, blocks every later start, add and removal.
 */
package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.BuildVersion;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.config.impl.XMLConfigReader;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.CorbaClient;

import java.io.File;

public class ProcessMonitor
{

    private Log log = null;

    private ProcessMonitorFSM[] m_szFSM = null;

    private String[] m_ServiceArgs = null;

    private String m_PropertiesFilePath = null;

    /**
     * Round-robin cursor that getIndex starts each scan from; it is static, so all instances share
     * it.
     */
    private static int m_CurrentIndex = 0;
    private int FSM_COUNT;

    /**
     * Once set by shutDown, startFSM, addFSM and removeFSM return without acting.
     */
    private static boolean m_bShutdown = false;

    public static boolean m_bStartupSuccess = false;

    /**
     * Both are read from JVM system properties at class load. A PM_NAME starting with BI, in any
     * case, selects the BI originator type; any other name selects the DAS type.
     */
    static public String etcDirectory = System.getProperty("directory") + File.separator + "etc";
    static public String PM_NAME = System.getProperty("name");

    public ProcessMonitor(String args[])
    {
        m_ServiceArgs = args;
        init();
    }

    private void init()
    {
        // A null properties path also makes loadProperties return false, so a missing
        // PROCESS_MONITOR_PROPERTIES setting exits with status 1 as well.
        if (!PMProperties.loadProperties(getPropertiesPath()))
        {
            System.out.println("Could not load ProcessMonitor Properties file, shutting down!");
            System.out.flush();
            Runtime.getRuntime().exit(1);
        }

        // Logging has to be set up before startFSM, because startFSM writes to log, which
        // initializeLog4j assigns.
        initializeLog4j();
        deleteSCPStatusFile();

        FSM_COUNT = PMProperties.MAX_NUMBER_OF_MANAGED_SERVICES;
        m_szFSM = new ProcessMonitorFSM[FSM_COUNT];

        // The hook is registered before any FSM starts, and it holds the same array object that
        // addFSM fills later.
        PMShutdown shutdownTask = new PMShutdown(true);
        shutdownTask.setFSMList(m_szFSM);
        PMConsole console = new PMConsole();
        console.start();
        startFSM();
    }

    private void initializeLog4j()
    {
        XMLConfigReader config = new XMLConfigReader(etcDirectory + File.separator + "server.xml");
        ServerConfig sc = new ServerConfig(config);
        if (PM_NAME.toUpperCase().startsWith("BI"))
        {
            Server.initializeLog4j(sc, OriginatorType.BI_PROCESS_MONITOR, true);
        }
        else
        {
            Server.initializeLog4j(sc, OriginatorType.DAS_PROCESS_MONITOR, true);
        }
        log = Log.getLog(ProcessMonitor.class);
        BuildVersion.printProductVersion();
    }

    static public void setLoggingContextForThread()
    {
        if (PM_NAME.toUpperCase().startsWith("BI"))
        {
            ServiceLoggingContext.startThread(PM_NAME, OriginatorType.BI_PROCESS_MONITOR);
        }
        else
        {
            ServiceLoggingContext.startThread(PM_NAME, OriginatorType.DAS_PROCESS_MONITOR);
        }
    }

    static synchronized void shutDown()
    {
        m_bShutdown = true;
    }

    private synchronized void startFSM()
    {
        if (m_bShutdown)
            return;

        int index = -1;
        log.always("startFSM()", "*** Starting Process Monitor State Machine. ***");
        ProcessMonitorFSM fsm = new ProcessMonitorFSM(this);

        // addFSM returns -1 after shutdown, when no slot is free, or when another FSM is in START
        // or AVAILABLE status; the new FSM is then dropped without init.
        index = addFSM(fsm);
        if (index == -1)
        {
            log.warn("startFSM()", "*** Process Monitor State Machine not started!!! ***");
            fsm = null;
            return;
        }
        else
        {
            // The slot index becomes the FSM's ID, which is the value removeFSM needs to clear
            // that slot.
            fsm.setID(index);
            fsm.init();
        }
    }

    /**
     * Checks at most FSM_COUNT slots starting at the cursor and returns the first empty one,
     * moving the cursor past it. With 2 slots, cursor 1 and slot 1 taken, it checks slot 1, then
     * slot 0, returns 0 and leaves the cursor at 1. If every slot is full it returns -1 after a
     * full lap, leaving the cursor where it started.
     */
    private synchronized int getIndex()
    {
        int index = m_CurrentIndex;
        for (int i = 0; i < FSM_COUNT; i++)
        {
            if (m_szFSM[m_CurrentIndex] == null)
            {
                index = m_CurrentIndex;
                m_CurrentIndex = (m_CurrentIndex + 1) % FSM_COUNT;
                return index;
            }
            else
            {
                m_CurrentIndex = (m_CurrentIndex + 1) % FSM_COUNT;
            }
        }
        return -1;
    }

    // returns a unique id (index) for this fsm for future use for removing it
    public synchronized int addFSM(ProcessMonitorFSM fsm)
    {
        if (m_bShutdown)
            return -1;

        int availableIndex = getIndex();
        if (availableIndex == -1)
        {
            log.warn("addFSM()", "No index is available for new FSM. Max number of FSM is reached!");
            return -1;
        }
        ProcessMonitorFSM currentFSM = null;
        // if there is already a service running with status AVAILABLE or START, do not add this service
        for (int i = 0; i < m_szFSM.length; i++)
        {
            currentFSM = m_szFSM[i];
            if (currentFSM != null)
            {
                if (currentFSM.getCurrentStatus().equals(ManageStatus.START) || currentFSM.getCurrentStatus().equals(ManageStatus.AVAILABLE))
                {
                    currentFSM = null;
                    log.warn("addFSM()", "Service Not Added, there is already a service running with available status!");
                    return -1;
                }
            }
        }
        currentFSM = null;

        if (m_szFSM[availableIndex] != null)
        {
            log.fatal("addFSM()", "Current Monitored Process is being overwritten with a new FSM!");
        }
        m_szFSM[availableIndex] = fsm;

        return availableIndex;
    }

    public synchronized void removeFSM(int index)
    {
        ProcessMonitorFSM fsm = null;
        boolean startNewFSM = true;

        if (m_bShutdown)
            return;

        // The slot is cleared before the scan, so the removed FSM's own status never blocks the
        // restart.
        m_szFSM[index] = null;
        log.info("removeFSM(): ", "PM ID(" + index + "): *** Monitored Process's State Machine is being removed by the PM. ***");

        for (int i = 0; i < m_szFSM.length; i++)
        {
            fsm = m_szFSM[i];
            if (fsm != null)
            {
                if (fsm.getCurrentStatus().equals(ManageStatus.START) || fsm.getCurrentStatus().equals(ManageStatus.AVAILABLE))
                {
                    startNewFSM = false;
                    break;
                }
            }
        }

        fsm = null;
        if (startNewFSM)
        {
            // startFSM re-enters the same monitor lock, so the replacement claims its slot before
            // another thread can call addFSM.
            startFSM();
        }
    }

    public String[] getServiceArgs()
    {
        return m_ServiceArgs;
    }

    /**
     * The value is cached after the first read; while the property is unset it stays null and is
     * read again on each call.
     */
    private String getPropertiesPath()
    {
        if (m_PropertiesFilePath == null)
        {
            m_PropertiesFilePath = System.getProperty("PROCESS_MONITOR_PROPERTIES");
        }
        return m_PropertiesFilePath;
    }

    /**
     * Deletes SCPStatus.txt from the directory that holds the properties file: dir/pm.properties
     * gives dir/SCPStatus.txt. If the path has no separator, the name becomes the separator plus
     * the file name. The boolean result of delete is ignored, so a missing file raises no error.
     */
    public void deleteSCPStatusFile()
    {
        String directory = "";
        String fileName = "SCPStatus.txt";

        String propertyFilePath = System.getProperty("PROCESS_MONITOR_PROPERTIES");
        int pos = propertyFilePath.lastIndexOf(File.separator);
        if (pos != -1)
            directory = propertyFilePath.substring(0, pos++);
        String fullName = directory + File.separator + fileName;

        File file = new File(fullName);
        file.delete();
    }

    public static void main(String[] args)
    {
        String str = "Usage: ProcessMonitor service -tcbasedir BPHomepath";
        try
        {
            // The JVM launcher passes an empty array, so args is null only when main is called
            // directly from code.
            if (args == null)
            {
                System.out.println(str);
                System.out.flush();
                Runtime.getRuntime().exit(1);
            }
            // The CorbaClient is built from the same arguments before the monitor. Any exception
            // from either constructor is printed here and not rethrown.
            new CorbaClient(args);
            new ProcessMonitor(args);
        }
        catch (Exception e)
        {
            System.out.println("Exception occurred in ProcessMonitor main()!");
            System.out.flush();
            e.printStackTrace();
        }
    }

}
