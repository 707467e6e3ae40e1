package com.prilenor.one.utils;

public class Mutex {
	Thread owner = null;

	/**
	 * Create a mutex object
	 *  
	 */
	public Mutex() {
		super();
	}

	/**
	 * This routine should be called when the mutex is being locked
	 *  
	 */
	public synchronized void lock() {
		// Not reentrant: the owning thread calling lock again waits forever. An interrupt does not
		// end the wait.
		while (owner != null) {
			try {
				wait();
			} catch (InterruptedException ie) {
			}
		}
		owner = Thread.currentThread();
	}

	/**
	 * This routine should be called when the mutex is being unlocked
	 * 
	 * @throws IllegalMonitorStateException
	 */
	public synchronized void unlock() {
		if (currentThreadHasLock()) {
			owner = null;
			// Wakes a single waiter, and that waiter's loop checks owner again before taking the
			// lock.
			notify();
		} else {
			throw new IllegalMonitorStateException(
					"object is not locked or not owner or lock");
		}
	}

	/**
	 * @return true if the current thread has the lock on this mutex object
	 */
	public synchronized boolean currentThreadHasLock() {
		return owner != null && owner.equals(Thread.currentThread());
	}

	public synchronized boolean isLocked() {
		return owner != null;
	}
}
