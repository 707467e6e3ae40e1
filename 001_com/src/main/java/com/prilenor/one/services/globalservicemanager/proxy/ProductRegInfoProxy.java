/*
 * Client-side ProductRegInfo that forwards each call to a remote IProductRegInfo stub and returns
 * the bytes it sends back. Null arguments become empty strings before the remote call. IDL-level
 * and CORBA system exceptions are handed to CommonIdlUtility.convert.
 */
package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.ProductRegInfo;
import com.prilenor.one.services.globalservicemanager.idl.IProductRegInfo;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

import org.omg.CORBA.SystemException;

public class ProductRegInfoProxy implements ProductRegInfo
{

	BusinessServiceProxy parent;
	IProductRegInfo iProductReg;


	public ProductRegInfoProxy(BusinessServiceProxy parent, IProductRegInfo iProductReg)
	{
		this.parent = parent;
		this.iProductReg = iProductReg;
	}	
	
	@Override
	public byte[] getProductRegFile(String prodName, String applicationId) throws BaseException 
	{
		byte[] fileArray = null;
		// A null Java string cannot be written as an IDL string, so a missing argument is sent as
		// "" instead.
		if(prodName == null) prodName = "";
		if(applicationId == null) applicationId = "";
		try
		{
			// Neither catch clause below catches this BaseException, so it reaches the caller
			// directly.
			if(iProductReg == null)
				throw new BaseException("Error in ProductRegInfoProxy.getProductRegFile()");
			fileArray = iProductReg.getProductRegFile(prodName, applicationId);
		}
		catch(IBaseException e)
		{
			// If convert returns instead of throwing, fileArray is still null and null is
			// returned.
			CommonIdlUtility.convert(e);
		}
		catch(SystemException e)
		{
			CommonIdlUtility.convert(e);
		}
	
		return fileArray;
	}	


	@Override
	public byte[] getProductAggContentFile() throws BaseException 
	{
		byte[] fileArray = null;
		try
		{
			if(iProductReg == null)
				throw new BaseException("Error in ProductRegInfoProxy.getProductAggContentFile()");
			fileArray = iProductReg.getProductAggContentFile();
		}
		catch(IBaseException e)
		{
			CommonIdlUtility.convert(e);
		}
		catch(SystemException e)
		{
			CommonIdlUtility.convert(e);
		}
	
		return fileArray;
	}	


}
