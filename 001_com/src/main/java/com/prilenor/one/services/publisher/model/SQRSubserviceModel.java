/*
 * Editable model for an SQR subservice: the engine and the data source are written into the
 * SQRSubserviceInfo held by the inherited proxy. Unlike the setters, its constructors declare no
 * checked exception.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.DataSource;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SQREngine;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SQRSubserviceProxy;

public class SQRSubserviceModel extends SQRSubserviceProxy implements com.prilenor.one.services.publisher.SQRSubserviceModel
{
	/**
	 * Without a supplied info, starts from one carrying PublisherConst.NULL_UUID and a fixed
	 * label.
	 */
	public SQRSubserviceModel(PublisherServiceProxy server)
	{
		super(server, new SQRSubserviceInfo(PublisherConst.NULL_UUID, "sqrsubmodel"));
	}
	
	public SQRSubserviceModel(PublisherServiceProxy server, SQRSubserviceInfo info)
	{
		super(server, info);
	}
	
	public void setEngine(SQREngine engine) throws BaseException { getSQRSubserviceInfo().setEngine(engine); }
	
	public void setDataSource(DataSource source) throws BaseException { getSQRSubserviceInfo().setDataSource(source); }
}
