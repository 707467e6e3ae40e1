/*
 * Wraps an ISearchResultInfo IDL struct as a SearchResult. Its object reference goes to
 * ObjectReferenceInfo, and the found portal object is read and written directly on the struct. The
 * static factories build that struct, using PublisherConst.NULL_UUID and the name "searchinfo"
 * when no values are given, and PublisherIDLUtility.EMPTY_IPORTALOBJECT when the portal is null.
 * The business object lives only in this wrapper.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.ISearchResultInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class SearchResultInfo extends ObjectReferenceInfo implements SearchResult {
	private static Log log = Log.getLog(SearchResultInfo.class);

	private ISearchResultInfo m_found;
	/**
	 * Kept only on this object, not in m_found, so getISearchResultInfo does not carry it.
	 */
	private BusinessObject businessObject;

	public SearchResultInfo() {
		this(createISearchResultInfo());
	}

	public SearchResultInfo(Uuid parent_obj_uuid, String parent_obj_name, Uuid datamodel) {
		this(createISearchResultInfo(parent_obj_uuid, parent_obj_name, datamodel, null));
	}

	public SearchResultInfo(ISearchResultInfo found) {
		// found must be non-null because its objRef is read before anything else.
		super(found.objRef);
		m_found = found;
	}

	public ISearchResultInfo getISearchResultInfo() {
		return m_found;
	}
	
	/**
	 * Prints only what ObjectReferenceInfo prints; the found object and business object are not
	 * shown.
	 */
	public void print(StringBuffer buf, int level) {
		super.print(buf, level);
	}
	
	public IPortalObject getDataObject() {
		return m_found.foundObject;
	}

	/**
	 * @see SearchResult#setDataObject(IPortalObject)
	 */
	public void setDataObject(IPortalObject portal) {
		// Writes into the shared struct, so the change is visible through getISearchResultInfo.
		m_found.foundObject = portal;
	}
	
	/* 
	 * @see com.prilenor.one.services.publisher.SearchResult#getBusinessObject()
	 */
	public BusinessObject getBusinessObject() {
		return businessObject;
	}
	
	/*
	 * @see com.prilenor.one.services.publisher.SearchResult#setBusinessObject(com.prilenor.one.services.BusinessObject)
	 */
	public void setBusinessObject(BusinessObject bo) {
		businessObject = bo;
	}
	
	static public ISearchResultInfo createISearchResultInfo() {
		return createISearchResultInfo(PublisherConst.NULL_UUID, "searchinfo", PublisherConst.NULL_UUID, null);
	}
	
	static public ISearchResultInfo createISearchResultInfo(
		Uuid parent_obj_uuid,
		String parent_obj_name,
		Uuid datamodel,
		IPortalObject portal) {
		// A null portal is replaced by the empty portal object, so the struct's foundObject field
		// is never set to null here.
		return new ISearchResultInfo(
			ObjectReferenceInfo.createIObjectReferenceInfo(parent_obj_uuid, parent_obj_name, datamodel),
			portal == null ? PublisherIDLUtility.EMPTY_IPORTALOBJECT : portal);
	}
}
