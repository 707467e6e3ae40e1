/*
 * Object type model over ObjectTypeProxy that adds a MIME type setter. Its constructors declare no
 * checked exception, and the default one uses an ObjectTypeInfo from PublisherConst.NULL_UUID and
 * "otypemodel".
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.proxy.ObjectTypeProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class ObjectTypeModel extends ObjectTypeProxy
	implements com.prilenor.one.services.publisher.ObjectTypeModel {

	public ObjectTypeModel(PublisherServiceProxy proxy) {
		super(proxy, new ObjectTypeInfo(PublisherConst.NULL_UUID, "otypemodel"));
	}

	public ObjectTypeModel(PublisherServiceProxy proxy, ObjectTypeInfo info) {
		super(proxy, info);
	}

	public void setMimeType(String mimetype) throws BaseException {
		getObjectTypeInfo().setMimeType(mimetype);
		// Flags the proxy's properties as changed after the info is updated, which the setters in
		// the other models shown here do not do.
		this.setPropertiesChanged();
	}
}
