/*
 * Section type reporting runtime class type 9, which ImSection writes with each section and
 * dependency row.
 */
package com.brinera.changemgmt.harvester.im;

/**
 * Represents a report section
 **/
public class ImReportSection extends ImSection {
	public ImReportSection(String name, String rptName, String runtimeClassName) {
		super(name, rptName, runtimeClassName);
	}

	public int getRuntimeClassType() { return 9; }
}
