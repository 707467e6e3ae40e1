/*
 * Deletes whole folder trees named by a list of container UUIDs. For each UUID,
 * execute(CommonServices) loads the folder and empties it with repeated depth-first passes of
 * deleteTreeHelper until a pass no longer lowers the failure count, then makes the root current
 * and deletes the folder itself. deleteContainer temporarily makes the container's parent the
 * current folder and checks write access and delete permission. It then removes the container from
 * the cache and from storage, cascades job data, and restores the earlier current folder in a
 * finally block. The class is also a Comparator that orders job-output containers before all
 * others.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.DeleteJobDependantData;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.Comparator;

public class
DeleteContainersByUuidsCommand
    extends
        RepositoryCommand

    implements
        Comparator
{
    /**
     * Folder UUIDs to delete, set by the constructor or refresh and marshalled as one
     * transferable; execute needs it non-null.
     */
    private UUIDVector      m_uuid          = null;

    //=============================================================================================
    // PROTECTED
    //=============================================================================================
    protected static final int   GREATER_THAN = 1;
    protected static final int   LESS_THAN    = -1;
    protected static final int   EQUAL_TO     = 0;

    //=============================================================================================
    // COMPARATOR INTERFACE
    //=============================================================================================
    public int compare( Object o1, Object o2 )
    {
        // Any exception while testing types is printed and leaves the result EQUAL_TO, so a
        // failing type check does not stop a sort.
        int result = EQUAL_TO;

        // Both arguments must be MiniContainer; anything else throws ClassCastException before the
        // try, so it is not swallowed there.
        if ( !( o1 instanceof MiniContainer && o2 instanceof MiniContainer ) )
        {
            throw new ClassCastException( "o1 and o2 parameters must be an instances "
                                            + "of MiniContainer." );
        }

        try
        {
            // check type of jobs -- JOB_OUTPUT types are "less than"
            // non-JOB_OUTPUT types
            MiniContainer mc1 = (MiniContainer)o1;
            MiniContainer mc2 = (MiniContainer)o2;

            // check to see if the first object is a JOB_OUTPUT
            if ( isJobOutput( mc1 ) )
            {
                // if it is a job output, see if 2 is a job_output - if
                // not, then o1 is less than o2
                if ( isJobOutput( mc2 ) )
                {
                    // Worked cases: job output against a non-output gives -1, the reverse gives 1,
                    // and two outputs or two non-outputs give 0, so a sort places every job output
                    // first.
                    result = EQUAL_TO;
                }
                else
                {
                    result = LESS_THAN;
                }
            }
            else
            {
                // 1 is not a job output -- see if 2 is: if so o1 is
                // greater than o2
                if ( isJobOutput( mc2 ) )
                {
                    result = GREATER_THAN;
                }
                else
                {
                    // neither are job outputs - o1 and o2 are equal
                    result = EQUAL_TO;
                }
            }
        }
        catch( Exception exc )
        {
            exc.printStackTrace();
        }

        return result;
    }

    //=============================================================================================
    // EQUALS METHOD
    //=============================================================================================
    public boolean equals( Object obj ) {
        return super.equals( obj );
    }


    //=============================================================================================
    // PRIVATE HELPER METHODS
    //=============================================================================================
    private static final boolean isJobOutput( MiniContainer mc )
    {
        // A job output is either a BrioQuery output collection or an SQR program output.
        return( ( ContainerType.isBrioQueryOutputCollection( mc ) ||
                  ContainerType.isSQRProgramOutput( mc )) ?
                  true : false );
    }

    //=============================================================================================
    // CONSTRUCTORS
    //=============================================================================================
    DeleteContainersByUuidsCommand() {
    }

    public
    DeleteContainersByUuidsCommand( UUIDVector uuid ) {
        refresh( uuid );
    }

    //=============================================================================================
    // ACCessor / Mutator
    //=============================================================================================
    public void refresh( UUIDVector uuid )
    {
        m_uuid = uuid;
    }

    private int deleteTreeHelper(Folder parent, CommonServices cs)
        throws Exception
    {
        // The root, recognised by having no parent folder, is refused with a RuntimeException.
        if(parent.getParentFolder() == null)
            throw new RuntimeException("unable to remove root folder");

        // Counts items whose delete threw, including those inside subfolders; items that cannot be
        // loaded are skipped without being counted.
        int failures = 0;

        // Identifiers under the folder are queried without resolving links, so a link is deleted
        // as itself.
        UUIDQuery q = new UUIDQuery();
        q.setMaxVersions(-1);
        q.setLookForSubtypes(true);
        q.setResolveLinks(false);
        q.setLookForSubtypes(false);

        ResultVector list = (ResultVector)
            new QueryIdentifiersCommand(q, parent).execute(cs);

        for(int k = 0; k < list.size(); ++k) {
            // Each result row is a ResultList whose first element is the item's Identifier.
            Identifier item = (Identifier) ((com.garsaza.transformer.utils.ResultList)list.elementAt(k)).firstElement();

            ControlledContainer cc = null;
            try {
                // A container that can no longer be loaded is logged and skipped rather than
                // counted.
                cc = ContainerCache.get(cs, item.getValue());
            } catch(Exception any) {
                cs.logDebug("Container " + item.getValue() + " was not found during cascade delete!");
                continue;
            }

            // Subfolders are emptied first, depth first, and their failures add to this folder's
            // count.
            if(ContainerType.isFolder(cc)) {
                Folder sf = (Folder) new GetContainerCommand(item.getValue()).execute(cs);
                failures += deleteTreeHelper(sf, cs);
            }
            try {
                // A failing delete is counted rather than thrown, so one stuck item does not stop
                // the rest of the pass.
                deleteContainer(cs, cc);
            } catch(Exception any) {
                ++failures;
            }
        }
        return failures;
    }
    public Transferable deleteContainer(CommonServices cs,
                                        ControlledContainer cc)
        throws TransformerException
    {
        // A null container is a no-op that returns null.
        if(cc == null)
            return null;

        boolean        resetFolder       = false;
        // The current folder is remembered so the finally block can put it back.
        Folder         resetTarget       = cs.getFolder();
        Folder         parentToUpdate    = null;
        try {
            // When the container is not in the current folder, its parent becomes current, so the
            // write-access check below applies to that parent.
            if(! resetTarget.getIdentifier().equals(cc.getParentFolder() )) {
                parentToUpdate = (Folder)
                    (new GetContainerCommand(cc.getParentFolder())).execute(cs);
                (new SetFolderCommand(parentToUpdate)).execute(cs);
                // When the current folder is the container being deleted, no reset is done, since
                // that folder is about to be removed.
                if(! resetTarget.getIdentifier().equals(cc.getIdentifier()))
                    resetFolder = true;
            }
            ConversionRoutines.checkFolderWriteAccess(cs);

            ControlledContainer tmp = cc;
            // Delete permission is checked for the current user before any loading or removal, and
            // a refusal throws AuthorizationException with the container name.
            if(! tmp.canDelete(cs.getUser()))
            {
                Object[] args = new Object[]{
                            tmp.getName()
                };

                throw new AuthorizationException("ErrorMessages",
                                                 ErrorMessages.m_NO_CONT_DELETE_PERM,
                                                 args);
            }
            // A MiniContainer is replaced by the full container, loaded by identifier, before it
            // is deleted.
            if(cc instanceof MiniContainer)
            {
                tmp = (ControlledContainer)
                    (new GetContainerCommand(cc.getIdentifier())).execute(cs);
            }

            try
            {
                // The UUID is captured before deletion for the analyzer document and job cleanup
                // steps below.
                String containerUuid              = tmp.getIdentifier().toString();
                // The cache entry is removed first and is not put back if a later step throws.
                ContainerCache.remove(tmp);

                Identifier metaTypeIdentifier     = tmp.getMetaType()
                    .getIdentifier();

                // Analyzer meta types also have a WA repository document, removed by container
                // UUID and meta type value.
                if ( ContainerUtil.isAnalyzerMetaType( metaTypeIdentifier ) )
                {
                    WARepository.getWARepositoryHandler(cs).deleteWADocument( containerUuid,
                                                                              metaTypeIdentifier.getValue() );
                }

                ////////////////////////////////////////////////////////////
                // Make sure the delete of versions of an object is handled.
                ////////////////////////////////////////////////////////////

                if(tmp instanceof Versionable)
                {
                    // Jobs and links go through CascadeDeleteJobCommand, other versionables use
                    // delete(cs), and non-versionable containers use delete(cs, null).
                    if ( ContainerUtil.isJobOrLink( tmp ) )
                    {
                        // if the container is a job or a link, we want to
                        // clean up things like schedules, tasks and notifications
                        // associated with deleting the job
                        new CascadeDeleteJobCommand( tmp ).execute( cs );
                    }
                    else
                    {
                        // ordinary cascade-delete of versioned object
                        tmp.delete(cs);
                    }
                }
                else
                    tmp.delete(cs, null);

                // update the container's scheduled tasks to be AutoDelete
                if ( ContainerUtil.isJobOrLink( tmp ) )
                {
                    // if we were unable to update the job's tasks and schedule,
                    // log it and go on
                    try
                    {
                        // A failure here is only logged, so the container stays deleted even when
                        // its job data could not be updated.
                        new DeleteJobDependantData( containerUuid ).execute( cs );
                    }
                    catch( Exception exc )
                    {
                        cs.logWarning( "DeleteContainerCommand:Could update " +
                                       "the schedules and tasks of the job " +
                                        tmp.getName() +
                                       " to auto delete" );
                        cs.logDebug( exc.getMessage() );
                    }
                }
                // Updates the parent Folder after deleting the child container
                if(parentToUpdate != null)
                    parentToUpdate.store(cs,null);
            }

            // catch the DatabaseException if thrown when deleting
            // the container. first check for job output
            // containers in the folder: if any exist, throw a more
            // descriptive exception. then check for a file
            // constraint (cannot delete a file if a job references
            // it). throw a final more descriptive exception if
            // necessary
            catch ( DatabaseException exc )
            {
                // Only one of these is set: cont_exists for SQR programs, req_constraint
                // otherwise; a non-null result selects the matching, more specific exception.
                TransString cont_exists = null;
                TransString req_constraint = null;

                try
                {
                    if ( tmp instanceof SQRProgram )
                    {
                        TransString output_exists_check =
                            (TransString)new CheckForSQRProgramOutputCommand(
                                (SQRProgram)tmp ).execute( cs );

                        cont_exists = output_exists_check;
                    }
                    else
                    {
                        GetParentContainerCommand gpcc =
                            new GetParentContainerCommand( tmp );

                        TransString ts_parent_has_dep =
                            (TransString)gpcc.execute( cs );

                        req_constraint = ts_parent_has_dep;
                    }
                }
                catch( Exception e )
                {
                    // If the diagnostic command itself throws, the original DatabaseException is
                    // rethrown instead.
                    throw exc;
                }

                if ( cont_exists != null )
                {
                    Object[] args = new Object[] {tmp.getName()};
                    throw new ObjectDeleteException(
                        "ErrorMessages",
                        ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS,
                        args );
                }
                else
                {
                    if ( req_constraint != null )
                    {
                        Object[] args = new Object[] {tmp.getName(),
                                                      req_constraint.toString()};
                        throw new TransInfoException(
                            "ErrorMessages",
                            ErrorMessages.m_REQ_FILE_CONSTRAINT,
                            args );
                    }
                }

                // neither deleted references nor deleted job were
                // detected: just throw the DatabaseException
                throw exc;
            }
            // Success returns null, and the finally block below runs on both success and failure.
            return null;
        } finally
        {
            // If delete was not on the current "edit" container, reset the folder
            if(resetFolder) {
                (new SetFolderCommand(resetTarget)).execute(cs);
            }
        }
    }


    //=============================================================================================
    // DEMARSHALLED PARAMS METHODS
    //=============================================================================================
    public void
    marshal( final TRCP m )
        throws Exception
    {
        super.marshal( m );
        // Only the UUID list follows the superclass state; unmarshal reads it back in the same
        // position.
        m.sendTransferable( m_uuid );
    }

    public void
    unmarshal( final TRCP m,
               final File tempDirHandle )
        throws Exception
    {
        super.unmarshal( m,
                         tempDirHandle );

        m_uuid                     = (UUIDVector)
            m.receiveTransferable( tempDirHandle );
    }

    // Debugging
    public void
    print( int indent )
    {
        super.print( indent );
        printTransferable( indent+1, m_uuid, "m_uuid" );
    }

    //=============================================================================================
    // INTERFACE METHODS
    //=============================================================================================
    public Transferable execute()
        throws TransformerException
    {
        return null;
    }

    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        int failuresLastCycle = 0;
        int failuresLastCycleAt = 0;

        // UUIDs are handled in order, and the first exception ends the loop, leaving earlier
        // folders deleted and later ones untouched.
        for(int i = 0; i < m_uuid.size(); i++) {
            String uuid = m_uuid.elementAt(i);
            Folder sf = null;
            try {
                // Each UUID must name a folder; any other container type fails the cast and ends
                // the command.
                sf = (Folder) (new GetContainerCommand(uuid)).execute(cs);

                failuresLastCycle = deleteTreeHelper(sf, cs);
                failuresLastCycleAt = failuresLastCycle;
                // retry while each pass removes more than the previous one
                if(failuresLastCycle > 0) {
                    // Worked example: passes returning 5, 3 and 3 failures stop after the third
                    // pass because 3 is not below 3; a first pass of 0 skips the loop entirely.
                    do {
                        failuresLastCycleAt = failuresLastCycle;
                        failuresLastCycle = deleteTreeHelper(sf, cs);
                    } while(failuresLastCycle < failuresLastCycleAt);
                }

                // With the root current, deleteContainer switches to sf's parent when that parent
                // is not the root, and afterwards restores the root.
                Folder root = (Folder)
                    (new GetFolderByPathCommand("/")).execute(cs);
                (new SetFolderCommand(root)).execute(cs);
                deleteContainer(cs, sf);
            } catch(Exception toMappedExc) {
                // Every failure is rethrown as a TransformerException that carries only the
                // original message.
                throw new TransformerException(toMappedExc.getMessage());
            }
        }

        return null;
    }
}
