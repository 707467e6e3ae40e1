/*
 * Runs as a background daemon thread that sleeps waitTime milliseconds, then walks the session
 * table it shares with the session manager and asks the manager to remove each session whose info
 * reports itself invalid. The loop never exits, and errors are logged and followed by a pause.
 */
package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.info.SessionContextInfo;
import com.prilenor.one.utils.SimpleUtility;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Idle Session Killer.  Kills off (closes) all sessions who have reported
 * themselves as invalid.
 */
public class IdleSessionKiller extends BaseThread {
    private static Log log = Log.getLog(IdleSessionKiller.class);

    /**
     * Pause between scans, in milliseconds, since it is passed to Thread.sleep.
     */
    private long waitTime;
    private Hashtable sessions;
    private SessionManagerImpl sessionManager;

    /**
     * Constructor.
     */
    public IdleSessionKiller(long waitTime, SessionManagerImpl sessionManager, Hashtable sessions) {
        super("IdleSessionKiller");
        this.waitTime = waitTime;
        this.sessions = sessions;
        this.sessionManager = sessionManager;
        // Daemon status lets the JVM exit while this endless loop is still running.
        setDaemon(true);
    }

    /**
     * Periodically removes sessions that are no longer valid.
     */
    public void run() {
        ServiceLoggingContext.startThread(sessionManager, OriginatorType.SESSION_MANAGER);
        while (true) {
            try {
                Thread.sleep(waitTime);
            } catch (InterruptedException ie) {
                // An interrupt is only logged, so the scan still runs and the loop continues.
                log.error(ie);
            }
            try {
                Enumeration enum2 = sessions.elements();
                while (enum2.hasMoreElements()) {
                    try {
                        SessionContextInfo info = (SessionContextInfo)enum2.nextElement();
                        if (!info.isValid()) {
                            sessionManager.removeSession(info);
                        }
                    } catch (Exception exception) {
                        log.error(exception);
                        // A failure on one entry pauses one second, then the scan moves to the
                        // next element.
                        SimpleUtility.safeSleep(1000);
                    }
                }
            } catch (Throwable throwable) {
                log.error(throwable);
                // A failure outside the per-entry handler abandons this pass, pauses five seconds,
                // and starts the next cycle.
                SimpleUtility.safeSleep(5000);
            }
        }
    }
}
