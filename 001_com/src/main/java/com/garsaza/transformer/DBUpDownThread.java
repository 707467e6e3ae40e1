/*
 * Background thread that watches whether the repository database is reachable. Each pass sleeps,
 * opens a new connection, checks it with DBConnectionPool.stillValid, and closes it again in
 * finally. A failed check switches to 5000 ms polling. Three consecutive failures while the
 * database is marked up flag it down, log a fatal message and set the interval to
 * DBDownCheckingInterval (default 60000 ms). A successful check resets the failure count and
 * restores the Long.MAX_VALUE interval. If the database was down, it marks it up and interrupts
 * the sweep thread. interruptDBUpDownThread interrupts the running instance once until the next
 * successful check.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.scheduling.SweepThread;
import com.garsaza.transformer.utils.DataDirectHelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class DBUpDownThread extends BaseThread
{
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(DBUpDownThread.class);

    /**
     * Interval while the database is healthy; at Long.MAX_VALUE milliseconds, no check runs on a
     * timer in this state.
     */
    private long m_SleepTime = Long.MAX_VALUE;
    private boolean m_bDataBaseUP = true;
    /**
     * Consecutive failed checks since the last success.
     */
    private int m_InvalidCount = 0;
    private long m_IntervalTime;
    /**
     * Number of consecutive failures needed to declare the database down.
     */
    private final int MAX_DBVALIDITY_FAILURES = 3;

    private int ACTIVE_CHECKING_SLEEPTIME = 5000;
    private int ACTIVE_CHECKING_DOWN_SLEEPTIME = 60000;

    /**
     * Set when an interrupt has been sent and cleared by databaseIsUp, so at most one interrupt is
     * sent per healthy cycle.
     */
    static private boolean m_bsInterrupted = false;

    /**
     * Stored by run; interruptDBUpDownThread needs run to have started first.
     */
    static private DBUpDownThread m_sUpDownThread = null;

    DBUpDownThread()
    {
        super("DBUpDownThread");
        ACTIVE_CHECKING_DOWN_SLEEPTIME = SimpleUtility.getIntProperty("DBDownCheckingInterval", ACTIVE_CHECKING_DOWN_SLEEPTIME);
    }

    public void run()
    {
        ServiceLoggingContext.startThread("DBUpDownThread", OriginatorType.REPOSITORY_SERVICE);
        m_IntervalTime = m_SleepTime;

        DBConnection conn = null;
        // The cast requires run to execute on this thread, that is, after start() rather than as a
        // direct call.
        m_sUpDownThread = (DBUpDownThread)Thread.currentThread();

        while (true)
        {
            try
            {
                SimpleUtility.safeSleep(m_IntervalTime);
                // A brand-new connection on each pass probes the database itself rather than a
                // pooled connection.
                conn = createNewConnection(ServerConfig.getGSMInfo().
                                       getDBConfig().getDBLogicalConnection());
                if (!DBConnectionPool.stillValid(conn))
                  databaseIsDown(null);
                else
                  databaseIsUp();
            }
            catch (DBConnectionException db)
            {
                // A failure to connect counts the same as an invalid connection and passes the
                // cause on for the fatal message.
                databaseIsDown(db);
            }
            catch (Exception e)
            {
                // Other exceptions are only logged and leave the counters and interval unchanged.
                log.error(e.toString());
            }
            finally
            {
                try
                {
                	if (conn != null) {
                  log.debug("DBUpDownThread:run() closing connection");
                  // Resets, closes statements, then closes, so the probe connection is released
                  // whatever the check found.
                  conn.reset();
                  conn.closeStatements();
                  conn.close();
              }
                }
                catch (SQLException se)
                {
                    String msg = "Failure was encountered while closing a DBConnection! \n" +
                                  se.toString();
                    log.error(msg);
                }
            }
       }
    }

    private void databaseIsDown(Exception e)
    {
        log.debug("DBUpDownThread:databaseIsDown");
        // Any failure switches to the short polling interval until the down threshold is reached.
        m_IntervalTime = ACTIVE_CHECKING_SLEEPTIME;
        m_InvalidCount++;

        /*
         * if we reach max validity checkings, dismiss the database
         * and suspend the server
         */
        if ((m_InvalidCount >= MAX_DBVALIDITY_FAILURES) && m_bDataBaseUP)
        {
            m_bDataBaseUP = false;
            m_IntervalTime = ACTIVE_CHECKING_DOWN_SLEEPTIME;
            String msg = "REPOSITORY DATABASE IS DOWN! \n";
            if (null != e)
            {
                msg += e.toString();
            }
            log.fatal(msg);
        }
    }

    private void databaseIsUp() throws Exception
    {
        log.debug("DBUpDownThread:databaseIsUp");
        m_IntervalTime = m_SleepTime;
        m_InvalidCount = 0;
        // Clearing this lets the next interruptDBUpDownThread call interrupt the thread again.
        m_bsInterrupted = false;

        if (!m_bDataBaseUP)
        {
            m_bDataBaseUP = true;
            // The sweep thread is woken only on a down-to-up transition, not on every successful
            // check.
            SweepThread.interruptSweepThread();
            log.warn("REPOSITORY DATABASE IS UP! \n");
        }
    }

    /**
     * Static and synchronized, so concurrent callers send a single interrupt.
     */
    static public synchronized void interruptDBUpDownThread()
    {
        if (!m_bsInterrupted)
        {
            m_bsInterrupted = true;
            m_sUpDownThread.interrupt();
        }
    }

    /**
    * create a regular connection with the SQL server
    */
    private DBConnection createNewConnection(DBLogicalConnection plc)
                                throws DBConnectionException
    {
        try
        {
            Properties props = new Properties();
            props.put("user", plc.getUsername());
            props.put("password", plc.getPassword() );

            // The block size property is passed only when a positive fetch block size is
            // configured.
            if (com.prilenor.one.utils.Performance.JDBC_FETCH_BLOCK_SIZE > 0)
                props.put("block size", String.valueOf(com.prilenor.one.utils.Performance.JDBC_FETCH_BLOCK_SIZE));

            String url = plc.getURL();
            boolean isDatadirect = false;
            if (url.startsWith("jdbc:weblogic:mssqlserver4:"))
            {
                props.put("license", "LICENSE_KEY_PLACEHOLDER");
                String formVarChars = CommonServices.getMessage("portal","nvarchars");

                // Only the message value "false" (any case) turns on useVarChars; a null or other
                // value leaves it unset.
                if (formVarChars!=null && formVarChars.equalsIgnoreCase("false"))
                {
                    props.put("useVarChars","true");
                    if (DebugLog.CONNECTIONS.isDebugEnabled())
                        DebugLog.CONNECTIONS.debug("Setting useVarChars=true");
                }
            }
            else if (url.startsWith("jdbc:microsoft:sqlserver:"))
            {
                String casType = ";SelectMethod=cursor";
                // Appends ";SelectMethod=cursor" only if the URL lacks it, so repeated calls do
                // not duplicate it.
                if (url.indexOf(casType) == -1)
                url += casType;
            }
            /**
             * Some of our drivers require the connection property's
             * pertaining to locking to be modified. The following ensures
             * this is done
             */
            else if (DataDirectHelper.usesDataDirectDriver(url))
            {
               isDatadirect = true;
            }
            Connection connection = DriverManager.getConnection(url, props);
            // DataDirect connections are unlocked straight after opening, before they are wrapped.
            if (isDatadirect)
                DataDirectHelper.unlock(connection);
            DBConnection dbconn = new DBConnection(plc, connection);
            dbconn.setOwnerThread();
            return dbconn;
        }
        catch( SQLException e )
        {
            SQLException temp = e;
            String errorMessage = "";
            // Joins the whole chain of SQLExceptions, one message per line, into the
            // DBConnectionException text.
            while( temp != null )
            {
                errorMessage += temp.getMessage() + "\n";
                temp = temp.getNextException();
            }
            throw new DBConnectionException("ErrorMessages",
                                            ErrorMessages.m_DATABASE_MSG,
                                        new Object[] {"DBUpDownThread::createNewConnection "+errorMessage});
        }
    }
}
