/*
 * Wraps a LogFolderFileDeletionEventInfo as a usage access event and hands it to UsageAccessImpl,
 * which exposes it again through getInfo.
 */
package com.prilenor.one.mgmt.usage.impl;

import com.prilenor.one.mgmt.usage.info.LogFolderFileDeletionEventInfo;

public class LogFolderFileDeletionEventImpl extends UsageAccessImpl {

    public LogFolderFileDeletionEventImpl(LogFolderFileDeletionEventInfo info) {
        super(info);
    }

    private LogFolderFileDeletionEventInfo getLogDeleteInfo() {
        return (LogFolderFileDeletionEventInfo) getInfo();
    }
}
