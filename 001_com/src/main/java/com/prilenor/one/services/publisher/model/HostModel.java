/*
 * Host model over HostProxy with constructors only. The one-argument form creates a HostInfo from
 * PublisherConst.NULL_UUID and the label "hostmodel", and neither form declares a checked
 * exception.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.proxy.HostProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class HostModel extends HostProxy
	implements com.prilenor.one.services.publisher.HostModel {

	public HostModel(PublisherServiceProxy proxy) {
		super(proxy, new HostInfo(PublisherConst.NULL_UUID, "hostmodel"));
	}

	public HostModel(PublisherServiceProxy proxy, HostInfo info) {
		super(proxy, info);
	}
}
