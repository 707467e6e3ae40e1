/*
 * Link model over LinkProxy whose setters write into the LinkInfo given at construction, or into
 * the one built from PublisherConst.NULL_UUID and "LinkModel" when none is given. getLinkInfo is
 * the shared route: each setter calls it and then delegates to the matching LinkInfo method.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.LinkInfo;
import com.prilenor.one.services.publisher.proxy.LinkProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class LinkModel extends LinkProxy
	implements com.prilenor.one.services.publisher.LinkModel {

	public LinkModel(PublisherServiceProxy proxy) throws BaseException {
		super(proxy, new LinkInfo(PublisherConst.NULL_UUID, "LinkModel"));
	}

	public LinkModel(PublisherServiceProxy proxy, LinkInfo linkinfo)
	throws BaseException {
		super(proxy, linkinfo);
	}

	public LinkInfo getLinkInfo() {
		// Throws ClassCastException if getInfo() returns anything other than a LinkInfo, and every
		// setter below inherits that failure.
		return (LinkInfo)getInfo();
	}

	public void setReferencedObject(Uuid oid) throws BaseException {
		getLinkInfo().setReferencedObject(oid);
	}
	
	public void setKeywords(String[] additionalKWords) throws BaseException {
		getLinkInfo().setKeywords(additionalKWords);
	}
	
	public void setDefaultKeywords(boolean default_kw) throws BaseException {
		getLinkInfo().setDefaultKeywords(default_kw);
	}	
}
