package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.utils.Configuration;

/**
 * SessionManagerPulse dumps the SessionManager information
 */
class SessionManagerPulse implements Cleanable
{

    private SessionManagerImpl mSMImpl = null;

    public SessionManagerPulse(SessionManagerImpl i_SMImpl)
    {
        mSMImpl = i_SMImpl;
        // Registering here means the default cache cleaner starts calling execute as soon as this
        // object is built.
        CacheCleaner.getDefaultInstance().register(this);
    }

    /**
     * @see com.prilenor.one.services.cache.Cleanable#execute(long, long)
     */
    public boolean execute(long i_cacheInterval, long i_count)
    {
        // Dumps only on passes whose count is a multiple of the heartbeat factor. A factor of
        // zero would make this throw ArithmeticException.
        if (i_count % Configuration.HEARTBEAT_FACTOR_SESSION_MANAGER == 0)
        {
            mSMImpl.dumpSessionManagerPulse();
        }
        return true;
    }

}
