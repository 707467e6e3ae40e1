package com.prilenor.one.utils.corba.interceptors;

/**
 * Tracks one in-flight request from its start hook until its end hook.
 */
class RequestData
	{
	private int requestId = 0;
	private long startTime;


	public RequestData(int requestId)
		{
		this.requestId = requestId;
    // The start time is taken at construction, so the object must be created when the request
    // starts.
    this.startTime = System.currentTimeMillis();
		} // end of constructor


	/** Getter for property requestId.  The CORBA request id for this operation.
			@return Value of property requestId. */
	public int getRequestId() { return this.requestId; }

	/** Getter for property startTime.  The start time in milliseconds for a
			CORBA operation.
			@return Value of property startTime. */
	public long getStartTime() { return this.startTime; }


	/**
	 * Identity is the request id only, so a new RequestData built with the same id finds the
	 * stored entry even though its start time differs.
	 */
	public boolean equals(Object obj)
		{
		if (obj instanceof RequestData)
			return equals((RequestData) obj);
		else
			return false;
		} // end of method equals


	public boolean equals(RequestData rd)
		{
		return this.requestId == rd.requestId;
		} // end of method equals

	
	public int hashCode()
		{
		return this.requestId;
		} // end of method hashCode

	} // end of class RequestData
