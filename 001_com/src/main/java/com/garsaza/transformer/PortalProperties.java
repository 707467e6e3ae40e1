/*
 * Reads portal settings and hands them out through static getters. Most come from the "portal"
 * message file through CommonServices.getMessage, and some come from JVM system properties. Most
 * getters cache the first value found in a static field, with null or -1 meaning not loaded yet,
 * and fall back to a built-in default when nothing is configured. The schedule job separator,
 * listener polling period and multi-cycle output name are looked up again on every call.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.SimpleUtility;

/*
 * PortalProperties
 *
 */

public class PortalProperties {

    /**
     * Message file name passed to every CommonServices.getMessage call in this class.
     */
    public static final String m_PROP_FILE	= "portal";

    public static final String m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE = "bqExpireDurationForEmailNotice";
    public static final String m_LISTENER_THREAD_POLLING_PERIOD = "listenerThreadPollingPeriod";
    public static final String m_MULTI_VALUE_SQR_PARAM_SEPARATOR = "multiValueSQRParamSeparator";
    public static final String m_BQ_DOC_TIME_OUT = "bqDocsTimeOut";
    public static final String m_DEFAULT_CATEGORY_UUID = "defaultCategoryUuid";
    public static final String m_SCHED_JOB_TYPE_SEPARATOR = "schedJobTypeSeparator";

    private static final String m_OUTPUT_LABEL = "outputLabel";
    private static final String m_OUTPUT_LABEL1 = "outputLabel1";
    private static final String m_OUTPUT_LABEL_DEFAULT_VALUE = "Output from";
    private static final String m_OUTPUT_LABEL1_DEFAULT_VALUE = "Output from job ";
    private static final String m_BQ_LOG_FILENAME = "bqlogfilenameprefix";
    /**
     * This key and bqlogfile_isprimary are read as JVM system properties, not from the portal
     * file.
     */
    private static final String m_BQ_LOG_FILEEXT = "bqlogfileext";
    private static final String m_BQ_LOG_FILE_ISPRIMARY = "bqlogfile_isprimary";

    private static final String m_DEFAULT_DEFAULT_CATEGORY_UUID_VALUE = "REPORTMART";
    private static final String m_BQ_LOG_FILENAME_DEFAULT_VALUE		  = "bqlog";
    private static final String m_BQ_LOG_FILEEXT_DEFAULT_VALUE	      = ".txt";

    /**
     * Cache fields: null or -1 means not loaded. Once a value is stored, it is kept for the life
     * of the class.
     */
    private static String		m_MULTI_VALUE_SEPARATOR_VALUE  = null;
    private static Uuid			m_DEFAULT_CATEGORY_UUID_VALUE   = null;
    private static int			m_BQ_DOC_TIME_OUT_VALUE         = -1;
    private static int			m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE_VALUE = -1;
    private static String		m_OUTPUT_LABEL_VALUE     = null;
    private static String		m_OUTPUT_LABEL1_VALUE    = null;
    private static String		m_BQ_LOG_FILENAME_VALUE  = null;
    private static String		m_BQ_LOG_FILEEXT_VALUE	  = null;
    private static Boolean		m_BQ_LOG_FILE_ISPRIMARY_VALUE  = null;
    private static boolean		m_isErrorLogged = false;

    public static int getBQExpireDurationForEmail() {
        // -1 is both the not-loaded marker and a possible setting, so a configured -1 is looked up
        // again on every call. 24 is handed to SimpleUtility.parseInt as its fallback.
        if (m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE_VALUE == -1) {
            m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE_VALUE =
                SimpleUtility.parseInt(
                    CommonServices.getMessage(
                        m_PROP_FILE
                       ,m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE)
                	,24);// supports default value
        }
        return m_BQ_EXPIRE_DURATION_FOR_EMAIL_NOTICE_VALUE;
    }

    public static String getBQLogFileNamePrefix() {
        if (m_BQ_LOG_FILENAME_VALUE == null) {
            m_BQ_LOG_FILENAME_VALUE =
                CommonServices.getMessage(
                                   m_PROP_FILE
                                  ,m_BQ_LOG_FILENAME);
        }
        // A missing key leaves the cache null, so the file is consulted again next time and
        // "bqlog" is returned in the meantime.
        if (m_BQ_LOG_FILENAME_VALUE == null ) {
            return m_BQ_LOG_FILENAME_DEFAULT_VALUE;
        }
        return m_BQ_LOG_FILENAME_VALUE;
    }

    public static String getBQLogFileExt() {
        if (m_BQ_LOG_FILEEXT_VALUE == null) {
            // getProperty with a non-null default never yields null, so the first call always
            // fills the cache and the null check below never takes its branch.
            m_BQ_LOG_FILEEXT_VALUE =
                System.getProperty(
                                   m_BQ_LOG_FILEEXT
                                  ,m_BQ_LOG_FILEEXT_DEFAULT_VALUE);
        }
        if (m_BQ_LOG_FILEEXT_VALUE == null ) {
            return m_BQ_LOG_FILEEXT_DEFAULT_VALUE;
        }
        return m_BQ_LOG_FILEEXT_VALUE;
    }

    public static boolean getBQLogFilePrimary() {
        if (m_BQ_LOG_FILE_ISPRIMARY_VALUE == null) {
            try {
                // new Boolean(String) gives true only for "true", ignoring case. Any other
                // setting, such as "yes", yields false, and an unset property gives true. If this
                // throws, true is returned without caching.
                m_BQ_LOG_FILE_ISPRIMARY_VALUE =
                    new Boolean (
                            System.getProperty(
                                  m_BQ_LOG_FILE_ISPRIMARY
                                 ,"true"));
            } catch (Exception e) {
                return true;
            }
        }
        if (m_BQ_LOG_FILE_ISPRIMARY_VALUE == null ) {
            return true;
        }
        return m_BQ_LOG_FILE_ISPRIMARY_VALUE.booleanValue();
    }

    public static Uuid getDefaultCategoryUuid() {
        if (m_DEFAULT_CATEGORY_UUID_VALUE == null) {
            String defaultUUID =
                CommonServices.getMessage(
                    m_PROP_FILE,
                    m_DEFAULT_CATEGORY_UUID);
            // When Uuid.isNullUuid accepts the configured text, the fixed name REPORTMART is used
            // instead. The Uuid built from it is cached.
            if (Uuid.isNullUuid(defaultUUID)) {
                defaultUUID = m_DEFAULT_DEFAULT_CATEGORY_UUID_VALUE;
            }
            m_DEFAULT_CATEGORY_UUID_VALUE = Uuid.createUuid(defaultUUID);
        }
        return m_DEFAULT_CATEGORY_UUID_VALUE;
    }

    public static String getMultiValueSQRParamSeparator() {
        // There is no default here. A missing key returns null, and the lookup is retried on each
        // call.
        if (m_MULTI_VALUE_SEPARATOR_VALUE == null) {
            m_MULTI_VALUE_SEPARATOR_VALUE = 
                CommonServices.getMessage(
                    m_PROP_FILE,
                    m_MULTI_VALUE_SQR_PARAM_SEPARATOR);
        }
        return m_MULTI_VALUE_SEPARATOR_VALUE;
    }

    /**
     * Separator of the fields of a schedule's job data (SchedJobData); ";" unless the portal
     * properties name one.
     */
    public static String getSchedJobTypeSeparator() {
        // Not cached. An empty value is treated the same as a missing one.
        String separator = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_TYPE_SEPARATOR);
        if (separator == null || separator.length() == 0) {
            separator = ";";
        }
        return separator;
    }

    public static String getOutputLabelPrefix() {
        if (m_OUTPUT_LABEL_VALUE == null) {
            m_OUTPUT_LABEL_VALUE = 
                CommonServices.getMessage(
                    m_PROP_FILE,
                    m_OUTPUT_LABEL);
        }
        if (m_OUTPUT_LABEL_VALUE == null ) {
            return m_OUTPUT_LABEL_DEFAULT_VALUE;
        }
        return m_OUTPUT_LABEL_VALUE;
    }

    public static String getOutputNameForMultiCycleBQY(
                Object args[]) {
            // The label is formatted with args on every call and stored in the static field. The
            // fallback appends args[1], so args must hold a String at index 1; for example, {x,
            // "42"} gives "Output from job 42".
            m_OUTPUT_LABEL1_VALUE =
                CommonServices.getMessage(
                    m_PROP_FILE,
                    m_OUTPUT_LABEL1,
                    args);
        if (m_OUTPUT_LABEL1_VALUE == null ) {
            return m_OUTPUT_LABEL1_DEFAULT_VALUE+(String)args[1];
        }
        return m_OUTPUT_LABEL1_VALUE;
    }

    public static int getListenerThreadPollingPeriod() {
        String threadPeriod =
            CommonServices.getMessage(
                m_PROP_FILE,
                m_LISTENER_THREAD_POLLING_PERIOD);
        // -1 is returned when the key is missing or is not an integer. The parse error is printed,
        // not thrown.
        int pollingPeriod = -1;
        if (threadPeriod != null) {
            try {
                pollingPeriod = Integer.parseInt(threadPeriod);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pollingPeriod;
    }

    public static int getBQDocTimeOut() {
        // Integer.parseInt throws on a missing (null) or non-numeric value. Then 1000 is returned
        // without caching, so the lookup repeats on later calls, while m_isErrorLogged limits the
        // stack trace to the first failure.
        if (m_BQ_DOC_TIME_OUT_VALUE == -1) {
            try {
		m_BQ_DOC_TIME_OUT_VALUE =
		    Integer.parseInt(
			CommonServices.getMessage(
			    m_PROP_FILE,
			    m_BQ_DOC_TIME_OUT));
	    } catch (Exception e) {
		if (!m_isErrorLogged) {
		    e.printStackTrace();
		    m_isErrorLogged = true;
		}
		return 1000;
	    }
        }
        return m_BQ_DOC_TIME_OUT_VALUE;
    }
}
