/*
 * Wraps objects handed to scripts in scriptable proxy classes chosen by runtime type, so a script
 * works through a wrapper rather than the raw service object. createProxy tests the object against
 * each known proxy type in turn and builds the matching wrapper. It passes the execution thread to
 * every wrapper except the repository one. Objects of no listed type pass through unchanged, and
 * null stays null.
 */
package com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy;

import com.prilenor.one.common.proxy.IdentityProxy;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.proxy.ResourceProxy;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.prilenor.one.services.publisher.proxy.BQYJobProxy;
import com.prilenor.one.services.publisher.proxy.JobProxy;
import com.prilenor.one.services.publisher.proxy.VersionedCollectionProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableS9Repository;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableBqyDocumentProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableBqyJobProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableBusinessObjectProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableIdentityProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableJobProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableResourceProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.proxy.scriptable.ScriptableVersionedCollectionProxy;
import com.brinera.changemgmt.rhino.scriptrunner.engine.security.thread.ExecutionThread;
import com.brinera.changemgmt.util.service.S9Repository;

public class ProxyFactory
{
    /**
     * The instanceof tests run top to bottom and the first match wins, so an object that satisfies
     * several tests gets the wrapper of the earliest branch. When adding a branch, keep a narrower
     * type above any type it extends, or the narrower wrapper is never chosen.
     */
    public static Object createProxy(Object actual, ExecutionThread thread)
    {
        Object proxy = null;

        if (actual == null)
        {
            // null maps to null
        }
        else if (actual instanceof S9Repository)
        {
            // The repository wrapper is built from the repository alone and takes no thread,
            // unlike every other branch.
            proxy = new ScriptableS9Repository((S9Repository)actual);
        }
        else if (actual instanceof BQYDocumentProxy)
        {
            proxy = new ScriptableBqyDocumentProxy((BQYDocumentProxy)actual, thread);
        }
        else if (actual instanceof BQYJobProxy)
        {
            proxy = new ScriptableBqyJobProxy((BQYJobProxy)actual, thread);
        }
        else if (actual instanceof JobProxy)
        {
            proxy = new ScriptableJobProxy((JobProxy)actual, thread);
        }
        else if (actual instanceof VersionedCollectionProxy)
        {
            proxy = new ScriptableVersionedCollectionProxy((VersionedCollectionProxy)actual, thread);
        }
        else if (actual instanceof BusinessObjectProxy)
        {
            proxy = new ScriptableBusinessObjectProxy((BusinessObjectProxy)actual, thread);
        }
        else if (actual instanceof ResourceProxy)
        {
            proxy = new ScriptableResourceProxy((ResourceProxy)actual, thread);
        }
        else if (actual instanceof IdentityProxy)
        {
            proxy = new ScriptableIdentityProxy((IdentityProxy)actual, thread);
        }
        else
        {
            // Any other object is returned as is, so the caller receives it unwrapped; callers
            // that expect a wrapper must not assume one is always made.
            proxy = actual;
        }

        return proxy;
    }
}
