package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.utils.PrintUtility;

/**
 Client-side proxy for a native authentication system, including its trusted passwords.
 */
public class NativeAuthenticationSystemProxy extends AuthenticationSystemProxy implements NativeAuthenticationSystem {
    private static Log log = Log.getLog(NativeAuthenticationSystemProxy.class);
    private TrustedPasswordDelegate trustedPassdelegate = null;

    public NativeAuthenticationSystemProxy(BaseAuthenticationSystemManager manager, AuthenticationSystemInfo info) {
        super(manager, info);
    }

    /**
     This method returns all of the trusted passwords associated with an authentication system.

     @return the trusted passwords.
     */
    public String[] getTrustedPasswordIdentifiers()throws BaseException {
        return (getTrustedPasswordDelegate().getTrustedPasswordIdentifiers());
    }
 
 
    /**
     This method removes the trusted password whose identifier matches the
     input.

     @param trustedPasswordsId the identifier assigned to this trusted password.
     */
    public String removeTrustedPassword(int trustedPasswordsId)throws BaseException {
        return( getTrustedPasswordDelegate().removeTrustedPassword(trustedPasswordsId));
    }

    /**
     This method changes the value of the trusted password whose identifier matches
     the input.

     @param trustedPasswordsId the identifier assigned to this trusted password.
     @param newValue the new value to assign to the trusted password.
     */

    public String changeTrustedPassword(int trustedPasswordsId,String newValue)throws BaseException {
        return( getTrustedPasswordDelegate().changeTrustedPassword(trustedPasswordsId,newValue));
    } 

    public void addTrustedPassword(String identifier, String password)throws BaseException {
        getTrustedPasswordDelegate().addTrustedPassword(identifier,password);
    }

    /**
     * Created on first use from the generic properties and definitions, then cached. All
     * trusted-password calls share this one instance.
     */
    public TrustedPasswordDelegate getTrustedPasswordDelegate() throws BaseException {
        if(trustedPassdelegate == null) {
            trustedPassdelegate = new TrustedPasswordDelegate(getGenericProperties(), getPropertyDefinitions());
        }
        return trustedPassdelegate;
    }

    /**
     This method sets the authentication scheme.

     @param authenticationScheme the authentication scheme type.
     */
    public void setAuthenticationScheme(int authenticationScheme) throws BaseException {
        getAuthenticationSystem().setAuthenticationScheme(authenticationScheme);
        // The scheme change is made on the local info and the proxy is marked dirty. Nothing is
        // sent until update().
        setDirty(true);
    }

    /**
     Updates the current authentication system in the authentication service.
     */
    public void update()throws BaseException {
        // update and delete pass this proxy to the manager, which performs the operation.
        getManager().update(this);
    }

    /**
     Deletes the current authentication system from the system.
     */
    public void delete()throws BaseException {
        getManager().delete(this);
    }

     public String toString() {
       // The superclass text comes first, then this proxy's section at indent 1.
       StringBuffer out = new StringBuffer(super.toString());
       print(out,1);
       return out.toString();
    }

    public void print(StringBuffer out, int indent) {
        // Only the trusted-password section is printed here. A BaseException from the delegate is
        // logged, not thrown.
        PrintUtility.addLabel(out, indent, "----- " + getClass().getName() + " -----");

        try {
            // Add the trustedpassworddelegate
            getTrustedPasswordDelegate().print(out, indent);
        } catch (BaseException e) {
            log.error(e);
        }
    }

}
