package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;

import java.io.File;

/**
 * Static access to keys in the "notification" message resource. A pair of HTML and text template
 * keys exists per notification kind, and isHTML picks which one is used.
 */
public class NotificationProperties {
    public static final String m_PROG_OUTPUT_NOTIF_IMAGE_DIR = "progOutputNotificationImageDir";
    
    public static final String m_SCHED_JOB_NOTIF_IMAGE_DIR = "schedJobNotificationImageDir";
    public static final String m_SCHED_JOB_FAILED_NOTIF_IMAGE_DIR = "schedJobFailedNotificationImageDir";
    public static final String m_SCHED_JOB_RETRY_NOTIF_IMAGE_DIR = "schedJobRetryNotificationImageDir";

        
    // Notification Properties file
    public static final String m_PROP_FILE = "notification";
    
    // Notification default subject message
    public static final String m_DEFAULT_SUBJECT = "defaultSubject";
    
    // Attachment errors
    public static final String m_ATTCH_ERROR_UNKNOWN = "attachmentErrorUnknown";
    public static final String m_ATTCH_TOO_BIG = "attachmentTooBig";
    public static final String m_ATTCH_NOT_ALLOW = "attachmentNotAllowed";
    public static final String m_ATTCH_DISABLED = "attachmentsDisabled";

    // Notification Properties in SmartCut
    public static final String m_SMARTCUT = "smartcut";
    public static final String m_UNKNOWN_SMARTCUT = "unknownSmartcut";
    public static final String m_CANCEL_ITEM_SMARTCUT = "cancelItemSubscriptionSmartcut";
    public static final String m_CANCEL_CATEGORY_SMARTCUT = "cancelCategorySubscriptionSmartcut";
    public static final String m_CANCEL_PROG_OUT_SMARTCUT = "cancelProgramOutputSubscriptionSmartcut";
    public static final String m_VIEW_SCHEDULE_SMARTCUT = "viewScheduleSmartcut";
    public static final String m_EXCEPTION_MESSAGE = "exceptionMessage";
    public static final String m_EXTENSION_MSG = "extensionsNotAvailable";

    // Notification priorities
    public static final String m_HIGH_PRIORITY = "priorityHigh";
    public static final String m_NORMAL_PRIORITY = "priorityNormal";
    public static final String m_UNKNOWN_PRIORITY = "priorityUnknown";
    public static final String m_ORIGINATOR = "notificationOriginator";

        // Notification helper labels
        public static final String m_CLICK_HERE = "clickHere";
        public static final String m_NOTIF_DESC = "notificationDescription";
    
    public static final String m_WEBCLIENTNAVGET = "wcNavGet";
    
    private static final String m_USER_NOTIFICATION_FILE_HTML = "userEmailFileHTML";
    
    private static final String m_USER_NOTIFICATION_FILE_TEXT = "userEmailFileText";
    
    private static final String m_ITEM_NOTIFICATION_FILE_HTML = "itemEmailFileHTML";
    
    private static final String m_ITEM_NOTIFICATION_FILE_TEXT = "itemEmailFileText";
    
    private static final String m_CATEGORY_NOTIFICATION_FILE_HTML = "categoryEmailFileHTML";
    
    private static final String m_CATEGORY_NOTIFICATION_FILE_TEXT = "categoryEmailFileText";
    
    private static final String m_SCHED_JOB_NOTIFICATION_FILE_HTML = "schedJobEmailFileHTML";
    
    private static final String m_SCHED_JOB_NOTIFICATION_FILE_TEXT = "schedJobEmailFileText";
    
    private static final String m_PROG_OUTPUT_NOTIFICATION_FILE_HTML = "progOutputEmailFileHTML";
    
    private static final String m_PROG_OUTPUT_NOTIFICATION_FILE_TEXT = "progOutputEmailFileText";
    
    private static final String m_SCHED_JOB_FAILED_NOTIFICATION_FILE_HTML = "schedJobFailedEmailFileHTML";
    
    private static final String m_SCHED_JOB_FAILED_NOTIFICATION_FILE_TEXT = "schedJobFailedEmailFileText";

    private static final String m_SCHED_JOB_RETRY_NOTIFICATION_FILE_HTML = "schedJobRetryEmailFileHTML";
    
    private static final String m_SCHED_JOB_RETRY_NOTIFICATION_FILE_TEXT = "schedJobRetryEmailFileText";
    
    public static final String m_ITEM_NOTIF_IMAGE_DIR = "itemNotificationImageDir";
    
    public static final String m_USER_NOTIF_IMAGE_DIR = "userNotificationImageDir";
    
    public static final String m_CATEGORY_NOTIF_IMAGE_DIR = "categoryNotificationImageDir";
    
    private static String m_item_file;
    
    private static String m_category_file;
    
    private static String m_prog_out_file;
    
    private static String m_sched_job_file;
    
    //  Default charset of email template files UTF-8
    private static final String DEFAULT_CHARSET = "UTF-8";
    
    //  Properties file key values for sched job FTP notifications.
    public static final String m_FTP_FAILED_SUBJECT = "ftpFailedSubject";
    
    public static final String m_FTP_NUM_RETRY = "ftpNumRetry";
    
    public static final String m_FTP_RETRY_SLEEP_TIME = "ftpRetrySleepTime";
    
    public static final String m_FTP_SUCCESS_SUBJECT = "ftpSuccessSubject";
    
    private static final String m_SCHED_JOB_FTP_FAILED_HTML = "schedJobFtpFailedHTML";
    
    private static final String m_SCHED_JOB_FTP_FAILED_TEXT = "schedJobFtpFailedText";
    
    private static final String m_SCHED_JOB_FTP_SUCCEEDED_HTML = "schedJobFtpSucceededHTML";
    
    private static final String m_SCHED_JOB_FTP_SUCCEEDED_TEXT = "schedJobFtpSucceededText";
    
    
    private static boolean m_is_html;
    
    public static final String m_SUCCESS_MESSAGE = "successMessage";
   
    // HTML notifications are on unless the system property disable_htmlemail is set
    static {
		m_is_html = true;
		if (Boolean.getBoolean("disable_htmlemail")) {
			m_is_html = false;
		}
	}
        
        
    /**
     * Looks up the HTML or text template key and resolves it through getFile. The result is null
     * if the key has no value or neither location holds the file.
     */
    public static String getUserNotificationFileName() {
		String file = null;
		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_USER_NOTIFICATION_FILE_HTML);
		} else {
			file = CommonServices.getMessage(m_PROP_FILE, m_USER_NOTIFICATION_FILE_TEXT);
		}

		return getFile(file);
    }

    /**
     * Returns the category image directory, if HTML notifications
     * are enabled, otherwise null is returned.
     * @see isHTML
     * @return String containing the image directory, null if HTML
     * notifications are turned off or can't be found.
     */
    public static String getCategoryImageDir() {
        // With HTML off, the null result passes through getImageDir and is returned unchanged.
        String result = null;
        
        if (isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                m_CATEGORY_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }

    public static String getCategoryNotificationFileName() {
        String file = null;
		
		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_CATEGORY_NOTIFICATION_FILE_HTML);
		}
		else {
			file = CommonServices.getMessage(m_PROP_FILE, m_CATEGORY_NOTIFICATION_FILE_TEXT);
		}
		
		return getFile(file);
    }

    /**
     * Get the image directory based on the image directory file
     * name key.
     *
     * @param file the image directory file name key string.
     * @return String containing the name of the image directory.
     */
    public static String getDir(String file) {
        String result = null;
        if(isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE, file);
        }
        
        return getImageDir(result);
    }

    /**
     * Returns the name unchanged when it exists as given, usually relative to the working
     * directory. Otherwise it tries <directory>/lib/notification/<name>. For example, "a.html"
     * with directory=/opt/x becomes /opt/x/lib/notification/a.html. If that is missing too, it
     * dumps the stack and returns null.
     */
    private static String getFile(String file) {
        if (file == null)
                return null;

        String result = file;
        try {
			File f = new File(file);
			if (!f.exists()) {
				// If the "directory" system property is unset, string concatenation turns it into
				// "null/lib/...", so the fallback then fails to exist.
				file = System.getProperty("directory") + File.separator + "lib" + File.separator + m_PROP_FILE
						+ File.separator + file;
				f = new File(file);
				if (!f.exists()) {
					Thread.dumpStack();
					result = null;
				} else {
					result = file;
				}
			}
		} catch (SecurityException e) {
		} catch (ClassCastException ce) {

			ce.printStackTrace();
		}

		return result;
    }
    
    /**
     * Make sure that the directory in question exists. If it does
     * not exist on the local directory, then look in the configured
     * directory. If it can't find it in the config directory, then
     * dump the stack and return null
     * @param dir String containing the directory to look for.
     * @return String containing the location of the directory.
     */
    private static String getImageDir(String dir) {
        if(dir == null) {
            return null;
        }

        String result = dir;

        try {
                File d = new File(dir);
                if (!d.isDirectory()) {
                    // For example, "item" with directory=/opt/x becomes
                    // /opt/x/lib/notification/images/item.
                    dir = System.getProperty("directory") 
                    + File.separator + "lib"
                    + File.separator + m_PROP_FILE 
                    + File.separator + "images"
                    + File.separator + dir;
                    
                    d = new File(dir);
                    if (!d.isDirectory()) {
                        Thread.dumpStack();
                        result = null;
                    } else {
                        result = dir;
                    }
                }
        } catch (SecurityException e) {
        } catch (ClassCastException ce) {
                ce.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the Item image directory, if HTML notifications
     * are enabled, otherwise null is returned.
     * @see isHTML
     * @return String containing the image directory, null if HTML
     * notifications are turned off or can't be found.
     */
    public static String getItemImageDir() {
        String result = null;
        
        if (isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                m_ITEM_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }
    
    /**
     * Returns the User image directory, if HTML notifications
     * are enabled, otherwise null is returned.
     * @see isHTML
     * @return String containing the image directory, null if HTML
     * notifications are turned off or can't be found.
     */
    public static String getUserImageDir() {
        String result = null;
        
        if (isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                m_USER_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }

	public static String getItemNotificationFileName() {
		String file = null;

		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_ITEM_NOTIFICATION_FILE_HTML);
		} else {
			file = CommonServices.getMessage(m_PROP_FILE, m_ITEM_NOTIFICATION_FILE_TEXT);
		}
		
		// Some sanity checking now
		return getFile(file);
	}
    
    /**
     * Get the program output report image directory.
     * @return String containing the image directory
     */
    public static String getProgOutputImageDir() {
        String result = null;
        
        if(isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                    m_PROG_OUTPUT_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }
    
    /**
     * Returns the program output report notification template
     * file name.
     * @return String containing the file name.
     */
    public static String getProgOutputNotificationFileName() {
        String file = null;
		
		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_PROG_OUTPUT_NOTIFICATION_FILE_HTML);
		}
		else {
			file = CommonServices.getMessage(m_PROP_FILE, m_PROG_OUTPUT_NOTIFICATION_FILE_TEXT);
		}
        
		// Some sanity checking now
		return getFile(file);
    }
    
    /**
     * Get the sched job failed report image directory.
     * @return String containing the image directory
     */
    public static String getSchedJobFailedImageDir() {
        String result = null;
        if(isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                    m_SCHED_JOB_FAILED_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }

    public static String getSchedJobFailedNotificationFileName() {

        String file = null; 

        if (isHTML()) {
                file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FAILED_NOTIFICATION_FILE_HTML);
        }
        else {
                file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FAILED_NOTIFICATION_FILE_TEXT);
        }

        // Some sanity checking now
        return getFile(file);
    }

    /**
     * Returns the Scheduled Job FTP failed notification template
     * file name.
     * @return String containing the file name.
     */
    public static String getSchedJobFtpFailedNotificationFileName() {
        String file = null;
		
		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FTP_FAILED_HTML);
		}
		else {
			file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FTP_FAILED_TEXT);
		}
        
		// Some sanity checking now
		return getFile(file);
    }
    
    public static String getSchedJobFtpSucceededNotificationFileName() {
        String file = null;

        if (isHTML()) {
            file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FTP_SUCCEEDED_HTML);
        }
        else {
            file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_FTP_SUCCEEDED_TEXT);
        }

        // Some sanity checking now
        return getFile(file);
    }

    /**
     * Get the sched job report image directory.
     * @return String containing the image directory
     */
    public static String getSchedJobImageDir() {
        String result = null;
        
        if(isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                    m_SCHED_JOB_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }
    
    
    /**
     * Returns the scheduled job notification template
     * file name.
     * @return String containing the file name.
     */
    public static String getSchedJobNotificationFileName() {
        String file = null;
		
		if (isHTML()) {
			file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_NOTIFICATION_FILE_HTML);
		}
		else {
			file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_NOTIFICATION_FILE_TEXT);
		}
        
		// Some sanity checking now
		return getFile(file);
    }
    
    /**
     * Get the sched job retry report image directory.
     * @return String containing the image directory
     */
    public static String getSchedJobRetryImageDir() {
        String result = null;
        
        if(isHTML()) {
            result = CommonServices.getMessage(m_PROP_FILE,
                    m_SCHED_JOB_RETRY_NOTIF_IMAGE_DIR);
        }
        
        return getImageDir(result);
    }

    public static String getSchedJobRetryNotificationFileName() {

        String file = null;

        if (isHTML()) {
                file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_RETRY_NOTIFICATION_FILE_HTML);
        }
        else {
                file = CommonServices.getMessage(m_PROP_FILE, m_SCHED_JOB_RETRY_NOTIFICATION_FILE_TEXT);
        }

        // Some sanity checking now
        return getFile(file);
    }

    /**
     * Returns true only if an HTML notification is to be
     * created.
     * @return boolean true if an HTML email notification is to
     * be created. False otherwise.
     */
    public static boolean isHTML() {
        return m_is_html;
    }
    
    // Status done label
    private static final String m_STATUS_DONE = "statusDone";
    
    /**
     * The value is cached once found. While the lookup returns null, it is repeated on every call
     * and the built-in default is returned instead.
     */
    private static String m_STATUS_DONE_VALUE = null;
    
    /**
     * Returns the configured status done value, or Successful
     * if the property can't be found.
     * @see m_STATUS_DONE
     * @return the status done value
     */
    public static String getStatusDone() {
    	// A found value is stored and never looked up again, so later resource changes are not
    	// seen.
    	if (m_STATUS_DONE_VALUE == null) {
    		m_STATUS_DONE_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_DONE);
    	}
    	if (m_STATUS_DONE_VALUE == null) {
    		return "Successful";
    	}
    	return m_STATUS_DONE_VALUE;
    }
    
    // Status failed label
    private static final String m_STATUS_FAILED = "statusFailed";
    private static String m_STATUS_FAILED_VALUE = null;
    
    /**
     * Returns the configured status failed value, or Unsuccessful
     * if the property can't be found.
     * @see m_STATUS_FAILED
     * @return the status failed value
     */
    public static String getStatusFailed() {
    	if (m_STATUS_FAILED_VALUE == null) {
    		m_STATUS_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_FAILED);
    	}
    	if (m_STATUS_FAILED_VALUE == null) {
    		return "Unsuccessful";
    	}
    	return m_STATUS_FAILED_VALUE;
    }
    
    private static final String m_STATUS_CANCELLED = "statusCancelled";
    private static String m_STATUS_CANCELLED_VALUE = null;
    
    /**
     * Follows the same lazy lookup and default as getStatusDone. The default is "Canceled".
     */
    public static String getStatusCancelled() {
    	if (m_STATUS_CANCELLED_VALUE == null) {
    		m_STATUS_CANCELLED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_CANCELLED);
    	}
    	if (m_STATUS_CANCELLED_VALUE == null) {
    		return "Canceled";
    	}
    	return m_STATUS_CANCELLED_VALUE;
    }
    
    private static final String m_STATUS_COMPILE_FAILED = "statusCompileFailed";
    private static String m_STATUS_COMPILE_FAILED_VALUE = null;
    
    /**
     * Follows the same lazy lookup with default "Unsuccessful: Compile Failed". The process,
     * export, email and print getters below follow this pattern with their own defaults.
     */
    public static String getStatusCompileFailed() {
    	if (m_STATUS_COMPILE_FAILED_VALUE == null) {
    		m_STATUS_COMPILE_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_COMPILE_FAILED);
    	}
    	if (m_STATUS_COMPILE_FAILED_VALUE == null) {
    		return "Unsuccessful: Compile Failed";
    	}
    	return m_STATUS_COMPILE_FAILED_VALUE;
    }
    
    private static final String m_STATUS_PROCESS_FAILED = "statusProcessFailed";
    private static String m_STATUS_PROCESS_FAILED_VALUE = null;
    
    public static String getStatusProcessFailed() {
    	if (m_STATUS_PROCESS_FAILED_VALUE == null) {
    		m_STATUS_PROCESS_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_PROCESS_FAILED);
    	}
    	if (m_STATUS_PROCESS_FAILED_VALUE == null) {
    		return "Unsuccessful: Process Failed";
    	}
    	return m_STATUS_PROCESS_FAILED_VALUE;
    }

    private static final String m_STATUS_EXPORT_FAILED = "statusExportFailed";
    private static String m_STATUS_EXPORT_FAILED_VALUE = null;
    
    public static String getStatusExportFailed() {
    	if (m_STATUS_EXPORT_FAILED_VALUE == null) {
    		m_STATUS_EXPORT_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_EXPORT_FAILED);
    	}
    	if (m_STATUS_EXPORT_FAILED_VALUE == null) {
    		return "Unsuccessful: Export Failed";
    	}
    	return m_STATUS_EXPORT_FAILED_VALUE;
    }
    
    private static final String m_STATUS_EMAIL_FAILED = "statusEmailFailed";
    private static String m_STATUS_EMAIL_FAILED_VALUE = null;
    
    public static String getStatusEmailFailed() {
    	if (m_STATUS_EMAIL_FAILED_VALUE == null) {
    		m_STATUS_EMAIL_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_EMAIL_FAILED);
    	}
    	if (m_STATUS_EMAIL_FAILED_VALUE == null) {
    		return "Unsuccessful: Email Failed";
    	}
    	return m_STATUS_EMAIL_FAILED_VALUE;
    }
    
    private static final String m_STATUS_PRINT_FAILED = "statusPrintFailed";
    private static String m_STATUS_PRINT_FAILED_VALUE = null;
    
    public static String getStatusPrintFailed() {
    	if (m_STATUS_PRINT_FAILED_VALUE == null) {
    		m_STATUS_PRINT_FAILED_VALUE = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_STATUS_PRINT_FAILED);
    	}
    	if (m_STATUS_PRINT_FAILED_VALUE == null) {
    		return "Unsuccessful: Print Failed";
    	}
    	return m_STATUS_PRINT_FAILED_VALUE;
    }

    /**
     * Template files and outgoing messages share one charset. Changing DEFAULT_CHARSET changes
     * both.
     */
    public static String getTemplateFileCharset() {
    	return DEFAULT_CHARSET;
    }
    
    public static String getEmailMessageCharset() {
    	return DEFAULT_CHARSET;
    }

    private static final String m_DISK_SPACE_LIMIT_SUBJECT = "diskSpaceLimitSubject";
    private static final String m_DISK_SPACE_LIMIT_BODY = "diskSpaceLimitBody";

    public static String getDiskSpaceLimitNotifSubject() {
    	String value = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_DISK_SPACE_LIMIT_SUBJECT);
    	return value == null ? "Repository disk space limit reached" : value;
    }

    public static String getDiskSpaceLimitNotifBody(String hostName) {
    	String value = CommonServices.getMessage(NotificationProperties.m_PROP_FILE, m_DISK_SPACE_LIMIT_BODY, new Object[]{hostName});
    	return value == null ? "The repository on host " + hostName + " has reached its disk space limit." : value;
    }
}
