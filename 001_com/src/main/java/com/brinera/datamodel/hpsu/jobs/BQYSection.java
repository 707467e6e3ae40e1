/*
 * Describes one section of a BQY document as flat properties in the inherited store: a name and
 * sequence number, several boolean flags, a bounding rectangle with a separate unit, a
 * pre-generation page count, and attribute names and values kept as two strings. Each getter reads
 * the key its setter writes, using the base class's int, boolean or plain accessor.
 * BQYProgramCollectionVersion holds these sections as a list under BQYSection.TYPE.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

public class BQYSection extends CommonObject
{
	/**
	 * TYPE and the sixteen keys after it take consecutive counter values in declaration order. For
	 * example, if propertyIndex is n here, NAME gets n+1 and MASTERDM_NAME gets n+16.
	 */
	public static final Integer TYPE = new Integer( propertyIndex++ );
	public static final Integer NAME = new Integer( propertyIndex++ );
	public static final Integer SECTION_TYPE = new Integer( propertyIndex++ );
	public static final Integer IS_EXPORTABLE = new Integer( propertyIndex++ );
	public static final Integer IS_TC_ENABLED = new Integer( propertyIndex++ );
	public static final Integer IS_PROCESSABLE = new Integer( propertyIndex++ );
	public static final Integer IS_OCE_ENABLED = new Integer( propertyIndex++ );
	public static final Integer BOUND_RECT_WIDTH = new Integer( propertyIndex++ );
	public static final Integer BOUND_RECT_HEIGHT = new Integer( propertyIndex++ );
	public static final Integer BOUNDING_UNIT = new Integer( propertyIndex++ );
	public static final Integer PRE_GEN_PAGE_COUNT = new Integer( propertyIndex++ );
	public static final Integer IS_USER_SELECTED_SECTION_FOR_PREGENERATION = new Integer( propertyIndex++ );
	public static final Integer SEC_SEQ_NO = new Integer( propertyIndex++ );
	public static final Integer IS_CASCADING_LIMIT = new Integer( propertyIndex++ );
	public static final Integer SECT_ATTRIB_NAMES = new Integer( propertyIndex++ );
	public static final Integer SECT_ATTRIB_VALUES = new Integer( propertyIndex++ );
	public static final Integer MASTERDM_NAME = new Integer( propertyIndex++ );
	

	public BQYSection() {}

	public String getName ()
	{
		return (String) getProperty(NAME);
	}

	public void setName (String name)
	{
		setProperty(NAME, name);
	}

	/**
	 * The section type is a bare int with no range check, and any value is stored exactly as
	 * given.
	 */
	public int getSectionType ()
	{
		return getIntProperty(SECTION_TYPE);
	}

	public void setSectionType (int secType)
	{
		setIntProperty(SECTION_TYPE, secType);
	}

	public boolean isExportable ()
	{
		return getBooleanProperty(IS_EXPORTABLE);
	}

	public void setExportable (boolean isExportable)
	{
		setBooleanProperty(IS_EXPORTABLE, isExportable);
	}

	public boolean isTCEnabled ()
	{
		return getBooleanProperty(IS_TC_ENABLED);
	}

	public void setTCEnabled (boolean isTCEnabled)
	{
		setBooleanProperty(IS_TC_ENABLED, isTCEnabled);
	}

	public boolean isProcessable ()
	{
		return getBooleanProperty(IS_PROCESSABLE);
	}

	public void setProcessable(boolean isProcessable)
	{
		setBooleanProperty(IS_PROCESSABLE, isProcessable);
	}

	public boolean isOCEEnabled ()
	{
		return getBooleanProperty(IS_OCE_ENABLED);
	}

	public void setOCEEnabled(boolean isOCEEnabled)
	{
		setBooleanProperty(IS_OCE_ENABLED, isOCEEnabled);
	}

	/**
	 * Width and height carry no unit themselves; BOUNDING_UNIT is a separate property, so changing
	 * the unit leaves these numbers untouched rather than converting them.
	 */
	public int getBoundRectWidth ()
	{
		return getIntProperty(BOUND_RECT_WIDTH);
	}

	public void setBoundRectWidth (int width)
	{
		setIntProperty(BOUND_RECT_WIDTH, width);
	}

	public int getBoundRectHeight ()
	{
		return getIntProperty(BOUND_RECT_HEIGHT);
	}

	public void setBoundRectHeight (int height)
	{
		setIntProperty(BOUND_RECT_HEIGHT, height);
	}

	public int getBoundingUnit ()
	{
		return getIntProperty(BOUNDING_UNIT);
	}

	public void setBoundingUnit (int boundingUnit)
	{
		setIntProperty(BOUNDING_UNIT, boundingUnit);
	}

	/**
	 * The page count and the user-selected pregeneration flag are stored independently, so setting
	 * one leaves the other unchanged.
	 */
	public int getPreGenPageCount ()
	{
		return getIntProperty(PRE_GEN_PAGE_COUNT);
	}

	public void setPreGenPageCount (int count)
	{
		setIntProperty(PRE_GEN_PAGE_COUNT, count);
	}

	public boolean isUserSelectedForPregeneration ()
	{
		return getBooleanProperty(IS_USER_SELECTED_SECTION_FOR_PREGENERATION);
	}

	public void setUserSelectedForPregeneration (boolean isUserSelectedForPregeneration)
	{
		setBooleanProperty(IS_USER_SELECTED_SECTION_FOR_PREGENERATION, isUserSelectedForPregeneration);
	}

	/**
	 * This number is stored apart from the section's position in the owning list, so reordering
	 * that list does not update it.
	 */
	public int getSectionSequenceNumber ()
	{
		return getIntProperty(SEC_SEQ_NO);
	}

	public void setSectionSequenceNumber (int seqno)
	{
		setIntProperty(SEC_SEQ_NO, seqno);
	}
	public boolean isCascadingLimit ()
	{
		return getBooleanProperty(IS_CASCADING_LIMIT);
	}

	public void setCascadingLimit (boolean isCascadingLimit)
	{
		setBooleanProperty(IS_CASCADING_LIMIT, isCascadingLimit);
	}
	/**
	 * Names and values are two separate strings; nothing in this class parses or pairs them, so
	 * callers must keep them in step.
	 */
	public String getSectionAttributesNames ()
	{
		return (String) getProperty(SECT_ATTRIB_NAMES);
	}

	public void setSectionAttributesNames (String sectionAttributesNames)
	{
		setProperty(SECT_ATTRIB_NAMES, sectionAttributesNames);
	}
	public String getSectionAttributesValues ()
	{
		return (String) getProperty(SECT_ATTRIB_VALUES);
	}
	public void setSectionAttributesValues (String sectionAttributesValues)
	{
		setProperty(SECT_ATTRIB_VALUES, sectionAttributesValues);
	}
	/**
	 * The master name is a plain string that the class stores and returns unchanged.
	 */
	public String getMasterDMName ()
	{
		return (String) getProperty(MASTERDM_NAME);
	}
	public void setMasterDMName (String masterDMName)
	{
		setProperty(MASTERDM_NAME, masterDMName);
	}
	
}
