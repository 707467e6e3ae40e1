package com.prilenor.one.utils;

/**
 * Holds one value with a lifetime in milliseconds, counted from the last setObject. The
 * one-argument constructor leaves the value null, so getObject returns null until a value is set.
 */
public class TimedObject {
  private long timeCached;
  private long ttl;
  private Object cachedObject = null;
  /**
   * @param ttl time to live
   */
  public TimedObject(long ttl) {
    super();
    this.ttl = ttl;
    this.timeCached = 0;
  }
  /**
   * @param ttl time to live
   * @param object the object to cache
   */
  public TimedObject(long ttl, Object object) {
    super();
    setTTL(ttl);
    setObject(object);
  }
  
  /**
   * 
   * @param ttl time to live
   */
  public void setTTL(long ttl) {
    this.ttl = ttl;
  }

  /**
   * 
   * @return the object, null if it's expired
   */
  public Object getObject() {
    if (cachedObject != null) {
      long now = System.currentTimeMillis();
      // Strictly less, so the object is still returned at exactly ttl ms. The first expired read
      // drops the reference.
      if (timeCached + ttl < now) {
        cachedObject = null; // free the object
      } else {
        return cachedObject;
      }
    }
    return null;
  }
  
  public void setObject(Object object) {  
    cachedObject = object;
    timeCached = System.currentTimeMillis();
  }

}
