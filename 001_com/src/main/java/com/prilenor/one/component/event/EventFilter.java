/*
 * Holds an event filter made of a service filter plus a set of short minor-filter codes, kept in a
 * HashSet so duplicates collapse. Callers read the codes as an array or through a live iterator,
 * and they add or remove single codes, each call reporting whether the set changed. isBroader and
 * isNarrower require equal service filters and then compare the minor sets by inclusion. merge and
 * subtract first reject any argument that is not an EventFilter. Equality and hashing both use the
 * toString form.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class EventFilter 
	implements EventConstants, Mergeable, ObjectWithPrimaryField, Serializable
{
	private EventServiceFilter m_serviceFilter;
	private Set m_minorFilters;

	public EventFilter()
	{
		m_serviceFilter = null;
		m_minorFilters = new HashSet();
	}

	public EventFilter(EventServiceFilter serviceFilter)
	{
		m_serviceFilter = serviceFilter;
		m_minorFilters = new HashSet();
	}

	/**
	 * The array must not be null because its length is read first. Repeated codes such as {4, 4,
	 * 7} are stored as two entries.
	 */
	public EventFilter(EventServiceFilter serviceFilter, short[] minorFilters)
	{
		m_serviceFilter = serviceFilter;
		int len = minorFilters.length;
		Set filterSet = new HashSet(len);
		for (int i = 0; i < len; ++i)
		{
			filterSet.add(new Short(minorFilters[i]));
		}
		m_minorFilters = new HashSet(filterSet);
	}

	public EventServiceFilter getServiceFilter()
	{
		return(m_serviceFilter);
	}

	public void setServiceFilter(EventServiceFilter serviceFilter)
	{
		m_serviceFilter = serviceFilter;
	}

	/**
	 * The order of the returned codes follows HashSet iteration, not the order in which they were
	 * given.
	 */
	public short[] getMinorFilters()
	{
		short[] filters = new short[m_minorFilters.size()];
		Iterator it = m_minorFilters.iterator();
		int i = 0;
		while (it.hasNext())
		{
			filters[i++] = ((Short)it.next()).shortValue();
		}
		return(filters);
	}

	public void setMinorFilters(short[] minorFilters)
	{
		int len = minorFilters.length;
		Set filterSet = new HashSet(len);
		for (int i = 0; i < len; ++i)
		{
			filterSet.add(new Short(minorFilters[i]));
		}
		m_minorFilters = new HashSet(filterSet);
	}

	/**
	 * Returns the set's own iterator, so removing through it changes this filter.
	 */
	public Iterator iterator()
	{
		return(m_minorFilters.iterator());
	}

	public void clear()
	{
		m_minorFilters.clear();
	}

	public int size()
	{
		return(m_minorFilters.size());
	}

	public boolean isEmpty()
	{
		return(m_minorFilters.isEmpty());
	}

	public boolean containsMinorFilter(short value)
	{
		return(m_minorFilters.contains(new Short(value)));
	}

	/**
	 * Returns false and leaves the set unchanged when the code is already present.
	 */
	public boolean addMinorFilter(short value)
	{
		if (containsMinorFilter(value))
		{
			return(false);
		}
		else
		{
			m_minorFilters.add(new Short(value));
			return(true);
		}
	}

	/**
	 * Returns true only when the code was present and has now been removed.
	 */
	public boolean removeMinorFilter(short value)
	{
		if (containsMinorFilter(value))
		{
			m_minorFilters.remove(new Short(value));
			return(true);
		}
		else
		{
			return(false);
		}
	}

	/**
	 * With no service filter the whole filter counts as null, whatever minor codes it holds.
	 */
	public boolean isNull()
	{
		return(null == m_serviceFilter || m_serviceFilter.isNull());
	}

	public Class getPrimaryFieldType()
	{
		return(null == eventServiceFilterClass ? 
			(eventServiceFilterClass = loadClass("com.prilenor.one.component.event.EventServiceFilter")) : eventServiceFilterClass);
	}

	public void setPrimaryField(Object primaryField)
	{
		if (!(primaryField instanceof EventServiceFilter))
		{
			throw new ClassCastException();
		}
		m_serviceFilter = (EventServiceFilter)primaryField;
	}

	public Object getPrimaryField()
	{
		return(m_serviceFilter);
	}

	public boolean merge(Object m)
		throws BaseException
	{
		if (!(m instanceof EventFilter))
		{
			throw new ObjectNotMergeableException(
				"Object is not a type of EventFilter");
		}

		return(mergeEventFilter((EventFilter)m));
	}

	public boolean subtract(Object s)
		throws BaseException
	{
		if (!(s instanceof EventFilter))
		{
			throw new ObjectNotMergeableException(
				"Object is not a type of EventFilter");
		}

		return(subtractEventFilter((EventFilter)s));
	}

	public boolean isBroader(Object o)
	{
		if (!(o instanceof EventFilter))
		{
			return(false);
		}
		return(_isBroader((EventFilter)o));
	}

	public boolean isNarrower(Object o)
	{
		if (!(o instanceof EventFilter))
		{
			return(false);
		}
		return(_isNarrower((EventFilter)o));
	}

	private boolean mergeEventFilter(EventFilter eventFilter)
	{
		return(false);
	}

	private boolean subtractEventFilter(EventFilter eventFilter)
	{
		return(false);
	}

	/**
	 * Broader means equal service filters and a minor set that contains all of the other's codes.
	 * For example, {1, 2, 3} is broader than {1, 2}, and under the same service filter any filter
	 * is broader than one with no minor codes. A filter with no service filter on this side is
	 * never broader.
	 */
	private boolean _isBroader(EventFilter eventFilter)
	{
		if (null == m_serviceFilter)
		{
			return(false);
		}

		if (null == eventFilter)
		{
			return(true);
		}

		if (!m_serviceFilter.equals(eventFilter.getServiceFilter()))
		{
			return(false);
		}

		short[] minorFilters = eventFilter.getMinorFilters();
		int len = minorFilters.length;
		Set minorFilterSet = new HashSet(len);
		for (int i = 0; i < len; ++i)
		{
			minorFilterSet.add(new Short(minorFilters[i]));
		}
		return(m_minorFilters.containsAll(minorFilterSet));
	}

	/**
	 * The inclusion runs the other way: every code of this filter must appear in the argument's
	 * set, so {1, 2} is narrower than {1, 2, 3}. A missing service filter on this side counts as
	 * narrower than anything.
	 */
	private boolean _isNarrower(EventFilter eventFilter)
	{
		if (null == m_serviceFilter)
		{
			return(true);
		}

		if (null == eventFilter)
		{
			return(false);
		}

		if (!m_serviceFilter.equals(eventFilter.getServiceFilter()))
		{
			return(false);
		}

		short[] minorFilters = eventFilter.getMinorFilters();
		int len = minorFilters.length;
		Set minorFilterSet = new HashSet(len);
		for (int i = 0; i < len; ++i)
		{
			minorFilterSet.add(new Short(minorFilters[i]));
		}
		return(minorFilterSet.containsAll(m_minorFilters));
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("serviceFilter=");

		if (m_serviceFilter != null)
		{
			buf.append(m_serviceFilter.toString());
		}

		buf.append(";minorFilters=");

		if (m_minorFilters != null)
		{
			buf.append(m_minorFilters.toString());
		}

		return(buf.toString());
	}

	/**
	 * Compares the string forms of the service filter and the minor set. hashCode hashes the same
	 * string, so the two stay consistent.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return(true);
		}

		if (!(obj instanceof EventFilter))
		{
			return(false);
		}

		EventFilter anotherf = (EventFilter)obj;
		return(toString().equals(anotherf.toString()));
	}

	public int hashCode()
	{
		return(toString().hashCode());
	}
	
	/**
	 * Filled on the first getPrimaryFieldType call.
	 */
	static Class eventServiceFilterClass = null;
	static Class loadClass(String className)
	{
		try
		{
			return (Class.forName(className));
		} catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
