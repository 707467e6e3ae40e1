/*
 * Holds a distribution message's subject, attachment setting and auto-delete flag as keyed
 * properties of the inherited store, plus a list kept under DistributionDestination.TYPE.
 */
package com.brinera.datamodel.hpsu.distribution;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class DistributionMessage extends CommonObject {
	
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer SUBJECT = new Integer(propertyIndex++);

	/**
	 * The extra parentheses change nothing: like the other keys it takes the next propertyIndex
	 * value, so SUBJECT, EMAIL_ATTACHED and AUTO_DELETE follow TYPE in that order.
	 */
	public static final Integer EMAIL_ATTACHED = new Integer((propertyIndex++));

	public static final Integer AUTO_DELETE=new Integer((propertyIndex++));

	public DistributionMessage() {
		super();
	}
	public String getSubject(){
		return (String)getProperty(SUBJECT);
	}
	
	public void setSubject(String subject){
		setProperty(SUBJECT,subject);
	}
	public int getEmailAttached(){
		return getIntProperty(EMAIL_ATTACHED);
	}
	public void setEmailAttached(int emailAttached){
		setIntProperty(EMAIL_ATTACHED,emailAttached);
	}
	public boolean isAutoDelete(){
		return getBooleanProperty(AUTO_DELETE);
	}
	public void setAutoDelete(boolean autoDelete){
		setBooleanProperty(AUTO_DELETE,autoDelete);
	}

	public List getDistributionDestinationList(){
		return (List)getProperty(DistributionDestination.TYPE);
	}
	public void setDistributionDestinationList(List distributionDestinationsList){
		setProperty(DistributionDestination.TYPE,distributionDestinationsList);
	}
}
