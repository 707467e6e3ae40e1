/*
 * Joins the operations interface with a common business-service base interface.
 */
package com.prilenor.one.services.bqservice.idl;

public interface IBQService
		  extends IBQServiceOperations,
				   com.prilenor.one.services.idl.IBusinessService
{
} // interface IBQService
