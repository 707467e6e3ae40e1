/*
 * Creates a link in the current catalog folder that points to an existing controlled container,
 * choosing the link subclass from the container's type. refresh rejects a container that is itself
 * a link. execute repeats the remaining checks on the server: container and meta type must be
 * present, the container must not be a folder, and the user needs write permission on the current
 * folder. Each branch builds its link with the same owner, group, parent and flag arguments,
 * stores it and returns it.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Create a link command in the catalog.
 *
 */


public class CreateLinkCommand extends RepositoryCommand {

    private String m_name;
    private String m_desc;
    private MetaType m_metatype;
    private ControlledContainer m_container;


    CreateLinkCommand() {
    }

    /**
     * Constructor
     * @param String the link name
     * @param String the link description
     * @param MetaType the link meta type
     * @param ControlledContainer the link controlled container
     * @exception BadParameterException
     */
    public CreateLinkCommand(String name, String desc, MetaType metatype, ControlledContainer container)
            throws BadParameterException
    {
            // Routed through refresh, so the link-to-link check applies to both construction and
            // reuse.
            refresh(name, desc, metatype, container);
    }

    /**
     * refresh
     * @param String the link name
     * @param String the link description
     * @param MetaType the link meta type
     * @param ControlledContainer the link controlled container
     * @exception BadParameterException
     */

    public void refresh(String name, String desc, MetaType metatype, ControlledContainer container)
            throws BadParameterException
    {
        // Only links are rejected here; the null, meta type and folder checks are left to execute.
        if (ContainerType.isLink(container))
        {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_LINK);
        }
        m_name = name;
        m_desc = desc;
        m_metatype = metatype;
        m_container= container;
    }

    /**
     * execute
     * @param cservices CommonServices
     * @exception TransformerException
     * @Return Transferable
     */
    public Transferable execute(CommonServices cservices)
                   throws TransformerException {
        // The current folder from the common services becomes the link's parent and is also the
        // folder whose write permission is checked.
        Folder folder = cservices.getFolder();
        Link CurrentLink= null;
        // These checks run in execute rather than in refresh, so they also cover a command that
        // arrived through unmarshal, where refresh is not called.
        if (m_container == null) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_BAD_LINK_ARG);
        }
        if (m_metatype == null) {
                throw new BadParameterException("ErrorMessages", ErrorMessages.m_METATYPE_CANNOT_BE_NULL);
        }
        // A link may not point to a folder.
        if (ContainerType.isFolder(m_container)) {
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_BAD_LINK_ARG);
        }
        // Permission is checked only after the argument checks, so a bad argument is reported
        // ahead of an authorization failure.
        if (!folder.canWrite(cservices.getUser())) {
            throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[] {folder.getName()});
        }

        // The type tests run in order and the first match wins; a container that is none of these
        // four kinds gets a plain Link.
        if (ContainerType.isSQRProgram(m_container))
        {
            // The arguments are shared by every branch: name, description, current group, owner
            // taken from the current user's identifier, meta type, the current folder as parent,
            // the same three fixed flags and the target container.
            SQRProgramLink sqrprogramlink = new SQRProgramLink(
                                                    m_name,
                                                    m_desc,
                                                    cservices.getGroup(),
                                                    null,
                                                    cservices.getUser().getIdentifier().toString(),
                                                    m_metatype,
                                                    cservices.getFolder().getIdentifier(),
                                                    true,
                                                    false,
                                                    false,
                                                    m_container,
                                                    null);
            // Each branch stores its link with a null second argument before it is assigned as the
            // result.
            sqrprogramlink.store(cservices, null);
            CurrentLink = sqrprogramlink;
        }
        else if (ContainerType.isVersionedSPFFileCollection(m_container))
        {
            // Same argument list as the SQR program branch, only the link class differs.
            VersionedSPFFileCollectionLink spflink =
                    new VersionedSPFFileCollectionLink(
                            m_name,
                            m_desc,
                            cservices.getGroup(),
                            null,
                            cservices.getUser().getIdentifier().toString(),
                            m_metatype,
                            cservices.getFolder().getIdentifier(),
                            true,
                            false,
                            false,
                            m_container,
                            null);
            spflink.store(cservices, null);
            CurrentLink = spflink;
        }
        else if (ContainerType.isBrioQueryJob(m_container))
        {
            BrioQueryJobLink queryjoblink =
                    new BrioQueryJobLink(
                       m_name,
                            m_desc,
                            cservices.getGroup(),
                            null,
                            cservices.getUser().getIdentifier().toString(),
                            m_metatype,
                            cservices.getFolder().getIdentifier(),
                            true,
                            false,
                            false,
                            m_container,
                            null);
            queryjoblink.store(cservices, null);
            CurrentLink = queryjoblink;
        }
        else if (ContainerType.isVersionedProgramCollection(m_container))
        {
            VersionedProgramCollectionLink progcollectionlink =
                    new VersionedProgramCollectionLink(
                       m_name,
                            m_desc,
                            cservices.getGroup(),
                            null,
                            cservices.getUser().getIdentifier().toString(),
                            m_metatype,
                            cservices.getFolder().getIdentifier(),
                            true,
                            false,
                            false,
                            m_container,
                            null);
            progcollectionlink.store(cservices, null);
            CurrentLink = progcollectionlink;
        }
        else
        {
            // The plain Link takes an extra link-type argument from ContainerType.getLinkType,
            // which the typed subclasses do not.
            CurrentLink = new Link(
                            m_name,
                            m_desc,
                            cservices.getGroup(),
                            null,
                            cservices.getUser().getIdentifier().toString(),
                            m_metatype,
                            cservices.getFolder().getIdentifier(),
                            true,
                            false,
                            false,
                            m_container,
                            ContainerType.getLinkType(),
                            null);
            CurrentLink.store(cservices, null);
        }
        // Every branch assigns and stores a link, so the result is never null on a normal return.
        return CurrentLink;
    }

    /**
     * execute
     * @exception TransformerException
     * @Return Transferable
     */
    public Transferable execute() throws TransformerException {
            return null;
    }

    /**
     * marshal
     */
    public void marshal(TRCP trcp) throws Exception {
            // Written in this order: superclass fields, name, description, meta type, container.
            // unmarshal must read them back in the same order.
            super.marshal(trcp);
            trcp.sendString(m_name);
            trcp.sendString(m_desc);
            trcp.sendTransferable(m_metatype);
            trcp.sendTransferable(m_container);
    }

    /**
     * unmarshal
     */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
            super.unmarshal(trcp, tmpdir);
            m_name = trcp.receiveString();
            m_desc = trcp.receiveString();
            // The received transferables are cast back to their expected types, so a stream in a
            // different order fails here with a ClassCastException.
            m_metatype = (MetaType) trcp.receiveTransferable(tmpdir);
            m_container = (ControlledContainer) trcp.receiveTransferable(tmpdir);
    }

    /**
     * print
     */
    public void print(int offset) {
            super.print(offset);
            Transferable.printLine(offset, "m_name:",m_name);
            Transferable.printLine(offset, "m_desc:",m_desc);
            Transferable.printTransferable(offset + 1, m_metatype,"m_metatype");
            Transferable.printTransferable(offset + 1, m_container,"m_container");
    }

}
