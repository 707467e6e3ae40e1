/*
 * ServerClientManager runs as a background thread that keeps a server session alive for one fixed
 * login. createServiceClient builds the login info, creates a client through ClientFactory on
 * first use, and retries recreateSession until it succeeds, authentication fails, or halt is
 * called. run checks the session with validate and calls reconnect when it is invalid, then sleeps
 * 30 seconds before the next check. The endThread flag is shared by these loops, so halt stops
 * both the monitoring and the retrying.
 */
package com.prilenor.one.system;

import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.ServiceNotFoundException;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authentication.AuthenticationException;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.Debug;

class ServerClientManager extends BaseThread {

    private String m_login;
    private String m_password;
    /**
     * Built once by createEmptyClient and reused by every later session attempt. run and validate
     * dereference it, so createServiceClient must have been called first.
     */
    ServerClient m_client;
    /**
     * Set only by halt. Once true, it ends the run loop and stops createServiceClient from
     * retrying.
     */
    private boolean endThread = false;

    /**
     * Pause in milliseconds between session checks in run, which is 30 seconds.
     */
    public static final long SCM_SLEEP_TIME = 30000L;

    public ServerClientManager(String login, String password) {
        m_login = login;
        m_password = password;
        m_client = null;

        setName("Server Client Manager");
    }

    /**
     * creates client with no login information
     */
    protected void createEmptyClient() throws BaseException, ConnectionException {

        // Only the first call builds a client. Later retries reuse it and only renew the session
        // on it.
        if (m_client == null) {
            ClientFactory factory = ClientFactory.connect(null);
            factory.setLogWriter(getLogWriter());
            m_client = factory.getServerClient();
        }

    }

    private LogWriter getLogWriter() {
        LogWriter logWriter;

        try {
            // The ClientFactory class is loaded by name once and cached in the static
            // clientFactoryClass. A missing class surfaces as NoClassDefFoundError, which is an
            // Error and so is not caught by the Exception handler below.
            logWriter = LogWriterFactory.getInstance("XXXtodo", clientFactoryClass == null ? clientFactoryClass = loadClass(
                    "com.prilenor.one.client.ClientFactory") : clientFactoryClass);

        } catch (Exception e) {
            // On failure the writer stays null, and createEmptyClient still passes that null to
            // setLogWriter.
            logWriter = null;
            System.out.println("unable to create LogWriterFactory for stdout");
            e.printStackTrace();
        }

        return logWriter;
    }

    /**
     * creates a client tagged as Server Client
     *
     * @param verbose
     *            prints progress and exits the VM if no session could be created
     */
    public ServerClient createServiceClient(final boolean verbose) throws BaseException {

        LoginInfo info = new LoginInfo(new NamePrincipal(m_login), new StringCredential(m_password, StringCredential.PASSWORD),
                AuthenticationSystem.SYSTEM_UUID, -1L);

        info.setAuthenticateDirectly(true);

        boolean created = false;

        if (verbose) {
            System.out.println("Attempting to Create a Session ");
        }

        int count = 0;

        // Loops until a session exists or halt is called. A ServiceNotFoundException waits 5 s and
        // any other BaseException waits 2 s. An AuthenticationException breaks out at once,
        // because the credentials do not change between attempts.
        while (!created && !endThread) {
            try {
                count++;
                createEmptyClient();
                if (Debug.SERVER_CLIENT_MANAGER) {
                    System.out.println("Attempting to Create a Session > " + count);
                } else if (verbose) {
                    System.out.print(".");
                }
                m_client.recreateSession(info);
                created = true;
            } catch (ServiceNotFoundException e) {
                System.err.println(e.getLocalizedMessage());
                safeSleep(5000);
            } catch (AuthenticationException e) {
                System.err.println("Attempted to create Service Client for '" + m_login + "'");
                System.err.println(e.getLocalizedMessage());

                if (Debug.SERVER_CLIENT_MANAGER) {
                    e.printStackTrace();
                }

                break;
            } catch (BaseException e) {
                safeSleep(2000);
            }
        }

        // A quiet caller such as reconnect gets the client back even when no session was made. A
        // verbose caller ends the JVM with status 1 instead.
        if (!created && verbose) {
            System.err.println("ERROR CONNECTING TO SESSIONMANAGER TO CREATE SESSION FOR SERVICES");
            System.err.println("EXITING!!!");
            System.exit(1);
        }

        return m_client;
    }

    /**
     * run this client
     */
    public void run() {
        ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.COMMON_SERVICES);

        while (!endThread) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("Validating Session.");
            }

            // The second endThread check skips the reconnect cycle when halt was called while
            // validate was running.
            if (!validate() && !endThread) {
                reconnect();
            }

            safeSleep(SCM_SLEEP_TIME);
        }

    }

    /**
     * halt this client.
     */
    public void halt() {
        endThread = true;
    }

    /**
     * validate this client
     */
    public boolean validate() {
        boolean validConnection = false;

        try {
            // Any BaseException from the session lookup counts as an invalid session. It is
            // printed only when debug output is on.
            validConnection = m_client.getSession().isValid();
        } catch (InvalidStateException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("validate InvalidStateException: " + e.getMessage());
            }
        } catch (SessionException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("validate SessionException: " + e.getMessage());
            }
        } catch (ServiceNotFoundException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("validate ServiceNotFoundException: " + e.getMessage());
            }
        } catch (BaseException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("validate BaseException: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return validConnection;
    }

    /**
     * safely sleep for given interval
     */
    protected static void safeSleep(final long interval) {
        // An interrupt cuts the sleep short and is swallowed, so callers carry on as if the
        // interval had passed.
        try {
            Thread.currentThread();
            Thread.sleep(interval);
        } catch (InterruptedException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("safeSleep InterruptedException: " + e.getMessage());
            }
        }
    }

    /**
     * reconnect this client
     */
    protected void reconnect() {

        try {
            // Gives the session up to ten checks 3 s apart, about 30 s in all, to recover before
            // building a new one. A successful check returns at once.
            for (int i = 0; i < 10; i++) {
                if (validate()) {
                    return;
                }

                safeSleep(3000);
            }

            // With verbose false, a failed attempt does not exit the VM. run simply tries again on
            // its next cycle.
            createServiceClient(false);
        } catch (BaseException e) {
            if (Debug.SERVER_CLIENT_MANAGER) {
                System.out.println("Reconnect BaseException: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static field
     * initialisers that call this need no try block.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * cached ClientFactory class used for the log writer
     */
    static Class clientFactoryClass;
}
