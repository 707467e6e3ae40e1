package com.prilenor.one.services.publisher.info;

import com.prilenor.one.services.publisher.SectionTypeEnum;

/**
 * fromInt makes a new instance on every call and accepts any int with no range check.
 */
public class SectionTypeEnumInfo
		extends ValueEnumerationInfo
		implements SectionTypeEnum {

	/**
		fromInt conversion method.
		Creates and returns a new SectionTypeEnumInfo for the given int value.
	 */
	public static SectionTypeEnum fromInt(int i) {
        return new SectionTypeEnumInfo(i);
	}


	public SectionTypeEnumInfo(int n) {
		super(n);
	}
	
	/**
	 * Overrides the toString method from ValueEnumerationInfo to convert
	 * the interface value to a string version for output.
	 * @return - the SectionTypeEnum interface represented in a string format.
	 */
	public String toString() {
		String convertedStr;
		if (SectionTypeEnum.BQY_TYPE_CHART_ENUM.equals(this)) {
			convertedStr = "Chart";
		}
		else if (SectionTypeEnum.BQY_TYPE_DATA_MODEL_ENUM.equals(this)) {
			convertedStr = "Data Model";
		}
		else if (SectionTypeEnum.BQY_TYPE_DETAIL_ENUM.equals(this)) {
			convertedStr = "Detail";
		}
		else if (SectionTypeEnum.BQY_TYPE_EIS_ENUM.equals(this)) {
			convertedStr = "EIS";
		}
		else if (SectionTypeEnum.BQY_TYPE_OLAP_QUERY_ENUM.equals(this)) {
			convertedStr = "OLAP Query";
		}
		else if (SectionTypeEnum.BQY_TYPE_PIVOT_ENUM.equals(this)) {
			convertedStr = "Pivot";
		}
		else if (SectionTypeEnum.BQY_TYPE_QUERY_ENUM.equals(this)) {
			convertedStr = "Query";
		}
		else if (SectionTypeEnum.BQY_TYPE_REPORT_ENUM.equals(this)) {
			convertedStr = "Report";
		}
		else if (SectionTypeEnum.BQY_TYPE_RESULTS_ENUM.equals(this)) {
			convertedStr = "Results";
		}
		else if (SectionTypeEnum.BQY_TYPE_TABLE_ENUM.equals(this)) {
			convertedStr = "Table";
		}
		else if (SectionTypeEnum.BQY_TYPE_MDDMODEL_ENUM.equals(this)) {
			convertedStr = "MDD Model";
		}
		else if (SectionTypeEnum.BQY_TYPE_NONE_ENUM.equals(this)) {
			convertedStr = "None";
		}
		else {
			// This OCE SectionType is not known to this type enum so just
			// set the converted string to the int value of the section type.
			convertedStr = String.valueOf(value());
		}
		
		return convertedStr;
	}
	
}
