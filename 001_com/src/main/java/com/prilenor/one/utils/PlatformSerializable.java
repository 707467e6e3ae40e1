package com.prilenor.one.utils;

import com.prilenor.one.common.Uuid;

/**
 * Any object that is to be serialized and sent to the Client from the
 * server should implement this interface.
 */
public interface PlatformSerializable {
	
	public Uuid getObjectTypeId();

	public String getClassName();
	
	public void serializeOut(PlatformWriter writer);
	
	public void serializeIn(PlatformReader reader);
}
