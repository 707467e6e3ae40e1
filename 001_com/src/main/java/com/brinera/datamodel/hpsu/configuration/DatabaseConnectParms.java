/*
 * One named parameter value with a sequence number, kept in the inherited property store under the
 * three keys declared after TYPE; DatabaseAccess holds a List of these objects.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

public class DatabaseConnectParms extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer SEQUENCE_NUMBER = new Integer(propertyIndex++);
	public static final Integer PARM_NAME = new Integer(propertyIndex++);
	public static final Integer PARM_VALUE = new Integer(propertyIndex++);

	/**
	 * Read through getIntProperty, so unlike the String getters there is no cast; what it returns
	 * when never set is decided by that inherited method.
	 */
	public int getSequenceNumber() { return getIntProperty(SEQUENCE_NUMBER); }
	public void setSequenceNumber(int sequenceNumber) { setIntProperty(SEQUENCE_NUMBER, sequenceNumber); }

	public String getParmName() { return (String) getProperty(PARM_NAME); }
	public void setParmName(String parmName) { setProperty(PARM_NAME, parmName); }

	public String getParmValue() { return (String) getProperty(PARM_VALUE); }
	public void setParmValue(String parmValue) { setProperty(PARM_VALUE, parmValue); }

}
