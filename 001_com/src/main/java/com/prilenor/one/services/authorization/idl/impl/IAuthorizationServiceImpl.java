package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.BaseRuntimeException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IAccessorInfo;
import com.prilenor.one.services.authorization.idl.IAuthorizationServiceInfo;
import com.prilenor.one.services.authorization.idl.IAuthorizationServiceOperations;
import com.prilenor.one.services.authorization.idl.INamedRoleInfo;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.authorization.idl.IResourceTypeManager;
import com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOATie;
import com.prilenor.one.services.authorization.idl.IRoleFactory;
import com.prilenor.one.services.authorization.idl.IRoleFactoryPOATie;
import com.prilenor.one.services.authorization.idl.IRoleLocator;
import com.prilenor.one.services.authorization.idl.IRoleLocatorPOATie;
import com.prilenor.one.services.authorization.idl.IRoleManager;
import com.prilenor.one.services.authorization.idl.IRoleManagerPOATie;
import com.prilenor.one.services.authorization.idl.IRoleMaskInfo;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.impl.ResourceTypeManagerImpl;
import com.prilenor.one.services.authorization.impl.RoleFactoryImpl;
import com.prilenor.one.services.authorization.impl.RoleLocatorImpl;
import com.prilenor.one.services.authorization.impl.RoleManagerImpl;
import com.prilenor.one.services.authorization.utils.AuthIdlUtility;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.utils.ObjectSerializer;
import com.prilenor.one.utils.POAFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.SystemException;

/**
 * This class is the idl implementation of the IAuthorizationService interface.
 */
public class IAuthorizationServiceImpl
    extends IBusinessServiceImpl
    implements IAuthorizationServiceOperations {

    private static Log log =
        Log.getLog(com.prilenor.one.services.authorization.idl.impl.IAuthorizationServiceImpl.class);

    private IRoleManager mRoleManager = null;
    private IRoleFactory mRoleFactory = null;
    private IRoleLocator mRoleLocator = null;
    private IResourceTypeManager mResourceTypeManager = null;
    /**
     * Filled by the first successful getAllTypePermissions call and never cleared here, so later
     * calls return that first result whatever their request context.
     */
    private IObjectPermission[] typePermissionList = null;

    /**
     * Constructs the idl implementation object for the IAuthorizationService interface.
     *
     * @param service authorization service.
     */
    public IAuthorizationServiceImpl(AuthorizationServiceImpl service) {
        super(service);

        // The four servants are built and activated once, here; the get operations below return
        // these same references on every call instead of creating new ones.
        try {
            initializeRoleLocator();
            initializeRoleFactory();
            initializeResourceTypeManager();
            initializeRoleManager();
        } catch (IBaseException be) {
            // An IBaseException from any initializer is rethrown unchecked, so the constructor
            // fails and the initializers after the failing one do not run.
            throw new BaseRuntimeException(be);
        }
    }

    /** 
     * Constructs an CORBA object of the Role Manager and adds it
     * to the class instance variable. This object
     * creates the object server and helps in using the role manager
     * functionality.
     *
     * @exception IBaseException
     */
    private void initializeRoleManager()
        throws SystemException, IBaseException {

        IRoleManagerPOATie roleManagerServer = null;
        IRoleManager roleManagerObject = null;

        try {
            RoleManagerImpl roleManagerImpl =
                getAuthorizationService().getRoleManager(null);

            // The tie wraps the service's role manager and also receives the authorization service
            // itself.
            roleManagerServer =
                IRoleManagerImpl._create(POAFactory.getInstance().getDefaultPOA(), roleManagerImpl,
                                         getAuthorizationService());

            // Each servant is activated on the default POA under the service identifier followed
            // by a two-letter suffix (RM, RF, RL), so the ids of one service instance stay
            // distinct. Changing a suffix changes the object id that is activated for that
            // servant.
            POAFactory.getInstance().activateObject(roleManagerServer, POAFactory.getInstance().getDefaultPOA(),
                    new StringBuffer().append(m_impl.getIdentifier().toString()).append("RM").toString());
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        }

        // The reference is taken after activation, so it refers to the object activated under the
        // id above.
        mRoleManager = roleManagerServer._this();
    }

    /** 
     * Constructs an CORBA object of the Role Factory and adds it
     * to the class instance variable. This object
     * creates the object server and helps in using the role facory
     * functionality.
     *
     * @exception IBaseException
     */
    private void initializeRoleFactory()
        throws SystemException, IBaseException {

        IRoleFactoryPOATie roleFactoryServer = null;
        IRoleFactory roleFactoryObject = null;

        try {
            RoleFactoryImpl roleFactoryImpl =
                getAuthorizationService().getRoleFactory(null);

            // Same pattern as the role manager, with the RF suffix on the object id.
            roleFactoryServer =
                IRoleFactoryImpl._create(POAFactory.getInstance().getDefaultPOA(), roleFactoryImpl,
                                         getAuthorizationService());

            POAFactory.getInstance().activateObject(roleFactoryServer, POAFactory.getInstance().getDefaultPOA(),
                                                  new StringBuffer().append(m_impl.getIdentifier().toString())
                                                      .append("RF").toString());
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        }

        mRoleFactory = roleFactoryServer._this();
    }

    /** 
     * Constructs an CORBA object of the Role Locator and adds it
     * to the class instance variable. This object
     * creates the object server and helps in using the role locator
     * functionality.
     *
     * @exception IBaseException
     */
    private void initializeRoleLocator()
        throws SystemException, IBaseException {

        IRoleLocatorPOATie roleLocatorServer = null;
        IRoleLocator roleLocatorObject = null;

        try {
            RoleLocatorImpl roleLocatorImpl =
                getAuthorizationService().getRoleLocator(null);

            // Same pattern again, with the RL suffix.
            roleLocatorServer =
                IRoleLocatorImpl._create(POAFactory.getInstance().getDefaultPOA(), roleLocatorImpl,
                                         getAuthorizationService());

            POAFactory.getInstance().activateObject(roleLocatorServer, POAFactory.getInstance().getDefaultPOA(),
                                                  new StringBuffer().append(m_impl.getIdentifier().toString())
                                                      .append("RL").toString());
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        }

        mRoleLocator = roleLocatorServer._this();
    }

    /** 
     * Constructs an CORBA object of the Resource Type Manager and adds it
     * to the class instance variable. This object
     * creates the object server and helps in using the resource type manager
     * functionality.
     *
     * @exception SystemException
     */
    private void initializeResourceTypeManager()
        throws SystemException {

        IResourceTypeManagerPOATie resourceTypeManagerServer = null;
        IResourceTypeManager resourceTypeManagerObject = null;

        try {
            ResourceTypeManagerImpl resourceTypeManagerImpl =
                getAuthorizationService().getResourceTypeManager(null);

            resourceTypeManagerServer =
                IResourceTypeManagerImpl._create(POAFactory.getInstance().getDefaultPOA(),
                                                 resourceTypeManagerImpl);

            // Unlike the other three servants, this one is activated without an explicit object
            // id.
            POAFactory.getInstance().activateObject(resourceTypeManagerServer,
                                                    POAFactory.getInstance().getDefaultPOA());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mResourceTypeManager = resourceTypeManagerServer._this();
    }

    /** 
     *  Return the AuthorizationServiceInfo object
     *
     * @param requestContext
     * @exception SystemException
     */
    public IAuthorizationServiceInfo getAuthorizationServiceInfo(IRequestContext requestContext)
        throws SystemException {

        throw (new NO_IMPLEMENT());
    }

    /** 
     *  Returns an instance of IRoleLocator.
     *
     * @param requestContext idl request context.
     * @return IRoleLocator idl Role Locator instance.
     * @exception SystemException
     */
    public IRoleLocator getRoleLocator(IRequestContext requestContext)
        throws SystemException, IBaseException {

        IAuthorizationServiceRequest request = null;

        try {
            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getRoleLocator", requestContext, service, log);

            // The service lookup runs under the caller's request context and its failures go
            // through convert; on success the shared reference from the constructor is returned.
            RoleLocatorImpl roleLocatorImplObj = service.getRoleLocator(request.getRequestContext());

            return mRoleLocator;
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            // complete runs on every exit path, including when the request was never created and
            // is still null.
            IRequest.complete(request);
        }

        // Reached only if convert returns instead of throwing.
        return null;
    }

    /** 
     *  Returns an instance of IRoleFactory.
     *
     * @param requestContext idl request context.
     * @return IRoleFactory idl Role Factory instance.
     * @exception SystemException
     */
    public IRoleFactory getRoleFactory(IRequestContext requestContext)
        throws SystemException, IBaseException {

        IAuthorizationServiceRequest request = null;

        try {
            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getRoleFactory", requestContext, service, log);

            // Same pattern as getRoleLocator: the service call runs with this request's context,
            // then the shared reference is returned.
            RoleFactoryImpl roleFactoryImplObj = service.getRoleFactory(request.getRequestContext());

            return mRoleFactory;
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        // Reached only if convert returns instead of throwing.
        return null;
    }

    /** 
     *  Returns an instance of IRoleManager.
     *
     * @param requestContext idl request context.
     * @return IRoleManager idl Role Manager instance.
     * @exception SystemException
     */
    public IRoleManager getRoleManager(IRequestContext requestContext)
        throws SystemException, IBaseException {

        IAuthorizationServiceRequest request = null;

        try {
            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getRoleManager", requestContext, service, log);

            // Same pattern; the returned reference is the role manager activated in the
            // constructor.
            RoleManagerImpl roleManagerImplObj = service.getRoleManager(request.getRequestContext());

            return mRoleManager;
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        // Reached only if convert returns instead of throwing.
        return null;
    }

    /** 
     * Returns an instance of IResourceTypeManager.
     *
     * @param requestContext idl request context.
     * @return IResourceTypeManager idl Resource Type Manager instance.
     * @exception SystemException
     */
    public IResourceTypeManager getResourceTypeManager(IRequestContext requestContext)
        throws SystemException, IBaseException {

        IAuthorizationServiceRequest request = null;
        try {
            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getResourceTypeManager", requestContext, service,
                                                 log);

            // Same pattern; the returned reference is the resource type manager activated in the
            // constructor.
            ResourceTypeManagerImpl resourceTypeManagerImplObj =
                service.getResourceTypeManager(request.getRequestContext());

            return mResourceTypeManager;
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        // Reached only if convert returns instead of throwing.
        return null;
    }

    /**
     * Returns an array of object permissions for the object identity ids.
     *
     * @param requestContext idl request context.
     * @param ids           object identities.
     * @return objectPermissions the object permission data
     * @exception SystemException
     */
    public IObjectPermission[] getPermissions(IRequestContext requestContext, String[] ids)
        throws SystemException, IBaseException {

        com.prilenor.one.services.authorization.ObjectPermission[] permissions = null;
        IObjectPermission[] idlobjectPermissions = null;

        IAuthorizationServiceRequest request = null;

        try {

            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getPermissions", requestContext, service, log);

            // call the implementation method with the input
            // values and get the output.
            permissions =
                service.getPermissions(AuthIdlUtility.convertToUuidList(ids));

            // The internal list is converted to IDL structures; the result stays null if any step
            // fails and convert returns.
            idlobjectPermissions = RoleTypeIdlUtility.convert(permissions);

        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        return idlobjectPermissions;

    }

    /**
     * Returns list of federated names for tha given object identity ids.
     *
     * @param requestContext idl request context.
     * @param ids           object identities.
     * @return     federateName idl/corba list.
     * @exception SystemException
     */
    public IFederatedName[] getFederatedNames(IRequestContext requestContext, String[] ids)
        throws SystemException, IBaseException {
        com.prilenor.one.common.FederatedName[] federateList = null;
        IFederatedName[] idlFederateList = null;
        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getFederatedNames", requestContext,
                                                 service, log);

            // Ids are converted to a UUID list before the call, and the caller's request context
            // is passed along.
            federateList =
                service.getFederatedNames(request.getRequestContext(),
                                                       AuthIdlUtility.convertToUuidList(ids));
            idlFederateList = RoleTypeIdlUtility.convert(federateList);

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }

        // Null when the lookup or conversion failed and convert returned.
        return idlFederateList;
    }

    /**
     * Returns an array of object permissions for the types in the authorization service.
     *
     * @param requestContext idl request context.
     * @return typePermissions the type permission data
     * @exception SystemException
     */
    public IObjectPermission[] getAllTypePermissions(IRequestContext requestContext)
        throws SystemException, IBaseException {

        IRequest request = null;

        // The service is asked only while the cache is empty; a failed first attempt leaves it
        // null, so the next call tries again.
        try {

            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getAllTypePermissions", requestContext, service,
                                                 log);

            // call the implementation method with the input
            // values and get the output.
            if (typePermissionList == null)
                typePermissionList =
                    RoleTypeIdlUtility.convert(service.getAllTypePermissions(request.getRequestContext()));

        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        // Null only if no call has filled the cache yet and convert returned instead of throwing.
        return typePermissionList;

    }

    /**
     * Returns a role mask information for the object/role mask identity id.
     *
     * @param requestContext idl request context.
     * @param id            role mask identity id.
     * @return        role mask info
     */
    public IRoleMaskInfo getRoleMask(IRequestContext requestContext, String id)
        throws IBaseException, SystemException {

        IRoleMaskInfo roleMaskIdl = null;
        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getRoleMask", requestContext, service, log);

            // get the calculated value from the service layer
            roleMaskIdl =
                AuthIdlUtility.convert(service.getRoleMask(request.getRequestContext(),
                                                           AuthIdlUtility.convertToUuid(id)));

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }

        return roleMaskIdl;
    }

    /**
     * deletes role management for the given object/role id.
     *
     * @param requestContext idl request context.
     * @param id            object/role identities.
     * @exception SystemException
     */

    public void deleteRoleMask(IRequestContext requestContext, String id)
        throws IBaseException, SystemException {

        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("deleteRoleMask", requestContext, service, log);

            // Nothing is returned, so a failure reaches the caller only through what convert does
            // with it.
            service.deleteRoleMask(request.getRequestContext(), AuthIdlUtility.convertToUuid(id));

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }
    }

    /**
     * Sets or creates a role mask.
     *
     * @param requestContext idl request context.
     * @param roleMask      role mask info.
     */
    public void setRoleMask(IRequestContext requestContext, IRoleMaskInfo roleMask)
        throws IBaseException, SystemException {

        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("setRoleMask", requestContext, service, log);

            // convert from IDL to internal and do it
            service.setRoleMask(request.getRequestContext(), AuthIdlUtility.convert(roleMask));

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }
    }

    /**
     * Returns a list of roles for a given user id.
     *
     * @param requestContext idl request context.
     * @param userId        user id.
     * @return          roles for the given user id.
     */
    public INamedRoleInfo[] getUserRoles(IRequestContext requestContext, String userId)
        throws SystemException, IBaseException {

        // default  - user has no roles on error
        INamedRoleInfo[] roleInfo = RoleTypeIdlUtility.EMPTY_INAMEDROLE_INFO_LIST;
        IRequest request = null;
        com.prilenor.one.services.authorization.info.NamedRoleInfo[] roles = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getUserRoles", requestContext, service, log);

            // get the user roles via the service layer call
            roles = service.getUserRoles(request.getRequestContext(),
                                                                         AuthIdlUtility.convertToUuid(userId));

            // roleInfo changes from the empty default only when both the lookup and the conversion
            // succeed.
            roleInfo = RoleTypeIdlUtility.convert(roles);

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }

        return roleInfo;
    }

    /**
     * Returns the role ids for the given user ids.
     *
     * @param requestContext idl request context.
     * @param userId        user ids.
     * @return          role ids for the given user ids.
     */
    public String[] getUserRoleIds(IRequestContext requestContext, String[] userId, boolean includeContainedRoles)
        throws SystemException, IBaseException {

        // default  - user has no roles on error
        String[] roleInfo = RoleTypeIdlUtility.EMPTY_STRING_LIST;
        IRequest request = null;
        com.prilenor.one.common.Uuid[] roles = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getUserRoleIds", requestContext, service, log);

            // get the user roles via the service layer call
            roles =
                service.getUserRoleIds(request.getRequestContext(),
                                       AuthIdlUtility.convertToUuidList(userId), includeContainedRoles);

            // The set of role ids is converted to a string array; on failure the empty default is
            // returned.
            roleInfo = RoleTypeIdlUtility.convert(roles);

        } catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);

        } finally {
            IRequest.complete(request);
        }

        return roleInfo;
    }

    /**
     * Sets a list of roles for a given user id.
     *
     * @param requestContext idl request context.
     * @param userId        user id.
     * @param roleIds       role ids.
     */
    public boolean setUserRoles(IRequestContext requestContext, String userId, String[] roleIds,
                                short permissionType)
        throws SystemException, IBaseException {

        IRequest request = null;
        // Stays false unless the service call completes, in which case it carries the service's
        // own return value.
        boolean result = false;
        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("setUserRoles", requestContext, service, log);

            // set the user roles via the service layer call
            result=service.setUserRoles(request.getRequestContext(), RoleTypeIdlUtility.convertToUuid(userId), 
                                 RoleTypeIdlUtility.convertToUuidList(roleIds), permissionType);

        } catch (UnauthorizedException ue) {
             // Both catch branches return false when convert returns, so a false result does not
             // tell an authorization failure from any other error, or from a false returned by the
             // service.
             AuthIdlUtility.convert(ue, log);
             return false;
        } 
        catch (java.lang.Throwable ex) {
            AuthIdlUtility.convert(ex, log);
            return false;
        } finally {
            IRequest.complete(request);
        }

        return result;
    }

    /**
     * Changes permissions based on the permission settings
     * in the object permission object.
     */
    public void changePermissions(IRequestContext requestContext, IObjectPermission[] permissions)
        throws IBaseException {
        IRequest request = null;

        try {
            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("changePermissions", requestContext, service, log);

            // The IDL permission array is converted to the internal form before the service
            // applies it.
            service.changePermissions(request.getRequestContext(),
                                      RoleTypeIdlUtility.convert(permissions));
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }
    }

    /**
     * Gets the role masks for the roles present on
     * the objects
     */
    public byte[] getPermMaskRoles(IRequestContext requestContext, String[] objectIdentities)
        throws SystemException, IBaseException {

        Map roleMasks = null;
        byte[] result = null;

        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getPermMaskRoles", requestContext, service, log);

            // The object identities are converted to a UUID list before the service call.
            roleMasks =
                service.getPermissionMaskRoles(request.getRequestContext(),
                                               RoleTypeIdlUtility.convertToUuidList(objectIdentities));

            // The map is returned as a serialized byte array, so the caller must turn the bytes
            // back into a Map; null is returned if any step fails and convert returns.
            result = ObjectSerializer.toBytes(roleMasks);

        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }
 
        return result;
    }

    /**
     * Returns the access roles for a specific administration resource object
     * of interest.
     */
    public IAccessorInfo[] getAdminResourcesAccess(IRequestContext requestContext,
                                                   String adminResourceID)
        throws IBaseException {

        IAccessorInfo[] access = null;
        IRequest request = null;

        try {
            AuthorizationServiceImpl service =
                getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("getAdminResourcesAccess", requestContext, service,
                                                 log);

            // convert the data into IDL objects
            access = RoleTypeIdlUtility.convert(
                service.getAdminResourcesAccess(request.getRequestContext(),
                                                RoleTypeIdlUtility.convertToUuid(adminResourceID)));
        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        // Null when the lookup or conversion failed and convert returned.
        return access;
    }

    /**
     * Returns the service's system-role parent map serialized to bytes, or null if the lookup
     * fails and convert returns.
     */
    public byte[] getSystemRolesParents(IRequestContext requestContext)
        throws IBaseException {

        IRequest request = null;
        byte[] systemRoleParentsByte = null;

        try {

            // to the requested operation
            AuthorizationServiceImpl service = getAuthorizationService();

            request =
                new IAuthorizationServiceRequest("getSystemRolesParents", requestContext, service,
                                                 log);

            Map systemRoleParentsMap = service.getSystemRolesParentMap(request.getRequestContext());

            systemRoleParentsByte = ObjectSerializer.toBytes(systemRoleParentsMap);

        } catch (java.lang.Throwable th) {
            AuthIdlUtility.convert(th, log);
        } finally {
            IRequest.complete(request);
        }

        return systemRoleParentsByte;
    }

   protected AuthorizationServiceImpl getAuthorizationService()
    {
    	// Relies on getService returning the AuthorizationServiceImpl given to the constructor;
    	// any other type fails here with a ClassCastException.
    	return ((AuthorizationServiceImpl)getService());
    }

}
