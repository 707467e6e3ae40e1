package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

public class GSMException extends BaseException
{
	public GSMException()
	{
		super();
	}

	public GSMException(String bundleName, String displayKey)
	{
		super(bundleName,displayKey);
	}

	public GSMException( String failureSummary )
	{
		// create generic brio exception with failure summary
		super( failureSummary );
	}

	// return type of exception
	public int getType()
	{
		// Every GSMException reports code 16, whichever constructor built it.
		return 16;
	}
	
}
