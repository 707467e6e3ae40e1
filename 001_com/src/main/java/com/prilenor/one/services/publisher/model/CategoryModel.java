/*
 * Category model built on CategoryProxy. Both constructors go straight to the superclass, and the
 * one-argument form supplies a CategoryInfo made from PublisherConst.NULL_UUID and the label
 * "catmodel".
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.proxy.CategoryProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class CategoryModel extends CategoryProxy
	implements com.prilenor.one.services.publisher.CategoryModel {

	public CategoryModel(PublisherServiceProxy proxy) throws BaseException {
		super(proxy, new CategoryInfo(PublisherConst.NULL_UUID, "catmodel"));
	}

	public CategoryModel(PublisherServiceProxy proxy,
		CategoryInfo info) throws BaseException {
		super(proxy, info);
	}

	/**
	 * The body is empty, so the given object is neither stored nor checked, and the model stays
	 * unchanged even when null is passed.
	 */
	public void addChild(BaseObject o) {
	}
}
