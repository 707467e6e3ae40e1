/*
 * Saves changes to a ControlledContainer in the repository and returns the container as stored.
 * execute checks write permission, then stores the container through updateContainer. Next it
 * drops the container from ContainerCache and, for folders, clears the folder path cache and the
 * folder's own entry. updateContainer is protected so subclasses can change how the store is done
 * while keeping the permission check and cache handling.
 */
package com.garsaza.transformer;

import java.io.File;

public class ChangePropertiesCommand extends RepositoryCommand implements PropertyModifier
{
    private ControlledContainer m_container;

    ChangePropertiesCommand()
    {
    }

    public ChangePropertiesCommand(ControlledContainer cc)
    {
        refresh(cc);
    }

    public void refresh(ControlledContainer cc)
    {
        m_container = cc;
    }

    public Transferable execute(CommonServices cs)
            throws
            TransformerException
    {
        User user = cs.getUser();
        // This test fails only when m_container is null; in that case a stack trace is printed and
        // null is returned without storing anything.
        if (m_container instanceof ControlledContainer)
        {
            ControlledContainer cc = m_container;
            // A null user or a superuser skips the whole check, so only an ordinary, known user
            // can be refused.
            if (user != null && !user.getSuperUserFlag())
            {
                if (!cc.canWrite(user) || cc.ownerDirty())
                {
                    AuthorizationException ae;
                    // Owner modification is tested first, so a container whose owner changed
                    // reports that error even when the user also lacks write permission.
                    if (cc.ownerDirty())
                        ae = new AuthorizationException("ErrorMessages", ErrorMessages.m_OWNER_MODIFIED);
                    else
                        ae = new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_CONT_WRITE_PERM, new Object[]{m_container.getName()});
                    throw ae;
                }
            }

            // For a Versionable the updated container can be a different object, so m_container is
            // replaced with it and that object is what gets returned.
            m_container = updateContainer(cc, cs);

            // The cache entry is removed using the container as it was before the update.
            ContainerCache.remove(cc);
            if (ContainerType.isFolder(m_container))
            {
                // Every cached folder path is cleared, not just this one, because renaming or
                // moving one folder can change the paths beneath it.
                FolderPathCache fpc = new FolderPathCache();
                fpc.invalidateAll();
                Folder.invalidate(m_container.getIdentifier().toString());
            }
        }
        else
        {
            Thread.dumpStack();
        }
        return m_container;
    }

    protected ControlledContainer updateContainer(ControlledContainer cc, CommonServices cs)
            throws
            TransformerException
    {
        // Versionable containers are saved through update, which returns the stored object; all
        // others are saved in place with store and come back unchanged.
        if (cc instanceof Versionable)
        {
            return cc.update(cs);
        }
        cc.store(cs, null);
        return cc;
    }

    public void marshal(TRCP trcp)
            throws
            Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_container);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws
            Exception
    {
        super.unmarshal(trcp, tempDir);
        m_container = (ControlledContainer) trcp.receiveTransferable(tempDir);
    }

    public void print(int indent)
    {
        super.print(indent);
        Transferable.printTransferable(indent + 1, m_container, "m_container");
    }

    public Transferable execute()
            throws
            TransformerException
    {
        return null;
    }
}


// ChangePropertiesCommand
