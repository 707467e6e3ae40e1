/*
 * Mutable holder for one unit of index work, handed in collections to IAction.executeAction.
 * IndexRecoveryThread builds these with eventId 0 and commandId 100 to index or reindex a
 * document, or commandId 200 to remove it from the search index.
 */
package com.brinera.wsearch.monitor;

/**
 * Class used to represent an item to be processed by any one of the IAction
 * classes.
 */
public class ActionInfo {
    private long eventId;
    private int commandId;
    private String sourceId;
    private String mimeType;
    private String uuid;

    /**
     * Leaves both numeric ids at zero and the source id, MIME type and uuid null.
     */
    public ActionInfo() {
        this(0, 0, null, null, null);
    }

    public ActionInfo(long eventId, int commandId, String sourceId, String mimeType, String uuid) {
        this.eventId = eventId;
        this.commandId = commandId;
        this.sourceId = sourceId;
        this.mimeType = mimeType ;
        this.uuid = uuid;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    /**
     * Only the three string fields are printed; eventId and commandId do not appear.
     */
    public String toString() {
        return "ActionInfo{" +
                "sourceId='" + sourceId + '\'' +
                ", MIME-type='" + mimeType + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }

}
