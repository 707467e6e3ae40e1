package com.prilenor.one.services;

/**
 * A threshold monitor for application server behaviors.
 */
public class ThresholdWatch
{
	public static final String TYPE_MEMORY = "memory";
	
	String m_id;
	double m_low;
	double m_high;
	double m_value;
	
	/**
	 * Create a threshold monitor of the given type.
	 * @param id Id for this monitor.
	 * @param low Minimum threshold.
	 * @param high Maximum threshold.
	 */
	public ThresholdWatch(String id, double low, double high)
	{
		m_id = id;
		m_low = low;
		m_high = high;
	}
	
	private ThresholdWatch()
	{
		
	}
	
	/**
	 * Only the id "memory", in any case, samples used heap bytes as total minus free. Other ids
	 * return the stored value unchanged. Low and high are not compared here.
	 */
	public double checkValue()
	{
		if (TYPE_MEMORY.equalsIgnoreCase(m_id))
		{
			Runtime daRunTime = Runtime.getRuntime();
			m_value = daRunTime.totalMemory() - daRunTime.freeMemory();
		}
		
		return m_value;
	}
	
	public String getId()
	{
		return m_id;
	}

	public double getLow()
	{
		return m_low;
	}

	public double getHigh()
	{
		return m_high;
	}

	public double getValue()
	{
		return m_value;
	}
}
