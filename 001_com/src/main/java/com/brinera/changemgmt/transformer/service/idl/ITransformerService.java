package com.brinera.changemgmt.transformer.service.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 *	Generated from IDL interface "ITransformerService"
 */

public interface ITransformerService
	extends ITransformerServiceOperations, IBusinessServiceEx
{
} // interface ITransformerService
