/*
 * Declares the portal browser service operations: category lookup and listing, fetching objects by
 * uuid, path or type, search, moving an object to another category, creating a link entry, and
 * listing object ids by attribute. Every operation takes an IRequestContext first. All operations
 * except getCategoryId, move, link and getObjectIDListByAttribute also take an IPrefetchAdvice.
 * IPortalBrowserPOA unmarshals each incoming request and calls the matching method here.
 * IPortalBrowserPOATie implements the same methods by forwarding each call to a delegate of this
 * type. The declared failure of every operation is IBaseException, which the dispatcher sends back
 * as an exception reply.
 */
package com.prilenor.one.services.publisher.idl;

public interface IPortalBrowserOperations  {


    /**
     * Takes a context id and returns a category id; the dispatcher reads the argument as a plain
     * string and writes the result with the uuid helper.
     */
    public String getCategoryId( com.prilenor.one.common.idl.IRequestContext context, String context_id)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.ICategoryInfo getCategory( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String category_id)
        throws com.prilenor.one.common.idl.IBaseException;

    /**
     * include_filter and exclude_filter share one IBooleanFilter type and are decoded one after
     * the other; field_ids arrives as a uuid array.
     */
    public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] getCategoryChildren( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String category_id, com.prilenor.one.services.publisher.idl.IBooleanFilter include_filter, com.prilenor.one.services.publisher.idl.IBooleanFilter exclude_filter, String[] field_ids)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuid( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String object_id)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuid( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String[] object_id)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.IPortalObject getObjectByUuidAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String object_id, com.prilenor.one.services.publisher.idl.IPortalEntityType type)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectsByUuidAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String[] object_id, com.prilenor.one.services.publisher.idl.IPortalEntityType type)
        throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Despite the name, the second selector is a category id rather than an IPortalEntityType, and
     * the result is an array.
     */
    public com.prilenor.one.services.publisher.idl.IPortalObject[] getObjectByPathAndType( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, String path, String category_id)
        throws com.prilenor.one.common.idl.IBaseException;

    public com.prilenor.one.services.publisher.idl.ISearchResultInfo[] search( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.common.idl.IPrefetchAdvice _advice, com.prilenor.one.services.publisher.idl.ISearchDescriptorInfo search_descriptor)
        throws com.prilenor.one.common.idl.IBaseException;

    /**
     * Returns nothing, so a successful call produces a reply with no body.
     */
    public void move( com.prilenor.one.common.idl.IRequestContext context, String source_object_id, String target_category_id)
        throws com.prilenor.one.common.idl.IBaseException;

    public String link( com.prilenor.one.common.idl.IRequestContext context, String category_id, String object_name, String link_url)
        throws com.prilenor.one.common.idl.IBaseException;
     
    /**
     * attrID and filter arrive as plain strings, and the returned ids are sent back as a uuid
     * array.
     */
    public String[] getObjectIDListByAttribute( com.prilenor.one.common.idl.IRequestContext context,String attrID, String filter) throws com.prilenor.one.common.idl.IBaseException;
    
}
