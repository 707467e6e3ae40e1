/*
 * Records a publish event for a repository container. execute(CommonServices) loads the container
 * by m_id from the container cache and takes the version named by the first entry of its version
 * list. It then logs that version's ID, publisher rating and exception flag together with the
 * container description. The id and version are marshalled as a string and then an integer.
 */
package com.garsaza.transformer;

import java.io.File;

public class CreatePublishLogEntryCommand
    extends RepositoryCommand
{
    private String m_id         = null;
    private int m_version       = 0;

    CreatePublishLogEntryCommand() {}
    public CreatePublishLogEntryCommand(String id, int version)
    {
        m_id = id;
        m_version = version;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        ControlledContainer cc = ContainerCache.get(
            cs,
            m_id);

        // The cast requires the cached container to be Versionable, and an empty version array
        // makes the index 0 access throw.
        ContainerVersion cv = ((Versionable)cc).getContainerVersion(
            ((Versionable)cc).getVersions()[0]);
        ContainerStorage.logPublishEvent(
            cs,
            cc,
            cv.getVersion().getID(),
            2,
            cv.getPublisherRating(),
            cv.getHasException(),
            cc.getDescription());
        return null;
    }

    public void marshal(final TRCP m)
        throws Exception
    {
        super.marshal(m);
        m.sendString(m_id);
        m.sendinteger(m_version);
    }

    public void unmarshal(final TRCP m, final File tempDirHandle)
        throws Exception
    {
        super.unmarshal(m, tempDirHandle);
        m_id = m.receiveString();
        m_version = m.receiveinteger();
    }
}
