/*
 * Closed set of four change kinds, each a singleton built over a private int code. Equality
 * compares those codes, and from_int maps a code back to its constant.
 */
package com.prilenor.one.component.event;

import java.io.Serializable;

public final class EventFieldChangeType implements Serializable
{
	public int value()
	{
		return (m_value);
	}

	/**
	 * Any code other than the added, deleted or modified codes, for example from_int(7), returns
	 * EF_ANY.
	 */
	public static EventFieldChangeType from_int(int value)
	{
		switch (value)
		{
		case _V_ADDED:
			return (EF_ADDED);

		case _V_DELETED:
			return (EF_DELETED);

		case _V_MODIFIED:
			return (EF_MODIFIED);

		default:
			return (EF_ANY);
		}
	}

	public String toString()
	{
		switch (m_value)
		{
		case _V_ADDED:
			return ("EF_ADDED");

		case _V_DELETED:
			return ("EF_DELETED");

		case _V_MODIFIED:
			return ("EF_MODIFIED");

		case _V_ANY:
			return ("EF_ANY");

		default:
			return (null);
		}
	}

	/**
	 * Matches by code rather than by identity, so a deserialized copy still equals its singleton.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return (true);
		}

		if (!(obj instanceof EventFieldChangeType))
		{
			return (false);
		}

		EventFieldChangeType anotherf = (EventFieldChangeType)obj;
		return (m_value == anotherf.value());
	}

	private EventFieldChangeType(int value)
	{
		m_value = value;
	}

	private static final int _V_ADDED = 0;

	private static final int _V_DELETED = 1;

	private static final int _V_MODIFIED = 2;

	private static final int _V_ANY = 3;

	public static final EventFieldChangeType EF_ADDED = 
		new EventFieldChangeType(_V_ADDED);

	public static final EventFieldChangeType EF_DELETED = 
		new EventFieldChangeType(_V_DELETED);

	public static final EventFieldChangeType EF_MODIFIED = 
		new EventFieldChangeType(_V_MODIFIED);

	public static final EventFieldChangeType EF_ANY = 
		new EventFieldChangeType(_V_ANY);

	private int m_value;
}
