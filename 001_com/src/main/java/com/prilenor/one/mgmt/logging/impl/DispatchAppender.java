package com.prilenor.one.mgmt.logging.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.utils.AppenderUtility;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Appender;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.helpers.AppenderAttachableImpl;
import org.apache.log4j.spi.AppenderAttachable;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Abstract base class for Appender implementations which dispatch to
 * different appenders depending on certain conditions.
 * Subclasses must implement the one abstract
 * method which determines what to use as a key to identify the appender
 * that is being used for a given event.
 * <p/>
 * The most recently added appender serves as the default one, from which
 * key-specific appenders are copied.
 */
public abstract class DispatchAppender
    extends AppenderSkeleton
    implements AppenderAttachable {

  private final static Log log = Log.getLog(DispatchAppender.class);

  /**
   * Hash map keyed on the key returned from the abstract method.  Used to
   * direct log events to the appropriate component appender.
   */
  private Hashtable appenders = new Hashtable();

  /**
   * Default appender which is in effect whenever there is no key-specific
   * appender.
   */
  private Appender defaultAppender = null;

  /**
   * Helper implementation of the AppenderAttachable interface.  This will
   * contain the default appender and all appenders added to the dispatch
   * appender by other parts of the log4j infrastructure.
   */
  private AppenderAttachableImpl aai = new AppenderAttachableImpl();

  /**
   * Construct a new dispatch appender.
   */
  public DispatchAppender() {

  }  // end: constructor


  /**
   * Adds the specified appender and makes it the default one.
   *
   * @param appender A potentially new appender.
   */
  public void addAppender(Appender appender) {

    // the most recently added appender becomes the default one
    defaultAppender = appender;

    // The default reference is set outside the lock. aai keeps every appender ever added, not just
    // the current default.
    synchronized (aai) {
      aai.addAppender(appender);
    }  // end: synchronized
  }  // end: addAppender( Appender )


  /**
   * Append the specified logging event to the appropriate component appender;
   * if no such appender exists, the event gets dumped to the default one.
   *
   * @param event To append to the appropriate component appender.
   */
  @Override
  public void append(LoggingEvent event) {

    // A null key sends the event to the default appender.
    Appender appender = getAppenderForKey(getAppenderKey(event));
    if (appender != null) {
      appender.doAppend(event);
    }
    else {
      // Reached only when addAppender has never been called.
      log.warn(getName() + " - no default appender configured - event: "
               + event.getMessage());
    }  // end: if... else

  }  // end: append( LoggingEvent )


  /**
   * Return a suitable key for locating the appropriate appender for the
   * given event.  The key does not have to be anything more than just a
   * decent identifier.
   *
   * @param event For which we will construct a key.
   * @return The appender key for the event.
   */
  public abstract String getAppenderKey(LoggingEvent event);


  /**
   * Gets the appender found for the specified key.
   *
   * @param key An appender key.
   * @return The appender found for the specified key or a copy of the default one
   *         keyed on the key supplied.
   */
  public Appender getAppenderForKey(String key) {

    if (defaultAppender == null) {
      return(null);  // problem - no default appender!
    }  // end: if

    Appender appender = defaultAppender;

    if (key != null) {
      Appender keyedAppender = (Appender)appenders.get(key);
      if (keyedAppender == null) {
        // first time we have encountered this appender key - copy the default appender...
        keyedAppender = AppenderUtility.copyAppender(defaultAppender, key);
        // A failed copy is not cached, so the copy is tried again on every event with that key.
        // Until it succeeds, those events go to the default.
        if (keyedAppender != null) {
          appenders.put(key, keyedAppender);
          synchronized (aai) {
            // Registering the copy lets getAllAppenders and getAppender(name) see it as well.
            aai.addAppender(keyedAppender);
          }  // end: synchronized
        }  // end: if
      }  // end: if

      if (keyedAppender != null) {
        // use the keyed appender; otherwise fall back to the default one
        appender = keyedAppender;
      }  // end: if
    }  // end: if

    return(appender);

  }  // end: getAppenderForKey( String )


  /**
   * Closes the embedded appenders.
   */
  @Override
  public void close() {

    // iterate over each of the appenders in the hash table and close directly
    if (defaultAppender != null) {
      defaultAppender.close();
    }  // end: if

    // Only the current default and the keyed copies are closed here. The map keeps its entries.
    for (Appender appender : (Collection<Appender>)appenders.values()) {
      appender.close();
    }  // end: for

  }  // end: close()


  /**
   * By default, this dispatch approach does not require a layout.
   *
   * @return Always false.
   */
  public boolean requiresLayout() {

    // Events are passed on whole, and any layout is applied by the target appenders.
    return(false);

  }  // end: requiresLayout()


  // The following methods implement the AppenderAttachable interface, calling the
  // helper implementation directly.

  public Enumeration getAllAppenders() {

    synchronized (aai) {
      return(aai.getAllAppenders());
    }  // end: synchronized

  }  // end: getAllAppenders()


  public Appender getAppender(String name) {

    synchronized (aai) {
      return(aai.getAppender(name));
    }  // end: synchronized

  }  // end: getAppender( String )


  public boolean isAttached(Appender appender) {

    return(aai.isAttached(appender));

  }  // end: isAttached( Appender )


  public void removeAllAppenders() {

    // This clears only the attachable list. defaultAppender and the keyed map keep their entries
    // and still receive events.
    synchronized (aai) {
      aai.removeAllAppenders();
    }  // end: synchronized

  }  // end: removeAllAppenders()


  public void removeAppender(Appender appender) {

    synchronized (aai) {
      aai.removeAppender(appender);
    }  // end: synchronized

  }  // end: removeAppender( Appender )


  public void removeAppender(String name) {

    synchronized (aai) {
      aai.removeAppender(name);
    }  // end: synchronized

  }  // end: removeAppender( String )

}  // end: class DispatchAppender ( base class )
