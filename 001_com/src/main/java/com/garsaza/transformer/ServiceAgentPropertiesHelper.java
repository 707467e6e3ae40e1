package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

/**
 * This is the helper class for ServiceAgentprperties
 */
public class ServiceAgentPropertiesHelper {

  /**
   * Class logger
   */
  private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.
      getLog(SAConfig.REPOSITORY_SERVICE_PKG + "ServiceAgentPropertiesHelper");

  /**
   * Validates the all the properties related to Job factory
   * @param serviceAgentProps ServiceAgentProperties
   * @throws BadParameterException
   * @return boolean
   */
  public static boolean validateJFProps(ServiceAgentProperties serviceAgentProps) throws BadParameterException {
    // All four properties must be present. A missing one comes back null, and the validators call
    // equals on it, which throws NullPointerException.
    String propValue = serviceAgentProps.getPropertyValue(SQRJobFactoryConfig.m_JOBLIMIT_NAME);
    boolean isValid = validateJobLimit(propValue);
    if (!isValid) {
      throw new BadParameterException("Not valid value for property" + SQRJobFactoryConfig.m_JOBLIMIT_NAME +
                                      ", the value values are -1, or any number greater than 0");
    }
    propValue = serviceAgentProps.getPropertyValue(SQRJobFactoryConfig.m_JS_HOLD_NAME);
    isValid = validateJobServiceOnHold(propValue);
    if (!isValid) {
      throw new BadParameterException("Not valid value for property" +
                                      SQRJobFactoryConfig.m_JS_HOLD_NAME +
                                      ", the value values are 'true', 'false'");
    }
    propValue = serviceAgentProps.getPropertyValue(SQRJobFactoryConfig.m_JS_SUPPORTBQY_NAME);
    isValid = validateJobServiceOnSupportBQY(propValue);
    if (!isValid) {
      throw new BadParameterException("Not valid value for property" +
                                      SQRJobFactoryConfig.m_JS_SUPPORTBQY_NAME
                                      +
                                      ", the value values are 'true', 'false'");
    }
    propValue = serviceAgentProps.getPropertyValue(SQRJobFactoryConfig.m_JS_JOBS_ONLY_BI_NAME);
    isValid = validateJobsOnlyBI(propValue);
    if (!isValid) {
      throw new BadParameterException("Not valid value for property" +
                                      SQRJobFactoryConfig.m_JS_JOBS_ONLY_BI_NAME
                                      +
                                      ", the value values are 'true', 'false'");
    }
    return true;
  }

  /**
   * Validates the job limit value
   * @param propValue String
   * @return boolean
   */
  public static boolean validateJobLimit(String propValue) {
    /**
     * analyse rules and return results
     */
    if (propValue.equals("-1")) {
      return true;
    }
    int val = Integer.valueOf(propValue).intValue();
    if (val >= 0) {
      return true;
    }
    return false;
  }

  /**
   * Validates the job service hold value
   * @param propValue String
   * @return boolean
   */
  public static boolean validateJobServiceOnHold(String propValue) {
    /**
     * analyse rules and return results
     */
    return validatebooleanValue(propValue);
  }

  /**
   * Validates the support BQY value
   * @param propValue String
   * @return boolean
   */
  public static boolean validateJobServiceOnSupportBQY(String propValue) {
    /**
     * analyse rules and return results
     */
    return validatebooleanValue(propValue);
  }

  /**
   * Validates the jobs only BI value
   * @param propValue String
   * @return boolean
   */
  public static boolean validateJobsOnlyBI(String propValue) {
    /**
     * analyse rules and return results
     */
    return validatebooleanValue(propValue);
  }

  /**
   * Validated the boolean value
   * @param propValue String
   * @return boolean
   */
  public static boolean validatebooleanValue(String propValue) {
    /**
     * analyse rules and return results
     */
    if (propValue.equals("true") || propValue.equals("false")) {
      return true;
    }
    return false;
  }

  /**
   * This method validates the PARALLEL_CYCLE_LIMIT
   * @param propValue String
   * @return boolean
   */
  public static boolean validateParallelCycleLimit(String propValue) {
    /**
     * analyse rules and return results
     */
    int val = Integer.valueOf(propValue).intValue();
    if (val > 0) {
      return true;
    }
    return false;
  }

  /**
   * Returns the hold value for Job service
   * @param config SQRJobFactoryConfig
   * @return boolean
   */
  public static boolean getJobServiceHoldValue(SQRJobFactoryConfig config) {

    String jfHoldValue = null;
    boolean jf_hold = false;
    //look for property in the table and assign the value to jf_value if present
    jfHoldValue = config.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_JS_HOLD_NAME);
    //if the property values are not set in the table
    if(jfHoldValue == null || !validatebooleanValue(jfHoldValue)){
        jfHoldValue = SQRJobFactoryConfig.m_JS_HOLD_DEF_VALUE; //assign the default value
    }
    // After validation, only "true" yields true; the default is used for anything else invalid.
    jf_hold = Boolean.valueOf(jfHoldValue).booleanValue();
    if (jf_hold) {
      return true;
    }
    else return false;

  }

  /**
   * Returns the job limit value
   * @param config SQRJobFactoryConfig
   * @return int
   */
  public static int getJobServiceLimitValue(SQRJobFactoryConfig config) {
    // The stored value replaces the default only when it is present and valid. A non-numeric value
    // makes validateJobLimit throw instead of falling back.
    int maxJobs = SimpleUtility.intValue(SQRJobFactoryConfig.m_JOBLIMIT_DEF_VALUE);
    String jfLimitValue = null;
    //look for property in the table and assign the value to jf_value if present
    jfLimitValue = config.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_JOBLIMIT_NAME);
    //if property values are not set in the table the default value is kept
    if(jfLimitValue == null || !validateJobLimit(jfLimitValue)){
    }
    else {
        maxJobs = SimpleUtility.intValue(jfLimitValue);
    }

    return maxJobs;
  }

  /**
   * gets the support BQY value
   * @param config SQRJobFactoryConfig
   * @return boolean
   */
  public static boolean getJobServiceSupportBQYValue(SQRJobFactoryConfig config) {

    String jfSupportBQYValue = null;
    boolean jf_supportBQY = false;
    //look for property in the table and assign the value to jf_value if present

    jfSupportBQYValue = config.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_JS_SUPPORTBQY_NAME);
        //if the property values are not set in the table
    if(jfSupportBQYValue == null || !validatebooleanValue(jfSupportBQYValue)){
        jfSupportBQYValue = SQRJobFactoryConfig.m_JS_SUPPORTBQY_DEF_VALUE; //assign the default value
    }

    jf_supportBQY = Boolean.valueOf(jfSupportBQYValue).booleanValue();

    if (jf_supportBQY) {
      return true;
    }
    else return false;
  }

  /**
   * getJobOnlyBIValue
   * @param config SQRJobFactoryConfig
   * @return boolean
   */
  public static boolean getJobOnlyBIValue(SQRJobFactoryConfig config) {

    String jfOnlyBIValue = null;
    boolean jf_onlyBI = false;
    //look for property in the table and assign the value to jf_value if present

    jfOnlyBIValue = config.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_JS_JOBS_ONLY_BI_NAME);
        //if the property values are not set in the table
    if(jfOnlyBIValue == null || !validatebooleanValue(jfOnlyBIValue)){
        jfOnlyBIValue = SQRJobFactoryConfig.m_JS_JOBS_ONLY_BI_DEF_VALUE; //assign the default value
    }

    jf_onlyBI = Boolean.valueOf(jfOnlyBIValue).booleanValue();

    if (jf_onlyBI) {
      return true;
    }
    else return false;
    }

  /**
   * This method returns the JOB_SERVICE PARALLEL_CYCLE_LIMIT value
   * @param config SQRJobFactoryConfig
   * @return int
   */
  public static int getJobServiceParallelCycleLimit(SQRJobFactoryConfig config){
    // The default is 1. As with the job limit, a non-numeric value throws instead of keeping the
    // default.
    int parallelCyclelimitValue = SimpleUtility.intValue("1");
    String pclValue = null;
    pclValue = config.getSAProperties().getPropertyValue("PARALLEL_CYCLE_LIMIT");
    if(pclValue == null || !validateParallelCycleLimit(pclValue)){
        //keep the default value
    }
    else {
        parallelCyclelimitValue = SimpleUtility.intValue(pclValue);
    }
    return parallelCyclelimitValue;
  }

  /**
   * This method returns the repository disk space limit set in the properties
   * @param config RepositoryConfig
   * @return double
   */
  public static double getRepositoryDiskSpaceLimit(RepositoryConfig config) {
      double limit = RepositoryConfig.m_DISK_SPACE_LIMIT_DEF_VAL;
      String propValue = config.getSAProperties().getPropertyValue(RepositoryConfig.m_DISK_SPACE_LIMIT_NAME);
      if(propValue != null) {
          try {
              // An unparseable value falls back to the default. Double.valueOf also accepts forms
              // such as "1e3", which is 1000.0.
              limit = Double.valueOf(propValue);
          } catch(Exception e) {
              log.always("ServiceAgentPropertyHelper.getRepositoryDiskSpaceLimit could not " +
                      "retrive set limit using defalut");
              limit = RepositoryConfig.m_DISK_SPACE_LIMIT_DEF_VAL;
          }
      }
      return limit;
  }

  /**
   * This method returns the list of elements set as properties on repository to receive
   * disk space exceeded notification
   * @param config RepositoryConfig
   * @return String[]
   */
  public static String[] getRepositoryDiskSpaceNotifList(RepositoryConfig config){
      String propValue = null;
      String emailprop = config.getSAProperties().getPropertyValue(RepositoryConfig.m_DISK_SPACE_LIMIT_NOTIF_EMAIL);
      if(emailprop != null) {
           propValue = emailprop;
      }
      // Returns null when the property is not set, and the disk space notice passes that null on
      // as its address list.
      if(propValue == null) {
          return null;
      }
      // "a;b" gives ["a", "b"]. split drops trailing empty strings but keeps an empty entry
      // between ";;".
      String[] emailArray = propValue.split(";");
      return emailArray;
  }

}
