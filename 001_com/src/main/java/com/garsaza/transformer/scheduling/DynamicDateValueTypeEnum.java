/*
 * Fifteen dynamic date names held as a hand-written enumeration, used by DynamicDateAdaptor to
 * pick a date. Each constant wraps one name string, and two instances count as the same value when
 * their strings match, not when they are the same object. from_string checks a name with isValid
 * and then builds a fresh instance instead of returning the existing constant. isValid relies on
 * the equals(String) overload and DynamicDateAdaptor relies on equals(DynamicDateValueTypeEnum).
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ErrorMessages;

/**
 * The Dycamic Date Value Type Emum class.
 */
public class DynamicDateValueTypeEnum {

    /**
     * Firsl of year date
     */
    public final static DynamicDateValueTypeEnum FIRST_OF_YEAR = new DynamicDateValueTypeEnum("FirstOfYear");

    /**
     * Firsl of quarter date
     */
    public final static DynamicDateValueTypeEnum FIRST_OF_QUARTER = new DynamicDateValueTypeEnum("FirstOfQuarter");

    /**
     * Firsl of previous month date
     */
    public final static DynamicDateValueTypeEnum FIRST_OF_PREVIOUS_MONTH = new DynamicDateValueTypeEnum("FirstOfPreviousMonth");

    /**
     * Firsl of month date
     */
    public final static DynamicDateValueTypeEnum FIRST_OF_MONTH = new DynamicDateValueTypeEnum("FirstOfMonth");

    /**
     * Monday date
     */
    public final static DynamicDateValueTypeEnum MONDAY = new DynamicDateValueTypeEnum("Monday");

    /**
     * Firsl of week date
     */
    public final static DynamicDateValueTypeEnum FIRST_OF_WEEK = new DynamicDateValueTypeEnum("FirstOfWeek");

    /**
     * Previous busines sday date
     */
    public final static DynamicDateValueTypeEnum PREVIOUS_BUSINESS_DAY = new DynamicDateValueTypeEnum("PreviousBusinessDay");

    /**
     * Yesterday date
     */
    public final static DynamicDateValueTypeEnum YESTERDAY = new DynamicDateValueTypeEnum("Yesterday");

    /**
     * Today date
     */
    public final static DynamicDateValueTypeEnum TODAY = new DynamicDateValueTypeEnum("Today");

    /**
     * Last of week date
     */
    public final static DynamicDateValueTypeEnum LAST_OF_WEEK = new DynamicDateValueTypeEnum("LastOfWeek");

    /**
     * Friday date
     */
    public final static DynamicDateValueTypeEnum FRIDAY = new DynamicDateValueTypeEnum("Friday");

    /**
     * Last of previous month date
     */
    public final static DynamicDateValueTypeEnum LAST_OF_PREVIOUS_MONTH = new DynamicDateValueTypeEnum("LastOfPreviousMonth");

    /**
     * Last of month date
     */
    public final static DynamicDateValueTypeEnum LAST_OF_MONTH = new DynamicDateValueTypeEnum("LastOfMonth");

    /**
     * Last of quarter  date
     */
    public final static DynamicDateValueTypeEnum LAST_OF_QUARTER = new DynamicDateValueTypeEnum("LastOfQuarter");

    /**
     * Last of year date
     */
    public final static DynamicDateValueTypeEnum LAST_OF_YEAR = new DynamicDateValueTypeEnum("LastOfYear");

    /**
     * The name string is the only state and the sole basis of every comparison.
     */
    private String m_value;

    /**
     * Constructor
     * @param value
     */
    DynamicDateValueTypeEnum(String value) {
        // Package-private, so classes in this package can build an instance with any string,
        // skipping isValid.
        m_value = value;
    }

    /**
     * Gets the dynamic datetime object from the passed in name
     * @param value
     * @return the dynamic datetime object from the passed in name
     * @throws BadParameterException
     */
    public static DynamicDateValueTypeEnum from_string(String value)
        throws BadParameterException
    {
        // For example "Monday" passes and gives a new instance equal to MONDAY by name but not ==;
        // "monday" fails because the match is case-sensitive.
        if (isValid(value)) {
            return new DynamicDateValueTypeEnum(value);
        } else {
            // Any unlisted name, including null, ends here as BadParameterException.
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_PARAMETER);
        }
    }

    /**
     * Gets the value
     * @return the value
     */
    public String value() {
        return m_value;
    }

    /**
     * Checks the passed in value is valid
     * @param value
     * @return true or false
     */
    public static boolean isValid( String value ){

        // check it with all the valid constants in this class
        if (FIRST_OF_YEAR.equals(value)
            || FIRST_OF_QUARTER.equals(value)
            || FIRST_OF_PREVIOUS_MONTH.equals(value)
            || FIRST_OF_MONTH.equals(value)
            || MONDAY.equals(value)
            || FIRST_OF_WEEK.equals(value)
            || PREVIOUS_BUSINESS_DAY.equals(value)
            || YESTERDAY.equals(value)
            || TODAY.equals(value)
            || LAST_OF_WEEK.equals(value)
            || FRIDAY.equals(value)
            || LAST_OF_PREVIOUS_MONTH.equals(value)
            || LAST_OF_MONTH.equals(value)
            || LAST_OF_QUARTER.equals(value)
            || LAST_OF_YEAR.equals(value)
            )
        {
            // Because value is a String, each call above picks the equals(String) overload; a null
            // value matches none and gives false.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the enum value with the passed in value
     * @param value
     * @return true or false
     */
    public boolean equals(String value){
        // A plain String.equals, so case and spacing must match exactly.
        if (m_value.equals(value)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Compares the passed in enumerator
     * @param ddvte DynamicDateValueTypeEnum
     * @return true or false
     */
    public boolean equals(DynamicDateValueTypeEnum ddvte){
        // An overload, not an override of Object.equals, so code that calls equals through an
        // Object reference, such as collections, still compares by reference.
        if (m_value.equals(ddvte.value())){
            return true;
        }else{
            return false;
        }
    }


}
