package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.idl.IPortalObject;

/**
 * an interface for a PublisherEntity -> IDL conversion
 */
public interface ConvertableToPortalObject
{
	/**
	 * convert the object to an IPortalObject
	 * @return IPortalObject
	 */
	IPortalObject convert();
}
