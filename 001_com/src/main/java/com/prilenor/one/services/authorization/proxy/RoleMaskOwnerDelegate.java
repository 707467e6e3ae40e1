package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.RoleMaskOwner;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.resourcetype.BusinessObjectConst;

/**
 * A delegate for a <code>RoleMaskOwner</code>.
 *
 */
public class RoleMaskOwnerDelegate implements RoleMaskOwner
{
    /** The <code>BusinessObject</code> that owns the <code>RoleMask</code>. */
    private BusinessObjectProxy proxy = null;
    
    /** The <code>RoleMask</code> to delegate to. */
    private RoleMask roleMask = null;
    
    /**
     * Create a role mask for a business object.
     * 
     * @param owner    The owner of the role mask.
     * 
     */
    public RoleMaskOwnerDelegate( BusinessObjectProxy owner )
    {
        proxy = owner;
    }

    /**
     * Get the role mask for this object.
     * 
     * @exception  BaseException     General error.
     * 
     * @return     Returns the role mask for this object. 
     * 
     */
    public RoleMask getRoleMask() throws BaseException
    {
        // The view permission is checked on every call, even when a mask is already cached, so a
        // cached mask is never returned without it.
        proxy.checkPermissionEx(BusinessObjectConst.M_VIEW_PUBLISHING_MASK);

        if( null == roleMask)
        {
            // The mask is fetched once and then reused. If the service returns null, the next call
            // fetches again.
            roleMask = getAuthorizationService().getRoleMask( proxy.getIdentifier() );
        }
        
        return roleMask;
    }
    
    /**
     * Set the role mask for this object.
     * 
     * @param mask    The role mask for this object.
     * 
     * @exception BaseException     General error.
     * 
     */
    public void setRoleMask( RoleMask mask) throws BaseException
    {
        proxy.checkPermissionEx(BusinessObjectConst.M_CHANGE_PUBLISHING_MASK);
        
        // The owner id is stamped onto the mask before sending, so it is stored against this
        // object whatever id it carried.
        mask.setMaskOwnerId( proxy.getIdentifier() );
        
        getAuthorizationService().setRoleMask(mask);
    
        // The cache is replaced only after the remote set succeeds. A failure leaves the
        // previously cached mask in place.
        roleMask = mask;    
    }

    /**
     * Get the <code>AuthorizationService</code>.
     * 
     * @return The authorization service of the owner's client.
     * @throws BaseException
     */
    protected AuthorizationService getAuthorizationService() throws BaseException
    {
        // The service is acquired through the owner's client on every call.
        return (AuthorizationService) proxy.getClient().acquireService(AuthorizationService.type);
    }
}
