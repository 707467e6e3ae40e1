/*
 * Broadcasts a publish log entry to subscribers. On receipt, execute(CommonServices) hands the
 * unmarshalled entry to a VirtualPublishLog built on the given services, while the client-side
 * execute does nothing.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.subscription.SubscriberCommand;

import java.io.File;

public class CreatePublishLogEntryESCommand extends SubscriberCommand
{
    protected PublishLogEntry logEntry;

    public CreatePublishLogEntryESCommand()
    {
        // Broadcast is set in the no-argument constructor too, so an instance created for
        // unmarshalling carries the same flag.
        this.setBroadcast(true);

    }

    public CreatePublishLogEntryESCommand(PublishLogEntry logEntry)
    {
        this.setBroadcast(true);
        this.logEntry = logEntry;
    }

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        VirtualPublishLog vpLog = new VirtualPublishLog(cs);
        vpLog.createPublishLogEntry(logEntry);

        return null;
    }

    public Transferable execute()
        throws TransformerException
    {
        return null;
    }

    public void marshal(final TRCP m)
        throws Exception
    {
        super.marshal(m);
        m.sendTransferable(logEntry);
    }

    public void unmarshal(final TRCP m,
                          final File tempDirHandle)
        throws Exception
    {
        super.unmarshal(m,
                        tempDirHandle);
        logEntry = (PublishLogEntry)m.receiveTransferable(tempDirHandle);
    }
}
