package com.prilenor.one.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Cache of frequently used objects per thread.
 * Class always acquires cache for the current thread.
 */
public class ThreadCache {

  /**
   * Thread local cache.
   */
  private static ThreadCacheLocal cacheLocal = new ThreadCacheLocal();

  /** The length of each individual cache */
  public static final int HASH_MAP_CACHE_LENGTH = 64;
  /**
   * HASH_MAP_CACHE_LENGTH also bounds the HashSet, cached-entry and CachedEntryHashMap/Set pools.
   * STACK_CACHE_LENGTH bounds both the stack and ArrayList pools.
   */
  public static final int STACK_CACHE_LENGTH = 64;
  public static final int THREADED_ENTRY_CACHE_LENGTH = 128;

  /** Time when this cache was last used */
  protected long lastAccessed = 0;
  

  // The actual thread specific caches of pooled objects
  protected UnsynchronizedStack hashMapCache = new UnsynchronizedStack(32);
  /**
   * The pools are unsynchronized stacks. They rely on each ThreadCache being used only by the
   * thread that got it from getInstance.
   */
  protected UnsynchronizedStack hashSetCache = new UnsynchronizedStack(32);
  protected UnsynchronizedStack arrayListCache = new UnsynchronizedStack(32);
  protected UnsynchronizedStack stackCache = new UnsynchronizedStack(32);
  protected UnsynchronizedStack cachedEntryCache = new UnsynchronizedStack(32);
  protected UnsynchronizedStack teHashMapCache = new UnsynchronizedStack(32);
  protected UnsynchronizedStack teHashSetCache = new UnsynchronizedStack(32);

  // Stats about the cache
  private ThreadCacheStatistics stats = new ThreadCacheStatistics();

  /**
   * Get the {@link ThreadCache} instance for the current thread.
   * Will create a new {@link ThreadCache} if one does not exist for the thread.
   */
  public static ThreadCache getInstance() {
    // ThreadCacheLocal creates an instance on a thread's first lookup, so this is never null.
    // lastAccessed is stamped on every lookup, including those made through the static get and
    // free helpers.
    ThreadCache tmpCache = (ThreadCache) cacheLocal.get();
    tmpCache.lastAccessed = System.currentTimeMillis();
    return tmpCache;
  }

  /**
   * Private constructor. Use {@link #getInstance()} instead.
   */
  private ThreadCache() {
  }

  // ================== BASIC HashMap METHODS ======================

  /**
   * Acquire a HashMap for temporary use. Looks for existing one in cache and
   * creates a new one if not found.
   */
  public static HashMap getHashMap(int initialSize) {
    // initialSize only matters when the pool is empty. A reused map keeps whatever capacity it
    // grew to before.
    return getInstance().acquireHashMap(initialSize);
  }

  /**
   * Return and clear a HashMap to the cache.
   */
  public static void freeHashMap(HashMap cobj) {
    if (cobj != null) {
      // The map goes to the calling thread's pool, so a map acquired on one thread and freed on
      // another moves between pools.
      getInstance().releaseHashMap(cobj);
    }
  }

  /**
   * Acquire a HashMap for temporary use. Looks for existing one in cache and
   * creates a new one if not found.
   */
  public HashMap acquireHashMap(int initialSize) {
    HashMap newObj = null;

    if (!hashMapCache.empty()) {
      newObj = (HashMap) (hashMapCache.pop());
      stats.hashMapHit++;
    }

    // Released objects are never null, so null here only means the pool was empty.
    if (newObj == null) {
      newObj = new HashMap(initialSize);
      stats.hashMapMiss++;
    }
    return newObj;
  }

  /**
   * Return and clear a HashMap to the cache.
   */
  public void releaseHashMap(HashMap cobj) {
    if (cobj != null) {
      // The map is cleared before pooling so the next caller gets an empty one. The releasing
      // caller must drop its reference, because the same object is handed out again.
      cobj.clear();
      // The pool is capped at 64. Past that the map is not kept and is left for garbage
      // collection.
      if (hashMapCache.size() < HASH_MAP_CACHE_LENGTH) {
        hashMapCache.push(cobj);
        stats.hashMapReturn++;
      }
      else {
        stats.hashMapDiscard++;
      }
    }
  }

  // ================== BASIC HashSet METHODS ======================

  /**
   * Acquire a HashSet for temporary use. Looks for existing one in cache and
   * creates a new one if not found.
   *
   * @see #acquireHashSet(int)
   * @see #releaseHashSet(HashSet)
   * @see #freeHashSet(HashSet)
   */
  public static HashSet getHashSet(int initialSize) {
    return getInstance().acquireHashSet(initialSize);
  }

  /**
   * Return and clear a HashSet to the cache.
   */
  public static void freeHashSet(HashSet cobj) {
    if (cobj != null) {
      getInstance().releaseHashSet(cobj);
    }
  }

  /**
   * Acquire a HashSet for temporary use. Looks for existing one in cache and
   * creates a new one if not found.
   */
  public HashSet acquireHashSet(int initialSize) {
    HashSet newObj = null;

    if (!hashSetCache.empty()) {
      newObj = (HashSet) (hashSetCache.pop());
      stats.hashSetHit++;
    }

    if (newObj == null) {
      newObj = new HashSet(initialSize);
      stats.hashSetMiss++;
    }
    return newObj;
  }

  /**
   * Return and clear a HashSet to the cache.
   */
  public void releaseHashSet(HashSet cobj) {
    if (cobj != null) {
      cobj.clear();
      // The HashSet pool uses the HashMap limit of 64.
      if (hashSetCache.size() < HASH_MAP_CACHE_LENGTH) {
        hashSetCache.push(cobj);
        stats.hashSetReturn++;
      }
      else {
        stats.hashSetDiscard++;
      }
    }
  }

  // =============== BASIC Stack METHODS ===============

  /**
   * Acquire a stack for temporary use.
   */
  public static UnsynchronizedStack getStack(int initialSize) {
    return getInstance().acquireStack(initialSize);
  }

  /**
   * Return and clear a stack to the cache.
   */
  public static void freeStack(UnsynchronizedStack cobj) {
    if (cobj != null) {
      getInstance().releaseStack(cobj);
    }
  }

  /**
   * Acquire a UnsynchronizedStack for temporary use. Looks for existing one in
   * cache and creates a new one if not found.
   */
  public UnsynchronizedStack acquireStack(int initialSize) {
    UnsynchronizedStack newObj = null;

    if (!stackCache.empty()) {
      newObj = (UnsynchronizedStack)(stackCache.pop());
      stats.stackHit++;
    }

    if (newObj == null) {
      newObj = new UnsynchronizedStack(initialSize);
      stats.stackMiss++;
    }

    return newObj;
  }

  /**
   * Return and clear a UnsynchronizedStack to the cache.
   */
  public void releaseStack(UnsynchronizedStack cobj) {
    if (cobj != null) {
      cobj.clear();
      if (stackCache.size() < STACK_CACHE_LENGTH) {
        stackCache.push(cobj);
        stats.stackReturn++;
      }
      else {
        stats.stackDiscard++;
      }
    }
  }

  // =============== BASIC ArrayList METHODS ===============

  /**
   * Acquire an ArrayList for temporary use.
   */
  public static ArrayList getArrayList(int initialSize) {
    return getInstance().acquireArrayList(initialSize);
  }

  /**
   * Return and clear an ArrayList to the cache.
   */
  public static void freeArrayList(ArrayList cobj) {
    if (cobj != null) {
      getInstance().releaseArrayList(cobj);
    }
  }

  /**
   * Acquire an ArrayList for temporary use. Looks for existing one in cache
   * and creates a new one if not found.
   */
  public ArrayList acquireArrayList(int initialSize) {
    ArrayList newObj = null;

    if (!arrayListCache.empty()) {
      newObj = (ArrayList)arrayListCache.pop();
      stats.arrayListHit++;
    }

    if (newObj == null) {
      newObj = new ArrayList(initialSize);
      stats.arrayListMiss++;
    }

    return newObj;
  }

  /**
   * Return and clear an ArrayList to the cache.
   */
  public void releaseArrayList(ArrayList cobj) {
    if (cobj != null) {
      cobj.clear();
      // The ArrayList pool uses the stack limit, also 64.
      if (arrayListCache.size() < STACK_CACHE_LENGTH) {
        arrayListCache.push(cobj);
        stats.arrayListReturn++;
      }
      else {
        stats.arrayListDiscard++;
      }
    }
  }

  // ================== BASIC CachedEntry METHODS =========================

  /**
   * Acquire a cached entry for temporary use. Looks for existing one in
   * cache and returns null if none is available.
   *
   * @see #releaseCachedEntry(Object)
   */
  public Object acquireCachedEntry() {
    Object newObj = null;

    if (!cachedEntryCache.empty()) {
      newObj = cachedEntryCache.pop();
      stats.cachedEntryHit++;
    }

    if (newObj == null) {
       // Unlike the other pools, nothing is created on a miss. The caller gets null and must build
       // its own entry.
       stats.cachedEntryMiss++;
    }
    return newObj;
  }

  /**
   * Return a cached entry to the cache.
   */
  public void releaseCachedEntry(Object cobj) {
    if (cobj != null) {
      // Entries are pooled without clearing, so whoever reuses one resets its state.
      if (cachedEntryCache.size() < HASH_MAP_CACHE_LENGTH) {
        cachedEntryCache.push(cobj);
        stats.cachedEntryReturn++;
      }
      else {
        stats.cachedEntryDiscard++;
      }
    }
  }

  // ================== BASIC CachedEntryHashMap METHODS =========================

  /**
   * Acquire a CachedEntryHashMap for temporary use. Looks for existing one
   * in cache and creates a new one if not found.
   */
  public static CachedEntryHashMap getCachedEntryHashMap(int initialSize) {
    return getInstance().acquireCachedEntryHashMap(initialSize);
  }

  /**
   * Return and clear a CachedEntryHashMap to the cache.
   */
  public static void freeCachedEntryHashMap(CachedEntryHashMap cobj) {
    if (cobj != null) {
      getInstance().releaseCachedEntryHashMap(cobj);
    }
  }

  /**
   * Acquire a CachedEntryHashMap for temporary use. Looks for existing one
   * in cache and creates a new one if not found.
   *
   * @see #releaseCachedEntryHashMap(CachedEntryHashMap)
   */
  public CachedEntryHashMap acquireCachedEntryHashMap(int initialSize) {
    CachedEntryHashMap newObj = null;

    if (!teHashMapCache.empty()) {
      newObj = (CachedEntryHashMap) (teHashMapCache.pop());
      stats.teHashMapHit++;
    }

    if (newObj == null) {
      newObj = new CachedEntryHashMap(initialSize);
      stats.teHashMapMiss++;
    }

    return newObj;
  }

  /**
   * Return and clear a CachedEntryHashMap to the cache.
   */
  public void releaseCachedEntryHashMap(CachedEntryHashMap cobj) {
    if (cobj != null) {
      cobj.clear();
      if (teHashMapCache.size() < HASH_MAP_CACHE_LENGTH) {
        teHashMapCache.push(cobj);
        stats.teHashMapReturn++;
      }
      else {
        stats.teHashMapDiscard++;
      }
    }
  }

  // ================== BASIC CachedEntryHashSet METHODS =========================

  /**
   * Acquire a CachedEntryHashSet for temporary use. Looks for existing one
   * in cache and creates a new one if not found.
   */
  public static CachedEntryHashSet getCachedEntryHashSet(int initialSize) {
    return getInstance().acquireCachedEntryHashSet(initialSize);
  }

  /**
   * Return and clear a CachedEntryHashSet to the cache.
   */
  public static void freeCachedEntryHashSet(CachedEntryHashSet cobj) {
    if (cobj != null) {
      getInstance().releaseCachedEntryHashSet(cobj);
    }
  }

  /**
   * Acquire a CachedEntryHashSet for temporary use. Looks for existing one
   * in cache and creates a new one if not found.
   *
   * @see #releaseCachedEntryHashSet(CachedEntryHashSet)
   */
  public CachedEntryHashSet acquireCachedEntryHashSet(int initialSize) {
    CachedEntryHashSet newObj = null;

    if (!teHashSetCache.empty()) {
      newObj = (CachedEntryHashSet) (teHashSetCache.pop());
      stats.teHashSetHit++;
    }

    if (newObj == null) {
      newObj = new CachedEntryHashSet(initialSize);
      stats.teHashSetMiss++;
    }

    return newObj;
  }

  /**
   * Return and clear a CachedEntryHashSet to the cache.
   */
  public void releaseCachedEntryHashSet(CachedEntryHashSet cobj) {
    if (cobj != null) {
      cobj.clear();
      if (teHashSetCache.size() < HASH_MAP_CACHE_LENGTH) {
        teHashSetCache.push(cobj);
        stats.teHashSetReturn++;
      }
      else {
        stats.teHashSetDiscard++;
      }
    }
  }

  /**
   * Creates a new {@link ThreadCache} the first time a thread calls
   * {@link ThreadCache#getInstance()}.
   */
  static class ThreadCacheLocal extends ThreadLocal {
    protected Object initialValue() {
      // The private constructor is reached only here. The instance stays with its thread until the
      // thread ends or the value is removed.
      return new ThreadCache();
    }
  }

}
