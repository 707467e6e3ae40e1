package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.info.IdentityInfoComparator;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.info.BaseAuthenticationInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.impl.Request;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;

/**
 * This class handles the synchronization logic for the External Subject Authentication Driver.
 *
 * The following outlines the logic used to synchronize external users with internal ones.
 *
 * Synchronization of the external users and internal subjects utilizes the concept called the "merge-join",
 * which is simply a single pass through two sorted lists that are being merged into one in the following
 * way:
 *
 * (1) Inner Join (the two lists)
 * (2) Disjunctive Union (add any members of list 1 that don't exist in the joined list)
 * (3) Disjunctive union (add any members of list 2 that don't exist in the joined list)
 *
 * We merge the external list and the internal list using the following procedure:
 *
 * (0) Sort the external user list into alphabetical order
 * (1) Sort the internal subject list into alphabetical order by name
 * (2) Take the first external user and first internal subject
 * (3) Compare them alphabetically
 * (4) If the external user comes alphabetically before the internal subject, then we must create a new
 *     subject with the external user's name, add that to the internal space of subjects, keep the current
 *     internal subject and take the next external user
 * (5) Go to (3)
 * (6) If the external user comes alphabetically after the internal subject, then we must deactivate that
 *     subject, keep the current external user and take the next internal subject
 * (7) Go to (3)
 * (8) If they are equal then we can take the next in each list
 *
 */
public class ExternalDriverSynchronizer extends BaseExternalDriverSynchronizer {

    private static Log log = Log.getLog(ExternalDriverSynchronizer.class);

    /**
     * The same collator orders the external names, the internal objects (through
     * identityInfoComparator) and the merge comparisons, so the merge-join only works while all
     * three agree on one order.
     */
    private Comparator stringComparator = Collator.getInstance(); // default locale sort
    /**
     * Wraps stringComparator so internal objects sort in the same order the merge loop compares
     * them in.
     */
    private Comparator identityInfoComparator = new IdentityInfoComparator((byte) 0, (byte) 0, stringComparator);

    // constructor
    public ExternalDriverSynchronizer(AuthenticationServiceImpl service) {
        super(service);
    }

    // ------------------------------------------------------------------------
    //
    // group synchronization
    //
    // ------------------------------------------------------------------------

    /**
     * Synchronize the groups from external driver with the local database
     *
     */
    protected boolean synchronizeGroups(Request request, Request addRequest) throws BaseException {

        boolean success = false;

        // get list of external groups from the external driver
        String[] externalGroups = ((ExternalDriverManagerImpl) getExternalDriverManager()).getExternalGroups();

        AuthenticationSearchCriteria criterion = new AuthenticationSearchCriteria();
        criterion.setAuthenticationSystemId(getManagedAuthenticationSystemId());

        // get list of internal groups from our local database
        ArrayList internalGroups = getSubjectGroupLocator().getSubjectGroups(request, PrefetchAdvice.MINIMAL, criterion);

        synchronize(request, addRequest, externalGroups, internalGroups, true);

        success = true;

        return success;
    }

    // ------------------------------------------------------------------------
    //
    // subject synchronization
    //
    // ------------------------------------------------------------------------

    /**
     * Synchronize the subjects from external driver with the local database
     *
     */
    protected boolean synchronizeSubjects(Request request, Request addRequest) throws BaseException {

        boolean success = false;

        ExternalDriverManagerImpl manager = (ExternalDriverManagerImpl) getExternalDriverManager();

        AuthenticationSearchCriteria criterion = new AuthenticationSearchCriteria();
        criterion.setAuthenticationSystemId(getManagedAuthenticationSystemId());

        // get list of internal subjects from our local database
        ArrayList internalSubjects = getSubjectLocator().getSubjects(request, PrefetchAdvice.MINIMAL, criterion, true);

        // if external users are not automatically subjects we won't add any, only deactivate invalid ones
        if (!areExternalUsersAutomaticallySubjects()) {

            // A null internal list is treated as zero subjects.
            int internalSubjectcount = internalSubjects != null ? internalSubjects.size() : 0;

            int deactivatedCount = 0;

            boolean isInfoEnabled = log.isInfoEnabled();

            if (isInfoEnabled) {
                log.info("Retrieved " + internalSubjectcount + " internal subjects");
            }

            // iterate all internal subjects, deactivate those that are no longer valid external users
            for (int i = 0; i < internalSubjectcount; i++) {
                SubjectInfoMini subject = (SubjectInfoMini) internalSubjects.get(i);
                // In this mode no subject is ever added. Only subjects the manager no longer
                // reports as valid are deactivated, and the count only includes those for which
                // deactivateInternalObject returned true.
                if (!manager.isValidExternalUser(subject.getName())) {
                    if (deactivateInternalObject(request, subject, false)) {
                        deactivatedCount++;
                    }
                }
            }

            if (isInfoEnabled) {
                log.info("Deactivated " + deactivatedCount + " internal subjects");
            }

            // Returns before the external user list is fetched, so the merge below never runs in
            // this mode.
            return true;
        }

        // get list of external users from the external driver
        String[] externalUsers = manager.getExternalUsers();

        synchronize(request, addRequest, externalUsers, internalSubjects, false);

        success = true;

        return success;
    }

    // ------------------------------------------------------------------------
    //
    // generic group and subject synchronization logic
    //
    // ------------------------------------------------------------------------

    /**
     * Generic synchronization routine for groups and subject with an external driver
     */
    private void synchronize(Request request, Request addRequest, String[] externalObjects,
                             ArrayList internalObjects, boolean areGroups) throws BaseException {

        int externalObjectscount = 0;
        // A null external list is treated as empty. Every internal object is then deactivated by
        // the loop after the merge.
        if (externalObjects != null) {
            externalObjectscount = externalObjects.length; // we have some data
            // Sorts the array returned by the manager in place.
            Arrays.sort(externalObjects, stringComparator); // sort external users list
        }

        // Null when internalObjects is null, which the count below turns into zero.
        BaseAuthenticationInfo[] internalInfos = sort(internalObjects); // sort internal objects list

        int internalObjectscount = internalInfos != null ? internalInfos.length : 0; // we have some

        String type = areGroups ? "groups" : "subjects";

        if (log.isInfoEnabled()) {
            log.info("Retrieved " + externalObjectscount + " external " + type + " and " + internalObjectscount + " internal " + type);
        }

        int internalObjectIndex = 0;
        int externalObjectIndex = 0;

        int addedCount = 0;
        int deactivatedCount = 0;

        // Priming reads. Null marks a list as used up, and each index always points at the next
        // unread element.
        BaseAuthenticationInfo internalInfo = null;
        if (internalObjectscount != 0) {
            internalInfo = internalInfos[internalObjectIndex++];
        }

        String externalObject = null;
        if (externalObjectscount != 0) {
            externalObject = externalObjects[externalObjectIndex++];
        }

        // merge the first external user with the first internal subject
        while (externalObject != null) {

            if (internalInfo == null) {
                // there are no more internal subjects to compare with
                addExternalObject(addRequest, externalObject, areGroups);
                // Counts attempts. A name rejected with InvalidNameException is still counted,
                // because addExternalObject swallows that exception.
                addedCount++;
                externalObject = externalObjectIndex < externalObjectscount ? externalObjects[externalObjectIndex++] : null;

            } else {
                // there is an internal subject to compare with

                int compare = stringComparator.compare(externalObject, internalInfo.getName());
                // The external name sorts before the current internal one, so no later internal
                // object can match it. Add it and keep the internal object for the next
                // comparison.
                if (compare < 0) {
                    addExternalObject(addRequest, externalObject, areGroups);
                    addedCount++;
                    externalObject = externalObjectIndex < externalObjectscount ? externalObjects[externalObjectIndex++] : null;

                } else if (compare > 0) {
                    // note: deactivate (does not delete) local subjects
                    if (deactivateInternalObject(request, internalInfo, areGroups)) {
                        deactivatedCount++;
                    }
                    // Only the internal side advances. The current external name is compared again
                    // against the next internal object.
                    internalInfo = internalObjectIndex < internalObjectscount ? internalInfos[internalObjectIndex++] : null;

                } else {
                    // they match so take next one of each
                    externalObject = externalObjectIndex < externalObjectscount ? externalObjects[externalObjectIndex++] : null;
                    // Equal names advance both sides. Duplicate external names are not collapsed:
                    // external [a, a] with internal [a] matches the first a and then adds the
                    // second, because the internal list is used up.
                    internalInfo = internalObjectIndex < internalObjectscount ? internalInfos[internalObjectIndex++] : null;
                }
            }
        }

        // Anything left on the internal side sorts after every external name. For example, with no
        // external objects and 3 internal ones, all 3 get a deactivation attempt.
        if (internalInfo != null) {
            // deactivate all remaining internal objects since we have run out of objects to compare from the external source
            while (internalInfo != null) {
                if (deactivateInternalObject(request, internalInfo, areGroups)) {
                    deactivatedCount++;
                }
                internalInfo = internalObjectIndex < internalObjectscount ? internalInfos[internalObjectIndex++] : null;
            }
        }

        if (log.isInfoEnabled()) {
            log.info("End synchronization of " + type + ". Added " + addedCount + " " + type + " and deactivated " + deactivatedCount);
        }
    }

    /**
     * Returns null for a null list. Otherwise it returns a new array, sorted so it lines up with
     * the sorted external names.
     */
    private BaseAuthenticationInfo[] sort(ArrayList list) {
        BaseAuthenticationInfo[] internalInfos = null;
        if (list != null) {
            internalInfos = (BaseAuthenticationInfo[]) list.toArray(new BaseAuthenticationInfo[list.size()]);
            Arrays.sort(internalInfos, identityInfoComparator);
        }
        return internalInfos;
    }

    // ------------------------------------------------------------------------
    //
    // membership synchronization
    //
    // ------------------------------------------------------------------------

    /**
     * Synchronize the subject/group relationships from external driver with the local database
     *
     */
    protected boolean synchronizeSubjectGroupRelationships(Request request, Request addRequest) throws BaseException {

        // Never set to false; failures surface only as exceptions.
        boolean success = true;

        log.info("Start synchronization of subject/group relationships");

        AuthenticationSearchCriteria criterion = new AuthenticationSearchCriteria();
        criterion.setAuthenticationSystemId(getManagedAuthenticationSystemId());

        ArrayList subjects = getSubjectLocator().
                getSubjects(request, PrefetchAdvice.MINIMAL, criterion, true);

        // With no subject list nothing is synchronized, and the method still reports success.
        if (subjects != null) {
            SubjectGroupLocatorImpl sgLocator = getSubjectGroupLocator();
            ExternalDriverManagerImpl manager = (ExternalDriverManagerImpl) getExternalDriverManager();
            ArrayList groups =
                    sgLocator.getSubjectGroups(request, PrefetchAdvice.MINIMAL, criterion);

            // Stays null when there are no groups, and is passed on as null.
            SubjectGroupInfoMini[] groupArray = null;
            if (groups != null) {
                groupArray = new SubjectGroupInfoMini[groups.size()];
                groups.toArray(groupArray);
                // Sorted with the same comparator that is passed to synchronizeSubjectMemberships,
                // so any lookup there agrees with this order.
                Arrays.sort(groupArray, identityInfoComparator);
            }

            int subjectCount = subjects.size();

            // Fetched once and shared across all subjects in the loop.
            Hashtable managedGroupMembers = sgLocator.getSubjectGroupMembership(request,
                    getManagedAuthenticationSystemId());

            // compare user memberships for all users
            for (int subjectIndex = 0; subjectIndex < subjectCount; subjectIndex++) {
                SubjectInfoMini user = (SubjectInfoMini) subjects.get(subjectIndex);
                // One external lookup per internal subject.
                String[] userMemberships = manager.getExternalGroupsUserMemberOf(user.getName());
                synchronizeSubjectMemberships(request, addRequest, user, managedGroupMembers, groupArray,
                        userMemberships, identityInfoComparator);
            }
        }
        return success;
    }

    // ------------------------------------------------------------------------
    //
    // external object addition
    //
    // ------------------------------------------------------------------------

    /**
     * Add an external group or subject to our local database
     */
    private void addExternalObject(Request request, String externalObject, boolean areGroups)
            throws BaseException {
        if (log.isInfoEnabled()) {
            log.info("adding " + (areGroups ? "group" : "subject") + " - " + externalObject);
        }
        try {
            if (areGroups) {
                getSubjectGroupManager().addSubjectGroupInternal(request, externalObject);
            } else {
                getSubjectManager().addSubjectInternal(request, externalObject);
            }
        } catch (InvalidNameException e) {
            // we must skip this one and continue
            log.warn(externalObject + " not added - " + e.getMessage());
        }
    }

}
