/*
 * Keeps a report run's details as keyed properties on top of the inherited output file list:
 * status, run identifier, run date, HTML version, initial section, and program container and
 * version. Each accessor reads or writes one slot and casts on read. Only the run date setter
 * changes its value before storing it.
 */
package com.brinera.datamodel.hpsu.outputs;

import com.garsaza.transformer.Identifier;

import java.util.Date;

/**
 * Represents a collection of report output files.
 */
public class OutputCollection extends BaseOutputCollection {

	/**
	 * Each key takes the current propertyIndex and then advances it, so its number depends on how
	 * many keys were handed out before this class initialized. This TYPE hides the one inherited
	 * from the base collection.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer RUN_STATUS = new Integer(propertyIndex++);

	public static final Integer RUN_UUID = new Integer(propertyIndex++);

	public static final Integer RUN_DATE = new Integer(propertyIndex++);
	
	public static final Integer HTML_VERSION = new Integer(propertyIndex++);
	
	public static final Integer INITIAL_TC_SECTION = new Integer(propertyIndex++);
	
	public static final Integer PGM_CONTAINER_UUID = new Integer(propertyIndex++);
	
	public static final Integer PGM_VERSION_NUMBER = new Integer(propertyIndex++);

	public int getRunStatus() {
		return getIntProperty(RUN_STATUS);
	}

	public void setRunStatus(int param) {
		setIntProperty(RUN_STATUS, param);
	}

	public Identifier getRunUuid() {
		return (Identifier) getProperty(RUN_UUID);
	}

	public void setRunUuid(Identifier param) {
		setProperty(RUN_UUID, param);
	}

	public Date getRunDate() {
		return (Date) getProperty(RUN_DATE);
	}

	/**
	 * Truncates to whole seconds by editing the caller's Date in place, so the caller's object
	 * changes too: 1700000000123 ms becomes 1700000000000. A null skips truncation and is stored
	 * as null.
	 */
	public void setRunDate(Date param) {
		// make run date precision to seconds
		if(param != null) {
			param.setTime(param.getTime() - param.getTime() % 1000);
		}
		setProperty(RUN_DATE, param);
	}

	public String getHtmlVersion() {
		return (String) getProperty(HTML_VERSION);
	}

	public void setHtmlVersion(String param) {
		setProperty(HTML_VERSION, param);
	}
	
	public String getInitialTCSection() {
		return (String) getProperty(INITIAL_TC_SECTION);
	}

	public void setInitialTCSection(String initialTCSection) {
		setProperty(INITIAL_TC_SECTION, initialTCSection);
	}
	
	public Identifier getPGMContainerUuid() {
		return (Identifier) getProperty(PGM_CONTAINER_UUID);
	}

	public void setPGMContainerUuid(Identifier param) {
		setProperty(PGM_CONTAINER_UUID, param);
	}
	
	public int getPGMVersionNumber() {
		return getIntProperty(PGM_VERSION_NUMBER);
	}

	public void setPGMVersionNumber(int param) {
		setIntProperty(PGM_VERSION_NUMBER, param);
	}

}
