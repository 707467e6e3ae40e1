/*
 * Model for an output directory physical resource over OutputDirPhysicalResourceProxy, made only
 * of constructors that may throw BaseException. With just the service proxy it supplies an
 * OutputDirPhysicalResourceInfo from PublisherConst.NULL_UUID and "outputDirResourceModel". With
 * an info argument it passes both arguments to the superclass as given.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.proxy.OutputDirPhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class OutputDirPhysicalResourceModel extends OutputDirPhysicalResourceProxy
	implements com.prilenor.one.services.publisher.OutputDirPhysicalResourceModel {

	public OutputDirPhysicalResourceModel(PublisherServiceProxy proxy)
		throws BaseException {
		super(proxy, new OutputDirPhysicalResourceInfo(PublisherConst.NULL_UUID, "outputDirResourceModel"));
	}

	public OutputDirPhysicalResourceModel(PublisherServiceProxy outputDirResProxy,
			OutputDirPhysicalResourceInfo outputDirResInfo)
			throws BaseException{
		super(outputDirResProxy, outputDirResInfo);
	}
}
