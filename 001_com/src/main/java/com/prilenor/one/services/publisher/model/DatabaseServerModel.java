/*
 * Database server model over DatabaseServerProxy with constructors only. The one-argument form
 * builds a DatabaseServerInfo from PublisherConst.NULL_UUID and "dbservermodel", and the
 * two-argument form hands the caller's info to the proxy unchanged. Neither declares a checked
 * exception.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.proxy.DatabaseServerProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class DatabaseServerModel extends DatabaseServerProxy
	implements com.prilenor.one.services.publisher.DatabaseServerModel {

	public DatabaseServerModel(PublisherServiceProxy proxy) {
		super(proxy, new DatabaseServerInfo(PublisherConst.NULL_UUID, "dbservermodel"));
	}

	public DatabaseServerModel(PublisherServiceProxy proxy, DatabaseServerInfo info) {
		super(proxy, info);
	}
}
