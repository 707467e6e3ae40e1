/*
 * Holds display settings: a font name, style, size and color for data, a parallel set for members,
 * a format pattern, a default flag, and how missing values are shown. It extends WACommonObject,
 * so each format also carries an ID, status and modification time. One WAOLAPMember can be
 * attached to it. WAEssbaseDatabase and WAHFMDatabase keep their format lists under this class's
 * TYPE key.
 */
package com.brinera.datamodel.wa;

public class WADBFormat extends WACommonObject
{
	// Property IDs
	public static final Integer TYPE				= new Integer(propertyIndex++);
	public static final Integer DATA_FONT_NAME		= new Integer(propertyIndex++);
	public static final Integer DATA_FONT_STYLE		= new Integer(propertyIndex++);
	public static final Integer DATA_FONT_SIZE		= new Integer(propertyIndex++);
	/**
	 * Colors, like styles and sizes, are plain ints, and this class stores them without checking
	 * any range.
	 */
	public static final Integer DATA_FONT_COLOR		= new Integer(propertyIndex++);
	public static final Integer MEMBER_FONT_NAME	= new Integer(propertyIndex++);
	public static final Integer MEMBER_FONT_STYLE	= new Integer(propertyIndex++);
	public static final Integer MEMBER_FONT_SIZE	= new Integer(propertyIndex++);
	public static final Integer MEMBER_FONT_COLOR	= new Integer(propertyIndex++);
	public static final Integer FORMAT_PATTERN		= new Integer(propertyIndex++);
	public static final Integer IS_DEFAULT			= new Integer(propertyIndex++);
	public static final Integer ZERO_FOR_MISSING	= new Integer(propertyIndex++);
	public static final Integer MISSING_TEXT		= new Integer(propertyIndex++);

	/**
	 * The data font accessors and the member font accessors below form two parallel groups of
	 * name, style, size and color.
	 */
	public String getDataFontName() 
	{
		return getStrProperty(DATA_FONT_NAME);
	}

	public void setDataFontName(String dataFontName) 
	{
		setStrProperty(DATA_FONT_NAME, dataFontName);
	}

	public int getDataFontStyle() 
	{
		return getIntProperty(DATA_FONT_STYLE);
	}

	public void setDataFontStyle(int dataFontStyle) 
	{
		setIntProperty(DATA_FONT_STYLE, dataFontStyle);
	}

	public int getDataFontSize() 
	{
		return getIntProperty(DATA_FONT_SIZE);
	}

	public void setDataFontSize(int dataFontSize) 
	{
		setIntProperty(DATA_FONT_SIZE, dataFontSize);
	}
	
	public int getDataFontColor() 
	{
		return getIntProperty(DATA_FONT_COLOR);
	}

	public void setDataFontColor(int dataFontColor) 
	{
		setIntProperty(DATA_FONT_COLOR, dataFontColor);
	}

	public String getMemberFontName() 
	{
		return getStrProperty(MEMBER_FONT_NAME);
	}

	public void setMemberFontName(String memberFontName) 
	{
		setStrProperty(MEMBER_FONT_NAME, memberFontName);
	}

	public int getMemberFontStyle() 
	{
		return getIntProperty(MEMBER_FONT_STYLE);
	}

	public void setMemberFontStyle(int memberFontStyle) 
	{
		setIntProperty(MEMBER_FONT_STYLE, memberFontStyle);
	}

	public int getMemberFontSize() 
	{
		return getIntProperty(MEMBER_FONT_SIZE);
	}

	public void setMemberFontSize(int memberFontSize) 
	{
		setIntProperty(MEMBER_FONT_SIZE, memberFontSize);
	}

	public int getMemberFontColor() 
	{
		return getIntProperty(MEMBER_FONT_COLOR);
	}

	public void setMemberFontColor(int memberFontColor) 
	{
		setIntProperty(MEMBER_FONT_COLOR, memberFontColor);
	}

	public String getFormatPattern() 
	{
		return getStrProperty(FORMAT_PATTERN);
	}

	public void setFormatPattern(String formatPattern) 
	{
		setStrProperty(FORMAT_PATTERN, formatPattern);
	}

	/**
	 * The member is kept under WAOLAPMember.TYPE, a key declared by that class rather than here.
	 * The stored object is cast back on read, so anything else under that key throws
	 * ClassCastException.
	 */
	public WAOLAPMember getMember() 
	{
		return (WAOLAPMember)getProperty(WAOLAPMember.TYPE);
	}

	public void setMember(WAOLAPMember member) 
	{
		setProperty(WAOLAPMember.TYPE, member);
	}

	public boolean isDefault() 
	{
		return getBooleanProperty(IS_DEFAULT);
	}

	public void setDefault(boolean isDefault) 
	{
		setBooleanProperty(IS_DEFAULT, isDefault);
	}

	/**
	 * ZERO_FOR_MISSING and MISSING_TEXT are stored independently, and this class does not decide
	 * which one applies when both are set.
	 */
	public boolean isZeroForMissing() 
	{
		return getBooleanProperty(ZERO_FOR_MISSING);
	}

	public void setZeroForMissing(boolean zeroForMissing) 
	{
		setBooleanProperty(ZERO_FOR_MISSING, zeroForMissing);
	}

	public String getMissingText() 
	{
		return getStrProperty(MISSING_TEXT);
	}

	public void setMissingText(String missingText) 
	{
		setStrProperty(MISSING_TEXT, missingText);
	}
}
