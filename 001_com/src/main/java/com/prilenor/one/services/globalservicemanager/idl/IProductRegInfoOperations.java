/*
 * Lists the two remote operations shared by the servant, tie and reference types; each returns
 * file content as bytes or raises IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IProductRegInfoOperations
{
	byte[] getProductRegFile(String sProductName, String sFileName) throws com.prilenor.one.common.idl.IBaseException;
	byte[] getProductAggContentFile() throws com.prilenor.one.common.idl.IBaseException;
}
