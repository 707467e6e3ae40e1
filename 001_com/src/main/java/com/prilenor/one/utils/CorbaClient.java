/*
 * Creates one CORBA ORB for the process and exposes it through static methods. The first
 * constructor call takes a lock and builds ORB properties from system properties: the ORB and
 * singleton classes, an optional interceptor initializer and the persistent server port. It then
 * calls ORB.init. Later constructions return at once. convert, getOrb and shutdown all use that
 * shared ORB, so a constructor must have run before they are called.
 */
package com.prilenor.one.utils;

import com.prilenor.one.utils.corba.interceptors.InterceptorDispatcherORBInitializer;

import java.util.Properties;

import org.omg.CORBA.ORB;

public class CorbaClient
{
    public static final String POA_NAME_PROP = "POANAME";
    public static final String DEFAULT_POA_NAME = "Brio_FPP_POA";
    public static final String mFixedScope = "BrioJavaServer";
    public static final String ORB_CLASS = "org.omg.CORBA.ORBClass";
    public static final String DEFAULT_ORB_CLASS = "com.iona.corba.art.artimpl.ORBImpl";
    public static final String ORB_SINGLETON_CLASS = "org.omg.CORBA.ORBSingletonClass";
    public static final String DEFAULT_ORB_SINGLETON_CLASS =
        "com.iona.corba.art.artimpl.ORBSingleton";
    /**
     * Shared by this class and its subclasses; set by the first constructor that completes.
     */
    private static ORB orb = null;
    /**
     * Lock object for the constructor's one-time setup.
     */
    private static String sync = ""; // Synchronizing object
    private static boolean loaded = false;

    public static String convert(org.omg.CORBA.Object ref)
    {
        return orb.object_to_string(ref);
    }

    public static org.omg.CORBA.Object convert(String ref)
    {
        return orb.string_to_object(ref);
    }

    public static ORB getOrb()
    {
        return orb;
    }

    public static void shutdown(boolean isHardShutdown)
    {
        orb.shutdown(isHardShutdown);
    }

    public CorbaClient(String[] args)
    {
        synchronized (sync)
        {
            // A later construction keeps the first ORB, and its args are ignored.
            if (loaded) // Check if it's loaded
            {
                return;
            }

            Properties props = new Properties();
            props.setProperty("org.omg.CORBA.ORBClass",
                System.getProperty(CorbaClient.ORB_CLASS,
                    CorbaClient.DEFAULT_ORB_CLASS));
            props.setProperty("org.omg.CORBA.ORBSingletonClass",
                System.getProperty(CorbaClient.ORB_SINGLETON_CLASS,
                    CorbaClient.DEFAULT_ORB_SINGLETON_CLASS));

            // The interceptor initializer property is added, with an empty value, only when
            // interceptor debugging is switched on.
            if (Debug.INTERCEPTORS)
            {
                props.setProperty(
                    InterceptorDispatcherORBInitializer.INITIALIZATION_PROPERTY,
                    "");
            }

            // A positive port is given to the ORB as the port on which it listens for the
            // persistent POA's objects; without one (a standalone agent) the ORB picks a free port.
            int firewallPort = SimpleUtility.parseInt(System.getProperty(
                        "firewallport"));

            // Any value not above 0 is passed as 0, while a value such as 4000 passes unchanged.
            props.setProperty("com.sun.corba.ee.POA.ORBPersistentServerPort",
                String.valueOf(firewallPort > 0 ? firewallPort : 0));

            orb = ORB.init(args, props);
            // Set only after ORB.init returns, so if init throws, the next constructor tries
            // again.
            loaded = true;
        }
    }
}
