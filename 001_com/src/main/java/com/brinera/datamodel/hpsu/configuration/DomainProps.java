/*
 * Declares no keys of its own beyond TYPE. Each held object is filed under its own class's TYPE
 * key, so calling either accessor initializes that class if it has not been initialized.
 */
package com.brinera.datamodel.hpsu.configuration;

import com.brinera.datamodel.CommonObject;

/**
 * Holds the general and notification properties of a domain
 */
public class DomainProps extends CommonObject {
	public static final Integer TYPE = new Integer(propertyIndex++);

	public GeneralProperties getGeneralProperties() { return (GeneralProperties) getProperty(GeneralProperties.TYPE); }
	public void setGeneralProperties(GeneralProperties generalProperties) {	setProperty(GeneralProperties.TYPE, generalProperties); }

	public NotificationProperties getNotificationProperties() { return (NotificationProperties) getProperty(NotificationProperties.TYPE); }
	public void setNotificationProperties(NotificationProperties notificationProperties) { setProperty(NotificationProperties.TYPE, notificationProperties); }
}
