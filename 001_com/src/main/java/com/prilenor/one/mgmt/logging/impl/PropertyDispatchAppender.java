package com.prilenor.one.mgmt.logging.impl;

import org.apache.log4j.spi.LoggingEvent;

/**
 * DispatchAppender based off of a property of the log4j LoggingEvent.
 * The property can be set on the LoggingEvent in the normal way.
 */
public class PropertyDispatchAppender
    extends DispatchAppender {

  public PropertyDispatchAppender() {

  }  // end: constructor


  public String getAppenderKey(LoggingEvent event) {

    String appenderKey = null;
    // With no property key set, every event falls through to the default appender.
    if (propertyKey != null) {
      // An event lacking the property yields null and goes to the default appender.
      appenderKey = event.getProperty(propertyKey);
    }  // end: if
    return(appenderKey);

  }  // end: getAppenderKey( LoggingEvent )


  public void setPropertyKey(String propertyKey) {

    this.propertyKey = propertyKey;

  }  // end: setPropertyKey( String )


  public String getPropertyKey() {

    return(propertyKey);

  }  // end: getPropertyKey()


  /** ... The property key. */
  private String propertyKey;

}  // end: class PropertyDispatchAppender
