/*
 * Updates a physical resource in the repository after checking that the current user may write it.
 * execute first runs the permission check, then stores the resource with PhysicalResourceStorage
 * and clears ContainerCache. It then sends a cache-invalidation command for scheduled tasks to the
 * server instance that ServiceAgentFinder locates, so schedules built on the old resource data are
 * rebuilt. A SQLException is logged and turned into a TransformerException. refresh rejects null,
 * so an object built with a resource always has one, while the no-argument constructor relies on
 * unmarshal to set it.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;
import com.garsaza.transformer.scheduling.InvalidateScheduledTaskCacheCommand;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;
import java.sql.SQLException;

public class ChangePhysicalResourcePropertiesCommand extends RepositoryCommand
    implements PrivilegedCommand, PropertyModifier
{
    private PhysicalResource m_physicalResource;

    /**
     * Leaves the resource unset; it must be filled by unmarshal or refresh before execute runs.
     */
    public ChangePhysicalResourcePropertiesCommand()
    {
    }

    public ChangePhysicalResourcePropertiesCommand(PhysicalResource physicalResource)
    throws BadParameterException
    {
        refresh(physicalResource);
    }

    public Transferable execute()
    throws TransformerException
    {
        return null;
    }

    public Transferable execute(CommonServices cs)
    throws TransformerException
    {
        // Runs before any storage work, so a refused user causes no database change and no cache
        // reset.
        checkAccessControl(cs);
        try
        {
            m_physicalResource.getIdentifier();
            PhysicalResourceStorage prs = new PhysicalResourceStorage(
                (DBConfig)cs.getConfig(), cs);
            prs.updatePhysicalResource(m_physicalResource);
            // Clears the whole container cache rather than one entry, so no cached container can
            // hold the old resource state.
            ContainerCache.clear();

            InvalidateScheduledTaskCacheCommand invalidateCache
                = new InvalidateScheduledTaskCacheCommand();
            // The invalidation command goes inside an AgentIdentifierCommand and is sent to the
            // server instance found through ServiceAgentFinder, not run locally.
            AgentIdentifierCommand aic = new AgentIdentifierCommand(invalidateCache);
            MultiTypeServerInstance sar = ServiceAgentFinder.getMTSServerInstance(cs);
            cs.submit(aic, sar);
        }
        catch (SQLException sqle)
        {
            cs.log(sqle);
            // The original SQL error goes only to the log, and the caller sees a generic store
            // error message.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_PHYSRES_STORE);
        }


        // On success the caller gets back the same resource it sent.
        return m_physicalResource;
    }

    private void checkAccessControl(CommonServices cs)
    throws AuthorizationException, TransformerException
    {
        User user = cs.getUser();
        // With no user on the services object, the write check is skipped completely, so only a
        // known user can be refused.
        if (user != null)
        {
            if (!m_physicalResource.canWrite(user))
            {
                AuthorizationException ae =
                    new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_CONT_WRITE_PERM,
                        new Object[] {m_physicalResource.getName() });
                throw ae;
            }
        }
        System.out.println("done with checkAccessControl");
    }

    public Uuid getMethodID()
    {
        return RepositoryServiceConst.M_CHANGE_PHYSICAL_RESOURCE_PROPERTIES;
    }

    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_physicalResource);
    }

    public void print(int indent)
    {
        super.print(indent);
        Transferable.printTransferable(indent + 1, m_physicalResource,
            "m_physicalResource");
    }

    public void refresh(PhysicalResource physicalResource)
    throws BadParameterException
    {
        if (physicalResource == null)
        {
            String msg = ErrorMessages.m_CANNOT_BE_NULL;
            // The parameter name is given to the message, so the error says which argument was
            // null.
            throw new BadParameterException("ErrorMessages", msg, new Object[] {"PhysicalResource"});
        }
        m_physicalResource = physicalResource;
    }

    public void unmarshal(TRCP trcp, File tempDir)
    throws Exception
    {
        super.unmarshal(trcp, tempDir);
        // Reads in the same order as marshal writes: superclass data, then the resource.
        m_physicalResource = (PhysicalResource)trcp.receiveTransferable(tempDir);
    }
}
