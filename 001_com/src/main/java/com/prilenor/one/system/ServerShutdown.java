package com.prilenor.one.system;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingManager;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.CorbaServer;
import com.prilenor.one.utils.ORBSocketServer;
import com.garsaza.transformer.SuperServerImpl;
import com.garsaza.transformer.TransformerException;

import java.util.ArrayList;

/**
 * Cleanup needed for a shutdown. The registered services are released by this task. If registered as a
 * shutdown hook, the task will be executed when the Java Virtual Machine shuts down.
 */
public class ServerShutdown extends BaseThread {
    /** Socket server stopped on shutdown */
    protected static ORBSocketServer socketServer = null;

    /** Set once shutdown has started so that it runs only once */
    protected static boolean alreadyRunning = false;

    /** used to manipulate the system */
    protected static ServerClient serverClient = null;

    /** List of registered services that will be released */
    protected ArrayList serviceList = null;

    /** determines if this cleanup hook has been registered */
    protected boolean hookRegistered = false;

    /**
     * cached ServerShutdown class used for the log
     */
    static Class serverShutdownClass;

    /** log writer to write to */
    private static Log log = Log.getLog(serverShutdownClass == null ? serverShutdownClass = loadClass(
            "com.prilenor.one.system.ServerShutdown") : serverShutdownClass);

    /**
     * Create server shutdown task and optionally register ShutdownHook
     * 
     * @param setupHook
     *            whether to register this task as a shutdown hook
     */
    public ServerShutdown(final boolean setupHook) {
        if (setupHook) {
            try {
                // The hook is this thread itself, so the JVM calls run() during shutdown.
                Runtime.getRuntime().addShutdownHook(this);
                System.out.println("Server Shutdown Hook registered.");
                hookRegistered = setupHook;
            } catch (Throwable t) {
                System.out
                        .println("Unable to register shutdown hook.  This error should not impact the functionality of the server.");
                t.printStackTrace();
            }
        }
    }

    void setServicesList(final ArrayList serviceList) {
        this.serviceList = serviceList;
    }

    static void setORBSocketServer(final ORBSocketServer socketServers) {
        socketServer = socketServers;
    }

    static void setServerClient(final ServerClient newClient) {
        serverClient = newClient;
    }

    public void run() {
        ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.COMMON_SERVICES);

        System.out.println("Server Shutdown Task started.");
        // The guard is static, so only the first run() across all instances (hook or explicit)
        // performs the shutdown.
        if (!alreadyRunning) {
            alreadyRunning = true;
            shutdownSystem();
        }
    }

    /**
     * Precondition: setServicesList must have been called, because serviceList is used without a
     * null check. The order is: services, socket server, session, super server, logging, then
     * CORBA.
     */
    public void shutdownSystem() {
        log.info("Cleaning up for System Shutdown");
        // Release the services
        int serviceCount = serviceList.size();
        for (int i = 0; i < serviceCount; i++) {
            BusinessServiceInstance serviceImpl = (BusinessServiceInstance) serviceList.get(i);
            BusinessServiceImpl impl = serviceImpl.getServiceImpl();
            if (impl != null) {
                try {
                    impl.releaseService();
                } catch (Throwable t) {
                    System.err.println("Unexpected exception when shutting down service, Ignoring exception.");
                }
            }
        }

        // The static socket server and client are set through the setters; whichever was never set
        // is skipped.
        if (socketServer != null) {
            System.out.println("Stopping GSM Socket.");
            socketServer.stopConnection();
        }

        // release session
        if (serverClient != null) {
            System.out.println("Releasing Session.");
            try {
                serverClient.releaseSession();
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }

        // If superServer, shutdown and cleanup
        if (SuperServerImpl.isSuperServer()) {
            System.out.println("Shutting down Super Server.");
            try {
                SuperServerImpl.shutdown(false, false);
            } catch (TransformerException e) {
                e.printStackTrace();
            }
        }

        // shutdown logging
        LogWriterFactory.closeAllLogWritersAtShutdown();
        LoggingManager.shutdown();

        // shutdown CORBA server
        try {
            CorbaServer.shutdown(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
