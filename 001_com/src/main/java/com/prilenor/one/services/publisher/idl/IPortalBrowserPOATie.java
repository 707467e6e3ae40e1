/*
 * Tie servant that lets any IPortalBrowserOperations implementation serve CORBA requests without
 * extending the skeleton. Request dispatch is inherited from IPortalBrowserPOA. The dispatcher
 * calls the operations on this object, and each one forwards to the current delegate, returning
 * its result and letting its IBaseException propagate. A POA given at construction overrides the
 * servant's default POA.
 */
package com.prilenor.one.services.publisher.idl;

public class IPortalBrowserPOATie
    extends com.prilenor.one.services.publisher.idl.IPortalBrowserPOA
{


    // Constructors

    public 
    IPortalBrowserPOATie( final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations delegate) {
        // Without a POA argument _poa stays null, so _default_POA falls back to the inherited
        // default.
        this._delegate = delegate;
    }

    public 
    IPortalBrowserPOATie( final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations delegate, final org.omg.PortableServer.POA poa) {
        this._delegate = delegate;
        this._poa = poa;
    }


    // get and set _delegate

    public com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _delegate() {
        return this._delegate;
    }

    /**
     * Replaces the target of every forwarding method. Each method reads _delegate at call time, so
     * calls dispatched after this go to the new delegate.
     */
    public void _delegate( final com.prilenor.one.services.publisher.idl.IPortalBrowserOperations delegate) {
        this._delegate = delegate;
    }


    /**
     * Returns the POA supplied to the two-argument constructor if there is one; otherwise it uses
     * the inherited default.
     */
    public org.omg.PortableServer.POA _default_POA() {
        if( _poa != null) {
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }



    public String getCategoryId( com.prilenor.one.common.idl.IRequestContext context, String context_id)
         throws com.prilenor.one.common.idl.IBaseException{
        // Each operation below is a plain pass-through: arguments, return value and IBaseException
        // move between the dispatcher and the delegate unchanged.
        return _delegate.getCategoryId( context, context_id);
    }

    public com.prilenor.one.services.publisher.idl.ICategoryInfo getCategory( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String category_id)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getCategory( context, _advice, category_id);
    }

    public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] getCategoryChildren( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String category_id, com.prilenor.one.services.publisher.idl.IBooleanFilter include_filter, com.prilenor.one.services.publisher.idl.IBooleanFilter exclude_filter, String[] field_ids)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getCategoryChildren( context, _advice, category_id, include_filter, exclude_filter, field_ids);
    }

    public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuid( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String object_id)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getObjectByUuid( context, _advice, object_id);
    }

    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuid( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String[] object_id)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getObjectsByUuid( context, _advice, object_id);
    }

    public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuidAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String object_id, com.prilenor.one.services.publisher.idl.IPortalEntityType type)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getObjectByUuidAndType( context, _advice, object_id, type);
    }

    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuidAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String[] object_id, com.prilenor.one.services.publisher.idl.IPortalEntityType type)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getObjectsByUuidAndType( context, _advice, object_id, type);
    }

    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectByPathAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String path, String category_id)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.getObjectByPathAndType( context, _advice, path, category_id);
    }

    public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] search( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo search_descriptor)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.search( context, _advice, search_descriptor);
    }

    public void move( com.prilenor.one.common.idl.IRequestContext context, String source_object_id, String target_category_id)
         throws com.prilenor.one.common.idl.IBaseException{
        // Void operation, so nothing is returned to the dispatcher, which then sends a reply with
        // no body.
        _delegate.move( context, source_object_id, target_category_id);
    }

    public String link( com.prilenor.one.common.idl.IRequestContext context, String category_id, String object_name, String link_url)
         throws com.prilenor.one.common.idl.IBaseException{
        return _delegate.link( context, category_id, object_name, link_url);
    }
    
     public String[] getObjectIDListByAttribute( com.prilenor.one.common.idl.IRequestContext context, String attrID, String filter)
          throws com.prilenor.one.common.idl.IBaseException{
         return _delegate.getObjectIDListByAttribute( context, attrID, filter);
     }



    // the associations
    private com.prilenor.one.services.publisher.idl.IPortalBrowserOperations _delegate;
    /**
     * Set only by the two-argument constructor; null means that _default_POA uses the inherited
     * default.
     */
    private
    org.omg.PortableServer.POA _poa;
}
