/*
 * Deletes a list of containers by UUID. execute checks each UUID against the session user and
 * passes the allowed ones to deleteContainer. deleteContainer finds the container in
 * ContainerCache, switches the session into the parent folder, checks folder write access and
 * delete permission, deletes the container, then runs the follow-up steps: analyzer document
 * removal, async job cleanup, usage tracking and storing the parent. Denied UUIDs are collected
 * and reported together after the loop, but any exception from deleteContainer stops the loop at
 * once. The UUID list travels with the command through marshal and unmarshal, after the superclass
 * fields.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.scheduling.DeleteJobDependantData;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Deletes the containers identified by the given UUIDs.
 */
public class DeletePhysicalResourcesByUuidsCommand extends RepositoryCommand {
    /**
     * UUID strings to delete, in processing order; set by the checking constructor or by
     * unmarshal.
     */
    private UUIDVector uuid;

    /**
     * Leaves the list null until unmarshal sets it.
     */
    public DeletePhysicalResourcesByUuidsCommand() {
        super();
    }

    public DeletePhysicalResourcesByUuidsCommand(UUIDVector uuid) throws BadParameterException {
        // A null list is rejected here; an empty list passes, and execute then deletes nothing and
        // returns null.
        if (uuid == null) {
            throw new BadParameterException(
                    "ErrorMessages", ErrorMessages.m_INVALID_CC_NULL_PARAM);
        }
        this.uuid = uuid;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    public Transferable execute(
            CommonServices commonServices) throws TransformerException {

        String toFailDelete = "";
        ArrayList failedList = new ArrayList();

        // Deletions are not rolled back. Containers handled before a failing deleteContainer call
        // stay deleted. With UUIDs A, B, C where only B is denied, A and C are deleted and the
        // exception raised afterwards names only B.
        for (int i = 0; i < uuid.size(); i++) {
            String idUuid = uuid.elementAt(i);

            // This local Uuid hides the field for the rest of the loop body, and it is the object
            // recorded in failedList.
            Uuid uuid = new Uuid(idUuid);
            if (canDelete(commonServices, uuid)) {
                deleteContainer(commonServices, idUuid);
            } else {
                failedList.add(uuid);
            }
        }
        // All denied UUIDs are reported in one AuthorizationException, with the failed Uuid
        // objects as message arguments.
        if (failedList.size() > 0) {
            throw new AuthorizationException("ErrorMessages",
                                             ErrorMessages.m_GENERIC_DELETE_ERROR,
                                             failedList.toArray());
        }

        return null;
    }

    /**
     * Returns null on every path that does not throw, including a null or empty UUID and a UUID
     * with no cached container.
     */
    public Transferable deleteContainer(
            CommonServices commonServices,
            String uuidString) throws TransformerException {

        /*	Return a null result if the UUID is empty or no container is found	*/
        ControlledContainer cc = null;
        if (!SimpleUtility.isNullOrEmpty(uuidString)) {
            cc = ContainerCache.get(commonServices, uuidString);
        }
        if (cc == null) {
            return null;
        }
        // The session folder changes only when it is not the container's parent, and
        // isOverrideParentFolder records whether the finally block must switch it back.
        boolean isOverrideParentFolder = false;
        Folder folderOld = commonServices.getFolder();
        Folder currentlyHasUuidChild = null;
        try {
            if (!folderOld.getIdentifier().equals(cc.getParentFolder())) {
                GetContainerCommand gc = new GetContainerCommand(
                        cc.getParentFolder());
                currentlyHasUuidChild = (Folder) gc.execute(commonServices);
                SetFolderCommand sfc = new SetFolderCommand(
                        currentlyHasUuidChild);
                sfc.execute(commonServices);
                // When the session folder was the container being deleted, the flag stays false
                // and the session is left in the parent folder after return.
                if (!folderOld.getIdentifier().equals(cc.getIdentifier())) {
                    isOverrideParentFolder = true;
                }
            }

            // check write access to the current folder
            ConversionRoutines.checkFolderWriteAccess(commonServices);
            // Write access is checked on the session folder, now the parent, before the
            // container's own delete permission is checked for the session user.
            ControlledContainer deleteCC = cc;

            if (deleteCC.canDelete(commonServices.getUser())) {

                /*	Get the full container if only a mini container is cached.	*/
                if (cc instanceof MiniContainer) {
                    GetContainerCommand gcc = new GetContainerCommand(cc.
                            getIdentifier());
                    deleteCC = (ControlledContainer) gcc.execute(
                            commonServices);
                }

                try {
                    // The identifier string is taken before deletion and reused by the analyzer
                    // and job cleanup steps below.
                    String ident = deleteCC.getIdentifier().toString();
                    /* REMOVE OBJECT FROM THE CACHE */
                    ContainerCache.remove(deleteCC);

                    /* DELETE ANALYZER DOC FROM A.A*/
                    Identifier ii = deleteCC.getMetaType().getIdentifier();
                    // Analyzer documents are removed using the container identifier string
                    // together with the meta type identifier's value.
                    if (ContainerUtil.isAnalyzerMetaType(ii)) {
                        WARepository.getWARepositoryHandler(
                                commonServices).deleteWADocument(
                                ident, ii.getValue());
                    }

                    // Versionable containers use the one-argument delete; all others pass null as
                    // the second argument.
                    if (deleteCC instanceof Versionable) {
                        deleteCC.delete(commonServices);
                    } else {
                        deleteCC.delete(commonServices, null);
                    }

                    /*
                     * For jobs and links, clean up the dependent data
                     * asynchronously on the MTS server.
                     */
                    if (ContainerUtil.isJobOrLink(deleteCC)) {
                        // A failure while building or submitting the async cleanup is only logged,
                        // so the container deletion still stands.
                        try {
                            DeleteJobDependantData tvk = new DeleteJobDependantData(
                                    ident);
                            com.garsaza.transformer.scheduling.AsyncCommand ac =
                                    new com.garsaza.transformer.scheduling.AsyncCommand(tvk);
                            commonServices
                                    .submit(ac, ServiceAgentFinder
                                            .getMTSServerInstance
                                                    (commonServices));
                        } catch (Exception exp) {
                            commonServices.logWarning(
                                    "DeleteContainerCommand:" +
                                    "Could update the schedules and " +
                                    "tasks of the job " + deleteCC.getName() +
                                    " to auto delete");
                            commonServices.logDebug(exp.getMessage());
                        }
                    }
                    // Usage is charged to the parent folder fetched above if there is one, else to
                    // the session folder, else to null.
                    String folderIdStrForUsage = null;
                    if ((currentlyHasUuidChild != null) && (currentlyHasUuidChild.getIdentifier() != null)) {
                        folderIdStrForUsage = currentlyHasUuidChild.getIdentifier().toString();
                    } else if ((commonServices.getFolder() != null) &&
                            (commonServices.getFolder().getIdentifier() != null)) {
                        folderIdStrForUsage = commonServices.getFolder().getIdentifier().toString();
                    }

                    // The event takes the UUID, auto-delete flag, expiration and name from the
                    // cached container, labels it FILE and stamps the current time in
                    // milliseconds.
                    UsageTrackingUtility.trackLogFolderFileDeleteUsageEvent(commonServices, deleteCC, folderIdStrForUsage
                            , cc.getUuid()
                            , cc.getAutoDelete(), cc.getExpiration(), cc.getName(), "FILE",
                                                                            new Date().getTime());

                    if (currentlyHasUuidChild != null) { //store the new parent modifiedDated
                        // Only a parent fetched above is stored; when the session already sat in
                        // the parent folder, nothing is stored here.
                        currentlyHasUuidChild.store(commonServices, null);
                    }
                } catch (DatabaseException e) {
                    // On a database failure the code looks for a dependency that explains it: job
                    // outputs for SQR programs, otherwise a parent container or custom form that
                    // refers to this one.
                    TransString tsParentName = null;
                    TransString tsCustomForm = null;
                    TransString tsJobOutputs = null;
                    try {
                        if (deleteCC instanceof SQRProgram) {
                            CheckForSQRProgramOutputCommand cfsqro = new CheckForSQRProgramOutputCommand(
                                    (SQRProgram) deleteCC);
                            tsJobOutputs = (TransString) cfsqro.execute(
                                    commonServices);
                        } else {
                            GetParentContainerCommand gpc = new GetParentContainerCommand(
                                    deleteCC);
                            tsParentName = (TransString) gpc.execute(
                                    commonServices);
                            GetCustomFormParentContainerCommand gcfc = new GetCustomFormParentContainerCommand(
                                    deleteCC);
                            tsCustomForm = (TransString) gcfc.execute(
                                    commonServices);
                        }
                    } catch (Exception de) { //the original database exception is rethrown
                        throw e;
                    }
                    // Checks run in a fixed order: job outputs, then the parent constraint, then
                    // the custom form. The first non-null result picks the message, and if all are
                    // null the original DatabaseException is rethrown.
                    if (tsJobOutputs != null) {
                        Object arg[] = {deleteCC.getName()};
                        throw new ObjectDeleteException(
                                "ErrorMessages",
                                ErrorMessages.m_ERROR_DEL_JOB_OUTPUT_EXISTS, arg);
                    }
                    if (tsParentName != null) {
                        Object arg[] = {
                                       deleteCC.getName(), tsParentName.toString()};
                        throw new TransInfoException(
                                "ErrorMessages",
                                ErrorMessages.m_REQ_FILE_CONSTRAINT, arg);
                    }
                    if (tsCustomForm != null) {
                        Object arg[] = {
                                       deleteCC.getName(), tsCustomForm.toString()};
                        throw new TransInfoException(
                                "ErrorMessages",
                                ErrorMessages.m_CUSTOM_FORM_CONSTRAINT, arg);
                    }
                    throw e;
                }
            } else {
                // Without delete permission nothing is removed, and the message names the
                // container.
                Object arg[] = {deleteCC.getName()};
                throw new AuthorizationException("ErrorMessages",
                                                 ErrorMessages.m_NO_CONT_DELETE_PERM, arg);
            }
        } finally {
            // This restore also runs when a later step throws, so the caller's folder is put back
            // after a failed delete too.
            if (isOverrideParentFolder) {
                SetFolderCommand sfc = new SetFolderCommand(folderOld);
                sfc.execute(commonServices);
            }
        }
        return null;
    }


    private boolean canDelete(CommonServices commonServices,
                              Uuid uuidToCheck) throws AuthorizationException,
                                                       TransformerException {
        User user = commonServices.getUser();
        // With no user in the session every UUID passes this pre-check, and deleteContainer then
        // calls the container's canDelete with that same null user.
        if (user == null) {
            return true;
        }
        return user.canDelete(uuidToCheck);
    }

    /**
     * Sends the UUID list after the superclass fields; unmarshal reads them back in the same
     * order.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(uuid);
    }

    public void unmarshal(TRCP trcp, File destDir) throws Exception {
        super.unmarshal(trcp, destDir);
        uuid = (UUIDVector) trcp.receiveTransferable(destDir);
    }
}
