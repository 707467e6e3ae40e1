/*
 * Loads the process monitor's properties file and copies its values into public static fields that
 * the rest of the monitor reads directly. Numeric settings fall back to defaults when a key is
 * absent and are then clamped into fixed ranges. Path settings stay null when their keys are
 * missing. loadProperties must succeed before any of these fields are read, since only
 * readProperties fills them.
 */
package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.utils.SimpleUtility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class PMProperties
{
    private static Properties m_sProperties = new Properties();

    /**
     * Size of the FSM slot array that ProcessMonitor allocates; it is not read from the file.
     */
    public static int MAX_NUMBER_OF_MANAGED_SERVICES = 2;
    public static long MONITOR_THREAD_INTERVAL;
    public static long MONITOR_THREAD_TIMEOUT;
    public static long HARD_SHUTDOWN_TIMEOUT;
    public static long GRACEFUL_SHUTDOWN_TIMEOUT;
    public static String IOR_FILE_NAME = null;
    public static String SERVICE_STDOUT_FILE = null;
    public static String SERVICE_STDERR_FILE = null;
    public static String PROCESS_MONITOR_STDOUT_FILE = null;
    public static String PROCESS_MONITOR_LOG_FILE = null;

    private PMProperties()
    {

    }

    /**
     * Returns false for a null path or on any IOException, and in that case readProperties is not
     * run, so the fields keep their earlier values.
     */
    public static boolean loadProperties(String path)
    {
        boolean ok = false;
        try
        {
            if (path != null)
            {
                FileInputStream fis = new FileInputStream(path);
                m_sProperties.load(fis);
                readProperties();
                ok = true;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            ok = false;
        }
        return ok;
    }

    private static void readProperties()
    {
        String property = null;

        // Kept within 30..300, with 30 as the default; for example a configured 10 becomes 30 and
        // 500 becomes 300.
        MONITOR_THREAD_INTERVAL = SimpleUtility.parseLong(m_sProperties.getProperty("MONITOR_THREAD_INTERVAL"), 30);
        if (MONITOR_THREAD_INTERVAL > 300)
        {
            MONITOR_THREAD_INTERVAL = 300;
        }
        else if (MONITOR_THREAD_INTERVAL < 30)
        {
            MONITOR_THREAD_INTERVAL = 30;
        }

        // Kept within 300..600, with 300 as the default; for example 1000 becomes 600.
        MONITOR_THREAD_TIMEOUT = SimpleUtility.parseLong(m_sProperties.getProperty("MONITOR_THREAD_TIMEOUT"), 300);
        if (MONITOR_THREAD_TIMEOUT < 300)
        {
            MONITOR_THREAD_TIMEOUT = 300;
        }
        else if (MONITOR_THREAD_TIMEOUT > 600)
        {
            MONITOR_THREAD_TIMEOUT = 600;
        }

        // Kept within 0..30, with 30 as the default, so a negative value becomes 0.
        HARD_SHUTDOWN_TIMEOUT = SimpleUtility.parseLong(m_sProperties.getProperty("HARD_SHUTDOWN_TIMEOUT"), 30);
        if (HARD_SHUTDOWN_TIMEOUT > 30)
        {
            HARD_SHUTDOWN_TIMEOUT = 30;
        }
        else if (HARD_SHUTDOWN_TIMEOUT < 0)
        {
            HARD_SHUTDOWN_TIMEOUT = 0;
        }
        
        // Kept within 3600..86400, with 86400 as the default; for example 100 becomes 3600.
        GRACEFUL_SHUTDOWN_TIMEOUT = SimpleUtility.parseLong(m_sProperties.getProperty("GRACEFUL_SHUTDOWN_TIMEOUT"), 86400);
        if (GRACEFUL_SHUTDOWN_TIMEOUT > 86400)
        {
            GRACEFUL_SHUTDOWN_TIMEOUT = 86400;
        }
        else if (GRACEFUL_SHUTDOWN_TIMEOUT < 3600)
        {
            GRACEFUL_SHUTDOWN_TIMEOUT = 3600;
        }

        // These are raw strings from the file and are null when the key is missing.
        IOR_FILE_NAME = m_sProperties.getProperty("IOR_FILE_NAME");
        SERVICE_STDOUT_FILE = m_sProperties.getProperty("SERVICE_STDOUT_FILE_PATH");
        SERVICE_STDERR_FILE = m_sProperties.getProperty("SERVICE_STDERR_FILE_PATH");
        PROCESS_MONITOR_STDOUT_FILE = m_sProperties.getProperty("PROCESS_MONITOR_STDOUT_FILE_PATH");
        PROCESS_MONITOR_LOG_FILE = m_sProperties.getProperty("PROCESS_MONITOR_LOG_FILE_PATH");
    }

}
