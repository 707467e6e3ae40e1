/*
 * Serves resource type lookups as a CORBA servant that delegates to the ResourceTypeManagerImpl
 * held in mResourceTypeManager. Lookups can be by federated name, by id string, or as a list for a
 * scope. The authorization service used to build each IAuthorizationServiceRequest is that
 * manager's parent field, so all three calls share it. Arguments and results cross between IDL and
 * internal types through ResourceTypeIdlUtility. Each request is closed by IRequest.complete in a
 * finally block.
 */
package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IResourceTypeManagerOperations;
import com.prilenor.one.services.authorization.idl.IResourceTypeManagerPOATie;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.impl.ResourceTypeManagerImpl;
import com.prilenor.one.services.authorization.utils.ResourceTypeIdlUtility;
import com.prilenor.one.services.idl.IResourceTypeInfo;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IResourceTypeManagerImpl implements IResourceTypeManagerOperations
{
    private static Log log = Log.getLog((IResourceTypeManagerImpl.cachedClass == null ? (IResourceTypeManagerImpl.cachedClass = loadClass("com.prilenor.one.services.authorization.idl.impl.IResourceTypeManagerImpl")) : IResourceTypeManagerImpl.cachedClass));

    
    /**
     * Only builds the servant and wraps it in a tie on the given POA; no activateObject call is
     * made here.
     */
    public static IResourceTypeManagerPOATie _create(POA poa, ResourceTypeManagerImpl copy) throws org.omg.CORBA.SystemException {
        IResourceTypeManagerImpl servant = new IResourceTypeManagerImpl(copy);
        IResourceTypeManagerPOATie tie = new IResourceTypeManagerPOATie(servant, poa);
        return tie;
    }

    public IResourceTypeManagerImpl(ResourceTypeManagerImpl copy) {
        mResourceTypeManager = copy;
    }

    public IResourceTypeInfo getResourceTypeByName(IRequestContext context,
                                                   IFederatedName federatedName)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        // Stays null on the success path, because the result is returned from inside the try; it
        // is returned only after a caught BaseException was converted without throwing.
        IResourceTypeInfo idlResourceType = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("getResourceTypeByName", context, service, log);

            return ResourceTypeIdlUtility.convert(mResourceTypeManager.getResourceType(request.getRequestContext(),
                                                                                      ResourceTypeIdlUtility.convert(federatedName)));
        }
        catch (BaseException e)
        {
            ResourceTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return idlResourceType;
    }

    public IResourceTypeInfo getResourceTypeById(IRequestContext context, String resourceTypeId)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        IResourceTypeInfo idlResourceType = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("getResourceTypeById", context, service, log);

            // The id string is parsed into a Uuid after the request is built, so a parse failure
            // still passes through IRequest.complete.
            Uuid rtId = Uuid.createUuid(resourceTypeId);

            return ResourceTypeIdlUtility.convert(mResourceTypeManager.getResourceTypeById(request.getRequestContext(),
                                                                                           rtId));
        }
        catch (BaseException e)
        {
            ResourceTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return idlResourceType;
    }

    /**
     * scope is passed unchanged to the manager's getResourceTypeList, and the whole returned list
     * is converted in one ResourceTypeIdlUtility call.
     */
    public IResourceTypeInfo[] getResourceTypeList(IRequestContext context, int scope)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IResourceTypeInfo[] idlResourceTypes = null;
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("getResourceTypeList", context, service, log);

            return ResourceTypeIdlUtility.convert(mResourceTypeManager.getResourceTypeList(request.getRequestContext(),
                                                                                           scope));
        }
        catch (BaseException e)
        {
            ResourceTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        return idlResourceTypes;
    }

    /**
     * Returns whatever the manager's parent field holds; this class keeps no service reference of
     * its own.
     */
    protected AuthorizationServiceImpl getAuthorizationService()
    {
        return mResourceTypeManager.parent;
    }

    /**
     * Set once in the constructor and used by every lookup.
     */
    private ResourceTypeManagerImpl mResourceTypeManager;
    /**
     * Has no initializer, so the value cached while log is initialized is kept.
     */
    static Class cachedClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the logger's static initializer can
     * call it without a checked exception.
     */
    static Class loadClass(String classname)
    {
        try
        {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
