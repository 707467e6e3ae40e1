/*
 * Holds a distribution parameter's name, int type code, description, value, required flag and
 * sequence number as keyed properties; DistributionDestination uses this class's TYPE as the key
 * for its parameter list.
 */
package com.brinera.datamodel.hpsu.distribution;

import com.brinera.datamodel.CommonObject;

public class DistributionParameter extends CommonObject {
	
	/**
	 * No accessor here reads TYPE; other classes use it as the key for a list held on their own
	 * objects.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);

	public static final Integer PARAM_TYPE = new Integer(propertyIndex++);

	public static final Integer DESCRIPTION = new Integer(propertyIndex++);

	public static final Integer VALUE = new Integer(propertyIndex++);

	public static final Integer REQUIRED = new Integer(propertyIndex++);

	public static final Integer SEQUENCE_NUMBER = new Integer(propertyIndex++);
	public DistributionParameter() {
		super();
	}
	
	public String getName(){
		return (String)getProperty(NAME);
	}
	public void setName(String name){
		setProperty(NAME,name);
	}
	
	public String getDescription(){
		return (String)getProperty(DESCRIPTION);
	}
	
	public void setDescription(String description){
		setProperty(DESCRIPTION,description);
	}
	public int getParamType(){
		return getIntProperty(PARAM_TYPE);
	}
	public void setParamType(int paramType){
		setIntProperty(PARAM_TYPE,paramType);
	}

	public String getValue(){
		return (String)getProperty(VALUE);
	}
	public void setValue(String value){
		setProperty(VALUE,value);
	}

	public boolean getRequired(){
		return getBooleanProperty(REQUIRED);
	}
	public void setRequired(boolean required){
		setBooleanProperty(REQUIRED,required);
	}

	/**
	 * The sequence number is only stored and returned here; nothing in this class orders
	 * parameters by it.
	 */
	public int getSequenceNumber(){
		return getIntProperty(SEQUENCE_NUMBER);
	}
	public void setSequenceNumber(int sequenceNumber){
		setIntProperty(SEQUENCE_NUMBER,sequenceNumber);
	}
}
