/*
 * One entry in a member selector's value list, made of two ints that order it, two names, a
 * selection type with a next/previous count, a series name, a subset expression, link data and
 * several boolean flags. Each field has a set/get pair over the inherited property store through
 * the base class's typed accessors, and MemberSelectorParameter keeps a list of these under
 * MemberSelectorValue.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

public class MemberSelectorValue extends CommonObject
{
	/**
	 * TYPE and the fourteen keys after it take consecutive counter values. For example, if
	 * propertyIndex is n when this class initializes, TYPE gets n, CYCLE_NUMBER gets n+1 and
	 * IS_IGNORED gets n+14, leaving the counter at n+15.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer CYCLE_NUMBER = new Integer( propertyIndex++ );
	public static final Integer SEQNO = new Integer( propertyIndex++ ); 
	public static final Integer DISPLAY_NAME = new Integer( propertyIndex++ );
	public static final Integer MEMBER_NAME = new Integer( propertyIndex++ );
	public static final Integer SELECTION_TYPE = new Integer( propertyIndex++ );
	public static final Integer NEXT_PREV_COUNT = new Integer( propertyIndex++ );
	public static final Integer SERIES_NAME = new Integer( propertyIndex++ );
	public static final Integer SUBSET_EXPRESSION = new Integer( propertyIndex++ );
	public static final Integer IS_EXCLUDED = new Integer( propertyIndex++ );
	public static final Integer ENABLED = new Integer( propertyIndex++ );
	public static final Integer IS_PROMPT = new Integer( propertyIndex++ );
	public static final Integer LINK_DATA = new Integer( propertyIndex++ );
	public static final Integer ISSUBSTMEMBERNAME = new Integer( propertyIndex++ );
	public static final Integer IS_IGNORED = new Integer( propertyIndex++ );

	public MemberSelectorValue()	{}

	/**
	 * The cycle number and seqno are two independent ints, and neither setter touches the other.
	 */
	public void setCycleNumber (int value)
	{	setIntProperty( CYCLE_NUMBER, value );	}

	public int getCycleNumber ()
	{	return getIntProperty( CYCLE_NUMBER );	}

	public void setSeqno (int value)
	{	setIntProperty( SEQNO, value );	}

	public int getSeqno ()
	{	return getIntProperty( SEQNO );	}

	/**
	 * The display name and member name are stored separately; setting one never fills in or
	 * changes the other.
	 */
	public void setDisplayName (String value)
	{	setStrProperty( DISPLAY_NAME, value );	}

	public String getDisplayName ()
	{	return getStrProperty( DISPLAY_NAME );	}

	public void setMemberName (String value)
	{	setStrProperty( MEMBER_NAME, value );	}

	public String getMemberName ()
	{	return getStrProperty( MEMBER_NAME );	}

	/**
	 * The selection type and next/previous count are stored with no check between them, so the
	 * count stays stored even after the type changes.
	 */
	public void setSelectionType (int value)
	{	setIntProperty( SELECTION_TYPE, value );	}

	public int getSelectionType ()
	{	return getIntProperty( SELECTION_TYPE );	}

	public void setNextPrevCount (int value)
	{	setIntProperty( NEXT_PREV_COUNT, value );	}

	public int getNextPrevCount ()
	{	return getIntProperty( NEXT_PREV_COUNT );	}

	public void setSeriesName (String value)
	{	setStrProperty( SERIES_NAME, value );	}

	public String getSeriesName ()
	{	return getStrProperty( SERIES_NAME );	}

	public void setSubsetExpression (String value)
	{	setStrProperty( SUBSET_EXPRESSION, value );	}

	public String getSubsetExpression ()
	{	return getStrProperty( SUBSET_EXPRESSION );	}

	/**
	 * The excluded, enabled and ignored flags are separate properties, so setting one never clears
	 * another; a stored value can be excluded and enabled at the same time.
	 */
	public void setIsExcluded (boolean value)
	{	setBooleanProperty( IS_EXCLUDED, value );	}

	public boolean getIsExcluded ()
	{	return getBooleanProperty( IS_EXCLUDED );	}

	public void setEnabled (boolean value)
	{	setBooleanProperty( ENABLED, value );	}

	public boolean getEnabled ()
	{	return getBooleanProperty( ENABLED );	}

	public void setIsPrompt (boolean value)
	{	setBooleanProperty( IS_PROMPT, value );	}

	public boolean getIsPrompt ()
	{	return getBooleanProperty( IS_PROMPT );	}

	public void setLinkData (String value)
	{	setStrProperty( LINK_DATA, value );	}

	public String getLinkData ()
	{	return getStrProperty( LINK_DATA );	}

	/**
	 * This flag is independent of MEMBER_NAME; changing it neither reads nor rewrites the stored
	 * member name.
	 */
	public void setIsSubstMemberName (boolean value)
	{	setBooleanProperty( ISSUBSTMEMBERNAME, value );	}

	public boolean getIsSubstMemberName ()
	{	return getBooleanProperty( ISSUBSTMEMBERNAME );	}

	public void setIsIgnored (boolean value)
	{	setBooleanProperty( IS_IGNORED, value );	}

	public boolean getIsIgnored ()
	{	return getBooleanProperty( IS_IGNORED );	}

}
