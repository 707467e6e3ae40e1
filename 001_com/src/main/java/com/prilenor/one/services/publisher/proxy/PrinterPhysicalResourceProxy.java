/*
 * Gives a printer physical resource its printer name by delegating to a
 * PrinterPhysicalResourceInfo held by the PhysicalResourceProxy base.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PrinterPhysicalResource;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;

/**
 * The PrinterPhysicalResourceProxy is an implementation of <code>PrinterPhysicalResource</code>.
 *
 */
public class PrinterPhysicalResourceProxy extends PhysicalResourceProxy implements PrinterPhysicalResource {

	public PrinterPhysicalResourceProxy(PublisherServiceProxy proxy, PrinterPhysicalResourceInfo info) throws BaseException {
		super(proxy, info);
	}
 
	public PrinterPhysicalResourceInfo getPrinterPhysicalResourceInfo() {
		return (PrinterPhysicalResourceInfo)getInfo();
	}

	public String getPrinterName() {
		return getPrinterPhysicalResourceInfo().getPrinterName();
	}

	public void setPrinterName(String printerName) {
		// Writes straight into the info; unlike the portal properties setters, no
		// setPropertiesChanged call follows.
		getPrinterPhysicalResourceInfo().setPrinterName(printerName);
	}

}
