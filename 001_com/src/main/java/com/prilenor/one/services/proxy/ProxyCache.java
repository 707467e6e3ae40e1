package com.prilenor.one.services.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.DebugLog;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

/**
 * This exists as the caching mechanism in ServiceProxies. This essentially
 * creates and caches objects (hashtables / arraylists etc ) to be used as
 * caching mechanisms inside ServiceProxies.
 * <p/>
 * The specific cache to be used inside the proxy is always keyed by the GSMKey.
 * See {@link com.prilenor.one.client.Client#getGSMKey()}
 */
public class ProxyCache {

    /**
     * The Class is resolved by name and cached in proxyCacheClass. That field has no initializer,
     * so the value is kept.
     */
    private static Log log = Log.getLog( ProxyCache.proxyCacheClass == null ? 
    		(ProxyCache.proxyCacheClass = classForName("com.prilenor.one.services.proxy.ProxyCache")) : ProxyCache.proxyCacheClass );
    public static Object[] EMPTY_PARAMS = new Object[0];

    /* this is the container for each cache type. It is keyed by GSM Key */

    private static Hashtable gsmTable = new Hashtable();

    /* the key object used for the cache */
    private Object key;

    /* the actual cache */
    private Hashtable table = new Hashtable();

    /**
     * Guards only creation. Single gets on gsmTable run outside it and rely on Hashtable's own
     * synchronization.
     */
    private static Object gsmTableLock = new Object();

    static Class proxyCacheClass;


    /* Returns a newly created or existing cache for the given client. This should
     * be called with the same client that was used to create the proxy object. */
    public static ProxyCache getCache(Client client) {
        ProxyCache kc = null;
        // The unlocked get is the fast path. The recheck under gsmTableLock keeps exactly one
        // ProxyCache per GSM key.
        if (client != null) {
            String strGSM = client.getGSMKey();
            kc = (ProxyCache) gsmTable.get(strGSM);
            if (kc == null) {
                synchronized (gsmTableLock) {
                    kc = (ProxyCache) gsmTable.get(strGSM);
                    if (kc == null) {
                        kc = new ProxyCache(strGSM);
                        gsmTable.put(strGSM, kc);
                    }
                }
            }
        } else {
            // A null client gets a new, unstored cache on every call, so nothing is shared between
            // calls.
            kc = new ProxyCache("standalone");
        }
        return kc;
    }

    protected ProxyCache(Object key) {
        this.key = key;
        if (DebugLog.CACHE_USAGE.isDebugEnabled())
            DebugLog.CACHE_USAGE.debug("Service Proxy Cache Holder created using key = " + key.toString());
    }


    public Object getCache(Uuid key, Class cacheClass, Object[] args) {
        // Unsynchronized fast path. A miss goes to createCacheObject, which checks again under the
        // lock.
        Object obj = table.get(key);
        if (DebugLog.CACHE_USAGE.isDebugEnabled()) {
            if (null == obj) {
                DebugLog.CACHE_USAGE.debug("Service Proxy Cache Object not found in cache ");
            } else {
                DebugLog.CACHE_USAGE.debug("Service Proxy Cache Object found in cache : " + obj.getClass());
            }
        }
        if (null == obj) {
            obj = createCacheObject(key, cacheClass, args);
        }
        return obj;
    }


    /**
     * Synchronized on this ProxyCache so concurrent misses for one key create only one object.
     */
    private synchronized Object createCacheObject(Uuid key, Class cacheClass, Object[] args) {
        Object obj = table.get(key);
        if (obj == null) {
            if (args == null)
                args = EMPTY_PARAMS;

            try {
                if (args.length > 0) {
                    // Matches a public constructor whose parameter types exactly equal the runtime
                    // classes of args, so an int parameter does not match an Integer. Null
                    // elements in args throw in getObjectClasses.
                    Constructor con = cacheClass.getConstructor(getObjectClasses(args));
                    obj = con.newInstance(args);
                } else {
                    // An empty or null args array needs an accessible no-argument constructor.
                    obj = cacheClass.newInstance();
                }

                if (DebugLog.CACHE_USAGE.isDebugEnabled())
                    DebugLog.CACHE_USAGE.debug("Cache Class " + cacheClass.toString() + " was created using key = " + key.toString());

                table.put(key, obj);
            } catch (Exception e) {
                // A failure is logged and null returned. Nothing is stored, so the next call tries
                // again.
                log.error("Fatal Exception when creating Cache Object", e);
            }
        }
        return obj;
    }

    private Class[] getObjectClasses(Object[] args) {
        Class[] classes = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            classes[i] = args[i].getClass();
        }
        return classes;
    }

    static Class classForName (String name) {
        try { return Class.forName(name); }
        catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

}
