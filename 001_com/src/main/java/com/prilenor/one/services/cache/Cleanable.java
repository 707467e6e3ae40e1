package com.prilenor.one.services.cache;

/**
 * Called on the cleaner thread each interval; CacheCleaner ignores the returned value.
 */
public interface Cleanable {
	/**
	 * This is a callback method. Cleaners implement this method. <br>
	 * @param cacheInterval Interval after which the cache is cleaned 
	 * @param count Number of times this cleaner is called.
	 * 
	 * @return true  if cache implementation can demonstrate that all 
	 *                  cleanable objects have been cleaned.
	 */
	public boolean execute(long cacheInterval, long count);
}
