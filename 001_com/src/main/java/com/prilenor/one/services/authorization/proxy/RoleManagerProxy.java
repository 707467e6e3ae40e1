package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.idl.IRoleManager;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * Implements the <code>services.authorization.RoleManager</code> interface.
 * This is the proxy to the <code>IRoleManager</code> object.
 *
 */
public class RoleManagerProxy extends RoleFactoryProxy implements RoleManager
{
    /**
     * Creates the proxy for the given service and remote interface.
     */
    public RoleManagerProxy( AuthorizationServiceProxy serviceProxy, 
                             IRoleManager roleManagerInterface)
    {
        // Methods below cast the inherited m_interface back to IRoleManager, so it must stay the
        // manager interface passed here.
        super(serviceProxy, roleManagerInterface);
    }


    // //////////////////////////RoleManager////////////////////////////////////
    /**
     * Delete a role object.
     *
     * @param role         role object to delete.
     *
     * @exception UnauthorizedException  no permission to delete the role
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
     // !APIMETHOD!
    public void deleteRole(Role role)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        if(role != null)
        {
            // A null role is a no-op. A single role is wrapped so it shares the batch delete path.
            Role[] roles = { role };
            deleteRoles(roles);
        }
    }
    
    /**
     * Delete the role objects.
     *
     * @param roles        roles objects.
     *
     * @exception UnauthorizedException  no permission to delete the role object
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    // !APIMETHOD!
    public void deleteRoles(Role[] roles)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // Role objects are reduced to their uuids, and the whole set is deleted in one remote
        // call.
        deleteRoles( CommonHelper.getUuidList(roles) );
    }
    
    /**
     * Delete the role objects.
     *
     * @param roles        a list of role uuids.
     *
     * @exception UnauthorizedException  no permission to delete the role object
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    // !APIMETHOD!
    public void deleteRoles(Uuid[] roles)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // The entire uuid array is sent in one remote call. No per-role calls are made.
        try
        {
            ((IRoleManager)m_interface).deleteRoles(parent.getIRequestContext(), 
                                RoleTypeIdlUtility.convert(roles));
        }
        catch (IBaseException ibe)
        {
            // Failures are handed to convert. If it returns normally, this method returns without
            // signalling anything.
            RoleTypeIdlUtility.convert(ibe);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
    }

    /**
     * Change the level of activation of a role object.
     *
     * @param   role      role object.
     *
     * @param active true to activate the role,
     *                      false to deactivate it.
     *
     * @exception UnauthorizedException  no permission to activate/deactivate
     *                  the role object
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    // !APIMETHOD!
    public void changeActivation(Role role, boolean active)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        if(role != null)
        {
            // A null role is a no-op. Otherwise it is wrapped to reuse the batch path.
            Role[] roles = { role };
            changeActivation(roles, active);
        }
    }

    /**
     * Change the activation of a list of role objects.  <code>true</code> to
     * activate but <code>false</code> to deactivate.
     *
     * @param roles        array of role objects.
     *
     * @param active  Boolean state to change the role object to be toggled.
     *
     * @exception UnauthorizedException  no permission to activate/deactivate
     *                  the role object
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    // !APIMETHOD!
    public void changeActivation(Role[] roles, boolean active)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // Roles are reduced to uuids, so one remote call covers the whole list.
        changeActivation(CommonHelper.getUuidList(roles), active);
    }

    /**
     * Change the activation of a list of role objects.  <code>true</code> to
     * activate but <code>false</code> to deactivate.
     *
     * @param roles        array of role objects' uuids.
     *
     * @param active  Boolean state to change the role object to be toggled.
     *
     * @exception UnauthorizedException  no permission to activate/deactivate
     *                  the role object
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    // !APIMETHOD!
    public void changeActivation(Uuid[] roles, boolean active)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // The remote signature takes the flag before the uuid list.
        try
        {
            ((IRoleManager)m_interface).changeActivation(parent.getIRequestContext(), 
                                active, RoleTypeIdlUtility.convert(roles));
        }
        catch (IBaseException ibe)
        {
            RoleTypeIdlUtility.convert(ibe);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
    }

    /**
     * Update the role object.
     *
     * @exception EntityNotFoundException  the role object cannot be found
     * @exception BaseException  encountered a general error
     */
    // !APIMETHOD!
    public void updateRole(Role role)
        throws EntityNotFoundException, BaseException
    {
        try
        {
            // Roles that are not NamedRole cause no remote call at all; the method just returns.
            IRoleHolder holder = new IRoleHolder();

            // Only named roles are sent for update.
            if(role instanceof NamedRole)
            {
                // Any NamedRole passed here must be a NamedRoleProxy, or this cast throws
                // ClassCastException. Its info is sent as a whole.
                NamedRoleInfo userRoleInfo = (NamedRoleInfo)((NamedRoleProxy)role).getRoleInfo();
                holder.nameRoleInfo(RoleTypeIdlUtility.convert(userRoleInfo));

                ((IRoleManager)m_interface).updateRole(parent.getIRequestContext(), holder);
            }
        }
        catch (IBaseException ibe)
        {
            RoleTypeIdlUtility.convert(ibe);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
    }
}
