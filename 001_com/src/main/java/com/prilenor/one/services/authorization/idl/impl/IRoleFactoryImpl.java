/*
 * Adds role creation to the role lookup servant it extends. createRole converts an IRoleHolder to
 * a RoleInfo and creates the role through the inherited m_impl, cast to RoleFactoryImpl. It
 * returns the new role's identifier converted for IDL. The constructor passes a RoleFactoryImpl up
 * as the locator, which is what makes that cast hold.
 */
package com.prilenor.one.services.authorization.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.idl.IRoleFactoryOperations;
import com.prilenor.one.services.authorization.idl.IRoleFactoryPOATie;
import com.prilenor.one.services.authorization.idl.IRoleHolder;
import com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl;
import com.prilenor.one.services.authorization.impl.RoleFactoryImpl;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.idl.impl.IRequest;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IRoleFactoryImpl extends IRoleLocatorImpl implements IRoleFactoryOperations
{
    private static Log log = Log.getLog((IRoleFactoryImpl.cachedClass == null ? (IRoleFactoryImpl.cachedClass = loadClass("com.prilenor.one.services.authorization.idl.impl.IRoleFactoryImpl")) : IRoleFactoryImpl.cachedClass));

    
    /**
     * Builds the servant and its tie on the given POA without activating it.
     */
    public static IRoleFactoryPOATie _create(POA poa, RoleFactoryImpl copy, AuthorizationServiceImpl service) throws org.omg.CORBA.SystemException {
        IRoleFactoryImpl servant = new IRoleFactoryImpl(copy, service);
        IRoleFactoryPOATie tie = new IRoleFactoryPOATie(servant, poa);
        return tie;
    }

    public IRoleFactoryImpl(RoleFactoryImpl copy, AuthorizationServiceImpl service) {
        super(copy, service);
    }

    public String createRole(IRequestContext context, IRoleHolder idlNewRole)
        throws SystemException, IBaseException
    {
        // Id stays null when the converted role is not a NamedRoleInfo, and that null is what is
        // then converted and returned.
        Uuid Id = null;
        IRequest request = null;
        try
        {
            AuthorizationServiceImpl service = getAuthorizationService();
            request = new IAuthorizationServiceRequest("createRole", context, service, log);

            RoleInfo info = RoleTypeIdlUtility.convert(idlNewRole);

            // RoleInfo is a base type; only a NamedRoleInfo creates a role
            if (info instanceof NamedRoleInfo)
            {
                Id =
                    ((RoleFactoryImpl)m_impl).createRole(request.getRequestContext(),
                                                         (NamedRoleInfo)info).getIdentifier();
            }
            return RoleTypeIdlUtility.convert(Id);
        }
        catch (BaseException e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        catch (Throwable e)
        {
            RoleTypeIdlUtility.convert(e, log);
        }
        finally
        {
            IRequest.complete(request);
        }
        // Reached only when a conversion call in a catch block returns without throwing.
        return null;
    }

    /**
     * Has no initializer, so the value cached during the logger's initialization is kept.
     */
    static Class cachedClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so it can run inside a static
     * initializer.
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
