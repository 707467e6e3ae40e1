/*
 * Plain IDL struct value that carries a threshold id with its low and high limits;
 * IThresholdWatchHelper marshals it, and the setThresholdWatch operation takes it.
 */
package com.prilenor.one.services.idl;

//// Threshold - parameter to the setThresholdWatch monitoring function.
public final class IThresholdWatch implements org.omg.CORBA.portable.IDLEntity
{

    public IThresholdWatch() {}

    // instance variables
	/** 
	* Threshold id. 
	* */
	public String id;

	/** 
	* Lowest limit of the threshold. 
	* */
	public double low;

	/** 
	* Highest limit of the threshold. 
	* */
	public double high;

    public IThresholdWatch (String _id, double _low, double _high)
    {
        id = _id;
        low = _low;
        high = _high;
    }
}
