package com.prilenor.one.mgmt.logging;

import com.prilenor.one.common.NetAddress;
import com.prilenor.one.utils.UnsynchronizedStack;

import java.net.InetAddress;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;

/**
 * This utility class helps to manage per-thread logging contexts, which are replicated
 * into the log4j MDC.
 *
 */
public class LoggingContext {

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Context key names.  //
  //////////////////////////
  public static final String HOSTNAME_KEY        = "HOST";
  /**
   * These strings are the MDC keys that layouts and filters read back from each event, so renaming
   * a value changes what they find.
   */
  public static final String GSM_KEY             = "GSM";
  public static final String ORIGINATOR_NAME_KEY = "ORIGINATOR_NAME";
  public static final String ORIGINATOR_TYPE_KEY = "ORIGINATOR_TYPE";
  public static final String SESSION_ID_KEY      = "SESSION_ID";
  public static final String SUBJECT_NAME_KEY    = "SUBJECT";
  public static final String RESOURCE_ID_KEY     = "RESOURCE_ID";
  public static final String RESOURCE_NAME_KEY   = "RESOURCE";
  public static final String TAGS_KEY            = "TAGS";

  /**
   * This is to indicate that a method will be invoked soon.
   */
  public static final String METHOD_NAME_KEY     = "METHOD";

  //////////////////////////////////////////////////////////////////////////////////////
  // data fields.
  ///////////////
  private static final Hashtable globalContext                   = new Hashtable();
  
  /**
   * Per-thread record of every key passed to put, repeats included, in put order. clear() unwinds
   * it from the top, so nested puts must be cleared last-in, first-out.
   */
  private static ThreadLocal keyStack = new ThreadLocal() {
    protected Object initialValue() {
      return new UnsynchronizedStack();
    }
  };
  
  /**
   * Per-thread map from key to a ContextEntry holding every value put for that key. The MDC only
   * ever holds the newest one.
   */
  private static ThreadLocal contextEntriesHashMap = new ThreadLocal() {
    protected Object initialValue() {
      return new HashMap();
    }
  };

  private static final Hashtable addressStringtoNetAddress       = new Hashtable();
  private static final Hashtable netAddressToAddressString       = new Hashtable();


  static {
    // The host name is resolved once, at class load. A failed lookup falls back to "Unknown" so
    // that loading this class never fails over it.
    String myhostname = null;
    try {
      myhostname = InetAddress.getLocalHost().getHostName();
    }
    catch (Exception e) {
      myhostname = "Unknown";
    }

    putGlobal(HOSTNAME_KEY, myhostname);
  }
  

  //////////////////////////////////////////////////////////////////////////////////////
  // constructors.
  ////////////////
  private LoggingContext() {
  }


  //////////////////////////////////////////////////////////////////////////////////////
  // Methods.  //
  /////////////
  /**
   * Returns per-thread logging context.
   *
   * @return per-thread logging context Hashtable.
   */
  public static Hashtable getContext () {
    return MDC.getContext();
  }


  /**
   * Returns the global context which is applied to all threads.
   *
   * @return the global context Hashtable.
   */
  public static Hashtable getGlobalContext() { return globalContext; }


  /**
   * Returns one of the per-thread logging context value associated with the key.
   *
   * @param key - the key of the logging context.
   *
   * @return one of the per-thread logging context value.
   */
  public static Object get (String key) {
    return MDC.get(key);
  }

  
  /**
   * Returns one of the logging event object context value associated with the key.
   *
   * @param key - the key of the logging context.
   *
   * @return the logging event context value.
   */
  public static Object get (LoggingEvent event, String key) {
    return event.getMDC(key);
  }

  
  /**
   * This method is used to put a key-value entry into the per-thread logging context map.  If 
   * the key has already associated with some value, this method will shadow the value with the
   * new value specified and keep track the number of occurrence of the key in the mapping table.
   * 
   * The current depth of the key stack is returned.  This is useful to keep track which key
   * needs to be removed in order.
   *
   * @param key - the key of the per-thread logging context.
   * @param value - the per-thread logging context object.
   *
   * @return the current depth this key is associated with.
   *
   * @exception IllegalArgumentException - if key is null.
   * @exception IllegalStateException - if contextEntriesHashMap has a wrong type of data
   *   element in its key/value association. 
   */
  public static int put (String key, Object value) {

    // A null key is rejected before the map, the MDC or the stack is touched, so the three stay in
    // step.
    if (key == null)  { throw new IllegalArgumentException("LoggingContext.put() - key is null"); }
    
    // See if this key is already in the mapping table.  If not, we must create new instance
    // of ContextEntry object and associate into mapping table.
    HashMap entries = (HashMap) contextEntriesHashMap.get();
    Object obj = entries.get(key);
    if (obj == null) {
      ContextEntry entry = ContextEntry.getInstance();
      entry.push(value);
      entries.put(key, entry);
    }
    
    else if (obj instanceof ContextEntry) {
      ((ContextEntry) obj).push(value);
    }

    else {
      // we should never get into this case.
      throw new IllegalStateException("LoggingContext.put() - " +
        "unknown type of object in ContextEntriesHashMap - " + obj.getClass().getName());
    }
    
    // replicate into the MDC.
    MDC.put(key, value);
    
    // keep track the key into the stack in which keys were put into the mapping table.
    UnsynchronizedStack stack = (UnsynchronizedStack) keyStack.get();
    stack.push(key);
    // Returns the depth before this push. Puts of a, b, c on a fresh thread return 0, 1, 2, and
    // clear(1) then removes c and b. Passing a put's own return value to clear undoes that put and
    // everything after it.
    return (stack.size() - 1);
  }
  
  
  /**
   * This method is used to put an originator type into the per-thread logging context map.
   *
   * @param originatorType - the originator type of the per-thread logging context.
   *
   * @return the current depth the originator type is associated with.
   */
  public static int putOriginatorType (OriginatorType originatorType) {
    return put(ORIGINATOR_TYPE_KEY, originatorType);
  }
  
  
  /**
   * This method is used clean up specified mapping levels and above mapping entries from the 
   * context entries table.  For instance, if a thread has put "a", "b", "c", "d", "e", "f",
   * in that order, a clear(3) will delete "d", "e", and "f".
   * 
   * If the current level of the stack is less than level, this method does nothing.
   * 
   * @param level - the mapping level under which even entries will be kept but above entries
   *                will be deleted.
   */
  public static void clear (int level) {
    UnsynchronizedStack stack = (UnsynchronizedStack) keyStack.get();
    int currentDepth = stack.size();
    
    if (currentDepth > level) {
      // Pops currentDepth - level keys. At depth 6, clear(3) pops three keys. A level at or above
      // the depth pops nothing.
      for (int i=0; i<currentDepth-level; i++) {
        String key = (String) stack.pop();
        remove(key);
      }
    }
  }
  
  
  /**
   * This method is used to remove the last mapping key entry in the context entries table.
   * 
   * @param key - the key of the mapping
   */
  private static void remove (String key) {
    HashMap entriesMap = (HashMap) contextEntriesHashMap.get();
    Object obj = entriesMap.get(key);
    
    // A key with no entry is ignored, so clear still pops it from the stack without failing.
    if ((obj == null) || (!(obj instanceof ContextEntry))) {
      // do nothing as above entry is already cleaned up.   
    }
    
    else {
      ContextEntry entry = (ContextEntry) obj;
      
      // Removing the last value drops the key from the MDC and the map before the entry is handed
      // to ContextEntry.free. The entry is not referenced here afterwards.
      if (entry.size() == 1) {
        MDC.remove(key);
        entriesMap.remove(key);
        ContextEntry.free(entry);
      }
        
      else {
        entry.pop();
        // Restores the shadowed value. After put(K, "x") and put(K, "y"), clearing the second put
        // makes the MDC show "x" again.
        MDC.put(key, entry.peek());
      }
    }
  }
    

  /**
   * A helper method to put the key and context object to the global context.
   *
   * @param key - of logging context.
   * @param object - logging context.
   */
  public static void putGlobal (String key, Object object) {
    globalContext.put(key, object);
  }


  /**
   * A helper method to put the snapshot of global context into current thread context.
   * Note: This method does not create a new context.
   */
  public static void initializeGlobal () {
    // Values are copied straight into the MDC, not through put, so they never reach keyStack and
    // clear() never removes them. A later put and clear of the same key removes it from the MDC
    // entirely.
    Enumeration cont = globalContext.keys();
    while (cont.hasMoreElements()) {
      String key = (String) cont.nextElement();
      MDC.put(key, globalContext.get(key));
    }
  }

  
  /**
   * A helper method to put the GSM NetAddress to the global logging context.
   *
   * @param addr - NetAddress to one of GSM servers.
   */
  public static void setGlobalGSM (NetAddress addr) {
    putGlobal(GSM_KEY, addr);
  }


  /**
   * A helper method to put the GSM NetAddress to the per-thread logging context.
   *
   * @param addr - NetAddress to one of GSM servers.
   */
  public static void setGSM (NetAddress addr) {
    put(GSM_KEY, addr);
  }


  /**
   * A helper method to turn the GSM NetAddress of a logging event into a String that can be
   * used for logging purposes.
   *
   * @param event the logging event carrying the GSM NetAddress.
   */
  public static String getGSMAddressAsString (LoggingEvent event) {

    return getGSMAddressAsString(getGSMAddress (event));
  }

  
  /**
   * A helper method to place an NetAddress to a String that can be used for logging purposes.
   *
   * @param addr NetAddress object that represents the address of a machine.
   */
  public static String getGSMAddressAsString (NetAddress addr) {
    if (addr == null) { return null;  }

    // The string form is computed once per NetAddress and cached in both directions. Dots and
    // colons become underscores, so host "a.b.c" gives "a_b_c".
    String straddr = (String) netAddressToAddressString.get (addr);
    if (straddr == null) {
      straddr = addr.getHostName().replace('.', '_').replace(':', '_');
      netAddressToAddressString.put(addr, straddr);
      addressStringtoNetAddress.put(straddr, addr);
    }

    return straddr;
  }



  /**
   * A helper method to get the GSM NetAddress from the context of a logging event.
   *
   * @return GSM NetAddress, or null if the event is null.
   */
  public static NetAddress getGSMAddress (LoggingEvent event) {
    NetAddress addr = null;
    if (event != null) {
      addr = (NetAddress) event.getMDC(GSM_KEY);
    }
    return addr;
  }
}
