/*
 * Exposes the full authorization operations as a CORBA servant: adding a resource in four ways,
 * removing resources, and changing their owner. Each operation delegates to an
 * AuthorizationServiceImpl taken from its IAuthorizationServiceImpl superclass. _create builds the
 * servant, wraps it in a POA tie and activates it on the default POA. Every operation follows the
 * same order. It looks up the service, opens an IAuthorizationServiceRequest labelled with the
 * operation name, converts the IDL arguments with AuthIdlUtility and calls the service with the
 * contexts the request reports. It then passes any Throwable to AuthIdlUtility.convert with the
 * class logger and always closes the request with IRequest.complete.
 */
package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceOperations;
import com.prilenor.one.services.authorization.idl.IFullAuthorizationServicePOATie;
import com.prilenor.one.services.authorization.idl.IRoleMaskInfo;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.utils.AuthIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IFullAuthorizationServiceImpl extends IAuthorizationServiceImpl implements IFullAuthorizationServiceOperations
{
    /**
     * The logger is keyed by this class object, loaded by name through loadClass and cached in
     * cachedClass; the ternary reuses the cached value when it is already set.
     */
    private static Log log = Log.getLog((IFullAuthorizationServiceImpl.cachedClass == null ? (IFullAuthorizationServiceImpl.cachedClass = loadClass("com.prilenor.one.services.authorization.idl.impl.IFullAuthorizationServiceImpl")) : IFullAuthorizationServiceImpl.cachedClass));

    
    /**
     * The tie is activated under an object id taken from the string form of the service
     * identifier, so the object is reachable once this returns; the caller gets the tie, not the
     * bare servant.
     */
    public static IFullAuthorizationServicePOATie _create(POAFactory orb, AuthorizationServiceImpl service) throws org.omg.CORBA.SystemException {
        POA poa = POAFactory.getDefaultPOA();
        IFullAuthorizationServiceImpl servant = new IFullAuthorizationServiceImpl(service);
        IFullAuthorizationServicePOATie tie = new IFullAuthorizationServicePOATie(servant, poa);
        POAFactory.activateObject(tie, poa, service.getIdentifier().toString());
        return tie;
    }
    
    /**
     * The service is handed to the superclass, and the operations below reach it again through
     * getAuthorizationService.
     */
    public IFullAuthorizationServiceImpl(AuthorizationServiceImpl service) {
        super(service);
    }


    public void addResourceById(IRequestContext context,
                                IRequestContext userContext,
                                IIdentifier idlResourceId)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        // request starts as null so that the finally block can still pass it to IRequest.complete
        // when getting the service or building the request throws before the assignment.
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            // This form of the request takes both the caller context and a separate user context;
            // the service then receives the contexts as the request reports them, not the raw IDL
            // arguments.
            request =
                new IAuthorizationServiceRequest("addResourceById", context, userContext, service, log);

            service.addResource(request.getRequestContext(), request.getUserRequestContext(),
                                AuthIdlUtility.convert(idlResourceId));
        }
        catch (Throwable e)
        {
            // Every Throwable, including runtime errors, goes to AuthIdlUtility.convert with this
            // class's logger; if that call returns instead of throwing, the method ends normally.
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    public void addResourceByContext(IRequestContext context, IRequestContext userContext,
                                     IIdentifier idlResourceId,
                                     IRoleMaskInfo idlMaskInfo)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("addResourceByContext", context, userContext,
                                                 service, log);

            service.addResource(request.getRequestContext(), request.getUserRequestContext(),
                                AuthIdlUtility.convert(idlResourceId),
                                AuthIdlUtility.convert(idlMaskInfo));
        }
        catch (Throwable e)
        {
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    /**
     * Unlike the first two add forms, the owner is named explicitly and no user context is passed,
     * so the request is built from the caller context alone.
     */
    public void addResourceByOwner(IRequestContext context, IIdentifier idlResourceId,
                                   IIdentifier idlOwnerId,
                                   IRoleMaskInfo idlMaskInfo)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("addResourceByOwner", context, service, log);

            service.addResource(request.getRequestContext(), AuthIdlUtility.convert(idlResourceId),
                                AuthIdlUtility.convert(idlOwnerId),
                                AuthIdlUtility.convert(idlMaskInfo));
        }
        catch (Throwable e)
        {
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    /**
     * The mask owner arrives as a plain string and is turned into a Uuid by
     * AuthIdlUtility.convertToUuid, while the resource and owner go through the IIdentifier
     * conversion.
     */
    public void addResourceByMaskOwnerId(IRequestContext context, IIdentifier idlResourceId,
                                         IIdentifier idlOwnerId, String idlMaskOwnerId)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("addResourceByMaskOwnderId", context, service,
                                                 log);

            service.addResource(request.getRequestContext(), AuthIdlUtility.convert(idlResourceId),
                                AuthIdlUtility.convert(idlOwnerId),
                                AuthIdlUtility.convertToUuid(idlMaskOwnerId));
        }
        catch (Throwable e)
        {
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    /**
     * The resource ids arrive as a string array and are converted to a Uuid list in one call, so
     * the service removes them together under a single request.
     */
    public void removeResource(IRequestContext context, IRequestContext userContext,
                               String[] idlResourceIds)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("removeResource", context, userContext, service,
                                                 log);

            service.removeResource(request.getRequestContext(), request.getUserRequestContext(),
                                   AuthIdlUtility.convertToUuidList(idlResourceIds));
        }
        catch (Throwable e)
        {
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    /**
     * One new owner is applied to every resource id in the array; the ids are converted the same
     * way as in removeResource.
     */
    public void changeOwner(IRequestContext context, IRequestContext userContext,
                            String[] idlResourceIds, IIdentifier idlNewOwnerId)
        throws org.omg.CORBA.SystemException, IBaseException
    {
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request =
                new IAuthorizationServiceRequest("changeOwner", context, userContext, service, log);

            service.changeOwner(request.getRequestContext(), request.getUserRequestContext(),
                                AuthIdlUtility.convertToUuidList(idlResourceIds),
                                AuthIdlUtility.convert(idlNewOwnerId));
        }
        catch (Throwable e)
        {
            AuthIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
    }

    /**
     * Has no initializer, so the value stored while log is initialized above is kept rather than
     * reset when static initialization reaches this declaration.
     */
    static Class cachedClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it can be
     * called from a static field initializer; a failure there stops the class from initializing.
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
