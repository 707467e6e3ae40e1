/*
 * Integer-backed control type enumeration that turns its value into a readable label.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.ControlTypeEnum;

/**
 * Enumeration class for control types
 */
public class ControlTypeEnumInfo extends ValueEnumerationInfo implements ControlTypeEnum
{
	public ControlTypeEnumInfo(int value) { super(value); }
	public static ControlTypeEnum fromInt(int value) { return new ControlTypeEnumInfo(value); }
    public String toString()
    {
        // Each constant's equals is tried in turn; a value that matches none of the four prints as
        // its plain integer.
        return  TEXT_EDIT.equals(this) ? "Text Edit" :
                LISTBOX.equals(this) ? "List Box" :
                RADIO_BUTTON.equals(this) ? "Radio Button" :
                DROPDOWN_LIST.equals(this) ? "Dropdown List" :
                String.valueOf(value());
    }
}
