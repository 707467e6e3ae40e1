/*
 * Holds an IBooleanFilter value as a BusinessObjectInfo, built from the enum or from its int code.
 * Print adds nothing beyond the superclass output.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.idl.IBooleanFilter;

public class BooleanFilterInfo extends BusinessObjectInfo
{
        private IBooleanFilter m_filt;

        public BooleanFilterInfo (int filter)
        {
                // Under the standard IDL enum mapping, from_int throws org.omg.CORBA.BAD_PARAM for
                // an int outside the enum's range.
                this (IBooleanFilter.from_int (filter));
        }

        public BooleanFilterInfo (IBooleanFilter filter)
        {
                m_filt = filter;
        }

        public IBooleanFilter getIBooleanFilterInfo ()
        {
                return m_filt;
        }

        public void print (StringBuffer str, int indent)
        {
                super.print (str, indent);
        }

        public static BooleanFilterInfo convert (IBooleanFilter info)
        {
                return new BooleanFilterInfo (info);
        }
}
