/*
 * An exception whose message is either literal text or a resource key. It can carry a bundle name
 * and a parameter list for localizing that key through ResourceBroker, an embedded cause, and a
 * log4j Level that defaults to ERROR. Constructors chain to the fuller forms, and the (message,
 * params) and (message, Throwable) forms fix the bundle to "common". getLocalizedMessage resolves
 * the key only when a bundle is set. printStackTrace writes the embedded exception first, then a
 * timestamp, the localized message, this trace and the parameters.
 */
package com.prilenor.one.common;

import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.utils.SimpleUtility;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.log4j.Level;

public class BaseException extends Exception {

    /**
     * Numeric codes for exception kinds; 1 to 70 are used here, and user-defined codes start at
     * 100.
     */
    public final static int BASE_EXCEPTION = 1;
    public final static int CONNECTION_EXCEPTION = 2;
    public final static int DATABASE_CONNECTION_EXCEPTION = 3;
    public final static int DATABASE_EXCEPTION = 4;
    public final static int ENTITY_NOT_FOUND_EXCEPTION = 5;
    public final static int INVALID_ARGUMENT_EXCEPTION = 6;
    public final static int NOT_IMPLEMENTED_EXCEPTION = 7;
    public final static int UNAUTHORIZED_EXCEPTION = 8;
    public final static int UNSUPPORTED_EXCEPTION = 9;
    public final static int AUTHENTICATION_EXCEPTION = 10;
    public final static int INVALID_SESSION_EXCEPTION = 11;
    public final static int INVALID_STATE_EXCEPTION = 12;
    public final static int SESSION_EXCEPTION = 13;
    public final static int INTERNAL_EXCEPTION = 14;
    public final static int AUTHORIZATION_EXCEPTION = 15;
    public final static int GLOBAL_SERVICE_MANAGER_EXCEPTION = 16;
    public final static int EVENT_NOTIFICATION_EXCEPTION = 17;
    public final static int DISCONNECTED_EXCEPTION = 18;
    public final static int ALREADY_CONNECTED_EXCEPTION = 19;
    public final static int OBJECT_NOT_MERGEABLE_EXCEPTION = 20;
    public final static int INVALID_NAME_EXCEPTION = 21;
    public final static int SERVICE_NOT_FOUND_EXCEPTION = 22;
    public final static int TRANSFORMER_EXCEPTION = 23;
    public final static int NO_SCHEDULES_EXCEPTION = 24;
    public final static int ALREADY_AT_ROOT_EXCEPTION = 25;
    public final static int ALREADY_DEFINED_EXCEPTION = 26;
    public final static int TRANS_AUTHENTICATION_EXCEPTION = 27;
    public final static int TRANS_AUTHORIZATION_EXCEPTION = 28;
    public final static int BAD_PARAMETER_EXCEPTION = 29;
    public final static int BAD_USER_NAME_EXCEPTION = 30;
    public final static int CIRCULAR_DETECTION_EXCEPTION = 31;
    public final static int COMPILE_EXCEPTION = 32;
    public final static int CONFIGURATION_EXCEPTION = 33;
    public final static int TRANS_CONNECTION_EXCEPTION = 34;
    public final static int TRANS_DATABASE_EXCEPTION = 35;
    public final static int DB_CONNECTION_EXCEPTION = 36;
    public final static int GENERIC_JOB_EXCEPTION = 37;
    public final static int INACTIVE_META_TYPE_EXCEPTION = 38;
    public final static int INI_EDITOR_EXCEPTION = 39;
    public final static int INVALID_COLLECTION_EXCEPTION = 40;
    public final static int INVALID_HOST_EXCEPTION = 41;
    public final static int TRANS_INVALID_NAME_EXCEPTION = 42;
    public final static int INVALID_TYPE_EXCEPTION = 43;
    public final static int INVALID_VERSION_EXCEPTION = 44;
    public final static int JOB_LIMIT_EXCEPTION = 45;
    public final static int JOB_NOT_ACTIVE_EXCEPTION = 46;
    public final static int NO_DEFAULT_CATEGORY_EXCEPTION = 47;
    public final static int OBJECT_NOT_FOUND_EXCEPTION = 48;
    public final static int REPOSITORY_FILENAME_EXCEPTION = 49;
    public final static int REPOSITORY_FILE_NOT_FOUND_EXCEPTION = 50;
    public final static int RR_CONNECTION_EXCEPTION = 51;
    public final static int SQR_EXCEPTION = 52;
    public final static int THREAD_NOT_FOUND_EXCEPTION = 53;
    public final static int TRANS_DEBUG_EXCEPTION = 54;
    public final static int TRANS_ERROR_EXCEPTION = 55;
    public final static int TRANSFORMER_IO_EXCEPTION = 56;
    public final static int TRANS_INFO_EXCEPTION = 57;
    public final static int TRANS_WARNING_EXCEPTION = 58;
    public final static int TRANS_UNSUPPORTED_EXCEPTION = 59;
    public final static int UNSUPPORTED_SQR_VERSION_EXCEPTION = 60;
    public final static int ZIP_FILE_EXCEPTION = 61;

    public final static int SYSTEM_INIT_EXCEPTION = 62;

    public final static int FILE_TRANSPORT_EXCEPTION = 63;

    public final static int FILE_RESET_NOT_SUPPORTED = 64;
    public final static int FILE_TRANSMIT_ALREADY_COMPLETED = 65;
    public final static int INVALID_FILE_REQUEST = 66;

    public final static int OBJECT_DELETE_EXCEPTION = 67;

    public final static int ENCRYPTION_KEY_NOT_FOUND_EXCEPTION = 68;

    public final static int EXPIRED_LICENSE_KEY_EXCEPTION = 69;

    public final static int CSS_AUTHENTICATION_EXCEPTION = 70;

    /**
     * Codes for user-defined exceptions; USER_EXCEPTION_BASE is the first code available to them.
     */
    public final static int USER_EXCEPTION = 100;
    public final static int USER_EXCEPTION_BASE = 101;

    /**
     * Holds strings; it stays null until convertArgs, setParameters or an add method runs.
     */
    private ArrayList m_params = null;
    private Throwable m_embedded;
    /**
     * The field initializer also covers the no-argument constructor, so the level is never left
     * null by construction.
     */
    private Level logLevel = LogLevel.ERROR; 
    
    /**
     * The root exception type reported by {@link #getType()}.
     */
    protected static int s_type = BASE_EXCEPTION;
    /**
     * Null or empty means the message is literal text and getInternalLocalizedMessage returns it
     * without a lookup.
     */
    private String m_bundle;

    public BaseException() {
        super();
    }

    /**
     * No bundle is set, so the message is used as literal text.
     */
    public BaseException(String message) {
    	this (message, LogLevel.ERROR);
    	
    }

    public BaseException(String message, Level logLevel) {
        super(message);
        this.logLevel = logLevel; 
        
    }

    public BaseException(String message, Object[] params) {

        this("common", message, params);
    }

    public BaseException(String bundle, String message, Object[] params) {
    	this(bundle, message, params, LogLevel.ERROR);
    }

    
    public BaseException(String bundle, String message, Object[] params, Level logLevel) {
        super(message);
        
        m_bundle = bundle;
        // Each element is stored as its toString, with "null" for null elements: {5, null} becomes
        // ["5", "null"].
        convertArgs(params);
        this.logLevel = logLevel; 
    }
    
    
    public BaseException(String bundle, String message) {
    	this (bundle, message, LogLevel.ERROR);
    }

    public BaseException(String bundle, String message, Level logLevel) {
        super(message);

        m_bundle = bundle;
        this.logLevel = logLevel; 
    }
    
    
    
    public BaseException(Throwable embedded) {
        this(embedded, LogLevel.ERROR);
    }

    /**
     * No message is passed to Exception, so getMessage is null and getErrorKey falls back to
     * "GeneralException".
     */
    public BaseException(Throwable embedded, Level logLevel) {
        m_embedded = embedded;
        this.logLevel = logLevel; 
    }

    public BaseException(String message, Throwable embedded) {
        this("common", message, embedded);
    }
    
    public BaseException(String bundle, String message, Throwable embedded) {
    	this(bundle, message, embedded,  LogLevel.ERROR);
    }

    public BaseException(String bundle, String message, Throwable embedded, Level logLevel) {
        super(message);

        m_bundle = bundle;
        m_embedded = embedded;
        this.logLevel = logLevel; 
    }


    
    private void convertArgs(Object obj[]) {
        m_params = new ArrayList();
        // Even for null or empty input the list exists but is empty, which makes
        // getInternalLocalizedMessage use getString instead of getText.
        if (obj == null || obj.length == 0) {
            return;
        }

        for (int i = 0; i < obj.length; i++) {
            if (obj[i] == null) {
                m_params.add("null");
            } else {
                m_params.add(obj[i].toString());
            }
        }
    }

    
    public Level getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(Level logLevel) {
		// A null level is ignored, and the current level is kept.
		if (logLevel!=null) {
			this.logLevel = logLevel;
		}
	}

	/**
     * Create the localized message for this exception. Since the string that comes from the exception only contains the
     * resource id, we must look up the string and parameterize it.
     * 
     * @param locale - language to use
     * @return string localized string
     */
    public String getLocalizedMessage(Locale locale) {
        return getInternalLocalizedMessage(locale);
    }

    public String getInternalLocalizedMessage(Locale locale) {
        String returnValue = null;
        // Without a bundle the raw message is returned, which can be null.
        if (m_bundle == null || m_bundle.length() == 0) {
            returnValue = super.getMessage();
        } else {
            ResourceBroker broker = ResourceBroker.getInstance(locale);
            // Parameters are filled in only when at least one is present; otherwise the key is
            // looked up as a plain string.
            if (m_params != null && m_params.size() > 0) {
                returnValue = broker.getText(m_bundle, super.getMessage(), m_params.toArray());
            } else {
                returnValue = broker.getString(m_bundle, super.getMessage());
            }
        }

        return returnValue;
    }

    /**
     * Passes a null locale to ResourceBroker.getInstance; Throwable.toString calls this method, so
     * printing the exception also triggers the lookup.
     */
    public String getLocalizedMessage() {
        return getInternalLocalizedMessage(null);
    }

    /**
     * shortcut to resource key
     */
    public String getErrorKey() {
        String errorKey = getMessage();
        // An exception built only from a Throwable has a null message, so its key becomes
        // "GeneralException".
        if (SimpleUtility.isNullOrEmpty(errorKey)) {
            errorKey = "GeneralException";
        }

        return errorKey;
    }

    /**
     * Returns the root exception type.
     */
    public int getType() {
        // Reads the static field, so the value is the same for every instance.
        return BaseException.s_type;
    }

    public Throwable getTargetException() {
        return m_embedded;
    }

    /**
     * Set the target (original) exception.
     * 
     * @param embedded - exception to wrap
     */
    public void setTargetException(Throwable embedded) {
        m_embedded = embedded;
    }

    public String getBundle() {
        return m_bundle;
    }

    public void setBundle(String bundle) {
        m_bundle = bundle;
    }

    public ArrayList getParameters() {
        return m_params;
    }

    public void setParameters(ArrayList params) {
        m_params = params;
    }

    public String[] getParametersAsStringList() {
        return SimpleUtility.getStringList(m_params);
    }

    public void addParameterList(String[] list) {
        // A list sized to the array is created only when none exists yet.
        if (m_params == null && list != null) {
            m_params = new ArrayList(list.length);
        }

        SimpleUtility.appendList(m_params, list);
    }

    public void addParameter(String param) {
        // Null becomes an empty string, so every entry stays a non-null string.
        if (param == null) {
            param = "";
        }

        if (m_params == null) {
            m_params = new ArrayList(4);
        }

        m_params.add(param);

    }

    public void addParameter(Object param) {
        if (param == null) {
            param = "";
        }

        // After the null check param is non-null, so toString is safe; the call goes to the String
        // overload above.
        BaseException.this.addParameter(param.toString());
    }

    public void printStackTrace() {
        // Wrapped in a PrintWriter so all output goes through the override below, which flushes at
        // the end.
        printStackTrace(new PrintWriter(System.err));
    }

    public void printStackTrace(PrintStream ps) {
        printStackTrace(new PrintWriter(ps));
    }

    public void printStackTrace(PrintWriter pw) {
        if (getTargetException() != null) {
            // If the cause is this exception, printing it would call this method again without
            // end, so the self-reference is cleared instead.
            if (getTargetException() == this) {
                setTargetException(null);
            } else {
                getTargetException().printStackTrace(pw);
            }
        }

        // A new formatter on each call, because SimpleDateFormat is not thread-safe and is not
        // shared.
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd HH:mm:ss.SSS");
        Date today = new Date();
        pw.println(formatter.format(today));

        pw.println(getLocalizedMessage());
        // Throwable's own trace starts with toString, which repeats the localized message after
        // the line above.
        super.printStackTrace(pw);

        if (m_params != null) {
            int length = m_params.size();
            if (length > 0) {
                // For message "KEY" and parameters ["a", "b"] this prints "[KEY]: a, b" followed
                // by a newline.
                pw.print("[" + super.getMessage() + "]: ");
                for (int i = 0; i < length; i++) {
                    pw.print(m_params.get(i));

                    if (i < length - 1) {
                        pw.print(", ");
                    } else {
                        pw.println();

                    }
                }
            }
        }

        // Flushes so output through the PrintWriters built around System.err or a PrintStream is
        // not left in a buffer.
        pw.flush();
    }

    /**
     * Throwable.toString gives the class name plus getLocalizedMessage, so the bundle lookup
     * applies here too.
     */
    public String toString() {
        return super.toString();
    }

    /**
     * Print out the stack trace.
     * 
     * @param force boolean - if true, print the plain stack traces of the target exception and this exception;
     *            otherwise use {@link #printStackTrace(PrintWriter)}
     * @return string - string version of the stack trace
     */
    public String toString(boolean force) {
        // The 8000-character initial capacity grows as needed.
        StringWriter sw = new StringWriter(8000);
        PrintWriter pw = new PrintWriter(sw);

        pw.println(getMessage());

        // Without force, the output adds the timestamp, localized message and parameter list from
        // the override.
        if (!force) {
            printStackTrace(pw);
        } else {
            if (getTargetException() != null) {
                getTargetException().printStackTrace(pw);
            }

            // super.printStackTrace bypasses the override, so only the plain Throwable trace is
            // written.
            super.printStackTrace(pw);
        }

        return sw.toString();
    }

}
