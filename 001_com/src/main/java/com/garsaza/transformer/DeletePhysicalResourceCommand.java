/*
 * Deletes one physical resource from the repository. refresh rejects a null resource, and execute
 * first checks that the current user may delete it. It then passes the resource to a
 * PhysicalResourceStorage built from the services' DBConfig. The resource travels between sender
 * and receiver as a single transferable that follows the superclass data.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.RepositoryServiceConst;

import java.io.File;

/**
 * This is the Command used to delete a PhysicalResource.
 */
public class DeletePhysicalResourceCommand extends RepositoryCommand
                                           implements PrivilegedCommand {

    private PhysicalResource m_physicalResource;


    public DeletePhysicalResourceCommand() {}

    public DeletePhysicalResourceCommand (PhysicalResource physicalResource)
        throws BadParameterException {

        refresh(physicalResource);
    }


    /**
     * Explicit non-transactional variant of the superclass implementation.
     */
    public Transferable execute() throws TransformerException {

        // no default implementation
        return null;
    }

    public Transferable execute(CommonServices services)
        throws TransformerException {

        // The access check runs before the storage object is created, so a refused caller leaves
        // the resource untouched.
        checkAccessControl(services);
        PhysicalResourceStorage prs = new PhysicalResourceStorage(
                                (DBConfig)(services.getConfig()));

        prs.deletePhysicalResource(m_physicalResource);
        return null;
    }


    public Uuid getMethodID() {
        return RepositoryServiceConst.M_DELETE_PHYSICAL_RESOURCE;
    }

    private void checkAccessControl(CommonServices services)
    throws AuthorizationException, TransformerException {

        User user = services.getUser();
        // When services has no user, the check is skipped. Only a present user for whom canDelete
        // is false is refused, and the resource's name goes into the error arguments.
        if ((user != null) && (!m_physicalResource.canDelete(user))) {
            throw new AuthorizationException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_ERROR,
                            new Object[]{ m_physicalResource.getName() });
        }
    }


    public void marshal (TRCP receiver) throws Exception {

        super.marshal(receiver);
        receiver.sendTransferable(m_physicalResource);

    }


    public void print(int indent_level) {

        super.print(indent_level);
        printTransferable(indent_level+1,
                          m_physicalResource,
                          "PhysicalResource");
    }


    public void refresh (PhysicalResource physicalResource)
        throws BadParameterException {

        // Because null is rejected here, the one-argument constructor either throws or leaves a
        // non-null resource in place.
        if ( physicalResource == null) {

            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_CC_NULL_PARAM);
        }
        m_physicalResource = physicalResource;
    }


    /**
     * Reads back exactly what marshal sends, in the same order: the superclass data first, then
     * the single resource transferable.
     */
    public void unmarshal (TRCP sender, File fh) throws Exception {

        super.unmarshal(sender, fh);
        m_physicalResource = (PhysicalResource)sender.receiveTransferable(fh);

    }

}
