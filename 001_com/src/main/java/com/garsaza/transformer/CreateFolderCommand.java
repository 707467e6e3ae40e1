/*
 * Carries a category folder name from client to server. On execute it creates that folder under
 * the caller's current folder, after checking write permission there. refresh checks and sets the
 * name and the browsable flag, marshal and unmarshal carry only the name, and the no-argument
 * execute returns null.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Create folder command refer to the catagory tree.  This class transfers
 * the catagory tree folder name.
 *
 */
public class CreateFolderCommand extends RepositoryCommand {
    /**
     * the folder name
     */
    private String m_name;
    /**
     * browsable flag for the folder name
     */
    private boolean m_browsable;

    CreateFolderCommand() {
    }
    /**
     * Constructor
     *
     * @param String
     * @exception InvalidNameException
     */
    public CreateFolderCommand(String name) throws InvalidNameException {
            // Routed through refresh, so the null check applies to both construction and reuse.
            refresh(name);
    }
    /**
     * refresh
     * @param String
     * @throws InvalidNameException
     */
    public void refresh(String name) throws InvalidNameException {
        // The one-argument form sets the browsable flag to true.
        refresh(name, true);
    }
    /**
     * Constructor
     *
     * @param String
     * @param browsable
     * @exception InvalidNameException
     */
    public CreateFolderCommand(String name, boolean browsable)
            throws InvalidNameException {
            refresh(name, browsable);
    }
    /**
     * refresh
     *
     *@param String
     *@param boolean
     *@exception InvalidNameException
     *
     */
    public void refresh(String name, boolean browsable)
            throws InvalidNameException {
        // Only null is rejected here; an empty name or a duplicate name is not checked in this
        // class.
        if (name == null) {
            throw new InvalidNameException("ErrorMessages", ErrorMessages.m_BAD_FOLDER_PATH,
                        new Object[] { "CreateFolderCommand","refresh"});
        }
        m_name = name;
        m_browsable = browsable;
    }
    /**
     * execute
     *
     *@param CommonServices
     *@Return Transferable
     *@exception TransformerException
     */
    public Transferable execute(CommonServices cservices)
            throws TransformerException {
        Folder parent = cservices.getFolder();
        // The user needs write permission on the parent folder, the current folder of the common
        // services, before anything is stored.
        if (!parent.canWrite(cservices.getUser())) {
            throw new AuthorizationException("ErrorMessages",
                ErrorMessages.m_NO_WRITE_PERM, new Object[] {parent.getName() });
        }
        // The new folder is owned by the current user and group, gets the fixed description "New
        // Category", and is placed under the current folder.
        Folder newfolder = new Folder(
                m_name, "New Category", cservices.getGroup(),
                null, cservices.getUser().getIdentifier().toString(),
                cservices.getFolder().getIdentifier(), true, false, false);
        // The stored folder object itself is returned as the command result.
        newfolder.store(cservices,null);
        return newfolder;
    }

    /**
     * execute
     *
     *@Return Transferable
     *@exception TransformerException
     *
     */
    public Transferable execute() throws TransformerException  {
        return null;
    }

    /**
     * marshal
     *
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // Only the name is written after the superclass fields.
        trcp.sendString(m_name);
    }
    /**
     * unmarshal
     *
     */

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception {
        super.unmarshal(trcp, tmpdir);
        // Reads the name in the same order marshal wrote it, after the superclass fields.
        m_name = trcp.receiveString();
    }
    /**
     * print
     *
     */

    public void print(int offset) {
        super.print(offset);
        Transferable.printLine(offset, "Folder name:", m_name);
    }
}
