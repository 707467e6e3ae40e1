/*
 * Mutable data holder for a usage event that records a file deleted from a log folder: the
 * ancestor name, file name, user, file type, expiry date and deletion date. The constructor fixes
 * the event type. print appends one labelled line per field after the lines written by
 * UsageAccessInfo. No field is checked, so any of them may be null.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.LogFolderFileDeletionEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

import java.util.Date;

/**
 * Informational object corresponding to {@link com.prilenor.one.mgmt.usage.LogFolderFileDeletionEvent}.
 *
 * @see com.prilenor.one.mgmt.usage.LogFolderFileDeletionEvent
 */
public class LogFolderFileDeletionEventInfo extends UsageAccessInfo
        implements LogFolderFileDeletionEvent {

    private String m_ancestorName;
    private String m_fileName;
    private String m_userName;
    private String m_fileType;
    private Date m_expiryDate;
    private Date m_deletionDate;

    /**
     * Default constructor for <code>LogFolderFileDeletionEventInfo</code>.
     */
    public LogFolderFileDeletionEventInfo() {
        // m_type is inherited. This constructor is the only place in this class that sets it, so
        // every instance reports the log-folder file deletion type.
        m_type = UsageEventType.LOG_FOLDER_FILE_DELETION_EVENT;
    }

    public String getAncestorName() {
        return m_ancestorName;
    }

    public void setAncestorName(String ancName) {
        m_ancestorName = ancName;
    }

    public String getFileName() {
        return m_fileName;
    }

    public void setFileName(String fileName) {
        m_fileName = fileName;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String userName) {
        m_userName = userName;
    }

    public String getFileType() {
        return m_fileType;
    }

    public void setFileType(String fileType) {
        m_fileType = fileType;
    }

    /**
     * Returns the Date object that was stored, not a copy, so a caller who changes it also changes
     * this event.
     */
    public Date getExpiryDate() {
        return m_expiryDate;
    }

    /**
     * Stores the caller's Date by reference. Later changes the caller makes to that object show up
     * here.
     */
    public void setExpiryDate(Date expiryDate) {
        m_expiryDate = expiryDate;
    }

    public Date getDeletionDate() {
        return m_deletionDate;
    }

    public void setDeletionDate(Date date) {
        m_deletionDate = date;
    }

    /**
     * @see com.prilenor.one.mgmt.usage.info.UsageAccessInfo#print(StringBuffer,int)
     */
    public void print(StringBuffer stringBuffer, int pos) {
        // The superclass writes its lines first, so the common fields come before the
        // deletion-specific ones in the output.
        super.print(stringBuffer, pos);
        addPrintLine(stringBuffer, pos, "ancestor name", getAncestorName());
        addPrintLine(stringBuffer, pos, "file name", getFileName());
        addPrintLine(stringBuffer, pos, "user name", getUserName());
        addPrintLine(stringBuffer, pos, "file type", getFileType());
        // String.valueOf prints a missing date as the text null instead of throwing a
        // NullPointerException.
        addPrintLine(stringBuffer, pos, "expiry date", String.valueOf(getExpiryDate()));
        addPrintLine(stringBuffer, pos, "deletion date", String.valueOf(getDeletionDate()));
    }
}
