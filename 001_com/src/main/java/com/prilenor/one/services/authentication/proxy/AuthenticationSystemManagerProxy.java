package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemManager;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystemManager;
import com.prilenor.one.services.authentication.impl.AuthenticationCacheConst;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.authentication.utils.AuthenticationHelper;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.utils.TimedObject;

import java.util.ArrayList;

/**
 * Proxies the server's authentication system manager and caches the
 * authentication systems it returns.
 */
public class AuthenticationSystemManagerProxy extends BaseManagerProxy
                                              implements AuthenticationSystemManager,
                                                         AuthenticationCacheConst
{

    /**
     * IDL reference, used only when the cache yields nothing.
     */
    private IAuthenticationSystemManager manager;
    // Cached authentication systems, kept for 15 minutes.
    private TimedObject authSystemCache =
        new TimedObject(900000L);



    /**
     * The constructor.
     *
     * @param service The <code>AuthenticationService</code> that created this manager.
     * @param mgr The IDL version of the authentication system manager.
     */
    AuthenticationSystemManagerProxy(AuthenticationService service,
                                     IAuthenticationSystemManager mgr)
    {
        super(service);

        this.manager = mgr;
    }

    /**
     * This method will return all the authentication systems.
     *
     * @return The <code>AuthenticationSystem</code> objects for all the
     * authentication systems.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationSystem[] getAuthenticationSystems()
        throws BaseException
    {
        // Check permissions for reading.
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_AUTHENTICATION_INFO);

        // The permission check above runs before the cache is consulted, so cached systems are
        // never returned without it.
        AuthenticationSystem[]  ret = (AuthenticationSystem[]) authSystemCache.getObject();
        if (ret == null)
        {
            try
            {
                // get the array of CORBA IDL AuthenticationSystem objects.
                IAuthenticationSystem[] array =
                    manager.getAuthenticationSystems(getIRequestContext());

                // Convert to AuthenticationSystem objects.
                ret = convertAuthenticationSystems(getClient(), array);
                // An empty server result converts to null. With null stored, the next call takes
                // this branch again and asks the server. The cache lifetime of 900000 ms is 15 ×
                // 60 × 1000.
                authSystemCache.setObject(ret);
            }
            catch (Exception ex)
            {
                CommonIdlUtility.convertCorbaException(ex, getLogWriter());
            }

        }

        // Null when there are no systems, or when convertCorbaException returned without throwing.
        return ret;
    }

    /**
     * This method will convert IDL authentication system objects
     * to <code>AuthenticationSystem</code> objects.
     *
     * @param client The <code>Client</code> used by the <code>AuthenticationSystem</code>.
     * @param idlObjs The IDL authentication system objects to convert.
     *
     * @return <code>AuthenticationSystem</code> objects, or null if there are none.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public static AuthenticationSystem[] convertAuthenticationSystems(Client client,
                                                                      IAuthenticationSystem[] idlObjs)
        throws BaseException
    {
        AuthenticationSystem [] ret = null;

        // A null or empty list both give a null array rather than a zero-length one.
        ArrayList list = AuthenticationIdlUtility.convert(idlObjs);
        if (list != null && list.size() > 0)
        {
            int size = list.size();
            ret = new AuthenticationSystem[size];

            // Create AuthenticationSystemProxy objects.
            for (int i=0; i<size; i++)
            {
                // The cast requires every converted element to be an AuthenticationSystemInfo.
                ret[i] =
                    new AuthenticationSystemProxy(
                        client,
                        (AuthenticationSystemInfo) list.get(i));
            }
        }

        return ret;
    }

    /**
     * This method will return the system's default authentication system.
     *
     * @return The default <code>AuthenticationSystem</code>.
     *
     * @exception BaseException Base class for all CPC exceptions.
     */
    public AuthenticationSystem getDefaultAuthenticationSystem()
        throws BaseException
    {
        // This reads the cached list, so the default reflects the server only as of the last
        // fetch.
        AuthenticationSystem[] authsysts = getAuthenticationSystems();

        if (authsysts == null)
        {
            return null;
        }

        for (int i=0; i<authsysts.length; i++)
        {
            AuthenticationSystem authsys = authsysts[i];

            // The first system flagged as default is returned; null is returned if none is
            // flagged.
            if (authsys.isDefault())
            {
                return authsys;
            }
        }

        return null;
    }


    /**
     * Retrieves the <code>AuthenticationSystem</code> that is registered
     * as the CSS reserved authentication system.
     *
     * @return  The CSS authentication system.  If no CSS authentication
     *          system is registered, then null will be returned.
     *
     * @throws  BaseException
     *   Base class for all CPC exceptions.
     */
    public AuthenticationSystem getCSSAuthenticationSystem()
        throws BaseException
    {
        // This goes through getAuthenticationSystems, so the same permission check and cache
        // apply.
        return AuthenticationHelper.getCSSAuthenticationSystem(
                                        this.getAuthenticationSystems());
    }


    /**
     * This method will return the <code>AuthenticationSystem</code>
     * of the given identifier.
     *
     * @param id The <code>Uuid</code> object.
     *
     * @return The <code>AuthenticationSystem</code> of the given identifier.
     *
     * @exception BaseException Base class for all the exceptions.
     */
    public AuthenticationSystem getAuthenticationSystem(Uuid id)
        throws BaseException
    {
        // Check permissions for reading.
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_AUTHENTICATION_INFO);

        AuthenticationSystem retSys = null;

        AuthenticationSystem[] systems = getAuthenticationSystems();

        // A null id or an empty system list gives null without throwing.
        if ((id != null) && (systems != null))
        {
            int length = systems.length;

            for (int i=0; i<length; i++)
            {
                // Each cached system is compared with Uuid.equals, and the first match is
                // returned.
                if (id.equals(systems[i].getIdentifier()))
                {
                    // returns the AuthenticationSystem object
                    // if it matches the Uuid.
                    retSys = systems[i];

                    break;
                }
            }
        }

        return retSys;
    }

}
