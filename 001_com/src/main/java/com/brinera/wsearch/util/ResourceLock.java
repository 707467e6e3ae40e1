package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;

/**
 * A lock that can be held by multiple shared holders or by one exclusive holder. Acquiring the exclusive lock waits
 * up to the given timeout for the shared holders to release their locks.
 */
public class ResourceLock
{
	private static final Log log = Log.getLog(ResourceLock.class);

	private boolean exclusiveLockFlag;

	private int concurrentAccessCount;

	/**
	 * Creates an unlocked instance. The shared lock count is used to decide whether the exclusive lock can be
	 * acquired.
	 */
	public ResourceLock()
	{
		exclusiveLockFlag = false;
		concurrentAccessCount = 0;
	}

	/**
	 * Acquires the shared lock. A shared lock means there could also be multiple other holders of this lock.
	 */
	public synchronized boolean acquireSharedLock()
	{
		/*
		 * Can't acquire the lock
		 */
		if (exclusiveLockFlag)
		{
			/*
			 * Shared lock denied because somebody has the exclusive lock.
			 */
			log.debug("Request for shared lock denied, an object has the exclusive lock.");

			/*
			 * No resource allocated
			 */
			return false;
		}
		else
		{
			// The count only goes up while no exclusive request is pending; shared requests never
			// wait.
			concurrentAccessCount += 1;

			if (log.isDebugEnabled())
				log.debug("Acquiring shared lock, concurrentAccessCount = " + concurrentAccessCount);

			return true;
		}
	}

	/**
	 * Releases shared lock.
	 */
	public synchronized void releaseSharedLock()
	{
		concurrentAccessCount -= 1;

		if (log.isDebugEnabled())
			log.debug("Releasing shared lock, concurrentAccessCount = " + concurrentAccessCount);

		if (exclusiveLockFlag && concurrentAccessCount == 0)
		{
			/*
			 * Wake the thread waiting for the exclusive lock only when the last shared holder exits.
			 */
			notify();
		}
	}

	/**
	 * Acquires an exclusive lock, there can not be any sharers. This method can block, depending on the parameter.
	 * 
	 * @param millis -
	 *            the timeout in milliseconds
	 */
	public synchronized boolean acquireExclusiveLock(int millis)
	{
		if (exclusiveLockFlag)
		{
			log.debug("Request for exclusive lock denied, an object has the exclusive lock.");

			return false;
		}

		/*
		 * Once this gets set, no more shared locks can be acquired
		 */
		exclusiveLockFlag = true;

		try
		{
			// The flag is set before waiting, so new shared requests are refused meanwhile and the
			// count can only fall to zero.
			if (concurrentAccessCount > 0)
			{
				/*
				 * Let other objects exit
				 */
				wait(millis);

				/*
				 * The wait ends on notification or timeout, so check whether shared holders remain.
				 */
				if (concurrentAccessCount > 0)
				{
					/*
					 * Timed out
					 */
					log.info("Failed to acquire resource because of timeout.");

					/*
					 * Release this resource
					 */
					exclusiveLockFlag = false;
				}
			}
		}
		catch (InterruptedException ex)
		{
			log.info("Failed to acquire resource because the thread is being interrupted.", ex);

			/*
			 * Release the resource
			 */
			exclusiveLockFlag = false;
		}

		if (log.isDebugEnabled() && exclusiveLockFlag)
			log.debug("Acquiring exclusive lock.");

		// True only if no shared holders remain. On timeout or interrupt it returns false and
		// shared locks are granted again.
		return exclusiveLockFlag;
	}

	/**
	 * Releases the exclusive lock.
	 */
	public synchronized void releaseExclusiveLock()
	{
		// No notify is needed: refused shared requests do not wait, they simply get false.
		exclusiveLockFlag = false;

		log.debug("Releasing exclusive lock.");
	}
}
