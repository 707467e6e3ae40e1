/*
 * Holds a user's display formats: a default locale name and format strings for dates, timestamps,
 * times, months, real numbers, integers and nulls. Each is a String stored under its own key from
 * the shared propertyIndex counter and read back with a cast, so nothing here parses or validates
 * the patterns.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

public class UserFormattingPreferences extends CommonObject
{
	public static final Integer TYPE = new Integer(propertyIndex++);
	public static final Integer FORMATING_DEFAULT_LOCALE = new Integer(propertyIndex++);
	public static final Integer DATE_FORMAT = new Integer(propertyIndex++);
	public static final Integer TIMESTAMP_FORMAT = new Integer(propertyIndex++);
	public static final Integer TIME_FORMAT = new Integer(propertyIndex++);
	public static final Integer MONTH_FORMAT = new Integer(propertyIndex++);
	public static final Integer REAL_NUMBER_FORMAT = new Integer(propertyIndex++);
	public static final Integer INTEGER_FORMAT = new Integer(propertyIndex++);
	/**
	 * This is the last key here; adding a format after it keeps the existing key numbers in this
	 * class but shifts the numbers of any class initialized afterward.
	 */
	public static final Integer NULL_FORMAT = new Integer(propertyIndex++);

	public UserFormattingPreferences()
	{
	}

	public String getFormattingDefaultLocale()
	{
		// The locale is kept as a plain String, not a java.util.Locale, so any conversion is up to
		// the caller.
		return ((String) getProperty(FORMATING_DEFAULT_LOCALE));
	}

	public void setFormattingDefaultLocale(String locale)
	{
		this.setProperty(FORMATING_DEFAULT_LOCALE, locale);
	}

	public String getDateFormat()
	{
		return ((String) getProperty(DATE_FORMAT));
	}

	public void setDateFormat(String format)
	{
		this.setProperty(DATE_FORMAT, format);
	}

	public String getTimeStampFormat()
	{
		return ((String) getProperty(TIMESTAMP_FORMAT));
	}

	public void setTimeStampFormat(String format)
	{
		this.setProperty(TIMESTAMP_FORMAT, format);
	}

	public String getTimeFormat()
	{
		return ((String) getProperty(TIME_FORMAT));
	}

	public void setTimeFormat(String format)
	{
		this.setProperty(TIME_FORMAT, format);
	}

	public String getMonthFormat()
	{
		return ((String) getProperty(MONTH_FORMAT));
	}

	public void setMonthFormat(String format)
	{
		this.setProperty(MONTH_FORMAT, format);
	}

	public String getRealNumberFormat()
	{
		return ((String) getProperty(REAL_NUMBER_FORMAT));
	}

	public void setRealNumberFormat(String format)
	{
		this.setProperty(REAL_NUMBER_FORMAT, format);
	}

	public String getIntegerFormat()
	{
		return ((String) getProperty(INTEGER_FORMAT));
	}

	public void setIntegerFormat(String format)
	{
		this.setProperty(INTEGER_FORMAT, format);
	}

	public String getNullFormat()
	{
		// The null format is just another stored string; this class does not decide where it is
		// applied.
		return ((String) getProperty(NULL_FORMAT));
	}

	public void setNullFormat(String format)
	{
		this.setProperty(NULL_FORMAT, format);
	}
}
