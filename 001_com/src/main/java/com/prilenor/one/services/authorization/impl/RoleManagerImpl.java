package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.AuthorizationEventConst;
import com.prilenor.one.services.authorization.PermissionChecker;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.resourcetype.ActiveConst;
import com.prilenor.one.services.resourcetype.RoleConst;
import com.prilenor.one.services.resourcetype.UpdateableConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Role changes (delete, update, activation) follow one order: validate the request context, run
 * permission and updateable checks, write on one updateable connection, commit, then refresh
 * ASImplCache and fire an event.
 */
public class RoleManagerImpl extends RoleFactoryImpl
    implements AuthorizationEventConst
{
    public static Uuid[] DELETE_CHECK =
    { UpdateableConst.M_DELETE };

    public static Uuid[] ACTIVATION_CHECK =
    { ActiveConst.M_CHANGE_ACTIVATION };

    public static Uuid[] UPDATE_CHECK =
    { UpdateableConst.M_UPDATE };

    public static Uuid[] ROLE_MEMBERSHIP_CHECK =
    { RoleConst.M_CHANGE_MEMBERSHIP };

    public static Uuid[] CHANGE_ROLE_CONTAINMENT_CHECK =
    { RoleConst.M_CHANGE_ROLE_CONTAINMENT };

    public RoleManagerImpl( AuthorizationServiceImpl parent,
        RoleDBUtility roleDBUtility )
    {
        super( parent, roleDBUtility );
    }

    public void deleteRole( RequestContext requestContext, Uuid roleId )
        throws BaseException, EntityNotFoundException
    {
        // A null roleId still becomes a one-element array, so the empty-list early return in
        // deleteRoles does not apply.
        deleteRoles( requestContext, new Uuid[]
            { roleId } );
    }

    public void deleteRoles( RequestContext requestContext, Uuid[] roleIds )
        throws BaseException, EntityNotFoundException
    {
        // A null or empty list returns before the request context is validated, so an empty call
        // never fails on a bad session.
        if ( roleIds == null || roleIds.length <= 0 )
        {
            return;
        }
        // validate sessionContext and client
        Client client =
            ResourceImpl.validateRequestContextEx( requestContext );

        // Permission and updateable checks come before the updateable connection is taken.
        PermissionFactory.getChecker().checkPermissionEx(
            client,
            roleIds,
            DELETE_CHECK );

        // check for update operation on given role
        checkUpdateable( roleIds );

        DBConnection con = mRoleDBUtility.getUpdateableConnection();
        // The finally block runs on every exit. An exception before commit is followed by a
        // rollback, and the connection is returned in all cases.
        try
        {
            // delete each roles
            for ( int i = 0; i < roleIds.length; i++ )
            {
                // All role deletes and removeResource share one connection, so the single commit
                // applies them together.
                mRoleDBUtility.deleteRole( con, roleIds[i] );
            }
            // call core service delete
            parent.removeResource( roleIds, con );

            // commit
            mRoleDBUtility.commit( con );

            // reset the cache
            ASImplCache.getInstance().resetRoleActivation( roleIds );

            // Cache reset and notification run only after commit returns, so an exception from the
            // writes or the commit skips both.
            eventManager.notifyRoleDeleted( roleIds );

        } // end try
        finally
        {
            // rollback
            mRoleDBUtility.rollback( con );

            // release the connection
            mRoleDBUtility.putDBConnection( con );
        }
    }

    public void updateRole( RequestContext requestContext, NamedRoleInfo info )
        throws EntityNotFoundException, BaseException
    {
        if ( info == null )
        {
            // nothing to do
            return;
        }

        // validate sessionContext and client
        Client client =
            ResourceImpl.validateRequestContextEx( requestContext );

        // A single id is passed, so updatedInfo[0] is the stored state of this role.
        Uuid[] rids = new Uuid[]
        { info.getIdentifier() };

        // check update
        NamedRoleInfo[] updatedInfo = checkUpdateable( rids );

        // check and prepare removeable info
        RoleChangeInfo rci =
            checkUpdatedRolePermissions( client, updatedInfo[0], info );
        // No difference was found, so no connection is opened and no event is sent.
        if ( rci == null )
        {
            return;
        }

        // update role
        DBConnection con = mRoleDBUtility.getUpdateableConnection();

        try
        {
            // update role
            mRoleDBUtility.updateRole( con, info );

            // commit the changes
            mRoleDBUtility.commit( con );

            // update cache
            ASImplCache cache = ASImplCache.getInstance();

            // Roles in rolesChanged have their cached advice reset to MINIMAL after the role entry
            // itself is replaced.
            cache.updateRole( info );

            // refresh role membership
            cache.resetRoleAdvice(
                CommonHelper.getUuidList( rci.rolesChanged ),
                PrefetchAdvice.MINIMAL );

            // The change mask is passed so listeners can tell which groups changed.
            eventManager.notifyRoleChanged(
                info.getIdentifier(),
                rci.updateFlag );
        } // end try
        finally
        {
            // rollback
            mRoleDBUtility.rollback( con );

            // release the connection
            mRoleDBUtility.putDBConnection( con );
        }
    }

    /*
     * changes the activation status of given roles
     */
    public void changeActivation( RequestContext requestContext,
        boolean active, Uuid[] ids )
        throws EntityNotFoundException, BaseException, UnauthorizedException
    {
        if ( ids == null || ids.length <= 0 )
        {
            return;
        }
        // validate sessionContext and client
        Client client =
            ResourceImpl.validateRequestContextEx( requestContext );

        PermissionFactory.getChecker().checkPermissionEx(
            client,
            ids,
            ACTIVATION_CHECK );

        // check for update operation on given role
        checkUpdateable( ids );

        DBConnection con = mRoleDBUtility.getUpdateableConnection();
        try
        {
            // One call covers all ids, and one commit applies them together.
            mRoleDBUtility.changeActivation( con, active, ids );
            // commit the changes
            mRoleDBUtility.commit( con );

            // refresh cache
            ASImplCache.getInstance().resetRoleActivation( ids );
            eventManager.notifyRoleActivationChanged( ids );
        } finally
        {
            // rollback
            mRoleDBUtility.rollback( con );

            // release the connection
            mRoleDBUtility.putDBConnection( con );
        }
    }

    /*
     * check if user has privileges to change all given info and resolve if difference in mask
     */
    protected RoleChangeInfo checkUpdatedRolePermissions( Client client,
        NamedRoleInfo oldInfo, NamedRoleInfo newInfo )
        throws UnauthorizedException, BaseException
    {
        // Computes a bit mask of what differs between the stored and requested role, and checks
        // the permission each changed group needs. Bits: 0x1 name or description, 0x2 contained
        // roles, 0x4 container roles, 0x8 first user list, 0x10 second user list. Example: a new
        // name plus one added user in the second list gives 0x11; 0x11 & 0x7 = 0x1 triggers the
        // role update check, and 0x11 & 0x18 = 0x10 triggers the membership
        // checks.
        validateRoleName( newInfo );
        // bit flags of what changed
        short updateFlag = 0;

        PermissionChecker checker = PermissionFactory.getChecker();

        Uuid[] rids =
            {

            oldInfo.getIdentifier() };

        // check1 is name changed
        if ( !oldInfo.getFederatedName().equals( newInfo.getFederatedName() ) )
        {
            updateFlag |= 0x1;
        }
        // check2 is description changed
        if ( !SimpleUtility.equals(
            oldInfo.getDescription(),
            newInfo.getDescription() ) )
        {
            updateFlag |= 0x1;
        }
        Collection oldRoles = oldInfo.getRoles();
        Collection newRoles = newInfo.getRoles();

        ArrayList deltaRoles = null;
        ArrayList deltaUsers = null;

        // Role lists are compared only when PARTIAL is not greater than the advice of newInfo.
        // Container roles and users are compared only when FULL is not greater. Below PARTIAL,
        // deltaRoles and deltaUsers stay null and bits 0x2 to 0x10 stay clear.
        if ( !PrefetchAdvice.PARTIAL.isGreater( newInfo.getAdvice() ) )
        {
            // check3 have to check the roles change
            deltaRoles = new ArrayList( 64 );
            // Every added or removed contained role must itself pass UPDATE_CHECK, on top of the
            // containment checks further down.
            boolean chkr =
                SimpleUtility.getDelta( oldRoles, newRoles, deltaRoles );
            if ( chkr )
            {
                updateFlag |= 0x2;
                checker.checkPermissionEx(
                    client,
                    CommonHelper.getUuidList( deltaRoles ),
                    UPDATE_CHECK );
            }
            if ( !PrefetchAdvice.FULL.isGreater( newInfo.getAdvice() ) )
            {
                // check4 have to check container roles change
                Collection oldCR = oldInfo.getContainerRolesAsList();
                Collection newCR = newInfo.getContainerRolesAsList();
                ArrayList deltaCR = new ArrayList( 64 );

                chkr = SimpleUtility.getDelta( oldCR, newCR, deltaCR );
                if ( chkr )
                {
                    updateFlag |= 0x4;
                    // Container deltas are merged into deltaRoles, so the containment check on
                    // deltaRoles covers both directions of change.
                    deltaRoles.addAll( deltaCR );
                }
                // check5 have to check the user lists
                UserRoleInfo oldUserInfo = oldInfo.getUserInfo();
                UserRoleInfo newUserInfo = newInfo.getUserInfo();

                // The two user lists are diffed separately but share deltaUsers. Their bits stay
                // distinct, so the event can report which list changed.
                deltaUsers = new ArrayList( 256 );

                // check5.a
                Collection uuids = oldUserInfo.getIdList( 1 );
                Collection newUuids = newUserInfo.getIdList( 1 );

                chkr = SimpleUtility.getDelta( uuids, newUuids, deltaUsers );
                if ( chkr )
                {
                    updateFlag |= 0x8;
                }
                // check5.b
                uuids = oldUserInfo.getIdList( 2 );
                newUuids = newUserInfo.getIdList( 2 );
                ArrayList deltaUsersAssc = new ArrayList( 256 );

                chkr =
                    SimpleUtility.getDelta( uuids, newUuids, deltaUsersAssc );
                if ( chkr )
                {
                    updateFlag |= 0x10;
                    deltaUsers.addAll( deltaUsersAssc );
                }
            }
        }
        // check6 check the change in name or description or role list or
        // container roles
        if ( ( updateFlag & 0x7 ) != 0 )
        {
            // A change to the name, description, contained roles or container roles needs
            // UPDATE_CHECK; a change to contained or container roles (mask 0x6) also needs
            // CHANGE_ROLE_CONTAINMENT_CHECK on this role.
            checker.checkPermissionEx( client, rids, UPDATE_CHECK );
        }
        if ( ( updateFlag & 0x6 ) != 0 )
        {
            checker.checkPermissionEx(
                client,
                rids,
                CHANGE_ROLE_CONTAINMENT_CHECK );
            checker.checkPermissionEx(
                client,
                CommonHelper.getUuidList( deltaRoles ),
                CHANGE_ROLE_CONTAINMENT_CHECK );
        }

        // check7 check the change in the user lists
        if ( ( updateFlag & 0x18 ) != 0 )
        {
            // Membership changes need ROLE_MEMBERSHIP_CHECK on the role and RESOURCE_ACCESS_CHECK
            // on every user added or removed.
            checker.checkPermissionEx( client, rids, ROLE_MEMBERSHIP_CHECK );
            checker.checkPermissionEx(
                client,
                CommonHelper.getUuidList( deltaUsers ),
                RESOURCE_ACCESS_CHECK );
        }

        // Stays null when nothing differs; updateRole treats null as "no write, no event".
        RoleChangeInfo rci = null;
        if ( updateFlag != 0 )
        {
            rci = new RoleChangeInfo( updateFlag, deltaRoles, deltaUsers );
        }
        return rci;
    }

}
