/*
 * Runs a BrioQuery document version through RunProgramCommand. execute first asks the repository
 * for the document's container at this version, with all job runs included. It deletes each output
 * collection with a separate client call, turns off the execute permission check and then hands
 * off to the superclass run, which still checks write permission on the output folder. No fields
 * of its own are persisted.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Runs a BrioQuery document as a program, deleting its previous outputs first.
 */
public class RunBrioQueryDocumentCommand
    extends RunProgramCommand
{
    public RunBrioQueryDocumentCommand()
    {
    }

    public RunBrioQueryDocumentCommand(BrioQueryDocumentVersion programCollectionVersion)
    {
        // Outputs go to the document's parent folder.
        super(programCollectionVersion,
        ((BrioQueryDocument) (programCollectionVersion.getVersionable())).getParentFolder());
    }

    public Transferable execute(CommonServices csEnv)
        throws TransformerException {

        // Deletion happens before the superclass checks folder write permission, so outputs are
        // removed even when the run is then refused.
        deleteAllOutput((BrioQueryDocumentVersion)m_programCollectionVersion,csEnv);

        // the execute permission check is skipped for documents
        setBypassExecutePermissionCheck(true);

        return super.execute(csEnv);
    }

    private void deleteAllOutput(BrioQueryDocumentVersion bqdv, CommonServices csEnv) throws TransformerException {
        GetMiniContainerByVersionNumberCommand gmcbvnc =  new
            GetMiniContainerByVersionNumberCommand();

        gmcbvnc.setUUID(bqdv.getCVersion().getIdentifier().toString());
        gmcbvnc.setVersionNumber(bqdv.getCVersion().getVersion().getID());

        gmcbvnc.setMaxJobRuns(-1); // return all outputs of BQD
        gmcbvnc.setResolveCollections(0);

        MiniBrioQueryDocument result = (MiniBrioQueryDocument)csEnv.submitAsClient(gmcbvnc, csEnv.getConfig().getRepositoryInstance());

        // Only the first version in the result is read, since the query names one version number.
        MiniBrioQueryDocumentVersion mbqdv = (MiniBrioQueryDocumentVersion)result.getContainerVersion( result.getVersions()[0]);
        MiniContainerVector outputs = mbqdv.getJobOutputs();

        // A null output list means there is nothing to delete.
        if (outputs != null){
            // delete each output collection of the document
            for(int i =0; i < outputs.size(); i++) {
                MiniOutputCollection miniOut = (MiniOutputCollection)outputs.elementAt(i);
                // Each deletion is its own repository call; a TransformerException stops the loop,
                // leaves later outputs in place and skips the run.
                csEnv.submitAsClient(new DeleteContainerCommand(miniOut), csEnv.getConfig().getRepositoryInstance());
            }
        }
    }


    // *************************************************************************
    //                      persistent interface
    // *************************************************************************
    /**
     * Marshals to the TRCP sender the data that needs to be sent.
     *
     * @throws Exception
     */
    public void marshal(TRCP trcp)
        throws Exception {

        // No fields are added, so the superclass layout is sent unchanged.
        super.marshal(trcp);
    }

    /**
     * Unmarshals from TRCP reciever using the specified file as
     * a way to store large objects on the hard disk.
     *
     * @throws Exception
     */
    public void unmarshal(TRCP trcp, File fileConductorTempDirectory)
        throws Exception {

        super.unmarshal(trcp, fileConductorTempDirectory);
    }

    /**
     * Prints the object.
     *
     * @param depth <code>int</code> tells how far in the object hierarchy goes
     */
    public void print(int depth) {
        super.print(depth);
    }

}
