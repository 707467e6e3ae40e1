package com.prilenor.one.utils;

/** This class maintains a semaphore, allowing access to this
  resource to different threads.  This class also has extra methods
  (lock and unlock), to simplify code readability.  These are the same
  as the standard acquire and release method.

*/
public class Semaphore {

	/** Default Constructor
	*/
	public Semaphore()
	{}

	/** Constructor
		@param maxResources Specifies how many resources there are to allocate.
	*/
	public Semaphore(int maxResources)
	{
		// Starts with no resources available, so every lock() blocks until some unlock().
		this(0, 0, maxResources);
	}

	/** Constructor
		@param timeout Sets the max time one thread waits before
						checking the semaphore again.
		@param maxResources Specifies how many resources there are to allocate.
	*/
	public Semaphore(long timeout, int maxResources)
	{
		this(0, timeout, maxResources);

	}

	/** Constructor
		@param initialCount The number of resources initially available.
		@param timeout Sets the max time one thread waits before checking the semaphore again.
		@param maxResources Specifies how many resources there are to allocate.
	*/
	public Semaphore(int initialCount, long timeout, int maxResources)
	{

		if (initialCount < 0)
		{
			throw new IllegalArgumentException(initialCount + " < 0");
		}

		this.counter = initialCount;

		// A non-positive timeout keeps 0, which makes wait() block until notified.
		if (timeout > 0)
		{
			this.timeout = timeout;
		}

		this.maxResources = maxResources;
	}

// Instance Variables

	/** The actual developer set semaphore, tracking the number
		of resources available.
	*/
	private transient int counter = 0;

	/** The time to wait before checking the counter again; 0 waits until notified.
	*/
	private transient long timeout = 0;

	/** The maximum number of resources available to be locked.
		If 0 or less, then there is no limit.
	*/
	private transient int maxResources = -1;

// Instance Methods

	/** Lock a resource until it is available.
	*/
	public synchronized void lock()
	{
		// The loop re-checks the counter after every wake-up or timeout. Interrupts are ignored,
		// so lock() returns only after taking a resource.
		while (this.counter <= 0)
		{
			try
			{
				wait(this.timeout);
			}

			catch (InterruptedException ie)
			{}

		}

		this.counter--;
	}

	/** Give up a lock to a resource..
	*/
	public synchronized void unlock()
	{
		// Waiters can exist only when the counter is 0 or less. The woken thread resumes only
		// after this method releases the monitor, so it sees the increment.
		if (this.counter <= 0)
		{
			notify();
		}

		// If there is no maximum or the count is lower
		// then increment.
		if (this.maxResources <= 0 || this.counter < this.maxResources)
		{
			this.counter++;
		}
	}

	/** Release a resource.
	*/
	public void release()
	{
		unlock();
	}

	/** Acquire a resource.
	*/
	public void acquire()
	{
		lock();
	}

}
