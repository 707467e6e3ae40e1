package com.prilenor.one.services.mgmt.logging.utils;

import com.prilenor.one.mgmt.logging.LoggingContext;

import java.io.File;

public class ODLHandlerUtil 
{
  private static final String EMPTY_STRING = "";
  private static final String EXT_SEPARATOR = ".";
  private static final String DEFAULT_EXT = ".log";
  private static final String PREFIX = "server_messages_";
  public static final String DEFAULT_HANDLER_NAME = "server_messages";
      
 /****************************************
  * Replaces the file name of the given path with the handler name,
  * keeping the directory and the extension.
  * 
  * For example, for the input string "C:/temp/test.log" 
  * and handler name "expense_adapter_messages",
  * the method returns "C:/temp/expense_adapter_messages.log"
  */
  public static String transformPath(String ori_path, String handlerName)
  {
    // The directory and extension are split off only when the last "." comes after the last
    // separator. Otherwise the whole input is treated as the directory and ".log" is used, e.g.
    // "/var/logs" with "x" gives "/var/logs/x.log" on a "/" platform. A null path throws
    // NullPointerException.
    String separator = File.separator;
    String default_ext = ODLHandlerUtil.DEFAULT_EXT;
    int index_separator = ori_path.lastIndexOf(separator);
    int index_default_ext = ori_path.lastIndexOf(EXT_SEPARATOR);
    if (index_default_ext != -1 && index_separator != -1
            && index_default_ext > index_separator)
    {
      default_ext = ori_path.substring(index_default_ext);
      ori_path = ori_path.substring(0, index_separator);
    }
    String newPath = ori_path + separator + handlerName + default_ext;

    return newPath;
  }

  /*********************************
   * Returns current handler name based on the originator type
   * in the logging context
   */
  public static String getHandlerName()
  {
    // An unset originator type falls back to DEFAULT_HANDLER_NAME, which getHandlerName returns
    // unchanged as "server_messages".
    String originatorType = getPropertyFromContext("ORIGINATOR_TYPE", DEFAULT_HANDLER_NAME);
    return getHandlerName(originatorType);
  }

  /*************************************
   * Returns the value of the given property. the
   * default value is "" if the property is not set
   */
  public static String getPropertyFromContext(String property)
  {
    return getPropertyFromContext(property, EMPTY_STRING);
  }

  /************************************
   * Returns the value of the given property
   */
  public static String getPropertyFromContext(String property, String defaultVal)
  {
    Object value = LoggingContext.get(property);
    if (value == null)
      return defaultVal;
    else
      {
      // Any non-null context value is used through toString, so non-string values are returned as
      // their text form.
      String stringValue = value.toString();
      if (stringValue == null)
        stringValue = defaultVal;

      return stringValue;
      }
  }

  /***************************
   * Returns the handler name
   * based on the input <code>String</code>.
   * @param handlerName
   * @return the handler name with the prefix
   */
  public static String getHandlerName(String handlerName)
  {
    // The name is returned unchanged when it occurs inside PREFIX, e.g. "server_messages";
    // otherwise it is prefixed, e.g. "expense" gives "server_messages_expense". "" occurs in every
    // string, so "" is returned as "".
    if (PREFIX.indexOf(handlerName) != -1)
      return handlerName;
    else
        return PREFIX + handlerName;
  }
}
