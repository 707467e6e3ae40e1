/*
 * Carries the settings for sending an object by email: To, Cc and Bcc recipient strings, a
 * subject, an additional message, and boolean flags. The flags control sending the file, the
 * results, a compressed copy and computed values, plus the BQY inheritance option. Each option is
 * one keyed property, so the object holds only what callers have set. Nothing in this class
 * supplies defaults or checks that any recipient is present.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;

/**
 * Email options that a user can customize when sending objects
 */

public class EmailOptions extends CommonObject {

	/* Identifies type of CommonObject */
	public static final Integer TYPE                           = new Integer(propertyIndex++);
	/**
	 * These keys take successive values of the inherited propertyIndex counter after TYPE, in
	 * declaration order, when the class is initialized.
	 */
	public static final Integer EMAIL_TO                       = new Integer(propertyIndex++);
    public static final Integer EMAIL_CC                       = new Integer(propertyIndex++);
    public static final Integer EMAIL_BCC                      = new Integer(propertyIndex++);
    public static final Integer EMAIL_SUBJECT                  = new Integer(propertyIndex++);
    public static final Integer EMAIL_SEND_FILE                = new Integer(propertyIndex++);
    public static final Integer EMAIL_SEND_RESULTS             = new Integer(propertyIndex++);
    public static final Integer EMAIL_ADDITIONAL_MESSAGE       = new Integer(propertyIndex++);
    public static final Integer EMAIL_SEND_COMPRESSED          = new Integer(propertyIndex++);
    public static final Integer EMAIL_SEND_COMPUTED_VALUES     = new Integer(propertyIndex++);
    public static final Integer EMAIL_INHERITBQY               = new Integer(propertyIndex++);

    /**
     * Recipient strings are stored exactly as passed; this class does not parse, split or validate
     * addresses in the To, Cc or Bcc fields.
     */
    public String getEmailTo() {
        return (String) getProperty(EMAIL_TO);
    }

    /**
     * @param emailTo The emailTo to set.
     */
    public void setEmailTo(String emailTo) {
        setProperty(EMAIL_TO, emailTo);
    }
    
    public String getEmailCC() {
        return (String) getProperty(EMAIL_CC);
    }

    /**
     * @param emailCC The emailCC to set.
     */
    public void setEmailCC(String emailCC) {
        setProperty(EMAIL_CC, emailCC);
    }

    public String getEmailBCC() {
        return (String) getProperty(EMAIL_BCC);
    }

    /**
     * @param emailBCC The emailBCC to set.
     */
    public void setEmailBCC(String emailBCC) {
        setProperty(EMAIL_BCC, emailBCC);
    }

    /**
     * The subject and the additional message are independent strings, and neither is derived from
     * the other.
     */
    public String getEmailSubject() {
        return (String) getProperty(EMAIL_SUBJECT);
    }

    /**
     * @param emailSubject The emailSubject to set.
     */
    public void setEmailSubject(String emailSubject) {
        setProperty(EMAIL_SUBJECT, emailSubject);
    }

    /**
     * Each flag goes through the boolean helpers, so the value an unset flag reads as is decided
     * by getBooleanProperty, not here.
     */
    public boolean getEmailSendFile() {
        return getBooleanProperty(EMAIL_SEND_FILE);
    }

    /**
     * @param emailSendFile The emailSendFile to set.
     */
    public void setEmailSendFile(boolean emailSendFile) {
        setBooleanProperty(EMAIL_SEND_FILE, emailSendFile);
    }

    public boolean getEmailSendResults() {
        return getBooleanProperty(EMAIL_SEND_RESULTS);
    }

    /**
     * @param emailSendResults The emailSendResults to set.
     */
    public void setEmailSendResults(boolean emailSendResults) {
        setBooleanProperty(EMAIL_SEND_RESULTS, emailSendResults);
    }

    public String getEmailAdditionalMessage() {
        return (String) getProperty(EMAIL_ADDITIONAL_MESSAGE);
    }

    /**
     * @param emailAdditionalMessage The emailAdditionalMessage to set.
     */
    public void setEmailAdditionalMessage(String emailAdditionalMessage) {
        setProperty(EMAIL_ADDITIONAL_MESSAGE, emailAdditionalMessage);
    }

    /**
     * Compression is a separate flag from sending the file or results; setting one leaves the
     * others unchanged.
     */
    public boolean getEmailSendCompressed() {
        return getBooleanProperty(EMAIL_SEND_COMPRESSED);
    }

    /**
     * @param emailSendCompressed The emailSendCompressed to set.
     */
    public void setEmailSendCompressed(boolean emailSendCompressed) {
        setBooleanProperty(EMAIL_SEND_COMPRESSED, emailSendCompressed);
    }

    public boolean getEmailSendComputedValues() {
        return getBooleanProperty(EMAIL_SEND_COMPUTED_VALUES);
    }

    /**
     * @param emailSendComputedValues The emailSendComputedValues to set.
     */
    public void setEmailSendComputedValues(boolean emailSendComputedValues) {
        setBooleanProperty(EMAIL_SEND_COMPUTED_VALUES, emailSendComputedValues);
    }

    /**
     * The getter and setter names carry "Send" while the key is EMAIL_INHERITBQY; both refer to
     * this same property.
     */
    public boolean getEmailSendInheritBQY() {
        return getBooleanProperty(EMAIL_INHERITBQY);
    }

    /**
     * @param emailInheritBQY The emailInheritBQY to set.
     */
    public void setEmailSendInheritBQY(boolean emailInheritBQY) {
        setBooleanProperty(EMAIL_INHERITBQY, emailInheritBQY);
    }

}
