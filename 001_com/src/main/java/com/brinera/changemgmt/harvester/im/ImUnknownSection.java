package com.brinera.changemgmt.harvester.im;

/**
 * Represents a section for which the runtime class type is unrecognized.
 **/
public class ImUnknownSection extends ImSection {
	public ImUnknownSection(String name, String rptName, String runtimeClassName) {
		super(name, rptName, runtimeClassName);
	}

	/**
	 * Fixed runtime class type recorded for every unrecognized section.
	 */
	public int getRuntimeClassType() { return 1; }
}
