/*
 * Describes one field-level event criterion: a field identifier, a change kind (added, deleted,
 * modified or any) and an optional bit-vector subcontext. Static helpers build arrays of these
 * criteria from identifiers or append them to collections, giving each new entry the same change
 * type and the same subcontext reference. isBroader and isNarrower compare two criteria that name
 * the same field and subcontext, and EF_ANY covers every change type. merge and subtract first
 * reject any argument that is not an EventField. Equality and hashing both come from the toString
 * form, so all three fields decide identity together.
 */
package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.utils.BitVector;

import java.io.Serializable;
import java.util.Collection;

public final class EventField 
	implements EventConstants, Mergeable, ObjectWithPrimaryField, Serializable
{
	/**
	 * Marker id: a field whose id equals this, or is null, reports isNull true.
	 */
	private static final Uuid _NULL_FIELD_ID = Uuid.NULL_UUID;
	public static final EventField[] EMPTYLIST = new EventField[0];

	private Uuid m_fieldId;
	private EventFieldChangeType m_changeType;
	private BitVector m_subcontext;

	/**
	 * Starts as a null criterion (isNull true) that matches any change type and has no subcontext.
	 */
	public EventField()
	{
		m_fieldId = _NULL_FIELD_ID;
		m_changeType = EventFieldChangeType.EF_ANY;
		m_subcontext = null;
	}

	public EventField(Uuid field)
	{
		m_fieldId = field;
		m_changeType = EventFieldChangeType.EF_ANY;
		m_subcontext = null;
	}

	public EventField(Uuid field, EventFieldChangeType type)
	{
		m_fieldId = field;
		m_changeType = type;
		m_subcontext = null;
	}

	public EventField(
		Uuid field, EventFieldChangeType type, BitVector subcontext)
	{
		m_fieldId = field;
		m_changeType = type;
		m_subcontext = subcontext;
	}

	/**
	 * Copies the collection into a new array of its size through Collection.toArray, so every
	 * element must be an EventField or the store fails. Null or empty input returns the shared
	 * EMPTYLIST, which callers must not write into.
	 */
	public static EventField[] getEventFieldList(Collection fields)
	{
		EventField[] array = EMPTYLIST;
		if (null != fields)
		{
			int len = fields.size();
			if (len > 0)
			{
				array = new EventField[len];
				fields.toArray(array);
			}
		}
		return array;
	}

	public static EventField[] createEventFieldList(
		Collection fields, 
		EventFieldChangeType type,
		BitVector subcontext)
	{
		return createEventFieldList(
			CommonHelper.getUuidList(fields), type, subcontext);
	}
	
	/**
	 * Builds one entry per identifier, and all entries share the same type and subcontext object,
	 * so a later change to that BitVector shows in every entry. Null or empty input yields
	 * EMPTYLIST.
	 */
	public static EventField[] createEventFieldList(
		Uuid[] fields, EventFieldChangeType type, BitVector subcontext)
	{
		EventField[] array = EMPTYLIST;
		if (null != fields && fields.length > 0)
		{
			array = new EventField[fields.length];
			for (int i = 0; i < fields.length; ++i)
			{
				array[i] = new EventField(fields[i], type, subcontext);
			}
			return array;
		}
		return array;
	}
	
	/**
	 * Appends to the caller's own collection and returns it. A null list, null fields or
	 * zero-length fields leaves it unchanged.
	 */
	public static Collection addToEventFieldList(
		Collection list, Uuid[] fields, 
		EventFieldChangeType type, BitVector subcontext)
	{
		if (null != list && null != fields && fields.length > 0)
		{
			for (int i = 0; i < fields.length; ++i)
			{
				list.add(new EventField(fields[i], type, subcontext));
			}
			return list;
		}
		return list;
	}

	public static Collection addToEventFieldList(
		Collection list,
		Collection oids, 
		EventFieldChangeType type, BitVector subcontext)
	{
		return addToEventFieldList(
			list, CommonHelper.getUuidList(oids), type, subcontext);
	}
	
	public Uuid getFieldId()
	{
		return (m_fieldId);
	}

	public void setFieldId(Uuid field)
	{
		m_fieldId = field;
	}

	public EventFieldChangeType getChangeType()
	{
		return (m_changeType);
	}

	public void setChangeType(EventFieldChangeType type)
	{
		m_changeType = type;
	}

	public BitVector getSubcontext()
	{
		return (m_subcontext);
	}

	public void setSubcontext(BitVector subcontext)
	{
		m_subcontext = subcontext;
	}

	/**
	 * True both for the default-constructed state and for an explicit null id.
	 */
	public boolean isNull()
	{
		return (null == m_fieldId || m_fieldId.equals(_NULL_FIELD_ID));
	}

	public Class getPrimaryFieldType()
	{
		return (null == uuidClass) ? (uuidClass = 
			loadClass("com.prilenor.one.common.Uuid")) : uuidClass;
	}

	/**
	 * instanceof is false for null, so a null argument also throws ClassCastException and leaves
	 * the id unchanged.
	 */
	public void setPrimaryField(Object primaryField)
	{
		if (!(primaryField instanceof Uuid))
		{
			throw new ClassCastException();
		}
		m_fieldId = (Uuid)primaryField;
	}

	public Object getPrimaryField()
	{
		return (m_fieldId);
	}

	public boolean merge(Object m)
		throws BaseException
	{
		if (!(m instanceof EventField))
		{
			throw new ObjectNotMergeableException(
				"Object is not a type of EventField");
		}

		return (mergeEventField((EventField)m));
	}

	public boolean subtract(Object s)
		throws BaseException
	{
		if (!(s instanceof EventField))
		{
			throw new ObjectNotMergeableException(
				"Object is not a type of EventField");
		}

		return (subtractEventField((EventField)s));
	}

	public boolean isBroader(Object o)
	{
		if (!(o instanceof EventField))
		{
			return (false);
		}
		return (_isBroader((EventField)o));
	}

	public boolean isNarrower(Object o)
	{
		if (!(o instanceof EventField))
		{
			return (false);
		}
		return (_isNarrower((EventField)o));
	}

	private boolean mergeEventField(EventField eventField)
	{
		return (false);
	}

	private boolean subtractEventField(EventField eventField)
	{
		return (false);
	}

	/**
	 * Two absent subcontexts count as the same; otherwise BitVector.equals decides.
	 */
	private boolean sameSubcontext(EventField eventField)
	{
		return (null == m_subcontext ? null == eventField.getSubcontext()
			: m_subcontext.equals(eventField.getSubcontext()));
	}

	/**
	 * This criterion covers the other when both name the same field and subcontext and this one's
	 * change type is EF_ANY or equal to the other's. For example, EF_ANY on a field is broader
	 * than EF_ADDED on that field, but EF_ADDED is not broader than EF_DELETED.
	 */
	private boolean _isBroader(EventField eventField)
	{
		if (null == m_fieldId)
		{
			return (false);
		}

		if (null == eventField)
		{
			return (true);
		}

		if (!m_fieldId.equals(eventField.getFieldId()) ||
			!sameSubcontext(eventField))
		{
			return (false);
		}

		if (!m_changeType.equals(EventFieldChangeType.EF_ANY) &&
			 !m_changeType.equals(eventField.getChangeType()))
		{
			return (false);
		}

		return (true);
	}

	/**
	 * Mirrors _isBroader: here the argument's type must be EF_ANY or equal to this one's, so
	 * EF_MODIFIED is narrower than EF_ANY on the same field and subcontext. A null id here counts
	 * as narrower than anything.
	 */
	private boolean _isNarrower(EventField eventField)
	{
		if (null == m_fieldId)
		{
			return (true);
		}

		if (null == eventField)
		{
			return (false);
		}

		if (!m_fieldId.equals(eventField.getFieldId()) ||
			 !sameSubcontext(eventField))
		{
			return (false);
		}

		if (!eventField.getChangeType().equals(EventFieldChangeType.EF_ANY) &&
			(!m_changeType.equals(eventField.getChangeType())))
		{
			return (false);
		}

		return (true);
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("fieldId=");
		if (m_fieldId != null)
		{
			buf.append(m_fieldId.toString());
		}

		buf.append(";changeType=");
		if (m_changeType != null)
		{
			buf.append(m_changeType.toString());
		}

		buf.append(";subcontext=");
		if (m_subcontext != null)
		{
			buf.append(m_subcontext.toString());
		}

		return (buf.toString());
	}

	/**
	 * Compares the strings from toString, so two fields are equal exactly when their ids, change
	 * types and subcontexts print the same. hashCode uses the same string, which keeps the two
	 * consistent.
	 */
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return (true);
		}

		if (!(obj instanceof EventField))
		{
			return (false);
		}

		EventField anotherf = (EventField)obj;
		return (toString().equals(anotherf.toString()));
	}

	public int hashCode()
	{
		return (toString().hashCode());
	}
	
	/**
	 * Cache for getPrimaryFieldType, filled by loading the class by name on the first call.
	 */
	static Class uuidClass = null;

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no
	 * catch.
	 */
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
