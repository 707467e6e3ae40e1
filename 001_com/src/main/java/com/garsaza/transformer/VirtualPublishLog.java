/*
 * Filters publish log entries by the class name of the published container and sends the accepted
 * ones to one storage object shared by all instances. Every other method passes straight through
 * to that storage, together with this instance's CommonServices.
 */
package com.garsaza.transformer;

import java.util.Date;

/**
 * The VirtualPublishLog class filters publish events and forwards the
 * relevant ones to the shared publish log storage.
 *
 */

class VirtualPublishLog
{
    private static final String className = VirtualPublishLog.class.getName();
    public static final int PUBLISH_LOG_MAX_SIZE = 1000;
    public static final int PUBLISH_LOG_BATCH_MAX_SIZE = 100;
    public static final int CONFIRMATION_MAX_WAIT_TIME = 3000;

    private CommonServices m_cs;
    /**
     * Static, so every instance reads and writes the same storage.
     */
    private static VirtualPublishLogStorage sharedLog = new VirtualPublishLogStorage();

    public VirtualPublishLog(CommonServices cs)
    {
        m_cs = cs;
    }

    public void createPublishLogEntry(PublishLogEntry pl_entry) throws TransformerException
    {
        // Entries that fail the filter are dropped silently, with no exception.
        if (isPublishEventWorthy(pl_entry))
            sharedLog.createPublishLogEntry(m_cs, pl_entry);
    }

    public void confirm(String subscribers_agent_id) throws TransformerException
    {
        sharedLog.confirm(m_cs, subscribers_agent_id);
    }

    public void disable() throws TransformerException
    {
        sharedLog.disable(m_cs);
    }

    public void enable() throws TransformerException
    {
        sharedLog.enable(m_cs);
    }

    public void setEffectiveDate(Date effective_date) throws TransformerException
    {
        sharedLog.setEffectiveDate(m_cs, effective_date);
    }

    public ResultVector fetchPublishLogs() throws TransformerException
    {
        return sharedLog.fetchPublishLogs(m_cs);
    }

    private boolean isPublishEventWorthy(PublishLogEntry pl_entry) throws TransformerException
    {
        // Class names are compared against those of known container types; any name that matches
        // none of them falls through to false.
        String publish_classname = pl_entry.getClassname();

        // these container types are always logged
        if (publish_classname.equals(ContainerType.getLinkType().getClassname()) ||
            publish_classname.equals(ContainerType.getVersionedSPFFileCollectionLinkType().getClassname()) ||
            publish_classname.equals(ContainerType.getOutputCollectionType().getClassname()) ||
            publish_classname.equals(ContainerType.getBrioQueryOutputCollectionType().getClassname()) ||
            publish_classname.equals(ContainerType.getVersionedCollectionType().getClassname()) ||
            publish_classname.equals(ContainerType.getSQRProgramOutputType().getClassname()) ||
            publish_classname.equals(ContainerType.getBrioQueryDocumentType().getClassname()))
        {
            return true;
        }
        else
        {
            // Plain files and versioned SPF file collections are logged only when the current
            // agent is not a job factory.
            if (publish_classname.equals(ContainerType.getFileType().getClassname()) ||
                publish_classname.equals(ContainerType.getVersionedSPFFileCollectionType().getClassname()))
            {
                // files and versioned spf collections are logged only
                // when they are not published by a job factory
                if (isRealUserAJobFactory())
                    return false;
                else
                    return true;
            }
        }
        return false;
    }

    private boolean isRealUserAJobFactory() throws TransformerException
    {
        // The cast requires the caller to run on a TThread; on any other thread it throws
        // ClassCastException.
        TThread this_thread = (TThread)Thread.currentThread();
        String real_user_id = this_thread.getAgentName();
        // The storage decides whether the current thread's agent name belongs to a job factory.
        return sharedLog.isJobFactory(m_cs, real_user_id);
    }

}
