/*
 * Serves remote role-management calls: each operation opens an IAuthorizationServiceRequest named
 * after itself, converts the string ids or IDL holder with RoleTypeIdlUtility, and hands the
 * result to the RoleManagerImpl reached through getRoleManager. Every Throwable, from request
 * setup, conversion or the delegate call, goes to RoleTypeIdlUtility.convert with this class's
 * logger. IRequest.complete then runs in finally on every path. _create wraps a new instance in a
 * POA tie so the IDL operations are served through the given POA.
 */
package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.idl.IRoleManagerOperations;
import com.prilenor.one.services.authorization.idl.IRoleManagerPOATie;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.impl.RoleManagerImpl;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * This is the implementation class of IDL Role Manager object.
 */
public class IRoleManagerImpl extends IRoleFactoryImpl
   implements IRoleManagerOperations {

    private static Log log = Log.getLog(IRoleManagerImpl.class);

    /**
     * Creates the POA tie for a new role manager object.
     */
    public static IRoleManagerPOATie _create(POA poa, RoleManagerImpl rm,
                                             AuthorizationServiceImpl service)
	throws SystemException
    {
	IRoleManagerImpl impl = new IRoleManagerImpl(rm, service);
	return new IRoleManagerPOATie(impl, poa);
    }

    /**
     * Constructor.
     */
    public IRoleManagerImpl(RoleManagerImpl rm, AuthorizationServiceImpl svc) {
	super(rm, svc);
    } 

    /**
     * Deletes a role.
     *
     * @exception IBaseException
     */
    public void deleteRole(IRequestContext ctx, String id_str)
	throws SystemException, IBaseException 
    {
	// Declared outside the try so the finally block can reach it; it is still null when complete
	// runs if the request constructor throws.
	IAuthorizationServiceRequest req = null;
	
	try {
	    req = new IAuthorizationServiceRequest(
						   "deleteRole",
						   ctx, service, log
						   );
	    
	    // The delegate gets the context taken from the request object, not the raw IDL ctx.
	    getRoleManager().
		deleteRole(req.getRequestContext(), 
			   RoleTypeIdlUtility.convertToUuid(id_str));
	} catch (Throwable t) {
	    RoleTypeIdlUtility.convert(t, log);
	} finally {
	    IRequest.complete(req);
	}
    }

    /**
     * Deletes roles.
     */
    public void deleteRoles(IRequestContext ctx, String[] id_str)
	throws SystemException, IBaseException 
    {
	IAuthorizationServiceRequest req = null;
	
	try {
	    req = new IAuthorizationServiceRequest(
						   "deleteRoles",
						   ctx, service, log
						   );
	    // A null or empty id array skips the delegate call, yet the request is still opened and
	    // completed, so no error reaches the caller.
	    if (id_str != null && id_str.length > 0) {
		getRoleManager().
		    deleteRoles(req.getRequestContext(), 
					     RoleTypeIdlUtility.
					     convertToUuidList(id_str));
	    }
	} catch (Throwable t) {
	    RoleTypeIdlUtility.convert(t, log);
	} finally {
	    IRequest.complete(req);
	}  
    }

    /**
     * Updates a role.
     */
    public void updateRole(IRequestContext ctx, IRoleHolder f_idlRh)
	throws SystemException, IBaseException 
    {
	IAuthorizationServiceRequest req = null;
	
	try {
	    req = new IAuthorizationServiceRequest(
						   "updateRole",
						   ctx, service, log
						   );

	    // The IDL holder becomes a RoleInfo first, because the delegate accepts only the
	    // NamedRoleInfo form.
	    RoleInfo f_rh = RoleTypeIdlUtility.convert(f_idlRh);
	    // Any other RoleInfo kind is ignored without an error, so the call returns normally with
	    // nothing updated.
	    if (f_rh instanceof NamedRoleInfo) {
		getRoleManager().updateRole(req.getRequestContext(),
						    (NamedRoleInfo)f_rh);
	    }
	} catch (Throwable t) {
	    RoleTypeIdlUtility.convert(t, log);
	} finally {
	    IRequest.complete(req);
	}
    }

    /**
     * Changes role activation.
     */
    public void changeActivation(IRequestContext ctx,
                                 boolean f_activate,
                                 String[] f_id_strs)
	throws SystemException, IBaseException 
    {
	IAuthorizationServiceRequest req = null;

	try {
	    req = new IAuthorizationServiceRequest(
						   "changeActivation",
						   ctx, service, log
						   );
	    // Same null/empty guard as deleteRoles; f_activate is passed through unchanged.
	    if (f_id_strs != null && f_id_strs.length > 0) {
		getRoleManager().changeActivation(req.getRequestContext(),
						  f_activate,
						  RoleTypeIdlUtility.
						  convertToUuidList(f_id_strs));
	    }
	} catch (Throwable t) {
	    RoleTypeIdlUtility.convert(t, log);
	} finally {
	    IRequest.complete(req);
	}
    }

    /**
     * Gets the RoleManager object. Should use this method when referencing to
     * the internal object.
     */
    private RoleManagerImpl getRoleManager() {
	// Each delegate call depends on this cast, so the inherited m_impl must hold a RoleManagerImpl
	// or a ClassCastException results.
	return (RoleManagerImpl) m_impl;
    }
}
