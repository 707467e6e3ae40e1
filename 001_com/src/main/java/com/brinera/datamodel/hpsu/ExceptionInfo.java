/*
 * Records one entry of a ContainerVersion's exception list: a sequence number, a class name and
 * the exception text, each held as a keyed property.
 */
package com.brinera.datamodel.hpsu;

import com.brinera.datamodel.CommonObject;

public class ExceptionInfo extends CommonObject {

    /* Identifies type of CommonObject */
    public static final Integer TYPE             = new Integer(propertyIndex++);
    /**
     * These keys are drawn from the inherited propertyIndex counter after TYPE at class
     * initialization.
     */
    public static final Integer SEQUENCE_NUMBER  = new Integer(propertyIndex++);
    public static final Integer CLASSNAME        = new Integer(propertyIndex++);
    public static final Integer EXCEPTION_TEXT   = new Integer(propertyIndex++);
    
	/**
	 * Sequence numbers are stored as given; nothing here checks their order or uniqueness across
	 * the entries of a list.
	 */
	public int getSequenceNumber() {
		return getIntProperty(SEQUENCE_NUMBER);
	}
	/**
	 * @param sequence The sequence number to set.
	 */
	public void setSequenceNumber(int sequence) {
		setIntProperty(SEQUENCE_NUMBER, sequence);
	}

	public String getClassName() {
		return (String) getProperty(CLASSNAME);
	}
    
	public void setClassName(String className) {
		setProperty(CLASSNAME,className);
	}

	public String getExceptionText() {
		return (String) getProperty(EXCEPTION_TEXT);
	}
	/**
	 * @param exceptionText The exceptionText to set.
	 */
	public void setExceptionText(String exceptionText) {
		setProperty(EXCEPTION_TEXT, exceptionText);
	}
}
