/*
 * Declares two lookups that return product registration data as raw bytes: one file chosen by
 * product name and application id, and one aggregated content file, both able to fail with
 * BaseException.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

public interface ProductRegInfo
{

	public byte[] getProductRegFile(String sProductName, String applicationId)
		throws BaseException;

	public byte[] getProductAggContentFile()
		throws BaseException;
}
