/*
 * Holds a distribution destination as a bag of keyed properties read and written through the
 * inherited getProperty/setProperty family, plus a list stored under DistributionParameter.TYPE.
 * The typed getters cast or convert whatever sits under their key, so a value of another type
 * stored under the same key makes the cast fail.
 */
package com.brinera.datamodel.hpsu.distribution;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class DistributionDestination extends CommonObject {

	/**
	 * Each key takes the current value of the inherited static propertyIndex counter and then
	 * advances it, so the keys here are consecutive in declaration order; inserting or reordering
	 * a constant shifts every later key.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);

	public static final Integer DESCRIPTION =new Integer(propertyIndex++);
	
	public static final Integer ADDNAME =new Integer(propertyIndex++);

	public static final Integer ADDREQUIRED =new Integer(propertyIndex++);

	public static final Integer ADDVALUE =new Integer(propertyIndex++);

	public static final Integer ADDDESCRIPTION =new Integer(propertyIndex++);

	public static final Integer ADDTYPE =new Integer(propertyIndex++);
	public DistributionDestination() {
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

	public String getAddName(){
		return (String)getProperty(ADDNAME);
	}
	public void setAddName(String Addname){
		setProperty(ADDNAME,Addname);
	}

	public boolean isAddRequired(){
		return getBooleanProperty(ADDREQUIRED);
	}
	public void setAddRequired(boolean addrequired){
		setBooleanProperty(ADDREQUIRED,addrequired);
	}

	public String getAddValue(){
		return (String)getProperty(ADDVALUE);
	}
	public void setAddValue(String addvalue){
		setProperty(ADDVALUE,addvalue);
	}

	public String getAddDescription(){
		return (String)getProperty(ADDDESCRIPTION);
	}
	public void setAddDescription(String adddescription){
		setProperty(ADDDESCRIPTION,adddescription);
	}

	
	public int getAddType(){
		return getIntProperty(ADDTYPE);
	}
	public void setAddType(int addType){
		setIntProperty(ADDTYPE,addType);
	}
	
	/**
	 * The list is kept under DistributionParameter.TYPE instead of under a key of this class.
	 */
	public List getDistributionParameterList(){
		return (List)getProperty(DistributionParameter.TYPE);
	}
	public void setDistributionParameterList(List distributionParameterList){
		setProperty(DistributionParameter.TYPE,distributionParameterList);
	}
}
