/*
 * Runs CSSIdentitySync's main with the registry.db.* properties and captures its log through an
 * extra appender. It installs a SecurityManager that turns System.exit into a SecurityException
 * and records the exit status. The test then checks that the status is 0 and that the log reports
 * no users and no groups retrieved. The security manager is removed in finally whether main exits
 * or not.
 */
package com.prilenor.one.services.utils.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.security.Permission;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

/**
 * The identity synchronization tool through its main: its database comes from the product
 * registry's stand-in (settings registry.db.*, MariaDB of .ci/run); with no directory (ldap/msad)
 * identity stored it reads the users, then the groups, and ends the process with status 0.
 */
public class CSSIdentitySyncTest {

    @Test
    public void mainReadsUsersAndGroupsAndExits() throws Exception {
        System.setProperty("registry.db.url", "jdbc:mysql://127.0.0.1:3306/test");
        System.setProperty("registry.db.user", "root");
        System.setProperty("registry.db.password", "");
        System.setProperty("registry.db.driver", "com.mysql.cj.jdbc.Driver");
        System.setProperty("registry.applicationId", "ONE");
        StringWriter logged = new StringWriter();
        Logger logger = Logger.getLogger(CSSIdentitySync.class.getName());
        // Only messages sent to CSSIdentitySync's logger (or its child loggers) land in logged.
        logger.addAppender(new WriterAppender(new SimpleLayout(), logged));
        // A one-element array so the anonymous class can write to it. If exit is never called, -1
        // remains and the assertion fails.
        final int[] status = { -1 };
        System.setSecurityManager(new SecurityManager() {
            // Both checkPermission overrides are empty, so every other permission check passes,
            // including setSecurityManager(null) in finally.
            public void checkPermission(Permission p) {}
            public void checkPermission(Permission p, Object context) {}
            // The exception stops the exit from happening, so the test keeps running and can read
            // the status.
            public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
        });
        try {
            CSSIdentitySync.main(new String[0]);
        } catch (SecurityException e) {
            // close() ends the process
        } finally {
            // Restored so later tests can call System.exit normally.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        String text = logged.toString();
        assertTrue(text, text.contains("Number of users retrieved = 0"));
        assertTrue(text, text.contains("No Users were retrieved for synchronization !"));
        assertTrue(text, text.contains("No groups were retrieved for synchronization !"));
    }
}
