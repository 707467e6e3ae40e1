/*
 * Data source model that adds only constructors to DataSourceProxy, and unlike several sibling
 * models these declare no BaseException. The one-argument form supplies a DataSourceInfo keyed by
 * PublisherConst.NULL_UUID with the label "dsmodel".
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.proxy.DataSourceProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class DataSourceModel extends DataSourceProxy
	implements com.prilenor.one.services.publisher.DataSourceModel {

	public DataSourceModel(PublisherServiceProxy proxy) {
		super(proxy, new DataSourceInfo(PublisherConst.NULL_UUID, "dsmodel"));
	}

	public DataSourceModel(PublisherServiceProxy proxy, DataSourceInfo info) {
		super(proxy, info);
	}
}
