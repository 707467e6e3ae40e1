/*
 * Platform model over PlatformProxy that starts from an empty IPlatformInfo converted by
 * PublisherIDLUtility. Its setters write straight into public fields of that IPlatformInfo through
 * getPlatformInfo().getIPlatformInfo(), with no validation and without flagging a change.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.idl.IPlatformInfo;
import com.prilenor.one.services.publisher.proxy.PlatformProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;

public class PlatformModel extends PlatformProxy
	implements com.prilenor.one.services.publisher.PlatformModel
{

	public PlatformModel(PublisherServiceProxy publisherserviceproxy)
	{
		super(publisherserviceproxy, PublisherIDLUtility.convert(new IPlatformInfo()));
	}

	public void setArchitecture(String s)
	{
		getPlatformInfo().getIPlatformInfo().architecture = s;
	}

	public void setOperatingSystem(String s)
	{
		getPlatformInfo().getIPlatformInfo().operatingsystem = s;
	}

	/**
	 * The body is empty, so the given identifier is ignored.
	 */
	public void setUUID(Uuid uuid) throws BaseException
	{
	}
}
