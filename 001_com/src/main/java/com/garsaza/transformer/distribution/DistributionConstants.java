/*
 * Holds shared string keys for email and FTP distribution parameters, plus integer codes for zip
 * and notification modes.
 */
package com.garsaza.transformer.distribution;

public class DistributionConstants
    extends DistributionParameter
{

    public static final String EMAIL_ATTACHMENT_AS_ZIP = "emailZipAttachment";
    public static final String EMAIL_INCLUDE_DEPENDENTS = "emailIncludeDependents";
    public static final String EMAIL_FILE_EXTENSIONS = "emailExtensions";
    public static final String PHYSICAL_RESOURCE_ID = "physicalResourceId";
    public static final String FTP_DIST_TYPE = "ftp";
    public static final String FTP_DIRECTORY = "Directory";
    public static final String FTP_FILE_EXTENSIONS = "ftpExtensions";
    public static final String FTP_INCLUDE_DEPENDENTS = "ftpIncludeDependents";
    public static final String FTP_NOTIF_ADDRESSES = "ftpNotifAddresses";
    public static final String FTP_NOTIF_TYPE = "ftpNotifType";
    public static final String FTP_PASSWORD = "Password";
    public static final String FTP_SCHED_NAME = "ftpSchedName";
    public static final String FTP_USERNAME = "Username";
    public static final String PARAM_DELIM = ";";
    /**
     * Zip mode codes run from 0 to 3 and notification codes from 0 to 2. The two sets overlap in
     * value, so a number alone does not tell which set it belongs to.
     */
    public static final int NO_ZIP = 0;
    public static final int ALL_ZIP = 1;
    public static final int DEPENDENT_FILES_ZIP = 2;
    public static final int BQY_LOG_FILES_ZIP = 3;
    /**
     * Notification codes go from never to always, with ERRORS_ONLY between them.
     */
    public static final int NEVER_NOTIFY = 0;
    public static final int ERRORS_ONLY = 1;
    public static final int ALWAYS_NOTIFY = 2;

    public DistributionConstants()
    {
    }
}
