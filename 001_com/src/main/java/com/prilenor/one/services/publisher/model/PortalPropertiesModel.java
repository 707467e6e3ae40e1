/*
 * Portal properties model that builds on the service's portal domain query rather than on the
 * service proxy itself, then registers itself with that domain.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.proxy.PortalDomainQueryProxy;
import com.prilenor.one.services.publisher.proxy.PortalPropertiesProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class PortalPropertiesModel extends PortalPropertiesProxy
	implements com.prilenor.one.services.publisher.PortalPropertiesModel {

	public PortalPropertiesModel(PublisherServiceProxy proxy)
			throws BaseException {
		this(proxy, new PortalPropertiesInfo(PublisherConst.NULL_UUID, "portal"));
	}

	public PortalPropertiesModel(PublisherServiceProxy proxy, PortalPropertiesInfo portalPropertiesInfo)
			throws BaseException {
		// Throws ClassCastException if the service's portal domain query is not a
		// PortalDomainQueryProxy.
		super((PortalDomainQueryProxy)proxy.getPortalDomainQuery(), portalPropertiesInfo);
		// Hands this model to the inherited m_domain, so that the domain holds a reference to it
		// once construction ends.
		m_domain.setPortalProperties(this);
	}
}
