/*
 * Model for a serialized external link, exposed as an ExternalLinkModel; a new one starts from an
 * info carrying PublisherConst.NULL_UUID and a fixed label.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.SerializedExternalLinkInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SerializedExternalLinkProxy;

public class SerializedExternalLinkModel extends SerializedExternalLinkProxy implements com.prilenor.one.services.publisher.ExternalLinkModel
{
	public SerializedExternalLinkModel(PublisherServiceProxy server) throws BaseException
	{
		super(server, new SerializedExternalLinkInfo(PublisherConst.NULL_UUID, "serelink"));
	}
	
	public SerializedExternalLinkModel(PublisherServiceProxy server, SerializedExternalLinkInfo info) throws BaseException
	{
		super(server, info);
	}
	
	/**
	 * Ignores the value: this call leaves the identifier in the info unchanged and throws nothing.
	 */
	public void setUUID(Uuid value) throws BaseException
	{
		//no-op for SerializedExternalLinkModels
	}
}
