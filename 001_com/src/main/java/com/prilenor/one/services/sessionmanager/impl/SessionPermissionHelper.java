package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.sessionmanager.impl.database.SessionSubjectFinder;
import com.prilenor.one.services.sessionmanager.info.AccessInfo;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * helper for retrieving permission info for session manager
 */
public class SessionPermissionHelper {
    /**
     * This method queries the system to find all the groups that a Subject belongs to.
     * and all roles.
     *
     * @param systemClient system client to work with
     * @return AccessInfo A server side class that represents a Client's permissions
     */
    public static AccessInfo getAccessInfo(Client systemClient, 
                                           Subject subject) throws BaseException {

        Uuid identifier = null;

        Uuid roleSet[] = null;
        // temporary array containing each of the Subject's groups.
        Uuid groupSet[] = null;
        HashSet rpHash = null; // new HashSet
        SubjectGroup groups[] = null;

        AccessInfo accInfo = null;
        // Empty defaults ensure AccessInfo never gets null arrays when the subject has no groups
        // or no roles.
        roleSet = Uuid.EMPTYLIST;
        groupSet = Uuid.EMPTYLIST;

        rpHash = new HashSet();

        if ( DebugLog.ACCESS_CONTROL.isDebugEnabled() ) {
            DebugLog.ACCESS_CONTROL.debug("****Start Permission: (Client) User Groups & Role code****");
        }

        identifier = subject.getIdentifier();

        // group membership list
        groups = subject.getAllGroups(PrefetchAdvice.MINIMAL);
        // A null or empty group array leaves groupSet empty. Only the subject id is then used for
        // the role lookup.
        if( groups != null && groups.length > 0 ) {
            groupSet = CommonHelper.getUuidList(groups);
            rpHash.addAll(Arrays.asList(groupSet));
        }

        // add this uuid to the list also for client's role retrieval
        ArrayList roleSetList = new ArrayList(rpHash.size() + 1);
        roleSetList.addAll(rpHash);
        roleSetList.add(identifier);

        // retrieve roles for passed in subject and groups
        Uuid children[] = AuthorizationHelper.getDeepChildren(systemClient, roleSetList);

        // A null or empty result keeps roleSet as the empty list.
        if( children != null && children.length > 0 )
            roleSet = children;
        accInfo = new AccessInfo(
                        identifier,
                        groupSet,
                        roleSet,
                        subject.getName(),
                        CommonHelper.getNameList(groups));


        if ( DebugLog.ACCESS_CONTROL.isDebugEnabled() ) {
            DebugLog.ACCESS_CONTROL.debug(accInfo.toString());
            DebugLog.ACCESS_CONTROL.debug("****End Permission: (Client) User Groups & Role code****");
        }

        return accInfo;
    }

    /**
     * This method queries the system to find all the groups that a Subject belongs to.
     * and all roles.
     *
     * @param sessionSubjectFinder subject finder used for the database role lookup
     * @param subject SubjectINFO
     * @return AccessInfo A server side class that represents a Client's permissions
     */
    public static AccessInfo getAccessInfo(SessionSubjectFinder sessionSubjectFinder,
                                SubjectInfo subject ) throws BaseException, DatabaseException {

        Uuid identifier = null;

        Uuid roleSet[] = null;
        // temporary array containing each of the Subject's groups.
        Uuid groupSet[] = null;
        Uuid tempSet[] = null;
        Set allGroups = null;
        Set tempGrp = null;
        HashSet tempHash = null; // new HashSet

        AccessInfo accInfo = null;
        roleSet = Uuid.EMPTYLIST;
        groupSet = Uuid.EMPTYLIST;

        tempHash = new HashSet();

        if ( DebugLog.ACCESS_CONTROL.isDebugEnabled() ) {
            DebugLog.ACCESS_CONTROL.debug("****Start Permission: (DB) User Groups & Role code****");
        }

        identifier = subject.getIdentifier();

        // Groups from three sources are merged into one set, so an id reported by several sources
        // counts once.
        tempSet = CommonHelper.getUuidList(subject.getGroups());
        if( tempSet != null && tempSet.length > 0 ) {
            tempHash.addAll(Arrays.asList(tempSet));
        }

        tempSet = CommonHelper.getUuidList(subject.getAllGroups());

        if( tempSet != null && tempSet.length > 0 ) {
            tempHash.addAll(Arrays.asList(tempSet));
        }

        tempSet = CommonHelper.getUuidList(subject.getGroupUuids());

        if( tempSet != null && tempSet.length > 0 ) {
            tempHash.addAll(Arrays.asList(tempSet));
        }

        allGroups = tempHash;
        // groupSet comes from a HashSet, so its order is not fixed from one call to the next.
        groupSet = CommonHelper.getUuidList(allGroups);

        // add this uuid to the list also for client's role retrieval
        tempGrp = new HashSet();
        tempGrp.addAll(allGroups);
        tempGrp.add(identifier);

        tempSet = CommonHelper.getUuidList(tempGrp);
        roleSet = getRoles(sessionSubjectFinder, tempSet);

        if( roleSet == null || roleSet.length <= 0 )
            roleSet = Uuid.EMPTYLIST;
        accInfo = new AccessInfo(
                          identifier,
                          groupSet,
                          roleSet,
                          subject.getName(),
                          null);

        if ( DebugLog.ACCESS_CONTROL.isDebugEnabled() ) {
            DebugLog.ACCESS_CONTROL.debug(accInfo.toString());
            DebugLog.ACCESS_CONTROL.debug("****End Permission: (DB) User Groups & Role code****");
        }

        return accInfo;
    }

    protected static Uuid[] getRoles(SessionSubjectFinder sfr, Uuid[] groupUuids)
                                              throws DatabaseException, BaseException {
        Uuid[] roles;
        DBConnection acc = sfr.getDBConnection();
        try {
            roles = sfr.getUserRoles(acc, groupUuids);
        } finally {
            // The connection is returned even when the role query throws.
            sfr.putDBConnection(acc);
        }
        return roles;
    }
}
