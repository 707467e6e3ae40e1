/*
 * Implements the PortalBrowser interface on the client by forwarding each call to a wrapped
 * IPortalBrowser remote object. Each call passes the full request context from the
 * PublisherServiceProxy, and arguments and results are converted through PublisherIDLUtility. An
 * IBaseException from the remote side is handed to the service proxy's convertCorbaException; if
 * that returns without throwing, the method returns null. The children, object-lookup, path and
 * search calls lock the encryption key before the remote call and unlock it, without extending it,
 * in a finally block. The active-category methods delegate entirely to the service proxy.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherServiceMethods;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.ICategoryInfo;
import com.prilenor.one.services.publisher.idl.IPortalBrowser;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISearchResultInfo;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.model.SearchDescriptorModel;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

/**
 * Proxy (client-side implementation) for the PortalBrowser interface.
 *  
 * Wraps a CORBA PortalBrowser object.
 */
public class PortalBrowserProxy implements PortalBrowser, PublisherServiceMethods, PublisherConst {

    /**
     * Supplies the request context, the exception conversion and the encryption-key lock for every
     * remote call, and is passed into each result conversion.
     */
    private PublisherServiceProxy m_proxy;
    /**
     * Remote object that receives every browse, lookup, search, move and link request.
     */
    private IPortalBrowser m_browser;
  
    /**
     * Creates a PortalBrowserProxy object.
     * 
     * @param proxy the PublisherServiceProxy for invocation of service methods.
     * @param browser the CORBA PortalBrowser object to wrap.
     */
    public PortalBrowserProxy(PublisherServiceProxy proxy, IPortalBrowser browser) throws BaseException {
        // Both references are stored without checks, so a null service proxy only fails later, at
        // the first call that reaches it.
        m_proxy = proxy;
        m_browser = browser;
    }
    
    public PublisherServiceProxy getPublisherServiceProxy() {
        return m_proxy;
    }
    
    public IPortalBrowser getPortalBrowser() throws BaseException {
        return m_browser;
    }
    
    public Uuid getCategoryId(String path) throws BaseException {
        Uuid id = null;
        try {
            // This call takes no encryption-key lock, unlike the lookups further down.
            id = PublisherIDLUtility.convertToUuid(getPortalBrowser().getCategoryId(
                getPublisherServiceProxy().getFullIRequestContext(),
                path
                ));
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        return id;
    }
    
    public Category getCategory(String path) throws BaseException {
        return getCategory(path, PrefetchAdvice.FULL);
    }
    
    public Category getCategory(String path, PrefetchAdvice advice) throws BaseException {
        Category category = null;
        try {
            ICategoryInfo baseCategory = getPortalBrowser().getCategory(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    PublisherIDLUtility.convert(advice),
                    path
                    );
            // The reply is converted to a portal object and then to a business object, and the
            // result is cast to Category.
            category = (Category) PublisherIDLUtility.convert(
                    getPublisherServiceProxy(), PublisherIDLUtility.convertToIPortalObject(baseCategory));
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        return category;
    }
    
    public SearchResult[] getCategoryChildren(Uuid id, PrefetchAdvice advice, Boolean includeObjects, Boolean includeDoNotShow, ObjectType[] types) 
            throws BaseException {
        SearchResultInfo[] results = null;
        try {
            // The lock is taken before the type conversion, so the finally block below releases it
            // even if building the type list or the remote call fails.
            lockEncryptionKey();

            // convert ObjectTypes to array of UUID.toString() values
            String[] typeStrings = (types == null ? PublisherIDLUtility.EMPTY_STRING_LIST : new String[types.length]);
            // A null types array gives an empty list, so the loop does not run. Otherwise each
            // entry becomes its identifier string, and a null entry becomes the NULL_UUID string.
            // For example, [A, null] becomes [A's identifier, NULL_UUID as a string].
            for (int i = 0; i < typeStrings.length; ++i) {
                typeStrings[i] = (types[i] != null ? types[i].getIdentifier().toString() : PublisherConst.NULL_UUID.toString()); 
            }

            // The id must be non-null, because id.toString() is called here.
            ISearchResultInfo[] iCategoryChildren = getPortalBrowser().getCategoryChildren(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    PublisherIDLUtility.convert(advice),
                    id.toString(),
                    PublisherIDLUtility.convert(includeObjects),
                    PublisherIDLUtility.convert(includeDoNotShow),
                    typeStrings);
            
            // The client array has the same length and order as the remote reply.
            results = new SearchResultInfo[iCategoryChildren.length];
            for (int i = 0; i < results.length; ++i) {
                results[i] = new SearchResultInfo(iCategoryChildren[i]);
                // Filtering and business-object conversion happen only for results whose data
                // object is set; the other results keep only what the SearchResultInfo constructor
                // copied.
                if (!results[i].getDataObject().is_notset()) {
                    IPortalObject filteredDataObject = PublisherIDLUtility.filterIPortalObject(
                            getPublisherServiceProxy(), results[i].getDataObject());
                    results[i].setDataObject(filteredDataObject);
                    // The business object is built from the filtered data object, so it matches
                    // what setDataObject stored.
                    results[i].setBusinessObject(PublisherIDLUtility.convert(
                            getPublisherServiceProxy(), filteredDataObject));
                }
            }
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally {
            unlockEncryptionKey(false);
        }
        return results;
    }

    @SuppressWarnings("deprecation")
	public Uuid[] getObjectIDListByAttribute(String attributeLocation, String attributeValue) 
            throws BaseException {
        Uuid[] uuidList = null;
        try {
            // A null location becomes an empty string, and both values are trimmed, so the remote
            // call never receives null. For example, " Title " is sent as "Title".
            if (attributeLocation == null) attributeLocation = "";
            attributeLocation = attributeLocation.trim();
            
            if (attributeValue == null) attributeValue = "";
            attributeValue = attributeValue.trim();
            
            uuidList = PublisherIDLUtility.convertToUuidList(
                    getPortalBrowser().getObjectIDListByAttribute(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    attributeLocation,
                    attributeValue
                    ));
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        return uuidList;
    }
    
    public BusinessObject getObjectByUuid(Uuid id) throws BaseException {
        // Defaults to FULL prefetch, and the next overload supplies UNKNOWN as the entity type.
        return getObjectByUuid(id, PrefetchAdvice.FULL);
    }
    
    public BusinessObject getObjectByUuid(Uuid id, PrefetchAdvice advice) throws BaseException {
        return getObjectByUuid(id, advice, PortalEntityType.UNKNOWN);
    }
    
    public BusinessObject[] getObjectsByUuid(Uuid[] ids, PrefetchAdvice advice) throws BaseException {
        return getObjectsByUuid(ids, advice, PortalEntityType.UNKNOWN);
    }
    
    public BusinessObject getObjectByUuid(Uuid id, PrefetchAdvice advice, PortalEntityType entityType)
        throws BaseException
    {
        try { 
            // A null id is rejected with a publisher PUB_NullArgument error before any remote call
            // is made.
            if (id == null) { 
                throw new BaseException("publisher", "PUB_NullArgument", 
                        new String[]{"uuid"});  
            } 
            
            lockEncryptionKey();
            IPortalObject obj = null;
            // UNKNOWN selects the untyped remote lookup; any other entity type is sent along to
            // the typed lookup.
            if (PortalEntityType.UNKNOWN.equals(entityType)) {
                obj = getPortalBrowser().getObjectByUuid(
                        getPublisherServiceProxy().getFullIRequestContext(),
                        PublisherIDLUtility.convert(advice),
                        PublisherIDLUtility.convert(id));
            } else {
                // In case entityType is specified use getObjectByUuidAndType
                obj = getPortalBrowser().getObjectByUuidAndType(  
                        getPublisherServiceProxy().getFullIRequestContext(),
                        PublisherIDLUtility.convert(advice),
                        PublisherIDLUtility.convert(id), 
                        PublisherIDLUtility.convert(entityType));
            }
            // The business object is returned from inside the try block; the finally block still
            // releases the key afterwards.
            return PublisherIDLUtility.convert(getPublisherServiceProxy(), obj, true);            
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally { unlockEncryptionKey(false); }
        return null;
    }
    
    public BusinessObject[] getObjectsByUuid(Uuid[] ids, PrefetchAdvice advice, PortalEntityType entityType) throws BaseException {
        try { 
            // A null ids array fails here with a NullPointerException, before any remote call.
            String[] idStrings = new String[ids.length];
            for (int i = 0; i < idStrings.length; ++i) {
                // Every id is checked before the remote call, so a single null entry aborts the
                // whole batch with PUB_NullArgument.
                if (ids[i] == null) { 
                    throw new BaseException("publisher", "PUB_NullArgument", 
                            new String[]{"uuid"});  
                } 
                idStrings[i] = ids[i].toString();
            }
            
            lockEncryptionKey();
            IPortalObject[] objs = null;
            if (PortalEntityType.UNKNOWN.equals(entityType)) {
                objs = getPortalBrowser().getObjectsByUuid(
                        getPublisherServiceProxy().getFullIRequestContext(),
                        PublisherIDLUtility.convert(advice),
                        idStrings);
            } else {
                // In case entityType is specified use getObjectsByUuidAndType
                objs = getPortalBrowser().getObjectsByUuidAndType(  
                        getPublisherServiceProxy().getFullIRequestContext(),
                        PublisherIDLUtility.convert(advice),
                        idStrings, 
                        PublisherIDLUtility.convert(entityType));
            }
            // The output array is index-aligned with the remote reply, not necessarily with the
            // ids that were passed in.
            BusinessObject[] bos = new BusinessObject[objs.length];
            for (int i = 0; i < bos.length; ++i) {
                bos[i] = PublisherIDLUtility.convert(getPublisherServiceProxy(), objs[i], true);
            }
            return bos;
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally { unlockEncryptionKey(false); }
        return null;
    }
    
    public BusinessObject[] getObjectByPathAndType(String path, ObjectType type) throws BaseException {
        return getObjectByPathAndType(path, type, PrefetchAdvice.FULL);
    }
    
    public BusinessObject[] getObjectByPathAndType(String path, ObjectType type, PrefetchAdvice advice)
            throws BaseException {
        try {
            lockEncryptionKey();
            return PublisherIDLUtility.convertToBusinessObjects(
                    getPublisherServiceProxy(),
                    getPortalBrowser().getObjectByPathAndType(
                            getPublisherServiceProxy().getFullIRequestContext(),
                            PublisherIDLUtility.convert(advice),
                            PublisherIDLUtility.convert(path),
                            PublisherIDLUtility.convert((type == null ? (Uuid)null : type.getIdentifier()))
                            ));
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally { unlockEncryptionKey(false); }
        return null;
    }
    
    /**
     * Same remote call as the ObjectType overload, but the caller supplies the type identifier
     * directly.
     */
    public BusinessObject[] getObjectByPathAndType(String path, Uuid id, PrefetchAdvice advice) throws BaseException {
        try {
            lockEncryptionKey();
            return PublisherIDLUtility.convertToBusinessObjects(
                    getPublisherServiceProxy(),
                    getPortalBrowser().getObjectByPathAndType(
                            getPublisherServiceProxy().getFullIRequestContext(),
                            PublisherIDLUtility.convert(advice),
                            PublisherIDLUtility.convert(path),
                            PublisherIDLUtility.convert(id)
                            ));
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally { unlockEncryptionKey(false); }
        return null;
    }
    
    public SearchDescriptor getSearchDescriptor() throws BaseException {
        // Each call returns a new model bound to the service proxy, for the caller to fill in and
        // pass to search.
        return new SearchDescriptorModel(getPublisherServiceProxy());
    }
    
    public SearchResult[] search(SearchDescriptor descriptor) throws BaseException {
        try {
            lockEncryptionKey();
            // The search always uses PARTIAL prefetch, whatever the descriptor holds. The
            // descriptor must be a SearchDescriptorProxy, or the cast throws ClassCastException
            // before the remote call.
            ISearchResultInfo[] results = getPortalBrowser().search(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    IPrefetchAdvice.PARTIAL,
                    ((SearchDescriptorProxy)descriptor).getSearchDescriptorInfo().getISearchDescriptorInfo());
            
            SearchResult[] clientResults = new SearchResult[results.length];
            for (int i = 0; i < clientResults.length; ++i) {
                SearchResultInfo info = new SearchResultInfo(results[i]);
                // As with category children, only results with a set data object are filtered and
                // given a business object.
                if (!info.getDataObject().is_notset()) {
                    info.setDataObject(PublisherIDLUtility.filterIPortalObject(
                            getPublisherServiceProxy(), info.getDataObject()));
                    info.setBusinessObject(PublisherIDLUtility.convert(
                            getPublisherServiceProxy(), info.getDataObject()));
                }
                // Result order and count follow the remote reply.
                clientResults[i] = info;
            }

            return clientResults;
        }
        catch (IBaseException ex) { convertCorbaException(ex); }
        finally { unlockEncryptionKey(false); }
        return null;
    }
    
    public void move(Uuid subjectId, Uuid oldParentId) throws BaseException {
        try {
            // Both ids must be non-null, because they are converted with toString().
            getPortalBrowser().move(
                    getPublisherServiceProxy().getFullIRequestContext(),
                    subjectId.toString(), 
                    oldParentId.toString());
        } catch (IBaseException ex) { convertCorbaException(ex); }        
    }
    
    public Uuid link(Uuid reportId) throws BaseException {
        // Fills in a fixed default name and description for the link.
        return link(reportId, new String("A Link"), new String("default Link"));
    }
    
    public Uuid link(Uuid reportId, String name, String description) throws BaseException {
        try {
            String linkId = getPortalBrowser().link(
                    getPublisherServiceProxy().getFullIRequestContext(), 
                    reportId.toString(),
                    name, 
                    description);
            // The remote call returns the new link's identifier as a string, which is wrapped in a
            // Uuid.
            return new Uuid(linkId);
        } catch (IBaseException ex) { convertCorbaException(ex); } 
        return null;
    }
    
    public void setActiveCategory(Uuid id) throws BaseException {
        // The active category is kept by the service proxy, not by this browser, so all four
        // active-category methods read and write that shared state.
        getPublisherServiceProxy().setActiveCategory(id);
    }
    
    public void setActiveCategory(String path) throws BaseException {
        getPublisherServiceProxy().setActiveCategory(path);
    }
    
    public Category getActiveCategory() throws BaseException {
        return getPublisherServiceProxy().getActiveCategory();
    }
    
    public Category getActiveCategory(PrefetchAdvice advice) throws BaseException {
        return getPublisherServiceProxy().getActiveCategory(advice);
    }
    
    /* utility methods */
    
    private void convertCorbaException(Exception ex) throws BaseException {
        // Declared to throw BaseException; the callers return null only if this method returns
        // normally.
        getPublisherServiceProxy().convertCorbaException(ex);
    }
    
    /**
     * Every method that calls this pairs it with unlockEncryptionKey in a finally block.
     */
    private void lockEncryptionKey() throws BaseException {
        getPublisherServiceProxy().lockEncryptionKey();
    }
    
    /**
     * Callers in this class always pass false, so the key is never extended from here.
     */
    private void unlockEncryptionKey(boolean extendKey) {
        getPublisherServiceProxy().unlockEncryptionKey(extendKey);  
    }

}
