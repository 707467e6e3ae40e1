/*
 * Turns any IResourceCreatorOperations object into a servant by delegation. The inherited skeleton
 * unmarshals a request and calls the operation on this tie, which forwards it unchanged to the
 * delegate it holds. Each forwarded call goes to whichever delegate is set at that moment, and the
 * setter can replace it at any time. A POA given at construction takes the place of the servant's
 * default POA.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IIdentifier;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class IResourceCreatorPOATie
    extends IResourceCreatorPOA
{

    // Constructors
    public IResourceCreatorPOATie(IResourceCreatorOperations iresourcecreatoroperations)
    {
        // Without a POA argument, _poa stays null and _default_POA falls back to the inherited
        // default.
        _delegate = iresourcecreatoroperations;
    }

    public IResourceCreatorPOATie(IResourceCreatorOperations iresourcecreatoroperations, POA poa)
    {
        _delegate = iresourcecreatoroperations;
        _poa = poa;
    }

    // Methods
    public IResourceCreatorOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Replaces the delegate, and later requests go to the new object. A null delegate makes every
     * forwarded call throw NullPointerException.
     */
    public void _delegate(IResourceCreatorOperations iresourcecreatoroperations)
    {
        _delegate = iresourcecreatoroperations;
    }

    /**
     * Returns the POA passed to the constructor if there was one, otherwise the Servant default.
     */
    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }

    public void addResourceById(IRequestContext ctxt, IRequestContext targetContext, IIdentifier targetingID)
        throws IBaseException
    {
        // Pure forwarding: an IBaseException from the delegate passes up to the skeleton's static
        // handler, which turns it into an exception reply.
        _delegate.addResourceById(ctxt, targetContext, targetingID);
    }

    public void addResourceByContext(IRequestContext ctxt, IRequestContext targetContext,  IIdentifier targetingID,
                                        IRoleMaskInfo maskList)
        throws IBaseException
    {
        _delegate.addResourceByContext(ctxt, targetContext, targetingID, maskList);
    }

    public void addResourceByOwner(IRequestContext ctxt, IIdentifier targetContextID, IIdentifier targetingUserID,
                                        IRoleMaskInfo maskList)
        throws IBaseException
    {
        _delegate.addResourceByOwner(ctxt, targetContextID, targetingUserID, maskList);
    }

    public void addResourceByMaskOwnerId(IRequestContext ctxt, IIdentifier targetContextID, IIdentifier targetingUserID,
                                        String maskID)
        throws IBaseException
    {
        _delegate.addResourceByMaskOwnerId(ctxt, targetContextID, targetingUserID, maskID);
    }

    public void removeResource(IRequestContext ctxt, IRequestContext targetContext,  String resourceIDs[])
        throws IBaseException
    {
        _delegate.removeResource(ctxt, targetContext, resourceIDs);
    }

    public void changeOwner(IRequestContext ctxt, IRequestContext targetContext,  String resourceIDs[],
                        IIdentifier targetingID)
        throws IBaseException
    {
        _delegate.changeOwner(ctxt, targetContext, resourceIDs, targetingID);
    }

    // private
    private IResourceCreatorOperations _delegate;
    private POA _poa;
}
