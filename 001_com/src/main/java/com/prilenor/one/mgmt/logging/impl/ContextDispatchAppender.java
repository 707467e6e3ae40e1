package com.prilenor.one.mgmt.logging.impl;

import com.prilenor.one.mgmt.logging.LoggingContext;

import org.apache.log4j.spi.LoggingEvent;

/**
 * DispatchAppender implementation which uses a key within the log4j Logging
 * context in order to determine where a logging event should be sent.
 */
public class ContextDispatchAppender extends DispatchAppender {

  private String contextKey = null;

  public ContextDispatchAppender() {
  }

  public String getAppenderKey(LoggingEvent event) {

    String appenderKey = null;
    // setContextKey must be called before the first event arrives. The "GSM" key is read through
    // LoggingContext instead of the MDC.
    if (contextKey.equals("GSM")) {
      // special case because GSM Address is stored as physical address string
      appenderKey = LoggingContext.getGSMAddressAsString(event);
    }
    else {
      Object obj = event.getMDC(contextKey);
      // An event without this MDC entry gets a null key and goes to the default appender.
      if (obj != null) {
        appenderKey = obj.toString();
      }
    }
    return (appenderKey);

  }  // end: getAppenderKey( LoggingEvent )

  public void setContextKey(String contextKey) {

    this.contextKey = contextKey;

  }  // end: setContextKey( String )

  public String getContextKey() {

    return (contextKey);

  }  // end: getContextKey()

}  // end: class ContextDispatchAppender
