/*
 * Abstract container that keeps its output files as one list property, keyed by the output file
 * type constant, for subclasses to share.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.brinera.datamodel.CommonContainer;

import java.util.List;

public abstract class BaseOutputCollection extends CommonContainer {

    public static final Integer TYPE = new Integer(propertyIndex++);

	public List getOutputFiles() {
		return (List) getProperty(OutputFile.TYPE);
	}

	public void setOutputFiles(List param) {
		setProperty(OutputFile.TYPE, param);
	}

}
