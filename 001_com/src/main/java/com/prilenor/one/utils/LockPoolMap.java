package com.prilenor.one.utils;

/**
 * This HashMap implementation uses a pool of lock objects, one per
 * bucket, to provide greater thread concurrency than can be achieved by
 * synchronizing the entire map.
 */
public class LockPoolMap
{
	  // entry for each key-value pair stored in the map
	  private static final class Node
	  {
		  public final Object key;
		  public Object value;
		  public Node next;

		  public Node(Object key)
		  {
			  this.key = key;
		  }
	  }

   /**
    * The bucket count is fixed at construction. The table never grows.
    */
   private Node[] buckets; // The actual table
   /**
    * locks[i] guards buckets[i]. The map's own monitor guards only mNumberEntries and is always
    * taken inside a bucket lock, never the other way round.
    */
   private Object[] locks; // The array of lock objects

   private int mSize; // number of buckets
   private int mNumberEntries; // Entry counter used to prevent leaking memory

   /**
    * initialCapacity must be positive, or hash() divides by zero.
    */
   public LockPoolMap(int initialCapacity)
   {
      mSize = initialCapacity;
      mNumberEntries = 0;

      // create array of buckets and lock objects
      buckets = new Node[initialCapacity];
      locks = new Object[initialCapacity];

      // fill the lock array with Object instances
      for (int i = 0; i < initialCapacity; i++)
      {
    	  locks[i] = new Object();
      }
   }
   
   private final int hash(Object key)
   {
       
      // hashCode % n lies in (-n, n), so negating gives 0..n-1, even for Integer.MIN_VALUE.
      // Example: -7 with 4 buckets gives 3. Keys must not be null.
      int value = key.hashCode() % buckets.length;
      if (value < 0 ) value*=-1;
      return value;
   }

   public void put(Object key, Object value)
   {
      int lockIndex = hash(key);

      // get the lock specific to this key-value pair and aquire it
      synchronized(locks[lockIndex])
      {
         // step through the bucket list
    	  
    	 int count = 0;  
         Node chain = null;
         // count ends as this bucket's chain length. It is needed if the chain is discarded below.
         for (chain = buckets[lockIndex]; chain != null ; chain = chain.next)
         {
            count++;
        	// if the key matches the existing element, update it
            if ((chain.key).equals(key))
            {
               chain.value = value;
               return;
            }
         }
         // Memory Leak Protection
         synchronized (this) {
        	 // Once entries reach 10 times the bucket count (160 for 16 buckets), inserting a new
        	 // key first discards every entry in its bucket. Updates to existing keys return above
        	 // and are unaffected.
        	 if ( mNumberEntries >= (10 * mSize) ) {
        		 // Too many entries: drop this bucket's whole chain.
        		 buckets[lockIndex] = null;
        		 mNumberEntries = mNumberEntries - count;
        	 } 
         }

         // the key didn't match -- create a new bucket for this pair
         Node pair = new Node(key);

         // then fill it with values
         pair.value = value;
         pair.next = buckets[lockIndex];

         // then link it to the head of the linked list
         buckets[lockIndex] = pair;
         synchronized (this) {        	 
        	 mNumberEntries++;
         }
      }
   }

   // gets the element with key, if any, otherwise return null
   public Object get(Object key)
   {
      int lockIndex = hash(key);

      // grab appropriate lock from the table
      synchronized(locks[lockIndex])
      {
         // step through the bucket list
         Node chain = buckets[lockIndex];
         // Null is returned both for a missing key and for a key mapped to null.
         while (chain != null)
         {
        	
            // if the key matches, return the value
            if (chain.key.equals(key))
               return chain.value;
            
            chain = chain.next;
         }
         // else return null
         return null;
      }
   }

   // removes the element if it is found, and returns the Object
   public Object remove (Object key)
   {
      int lockIndex = hash(key);

      // grab appropriate lock from the table
      synchronized(locks[lockIndex])
      {
         Node previous = buckets[lockIndex];
         Node chain =buckets[lockIndex];
 		 
         // step through the bucket list
         while (chain != null)
         {
             // if the key matches, remove the bucket node
             if (chain.key.equals(key))
             {
                // Node does not override equals, so this is an identity test. It is true only when
                // the match is the head.
                if (chain.equals(previous))
                {
                   // head of list, reset bucket list
                   buckets[lockIndex] = buckets[lockIndex].next;
                   synchronized (this) {
                	   mNumberEntries--;
                   }
                   return chain.value;
                }
                else
                {
                   previous.next = chain.next;
                   synchronized (this) {
                	   mNumberEntries--;
                   }
                   return chain.value;
                }
             }
             previous = chain;
             chain = chain.next;
         }
         // no match
         return null;
      }
   }

}
