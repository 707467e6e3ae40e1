/*
 * Holds a burst options string and thirteen boolean flags as properties of the inherited object,
 * each under its own Integer key. The keys are drawn in declaration order from the shared
 * propertyIndex counter when the class initialises, TYPE first. Every flag has a get and set pair
 * that goes straight to the boolean property calls, and the burst options pass through getProperty
 * with a String cast. SQRProgramVersion attaches an instance of this class to a program version
 * under this class's TYPE key.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.CommonObject;

public class SPFOutputOptions extends CommonObject
{
	/**
	 * TYPE serves as the key under which SQRProgramVersion stores an instance of this class, not
	 * as one of the instance's own properties.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer BURST_OPTIONS = new Integer(propertyIndex++);
	public static final Integer HTML_FLAG = new Integer(propertyIndex++);
	public static final Integer PDF_FLAG = new Integer(propertyIndex++);
	public static final Integer PS_FLAG = new Integer(propertyIndex++);
	public static final Integer HP_FLAG = new Integer(propertyIndex++);
	public static final Integer LP_FLAG = new Integer(propertyIndex++);
	public static final Integer CSV_FLAG = new Integer(propertyIndex++);
	public static final Integer BQD_FLAG = new Integer(propertyIndex++);
	public static final Integer SPF_FLAG = new Integer(propertyIndex++);
	public static final Integer EXCEL_FLAG = new Integer(propertyIndex++);
	public static final Integer SMARTVIEW_FLAG = new Integer(propertyIndex++);
	public static final Integer XML_FLAG = new Integer(propertyIndex++);
	public static final Integer WORD_FLAG = new Integer(propertyIndex++);
	public static final Integer PPT_FLAG = new Integer(propertyIndex++);

	/**
	 * Casts the stored value to String, so a non-String value under BURST_OPTIONS would throw
	 * ClassCastException.
	 */
	public String getBurstOptions()
	{
		return (String)getProperty(BURST_OPTIONS);
	}

	public void setBurstOptions(String inBurstOptions)
	{
		setProperty(BURST_OPTIONS, inBurstOptions);
	}

	/**
	 * Each flag getter here returns a primitive from getBooleanProperty; what an unset flag yields
	 * is decided there, not in this class.
	 */
	public boolean getHTMLFlag()
	{
		return getBooleanProperty(HTML_FLAG);
	}
	/**
	 * Each setter writes only its own key, so within this class the flags are independent and any
	 * number of them may be true at once.
	 */
	public void setHTMLFlag(boolean isHTMLFlag)
	{
		 setBooleanProperty(HTML_FLAG, isHTMLFlag);
	}
	public boolean getPDFFlag()
	{
		return getBooleanProperty(PDF_FLAG);
	}
	public void setPDFFlag(boolean isPDFFlag)
	{
		setBooleanProperty(PDF_FLAG, isPDFFlag);
	}
	public boolean getPSFlag()
	{
		return getBooleanProperty(PS_FLAG);
	}
	public void setPSFlag(boolean isPSFlag)
	{
		setBooleanProperty(PS_FLAG, isPSFlag);
	}
	public boolean getHPFlag()
	{
		return getBooleanProperty(HP_FLAG);
	}
	public void setHPFlag(boolean isHPFlag)
	{
		setBooleanProperty(HP_FLAG, isHPFlag);
	}
	public boolean getLPFlag()
	{
		return getBooleanProperty(LP_FLAG);
	}
	public void setLPFlag(boolean isLPFlag)
	{
		setBooleanProperty(LP_FLAG, isLPFlag);
	}
	public boolean getCSVFlag()
	{
		return getBooleanProperty(CSV_FLAG);
	}
	public void setCSVFlag(boolean isCSVFlag)
	{
		setBooleanProperty(CSV_FLAG, isCSVFlag);
	}
	public boolean getBQDFlag()
	{
		return getBooleanProperty(BQD_FLAG);
	}
	public void setBQDFlag(boolean isBQDFlag)
	{
		setBooleanProperty(BQD_FLAG, isBQDFlag);
	}
	public boolean getSPFFlag()
	{
		return getBooleanProperty(SPF_FLAG);
	}
	public void setSPFFlag(boolean isSPFFlag)
	{
		setBooleanProperty(SPF_FLAG, isSPFFlag);
	}
	public boolean getExcelFlag()
	{
		return getBooleanProperty(EXCEL_FLAG);
	}
	public void setExcelFlag(boolean isExcelFlag)
	{
		setBooleanProperty(EXCEL_FLAG, isExcelFlag);
	}
	public boolean getSmartViewFlag()
	{
		return getBooleanProperty(SMARTVIEW_FLAG);
	}
	public void setSmartViewFlag(boolean isSmartViewFlag)
	{
		setBooleanProperty(SMARTVIEW_FLAG, isSmartViewFlag);
	}
	public boolean getXMLFlag()
	{
		return getBooleanProperty(XML_FLAG);
	}
	public void setXMLFlag(boolean isXMLFlag)
	{
		setBooleanProperty(XML_FLAG, isXMLFlag);
	}
	public boolean getWordFlag()
	{
		return getBooleanProperty(WORD_FLAG);
	}
	public void setWordFlag(boolean isWordFlag)
	{
		setBooleanProperty(WORD_FLAG, isWordFlag);
	}
	public boolean getPPTFlag()
	{
		return getBooleanProperty(PPT_FLAG);
	}
	public void setPPTFlag(boolean isPPTFlag)
	{
		setBooleanProperty(PPT_FLAG, isPPTFlag);
	}
}
