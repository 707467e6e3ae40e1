/*
 * Header carried with an event: its type, priority, source identifier and time, with priority
 * EP_MEDIUM and time 0 unless given. The event type is the primary field, and isNull depends on it
 * alone. isBroader and isNarrower require equal priorities and then defer to EventType's own
 * comparison, ignoring source and time. Equality and hashing use the toString form, which does
 * include source and time.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.io.Serializable;

public final class EventHeader 
	implements EventConstants, Mergeable, ObjectWithPrimaryField, Serializable
{
	private EventType m_type;
	private EventPriority m_priority;
	private Uuid m_source;
	private long m_time;

	public EventHeader()
	{
		m_type = null;
		m_priority = EventPriority.EP_MEDIUM;
		m_source = null;
		m_time = 0;
	}

	public EventHeader(EventType type)
	{
		m_type = type;
		m_priority = EventPriority.EP_MEDIUM;
		m_source = null;
		m_time = 0;
	}

	public EventHeader(EventType type, EventPriority priority)
	{
		m_type = type;
		m_priority = priority;
		m_source = null;
		m_time = 0;
	}

	public EventHeader(EventType type, EventPriority priority, Uuid source)
	{
		m_type = type;
		m_priority = priority;
		m_source = source;
		m_time = 0;
	}

	public EventHeader(
		EventType type, EventPriority priority, Uuid source, long time)
	{
		m_type = type;
		m_priority = priority;
		m_source = source;
		m_time = time;
	}

	public EventType getType()
	{
		return (m_type);
	}

	public void setType(EventType type)
	{
		m_type = type;
	}

	public EventPriority getPriority()
	{
		return (m_priority);
	}

	public void setPriority(EventPriority priority)
	{
		m_priority = priority;
	}

	public Uuid getSource()
	{
		return (m_source);
	}

	public void setSource(Uuid source)
	{
		m_source = source;
	}

	public long getTime()
	{
		return (m_time);
	}

	public void setTime(long time)
	{
		m_time = time;
	}

	/**
	 * True when the type is absent or itself reports null; source, priority and time play no part.
	 */
	public boolean isNull()
	{
		return (null == m_type || m_type.isNull());
	}

	public Class getPrimaryFieldType()
	{
		return (null == eventTypeClass ? (eventTypeClass = loadClass("com.prilenor.one.component.event.EventType")) : eventTypeClass);
	}

	/**
	 * A null or non-EventType argument throws ClassCastException and leaves the type unchanged.
	 */
	public void setPrimaryField(Object primaryField)
	{
		if (!(primaryField instanceof EventType))
		{
			throw new ClassCastException();
		}
		m_type = (EventType)primaryField;
	}

	public Object getPrimaryField()
	{
		return (m_type);
	}

	public boolean merge(Object m)
		throws BaseException
	{
		if (!(m instanceof EventHeader))
		{
			throw new ObjectNotMergeableException("Object is not a type of EventHeader");
		}

		return (mergeEventHeader((EventHeader)m));
	}

	public boolean subtract(Object s)
		throws BaseException
	{
		if (!(s instanceof EventHeader))
		{
			throw new ObjectNotMergeableException("Object is not a type of EventHeader");
		}

		return (subtractEventHeader((EventHeader)s));
	}

	public boolean isBroader(Object object)
	{
		if (!(object instanceof EventHeader))
		{
			return (false);
		}
		return (_isBroader((EventHeader)object));
	}

	public boolean isNarrower(Object object)
	{
		if (!(object instanceof EventHeader))
		{
			return (false);
		}
		return (_isNarrower((EventHeader)object));
	}

	private boolean mergeEventHeader(EventHeader header)
	{
		return (false);
	}

	private boolean subtractEventHeader(EventHeader header)
	{
		return (false);
	}

	/**
	 * A header is never broader than one whose priority does not equal its own, even if its type
	 * is wider. With equal priorities, the answer is whatever this type's isBroader says about the
	 * argument's type.
	 */
	private boolean _isBroader(EventHeader header)
	{
		if (null == header)
		{
			return (true);
		}

		if (null == m_type)
		{
			return (false);
		}

		if (!m_priority.equals(header.getPriority()))
		{
			return (false);
		}

		return (m_type.isBroader(header.getType()));
	}

	/**
	 * Follows the same priority rule as _isBroader. A header with no type counts as narrower than
	 * any non-null argument.
	 */
	private boolean _isNarrower(EventHeader header)
	{
		if (null == header)
		{
			return (false);
		}

		if (null == m_type)
		{
			return (true);
		}

		if (!m_priority.equals(header.getPriority()))
		{
			return (false);
		}

		return (m_type.isNarrower(header.getType()));
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("type=");

		if (m_type != null)
		{
			buf.append(m_type.toString());
		}

		buf.append(";priority=");

		if (m_priority != null)
		{
			buf.append(m_priority.toString());
		}

		buf.append(";source=");

		if (m_source != null)
		{
			buf.append(m_source.toString());
		}

		// Time is appended as a plain number, so headers that differ only in time print, compare
		// and hash differently.
		buf.append(";time=" + m_time);
		return (buf.toString());
	}

	/**
	 * Two headers are equal when all four fields print the same. isBroader, by contrast, ignores
	 * source and time.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return (true);
		}

		if (obj instanceof EventHeader)
		{
			EventHeader ch = (EventHeader)obj;
			return (toString().equals(ch.toString()));
		}
		return (false);
	}

	public int hashCode()
	{
		return (toString().hashCode());
	}
	
	/**
	 * Filled on the first getPrimaryFieldType call.
	 */
	static Class eventTypeClass = null;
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
