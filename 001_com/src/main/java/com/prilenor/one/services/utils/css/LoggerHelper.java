/*
 * Creates Log instances tagged with the fixed component ID and a null middle argument; the Class
 * overload passes the class's fully qualified name.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.mgmt.logging.Log;

public class LoggerHelper
{
  public static final String COMPONENT_ID = "EPM_SYNC_CSSID";

  public static Log getLogger(String className)
  {
    return Log.getLog(className, null, "EPM_SYNC_CSSID");
  }

  public static Log getLogger(Class loggerClass)
  {
    return getLogger(loggerClass.getName());
  }
}
