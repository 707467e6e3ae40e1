package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.ControlTypeEnumInfo;

/**
 * This enumeration of constant values specifies the type of UI Control associated with a Parameter 
 */
public interface ControlTypeEnum extends ValueEnumeration
{
	/**
	 * The numeric codes do not follow declaration order: TEXT_EDIT 0, DROPDOWN_LIST 1,
	 * RADIO_BUTTON 2, LISTBOX 3. Keep each code fixed when reordering.
	 */
	public static final ControlTypeEnum TEXT_EDIT     = new ControlTypeEnumInfo(0);
	public static final ControlTypeEnum LISTBOX       = new ControlTypeEnumInfo(3);
	public static final ControlTypeEnum RADIO_BUTTON  = new ControlTypeEnumInfo(2);
	public static final ControlTypeEnum DROPDOWN_LIST = new ControlTypeEnumInfo(1);
}
