package com.prilenor.one.utils.corba.interceptors;

import java.util.Comparator;

/**
 * Running totals for one operation name; instances are created and updated by
 * StatisticsInterceptor.
 */
public class OperationStatistics
{
	// The operation about which we are collecting statistics
	private String		operation;

	// The number of times that this operation has been invoked
	// remotely
	private long		count;

	// The number of times that this operation has thrown an exception
	private long		exceptionCount;

	// The total time in milliseconds spent in this operation
	private long		totalTime;

	private static Comparator nameComparator = null;
	private static Comparator timeComparator = null;


	public OperationStatistics(String operation)
	{
		this.operation = operation;
		this.count = 0;
		this.totalTime = 0;
	}

	/**
		* Getter for property operation.
		* @return Value of property operation.
		*/
	public String getOperation()
	{
		return operation;
	}

	/**
		* Getter for property count.
		* @return Value of property count.
		*/
	public long getNumberTimesInvoked()
	{
		return this.count;
	}

	/**
		* Getter for property exceptionCount.
		* @return Value for property exceptionCount.
		*/
	public long getNumberExceptions()
	{
		return exceptionCount;
	}

	/**
		* Getter for property totalTime.
		* @return Value of property totalTime.
		*/
	public long getTotalTime()
	{
		return totalTime;
	}


	/**
	 * Synchronized so that concurrent replies do not lose increments; time is in milliseconds.
	 */
	public synchronized void addRequest(long time, boolean success)
	{
		this.totalTime += time;
		this.count++;
		if (!success)
			this.exceptionCount++;
	}


	/**
	 * The average uses integer division, e.g. 1000 ms over 3 calls gives 333.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(1024);
		sb.append("[Operation Name = ");
		sb.append(this.operation);
		sb.append("]  ");
		sb.append("[Total Calls = ");
		sb.append(this.count);
		sb.append("]  ");
		sb.append("[Total Time  = ");
		sb.append(this.totalTime);
		sb.append("]  ");
		sb.append("[Average Time = ");
		sb.append(this.totalTime / this.count);
		sb.append("]  ");
		sb.append("[Exception Count = ");
		sb.append(this.exceptionCount);
		sb.append("]  ");
		return sb.toString();
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof OperationStatistics)
			return equals((OperationStatistics) obj);
		else
			return false;
	}

	/**
	 * Identity is the operation name only, whatever the counts.
	 */
	public boolean equals(OperationStatistics stats)
	{
		return this.operation.equals(stats.operation);
	}

	/**
	 * Created on first use and shared afterwards.
	 */
	public static Comparator getNameComparator()
	{
		if (nameComparator == null)
			nameComparator = new OperationStatisticsNameComparator();
		return nameComparator;
	}

	/**
	 * Created on first use and shared afterwards; it orders by total time, highest first.
	 */
	public static Comparator getTimeComparator()
	{
		if (timeComparator == null)
			timeComparator = new OperationStatisticsTimeComparator();
		return timeComparator;
	}

}
