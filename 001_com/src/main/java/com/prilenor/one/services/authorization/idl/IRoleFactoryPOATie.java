/*
 * Tie servant that lets any IRoleFactoryOperations implementation be activated without subclassing
 * IRoleFactoryPOA: the skeleton's dispatchers call these methods on the tie, and each method
 * forwards its arguments unchanged to the held delegate and returns its result. The delegate can
 * be replaced at any time through _delegate(IRoleFactoryOperations), and an optional POA given at
 * construction overrides the default one.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class IRoleFactoryPOATie extends IRoleFactoryPOA
{
    //Constructors
    public IRoleFactoryPOATie(IRoleFactoryOperations delegate)
    {
        // Without the POA argument, _poa stays null and _default_POA falls back to the inherited
        // default.
        this._delegate = delegate;
    }

    public IRoleFactoryPOATie(IRoleFactoryOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    public IRoleFactoryOperations _delegate()
    {
        return this._delegate;
    }

    public void _delegate(IRoleFactoryOperations delegate)
    {
        // Later requests go to the new delegate; a null delegate makes every operation throw
        // NullPointerException.
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    public IRoleHolder[] getRoleById(IRequestContext iRequestContext, String[] strings,
                                     IPrefetchAdvice iPrefetchAdvice) throws IBaseException
    {
        // The locator operations are forwarded the same way as createRole, with arrays passed
        // through as received.
        return _delegate.getRoleById(iRequestContext, strings, iPrefetchAdvice);
    }

    public IRoleHolder[] getRoleByName(IRequestContext iRequestContext,
                                       IFederatedName[] federatedNames,
                                       IPrefetchAdvice iPrefetchAdvice) throws IBaseException
    {
        return _delegate.getRoleByName(iRequestContext, federatedNames, iPrefetchAdvice);
    }

    public IRoleSearchResults searchRoles(IRequestContext iRequestContext,
                                          IRoleSearchCriteria iRoleSearchCriteria,
                                          IPrefetchAdvice iPrefetchAdvice) throws IBaseException
    {
        return _delegate.searchRoles(iRequestContext, iRoleSearchCriteria, iPrefetchAdvice);
    }

    public String[] getContainedRoleIds(IRequestContext iRequestContext, String[] strings,
                                        boolean direct, boolean indirect) throws IBaseException
    {
        return _delegate.getContainedRoleIds(iRequestContext, strings, direct, indirect);
    }

    public IRoleUsers getRoleUsers(IRequestContext iRequestContext, String id)
            throws IBaseException
    {
        return _delegate.getRoleUsers(iRequestContext, id);
    }

    public String createRole(IRequestContext iRequestContext, IRoleHolder iRole)
            throws IBaseException
    {
        // Reached from IRoleFactoryPOA._createRole_static, which unmarshals the arguments
        // beforehand and marshals this returned id afterwards.
        return _delegate.createRole(iRequestContext, iRole);
    }

    private IRoleFactoryOperations _delegate;

    private POA _poa;
} // class IRoleFactoryPOATie
