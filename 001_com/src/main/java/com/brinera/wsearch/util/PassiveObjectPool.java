/*
 * Keeps pooled objects in a free list and a used list guarded by one lock, while subclasses supply
 * the create, health-check and close hooks. getPoolItem takes the most recently freed item, grows
 * the pool when none is free, validates or replaces the item and records it as used.
 * releasePoolItem moves an item back, and every 20th release may shrink the pool. close marks the
 * pool closing, waits up to 10 seconds for used items to come back, then closes everything in both
 * lists.
 */
package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;

import java.util.LinkedList;

/** Object pooling implementation that can be used to program pooled
 * object implementation. This implementation can deal with the
 * eviction of pooled objects: items not in a working state are replaced,
 * and the pool grows and shrinks with demand.
 */
public abstract class PassiveObjectPool
{
    private static final Log log= Log.getLog(PassiveObjectPool.class);

    private int initialPoolSize;
    /**
     * Pool size is always the free count plus the used count. add appends and removeLast takes
     * from the same end, so the most recently released item is reused first.
     */
    private LinkedList freeList;
    private LinkedList usedList;
    /**
     * Counts releases over the pool's lifetime; a shrink is attempted on every 20th.
     */
    private int releaseCount;
    private final Object lock;
    private boolean closingFlag;

    public PassiveObjectPool(int poolSize)
    {
        initialPoolSize= poolSize;
        releaseCount= 0;
        lock= new Object();
        closingFlag= false;
        freeList= new LinkedList();
        usedList= new LinkedList();  
        // No objects are created here, so this logs a size of 0; creation waits for the first
        // checkout.
        log.debug("PassiveObjectPool() created a pool of size "+getPoolSize());
    }

	/**
	* 
	* @return The new instance. This method is defered to the pool implementation.
	* No need to be synchronized. 
	*/
    protected abstract Object newObjectInstance() throws Exception;
    
    
    
	/** Quickly check if the pooled object is still in a working state.
	* @param pooledObject The pooled object
	* @return true if the object is in a working state. If the object is
	* not in a working state, it will be automatically regenerated and
	* replaced.
	*/
    protected abstract boolean isObjectInstanceInWorkingState(Object pooledObject) throws Exception;


	/** Closes the pooled object. No additional activity is required
	* to put the passive object in garbage collection. 
	*/	
    protected abstract void closeObjectInstance(Object pooledObject) throws Exception;
    
    

	/**
	 * 	@throws IllegalStateException if the pool is closing.
	 */
    protected Object getPoolItem() throws Exception
    {
    	Object result;
    	
    	if(closingFlag)
    	{
     		throw new IllegalStateException("Object Pool is closing.");
    	}
    	
		synchronized(lock)
		{ 
			if(freeList.size()==0)
			{
				growPool();
			}

			// growPool always adds at least one item, so the list is not empty here unless
			// newObjectInstance threw, in which case the exception leaves this method.
			result= freeList.removeLast();

			// A null can sit in the free list because releasePoolItem accepts null, and it is
			// replaced by a new instance.
			if(result==null)
			{
				log.debug("getPoolItem() found a null item, replacing it.");
				result= newObjectInstance();
			}
			else
			{
				// If this check or newObjectInstance throws, the item already removed from the
				// free list is in neither list and leaves the pool.
				if(!isObjectInstanceInWorkingState(result))
				{
					log.debug("getPoolItem() found an item not in working state, recycling it.");
					try
					{
						closeObjectInstance(result);
					}
					catch(Throwable trx)
					{
						log.error("getPoolItem() could not close object.",trx);
					}
	
					result= newObjectInstance();
				}
			}

			usedList.add(result);
		}
		
		return result;
    }

    protected void releasePoolItem(Object item)
    {
    	// Null is only logged, not rejected, so it still goes into the free list below.
    	if(item==null)
    	{
			log.debug("releasePoolItem(), null object passed in, ignoring!");    		
    	}
    	
	    synchronized(lock)
	    {
        	// An item that was never checked out is still added to the free list, which enlarges
        	// the pool.
        	usedList.remove(item);
        	freeList.add(item);
        
			releaseCount++;

			// A shrink is attempted on the 20th, 40th and each later multiple-of-20 release.
			if(releaseCount%20==0)
			{
				shrinkPool();
			}
	
			// The last used item coming back wakes close(), which may be waiting on the lock.
			if(closingFlag)
			{
				if(usedList.size()==0)
				{
					// then we can notify the big waiter...  
					// Back in close()...
					lock.notify();
				}
			}
	    }
    }

    public void close()
    {
        synchronized(lock)
        {
   			closingFlag=true;

			try
			{
				// halt (a maximum of 10sec) if other pooled objects
				// are not released yet.
				if(usedList.size()>0)
				{
					// wait releases the lock so that releases can proceed. There is one timed
					// wait, and items still in use after it are closed anyway.
					lock.wait(10000);
				}
			}
    		catch(InterruptedException ix)
    		{
    			// ignore.
     			log.error("Ignoring interruption in close() method",ix);  			
    		}

			//
			// close used list connection
			//
        	while(usedList.size()>0)
            {
            	try
            	{
            		// Items still held by callers are closed as well.
            		closeObjectInstance(usedList.removeLast());
            	} 
            	catch(Throwable trx)
            	{
            		// Ignore, log an error and move on.
            		log.error("close() could not close object.",trx);
            	}
            }        
        
			//
			// close free list connection
			//
        	while(freeList.size()>0)
            {
            	try
            	{
            		closeObjectInstance(freeList.removeLast());
            	} 
            	catch(Throwable trx)
            	{
            		// Ignore, log an error and move on.
            		log.error("close() could not close object.",trx);
            	}
            }
            
        }
    }

    /**
     * Called only when no item is free, so every new item goes into the free list. With an initial
     * size of 4, sizes 0 to 3 grow to 4, size 4 grows to 5 (5.2 truncated), 10 grows to 13, and a
     * truncation that gives no growth is raised by one.
     */
    private void growPool() throws Exception
    {
    	int currentPoolSize;
    	int calculatedPoolSize;
    	
		currentPoolSize= getPoolSize();
		if(currentPoolSize < initialPoolSize)
		{
			calculatedPoolSize= initialPoolSize;
		}
		else
		{
			calculatedPoolSize= (int)(currentPoolSize * 1.3);

			if(calculatedPoolSize==currentPoolSize)
			{
				calculatedPoolSize++;
			}
		}

		log.debug("Growing pool, from "+currentPoolSize+" elements, calculated new pool size is "+calculatedPoolSize);

		for(int i=currentPoolSize; i< calculatedPoolSize; i++)
		{
			freeList.add(newObjectInstance());
		}
		log.debug("growPool() new pool size is "+getPoolSize());
    }

    /**
     * Closes only free items, and only while the pool is above its initial size. With 13 items and
     * an initial size of 4, the target is 10 (13/1.3). The loop also stops when no free items
     * remain.
     */
    private void shrinkPool()
    {
    	int currentPoolSize;
    	int calculatedPoolSize;

		currentPoolSize= getPoolSize();
		if(currentPoolSize <= initialPoolSize)
		{
			return;
		}

		calculatedPoolSize=(int)(currentPoolSize / 1.30);

		if(calculatedPoolSize<initialPoolSize)
		{
			calculatedPoolSize= initialPoolSize;
		}

		// Skips the shrink when the target is below the number in use: with 13 total and 11 used,
		// a target of 10 leaves the pool untouched.
		if(calculatedPoolSize < usedList.size())
		{
			return;
		}
		
		log.debug("Shrinking pool, from "+currentPoolSize+" elements, calculated new pool size is "+calculatedPoolSize);

		while(currentPoolSize > calculatedPoolSize && freeList.size()>0)
		{
			Object connectionToClose= freeList.removeLast();
			currentPoolSize--;
			try
			{
				closeObjectInstance(connectionToClose);
			}
			catch(Throwable trx)
			{
				log.error("Exception while closing object: "+trx);
			}
		}
		log.debug("shrinkPool() new pool size is "+getPoolSize());
    }
    
    private int getPoolSize()
    {
    	return (freeList.size()+usedList.size());
    }
	


}
