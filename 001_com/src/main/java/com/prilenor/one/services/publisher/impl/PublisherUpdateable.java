/*
 * Lets document data be replaced either from a byte array or from a file path.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;

public interface PublisherUpdateable {
	
	void setData(byte[] fileBytes) throws BaseException;

	void setData(String  filePath) throws BaseException;
}
