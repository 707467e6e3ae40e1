/*
 * Editable model for SQR job output that passes values into the SQRJobOutputInfo held by the
 * inherited proxy; a model built without an info starts from an empty one.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.info.SQRJobOutputInfo;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.proxy.SQRJobOutputProxy;

public class SQRJobOutputModel extends SQRJobOutputProxy implements com.prilenor.one.services.publisher.SQRJobOutputModel
{
	public SQRJobOutputModel(PublisherServiceProxy server) throws BaseException { super(server, new SQRJobOutputInfo()); }
	public SQRJobOutputModel(PublisherServiceProxy server, SQRJobOutputInfo sqrOutInfo) throws BaseException { super(server, sqrOutInfo); }

	/**
	 * Hands the whole array of versioned SPF identifiers to the info in one call.
	 */
	public void setVersionedSPFs(Uuid[] inValue) throws BaseException 
	{
		getSQRJobOutputInfo().setVersionedSPFs(inValue); 
	}

}
