/*
 * Model for a printer physical resource over PrinterPhysicalResourceProxy, made only of
 * constructors that may throw BaseException. The one-argument form supplies a
 * PrinterPhysicalResourceInfo from PublisherConst.NULL_UUID and "printerResourceModel". The other
 * passes the caller's proxy and info to the superclass unchanged.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.proxy.PrinterPhysicalResourceProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class PrinterPhysicalResourceModel extends PrinterPhysicalResourceProxy
	implements com.prilenor.one.services.publisher.PrinterPhysicalResourceModel {

	public PrinterPhysicalResourceModel(PublisherServiceProxy proxy)
		throws BaseException {
		super(proxy, new PrinterPhysicalResourceInfo(PublisherConst.NULL_UUID, "printerResourceModel"));
	}

	public PrinterPhysicalResourceModel(PublisherServiceProxy printerResProxy,
			PrinterPhysicalResourceInfo printerResInfo)
			throws BaseException{

		super(printerResProxy, printerResInfo);
	}
}
